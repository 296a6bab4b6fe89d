/*
 * A single download controller. start, pause, resume and cancel create or drop Transfer threads,
 * and those threads call write and end back, all under this object's lock. The transfer field
 * marks the only current attempt, so a dropped attempt finds write returning false and its end
 * ignored. Progress and outcomes go out as EventBroadcaster events, and setFile must come before
 * start or cancel, since writing and cancel both use the file.
 */
package tools.data.path.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tools.data.path.listener.EventBroadcaster;

public class UpdateManager {
    private static UpdateManager instance;
    private final EventBroadcaster events = EventBroadcaster.getInstance();
    private File file;
    private String url;
    private long size;
    private Transfer transfer;
    private boolean paused;

    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public synchronized void start(String url, long size) {
        // An empty url sends RETRY and restarts with the url and size kept from the previous call.
        if (url.length() == 0) {
            events.send(EventBroadcaster.RETRY);
        } else {
            this.url = url;
            this.size = size;
        }
        begin(0);
    }

    public synchronized void pause() {
        // Dropping the reference stops that thread at its next write. RESULT is sent even when
        // nothing was running.
        if (transfer != null) {
            transfer = null;
            paused = true;
        }
        events.send(EventBroadcaster.RESULT, true, false);
    }

    public synchronized void resume() {
        if (paused) {
            // Resumes from the bytes on disk: 1000 bytes become Range bytes=1000-. While a
            // transfer is running and not paused, nothing happens.
            begin(file.length());
        } else if (transfer == null) {
            events.send(EventBroadcaster.IDLE);
        }
    }

    public synchronized void cancel() {
        transfer = null;
        paused = false;
        // HIDE is queued before CANCELLED, and the main-thread handler delivers them in that
        // order.
        file.delete();
        events.send(EventBroadcaster.HIDE);
        events.send(EventBroadcaster.CANCELLED);
    }

    private void begin(long offset) {
        paused = false;
        transfer = new Transfer(this, url, size, offset);
        // START is queued before the thread starts, so it reaches listeners ahead of any PROGRESS.
        events.send(EventBroadcaster.START, url, size);
        new Thread(transfer).start();
    }

    synchronized boolean write(Transfer from, byte[] buffer, int count) throws IOException {
        if (from != transfer) {
            return false;
        }
        if (from.out == null) {
            // Appends only after a 206 for a resumed request. Otherwise Transfer reset done to 0,
            // so the file is rewritten from its start.
            from.out = new FileOutputStream(file, from.done > 0);
        }
        from.out.write(buffer, 0, count);
        from.done += count;
        events.send(EventBroadcaster.PROGRESS, from.total, from.done);
        return true;
    }

    synchronized void end(Transfer from, boolean success) {
        if (from != transfer) {
            return;
        }
        transfer = null;
        // Success sends RESULT and then DONE; failure sends ERROR and then RESULT.
        if (success) {
            events.send(EventBroadcaster.RESULT, true, true);
            events.send(EventBroadcaster.DONE);
        } else {
            events.send(EventBroadcaster.ERROR);
            events.send(EventBroadcaster.RESULT, false, false);
        }
    }
}
