package com.velsator.mobile.a2a.fragments

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.databinding.FragmentBarcodeScannerBinding
import com.velsator.mobile.a2a.viewmodels.BarcodeScannerViewModel
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import app.addresses.SingleLiveDataViewModel
import app.screens.ScreenTracker
import app.ui.reports.LayoutHelper
import app.ui.reports.ViewBindingHelper

/**
 * Shows the back-camera preview under a transparent overlay that draws the scan frame, and returns
 * any search result to the previous screen.
 */
class BarcodeScannerFragment : Fragment(R.layout.fragment_barcode_scanner), SurfaceHolder.Callback,
    KoinComponent {

    private val service: ScreenTracker by inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    private val binding: FragmentBarcodeScannerBinding by ViewBindingHelper.viewBinding(
        this, FragmentBarcodeScannerBinding::bind)

    private var surfaceHolder: SurfaceHolder? = null
    private var canvas: Canvas? = null
    private var paint: Paint? = null
    private val processing = AtomicBoolean(false)
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var navController: NavController
    private val scanViewModel: BarcodeScannerViewModel by viewModel()
    private val sharedViewModel: SingleLiveDataViewModel by activityViewModel()
    private val addressViewModel: MainViewModel by activityViewModel()
    private val navArgs: BarcodeScannerFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController = findNavController()
        // Created with the fragment rather than its view, and shut down in onDestroy, so one
        // executor serves every view this fragment creates.
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onDestroy() {
        cameraExecutor.shutdown()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        (addressViewModel.selectedAddress.value)?.let { selectedAddress ->
            val properties = mapOf(Pair("Comune", selectedAddress.city))
            scanViewModel.analytics.logScreenView(properties, "DLBJunkerScanView")
        }

        processing.set(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        scanViewModel.searchResult.observe(viewLifecycleOwner) { searchResult ->
            binding.fragmentScanBarcodeProgressBar.visibility = View.GONE
            // Stored in the activity-scoped view model before navigating up, so the previous
            // screen can still read it after this fragment is gone.
            sharedViewModel.setSearchResult(searchResult)
            navController.navigateUp()
        }

        val context = requireContext()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.fragmentScanBarcodePreviewView.surfaceProvider)
            }
            // Clears use cases bound earlier, for example by a previous view of this fragment,
            // before binding the new preview.
            cameraProvider.unbindAll()
            // Bound to the view's lifecycle, so the camera stops when the view is destroyed even
            // if the fragment lives on.
            cameraProvider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview)
        }, ContextCompat.getMainExecutor(requireContext()))

        val surface = binding.overlay
        surface.holder.run {
            // Keeps the overlay above the preview, and the transparent format lets only the drawn
            // frame cover the image.
            binding.overlay.setZOrderOnTop(true)
            setFormat(PixelFormat.TRANSPARENT)
            addCallback(this@BarcodeScannerFragment)
            surfaceHolder = this
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val color = Color.parseColor("#539027")

        canvas = surfaceHolder?.lockCanvas()

        // A transparent surface keeps earlier pixels, so it is cleared before each redraw to avoid
        // stacking old frames.
        canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        paint = Paint().apply {
            style = Paint.Style.STROKE
            this.color = color
            strokeWidth = 5f
        }
        // Scan frame computed from the preview's size, not the surface's
        val rect = LayoutHelper.scanArea(
            binding.fragmentScanBarcodePreviewView.height,
            binding.fragmentScanBarcodePreviewView.width
        )

        // paint is assigned just above, so the non-null assertion holds.
        canvas?.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint!!)
        surfaceHolder?.unlockCanvasAndPost(canvas)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}
}
