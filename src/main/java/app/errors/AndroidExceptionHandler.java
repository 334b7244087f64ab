package app.errors;

import android.os.Build;

import j7.h0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import r6.g_2;

/**
 * Exception handler that passes exceptions to the uncaught exception pre-handler of the
 * current thread on Android API 26 and 27.
 */
public final class AndroidExceptionHandler extends r6.a_2 implements h0_2 {
    public AndroidExceptionHandler() {
        super(h0_2.j);
    }

    // Holds this instance until the lookup is done, afterwards the found method or null.
    private volatile Object _preHandler = this;

    /**
     * Using reflection to retrieve the public static 'getUncaughtExceptionPreHandler' method.
     */
    private Method getPreHandler() {
        // Read the volatile field once so the check and the cast see the same value.
        Object preHandler = _preHandler;
        // "this" means not looked up yet; a stored null means no usable method. Two threads may
        // both look up, but they store the same result.
        if (preHandler != this) return (Method) preHandler; // Lookup already done
        Method preHandlerMethod = null;
        try {
            preHandlerMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // A non-public or non-static method counts as absent; invoke(null) below needs a
            // static one.
            if (!(Modifier.isPublic(preHandlerMethod.getModifiers()) &&
                    Modifier.isStatic(preHandlerMethod.getModifiers())))
                preHandlerMethod = null;
        } catch (Throwable ignored) { }
        _preHandler = preHandlerMethod; // volatile write (benign race)
        return preHandlerMethod;
    }

    /**
     * Hands the exception to the thread's pre-handler, if there is one, on API 26 and 27.
     * @param context the coroutine context in which the exception occurred
     * @param exception the exception to hand on
     */
    @Override
    public void M(g_2 context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        // On any other API level nothing is done.
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Method preHandler = getPreHandler();
             Object ret = (preHandler != null) ? preHandler.invoke(null) : null;
            // A result that is not an UncaughtExceptionHandler, including null, is ignored.
            Thread.UncaughtExceptionHandler uncaughtExceptionPreHandler
                    = (ret instanceof Thread.UncaughtExceptionHandler)?
                    (Thread.UncaughtExceptionHandler) ret : null;
            if (uncaughtExceptionPreHandler != null)
                uncaughtExceptionPreHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}
