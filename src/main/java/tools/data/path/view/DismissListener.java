package tools.data.path.view;

import android.view.View;

import tools.data.path.core.UpdateManager;

class DismissListener implements View.OnClickListener {
    final DialogContentView content;
    DismissListener(DialogContentView content) {
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        if (content.dialog != null) {
            content.dialog.dismiss();
        }
        UpdateManager.getInstance().cancel();
    }
}
