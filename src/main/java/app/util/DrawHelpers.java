/*
 * Static helpers for three jobs: filling in drawing-call defaults from bitmasks, building small
 * strings, maps and paths, and reading or merging option bundles. Most draw helpers take a
 * trailing int mask whose set bits swap chosen arguments for fixed defaults before delegating one
 * call to a draw scope. mergeConfigs copies its second bundle into a mutable config and then walks
 * the first bundle's keys through mergeOption, so values from the first bundle win. The path
 * helpers reuse the bounds and radii buffers cached on the path object instead of allocating new
 * ones per call.
 */
package app.util;

import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.camera2.CaptureResult;
import android.util.Log;

import androidx.camera.core.impl.Config;
import androidx.compose.ui.graphics.Path.Direction;
import androidx.recyclerview.widget.RecyclerView;

import app.timer.BuilderSource;
import app.timer.ConfigBuilder;
import app.ui.reports.Checks;
import app.ui.reports.OffsetPacker;

import callback.Listener;

import com.google.android.gms.internal.measurement.H1_2;

import config.CameraConfigKeys;
import config.ConfigProvider;
import config.ConfigReader;
import config.MergedConfig;
import config.MutableConfig;
import config.Option;
import config.OptionDefaults;
import config.OptionsBundle;

import drawscope.CanvasDrawScope;
import drawscope.DrawOptions;
import drawscope.DrawTransform;
import drawscope.Fill;
import drawscope.StrokeStyle;

import functions.ComposableBlock;
import functions.Function1;

import geometry.CornerRadius;
import geometry.PackedOffset;
import geometry.PackedSize;
import geometry.RectFloats;
import geometry.RoundRectFloats;

import graphics.BitmapPainter;
import graphics.Canvas2;
import graphics.ColorFilter;
import graphics.ImageBitmap;
import graphics.LayoutOwner;
import graphics.PathSource;
import graphics.Region;

import intrinsics.Intrinsics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import modifier.EmptyModifier;
import modifier.Modifier;
import modifier.ReadScope;

import node.DrawScope;

import registry.ValueHolder;

import resolution.FirstValue;
import resolution.OptionPair;
import resolution.SecondValue;

import target.ConfigKeys;

import timing.TimeSource;

public abstract class DrawHelpers {
    /**
     * Draws the painter at offset 0 with a Fill style, full alpha and the given color filter,
     * building the options from the scope's own draw context.
     */
    public static void drawPainter(DrawScope drawScope, BitmapPainter painter, ColorFilter colorFilter) {
        Fill style = Fill.INSTANCE;
        DrawTransform drawTransform = drawScope.drawContext;
        drawTransform.canvas.drawer.drawPainter(painter, 0L, drawTransform.createOptions(null, style, 1.0f, colorFilter, 3, 1));
    }

    // The last int is a mask: each set bit replaces one argument with its default value.
    public static void drawImageWithDefaults(CanvasDrawScope canvasDrawScope, PathSource pathTo, ImageBitmap image, float paintAlpha, StrokeStyle paintStyle, int paintBlendMode) {
        // Example: a mask of 12 sets bits 4 and 8, so alpha becomes 1.0 and the style becomes
        // Fill; bit 32 is clear, so the last argument is 0 rather than 3.
        float f = (paintBlendMode & 4) != 0 ? 1.0f : paintAlpha;
        paintStyle = (paintBlendMode & 8) != 0 ? Fill.INSTANCE : paintStyle;
        canvasDrawScope.drawImage(pathTo, image, f, paintStyle, null, (paintBlendMode & 32) != 0 ? 3 : 0);
    }

    public static void drawShapeWithDefaults(DrawScope drawScope, ImageBitmap brush, long dstOffset, long dstSize, float alpha, DrawOptions options, int blendMode) {
        // The offset is resolved first because bit 4 derives the size from it. With bit 2 set, the
        // offset is 0 and the size becomes the whole scope size.
        long dstOffset2 = (blendMode & 2) != 0 ? 0L : dstOffset;
        // The size that remains past the chosen offset, so the image reaches the scope's far edge.
        dstSize = (blendMode & 4) == 0 ? dstSize : subtractOffsets(drawScope.size(), dstOffset2);
        alpha = (blendMode & 8) != 0 ? 1.0f : alpha;
        drawScope.drawImage(brush, dstOffset2, dstSize, alpha, (blendMode & 16) != 0 ? Fill.INSTANCE : options, null, 3);
    }

