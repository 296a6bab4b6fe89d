/*
 * Wraps another drawable and draws it turned by whole degrees about the center of its bounds,
 * passing size, alpha and color filter to the wrapped drawable. setDrawable must be called before
 * this is drawn or measured, because these methods use the wrapped drawable directly.
 */
package tools.data.path.color;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class RotatableDrawable extends Drawable {
    private Drawable drawable;
    private int degrees;

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void rotate(int degrees) {
        this.degrees = degrees;
        // Only rotate invalidates, so setDrawable alone does not trigger a redraw.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(degrees, bounds.exactCenterX(), bounds.exactCenterY());
        // The wrapped drawable takes these bounds on every draw, so it follows any change of
        // bounds.
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        // Restoring undoes the rotation, so later drawing on the same canvas is not turned.
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        drawable.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
