/*
 * Posts runnables to a Handler on the main looper. A posted runnable always runs later from the
 * queue and never inside the call, even when the caller is already on the main thread.
 */
package im.actor.runtime;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's main thread: results and UI work are handed to it from wherever they are produced.
 */
public final class Runtime {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Runtime() {
    }

    public static void postToMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayedToMainThread(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