    public static void drawCircle(float radius, int blendMode, long color, long offset, CanvasDrawScope drawScope) {
        // Bit 4 replaces the size with the full scope size, since subtracting 0 leaves it
        // unchanged. Bit 8 forces the float to 1.0, and bit 64 picks 3 over 0 for the last
        // argument.
        drawScope.drawRect(color, 0L, (blendMode & 4) != 0 ? subtractOffsets(drawScope.size(), 0L) : offset, (blendMode & 8) != 0 ? 1.0f : radius, Fill.INSTANCE, null, (blendMode & 64) != 0 ? 3 : 0);
    }

    public static void drawPathWithDefaults(DrawScope pathTo, Region path, long dstOffset, long dstSize, long paintColor, DrawOptions paintStyle, int paintBlendMode) {
        // The offset is defaulted before the size because the bit-4 size is measured from it.
        // Alpha is always passed as 1.0, since no bit controls it here.
        long dstSize2 = (paintBlendMode & 2) != 0 ? 0L : dstOffset;
        dstSize = (paintBlendMode & 4) == 0 ? dstSize : subtractOffsets(pathTo.size(), dstSize2);
        paintStyle = (paintBlendMode & 32) != 0 ? Fill.INSTANCE : paintStyle;
        pathTo.drawRegion(path, dstSize2, dstSize, paintColor, 1.0f, paintStyle, null, 3);
    }

    public static void drawLine(CanvasDrawScope canvasDrawScope, long dstOffset, long path, long paintColor, long paintBlendMode, DrawOptions paintAlpha, int paintStyle) {
        // Only bit 2 is honoured: it zeroes the second position. The other draw arguments pass
        // through unchanged.
        path = (paintStyle & 2) != 0 ? 0L : path;
        canvasDrawScope.drawLine(dstOffset, path, paintColor, paintBlendMode, paintAlpha, 1.0f, null, 3);
    }

    /**
     * Java int arithmetic wraps on overflow. Example: f = 1.0f has bits 1065353216, and with h = 0
     * and m = 31 the product wraps to -1333788672.
     */
    public static int combineFloatHash(float f, int h, int m) {
        return (h + Float.floatToIntBits(f)) * m;
    }

    /**
     * The calls run in a fixed order (create, then prepare, then finish), and the builder is
     * returned only after finish.
     */
    public static ConfigBuilder obtainConfigured(BuilderSource builderSource) {
        ConfigBuilder builder = builderSource.create();
        builder.prepare();
        builder.finish();
        return builder;
    }

    public static ClassCastException classCastFromIterator(Iterator it) {
        // Advances the iterator by one element and reads its class. A null element makes getClass
        // throw NullPointerException. The exception is returned, not thrown, so the caller decides
        // whether to throw it.
        it.next().getClass();
        return new ClassCastException();
    }

    /**
     * Example: (2, 5, "(", ", ", ")") yields "(2, 5)".
     */
    public static String joinWithInts(int leftExclusive, int rightExclusive, String leftParen, String middle, String rightParen) {
        return new StringBuilder(leftParen)
                .append(leftExclusive)
                .append(middle)
                .append(rightExclusive)
                .append(rightParen)
                .toString();
    }

