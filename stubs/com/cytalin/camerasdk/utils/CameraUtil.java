// Stand-in for the Cytalin face liveness SDK (com.cytalin.camerasdk.utils.CameraUtil; not the original): only the context field its callers clear.
package com.cytalin.camerasdk.utils;

import android.content.Context;

public class CameraUtil {
    public static Context sContext;
}
