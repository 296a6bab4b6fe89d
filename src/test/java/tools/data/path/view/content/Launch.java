/*
 * A screenshot test that launches the activity, waits for button state 6 and saves the drawn
 * window as a PNG.
 */
package tools.data.path.view.content;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;

/** The README's start; saves target/screen.png. */
public class Launch extends Served {
    /**
     * Empty overrides of Served's setup and teardown, so no local server runs here.
     */
    @Override
    public void serve() {
    }

    @Override
    public void stopServing() {
    }

    @Test
    public void screen() throws Exception {
        launch();
        await(6);
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
