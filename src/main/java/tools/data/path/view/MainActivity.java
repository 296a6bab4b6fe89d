/*
 * The main screen points UpdateManager at the download file, starts the download once the window
 * is attached, and shows a ConfirmDialog on every resume while the package is installed.
 */
package tools.data.path.view;

import android.app.Activity;
import android.os.Bundle;

import tools.data.path.R;

import tools.data.path.core.PackageUtils;
import tools.data.path.core.UpdateManager;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The file must be set before start, because writing and cancel use it.
        UpdateManager.getInstance().setFile(PackageUtils.getFile(this, getString(R.string.text_pkg)));
    }

    /** Starts once the views are attached, so they all get onStart. */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A size of 0 leaves the total at 0 unless the server sends a Content-Length.
        UpdateManager.getInstance().start(getString(R.string.text_url), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PackageUtils.isInstalled(this)) {
            new ConfirmDialog(this).show();
        }
    }
}
