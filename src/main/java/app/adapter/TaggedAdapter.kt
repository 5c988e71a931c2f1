/*
 * Implements many unrelated callback and helper interfaces in one class whose behavior depends on
 * two fields: kind, fixed at construction, and target, the one object each method casts to the
 * type it needs. Constructors pair a kind with a target, such as a ScatterMap for the multimap
 * methods, an InputStream for the byte readers, a Range for zoom or an ActionBarHost for menu
 * timing. Every method assumes its own target type, so calling it on an adapter built for another
 * kind throws ClassCastException. Only createFetcher branches on kind itself; the other methods go
 * by target alone.
 */
package app.adapter

import android.content.ContentResolver
import android.content.res.Resources
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Range
import android.view.MenuItem
import android.widget.EditText

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.LayoutDirection

import app.network.retrofit.ApiResponse
import app.network.retrofit.Call
import app.network.retrofit.CallCallback
import app.network.retrofit.CallListener
import app.network.retrofit.ServiceCall
import app.network.retrofit.SuspendCallback

import app.timer.PostedRunnable

import app.util.RequestBuilder

import app.location.LocationHolder

import app.callback.TaggedCallback

import app.holder.Holder

import app.actionbar.PanelHolder

import app.task.TaskSource

import app.moduleinstall.FeatureCallback
import app.moduleinstall.ServiceFactory
import app.moduleinstall.ServiceHolder
import app.moduleinstall.ServiceStub

import app.graphics.LayoutListener
import app.graphics.LayoutNode
import app.graphics.LayoutOwner
import app.graphics.LayoutResult

import app.fetcher.DataStream
import app.fetcher.FileStream

import app.menu.ActionBarHost
import app.menu.MenuBuilder
import app.menu.MenuListener
import app.menu.MenuPresenter
import app.menu.PanelEntry

import app.widget.MenuHoverListener
import app.widget.MenuItemListener
import app.widget.PopupListener

import app.snapshot.SnapshotHolder

import app.statelistener.StateListener

import app.session.SessionWrapper

import app.parcel.ParcelWriter

import app.state.MutableState2
import app.state.StateFactory

import app.runtime.ScrollState

import app.loader.Fetcher
import app.loader.FetcherHelper
import app.loader.ModelFetcher
import app.loader.ModelLoader
import app.loader.ModelLoaderRegistry
import app.loader.ResourceFetcher

import app.fileloader.FileFetcher

import app.collection.ScatterMap
import app.collection.ScatterMapConstants
import app.collection.ScatterSetEntry

import app.value.ObjectHolder

import app.client.ClientApi
import app.client.ClientHolder

import app.camera.CharacteristicsWrapper
import app.camera.SessionCompat

import app.listener.Listener

import app.unit.Density
import app.unit.SizeCheck
import app.unit.SizeUtil

import app.quirk.ServiceLocator
import app.quirk.ServiceLookup
import app.quirk.ServiceRegistry

import app.coroutine.CompletionSink

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.m_2
import com.google.android.gms.common.api.internal.n_2
import com.google.android.gms.common.api.internal.p_2
import com.google.android.gms.common.api.internal.t_2
import com.google.android.gms.common.internal.c_2
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.internal.measurement.b_2

import java.io.InputStream
import java.lang.reflect.Type

import kotlin.Result

import retrofit2.HttpException

class TaggedAdapter : c_2, MenuItemListener, MenuListener, LayoutListener, t_2, PopupListener, MenuHoverListener, ModelLoader, Fetcher, ObjectHolder, m_2, Listener, CallCallback, CallListener {
    val kind: Int
    var target: Any? = null

    /**
     * Multimap removal: a ScatterSetEntry loses value and its key is dropped once the set is
     * empty; a single stored value is removed only if it equals value (==). For example, with
     * a→{x} and remove(a, x), the set empties and key a goes away, while remove(a, y) on a→x
     * returns false.
     */
    fun removeMapping(key: Any?, value: Any?): Boolean {
        var removed = false
        val map = target as ScatterMap
        val existing = map.get(key)
        if (existing == null)
            return false
        if (existing is ScatterSetEntry) {
            val result = existing.remove(value)
            if (result && existing.isEmpty())
                map.remove(key)
            return result
        }
        if (existing == value) {
            map.remove(key)
            removed = true
        }
        return removed
    }

