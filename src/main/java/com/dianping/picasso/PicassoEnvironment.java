package com.dianping.picasso;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The host environment Picasso runs in: the application context and the app's id, union id, Picasso
 * version and debug flag. The host fills the fields at start; until then appID is 0 and the ids are null.
 */
public class PicassoEnvironment {

    public static Context globalContext;

    private static volatile PicassoEnvironment instance;

    public int appID;
    public String unionId;
    public String picassoVersion;
    public boolean isDebug;

    public static PicassoEnvironment getPicassoEnvironment(Context context) {
        if (instance == null) {
            synchronized (PicassoEnvironment.class) {
                if (instance == null) {
                    PicassoEnvironment environment = new PicassoEnvironment();
                    if (context != null) {
                        if (globalContext == null) {
                            globalContext = context.getApplicationContext();
                        }
                        ApplicationInfo info = context.getApplicationInfo();
                        environment.isDebug = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                    }
                    instance = environment;
                }
            }
        }
        return instance;
    }
}
