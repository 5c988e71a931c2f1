/*
 * Lets the user report a scanned barcode with a message and an optional photo. onViewCreated fills
 * in the read-only barcode from the navigation arguments, copies the istat code into the view
 * model, and picks the subtitle and hint from the report type's ordinal. The camera intent's
 * thumbnail result is shown and stored encoded in the view model. Sending disables the inputs,
 * shows the progress bar, and calls submit, whose outcome arrives through the observed
 * reportStatus.
 */
package com.velsator.mobile.a2a.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.databinding.FragmentBarcodeScannerReportingBinding
import com.velsator.mobile.a2a.viewmodels.BarcodeScannerReportingViewModel
import androidx.appcompat.app.AlertDialog as AlertDialogHandle
import app.ui.callbacks.FragmentCallback
import app.ui.callbacks.WindowInsetsPaddingListener
import app.ui.callbacks.BarcodeScannerReportingFragmentArgs
import kotlin.NoWhenBranchMatchedException
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.reports.applyWindowInsetsPadding
import app.ui.reports.MarkerBitmapFactory
import utils.viewBinding
import kotlin.reflect.KProperty

class BarcodeScannerReportingFragment :
    Fragment(R.layout.fragment_barcode_scanner_reporting) {
    @get:JvmName("getBinding4")
    val binding: FragmentBarcodeScannerReportingBinding by viewBinding(FragmentBarcodeScannerReportingBinding::bind)

    @JvmField val viewModel: Lazy<BarcodeScannerReportingViewModel> = viewModel()
    /**
     * The arguments are read from the fragment's bundle on first access.
     */
    val navArgs: BarcodeScannerReportingFragmentArgs by navArgs()
    @JvmField var cameraLauncher: AlertDialogHandle? = null

    /**
     * Disabling also fades the message field to half opacity; the button click passes false before
     * submitting.
     */
    fun setInputsEnabled(enabled: Boolean) {
        binding.run {
            reportingMessageField.isEnabled = enabled
            cameraLayout.isEnabled = enabled
            buttonSendReporting.isEnabled = enabled

            reportingMessageField.alpha = if (enabled) 1f else 0.5f
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 matches the one passed to startActivityForResult for the capture intent.
        when {
            // 2 is the camera capture request
            (requestCode == 2) -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Without an output URI, ACTION_IMAGE_CAPTURE returns a thumbnail under the
                    // "data" extra; if it is missing or is not a Bitmap, nothing changes.
                    val photo = data?.extras?.get("data") as? Bitmap
                    photo?.also { photoData ->
                        val image = binding.itemImage
                        image.setImageBitmap(photoData)
                        image.visibility = View.VISIBLE

                        // The encoded photo is stored in the view model's barcode field.
                        viewModel.value.barcode = MarkerBitmapFactory.encode(photoData)
                    }
                }
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Status updates are tied to the view lifecycle.
        viewModel.value.reportStatus.observe(viewLifecycleOwner, FragmentCallback(this, 0)::invoke)
        // The report is sent for the city the scanner searched in.
        viewModel.value.istatCode = navArgs.istatCode

        // The barcode field shows the scanned value but is disabled, so the value submitted always
        // comes from the navigation arguments.
        binding.barcodeField.editText?.run {
            setText(navArgs.barcode)
        }
        binding.barcodeField.isEnabled = false

        // First report type: product not found; second: product not complete
        when (navArgs.reportingType.ordinal) {
            0 -> {
                binding.subtitle.text = this.getString(R.string.subtitle_product_not_found)
                binding.reportingMessageField.hint = resources.getString(R.string.message_label_product_not_found)
            }
            1 -> {
                binding.subtitle.text = this.getString(R.string.subtitle_product_not_complete)
                binding.reportingMessageField.hint = resources.getString(R.string.message_label_product_not_complete)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Send is enabled only for non-blank text; for example, "   " keeps the button disabled.
        binding.reportingMessageField.editText?.doAfterTextChanged { text ->
            binding.buttonSendReporting.isEnabled = !text.isNullOrBlank()
        }
        binding.cameraLayout.setOnClickListener {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2)
        }
        binding.buttonSendReporting.setOnClickListener {
            setInputsEnabled(false)
            binding.progressBarReporting.visibility = View.VISIBLE
            // Submits the barcode from the arguments together with the current message text.
            viewModel.value.submit(navArgs.barcode, binding.reportingMessageField.editText?.text.toString())
        }
        // The scroll view can be null, so window-inset padding is applied only when the layout
        // provides it.
        binding.scrollView?.let {
            it.applyWindowInsetsPadding(WindowInsetsPaddingListener(3))
        }
        // Starts disabled because doAfterTextChanged fires only after the message is edited.
        binding.buttonSendReporting.isEnabled = false
    }

    companion object {
        /** The properties this fragment delegates. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(BarcodeScannerReportingFragment::binding, BarcodeScannerReportingFragment::navArgs)
    }
}