    /**
     * Walks every occupied slot and removes value from each set, dropping keys whose set becomes
     * empty; single values are removed by identity (===), unlike removeMapping's equality check.
     */
    fun removeFromAllSets(value: Any?) {
        val map = target as ScatterMap
        val metadata = map.metadata
        // Groups 0 through lastIndex are scanned, so the final metadata word is never visited.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Skip groups that hold no occupied slot; a byte below 0x80 marks an occupied slot.
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Evaluates to 8 before the last group and 7 on it: with i=0 and lastIndex=2,
                    // (−2).inv()=1 and 1 ushr 31=0; with i=lastIndex, 0.inv()=−1 and −1 ushr 31=1.
                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        // The low byte is the current slot's control byte, and shifting right by 8
                        // at the end of each pass brings the next slot down.
                        if ((slot and 0xffL) < 128L) {
                            // Slot index is group times 8 plus position, for example group 2, slot
                            // 3 gives 19.
                            val index = (i shl 3) + j
                            val key = map.keys[index]
                            val entry = map.values[index]
                            val shouldRemove: Boolean
                            if (entry is ScatterSetEntry) {
                                entry.remove(value)
                                shouldRemove = entry.isEmpty()
                            } else {
                                shouldRemove = entry === value
                            }
                            if (shouldRemove)
                                map.removeValueAt(index)
                        }
                        slot = slot shr 8
                    }
                    // A group with fewer than 8 slots can only be the last, so the scan ends
                    // there.
                    if (slotCount != 8)
                        return
                }
                if (i == lastIndex)
                    return
                i++
            }
        }
    }

    override fun onCaptureCompleted(totalCaptureResult: TotalCaptureResult) {}
    /**
     * skip may return 0 without being at end of stream, so a single read() then advances one byte
     * or detects EOF. Returns the bytes actually passed. Example: count 10, skip gives 4, then 0,
     * then read succeeds, giving remaining 5, and so on until 0 or EOF. A negative count returns
     * 0.
     */
    override fun skipBytes(count: Long): Long {
        if (count < 0L)
            return 0L
        var remaining = count
        while (remaining > 0L) {
            val inputStream = target as InputStream
            val skip = inputStream.skip(remaining)
            if (skip > 0L) {
                remaining -= skip
                continue
            }
            val read = inputStream.read()
            if (read != -1)
                remaining--
            else
                break
        }
        return count - remaining
    }

    override fun c(connectionResult: ConnectionResult) {
        (target as p_2).c(connectionResult)
    }

    /**
     * Clears every pending hover callback, since a null token matches all of them. It then finds
     * menuBuilder in showingMenus by identity and, if present, posts a PostedRunnable 200 ms
     * ahead, tagged with menuBuilder so cancelMenuOpen can remove it. If the menu isn't showing,
     * nothing is posted.
     */
    override fun scheduleMenuOpen(menuBuilder: MenuBuilder, menuPresenter: MenuPresenter) {
        val actionBarHost = target as ActionBarHost
        val handler = actionBarHost.hoverHandler
        handler.removeCallbacksAndMessages(null)
        val showingMenus = actionBarHost.showingMenus
        val size = showingMenus.size
        var i = 0
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            if (menuBuilder === (showingMenus[i] as PanelEntry).menu)
                break
            i++
        }
        if (i == -1)
            return
        val i2 = i + 1
        // The entry after the found menu, or null when it is last; with 3 menus and a match at
        // index 2, panelEntry is null.
        val panelEntry = if (i2 < showingMenus.size) showingMenus[i2] as PanelEntry else null
        val runnable = PostedRunnable(this, panelEntry, menuPresenter, menuBuilder, 7)
        val uptime = SystemClock.uptimeMillis() + 200L
        actionBarHost.hoverHandler.postAtTime(runnable, menuBuilder, uptime)
    }

    /**
     * A successful raw response resumes the sink with the body, any other status with an
     * HttpException wrapping the response; transport errors arrive through onFailure instead.
     */
    override fun onResponse(call: Call, response: ApiResponse) {
        val successful = response.raw.isSuccessful()
        val sink = target as CompletionSink
        if (successful)
            sink.resumeWith(Result.success(response.body))
        else
            sink.resumeWith(Result.Companion.failure(HttpException(response)))
    }

    /**
     * Resets the capture request's zoom ratio to 1.
     */
    override fun setZoomRatio(requestBuilder: RequestBuilder) {
        requestBuilder.setCaptureRequestOption(CaptureRequest.CONTROL_ZOOM_RATIO, 1f)
    }

    /**
     * Both bounds come from the range stored by the CharacteristicsWrapper constructor.
     */
    override val zoomMax: Float
        get() = (target as Range<*>).upper as Float
    override val zoomMin: Float
        get() = (target as Range<*>).lower as Float

    /**
     * Kind 15 builds a Uri→ParcelFileDescriptor loader from the registry and pairs it with target
     * as Resources; kind 16 hands this adapter to FetcherHelper. Any other kind needs target to be
     * a Holder, as the kind-17 constructor sets up.
     */
    override fun createFetcher(registry: ModelLoaderRegistry): ModelFetcher {
        val fileFetcher = when (this.kind) {
            15 -> {
                val uriLoader = registry.build(Uri::class.java, ParcelFileDescriptor::class.java)
                ResourceFetcher(target as Resources, uriLoader)
            }

            16 -> FetcherHelper(this)
            else -> FileFetcher(target as Holder)
        }
        return fileFetcher
    }

    override fun createStream(uri: Uri): DataStream {
        return FileStream(target as ContentResolver, uri, 0)
    }

    /**
     * Returns −1 at end of stream, as InputStream.read does.
     */
    override fun readByte(): Int {
        return (target as InputStream).read()
    }

    // Enqueues the call and hands back the future that its callback completes.
    override fun awaitResult(call: ServiceCall): Any {
        val suspendCallback = SuspendCallback(call)
        call.enqueue(TaggedCallback(suspendCallback, 28))
        return suspendCallback
    }

    override fun onNotifyListenerFailed() {}

    /**
     * The Parcel is read back in the order it is written, so the interface token, callback,
     * request and trailing null binder must keep this sequence. target must be the
     * ApiFeatureRequest stored by the (ServiceFactory, ApiFeatureRequest) constructor.
     */
    override fun s(client: Any?, taskSource: Any?) {
        val serviceHolder = client as ServiceHolder
        val source = taskSource as TaskSource
        val callback = FeatureCallback(1, source)
        val service = serviceHolder.getService() as ServiceStub
        val apiFeatureRequest = target as ApiFeatureRequest
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.d)
        ParcelWriter.writeStrongInterface(parcel, callback)
        ParcelWriter.writeTypedObject(parcel, apiFeatureRequest)
        parcel.writeStrongBinder(null)
        service.J(2, parcel)
    }

    /**
     * Size, direction and density are not used; the result depends only on target.
     */
    override fun createLayout(size: Long, layoutDirection: LayoutDirection, density: Density): LayoutResult {
        return LayoutNode(target as LayoutOwner)
    }

    override fun getType(): Type {
        return target as Type
    }

    override fun onMenuItemSelected(menuBuilder: MenuBuilder, menuItem: MenuItem): Boolean {
        return false
    }

    /**
     * Removes only callbacks posted with menuBuilder as token, leaving those for other menus.
     */
    override fun cancelMenuOpen(menuBuilder: MenuBuilder, menuPresenter: MenuPresenter) {
        (target as ActionBarHost).hoverHandler.removeCallbacksAndMessages(menuBuilder)
    }

    override fun onDetach() {}

    /**
     * The registration flag is cleared and the key read under the state's lock, while the
     * unregister call runs after the lock is released and only when a key exists. listener must be
     * a LocationHolder or the cast throws.
     */
    override fun notifyListener(listener: Any?) {
        val locationHolder = listener as LocationHolder
        val registrationState = (target as ClientHolder).state
        val listenerKey = synchronized(registrationState) {
            registrationState.registered = false
            (registrationState.listenerHolder as n_2).c
        }
        if (listenerKey != null) {
            val clientApi = registrationState.client as ClientApi
            clientApi.doUnregisterEventListener(listenerKey, 2441)
        }
    }

    /**
     * An open overflow menu makes this report the panel closed; otherwise onMenuOpened fires only
     * when onPreparePanel returns true.
     */
    override fun openPanel(menuBuilder: MenuBuilder) {
        val panelHolder = target as PanelHolder
        val overflowShowing = panelHolder.decorToolbar.toolbar.isOverflowMenuShowing()
        val windowCallback = panelHolder.windowCallback
        if (overflowShowing)
            windowCallback.onPanelClosed(108, menuBuilder)
        else if (windowCallback.onPreparePanel(0, null, menuBuilder))
            windowCallback.onMenuOpened(108, menuBuilder)
    }

    /**
     * Multimap insert: a new key stores value directly, an existing set gets value appended, and a
     * different single value is promoted to a new ScatterSetEntry holding both. The same instance
     * is stored again unchanged. Example: a→x then put(a, y) gives a→{x, y}; put(a, x) keeps a→x.
     */
    fun putValue(key: Any?, value: Any?) {
        val scatterMap = target as ScatterMap
        val index = scatterMap.findInsertIndex(key)
        val objectList = scatterMap.values
        // findInsertIndex signals a free slot with a negative, bit-inverted index.
        val insert = if (index < 0) true else false
        val existing = if (insert) null else objectList[index]
        var valueToWrite = value

        if (existing != null) {
            // Has existing mapping
            if (existing is ScatterSetEntry) {
                // Append the new value to the existing entry.
                existing.add(value)
                valueToWrite = existing
            } else if (existing !== value) {
                // Convert the existing mapping into a entry to store both values.
                val newEntry = ScatterSetEntry()
                newEntry.add(existing)
                newEntry.add(value)
                valueToWrite = newEntry
            } else {
                valueToWrite = existing
            }
        }
        if (insert) {
            // Undoes the inversion, for example −6 becomes slot 5.
            val writeIndex = index.inv()
            scatterMap.keys[writeIndex] = key
            scatterMap.values[writeIndex] = valueToWrite
        } else {
            objectList[index] = valueToWrite
        }
    }

    /**
     * Big-endian: bytes 0x12 and 0x34 give 0x1234 (4660). If both reads hit EOF (−1), the masks
     * give 0xFF00 or 0xFF, which is 65535.
     */
    override fun readShort(): Int {
        val inputStream = target as InputStream
        return inputStream.read() shl 8 and 65280 or (inputStream.read() and 255)
    }

    fun writeByte(b: Byte) {
        (target as Parcel).writeByte(b)
    }

    fun writeFloat2(f: Float) {
        (target as Parcel).writeFloat(f)
    }

    // Writes a type code byte, then the value unless the type is 0.
    fun writeLongCompact(packedValue: Long) {
        // A raw type of 1 shl 32 writes code 1, 2 shl 32 writes code 2, and anything else writes
        // 0; the float follows whenever the raw type isn't 0.
        val type = SizeUtil.rawType(packedValue)
        val isNone = SizeCheck.sameType(type, 0L)
        var typeCode = 0
        if (!isNone) {
            if (SizeCheck.sameType(type, 4294967296L))
                typeCode = 1
            else if (SizeCheck.sameType(type, 8589934592L))
                typeCode = 2
        }
        writeByte(typeCode.toByte())
        if (!SizeCheck.sameType(SizeUtil.rawType(packedValue), 0L))
            writeFloat2(SizeUtil.value(packedValue))
    }

    /**
     * When SnapshotHolder reports state 1, a fixed ScrollState(true) is returned and no listener
     * is registered; otherwise a false state is created and a StateListener holding it and this
     * adapter is registered.
     */
    fun createState(): MutableState2<Boolean> {
        val h = SnapshotHolder.get()
        return if (h.loadState() == 1)
            ScrollState(true)
        else {
            val mutableStateOf = mutableStateOf(false, StateFactory.policy)
            h.registerCallback(StateListener(mutableStateOf, this))
            mutableStateOf
        }
    }

    override fun onFailure(call: Call, t: Throwable) {
        (target as CompletionSink).resumeWith(Result.Companion.failure(t))
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Generic constructor used when a method's target is supplied directly, such as an
     * InputStream, Parcel, ScatterMap or CompletionSink.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(factory: ServiceFactory?, apiFeatureRequest: ApiFeatureRequest?) {
        kind = 8
        target = apiFeatureRequest
    }

    /**
     * Picks a default target by kind: 17 a Holder, 19 an empty ScatterMap for the multimap
     * methods, 27 and 28 services from ServiceLocator, and any other kind a HashMap.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            17 -> {
                target = Holder(16)
            }

            19 -> {
                val emptyGroup = ScatterMapConstants.EMPTY_GROUP
                target = ScatterMap()
            }

            27 -> {
                target = ServiceLocator.instance.get(ServiceRegistry::class.java) as ServiceRegistry
            }

            28 -> {
                val lookup = ServiceLocator.instance.get(ServiceLookup::class.java) as ServiceLookup
                target = lookup
            }

            else -> {
                target = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 18 keeps the camera's zoom ratio range for zoomMin and zoomMax.
     */
    constructor(characteristics: CharacteristicsWrapper) {
        kind = 18
        target = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<*>
    }

    /**
     * From API 28 the session is wrapped in SessionCompat without the handler; earlier versions
     * wrap it in SessionWrapper with the handler held in a Holder.
     */
    constructor(session: CameraCaptureSession?, handler: Handler?) {
        kind = 21
        if (Build.VERSION.SDK_INT >= 28)
            target = SessionCompat(session, null)
        else
            target = SessionWrapper(session, Holder(handler, 23))
    }

    constructor(text: EditText?) {
        kind = 13
        target = b_2(text)
    }
}