    /**
     * Appends into the caller's builder in place, so the builder keeps the added text after the
     * call.
     */
    public static String appendViewText(RecyclerView rv, StringBuilder sb) {
        sb.append(rv.C());
        return sb.toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * Builds a new builder, so the passed one is read but not changed.
     */
    public static String prependToBuilder(String prefix, StringBuilder sb) {
        return new StringBuilder(prefix).append((Object) sb).toString();
    }

    /**
     * Mutates the caller's builder and returns a snapshot of its full contents, not just the
     * appended part.
     */
    public static String appendFloatAndChar(StringBuilder sb, float value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * Same layout as joinWithInts, but returns the builder so callers can keep appending.
     */
    public static StringBuilder joinWithIntsAccumulate(int v1, int v2, String prefix, String mid, String suffix) {
        return new StringBuilder(prefix)
                .append(v1)
                .append(mid)
                .append(v2)
                .append(suffix);
    }

    /**
     * Returns a mutable HashMap, so callers may add further entries.
     */
    public static HashMap singletonMap(Class<?> key, ValueHolder value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Copies before wrapping, so later changes to the source do not show through the returned
     * view.
     */
    public static Map copyUnmodifiable(HashMap source) {
        return Collections.unmodifiableMap(new HashMap(source));
    }

    /**
     * Each of the five values goes to Checks.validate in argument order.
     */
    public static void validateAll(int cnt, int th, int vt, int ct, int v5) {
        Checks.validate(cnt);
        Checks.validate(th);
        Checks.validate(vt);
        Checks.validate(ct);
        Checks.validate(v5);
    }

    /**
     * a0 receives the key before b receives the mode and block; this order is kept.
     */
    public static void setupComposerGroup(int key, androidx.compose.runtime.d_2 composer, int swapMode, ComposableBlock block) {
        composer.a0(key);
        composer.b(swapMode, block);
    }

    public static void logDebug(String msg, int value, String tag) {
        // The message is msg followed directly by the decimal value, with no separator.
        Log.d(tag, new StringBuilder(msg).append(value).toString());
    }

    /**
     * With both bundles null, the shared empty result is returned without allocation. If only
     * config2 is null, merging starts from an empty config.
     */
    public static MergedConfig mergeConfigs(OptionsBundle config1, OptionsBundle config2) {
        if (config1 == null && config2 == null) {
            return MergedConfig.EMPTY;
        }
        MutableConfig merged = (config2 != null) ? MutableConfig.from(config2) : MutableConfig.empty();
        if (config1 != null) {
            // config1 is passed as the secondary bundle, so each of its keys overwrites the entry
            // copied from config2.
            for (Option opt : (Set<Option>) config1.keys()) {
                mergeOption(merged, config2, config1, opt);
            }
        }
        return MergedConfig.of(merged);
    }

    // For the priority option, non-null parts of the secondary value override those of the primary value.
    public static void mergeOption(MutableConfig target, OptionsBundle primary, OptionsBundle secondary, Option opt) {
        if (Objects.equals(opt, OptionDefaults.PRIORITY)) {
            OptionPair prioPair1 = (OptionPair) secondary.getOrDefault(opt, null);
            OptionPair prioPair2 = primary != null ? (OptionPair) primary.getOrDefault(opt, null) : null;
            Config.OptionPriority priority = secondary.priority(opt);
            OptionPair resolved;
            if (prioPair1 == null) {
                resolved = prioPair2;
            } else if (prioPair2 != null) {
                H1_2 builder = new H1_2(26, false);
                // Fields c and d start with the primary's parts and are then overwritten by any
                // non-null secondary parts.
                builder.c = prioPair2.first;
                builder.d = prioPair2.second;
                FirstValue fv1 = prioPair1.first;
                if (fv1 != null) builder.c = fv1;
                SecondValue fv2 = prioPair1.second;
                if (fv2 != null) builder.d = fv2;
                resolved = new OptionPair((FirstValue) builder.c, (SecondValue) builder.d, null);
            } else {
                resolved = prioPair1;
            }
            target.insert(opt, priority, resolved);
        } else {
            // Options other than the priority option are taken wholesale from the secondary
            // bundle, with its priority.
            target.insert(opt, secondary.priority(opt), secondary.get(opt));
        }
    }

    public static boolean readBooleanFlag(ReadScope scope, Function1 block) {
        // The block must return a Boolean; a null result makes the unboxing throw
        // NullPointerException.
        return ((Boolean) block.invoke(scope)).booleanValue();
    }

    public static boolean containsOption(ConfigProvider provider, Option option) {
        return provider.getBundle().contains(option);
    }

    public static void removeCallback(ConfigProvider provider, Listener cb) {
        provider.getBundle().removeListener(cb);
    }

    // An empty capture has no camera2 result.
    public static CaptureResult captureResult() {
        return null;
    }

    public static androidx.camera.core.impl.UseCaseConfigFactory.CaptureType getCaptureType(ConfigReader reader) {
        // A plain get with no default, so whatever the reader returns for an absent key is passed
        // through.
        return (androidx.camera.core.impl.UseCaseConfigFactory.CaptureType) reader.get(ConfigReader.CAPTURE_TYPE);
    }

    public static CaptureConfig getTargetConfig(ConfigReader reader) {
        // Falls back to CaptureConfig.EMPTY when the key is absent. The not-null check rejects a
        // null stored as the value.
        CaptureConfig config = (CaptureConfig) reader.getOrDefault(CameraConfigKeys.TARGET_CONFIG, CaptureConfig.EMPTY);
        Intrinsics.checkNotNull(config);
        return config;
    }

    public static Config.OptionPriority getOptionPriority(ConfigProvider provider, Option opt) {
        return provider.getBundle().priority(opt);
    }

    public static Set getOptionValues(ConfigProvider provider, Option opt) {
        return provider.getBundle().values(opt);
    }

    public static int getRequiredInt(ConfigReader reader) {
        // There is no default here: a null value makes the unboxing throw NullPointerException.
        // Use getIntWithDefault for a 0 fallback.
        return ((Integer) reader.get(ConfigReader.INT_KEY)).intValue();
    }

    public static int getIntWithDefault(ConfigReader reader) {
        return ((Integer) reader.getOrDefault(ConfigReader.INT_KEY, 0)).intValue();
    }

    public static String getStringOptional(ConfigReader reader) {
        return (String) reader.get(ConfigKeys.STRING_KEY);
    }

    public static String getStringWithDefault(ConfigReader reader, String defaultStr) {
        return (String) reader.getOrDefault(ConfigKeys.STRING_KEY, defaultStr);
    }

    public static boolean isAfterTimestamp(TimeSource ts, long ts2) {
        // True when the current time is at or before ts2. Example: now 100 and ts2 100 gives true,
        // and now 101 gives false.
        return ts.now() <= ts2;
    }

    public static boolean isFlagEnabled(ConfigReader reader) {
        // An absent key reads as false.
        return ((Boolean) reader.getOrDefault(ConfigReader.FLAG_KEY, Boolean.FALSE)).booleanValue();
    }

    public static boolean isSecondaryFlagEnabled(ConfigReader reader) {
        return ((Boolean) reader.getOrDefault(ConfigReader.SECONDARY_FLAG_KEY, Boolean.FALSE)).booleanValue();
    }

    public static Set getOptionKeys(ConfigProvider provider) {
        return provider.getBundle().keys();
    }

    public static Object getOptionValue(ConfigProvider provider, Option opt) {
        return provider.getBundle().get(opt);
    }

    /**
     * Only reads: returns the stored value, or def when the option is absent. Nothing is written.
     */
    public static Object setOptionValue(ConfigProvider provider, Option opt, Object def) {
        return provider.getBundle().getOrDefault(opt, def);
    }

    /**
     * Passes the option and priority to insertWithPriority and returns whatever that call returns.
     */
    public static Object setOptionWithPriority(ConfigProvider provider, Option opt, Config.OptionPriority priority) {
        return provider.getBundle().insertWithPriority(opt, priority);
    }

    public static Modifier chainModifier(Modifier next, Modifier other) {
        Modifier merged = other;
        // Returns next itself when other is the empty modifier, which avoids wrapping in a
        // combined node that adds nothing.
        return (merged == EmptyModifier.INSTANCE) ? next : new androidx.compose.ui.CombinedModifier(next, merged);
    }

    public static long subtractOffsets(long minuend, long subtrahend) {
        // Subtracts per axis: the minuend's x and y minus the subtrahend's width and height.
        // Example: x 100 and width 30 give 70.
        return OffsetPacker.pack(PackedOffset.x(minuend) - PackedSize.width(subtrahend), PackedOffset.y(minuend) - PackedSize.height(subtrahend));
    }

    public static void addRectPath(PathSource path, RectFloats rect) {
        Direction direction = Direction.CounterClockwise;
        LayoutOwner as = (LayoutOwner) path;
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;
        // NaN is rejected before the cached bounds are touched, so a failed call leaves the
        // previous bounds intact.
        if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
            throw new IllegalStateException("Invalid rectangle, make sure no value is NaN");
        }
        // The bounds buffer is created on first use and reused, so each call overwrites the
        // previous rectangle.
        if (as.bounds == null) {
            as.bounds = new RectF();
        }
        RectF rectF = as.bounds;
        Intrinsics.checkNotNull(rectF);
        rectF.set(left, top, right, bottom);
        RectF rectF2 = as.bounds;
        Intrinsics.checkNotNull(rectF2);
        Path.Direction pathDirection;
        // Ordinal 0 maps to CCW and 1 to CW. Any other ordinal throws
        // NoWhenBranchMatchedException.
        if (direction.ordinal() != 0) {
            if (direction.ordinal() != 1) {
                throw new NoWhenBranchMatchedException();
            }
            pathDirection = Path.Direction.CW;
        } else {
            pathDirection = Path.Direction.CCW;
        }
        as.path.addRect(rectF2, pathDirection);
    }

    public static void addRoundRectPath(PathSource path, RoundRectFloats roundRect) {
        Direction direction = Direction.CounterClockwise;
        LayoutOwner as = (LayoutOwner) path;
        if (as.bounds == null) {
            as.bounds = new RectF();
        }
        RectF rectF = as.bounds;
        Intrinsics.checkNotNull(rectF);
        float bottom = roundRect.bottom;
        float top = roundRect.top;
        rectF.set(roundRect.left, top, roundRect.right, bottom);
        // Eight floats hold an x and y radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left, which is the layout addRoundRect reads.
        if (as.radii == null) {
            as.radii = new float[8];
        }
        float[] fArr = as.radii;
        Intrinsics.checkNotNull(fArr);
        long tl = roundRect.topLeft;
        fArr[0] = CornerRadius.x(tl);
        fArr[1] = CornerRadius.y(tl);
        long tr = roundRect.topRight;
        fArr[2] = CornerRadius.x(tr);
        fArr[3] = CornerRadius.y(tr);
        long br = roundRect.bottomRight;
        fArr[4] = CornerRadius.x(br);
        fArr[5] = CornerRadius.y(br);
        long bl = roundRect.bottomLeft;
        fArr[6] = CornerRadius.x(bl);
        fArr[7] = CornerRadius.y(bl);
        RectF rectF2 = as.bounds;
        Intrinsics.checkNotNull(rectF2);
        float[] radii = as.radii;
        Intrinsics.checkNotNull(radii);
        int ordinal = direction.ordinal();
        Path.Direction pathDirection;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            pathDirection = Path.Direction.CW;
        } else {
            pathDirection = Path.Direction.CCW;
        }
        as.path.addRoundRect(rectF2, radii, pathDirection);
    }

    public static void fillPath(Canvas2 canvas2, PathSource path) {
        canvas2.fill(path, 1);
    }

    public static void drawRectWithAlpha(float alpha, int blendMode, long color, long offset, CanvasDrawScope drawScope) {
        // Bit 4 replaces the offset with the scope's center. Alpha is passed through, and the
        // float after the offset is fixed at 1.0.
        drawScope.drawRectFill(color, alpha, (blendMode & 4) != 0 ? drawScope.center() : offset, 1.0f, Fill.INSTANCE, null, 3);
    }

    public static void drawPathWithStyle(CanvasDrawScope canvas, BitmapPainter painter, long srcOffset, long srcSize, long dstOffset, float alpha, ColorFilter filter, int blendMode, int flags) {
        // Each bit defaults one argument. Bit 2 zeroes the source offset, bit 16 uses srcSize as
        // the destination value, bit 32 forces alpha to 1.0, and bit 512 sets the blend mode to 1.
        long srcO = (flags & 2) != 0 ? 0L : srcOffset;
        long srcSize1 = srcSize;
        long dstOffset1 = (flags & 16) != 0 ? srcSize : dstOffset;
        float alpha1 = (flags & 32) != 0 ? 1.0f : alpha;
        int blendMode2 = (flags & 512) != 0 ? 1 : blendMode;
        canvas.drawPainter(painter, srcO, srcSize1, 0L, dstOffset1, alpha1, Fill.INSTANCE, filter, 3, blendMode2);
    }
}
