/*
 * Rounded red button backgrounds that swap fill on press. The normal state is filled or outlined
 * as asked and the pressed state is the opposite, and each state is a shape with 15dp corners and
 * a 1dp red stroke.
 */
package tools.data.path.color;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import tools.data.path.core.DisplayUtils;

public class PressFillDrawable extends StateListDrawable {
    static final int RED = 0xFFE53935;
    static final int WHITE = 0xFFFFFFFF;

    PressFillDrawable(View view, boolean filled) {
        addState(new int[] { android.R.attr.state_pressed }, shape(view, !filled));
        // The empty state set matches every state, and StateListDrawable uses the first match, so
        // this entry must come after the pressed one.
        addState(new int[0], shape(view, filled));
    }

    public static void apply(View view) {
        view.setBackgroundDrawable(new PressFillDrawable(view, true));
    }

    private static GradientDrawable shape(View view, boolean filled) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(DisplayUtils.dpToPx(view.getContext(), 15f));
        shape.setStroke(DisplayUtils.dpToPx(view.getContext(), 1f), RED);
        // Without setColor the inside stays transparent and only the stroke shows.
        if (filled) {
            shape.setColor(RED);
        }
        return shape;
    }
}
