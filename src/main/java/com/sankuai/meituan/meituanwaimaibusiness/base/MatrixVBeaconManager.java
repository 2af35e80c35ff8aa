/*
 * Lazily created singleton that starts the Matrix2 SDK once, with the application context, the
 * given activity and a new MatrixBeaconConfig. mInited stays true after the first successful init,
 * so later init calls return at once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.base;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;

import com.meituan.banma.matrix.Matrix2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

/**
 * 全局管理
 */
@Keep
public class MatrixVBeaconManager {

    public final String TAG = "MatrixVBeacon";
    public static MatrixVBeaconManager sInstance;
    public boolean mInited = false;

    public static MatrixVBeaconManager getInstance() {
        if (sInstance == null) {
            synchronized (MatrixVBeaconManager.class) {
                if (sInstance == null) {
                    sInstance = new MatrixVBeaconManager();
                }
            }
        }
        return sInstance;
    }

    public void init(Activity activity) {
        if (mInited) {
            return;
        }
        AppLogger.logInfo(TAG, "MatrixVBeacon sdk 初始化了");
        Context context = AppEnv.getAppContext();
        // In debug mode the SDK's started flag is set before init runs.
        if (AppEnv.isDebugMode()){
            Matrix2.getInstance().started = true;
        }

        Matrix2.getInstance().init(context, activity, new MatrixBeaconConfig());
        // The flag is set only after Matrix2 init returns, so if init throws, the next call tries
        // again.
        mInited = true;
    }
}
