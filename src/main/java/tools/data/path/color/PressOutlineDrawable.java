/*
 * A variant whose normal state is only the red outline and which fills red while pressed.
 */
package tools.data.path.color;

import android.view.View;

public class PressOutlineDrawable extends PressFillDrawable {
    PressOutlineDrawable(View view) {
        super(view, false);
    }

    public static void apply(View view) {
        view.setBackgroundDrawable(new PressOutlineDrawable(view));
    }
}
