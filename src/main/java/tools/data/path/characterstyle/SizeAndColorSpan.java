/*
 * A text span that sets an absolute text size in pixels and also one fixed text color, which is
 * applied after the size from AbsoluteSizeSpan.
 */
package tools.data.path.characterstyle;

import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;

public class SizeAndColorSpan extends AbsoluteSizeSpan {
    private final int color;

    public SizeAndColorSpan(int sizePx, int color) {
        super(sizePx);
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(color);
    }
}
