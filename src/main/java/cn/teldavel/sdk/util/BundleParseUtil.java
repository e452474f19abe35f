/*
 * Reads an int or String from a Bundle without throwing: a null bundle or an exception during the
 * read yields -1 for ints and null for strings, with the exception only logged.
 */
package cn.teldavel.sdk.util;

import android.os.Bundle;
import android.util.Log;

public class BundleParseUtil {

    public static int getInt(Bundle bundle, String str)
    {
        int ret = -1;
        if (bundle == null)
        {
            return ret;
        }
        try {
            // A missing key also gives -1, so a stored -1 reads the same as an absent key.
            ret = bundle.getInt(str, -1);
        } catch (Exception e) {
            Log.e("teldavel.IntentUtil", "getIntExtra exception:" + e.getMessage());
        }
        return ret;
    }

    public static String getString(Bundle bundle, String str)
    {
        if (bundle == null)
        {
            return null;
        }
        String ret = null;
        try {
            ret = bundle.getString(str);
        } catch (Exception e) {
            Log.e("teldavel.IntentUtil", "getStringExtra exception:" + e.getMessage());
        }
        return ret;
    }
}
