package com.meituan.android.privacy.interfaces;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * The TelephonyManager for one business token. Cell data tells where the phone is and needs
 * location (precise from Android 10); the network type needs the phone state permission from
 * Android 11.
 */
public class MtTelephonyManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;

    public final TelephonyManager manager;

    public final String token;

    public MtTelephonyManager(Context context, TelephonyManager manager, String token) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.manager = manager;
        this.token = token;
    }

    public int getSimState() {
        return manager.getSimState();
    }

    public String getNetworkOperator() {
        return manager.getNetworkOperator();
    }

    @SuppressWarnings("deprecation")
    public int getNetworkType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Privacy.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        return manager.getNetworkType();
    }

    /**
     * Settings.Secure.ANDROID_ID: per app signing key, user and device from Android 8.
     */
    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressWarnings("deprecation")
    public CellLocation getCellLocation() {
        if (!Privacy.isScanLocationGranted()) {
            return null;
        }
        return manager.getCellLocation();
    }

    public List<CellInfo> getAllCellInfo() {
        if (!Privacy.isScanLocationGranted()) {
            return null;
        }
        return manager.getAllCellInfo();
    }

    /**
     * Without location the callback is told of an error, as the platform would refuse the request.
     */
    public void requestCellInfoUpdate(Executor executor, final TelephonyManager.CellInfoCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        if (!Privacy.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onError(TelephonyManager.CellInfoCallback.ERROR_MODEM_ERROR,
                            new SecurityException("location permission not granted, token " + token));
                }
            });
            return;
        }
        manager.requestCellInfoUpdate(executor, callback);
    }

    /**
     * Android 10 and later give no neighbouring cells; null then, as while location is not
     * granted.
     */
    @SuppressWarnings("deprecation")
    public List<NeighboringCellInfo> getNeighboringCellInfo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !Privacy.isLocationGranted()) {
            return null;
        }
        return manager.getNeighboringCellInfo();
    }
}
