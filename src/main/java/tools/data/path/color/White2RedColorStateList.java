/*
 * The reverse pair of Red2WhiteColorStateList: apply gives white text normally and red while
 * pressed.
 */
package tools.data.path.color;

import android.widget.TextView;

public class White2RedColorStateList extends Red2WhiteColorStateList {
    White2RedColorStateList() {
        super(PressFillDrawable.WHITE, PressFillDrawable.RED);
    }

    public static void apply(TextView view) {
        view.setTextColor(new White2RedColorStateList());
    }
}
