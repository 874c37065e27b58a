/*
 * Collects static helpers and small interface implementations. The check methods throw
 * NullPointerException, IllegalStateException or IllegalArgumentException on null, and pass the
 * exception through sanitizeStackTrace so its trace starts at the caller rather than inside this
 * class. Other statics suspend a coroutine for a delay, read and write Bundle values and compare
 * ints. As an instance, it drops logged events, writes an animated drawable's source bytes to a
 * file, creates empty lists and reports a limit from FlagHolder.
 */
package app.media;

import analytics.EventLogger;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;

import flags.FlagHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;

import measurement.LimitSupplier;

import reflect.ConstructorRegistry;
import reflect.InstanceFactory;

import text.StringBuilders;

public class Preconditions implements
        ResourceEncoder,
        EventLogger,
        InstanceFactory,
        LimitSupplier {

    public static final Preconditions INSTANCE = new Preconditions();

    public Preconditions() {
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise
     * a.equals(b) decides.
     */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The message is the expression followed by " must not be null"; a null expression yields
     * "null must not be null".
     */
    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(concat(expression, " must not be null"));
            sanitizeStackTrace(exception, Preconditions.class.getName());
            throw exception;
        }
    }

    public static void requireNonNullValue(Object reference) {
        if (reference == null) {
            NullPointerException exception = new NullPointerException();
            sanitizeStackTrace(exception, Preconditions.class.getName());
            throw exception;
        }
    }

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            NullPointerException exception = new NullPointerException(concat(errorMessage, " must not be null"));
            sanitizeStackTrace(exception, Preconditions.class.getName());
            throw exception;
        }
    }

    /**
     * Throws NullPointerException, while checkArgumentNotNull below builds the same message but
     * throws IllegalArgumentException.
     */
    public static void checkParameterIsNotNull(Object value, String parameterName) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(buildNullMessage(parameterName));
            sanitizeStackTrace(exception, Preconditions.class.getName());
            throw exception;
        }
    }

    public static void checkArgumentNotNull(Object value, String parameterName) {
        if (value == null) {
            IllegalArgumentException exception = new IllegalArgumentException(buildNullMessage(parameterName));
            sanitizeStackTrace(exception, Preconditions.class.getName());
            throw exception;
        }
    }

    // Names the calling method, found a fixed number of frames up the stack.
    public static String buildNullMessage(String parameterName) {
        // The index is a fixed stack depth, so adding or removing a call between the checked
        // method and this one shifts which frame is named.
        StackTraceElement stackTraceElementAtIndex = Thread.currentThread().getStackTrace()[4];
        return StringBuilders.of(
                "Parameter specified as non-null is null: method ",
                stackTraceElementAtIndex.getClassName(),
                ".",
                stackTraceElementAtIndex.getMethodName(),
                ", parameter "
        ).append(parameterName).toString();
    }

    // Suspends the caller for timeMillis before it resumes.
    public static final Object delay(long timeMillis, Continuation frame) {
        // A zero or negative delay returns at once without suspending.
        if (timeMillis <= 0) {
            return Unit.INSTANCE;
        }
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        cancellableContinuationImpl.initCancellability();
        // For Long.MAX_VALUE no resume is scheduled, so the coroutine stays suspended until it is
        // cancelled.
        if (timeMillis < Long.MAX_VALUE) {
            getDispatcher(cancellableContinuationImpl.getContext()).scheduleResumeAfterDelay(timeMillis, cancellableContinuationImpl);
        }
        Object result = cancellableContinuationImpl.getResult();
        // While the continuation has not yet been resumed, the suspension marker is returned so
        // that the caller suspends; otherwise the result is Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Falls back to the default scheduler when the context's interceptor cannot delay.
    public static final Delay getDispatcher(CoroutineContext context) {
        Delay delay;
        // A context without an interceptor gives null here, which is not a Delay and so also falls
        // back to DefaultExecutor.
        CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
        if (element instanceof Delay) {
            delay = (Delay) element;
        } else {
            delay = null;
        }
        return delay == null ? DefaultExecutor.INSTANCE : delay;
    }

    // Drops every frame up to and including the last one from className.
    public static Throwable sanitizeStackTrace(Throwable throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int frameIndex = 0;
        int lastIntersectionIndex = -1;
        // Scans the whole trace for the last frame of className. For frames
        // [Preconditions.checkNotNull, Foo.bar, Main.run], the last match is index 0, so the trace
        // becomes [Foo.bar, Main.run]. With no match the index stays -1 and the trace is kept
        // whole. The throwable is changed in place and returned.
        for (int length = stackTrace.length; frameIndex < length; frameIndex++) {
            if (className.equals(stackTrace[frameIndex].getClassName())) {
                lastIntersectionIndex = frameIndex;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntersectionIndex + 1, stackTrace.length));
        return throwable;
    }

    public static String concat(String str, Object obj) {
        // String concatenation turns a null obj into "null".
        return str + obj;
    }

    public static void throwNoWhenBranch() {
        NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
        sanitizeStackTrace(noWhenBranchMatchedException, Preconditions.class.getName());
        throw noWhenBranchMatchedException;
    }

    public static void throwUninitializedProperty(String propertyName) {
        UninitializedPropertyAccessException uninitializedPropertyAccessException = new UninitializedPropertyAccessException(StringUtils.concat3("lateinit property ", propertyName, " has not been initialized"));
        sanitizeStackTrace(uninitializedPropertyAccessException, Preconditions.class.getName());
        throw uninitializedPropertyAccessException;
    }

    /**
     * A missing key or a null value yields defaultValue. isAssignableFrom accepts subclasses of
     * cls, so an Integer passes for Number but fails for Long and throws IllegalStateException.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class<?> cls, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (cls.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, cls.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    public static final boolean isMainThread() {
        // A thread with no looper gets null from myLooper, so this reports false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void putValue(Bundle bundle, Object obj) {
        // Double and Long keep their numeric type under the key "value". Every other type,
        // including Integer, is stored as its toString, so 5 becomes "5", and a null obj throws
        // NullPointerException.
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    public static int compareInts(int a, int b) {
        // Compares rather than subtracting, so extreme values such as Integer.MIN_VALUE and 1
        // still give -1 instead of overflowing.
        return a < b ? -1 : a == b ? 0 : 1;
    }

    @Override
    public void logEvent(String str, Bundle bundle) {
        // The event is always dropped. A debug line is written only when that tag is
        // enabled.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE matches encode, which writes the decoder's original data rather than decoded
        // frames.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        // obj must be a Resource holding an AnimatedDrawable; otherwise this throws
        // ClassCastException.
        AnimatedDrawable gifDrawable = (AnimatedDrawable) ((Resource) obj).get();
        try {
            // asReadOnlyBuffer gives a view with its own position, so writing it out leaves the
            // position of the decoder's buffer unchanged.
            ByteBufferUtil.toFile(gifDrawable.state.frameLoader.decoder.getData().asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // A failed write always returns false. The warning appears only when the tag
            // allows it.
            if (!Log.isLoggable("GifEncoder", Log.WARN)) {
                return false;
            }
            Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            return false;
        }
    }

    @Override
    public Object createEmptyList() {
        // Each call returns a new, mutable, empty ArrayList.
        return new ArrayList();
    }

    @Override
    public Object getLimit() {
        // The flag's limit is narrowed to int and boxed as an Integer.
        return Integer.valueOf((int) FlagHolder.INSTANCE.get().limit());
    }

    /**
     * The registry argument is not read, so this builds the same instance as the no-argument
     * constructor.
     */
    public Preconditions(ConstructorRegistry constructorRegistry) {
    }
}
