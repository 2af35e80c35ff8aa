package com.meituan.android.paybase.config;

import android.content.Context;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.paybase.imageloader.ImageLoader;
import com.meituan.android.paybase.login.AccountLogin;

/**
 * What the host app supplies to the payment base library: app, device, user and location facts,
 * an image loader and the account login bridge.
 */
public abstract class PayBaseProvider {

    public abstract Context getApplicationContext();

    /**
     * The payment server link; null unless the host supplies one.
     */
    public String getServerLink() {
        return null;
    }

    public abstract String getChannel();

    public abstract String getPlatform();

    public abstract String getDeviceVersion();

    public abstract MtLocation getLocation();

    public abstract String getCityId();

    public abstract String getAppName();

    public abstract String getAccountId();

    public abstract String getUuid();

    public abstract String getUserId();

    public abstract String getAppVersionName();

    public abstract int getAppVersionCode();

    public abstract String getPackageId();

    public abstract String getFingerprint();

    public abstract String getUserToken();

    public abstract String getPayVersion();

    public abstract ImageLoader getImageLoader();

    public abstract AccountLogin getAccountLogin();

    /**
     * Resource slots a provider may resolve (ResourceUtils.resolveResourceId); no caller here names
     * one.
     */
    public enum ResourceId {
    }
}
