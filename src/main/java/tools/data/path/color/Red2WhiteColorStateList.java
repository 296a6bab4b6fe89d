/*
 * Text colors that switch on press: apply gives red normally and white while pressed. The pressed
 * entry is listed first because the first matching state set wins.
 */
package tools.data.path.color;

import android.content.res.ColorStateList;
import android.widget.TextView;

public class Red2WhiteColorStateList extends ColorStateList {
    Red2WhiteColorStateList(int color, int pressed) {
        super(new int[][] { { android.R.attr.state_pressed }, {} }, new int[] { pressed, color });
    }

    public static void apply(TextView view) {
        view.setTextColor(new Red2WhiteColorStateList(PressFillDrawable.RED, PressFillDrawable.WHITE));
    }
}
