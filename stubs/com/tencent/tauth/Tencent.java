// Stand-in for com.tencent.tauth.Tencent of the Tencent QQ open SDK (not served by a registry; not the original). Without the SDK no QQ result is handled and QQ/QZone sharing reports unsupported.
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;

public class Tencent {

    /** Hands a QQ activity result to the listener; false = not a QQ result (none without the SDK). */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean isSupportShareToQQ(Context context) {
        return false;
    }

    public static boolean isSupportPushToQZone(Context context) {
        return false;
    }
}
