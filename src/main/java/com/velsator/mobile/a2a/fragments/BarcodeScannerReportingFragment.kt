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
import dialog.AlertDialogHandle
import kotlin.NoWhenBranchMatchedException
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.reports.AppUtils
import app.ui.reports.MarkerBitmapFactory
import app.ui.reports.ViewBindingHelper

/**
 * Form for reporting a barcode with a message and an optional photo.
 */
class BarcodeScannerReportingFragment :
    Fragment(R.layout.fragment_barcode_scanner_reporting) {
    private val binding: FragmentBarcodeScannerReportingBinding by ViewBindingHelper.viewBinding(
        this, FragmentBarcodeScannerReportingBinding::bind)

    private val viewModel: BarcodeScannerReportingViewModel by viewModel()
    private val navArgs: BarcodeScannerReportingFragmentArgs by navArgs()
    var cameraLauncher: AlertDialogHandle? = null

    /**
     * Locks the form while a report is being sent; the message field is also dimmed to half
     * opacity.
     */
    private fun setInputsEnabled(enabled: Boolean) {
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
        when {
            // 2 is the camera capture request
            (requestCode == 2) -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A capture intent without an output location returns a small bitmap in the
                    // "data" extra. A missing or non-bitmap value is ignored.
                    val photo = data?.extras?.get("data") as? Bitmap
                    photo?.also { photoData ->
                        val image = binding.itemImage
                        image.setImageBitmap(photoData)
                        image.visibility = View.VISIBLE

                        // Kept on the view model so it travels with the report.
                        viewModel.barcode = MarkerBitmapFactory.encode(photoData)
                    }
                }
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.reportStatus.observe(viewLifecycleOwner) { isSuccessful ->
            binding.progressBarReporting.visibility = View.GONE
            // A null status counts as failure, so the inputs unlock for a retry.
            if (isSuccessful == true) {
                findNavController().popBackStack()
            } else {
                setInputsEnabled(true)
            }
        }

        binding.barcodeField.editText?.run {
            setText(navArgs.barcode)
        }
        binding.barcodeField.isEnabled = false

        // First report type: product not found; second: product not complete
        when (navArgs.reportType.ordinal) {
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

        binding.reportingMessageField.editText?.doAfterTextChanged { text ->
            binding.buttonSendReporting.isEnabled = !text.isNullOrBlank()
        }
        binding.cameraLayout.setOnClickListener {
            // Request code 2 must match the check in onActivityResult.
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2)
        }
        binding.buttonSendReporting.setOnClickListener {
            setInputsEnabled(false)
            binding.progressBarReporting.visibility = View.VISIBLE
            viewModel.submit(navArgs.barcode, binding.reportingMessageField.editText?.text.toString())
        }
        binding.scrollView?.let {
            AppUtils.applyWindowInsets(it, WindowInsetsPaddingListener(3))
        }
        // Starts disabled because the message field is empty until the user types.
        binding.buttonSendReporting.isEnabled = false
    }
}
