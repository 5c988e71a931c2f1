/*
 * Runs a reporting form in which the user enters a name, a surname, an email typed twice, an item
 * name, an optional camera photo and a policy switch, and then sends the report with a button. The
 * form reads the selected address from the activity's shared view model, and its own view model's
 * submit and error states drive the form. While a submit is loading, the fields are locked and a
 * progress bar shows, and each error flag puts or clears a message on its field. A captured photo
 * is shown and its encoding is handed to the view model. Text and click handling are passed to
 * callback objects that get this fragment and a number choosing their role.
 */
package com.velsator.mobile.a2a.fragments

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ui.callbacks.ReportingEmailTextWatcher
import app.ui.callbacks.ReportingVademecumObserver
import app.ui.callbacks.VademecumClickListener
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.databinding.FragmentReportingVademecumBinding
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import com.velsator.mobile.a2a.viewmodels.ReportingVademecumViewModel
import com.velsator.mobile.a2a.viewmodels.loading
import androidx.appcompat.app.AlertDialog as AlertDialogHandle
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.reports.CameraHelper
import app.ui.reports.MarkerBitmapFactory
import utils.viewBinding
import kotlin.reflect.KProperty

class ReportingVademecumFragment : Fragment(R.layout.fragment_reporting_vademecum) {

    val binding by viewBinding(FragmentReportingVademecumBinding::bind)

    /**
     * Scoped to the activity, so the address picked on another screen is the one read here.
     */
    private val activityViewModel: MainViewModel by activityViewModel()
    val viewModel: ReportingVademecumViewModel by viewModel()

    /**
     * lateinit, so reading either dialog before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemDialog: AlertDialogHandle
    lateinit var policyDialog: AlertDialogHandle

    /** The dialogs of a failed report and of a failed city-code lookup, made once each. */
    @JvmField var submitErrorDialog: Dialog? = null
    @JvmField var loadErrorDialog: Dialog? = null

    /**
     * Locks or unlocks all seven inputs, but dims only the five text fields to 0.5 alpha, so the
     * camera layout and the policy switch keep full opacity while disabled.
     */
    fun setFieldsEnabled(enabled: Boolean) {
        binding.nameField.isEnabled = enabled
        binding.surnameField.isEnabled = enabled
        binding.emailField.isEnabled = enabled
        binding.emailToConfirmField.isEnabled = enabled
        binding.itemNameField.isEnabled = enabled
        binding.cameraLayout.isEnabled = enabled
        binding.policySwitch.isEnabled = enabled

        val alpha = if (enabled) 1f else 0.5f
        binding.nameField.alpha = alpha
        binding.surnameField.alpha = alpha
        binding.emailField.alpha = alpha
        binding.emailToConfirmField.alpha = alpha
        binding.itemNameField.alpha = alpha
    }

