/*
 * Runs a report form that collects a photo, a type, contact details and the device location,
 * keeping the entered values in BiciclamiViewModel so they outlive the view. On view creation it
 * locks the form and asks the view model for a location. LiveData observers then either show a
 * selected address and unlock the form, or hand saved addresses, GPS results, the activity-wide
 * result and the form state to BiciclamiStateHandler. Text watchers copy each field into the view
 * model, and each field's error LiveData is shown on its input layout. Camera or gallery results
 * are scaled, shown, and stored in the view model as Base64 JPEG.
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
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.LocationServices
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.databinding.FragmentBiciclamiBinding
import com.velsator.mobile.a2a.viewmodels.BiciclamiViewModel
import java.io.ByteArrayOutputStream
import app.location.LocationHelper
import app.addresses.AddressLabel
import app.addresses.AddressResultViewModel as ApiResponse2
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics.logScreenView
import app.ui.reports.applyWindowInsetsPadding
import app.ui.reports.CameraHelper
import app.ui.reports.LocationUtils
import util.BitmapUtils
import utils.viewBinding
import app.ui.callbacks.BiciclamiClickListener
import app.ui.callbacks.BiciclamiStateHandler
import app.ui.callbacks.WindowInsetsPaddingListener
import kotlin.reflect.KProperty

class BiciclamiFragment : Fragment(R.layout.fragment_biciclami) {
    /**
     * Binds to the views of the layout passed to the Fragment constructor, so it is only usable
     * while the view exists.
     */
    val binding by viewBinding(FragmentBiciclamiBinding::bind)
    /**
     * Shared with the host activity and resolved lazily; onViewCreated reads .value to observe
     * secondaryResult.
     */
    @JvmField val activityViewModel: Lazy<ApiResponse2> = activityViewModel()
    val viewModel: BiciclamiViewModel by viewModel()
    /**
     * Its fusedLocationClient is filled in onCreate, which runs before any requestLocation call
     * made from onViewCreated or the permission callback.
     */
    private val locationClient = LocationHelper(0, false)
    @JvmField var errorDialog: AlertDialog? = null

    /**
     * Last scaled photo; being a fragment field, it survives view recreation, and onViewCreated
     * puts it back on screen.
     */
    @JvmField var photoBitmap: Bitmap? = null
    /**
     * Null until assigned elsewhere; showCityNotValid calls it through a safe call, so a null
     * dialog just shows nothing.
     */
    @JvmField var cityDialog: AlertDialog? = null

    /**
     * Whatever the flag, this disables every input and the send button and shows the city label;
     * the flag only swaps the progress bar with labelFieldCityNotAvailable. So setLoading(false)
     * stops the spinner but keeps the form locked until the user taps the city label to retry.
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
        binding.cityLabelNotAvailable.visibility = View.VISIBLE
        binding.biciclamiPhotoCard.isEnabled = false
        binding.biciclamiTypeField.isEnabled = false
        binding.biciclamiNameField.isEnabled = false
        binding.biciclamiSurnameField.isEnabled = false
        binding.biciclamiEmailField.isEnabled = false
        binding.biciclamiPhoneField.isEnabled = false
        binding.biciclamiPolicySwitch.isEnabled = false
        binding.biciclamiRemembermeSwitch.isEnabled = false
        binding.biciclamiSendButton.isEnabled = false
    }

    /**
     * Inputs are always enabled here; only the send button follows the flag, so
     * setFormEnabled(false) leaves the fields editable but blocks sending.
     */
    fun setFormEnabled(enabled: Boolean) {
        binding.cityLabelNotAvailable.visibility = View.GONE
        binding.biciclamiPhotoCard.isEnabled = true
        binding.biciclamiTypeField.isEnabled = true
        binding.biciclamiNameField.isEnabled = true
        binding.biciclamiSurnameField.isEnabled = true
        binding.biciclamiEmailField.isEnabled = true
        binding.biciclamiPhoneField.isEnabled = true
        binding.biciclamiPolicySwitch.isEnabled = true
        binding.biciclamiRemembermeSwitch.isEnabled = true
        binding.biciclamiSendButton.isEnabled = enabled
    }

    /**
     * A null address leaves the address text and the error label untouched.
     */
    fun showAddress(address: Address?) {
        address?.let {
            binding.biciclamiAddressView?.text = getString(R.string.actual_address, it.addressLine)
            binding.biciclamiAddressError?.visibility = View.GONE
        }
    }

    /**
     * Builds the text as "thoroughfare - locality", e.g. "Via Roma - Milano", keeps sending
     * disabled, shows the error, and opens cityDialog unless it is already on screen.
     */
    fun showCityNotValid(address: android.location.Address?) {
        address?.let {
            val formattedAddress = "${address.thoroughfare} - ${address.locality}"
            binding.biciclamiAddressView?.text = getString(R.string.actual_address, formattedAddress)
            setFormEnabled(false)
            binding.biciclamiAddressError?.text = getString(R.string.city_not_valid)
            binding.biciclamiAddressError?.visibility = View.VISIBLE

            // The != true test also opens the dialog when isShowing is null, but then the safe
            // call on show does nothing.
            if (cityDialog?.isShowing != true) {
                cityDialog?.show()
            }
        }
    }

    /**
     * Scales the shorter side to 640 and multiplies before the integer division. For example,
     * 1920x1080 goes to the else branch and becomes 1137x640 (1920*640/1080 = 1137 after
     * truncation), and 1080x1920 becomes 640x1137. A square image also takes the else branch and
     * becomes 640x640.
     */
    private fun handlePhoto(bitmap: Bitmap) {
        // The shorter side is scaled to this size, keeping the aspect ratio
        val minDimension = 640
        val scaledBitmap = if (bitmap.height > bitmap.width) {
            Bitmap.createScaledBitmap(bitmap, minDimension, bitmap.height * minDimension / bitmap.width, false)
        } else {
            Bitmap.createScaledBitmap(bitmap, bitmap.width * minDimension / bitmap.height, minDimension, false)
        }
        val stream = ByteArrayOutputStream()
        // Quality 100 keeps full JPEG quality, so only the resize reduces the size of the Base64
        // text.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        binding.biciclamiEmptyPhotoGroup.visibility = View.GONE
        binding.biciclamiPhotoImageView.visibility = View.VISIBLE
        photoBitmap = scaledBitmap
        binding.biciclamiPhotoImageView.setImageBitmap(null)
        binding.biciclamiPhotoImageView.setImageBitmap(scaledBitmap)
        // NO_WRAP produces one line with no line breaks, and the result is stored in
        // viewModel.notes.
        viewModel.notes = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * The positive button runs block before dismissing, so callers can act on confirmation; by
     * default block does nothing.
     */
    private fun createMessageDialog(text: String, block: () -> Unit = {}): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .create().apply {
                setMessage(text)
                setButton(DialogInterface.BUTTON_POSITIVE, "OK") { dialog, _ ->
                    block()
                    dialog.dismiss()  // Dismiss the dialog
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1839: camera thumbnail, 1940: image picked from the gallery
        if (requestCode == 1839) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The camera result carries only a thumbnail under the "data" extra. Without
                    // extras the value is null, the !! below throws, and the catch prints the
                    // error, so no photo is set.
                    val thumbnail = if (data != null && data.extras != null) {
                        data.extras!!["data"] as Bitmap
                    } else {
                        null
                    }
                    handlePhoto(thumbnail!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == 1940) {
            // A null URI or an undecodable image leaves the current photo unchanged.
            if (resultCode == Activity.RESULT_OK &&  data != null) {
                try {
                    val uri = data.data
                    if (uri != null) {
                        val bitmap = BitmapUtils.decodeBitmap(requireContext(), uri)
                        if (bitmap != null) {
                            handlePhoto(bitmap)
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
            // Skipped when the fragment is not attached, and then locationClient has no fused
            // client.
            locationClient.fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 10: camera permission, 100: fine location permission
        when (requestCode) {
            10 -> {
                // The grant is found by position in the returned arrays; if the permission is
                // missing from the result, the method returns without acting.
                val index = permissions.toList().indexOf(Manifest.permission.CAMERA)
                if (index == -1) return

                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    context?.let { CameraHelper.openCamera(this) }
                } else {
                    context?.let {
                        Toast.makeText(
                            it,
                            it.getString(R.string.permission_camera_denied),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            100 -> {
                val index = permissions.toList()
                    .indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
                if (index == -1) return

                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    context?.let {
                        // On this path isLocationEnabled is always true, because the permission
                        // has just been granted.
                        viewModel.requestLocation(
                            context = it,
                            isLocationEnabled = true,
                            isConnected = !LocationUtils.isLocationEnabled(it),
                            locationHelper = locationClient
                        )
                    }
                } else {
                    // Stops the spinner but leaves the form locked, so the user can only retry
                    // through the city label.
                    setLoading(false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another view.
        logScreenView(viewModel.repository, "BiciclamiView")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Locks the form before the location request so nothing can be sent until an address
        // arrives. The second argument is whether fine location is already granted.
        setLoading(true)
        viewModel.requestLocation(
            view.context,
            ContextCompat.checkSelfPermission(
                view.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED,
            !LocationUtils.isLocationEnabled(view.context),
            locationClient,
        )
        // Observers are tied to viewLifecycleOwner, so they are removed with the view and attached
        // again on recreation; the numbers choose the handler's behaviour.
        viewModel.savedAddress.observe(viewLifecycleOwner, Observer {
            BiciclamiStateHandler(this, 9).invoke(it)
        })
        viewModel.gpsAddress.observe(viewLifecycleOwner, Observer { address ->
            BiciclamiStateHandler(this, 1).invoke(address)
        })
        activityViewModel.value.secondaryResult.observe(viewLifecycleOwner, Observer {
            BiciclamiStateHandler(this, 6).invoke(it)
        })
        // A selected address shows the address and also enables the send button.
        viewModel.selectedAddress.observe(viewLifecycleOwner, Observer {
            showAddress(it)
            setFormEnabled(true)
        })
        viewModel.formState.observe(viewLifecycleOwner, Observer { formValid ->
            BiciclamiStateHandler(this, 8).invoke(formValid)
        })
        // restore alla foto
        photoBitmap?.let {
            binding.biciclamiEmptyPhotoGroup.visibility = View.GONE
            binding.biciclamiPhotoImageView.visibility = View.VISIBLE
            binding.biciclamiPhotoImageView.setImageBitmap(it)
        }
        // Repeats the initial location request, so the user can retry after a denial or a failure.
        binding.cityLabelNotAvailable.setOnClickListener {
            setLoading(true)
            viewModel.requestLocation(
                requireContext(),
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED,
                !LocationUtils.isLocationEnabled(requireContext()),
                locationClient,
            )
        }

        binding.biciclamiPhotoCard.setOnClickListener(BiciclamiClickListener(this, 0))
        binding.root.applyWindowInsetsPadding(WindowInsetsPaddingListener(5))

        // Fixed suggestions for the type field; the user can still type free text, and each change
        // is written to viewModel.type.
        val suggestions = listOf(
            "Assenza di entrambe le ruote",
            "Assenza del manubrio",
            "Assenza di catena o altre parti necessarie al funzionamento",
            "Deformazione totale o parziale del telaio",
        )

        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.simple_list_item,
            R.id.type_text,
            suggestions
        )
        binding.typeFieldAutofill.setAdapter(adapter)
        binding.typeFieldAutofill.addTextChangedListener {
            viewModel.type = it.toString()
        }
        // Setting the text before attaching the watcher fills the field from the view model
        // without writing the value straight back; the same order is used for the other three
        // fields.
        binding.biciclamiNameField.editText?.let {
            it.setText(viewModel.name)
            it.addTextChangedListener {
                viewModel.name = it.toString()
            }
        }
        binding.biciclamiSurnameField.editText?.let {
            it.setText(viewModel.surname)
            it.addTextChangedListener {
                viewModel.surname = it.toString()
            }
        }
        binding.biciclamiEmailField.editText?.let {
            it.setText(viewModel.email)
            it.addTextChangedListener {
                viewModel.email = it.toString()
            }
        }
        binding.biciclamiPhoneField.editText?.let {
            it.setText(viewModel.phone)
            it.addTextChangedListener {
                viewModel.phone = it.toString()
            }
        }

        // Shows the stored remember-me value when the view is created.
        binding.biciclamiRemembermeSwitch.isChecked = viewModel.rememberMe

        binding.biciclamiPolicyText.setOnClickListener {
            BiciclamiClickListener(this, 1).onClick(it)
        }

        binding.biciclamiSendButton.setOnClickListener {
            BiciclamiClickListener(this, 2).onClick(it)
        }

        // Runs click behaviour 3, then unlocks the inputs and the send button.
        binding.biciclamiAddressEdit.setOnClickListener {
            BiciclamiClickListener(this, 3).onClick(it)
            setFormEnabled(true)
        }
        // Each error LiveData targets one input layout; a null value clears that layout's error.
        viewModel.typeError.observe(viewLifecycleOwner, Observer {
            showFieldError(it, binding.biciclamiTypeField)
        })
        viewModel.nameError.observe(viewLifecycleOwner, Observer {
            showFieldError(it, binding.biciclamiNameField)
        })
        viewModel.surnameError.observe(viewLifecycleOwner, Observer {
            showFieldError(it, binding.biciclamiSurnameField)
        })
        viewModel.emailError.observe(viewLifecycleOwner, Observer {
            showFieldError(it, binding.biciclamiEmailField)
        })
        viewModel.phoneError.observe(viewLifecycleOwner, Observer {
            showFieldError(it, binding.biciclamiPhoneField)
        })
    }

    companion object {
        /**
         * Property references to the two delegated members, binding and viewModel.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(BiciclamiFragment::binding, BiciclamiFragment::viewModel)

        /** The message dialog of [fragment], for the state handler. */
        @JvmStatic
        fun createMessageDialog(fragment: BiciclamiFragment, text: String): AlertDialog = fragment.createMessageDialog(text)

        /**
         * A null error clears the layout's message; an AddressLabel turns error display on and
         * shows its label text.
         */
        @JvmStatic
        fun showFieldError(
            error: AddressLabel?,
            layout: TextInputLayout,
        ) {
            when (error) {
                null -> layout.error = null
                is AddressLabel -> {
                    layout.isErrorEnabled = true
                    layout.error = error.label
                }
            }
        }
    }
}
