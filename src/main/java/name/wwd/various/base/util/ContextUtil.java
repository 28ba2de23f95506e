/*
 * Reads a string meta-data entry from this application's manifest through PackageManager.
 */
package name.wwd.various.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ContextUtil {

    /**
     * The value of the application's meta-data for key in the manifest, or null.
     */
    public static String readKey(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none, and getString also gives null for
            // a missing key or a value that is not a string.
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
