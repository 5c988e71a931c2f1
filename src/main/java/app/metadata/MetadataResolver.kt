/*
 * Wraps one target object picked by the constructor and gives the Int fields version and mode a
 * different role for each kind of target. With a Context they cache the Google Play services
 * version code and a resolved mode. With a View they set height and top padding when window insets
 * arrive. With the easing constructor they are the duration and delay of a wrapped float tween,
 * and value and velocity calls are forwarded to that tween. Each method casts target to the type
 * it needs, so it works only on an instance built by the matching constructor.
 */
package app.metadata

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.Log
import android.util.Xml
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import java.util.ArrayList

import androidx.compose.animation.core.AnimationVector as AnimVector
import androidx.compose.animation.core.Easing as EasingCurve
import androidx.compose.animation.core.FloatTweenSpec
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import com.google.android.gms.common.util.PlatformVersion
import androidx.compose.animation.core.VectorizedFloatAnimationSpec
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsData
import com.google.android.gms.common.wrappers.Wrappers
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.R

// Holds a context, a view, a list, an array, a callback or an animation spec, depending on the constructor used.
class MetadataResolver private constructor(@JvmField val target: Any?) : VectorizedDurationBasedAnimationSpec<AnimVector>, OnApplyWindowInsetsListener {

    /**
     * Duration in milliseconds, cached version code or base height, depending on the constructor.
     */
    @JvmField
    var version = 0

    /**
     * Delay in milliseconds, cached resolved mode or extra top padding; the XML constructor starts
     * it at -1.
     */
    @JvmField
    var mode = 0

    constructor(context: Context) : this(context as Any?) {
        mode = 0
    }

    /**
     * The whole run: duration plus delay, converted from milliseconds to
     * nanoseconds. For example, version 300 and mode 50 give 350 ms, which is 350,000,000 ns.
     */
    override fun getDurationNanos(startValue: AnimVector, endValue: AnimVector, velocity: AnimVector): Long {
        val delay = delayMillis
        return (durationMillis + delay) * 1000000L
    }

    /**
     * Delay reads mode and duration reads version, the same order in which FloatTweenSpec receives
     * them in the easing constructor.
     */
    override val delayMillis: Int get() = mode

    override val durationMillis: Int get() = version

    override val isInfinite: Boolean get() = false

