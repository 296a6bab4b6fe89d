/*
 * Robolectric tests for the main screen, its download and its confirm dialog, run against the
 * local HTTP server from Served. Each test launches MainActivity, waits on the button view's state
 * through await and reads child views by index. Pixel checks draw into bitmaps, which Served's
 * native graphics mode renders. Colors are compared as ARGB ints against the constants below.
 */
package tools.data.path.view.content;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import tools.data.path.R;
import tools.data.path.characterstyle.SizeAndColorSpan;
import tools.data.path.color.RotatableDrawable;
import tools.data.path.core.DisplayUtils;
import tools.data.path.core.UpdateManager;
import tools.data.path.view.ConfirmDialog;
import tools.data.path.view.SpaceView;

public class ScreenTest extends Served {
    /**
     * RED and WHITE equal PressFillDrawable's values; SUCCESS is the color expected on a check
     * icon after a finished download.
     */
    static final int SUCCESS = 0xFF43A047, RED = 0xFFE53935, WHITE = 0xFFFFFFFF;
    /**
     * The state set passed to getColorForState and to pixel to read the pressed look.
     */
    static final int[] PRESSED = { android.R.attr.state_pressed };

    int icon(int n) {
        CheckView check = view(n);
        // Reads pixel (16,16) of the row's left compound drawable. The cast only holds once the
        // row shows a result, since a turning row holds a RotatableDrawable.
        return ((BitmapDrawable) check.getCompoundDrawables()[0]).getBitmap().getPixel(16, 16);
    }

    void assertDownloaded() throws Exception {
        // Waits for state 6 before comparing, so the transfer has ended and the file should hold
        // all 3000 served bytes.
        await(6);
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
    }

    static ViewGroup buttons(Dialog dialog) {
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // Fixed layout position: the buttons are child 3 of the dialog's root view, with OK as
        // their child 0 and cancel as child 2.
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(3);
    }

    static int pixel(Drawable drawable, int at, int... state) {
        // A 200x200 bitmap sampled on the diagonal at (at, at): 100 reads the center and 10 reads
        // near a corner.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        drawable.setState(state);
        drawable.setBounds(0, 0, 200, 200);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(at, at);
    }

    void assertLoading() {
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        loading.dismiss();
    }

    @Test
    public void startShowsTheScreenAndDownloads() {
        // stall = 1 makes the server send one byte and then wait a second, so the screen is
        // inspected mid-download.
        stall = 1;
        launch();
        Class<?>[] views = { Info.class, CheckView.class, CheckView.class, Notice.class, BtnView.class, SpaceView.class };
        for (int i = 0; i < views.length; i++) {
            assertEquals(views[i], view(i).getClass());
        }
        // While it is turning, the first check row holds a RotatableDrawable rather than a bitmap.
        assertTrue(this.<CheckView>view(1).getCompoundDrawables()[0] instanceof RotatableDrawable);
    }

    @Test
    public void downloadFillsTheFileAndOffersInstall() throws Exception {
        launch();
        assertDownloaded();
        assertEquals(SUCCESS, icon(1));
        assertEquals(SUCCESS, icon(2));
    }

