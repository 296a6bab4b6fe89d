/*
 * Callbacks EventBroadcaster makes on the main thread, one per event code; onProgress gets the
 * total first, then the bytes so far.
 */
package tools.data.path.listener;

public interface ProgressListener {
    void onProgress(long total, long current);

    void onStart(String url, long size);

    void onResult(boolean isActiveStop, boolean success);

    void onDownloadDone();

    void onIdle();

    void onError();

    void onCancelled();

    void onHide();

    void onRetry();
}