    // Permissions result
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The camera permission is found by name rather than by assuming index 0, and a result
        // that does not include it is ignored.
        if (requestCode == CAMERA_PERMISSION_IMG_REQUEST_CODE) {
            val cameraIndex = permissions.indexOf("android.permission.CAMERA")
            if (cameraIndex == -1) return
            // The `when` compares the granted constant against the camera's result, so the first
            // branch runs only on a grant; `context?.let` skips both branches once the fragment is
            // detached.
            when (PackageManager.PERMISSION_GRANTED) {
                grantResults[cameraIndex] -> {
                    context?.let { CameraHelper.openCamera(this) }
                }

                else -> context?.let {
                    Toast.makeText(
                        it,
                        getString(R.string.permission_camera_denied),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    // Camera
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with the capture request code is handled, and an intent whose
        // "data" extra is missing or is not a Bitmap leaves the image and the view model
        // unchanged.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            (data?.extras?.get("data") as? Bitmap)?.let { imgBitmap ->
                with(binding.itemImage) {
                    setImageBitmap(imgBitmap)
                    visibility = View.VISIBLE
                }
                // The preview and the encoded copy come from the same bitmap, so the image that is
                // sent matches the one shown.
                viewModel.encodedImage = MarkerBitmapFactory.encode(imgBitmap)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The address's city code is looked up for the report; each status of the form marks or
        // clears its field, and the outcomes of the lookup and of the report show their dialog or
        // close the form. The errors of a submit get their snackbar here, then the observer below
        // writes each field's own message.
        activityViewModel.selectedAddress.observe(viewLifecycleOwner, ReportingVademecumObserver(this, 0)::invoke)
        // Each observer is told its role by the number given with this fragment: 0 for the
        // address, 1 for the submit state and 2 for the errors.
        viewModel.submitState.observe(viewLifecycleOwner, ReportingVademecumObserver(this, 1)::invoke)
        viewModel.errorsState.observe(viewLifecycleOwner, ReportingVademecumObserver(this, 2)::invoke)

        // A null address leaves whatever text the address row already shows.
        activityViewModel.selectedAddress.observe(viewLifecycleOwner) { selectedAddress ->
            if (selectedAddress != null) {
                with(binding.addressItem) {
                    address.text = selectedAddress.addr
                    city.text = selectedAddress.city
                }
            }
        }

        // Any state that is not loading re-enables the fields and hides the progress bar, whether
        // the submit succeeded or failed.
        viewModel.submitState.observe(viewLifecycleOwner) { submitStateValue ->
            if (submitStateValue.loading) {
                setFieldsEnabled(false)
                binding.progressBarReporting.visibility = View.VISIBLE

            } else {
                setFieldsEnabled(true)
                binding.progressBarReporting.visibility = View.GONE
            }
        }

        // Each flag sets both isErrorEnabled and error, so a cleared flag removes the message as
        // well as its reserved space.
        viewModel.errorsState.observe(viewLifecycleOwner) { errorsStateValue ->
            binding.itemNameField.isErrorEnabled = errorsStateValue.flagEmpty
            binding.itemNameField.error =
                if (errorsStateValue.flagEmpty) getString(R.string.error_trash_not_completed) else null

            binding.nameField.isErrorEnabled = errorsStateValue.firstNameInvalid
            binding.nameField.error =
                if (errorsStateValue.firstNameInvalid) getString(R.string.error_name_invalid) else null

            binding.surnameField.isErrorEnabled = errorsStateValue.lastNameInvalid
            binding.surnameField.error =
                if (errorsStateValue.lastNameInvalid) getString(R.string.error_surname_invalid) else null

            binding.emailField.isErrorEnabled = errorsStateValue.emailInvalid
            binding.emailField.error =
                if (errorsStateValue.emailInvalid) getString(R.string.error_email_invalid) else null

            binding.emailToConfirmField.isErrorEnabled = errorsStateValue.emailNotMatching
            binding.emailToConfirmField.error =
                if (errorsStateValue.emailNotMatching) getString(R.string.error_emails_not_matching) else null

            // Only one message fits here, and "form not completed" wins: if both flags are true,
            // the policy message is not shown, and with neither flag the text is cleared.
            binding.policyError.text =
                if (errorsStateValue.flagNotCompleted) getString(R.string.error_form_not_completed) else (if (errorsStateValue.flagPolicyUnchecked) getString(
                    R.string.error_policy_unchecked
                ) else null)
        }

        // Each watcher receives a number for its field: 3 for name, 4 for surname, 0 for email, 1
        // for the confirmation and 2 for the item name.
        binding.nameField.editText?.addTextChangedListener(ReportingEmailTextWatcher(this, 3))

        binding.surnameField.editText?.addTextChangedListener(ReportingEmailTextWatcher(this, 4))

        binding.emailField.editText?.addTextChangedListener(ReportingEmailTextWatcher(this, 0))

        binding.emailToConfirmField.editText?.addTextChangedListener(ReportingEmailTextWatcher(this, 1))

        binding.itemNameField.editText?.addTextChangedListener(ReportingEmailTextWatcher(this, 2))

        // The click listeners use numbers 0 to 3 for the switch, the policy row, the camera and
        // the send button.
        binding.policyItem.setOnClickListener(VademecumClickListener(this, 1))

        binding.cameraLayout.setOnClickListener(VademecumClickListener(this, 2))

        binding.policySwitch.setOnClickListener(VademecumClickListener(this, 0))

        binding.buttonSendReporting.setOnClickListener(VademecumClickListener(this, 3))
    }

    private companion object {
        /** The properties this fragment delegates, under the name its Java callbacks read. */
        @JvmField
        val `$$delegatedProperties`: Array<KProperty<*>> = arrayOf(ReportingVademecumFragment::binding, ReportingVademecumFragment::viewModel)

        /**
         * These must match the codes used when the permission and the capture are requested, or
         * the checks above will drop those results.
         */
        const val CAMERA_PERMISSION_IMG_REQUEST_CODE = 10
        const val REQUEST_IMAGE_CAPTURE = 1839
    }
}