    @Test
    public void failedDownloadRetriesTheLastUrl() throws Exception {
        // With the server stopped, the connection fails, so the run ends at state 1 with both
        // icons red.
        stopServing();
        launch();
        await(1);
        assertEquals(RED, icon(1));
        assertEquals(RED, icon(2));
        serve();
        // After serving again, clicking button 4 and idling the main looper must show the loading
        // dialog and then finish the download.
        this.<View>view(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertLoading();
        assertDownloaded();
    }

    @Test
    public void pauseKeepsTheBytesAndResumeContinues() throws Exception {
        // stall = 1000 holds the transfer after 1000 bytes, long enough to pause it in state 4.
        stall = 1000;
        launch();
        await(4);
        BtnView button = view(4);
        button.performClick();
        await(1);
        // Pausing keeps exactly the 1000 bytes written before the stall.
        assertEquals(1000, file.length());
        // Forcing state 5 makes the next click resume, and the request then carries bytes=1000-
        // from the file length.
        button.state = 5;
        button.performClick();
        assertDownloaded();
        assertEquals("bytes=1000-", range);
        // With the download finished and nothing paused, resume sends IDLE, which this test
        // expects as state 7.
        UpdateManager.getInstance().resume();
        await(7);
    }

    @Test
    public void resumeStartsOverOnAWholeFileAnswer() throws Exception {
        stall = 1000;
        // whole makes the server ignore Range and answer 200 with all 3000 bytes. Transfer then
        // resets done to 0, so write rewrites the file, which matches body instead of holding 4000
        // bytes.
        whole = true;
        launch();
        await(4);
        // pause and resume called directly: the resumed request asks from byte 1000 and gets the
        // whole body.
        UpdateManager.getInstance().pause();
        UpdateManager.getInstance().resume();
        assertDownloaded();
    }

    @Test
    public void dialogCancelStopsAndDeletes() throws Exception {
        // install makes onResume show the confirm dialog over the running download.
        install();
        stall = 1000;
        launch();
        await(4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Child 2 of the buttons is cancel; it must dismiss the dialog, reach state 8 and delete
        // the file.
        buttons(dialog).getChildAt(2).performClick();
        assertFalse(dialog.isShowing());
        await(8);
        assertFalse(file.exists());
        CheckView check = view(1);
        // The angle read now must stay the same over 100ms of looper time, so the row has stopped
        // turning.
        int angle = check.angle;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(angle, check.angle);
    }

    @Test
    public void installHandsTheFileToTheInstaller() throws Exception {
        launch();
        await(6);
        this.<View>view(4).performClick();
        // The started intent must be the APK file with the package-archive type and launchFlags
        // 0x10000000 (FLAG_ACTIVITY_NEW_TASK), as PackageUtils.installPackage builds it.
        assertEquals(Uri.fromFile(file) + "#Intent;"
                + "type=application/vnd.android.package-archive;launchFlags=0x10000000;end",
                shadowOf(app).getNextStartedActivity().toUri(0));
    }

    @Test
    public void retryStateLoadsWhenInstalledElseCancels() throws Exception {
        launch();
        await(6);
        BtnView button = view(4);
        install();
        // State 2 is set directly; with the package installed, the click shows the loading dialog.
        button.state = 2;
        button.performClick();
        assertLoading();
        // Once the package is removed, the same click ends at state 8 with the file deleted.
        shadowOf(app.getPackageManager()).deletePackage(pkg);
        button.state = 2;
        button.performClick();
        await(8);
        assertFalse(file.exists());
    }

    @Test
    public void infoShowsNameThenSmallWhiteDetail() {
        launch();
        Spanned text = (Spanned) this.<Info>view(0).getText();
        String name = app.getString(R.string.text_name);
        // The expected text is the name, a newline, then the version and play size with four
        // spaces between them.
        assertEquals(name + "\n" + app.getString(R.string.text_version) + "    " + app.getString(R.string.text_play_size),
                text.toString());
        SizeAndColorSpan span = text.getSpans(0, text.length(), SizeAndColorSpan.class)[0];
        // The span starts right after the newline, at name.length() + 1.
        assertEquals(name.length() + 1, text.getSpanStart(span));
        TextPaint paint = new TextPaint();
        // Applying the span to a fresh paint must give a 14dp text size and white.
        span.updateDrawState(paint);
        assertEquals(DisplayUtils.dpToPx(app, 14f), paint.getTextSize(), 0f);
        assertEquals(WHITE, paint.getColor());
    }

    @Test
    public void checkRowsTurnThenShowTheirResult() {
        stall = 1;
        launch();
        CheckView min = view(1);
        int angle = min.angle;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Over 100ms of looper time the row's angle must change, so the icon turns while the
        // download runs.
        assertNotEquals(angle, min.angle);
        // Both rows get the same onResult(true, false) call, yet row 1 must show the success color
        // and row 2 red.
        min.onResult(true, false);
        this.<CheckView>view(2).onResult(true, false);
        assertEquals(SUCCESS, icon(1));
        assertEquals(RED, icon(2));
    }

    @Test
    public void spaceViewDrawsLinesAtTopAndBottom() {
        launch();
        SpaceView space = view(5);
        int height = space.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(space.getWidth(), height, Bitmap.Config.ARGB_8888);
        space.draw(new Canvas(bitmap));
        int line = app.getColor(R.color.common_line);
        // The top and bottom pixel rows must be common_line, and the middle stays transparent (0).
        assertEquals(line, bitmap.getPixel(5, 0));
        assertEquals(line, bitmap.getPixel(5, height - 1));
        assertEquals(0, bitmap.getPixel(5, height / 2));
    }

    @Test
    public void okDismissesAndOpensThePackage() throws Exception {
        install();
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Child 0 of the buttons, OK, must dismiss the dialog and launch the installed package's
        // activity.
        buttons(dialog).getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(pkg, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void dialogIsAWhiteCardWithSwappingRedButtons() {
        launch();
        new ConfirmDialog(activity).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Drawable card = ((View) buttons(dialog).getParent()).getBackground();
        // The card is white at the center and transparent 10px in from the corner.
        assertEquals(WHITE, pixel(card, 100));
        assertEquals(0, pixel(card, 10));
        TextView ok = (TextView) buttons(dialog).getChildAt(0);
        TextView cancel = (TextView) buttons(dialog).getChildAt(2);
        // OK text is red normally and white when pressed, and cancel is the reverse; these are the
        // pairs of the Red2White and White2Red color state lists.
        assertEquals(RED, ok.getTextColors().getDefaultColor());
        assertEquals(WHITE, ok.getTextColors().getColorForState(PRESSED, 0));
        assertEquals(WHITE, cancel.getTextColors().getDefaultColor());
        assertEquals(RED, cancel.getTextColors().getColorForState(PRESSED, 0));
        // OK's background is transparent in the middle, while cancel's is red and turns
        // transparent when pressed, like PressOutlineDrawable and PressFillDrawable.
        assertEquals(0, pixel(ok.getBackground(), 100));
        assertEquals(RED, pixel(cancel.getBackground(), 100));
        assertEquals(0, pixel(cancel.getBackground(), 100, PRESSED));
    }
}
