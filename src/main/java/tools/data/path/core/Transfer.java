/*
 * One download attempt, run on its own thread. It requests the URL, with a Range header when bytes
 * are already on disk, and hands each chunk to UpdateManager.write, which writes the file and can
 * stop the loop. The manager opens out, while this class closes it and reports the outcome through
 * end.
 */
package tools.data.path.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class Transfer implements Runnable {
    final UpdateManager manager;
    final String url;
    final long size;
    long done;
    long total;
    OutputStream out;

    Transfer(UpdateManager manager, String url, long size, long done) {
        this.manager = manager;
        this.url = url;
        this.size = size;
        this.done = done;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            // getInputStream throws for error statuses, which ends the attempt as a failure.
            try (InputStream in = connection.getInputStream()) {
                // Only a 206 keeps the earlier bytes; any other success restarts at 0, so write
                // then truncates the file instead of appending.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    done = 0;
                }
                long length = connection.getContentLengthLong();
                // With done 1000 and a 206 carrying 2000 bytes, total is 3000; with no
                // Content-Length it falls back to the size given at start.
                total = length < 0 ? size : done + length;
                byte[] buffer = new byte[8192];
                int count;
                // Stops at end of stream, or once write returns false because this attempt is no
                // longer the current one.
                while ((count = in.read(buffer)) != -1 && manager.write(this, buffer, count)) {
                }
            } finally {
                if (out != null) {
                    out.close();
                }
            }
            manager.end(this, true);
        } catch (IOException e) {
            manager.end(this, false);
        }
    }
}
