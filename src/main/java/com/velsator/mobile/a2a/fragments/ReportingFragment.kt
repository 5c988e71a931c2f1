/*
 * Drives a reporting form that is either a standard report or an information request, as chosen by
 * a navigation argument. It asks the view model for the device location, then keeps the form
 * fields in the view model in two ways: through text-change listeners, and by copying every field
 * just before the address editor, the policy text or the send button hands off to
 * ReportingClickListener. Results come back through LiveData observers. Most of them go to
 * ReportingFormObserver instances keyed by an int, and field errors go to showFieldError. A picked
 * or captured photo arrives in onActivityResult, and setPhoto scales it, Base64-encodes it and
 * stores it in viewModel.description. setLoading locks the form while the location is pending, and
 * the address callbacks unlock it through setFormEnabled.
 */
package com.velsator.mobile.a2a.fragments

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.updatePadding
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import com.google.android.gms.location.LocationServices
import app.ui.callbacks.ReportingClickListener
import com.google.android.material.textfield.TextInputLayout
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.databinding.FragmentReportingBinding
import com.velsator.mobile.a2a.viewmodels.ReportingViewModel
import androidx.appcompat.app.AlertDialog as AlertDialogHandle
import java.io.ByteArrayOutputStream
import app.location.LocationHelper
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.addresses.AddressLabel
import app.addresses.AddressResultViewModel as ApiResponse2
import app.analytics.logScreenView
import app.ui.callbacks.ReportingFragmentArgs
import util.BitmapUtils
import app.ui.reports.CameraHelper
import app.ui.reports.LocationUtils
import app.ui.reports.applyWindowInsetsPadding
import utils.viewBinding
import app.ui.callbacks.ReportingFormObserver
import kotlin.reflect.KProperty

class ReportingFragment : Fragment(R.layout.fragment_reporting) {

    /**
     * The binding is read through the viewBinding delegate, so it is only usable between
     * onViewCreated and the destruction of the view, which is where every method below touches it.
     */
    val binding by viewBinding(FragmentReportingBinding::bind)

    /** The binding under the name the form observer reads it by. */
    fun getBinding14() = binding

    val viewModel: ReportingViewModel by viewModel()
    /**
     * Kept as the Lazy itself rather than a delegated property, so callers read it through value,
     * as the primaryResult observer does. Because it is scoped to the host activity, its state is
     * shared beyond this fragment.
     */
    @JvmField val sharedViewModel: Lazy<ApiResponse2> = activityViewModel()

    /**
     * Its locationClient is filled in onCreate, and the same instance is passed to every
     * requestCurrentLocation call.
     */
    private val locationHelper = LocationHelper(0, false)

    /**
     * showLocationAddress shows this dialog only when it is non-null and not already showing.
     */
    @JvmField var addressDialog: AlertDialogHandle? = null
    @JvmField var permissionDialog: AlertDialogHandle? = null

    /**
     * Held on the fragment instance rather than the view, so onViewCreated can show the photo
     * again after the view is recreated.
     */
    @JvmField var photo: Bitmap? = null

