/*
 * Bundles static helpers with a few small callback implementations. The helpers read a bounded
 * number from a system property, write and read little-endian integers, compress and decompress
 * with zlib, build lists, and do geometry: the bounding box of a rotated rectangle, a ray from a
 * screen point, and page-indicator item offsets. The instance methods resolve host names, parse a
 * two-number scale from a tile reader, and turn a completion event into a result or an
 * IOException. Several helpers are layered: writeShort calls writeLong, readShortLE goes through
 * readLongLE to readFully, and getIndicatorSize uses getItemOffset. pointToRay writes into the
 * shared static matrixBuffer, so it insists on running on the main thread.
 */
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.opengl.Matrix;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.internal.ads.a90;
import com.google.android.gms.internal.ads.b90;
import com.google.android.gms.internal.ads.bn2;
import com.google.android.gms.internal.ads.f8_2;
import com.google.android.gms.internal.ads.fx0;
import com.google.android.gms.internal.ads.h8_2;
import com.google.android.gms.internal.ads.k01;
import com.google.android.gms.internal.ads.l8_2;
import com.google.android.gms.internal.ads.lr;
import com.google.android.gms.internal.ads.mk0;
import com.google.android.gms.internal.ads.o4_2;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.qi1;
import com.google.android.gms.internal.ads.qq1;
import com.google.android.gms.internal.ads.rq1;
import com.google.android.gms.internal.ads.sv;
import com.google.android.gms.internal.ads.te0;
import com.google.android.gms.internal.ads.xj0;
import com.google.android.gms.internal.measurement.u9_2;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import animation.AnimationType;
import async.Resumable;
import asyncbase.InterceptableResumable;
import asyncbase.ResumableBlock;
import attrs.AttrResolver;
import bindings.ViewBindings;
import checks.Guards;
import collections.ArrayCollection;
import collections.EmptyItems;
import colors.ColorBlend;
import dispatch.slots.SystemProps;
import functions.TwoArgFunction;
import indicator.IndicatorConfig;
import indicator.Orientation;
import jobs.JobHandle;
import measurement.AppPackage;
import measurement.TileListener;
import measurement.TileRegistry;
import network.HostResolver;
import parsers.TileSourceProvider;
import parsing.TileInputSource;
import parsing.TileParseException;
import picking.Ray;
import picking.RenderState;
import runtime.Intrinsics;
import strings.ErrorLogger;
import sync.Marker;
import tasks.CompletionEvent;
import tasks.CompletionHandler;
import values.Scale;
import vectors.Vec3;

/**
 * Internal helper methods for reading/writing various data structures.
 */
