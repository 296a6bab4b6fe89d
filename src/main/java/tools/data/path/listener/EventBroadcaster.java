/*
 * A single main-looper Handler that turns event codes and arguments, sent from any thread, into
 * ProgressListener calls on the main thread. send packs the arguments into one Object array and
 * handleMessage unpacks them with casts, so each code needs its arguments in the order and boxed
 * types the switch reads, such as two Longs for PROGRESS.
 */
package tools.data.path.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public class EventBroadcaster extends Handler {
    public static final int PROGRESS = 0, START = 1, RESULT = 2, DONE = 3, IDLE = 4,
            ERROR = 5, CANCELLED = 6, HIDE = 7, RETRY = 8;
    private static EventBroadcaster instance;
    private final ArrayList<ProgressListener> listeners = new ArrayList<>();

    private EventBroadcaster() {
        // Binding to the main looper is what moves calls from Transfer threads onto the main
        // thread.
        super(Looper.getMainLooper());
    }

    public static synchronized EventBroadcaster getInstance() {
        if (instance == null) {
            instance = new EventBroadcaster();
        }
        return instance;
    }

    public void register(ProgressListener listener) {
        // Registering the same listener twice keeps one entry, so it is called once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(ProgressListener listener) {
        listeners.remove(listener);
    }

    /** Queues the event for the listeners on the main thread. */
    public void send(int event, Object... args) {
        obtainMessage(event, args).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        Object[] args = (Object[]) msg.obj;
        // Iterating over a copy lets a listener register or unregister during dispatch without
        // breaking the loop.
        for (ProgressListener listener : listeners.toArray(new ProgressListener[0])) {
            switch (msg.what) {
                case PROGRESS:
                    listener.onProgress((Long) args[0], (Long) args[1]);
                    break;
                case START:
                    listener.onStart((String) args[0], (Long) args[1]);
                    break;
                case RESULT:
                    listener.onResult((Boolean) args[0], (Boolean) args[1]);
                    break;
                case DONE:
                    listener.onDownloadDone();
                    break;
                case IDLE:
                    listener.onIdle();
                    break;
                case ERROR:
                    listener.onError();
                    break;
                case CANCELLED:
                    listener.onCancelled();
                    break;
                case HIDE:
                    listener.onHide();
                    break;
                // RETRY and any unknown code end up here.
                default:
                    listener.onRetry();
            }
        }
    }
}
