/*
 * The base for the screen tests. Before each test it starts a local HTTP server on text_url's port
 * serving a fixed 3000-byte body, and after each test it stops the server. The handler answers
 * Range requests with 206 from the asked offset and can stall mid-body, so tests can act while a
 * download is running. Helpers launch MainActivity, fetch its child views by index, poll the
 * button state while delivering main-looper messages, and register the package as installed.
 */
package tools.data.path.view.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import tools.data.path.R;
import tools.data.path.core.PackageUtils;
import tools.data.path.view.MainActivity;

/** Serves the download at text_url's port, waiting a second after `stall` bytes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Served implements HttpHandler {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final String pkg = app.getString(R.string.text_pkg);
    /**
     * This is the same file MainActivity hands to UpdateManager, so tests can check its bytes.
     */
    protected final File file = PackageUtils.getFile(app, pkg);
    protected byte[] body = new byte[3000];
    protected int stall;
    protected String range;
    protected boolean whole;
    protected MainActivity activity;
    private HttpServer server;

    @Before
    public void serve() throws IOException {
        // Seed 7 fills body with the same bytes on every run.
        new java.util.Random(7).nextBytes(body);
        int port = Uri.parse(app.getString(R.string.text_url)).getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    @After
    public void stopServing() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        range = exchange.getRequestHeaders().getFirst("Range");
        // The Range value is reduced to its digits, so bytes=1000- gives 1000. whole or a missing
        // Range gives 0.
        int from = range == null || whole ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
        // A resumed request gets 206 and the remaining length; any other request gets 200 and all
        // 3000 bytes.
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, body.length - from);
        OutputStream out = exchange.getResponseBody();
        // Sends bytes up to stall, flushes and sleeps one second: stall 1000 from offset 0 sends
        // 1000 bytes, waits, then sends 2000. A request starting at or past stall is not held.
        if (stall > from) {
            out.write(body, from, stall - from);
            out.flush();
            LockSupport.parkNanos(1000000000L);
            from = stall;
        }
        out.write(body, from, body.length - from);
        exchange.close();
    }

    protected void launch() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    protected <T> T view(int n) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // An unchecked cast: the caller's type must match the child at index n, or a
        // ClassCastException follows at the call site.
        return (T) ((ViewGroup) content.getChildAt(0)).getChildAt(n);
    }

    protected void await(int state) throws InterruptedException {
        BtnView button = view(4);
        // Up to 500 rounds of 10ms, about five seconds. Idling the main looper each round delivers
        // the EventBroadcaster messages that move the button state.
        for (int i = 0; i < 500 && button.state != state; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(state, button.state);
    }

    protected void install() throws Exception {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // Adding a launcher activity under pkg makes the package launchable and counts it as
        // installed for these tests.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }
}
