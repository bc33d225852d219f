package co.dalnetro.iptv.app;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Reports uncaught exceptions to the crash log, then hands them on to the previous handler.
 */
public class AppExceptionsHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    private AppExceptionsHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static void attach(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof AppExceptionsHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new AppExceptionsHandler(current));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Crashlytics.logException(e);
        if (previous != null) previous.uncaughtException(thread, e);
    }
}
