/*
 * Shows the back camera preview, outlines a scan area on a transparent overlay surface, and runs
 * ML Kit barcode detection on each analysis frame. The camera provider arrives asynchronously, and
 * its listener binds preview and analysis to the view lifecycle on the main thread. Frames go to
 * scanBarcode on a single-thread executor, and the first barcode's raw value is handed to
 * BarcodeScanCallback. onCreate must create the executor before onViewCreated installs the
 * analyzer, and onDestroy shuts it down and closes the scanner only if one was created.
 */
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
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.callbacks.BarcodeScanCallback
import app.ui.callbacks.BarcodeScannerFragmentArgs
import app.ui.callbacks.ObserverAdapter
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.databinding.FragmentBarcodeScannerBinding
import com.velsator.mobile.a2a.viewmodels.BarcodeScannerViewModel
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KProperty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import app.addresses.SingleLiveDataViewModel
import app.screens.ScreenTracker
import app.ui.reports.LayoutHelper
import utils.viewBinding

class BarcodeScannerFragment : Fragment(R.layout.fragment_barcode_scanner), SurfaceHolder.Callback,
    KoinComponent {

    /**
     * Resolved lazily; SYNCHRONIZED mode means concurrent first accesses share one injected
     * instance.
     */
    @JvmField val service: Lazy<ScreenTracker> = inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )

    @get:JvmName("getBinding3")
    val binding: FragmentBarcodeScannerBinding by viewBinding(FragmentBarcodeScannerBinding::bind)

    /**
     * Set in onViewCreated and read by surfaceChanged; canvas and paint are replaced on every
     * surfaceChanged call.
     */
    private var surfaceHolder: SurfaceHolder? = null
    private var canvas: Canvas? = null
    private var paint: Paint? = null
    /**
     * Reset to false on every resume.
     */
    @JvmField val processing = AtomicBoolean(false)
    /**
     * Lazy, so the ML Kit client is created on the first analysed frame, and onDestroy can skip
     * closing a client that never existed.
     */
    private val barcodeScanner = lazy { BarcodeScanning.getClient() }
    /**
     * Created in onCreate and shut down in onDestroy; because it has one thread, frames are
     * analysed one after another.
     */
    lateinit var cameraExecutor: ExecutorService
    lateinit var navController: NavController
    /**
     * scanViewModel is scoped to this fragment, while sharedViewModel and addressViewModel are
     * scoped to the activity and are shared with its other fragments.
     */
    @JvmField val scanViewModel: Lazy<BarcodeScannerViewModel> = viewModel()
    @JvmField val sharedViewModel: Lazy<SingleLiveDataViewModel> = activityViewModel()
    @JvmField val addressViewModel: Lazy<MainViewModel> = activityViewModel()
    @JvmField val navArgs: Lazy<BarcodeScannerFragmentArgs> = navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the fragment to be hosted by a navigation host.
        navController = findNavController()
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onDestroy() {
        cameraExecutor.shutdown()
        if (barcodeScanner.isInitialized()) barcodeScanner.value.close()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        (addressViewModel.value.selectedAddress.value)?.let { selectedAddress ->
            val properties = mapOf(Pair("Comune", selectedAddress.city))
            // Screen logging happens only when a selected address exists, and it passes that
            // address's city under the "Comune" key.
            scanViewModel.value.analytics.logScreen(properties, "DLBJunkerScanView")
        }

        processing.set(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // if the fragment lives on.
        scanViewModel.value.searchResult.observe(viewLifecycleOwner, ObserverAdapter(1, BarcodeScanCallback(this, 0)))

        val context = requireContext()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor once the future has completed, so get() returns
        // without blocking.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.fragmentScanBarcodePreviewView.surfaceProvider)
            }
            // Unbinding first keeps use cases from an earlier view instance from staying bound
            // when the view is recreated.
            cameraProvider.unbindAll()
            val analysis = ImageAnalysis.Builder().build().also {
                it.setAnalyzer(cameraExecutor) { image -> scanBarcode(image) }
            }
            // Binding to the view lifecycle stops the camera when the view goes away.
            cameraProvider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, ContextCompat.getMainExecutor(requireContext()))

        val surface = binding.overlay
        surface.holder.run {
            // The overlay is drawn above the preview, and its transparent format leaves everything
            // but the rectangle see-through.
            binding.overlay.setZOrderOnTop(true)
            setFormat(PixelFormat.TRANSPARENT)
            // Registers this fragment so that surfaceChanged draws the frame whenever the surface
            // size changes.
            addCallback(this@BarcodeScannerFragment)
            surfaceHolder = this
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val color = Color.parseColor("#539027")

        canvas = surfaceHolder?.lockCanvas()

        // CLEAR mode wipes earlier drawing, so a redraw after a resize leaves only one rectangle.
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

        // Draws only the outline, in 5-pixel strokes; the preview's height is passed before its
        // width.
        canvas?.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint!!)
        surfaceHolder?.unlockCanvasAndPost(canvas)
    }

    /** Looks for a barcode in the camera frame: one found goes to the search, a failure to the error handler. */
    private fun scanBarcode(image: ImageProxy) {
        // The bitmap is copied before the ImageProxy is closed, and closing it releases the frame
        // so CameraX can deliver the next one while detection continues asynchronously.
        val frame = InputImage.fromBitmap(image.toBitmap(), image.imageInfo.rotationDegrees)
        image.close()
        // Only the first detected barcode is used; an empty list or a null raw value triggers no
        // callback.
        barcodeScanner.value.process(frame)
            .addOnSuccessListener { barcodes -> barcodes.firstOrNull()?.rawValue?.let { BarcodeScanCallback(this, 1).invoke(it) } }
            .addOnFailureListener { BarcodeScanCallback(this, 2).invoke(it) }
    }

    /**
     * Both lifecycle callbacks are empty because all drawing is done in surfaceChanged.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    companion object {
        /** The properties this fragment delegates. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(BarcodeScannerFragment::binding)

        /**
         * Refers to the same array object as bindingProperties.
         */
        @JvmField
        val properties = bindingProperties
    }
}
