/*
 * Package helpers around one APK. They check whether the text_pkg package is installed, place the
 * download as <pkg>.apk in the app's external files directory, and start installing or launching a
 * package.
 */
package tools.data.path.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import tools.data.path.R;

import java.io.File;

public class PackageUtils {

    public static boolean isInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that
            // exception is the not-installed answer.
            context.getPackageManager().getPackageInfo(context.getString(R.string.text_pkg), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static File getFile(Context context, String pkg) {
        return new File(context.getExternalFilesDir(null), pkg + ".apk");
    }

    public static void installPackage(Context context, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(getFile(context, pkg)), "application/vnd.android.package-archive");
        // NEW_TASK lets this start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openPackage(Context context, String pkg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        // A package without a launcher activity gets no intent, and then nothing is started.
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
