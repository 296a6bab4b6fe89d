package tools.data.path.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        setContentView(new DialogContentView(getContext(), this),
                new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.FILL_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT));
    }
}