public class t_2 implements qi1, HostResolver, TileListener, CompletionHandler, TileSourceProvider {
    public static final int[] actionAttrs = {
            android.R.attr.name,
            R.attr.action,
            R.attr.data,
            R.attr.dataPattern,
            R.attr.targetPackage
    };
    public static final int[] navGraphAttrs = {
            R.attr.navGraph
    };
    public static final int[] graphAttrs = {
            R.attr.graph
    };
    public static final Marker conditionFalse = new Marker(5, "CONDITION_FALSE");
    public static final sv sharedLock = new sv(1);
    public static final xj0 sharedCache = new xj0();
    public static final te0 sharedQueue = new te0(2);
    public static final k01 sharedBuffer = new k01();
    public static final fx0 sharedPool = new fx0(3);
    public static final t_2 defaultInstance = new t_2();
    /**
     * Shared scratch matrix that pointToRay overwrites with the inverted view matrix, so calls
     * must not overlap on different threads.
     */
    public static final float[] matrixBuffer = new float[16];
    public static final float[] vectorBuffer = new float[4];
    public static final t_2 firstInstance = new t_2();
    public static final t_2 secondInstance = new t_2();
    public static final int[] pageIndicatorAttrs = new int[]{R.attr.piv_animationDuration, R.attr.piv_animationType, R.attr.piv_autoVisibility, R.attr.piv_count, R.attr.piv_dynamicCount, R.attr.piv_interactiveAnimation, R.attr.piv_orientation, R.attr.piv_padding, R.attr.piv_radius, R.attr.piv_rtl_mode, R.attr.piv_scaleFactor, R.attr.piv_select, R.attr.piv_selectedColor, R.attr.piv_strokeWidth, R.attr.piv_unselectedColor, R.attr.piv_viewPager};
    public static final int[] sliderAttrs = new int[]{R.attr.sliderAnimationDuration, R.attr.sliderAutoCycleDirection, R.attr.sliderAutoCycleEnabled, R.attr.sliderIndicatorAnimationDuration, R.attr.sliderIndicatorEnabled, R.attr.sliderIndicatorGravity, R.attr.sliderIndicatorMargin, R.attr.sliderIndicatorMarginBottom, R.attr.sliderIndicatorMarginLeft, R.attr.sliderIndicatorMarginRight, R.attr.sliderIndicatorMarginTop, R.attr.sliderIndicatorOrientation, R.attr.sliderIndicatorPadding, R.attr.sliderIndicatorRadius, R.attr.sliderIndicatorRtlMode, R.attr.sliderIndicatorSelectedColor, R.attr.sliderIndicatorUnselectedColor, R.attr.sliderScrollTimeInSec, R.attr.sliderStartAutoCycle};
    public static final t_2 thirdInstance = new t_2();
    public static final int[] nameIdTagAttrs = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] nameTagAttrs = {android.R.attr.name, android.R.attr.tag};
    public static boolean enabled;

    /**
     * Returns defaultValue when the property is missing or unreadable. A present value must be a
     * complete decimal long, with an optional sign, inside minValue..maxValue inclusive; anything
     * else throws IllegalStateException.
     */
    public static final long getLongProperty(String propertyName, long defaultValue, long minValue, long maxValue) {
        // touches SystemProps before the property is read
        int ready = SystemProps.ready;
        String property = null;
        // A SecurityException leaves property null, so a blocked read is handled like an absent
        // property and returns defaultValue.
        try {
            property = System.getProperty(propertyName);
        } catch (SecurityException unused) {
        }
        if (property == null) {
            return defaultValue;
        }
        Long parsed = null;
        androidx.navigation.fragment.c_2.h(10);
        int length = property.length();
        parse:
        if (length != 0) {
            char firstChar = property.charAt(0);
            long limit = -9223372036854775807L;
            int start;
            boolean negative;
            // This branch handles a leading sign: a lone character here, or any character other
            // than '-' or '+', is rejected. A '-' widens the limit to Long.MIN_VALUE.
            if (Intrinsics.i(firstChar, 48) < 0) {
                if (length == 1) {
                    break parse;
                }
                if (firstChar == '-') {
                    limit = Long.MIN_VALUE;
                    start = 1;
                    negative = true;
                } else if (firstChar == '+') {
                    start = 1;
                    negative = false;
                } else {
                    break parse;
                }
            } else {
                start = 0;
                negative = false;
            }
            // Digits are subtracted, so result runs negative: "42" gives 0*10-4 = -4, then -40-2 =
            // -42, and negation yields 42. This lets Long.MIN_VALUE be parsed, since its magnitude
            // has no positive long.
            long result = 0;
            // Sentinel threshold: the first time result drops below it, it is replaced by limit /
            // 10. A second drop below the real bound means another multiply by 10 would overflow.
            long limitBeforeMultiply = -256204778801521550L;
            for (int index = start; index < length; index++) {
                int digit = Character.digit((int) property.charAt(index), 10);
                if (digit < 0) {
                    break parse;
                }
                if (result < limitBeforeMultiply) {
                    if (limitBeforeMultiply != -256204778801521550L) {
                        break parse;
                    }
                    limitBeforeMultiply = limit / 10;
                    if (result < limitBeforeMultiply) {
                        break parse;
                    }
                }
                long multiplied = result * 10;
                long digitValue = digit;
                // Checks that multiplied - digit stays at or above limit before subtracting, so
                // overflow is caught instead of wrapping.
                if (multiplied < limit + digitValue) {
                    break parse;
                }
                result = multiplied - digitValue;
            }
            // the value is accumulated as a negative number
            parsed = negative ? result : -result;
        }
        if (parsed == null) {
            throw new IllegalStateException("System property '" + propertyName + "' has unrecognized value '" + property + '\'');
        }
        long value = parsed.longValue();
        // Both bounds are inclusive; a value equal to minValue or maxValue is returned.
        if (minValue > value || value > maxValue) {
            throw new IllegalStateException("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + '\'');
        }
        return value;
    }

    /**
     * Bit 4 of mask overrides minValue with 1, and bit 8 overrides maxValue with
     * Integer.MAX_VALUE. Both bounds are ints, so the range check keeps the result within int
     * range before the cast.
     */
    public static int getIntProperty(String propertyName, int defaultValue, int minValue, int maxValue, int mask) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        return (int) getLongProperty(propertyName, defaultValue, minValue, maxValue);
    }

    /**
     * Writes the low size bytes of value least significant first: 0x1234 with size 2 writes 0x34
     * then 0x12. Higher bytes are dropped.
     */
    public static void writeLong(ByteArrayOutputStream stream, long value, int size) throws IOException {
        byte[] bytes = new byte[size];
        for (int index = 0; index < size; index++) {
            bytes[index] = (byte) ((value >> (index * 8)) & 255);
        }
        stream.write(bytes);
    }

    public static void writeShort(ByteArrayOutputStream stream, int value) throws IOException {
        writeLong(stream, value, 2);
    }

    public static a90 selectPolicy() {
        // The flag checked first wins: when both are set, the c policy is returned and the second
        // flag is never read.
        if (((Boolean) zzba.zzc().a(op.d5)).booleanValue()) {
            return b90.c;
        }
        if (((Boolean) zzba.zzc().a(op.c5)).booleanValue()) {
            return b90.a;
        }
        return b90.e;
    }

    public static String resolvePath(File file, String str) {
        int marker = qq1.a;
        return new File(file, str).getPath();
    }

    /**
     * Emits one entry per time index that has cues, lasting until the next index's time. Times 0,
     * 500 and 1000 with cues at index 0 give an entry at 0 lasting 500.
     */
    public static void emitTimedCues(h8_2 cues, l8_2 output) {
        for (int index = 0; index < cues.zza(); index++) {
            long time = cues.zzb(index);
            List list = cues.a(time);
            if (!list.isEmpty()) {
                int nextIndex = index + 1;
                // Cues on the last index have no following time to end them, so they are rejected
                // with an IllegalStateException.
                if (index == cues.zza() - 1) {
                    throw new IllegalStateException();
                }
                long duration = cues.zzb(nextIndex) - cues.zzb(index);
                // Zero or negative gaps, from equal or descending times, produce no entry.
                if (duration > 0) {
                    output.zza(new f8_2(list, time, duration));
                }
            }
        }
    }

    public static void logIfEnabled(String message) {
        if (((Boolean) lr.a.d()).booleanValue()) {
            zzm.zze(message);
        }
    }

    /**
     * Reads a table whose byte length follows one skipped byte. count is that length divided by
     * 18, so a 36-byte table has room for 2 entries. Each entry takes two A() values followed by
     * two skipped bytes.
     */
    public static mk0 readSeekTable(rq1 reader) {
        long[] positionsResult;
        long[] offsetsResult;
        reader.j(1);
        int tableLength = reader.v();
        long tableEnd = reader.b + tableLength;
        int count = tableLength / 18;
        long[] positions = new long[count];
        long[] offsets = new long[count];
        int index = 0;
        while (true) {
            if (index >= count) {
                positionsResult = positions;
                offsetsResult = offsets;
                break;
            }
            long position = reader.A();
            // A value of -1 ends the table early, and both arrays are trimmed to the entries
            // actually read.
            if (position == -1) {
                positionsResult = Arrays.copyOf(positions, index);
                offsetsResult = Arrays.copyOf(offsets, index);
                break;
            }
            positions[index] = position;
            offsets[index] = reader.A();
            reader.j(2);
            index++;
        }
        // Skips from the current b to tableEnd, computed before the loop, so this call also covers
        // an early stop or a table length that is not a multiple of 18.
        reader.j((int) (tableEnd - reader.b));
        return new mk0(4, positionsResult, offsetsResult);
    }

    /**
     * Looks oldValue up in the parallel arrays and returns the value at the first matching index.
     * null matches null, entries past the shorter array are ignored, and no match returns null.
     */
    public static String mapValue(String oldValue, String[] oldValues, String[] newValues) {
        int length = Math.min(oldValues.length, newValues.length);
        for (int index = 0; index < length; index++) {
            String str = oldValues[index];
            if ((oldValue == null && str == null) || (oldValue != null && oldValue.equals(str))) {
                return newValues[index];
            }
        }
        return null;
    }

    public static String getGoogleAppId(Context context, String str) {
        String appId;
        Guards.notNull(context);
        Resources resources = context.getResources();
        // An empty or null str falls back to the context's own package name when looking up the
        // "google_app_id" string resource.
        int identifier = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(str) ? AppPackage.nameOf(context) : str);
        // getIdentifier returns 0 for an unknown resource, which is reported as null rather than
        // an exception.
        if (identifier == 0) {
            return null;
        }
        try {
            appId = resources.getString(identifier);
        } catch (Resources.NotFoundException unused) {
            appId = null;
        }
        return appId;
    }

    public static JobHandle createEmptyInstance() {
        return new JobHandle(null);
    }

    /**
     * Compares the main looper with the calling thread's looper. Off the main thread, including a
     * thread without a looper, it throws a RuntimeException with the given message.
     */
    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException(message);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static final void requirePositive(int parallelism) {
        // Zero and negative levels are rejected.
        if (parallelism < 1) {
            throw new IllegalArgumentException(ErrorLogger.concat("Expected positive parallelism level, but got ", parallelism).toString());
        }
    }

    public static byte[] deflate(byte[] input) throws IOException {
        // Level 1 is Deflater.BEST_SPEED. Closing a DeflaterOutputStream built on a supplied
        // Deflater does not end that deflater, so the finally block releases it.
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflaterOutputStream.write(input);
        } finally {
            deflater.end();
        }
        // The stream is read only after the try block has closed it, which flushes the final
        // compressed bytes.
        return byteArrayOutputStream.toByteArray();
    }

    public static final Resumable startCoroutine(Object receiver, Resumable completion, TwoArgFunction block) {
        Intrinsics.g("completion", completion);
        // block must be a ResumableBlock, otherwise the cast throws ClassCastException.
        return ((ResumableBlock) block).create(receiver, completion);
    }

    /**
     * Rotates src about (pivotX, pivotY) and writes the axis-aligned box around the four rotated
     * corners into dst. Each corner is taken as an offset from the pivot and rotated.
     */
    public static final void rotateRect(Rect src, int pivotX, int pivotY, float degrees, Rect dst) {
        Rect rect;
        if (dst == null) {
            rect = new Rect();
        } else {
            rect = dst;
        }
        // Degrees are converted to radians. At 0 degrees sin is 0 and cos is 1, so left2 = pivotX
        // - (pivotX - src.left) = src.left, and the box equals src.
        double radians = degrees * 0.017453292519943295;
        double sin = Math.sin(radians);
        double cos = Math.cos(radians);
        double left = pivotX - src.left;
        double top = pivotY - src.top;
        double left2 = pivotX - (left * cos) + (sin * top);
        double left3 = (pivotY - (left * sin)) - (top * cos);
        double right = pivotX - src.right;
        double right2 = pivotX - (right * cos) + (top * sin);
        double right3 = (pivotY - (right * sin)) - (top * cos);
        double bottom = pivotY - src.bottom;
        double left4 = pivotX - (left * cos) + (sin * bottom);
        double left5 = (pivotY - (left * sin)) - (bottom * cos);
        double right4 = pivotX - (right * cos) + (sin * bottom);
        // Left and top are floored and right and bottom ceiled, so the integer box still covers
        // corners that fall between pixels.
        rect.left = ViewBindings.roundToInt(Math.floor(Math.min(Math.min(left2, right2), Math.min(left4, right4))));
        rect.top = ViewBindings.roundToInt(Math.floor(Math.min(Math.min(left3, right3), Math.min(left5, (pivotY - (right * sin)) - (bottom * cos)))));
        rect.right = ViewBindings.roundToInt(Math.ceil(Math.max(Math.max(left2, right2), Math.max(left4, right4))));
        rect.bottom = ViewBindings.roundToInt(Math.ceil(Math.max(Math.max(left3, right3), Math.max(left5, (pivotY - (right * sin)) - (bottom * cos)))));
    }

    public static int formatForView(View view, int format) {
        return AttrResolver.resolve(format, view.getContext(), view.getClass().getCanonicalName());
    }

    /**
     * A null config gives 0. For a horizontal orientation the result is the item's offset from
     * getItemOffset plus paddingLeft; otherwise it is that offset plus paddingTop.
     */
    public static int getIndicatorSize(IndicatorConfig config, int position) {
        if (config == null) {
            return 0;
        }
        Orientation orientation = config.getOrientation();
        Orientation horizontal = Orientation.HORIZONTAL;
        AnimationType drop = AnimationType.DROP;
        if (orientation == horizontal) {
            int x;
            if (config.getOrientation() == horizontal) {
                x = getItemOffset(config, position);
            } else {
                x = config.radius;
                if (config.getAnimationType() == drop) {
                    x *= 3;
                }
            }
            return x + config.paddingLeft;
        }
        int y;
        if (config.getOrientation() == horizontal) {
            y = config.radius;
            if (config.getAnimationType() == drop) {
                y *= 3;
            }
        } else {
            y = getItemOffset(config, position);
        }
        return y + config.paddingTop;
    }

    /**
     * Walks the items, adding each one's width of two radii, its stroke and the padding. With
     * radius 10, stroke 4 and padding 6, item 0 sits at 12 and item 1 at 42.
     */
    public static int getItemOffset(IndicatorConfig config, int position) {
        int count = config.count;
        int radius = config.radius;
        int stroke = config.stroke;
        int padding = config.padding;
        int offset = 0;
        for (int index = 0; index < count; index++) {
            // Integer division: a stroke of 5 counts as 2 on each side.
            int halfStroke = stroke / 2;
            int itemOffset = radius + halfStroke + offset;
            if (position == index) {
                return itemOffset;
            }
            offset = radius + padding + halfStroke + itemOffset;
        }
        // A position outside 0..count-1 returns the accumulated end offset, plus two radii for
        // DROP animation.
        return config.getAnimationType() == AnimationType.DROP ? offset + (radius * 2) : offset;
    }

    public static final int lastIndex(List list) {
        Intrinsics.g("<this>", list);
        // An empty list returns -1.
        return list.size() - 1;
    }

    /**
     * Find the title view from toolbar.
     */
    public static TextView findTitleView(Toolbar toolbar, CharSequence title) {
        // Scans only the toolbar's direct children and returns the first TextView whose text
        // equals title. TextUtils.equals treats two nulls as equal.
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            View childAt = toolbar.getChildAt(index);
            if ((childAt instanceof TextView) && TextUtils.equals(((TextView) childAt).getText(), title)) {
                return (TextView) childAt;
            }
        }
        return null;
    }

    public static final Resumable intercepted(Resumable continuation) {
        InterceptableResumable interceptable;
        Intrinsics.g("<this>", continuation);
        if (continuation instanceof InterceptableResumable) {
            interceptable = (InterceptableResumable) continuation;
        } else {
            interceptable = null;
        }
        if (interceptable != null) {
            Resumable result = interceptable.intercepted();
            // Falls back to the original continuation when it is not interceptable or
            // intercepted() returns null, so the result is never null.
            return result == null ? continuation : result;
        }
        return continuation;
    }

    /**
     * A null uri returns false. The check needs both the "content" scheme and the "media"
     * authority.
     */
    public static boolean isMediaContentUri(Uri uri) {
        return uri != null
                && "content".equals(uri.getScheme())
                && "media".equals(uri.getAuthority());
    }

    /**
     * Scales dstArgb's own alpha by alpha, then composites the result with srcArgb. With alpha 0.5
     * and an opaque dst, the alpha becomes Math.round(127.5) = 128.
     */
    public static int blendColor(float alpha, int srcArgb, int dstArgb) {
        return ColorBlend.composite(
                ColorBlend.withAlpha(
                        dstArgb,
                        Math.round(alpha * Color.alpha(dstArgb))
                ),
                srcArgb
        );
    }

    public static final List singletonList2(Object element) {
        // Collections.singletonList is immutable, so adding to or removing from the result throws.
        List singletonList = Collections.singletonList(element);
        Intrinsics.f("singletonList(element)", singletonList);
        return singletonList;
    }

    public static final List listOf(Object... elements) {
        Intrinsics.g("elements", elements);
        List list;
        if (elements.length > 0) {
            // Arrays.asList is fixed-size and backed by elements, so later writes to the array
            // show through the list.
            list = Arrays.asList(elements);
            Intrinsics.f("asList(this)", list);
        } else {
            // No elements yields the shared EmptyItems instance rather than a new list.
            list = EmptyItems.instance;
        }
        return list;
    }

    /**
     * Sizes 0 and 1 become the shared empty list or an immutable singleton. Larger lists are
     * returned as the same ArrayList, so later changes to the argument show through.
     */
    public static final List toList(ArrayList arrayList) {
        List result;
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                result = arrayList;
            } else {
                result = singletonList2(arrayList.get(0));
            }
        } else {
            result = EmptyItems.instance;
        }
        return result;
    }

    /**
     * Turns screen point (x, y) into a world-space ray from the camera. It returns null when the
     * view matrix cannot be inverted or is the shared buffer itself.
     */
    public static Ray pointToRay(float x, float y, RenderState render) {
        checkMainThread("point2Ray must called in main Thread");
        float[] viewInvert = matrixBuffer;
        float[] matrix = render.viewMatrix;
        // Matrix.invertM writes the inverse into matrixBuffer and returns false for a singular
        // matrix.
        if (matrix != viewInvert ? Matrix.invertM(viewInvert, 0, matrix, 0) : false) {
            Vec3 point = new Vec3(1);
            float[] pointValues = (float[]) point.values;
            // Maps x from 0..width to -1..1, negates it and divides by projection[0]. At x =
            // width/2 the value is 0, the screen centre.
            float pointX = (-((x * 2.0f) / render.width - 1.0f)) / render.projectionMatrix[0];
            pointValues[0] = pointX;
            float[] projection = render.projectionMatrix;
            // y is mapped from 0..height to -1..1 without negation and divided by projection[5].
            float pointY = (((y * 2.0f) / render.height) - 1.0f) / projection[5];
            pointValues[1] = pointY;
            pointValues[2] = 1.0f;
            Vec3 direction = new Vec3(1);
            Vec3 origin = new Vec3(1);
            float[] directionValues = (float[]) direction.values;
            // Multiplies the point by the inverse matrix's upper 3x3, read in the column-major
            // order android.opengl.Matrix uses, which rotates the view-space direction into world
            // space.
            float partialX = (pointX * viewInvert[0]) + (pointY * viewInvert[4]);
            directionValues[0] = (viewInvert[8] * pointValues[2]) + partialX;
            directionValues[1] = (pointValues[1] * viewInvert[5]) + (pointValues[0] * viewInvert[1]) + (pointValues[2] * viewInvert[9]);
            directionValues[2] = (viewInvert[6] * pointValues[1]) + (pointValues[0] * viewInvert[2]) + (pointValues[2] * viewInvert[10]);
            float[] originValues = (float[]) origin.values;
            // Elements 12 to 14 are the inverse's translation column, the camera position, which
            // becomes the ray origin.
            originValues[0] = viewInvert[12];
            originValues[1] = viewInvert[13];
            originValues[2] = viewInvert[14];
            return new Ray(origin, direction);
        }
        return null;
    }

    /**
     * read may return fewer bytes than requested, so the loop repeats until size bytes arrive. End
     * of stream first throws IllegalStateException, and a size of 0 returns an empty array.
     */
    public static byte[] readFully(InputStream is, int size) throws IOException {
        byte[] buffer = new byte[size];
        int offset = 0;
        while (offset < size) {
            int bytesRead = is.read(buffer, offset, size - offset);
            if (bytesRead < 0) {
                throw new IllegalStateException(ErrorLogger.concat("Not enough bytes to read: ", size));
            }
            offset += bytesRead;
        }
        return buffer;
    }

    /**
     * Inflates exactly totalCompressedBytes from the stream into a buffer of
     * totalUncompressedBytes. It throws IllegalStateException when the data is malformed, the
     * stream ends early, the byte count differs or the inflater has not finished.
     */
    public static byte[] inflate(FileInputStream compressedInputStream, int totalCompressedBytes, int totalUncompressedBytes) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] inflated = new byte[totalUncompressedBytes];
            byte[] tmp = new byte[2048];

            int totalBytesInflated = 0;
            int totalBytesRead = 0;
            // Stops when the inflater finishes, needs a preset dictionary, or the expected
            // compressed count has been read.
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < totalCompressedBytes) {
                // Reads in 2048-byte chunks, so a stream with more bytes than totalCompressedBytes
                // can push totalBytesRead past the target and fail the check below.
                int bytesRead = compressedInputStream.read(tmp);
                if (bytesRead < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + totalCompressedBytes + " bytes");
                }
                inflater.setInput(tmp, 0, bytesRead);
                try {
                    totalBytesInflated = totalBytesInflated + inflater.inflate(
                            inflated, totalBytesInflated, totalUncompressedBytes - totalBytesInflated);
                    totalBytesRead += bytesRead;
                } catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }
            if (totalBytesRead != totalCompressedBytes) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. " + "expected=" + totalCompressedBytes + " actual=" + totalBytesRead);
            }
            if (inflater.finished()) {
                return inflated;
            } else {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            // end() frees the inflater's native memory on every path, including the exception
            // paths.
            inflater.end();
        }
    }

    /**
     * Combines size bytes, least significant first: bytes 0x34 and 0x12 give 0x1234. Bytes are
     * masked to 0..255 so none is sign-extended.
     */
    public static long readLongLE(InputStream is, int size) throws IOException {
        byte[] readFully = readFully(is, size);
        long result = 0;
        for (int index = 0; index < size; index++) {
            result += ((long) (readFully[index] & 255)) << (index * 8);
        }
        return result;
    }

    public static int readShortLE(InputStream is) throws IOException {
        // Always in 0..65535, since the two bytes are read unsigned.
        return (int) readLongLE(is, 2);
    }

    /**
     * Returns all addresses for hostname: none gives the shared empty list, one gives a singleton,
     * and more give a new ArrayList.
     */
    @Override
    public List lookup(String hostname) {
        Intrinsics.g("hostname", hostname);
        try {
            InetAddress[] allByName = InetAddress.getAllByName(hostname);
            Intrinsics.f("InetAddress.getAllByName(hostname)", allByName);
            int length = allByName.length;
            return length != 0 ? length != 1 ? new ArrayList(new ArrayCollection(allByName, false)) : singletonList2(allByName[0]) : EmptyItems.instance;
        } catch (UnknownHostException exception) {
            // The checked UnknownHostException is thrown on through rethrowUnchecked, although
            // lookup declares no exceptions.
            throw rethrowUnchecked(exception);
        } catch (NullPointerException exception) {
            // A NullPointerException from the system resolver is reported as an
            // UnknownHostException, with the original as its cause.
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
            unknownHostException.initCause(exception);
            throw rethrowUnchecked(unknownHostException);
        }
    }

    @Override
    public void b(Object obj, o4_2 listener) {
        bn2 value = (bn2) obj;
    }

    @Override
    public Object parse(TileInputSource normalizingJsonReader, float scale) throws TileParseException {
        boolean isArray = normalizingJsonReader.peek() == 1;
        if (isArray) {
            normalizingJsonReader.beginArray();
        }
        float size = (float) normalizingJsonReader.nextDouble();
        float size2 = (float) normalizingJsonReader.nextDouble();
        while (normalizingJsonReader.hasNext()) {
            normalizingJsonReader.skipValue();
        }
        if (isArray) {
            normalizingJsonReader.endArray();
        }
        return new Scale((size / 100.0f) * scale, (size2 / 100.0f) * scale);
    }

    @Override
    public Object then(CompletionEvent completionEvent) throws IOException {
        if (completionEvent.isSuccessful()) {
            return (Bundle) completionEvent.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String valueOf = String.valueOf(completionEvent.getException());
            StringBuilder sb = new StringBuilder(valueOf.length() + 23);
            sb.append("Error making request: ");
            sb.append(valueOf);
            Log.d("Rpc", sb.toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", completionEvent.getException());
    }

    @Override
    public Object get() {
        List entries = TileRegistry.entries;
        return u9_2.x.zza().zzm();
    }
}
