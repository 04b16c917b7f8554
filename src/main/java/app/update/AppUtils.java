/*
 * Static helpers for the update flow: reading the installed package's version, converting dp to
 * pixels, building and deleting cache paths, passing a downloaded file to an installer activity,
 * and showing a two-button dialog. getCachePath reads the app name through UpdateManager's
 * context, which throws unless UpdateManager.init has run.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.galnovik.ss.widget.R;

import listener.DialogCallback;
import strings.StringDecoder;

import java.io.File;

public class AppUtils {
    /**
     * Set by dpToPx on the first call made while it is still 0.
     */
    public static float density;

    /**
     * Returns null when the package manager can't find this app's own package; the two version
     * getters turn that null into 0 or an empty string.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo;
        PackageManager packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo;
    }

    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo != null ? packageInfo.versionCode : 0;
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo != null ? packageInfo.versionName : "";
    }

    /**
     * Adds 0.5 before truncating, so the result rounds to the nearest pixel: 5 dp at density 1.5
     * gives 7.5 + 0.5 = 8.0, so 8 px.
     */
    public static int dpToPx(float dp) {
        if (density == 0.0f) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. Child results
     * are ignored, so the return value reports only the top-level file. Null or missing input
     * returns false.
     */
    public static boolean deleteRecursive(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    deleteRecursive(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * Removes only a regular file. Null, missing paths and directories are left alone, and any
     * exception is swallowed.
     */
    public static void deleteFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        try {
            if (file.isFile()) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The context argument only picks the cache directory; the app name always comes from
     * UpdateManager's application context. A null name appears as the text null in the path.
     */
    public static String getCachePath(Context context, String fileName) {
        String appName = getAppName(UpdateManager.getInstance().getContext());
        return getExternalCachePath(context) + StringDecoder.decode("", "") + appName + StringDecoder.decode("", "") + fileName
                + StringDecoder.decode("", "");
    }

    /**
     * Any failure, such as a label that is not a string resource, is printed and yields null.
     */
    public static String getAppName(Context context) {
        try {
            int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getExternalCachePath(Context context) {
        return context.getExternalCacheDir() + StringDecoder.decode("", "");
    }

    /**
     * The installer starts only when some activity resolves the intent, so when none does, nothing
     * happens. NEW_TASK is needed because the context may be an Application.
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri fromFile;
        // From API 24 a file URI shared with another app throws FileUriExposedException, so a
        // FileProvider content URI is used instead.
        if (Build.VERSION.SDK_INT >= 24) {
            fromFile = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode("", ""), file);
            // Flags 1 and 2 grant read and write URI permission to the receiving activity.
            intent.addFlags(1);
            intent.addFlags(2);
        } else {
            fromFile = Uri.fromFile(file);
        }
        intent.setDataAndType(fromFile, StringDecoder.decode("", ""));
        if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            context.startActivity(intent);
        }
    }

    /**
     * Does nothing while the activity is finishing. Message comes before title in the parameter
     * list. A null callback leaves both buttons as plain dismiss actions.
     */
    public static void showDialog(Activity activity, String message, DialogCallback callback, boolean cancelable, String title, String negativeText, String positiveText) {
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity, R.style.AlertDialog).setTitle(title).setMessage(message)
                    .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DialogCallback dialogCallback = callback;
                            if (dialogCallback != null) {
                                dialogCallback.onConfirm(dialog);
                            }
                        }
                    }).setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DialogCallback dialogCallback = callback;
                            if (dialogCallback != null) {
                                dialogCallback.onCancel(dialog);
                            }
                        }
                    }).setCancelable(cancelable).create().show();
        }
    }


}