    @Synchronized
    fun fetchVersionCode(): Int {
        // Zero means not fetched yet; a missing package leaves it at 0, so every later call
        // retries the lookup.
        if (version == 0) {
            val info = try {
                Wrappers.packageManager(target as Context).getPackageInfo("com.google.android.gms", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("Metadata", "Failed to find package " + e.toString())
                null
            }
            if (info != null) {
                version = info.versionCode
            }
        }
        return version
    }

    @Synchronized
    fun resolveMode(): Int {
        val cached = this.mode
        // A nonzero result is cached, but the early return of 0 below is not, so a later call
        // checks again.
        if (cached != 0) return cached

        val ctx = target as Context
        val pm = ctx.packageManager

        val hasPermission = Wrappers.packageManager(ctx)
            .checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms")
        // -1 is PackageManager.PERMISSION_DENIED.
        if (hasPermission == -1) {
            Log.e("Metadata", "Google Play services missing or without correct permission.")
            return 0
        }

        val isNewPlatform = PlatformVersion.isAtLeastO()
        // Before Android O, a package with a service for the REGISTER action gives 1.
        if (!isNewPlatform) {
            val intent = Intent("com.google.android.c2dm.intent.REGISTER")
            intent.setPackage("com.google.android.gms")
            val services = pm.queryIntentServices(intent, 0)
            if (services != null && !services.isEmpty()) {
                this.mode = 1
                return 1
            }
        }

        val iidIntent = Intent("com.google.iid.TOKEN_REQUEST")
        iidIntent.setPackage("com.google.android.gms")
        val iidReceivers = pm.queryBroadcastReceivers(iidIntent, 0)
        // A receiver for the token request action gives 2 on any platform version.
        if (iidReceivers != null && !iidReceivers.isEmpty()) {
            this.mode = 2
            return 2
        }

        Log.w("Metadata", "Failed to resolve IID implementation package, falling back")
        // Without either match the result is 2 from O on and 1 before.
        val resolvedMode = if (PlatformVersion.isAtLeastO()) 2 else 1
        this.mode = resolvedMode
        return resolvedMode
    }

    override fun getValueFromNanos(
        delayMillis: Long,
        startValue: AnimVector,
        endValue: AnimVector,
        startVelocity: AnimVector
    ): AnimVector {
        return (target as VectorizedFloatAnimationSpec<AnimVector>).getValueFromNanos(delayMillis, startValue, endValue, startVelocity)
    }

    /**
     * The wrapped spec's velocity at the total returned by getDurationNanos, which is duration plus
     * delay.
     */
    override fun getEndVelocity(startValue: AnimVector, endValue: AnimVector, velocity: AnimVector): AnimVector {
        val delayNanos = getDurationNanos(startValue, endValue, velocity)
        return (target as VectorizedFloatAnimationSpec<AnimVector>).getVelocityFromNanos(delayNanos, startValue, endValue, velocity)
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsData
    ): WindowInsetsData {
        val statusBarSize = insets.getInsets(7).top

        val view = target as View
        val height = version
        // A negative version keeps the current height and only the padding changes; assigning
        // layoutParams back makes the view lay out again. Example: version 56, mode 8 and a top
        // inset of 24 give height 80 and top padding 32.
        if (height >= 0) {
            view.layoutParams.height = height + statusBarSize
            view.layoutParams = view.layoutParams
        }
        view.setPadding(
            view.paddingLeft,
            mode + statusBarSize,
            view.paddingRight,
            view.paddingBottom
        )
        return insets
    }

    override fun getVelocityFromNanos(playTime: Long, startValue: AnimVector, endValue: AnimVector, startVelocity: AnimVector): AnimVector {
        return (target as VectorizedFloatAnimationSpec<AnimVector>).getVelocityFromNanos(playTime, startValue, endValue, startVelocity)
    }

    constructor(context: Context, xmlParser: XmlResourceParser) : this(ArrayList<Any?>()) {
        // mode stays -1 if no attribute at index 1 is read, and version stays 0 if none at index 0
        // is read.
        mode = -1

        val attrs = Xml.asAttributeSet(xmlParser)
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.State)
        val N = a.indexCount

        for (i in 0 until N) {
            val attr = a.getIndex(i)
            if (attr == 0) {
                version = a.getResourceId(attr, version)
            } else if (attr == 1) {
                mode = a.getResourceId(attr, mode)
                val id_type_name = context.resources.getResourceTypeName(mode)
                val id_entry = context.resources.getResourceName(mode)
                val layout_key = "layout"
                // Only a resource of type layout is inflated, and its root must be a
                // ConstraintLayout or the cast throws.
                if (layout_key == id_type_name) {
                    val layout_file = LayoutInflater.from(context).inflate(mode, null) as ConstraintLayout
                    ConstraintSet().clone(layout_file)
                }
            }
        }
        // Recycling returns the TypedArray, so it must follow the last read.
        a.recycle()
    }

    constructor() : this(arrayOfNulls<MetadataResolver>(256)) {
        version = 0
        mode = 0
    }

    constructor(version: Int, flags: Int) : this(null as Any?) {
        this.version = version

        // Only the low three bits count and 0 becomes 8, so mode is 1 to 8: flags 13 gives 5, and
        // flags 16 gives 8.
        val index = flags and 7

        mode = if (index == 0) {
            8
        } else {
            index
        }
    }

    constructor(version: Int, mode: Int, callback: () -> Any?) : this(callback) {
        this.version = version
        this.mode = mode
    }

    constructor(view: View, version: Int, mode: Int) : this(view as Any?) {
        this.version = version
        this.mode = mode
    }

    constructor(version: Int, mode: Int, easing: EasingCurve) :
        this(VectorizedFloatAnimationSpec<AnimVector>(FloatTweenSpec(version, mode, easing))) {
        this.version = version
        this.mode = mode
    }
}
