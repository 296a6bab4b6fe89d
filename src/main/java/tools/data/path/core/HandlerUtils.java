/*
 * Posts a delayed runnable. stop clears every pending callback and message on that handler, not
 * only that runnable.
 */
package tools.data.path.core;

import android.os.Handler;

public class HandlerUtils {
    public static void start(Handler handler, Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    public static void stop(Handler handler) {
        handler.removeCallbacksAndMessages(null);
    }
}