    /**
     * Defaults to true and is overwritten from isStandardReport in onViewCreated. showAddress and
     * showLocationAddress read it to pick which address string to use.
     */
    @JvmField var isInfoRequest = true

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        // Only the two request codes below are handled, and only with RESULT_OK. Any other code or
        // a cancelled result is ignored.
        when {
            (requestCode == 1839) && (resultCode == Activity.RESULT_OK) -> {
                try {
                    // When the extras are missing, bitmap is null and the cast at the setPhoto
                    // call throws. The catch swallows that, so no photo is set.
                    val bitmap = if (data != null && data.extras != null)
                        data.extras?.get("data")
                    else
                        null

                    setPhoto(bitmap as Bitmap)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            (requestCode == 1840) && (resultCode == Activity.RESULT_OK) && (data != null) -> {
                try {
                    // The result's content Uri is decoded through BitmapUtils. A missing Uri or a
                    // null decode leaves the current photo unchanged.
                    data.data?.let {
                        val bitmap =
                            BitmapUtils.decodeBitmap(requireContext(), it)
                        if (bitmap != null) {
                            setPhoto(bitmap)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // onCreate runs before onViewCreated, so the client is in place before the first
            // requestCurrentLocation call. If there is no activity, no client is set.
            locationHelper.locationClient = LocationServices.getFusedLocationProviderClient(it)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            100 -> {
                // The result is found by permission name rather than by position. If fine location
                // is absent from the result, nothing happens.
                val index = permissions.toList().indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
                if (index == -1) {
                    return
                }

                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    if (context != null) {
                        // Set to true when location services are switched off, and passed on as
                        // the flag that allows the location dialogue.
                        val mayShowLocationDialogue = context?.let {
                            !LocationUtils.isLocationEnabled(it)
                        } ?: false

                        viewModel.requestCurrentLocation(
                            requireContext(),
                            true,
                            mayShowLocationDialogue,
                            locationHelper
                        )
                    }
                } else {
                    // On denial, setLoading(false) shows the city-not-available label and hides
                    // the progress bar, but every field stays disabled.
                    setLoading(false)
                }
            }
            10 -> {
                // Handled the same way as the location case: the grant is looked up by name, and a
                // denial shows a toast instead of opening the camera.
                val index = permissions.toList().indexOf(Manifest.permission.CAMERA)
                if (index == -1) {
                    return
                }
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    context?.let {
                        CameraHelper.openCamera(this)
                    }
                } else {
                    context?.let {
                        Toast.makeText(
                            it,
                            getString(R.string.permission_camera_denied),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs this screen as viewed on every resume, so returning from the camera or the address
        // editor logs it again.
        logScreenView(
            viewModel.dispatcherProvider,
            "SegnalazioneView"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: ReportingFragmentArgs by navArgs()
        // isStandardReport chooses the labels, the toolbar title, the send-button text and the
        // view model's reporting type. The asterisk marks the required input: the photo for a
        // standard report, the note for an information request.
        isInfoRequest = args.isStandardReport

        if (isInfoRequest) {
            binding.reportingNoteField.hint = getString(R.string.note_hint)
            binding.reportingPhotoText.text = getString(R.string.upload_reporting_photo) + "*"

            viewModel.reportingType = ReportingViewModel.ReportingType.SEGNALAZIONI_AMBIENTE
            // The toolbar belongs to the host activity and may be absent, so the lookup and the
            // title assignment are both null-safe.
            val toolbarMain: Toolbar? =
                activity?.findViewById<View>(R.id.main_toolbar) as? Toolbar
            toolbarMain?.title = "Segnalazioni sui servizi"
            binding.reportingSendButton.text = getString(R.string.send_report)
        } else {
            val toolbarMain: Toolbar? =
                activity?.findViewById<View>(R.id.main_toolbar) as? Toolbar
            toolbarMain?.title = "Richieste di informazioni"

            binding.reportingTypeField.hint = "Scegli il tipo di richiesta"
            binding.reportingNoteField.hint = getString(R.string.note_hint) + "*"
            binding.reportingPhotoText.text = getString(R.string.upload_reporting_photo)
            binding.reportingSendButton.text = getString(R.string.send_report_request)

            viewModel.reportingType = ReportingViewModel.ReportingType.SEGNALAZIONI_GENERICHE
        }

        // The form is locked before the location request starts, so nothing can be filled in until
        // an address callback enables it.
        setLoading(true)

        // The second argument says whether fine location is already granted, and the third says
        // whether location services are off.
        viewModel.requestCurrentLocation(
            view.context,
            ContextCompat.checkSelfPermission(
                view.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED,
            !LocationUtils.isLocationEnabled(view.context),
            locationHelper
        )

        viewModel.convertedAddress.observe(viewLifecycleOwner, ReportingFormObserver(this, 10)::invoke)
        viewModel.gpsAddress.observe(viewLifecycleOwner, ReportingFormObserver(this, 3)::invoke)
        sharedViewModel.value.primaryResult.observe(viewLifecycleOwner, ReportingFormObserver(this, 2)::invoke)
        // After the first selected address is shown, every observer of gpsAddress for this view is
        // removed, so later GPS results no longer replace the chosen address.
        viewModel.selectedAddress.observe(viewLifecycleOwner) { address ->
            ReportingFormObserver(this, 4).invoke(address)
            viewModel.gpsAddress.removeObservers(viewLifecycleOwner)
        }

        viewModel.submitResult.observe(viewLifecycleOwner, ReportingFormObserver(this, 1)::invoke)

        // Shows a photo kept from a previous view of this fragment instead of the empty
        // placeholder.
        photo?.let {
            binding.reportingEmptyPhotoGroup.visibility = View.GONE
            binding.reportingPhotoImageView.visibility = View.VISIBLE
            binding.reportingPhotoImageView.setImageBitmap(it)
        }

        binding.cityLabelNotAvailable.setOnClickListener(ReportingClickListener(this, 3))

        binding.reportingPhotoCard.setOnClickListener(ReportingClickListener(this, 4))

        // The scroll view is optional in the binding. When it is present, its bottom padding
        // follows the system bar inset so the last fields are not hidden.
        binding.reportingScrollView?.applyWindowInsetsPadding { scrollView, systemBarsInsets, _ ->
            scrollView.updatePadding(
                bottom = systemBarsInsets.systemWindowInsetBottom
            )
        }

        binding.reportingAddressEdit.setOnClickListener {
            // The form is copied into the view model before the address editor opens. subject and
            // rememberMe have no change listeners, so this is the only place they are saved here.
            viewModel.name =  binding.reportingNameField.editText?.text.toString()
            viewModel.surname =  binding.reportingSurnameField.editText?.text.toString()
            viewModel.email =  binding.reportingEmailField.editText?.text.toString()
            viewModel.phone =  binding.reportingNoteField.editText?.text.toString()
            viewModel.subject = "${ binding.typeFieldAutofill.text.toString()}"
            viewModel.rememberMe =  binding.reportingRemembermeSwitch.isChecked

            ReportingClickListener(this, 0).onClick(it)
        }

         binding.reportingNameField.editText?.apply {
            // The saved value is written before the listener is attached, so restoring the text
            // does not fire a write back into the view model. The same order is used for surname,
            // email and note.
            setText(viewModel.name)
            addTextChangedListener {
                viewModel.name = it?.toString() ?: ""
            }
        }

         // Copies the form into the view model in the same way as the address editor before its
         // own hand-off, so the values survive navigation.
         binding.reportingPolicyText.setOnClickListener {
            viewModel.name =  binding.reportingNameField.editText?.text.toString()
            viewModel.surname =  binding.reportingSurnameField.editText?.text.toString()
            viewModel.email =  binding.reportingEmailField.editText?.text.toString()
            viewModel.phone =  binding.reportingNoteField.editText?.text.toString()
            viewModel.subject = "${ binding.typeFieldAutofill.text.toString()}"
            viewModel.rememberMe =  binding.reportingRemembermeSwitch.isChecked

            ReportingClickListener(this, 1).onClick(it)
        }

        binding.reportingSurnameField.editText?.apply {
            setText(viewModel.surname)
            addTextChangedListener { viewModel.surname = it?.toString() ?: "" }
        }

         binding.reportingEmailField.editText?.apply {
            setText(viewModel.email)
            addTextChangedListener {
                viewModel.email = it?.toString() ?: ""
            }
        }

         binding.reportingNoteField.editText?.apply {
            setText(viewModel.phone)
            addTextChangedListener {
                viewModel.phone = it?.toString() ?: ""
            }
        }

         // The switch gets no change listener, so its value reaches the view model only when one
         // of the three click handlers copies the form.
         binding.reportingRemembermeSwitch.isChecked = viewModel.rememberMe

         binding.reportingSendButton.setOnClickListener {
            // Disabled at once so that repeated taps do not start another submission while this
            // one is handled.
            binding.reportingSendButton.isEnabled = false
            viewModel.name =  binding.reportingNameField.editText?.text.toString()
            viewModel.surname =  binding.reportingSurnameField.editText?.text.toString()
            viewModel.email =  binding.reportingEmailField.editText?.text.toString()
            viewModel.phone =  binding.reportingNoteField.editText?.text.toString()
            viewModel.subject = "${ binding.typeFieldAutofill.text.toString()}"
            viewModel.rememberMe =  binding.reportingRemembermeSwitch.isChecked

            ReportingClickListener(this, 2).onClick(it)
        }

        viewModel.subjectError.observe(viewLifecycleOwner, ReportingFormObserver(this, 0)::invoke)
        // Each field error is routed to its own TextInputLayout. A null value clears the message.
        viewModel.nameError.observe(viewLifecycleOwner) { showFieldError(it,  binding.reportingNameField) }
        viewModel.surnameError.observe(viewLifecycleOwner) { showFieldError(it,  binding.reportingSurnameField) }
        viewModel.emailError.observe(viewLifecycleOwner) { showFieldError(it,  binding.reportingEmailField) }
        viewModel.phoneError.observe(viewLifecycleOwner) { showFieldError(it,  binding.reportingNoteField) }
        viewModel.descriptionError.observe(viewLifecycleOwner, ReportingFormObserver(this, 9)::invoke)
    }

    /**
     * Scales the photo so its shorter side is maxsize, encodes it as JPEG, and stores the Base64
     * text as the description. Landscape 4000x3000: ratio = 200*4000/3000 = 266.67, so the output
     * is 266x200. Portrait 3000x4000 gives 200x266. A square photo takes the else branch with
     * ratio 200, giving 200x200.
     */
    fun setPhoto(resBitmap: Bitmap) {
        val bitmap: Bitmap?
        var encodedImage: String?
        val maxsize = 200
        val stream = ByteArrayOutputStream()

        // Scale so that the shorter side becomes maxsize, keeping the aspect ratio
        val ratio: Double = if (resBitmap.height > resBitmap.width) {
            (maxsize * resBitmap.height).toDouble() / resBitmap.width.toDouble()
        } else {
            (maxsize * resBitmap.width).toDouble() / resBitmap.height.toDouble()
        }
        val outWidth = if (resBitmap.height > resBitmap.width) maxsize else ratio.toInt()
        val outHeight = if (resBitmap.height > resBitmap.width) ratio.toInt() else maxsize

        bitmap = Bitmap.createScaledBitmap(resBitmap, outWidth, outHeight, false)
        // The maximum JPEG quality keeps detail, and the small scaled size keeps the encoded
        // string short.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)

        val byteFormat = stream.toByteArray()
        // NO_WRAP produces one line without newline characters in the encoded text.
        encodedImage = Base64.encodeToString(byteFormat, Base64.NO_WRAP)

        binding.reportingEmptyPhotoGroup.visibility = View.GONE
        binding.reportingPhotoImageView.visibility = View.VISIBLE
        photo = bitmap
        binding.reportingPhotoImageView.setImageBitmap(null)
        binding.reportingPhotoImageView.setImageBitmap(bitmap)
        viewModel.description = encodedImage
    }

    /**
     * Clears the type dropdown, its click handler and the subject first, so types loaded for an
     * earlier city cannot stay selected. With a non-null address, the types are then fetched again
     * for that address's city. A null address only clears.
     */
    fun showAddress(address: Address?) {
         binding.typeFieldAutofill.setAdapter<ArrayAdapter<String>>(null)
         binding.typeFieldAutofill.onItemClickListener = null
         viewModel.subject = null

        address?.let {
            val messageId = if (isInfoRequest) R.string.actual_address else R.string.actual_address_requests
             // Shows the address line inside one of the two address strings, chosen by
             // isInfoRequest, and hides any earlier address error.
             binding.reportingAddressView.text = getString(messageId, it.addressLine)
             binding.reportingAddressError.visibility = View.GONE
            viewModel.getReportAvailableTypes(it.city)
        }
    }

    /**
     * Handles a geocoded device address. It shows the street and locality, then re-enables the
     * fields but keeps the send button off, marks the city as not valid, and opens the address
     * dialog if one exists.
     */
    fun showLocationAddress(address: android.location.Address?) {
        address?.let {
             binding.reportingAddressView?.text = getString(if (isInfoRequest) R.string.actual_address else R.string.actual_address_requests, it.thoroughfare + " - " + it.locality)
            setFormEnabled(false)
             binding.reportingAddressError?.text = getString(R.string.city_not_valid)
             binding.reportingAddressError?.visibility = View.VISIBLE

            if (addressDialog != null && !addressDialog!!.isShowing) {
                if (addressDialog != null) {
                    addressDialog!!.show()
                }
            }
        }
    }

    /**
     * Whichever value is passed, every control ends up disabled and the city label is shown.
     * isLoading only switches between the progress bar and the city-not-available label.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
             binding.labelFieldCityNotAvailable.visibility = View.GONE
             binding.progressBar.visibility = View.VISIBLE
        } else {
             binding.labelFieldCityNotAvailable.visibility = View.VISIBLE
             binding.progressBar.visibility = View.GONE
        }
         binding.cityLabelNotAvailable.visibility = View.VISIBLE

         binding.reportingPhotoCard.isEnabled = false
         binding.reportingTypeField.isEnabled = false
         binding.reportingNameField.isEnabled = false
         binding.reportingSurnameField.isEnabled = false
         binding.reportingEmailField.isEnabled = false
         binding.reportingPolicySwitch.isEnabled = false
         binding.reportingRemembermeSwitch.isEnabled = false
         binding.reportingSendButton.isEnabled = false
    }

    /**
     * Enables every field and hides the city label. Only the send button follows isEnabled.
     */
    fun setFormEnabled(isEnabled: Boolean) {
         binding.cityLabelNotAvailable.visibility = View.GONE

         binding.reportingPhotoCard.isEnabled = true
         binding.reportingTypeField.isEnabled = true
         binding.reportingNameField.isEnabled = true
         binding.reportingSurnameField.isEnabled = true
         binding.reportingEmailField.isEnabled = true
         binding.reportingPolicySwitch.isEnabled = true
         binding.reportingRemembermeSwitch.isEnabled = true
         binding.reportingSendButton.isEnabled = isEnabled
    }

    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(ReportingFragment::binding, ReportingFragment::viewModel)

        @JvmStatic
        fun showFieldError(error: AddressLabel?, layout: TextInputLayout) {
            if (error !is AddressLabel) {
                layout.error = null
            } else {
                layout.isErrorEnabled = true
                layout.error = error.label
            }
        }

        @JvmStatic
        fun createErrorDialog(fragment: ReportingFragment, message: String): AlertDialogHandle {
            val onOk: (DialogInterface, Int) -> Unit = { _, _ -> }
            return AlertDialogBuilder(fragment.requireContext()).create().apply {
                setMessage(message)
                setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    "OK",
                    onOk
                )
            }
        }
    }
}
