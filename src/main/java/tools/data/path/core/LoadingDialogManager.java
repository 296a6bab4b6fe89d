/*
 * A lazily created single holder of one indeterminate, cancelable progress dialog with no title or
 * message.
 */
package tools.data.path.core;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialogManager {
    private static LoadingDialogManager instance;
    private ProgressDialog dialog;

    public static synchronized LoadingDialogManager getInstance() {
        if (instance == null) {
            instance = new LoadingDialogManager();
        }
        return instance;
    }

    public void show(Context context) {
        // A second show while a dialog is still on screen does nothing, so repeated calls never
        // stack dialogs.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = ProgressDialog.show(context, null, null, true, true);
    }
}
