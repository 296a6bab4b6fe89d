/*
 * Draws a white rounded rectangle inset from the drawable's bounds. setInsets sets the four
 * margins and redraws, and the top inset also fixes the corner radius.
 */
package tools.data.path.color;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

public class InsetRoundRectDrawable extends ShapeDrawable {
    private final Rect insets = new Rect();

    public InsetRoundRectDrawable(Shape shape) {
        super(shape);
        getPaint().setColor(0xFFFFFFFF);
    }

    public void setInsets(int left, int top, int right, int bottom) {
        insets.set(left, top, right, bottom);
        invalidateSelf();
    }

    @Override
    protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
        Rect bounds = getBounds();
        // The radius is half the top inset. Insets (10, 20, 10, 20) on 200x200 bounds give a rect
        // from (10,20) to (190,180) with 10px corners, and a zero top inset gives square corners.
        float radius = insets.top / 2f;
        canvas.drawRoundRect(insets.left, insets.top, bounds.width() - insets.right,
                bounds.height() - insets.bottom, radius, radius, paint);
    }
}
