package com.meituan.msi.api.systeminfo;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.ContainerInfo;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.log.MsiLogger;

import java.util.Locale;

/**
 * MSI API that describes the app, its container and the device's settings, and opens a system
 * settings page. What only the container knows (its versions, its and the app's config) comes
 * from {@link #systemInfoCallback}, which the container's interceptor sets before each call.
 */
public class SystemInfoApi implements IMsiApi {

    /**
     * Fills the container's own values into the answers of this API.
     */
    public interface SystemInfoCallback {
        void onAppBaseInfo(AppBaseInfoResponse response);

        void onContainerInfo(ContainerInfoResponse response);
    }

    public SystemInfoCallback systemInfoCallback;

    @MsiApiMethod(name = "getAppBaseInfo", response = AppBaseInfoResponse.class)
    public AppBaseInfoResponse getAppBaseInfo(MsiCallback callback) {
        Context context = MsiEnvironment.getContext();
        AppBaseInfoResponse response = new AppBaseInfoResponse();
        PackageInfo packageInfo = packageInfo(context);
        if (packageInfo != null) {
            response.appVersionCode = String.valueOf(packageInfo.versionCode);
            response.appBuildNum = String.valueOf(packageInfo.versionCode);
            response.version = packageInfo.versionName;
        }
        response.app = MsiEnvironment.getAppConfig().getAppId();
        response.SDKVersion = MsiEnvironment.getMtSdkVersion();
        response.theme = isNightMode(context) ? "dark" : "light";
        response.language = appLanguage(context);
        response.appChannel = MsiEnvironment.getEnvInfo().source;
        response.appIsDebug = MsiEnvironment.isDebugEnabled();
        AppBaseInfoResponse.MTAppBaseInfoParam mt = new AppBaseInfoResponse.MTAppBaseInfoParam();
        mt.packageName = context.getPackageName();
        ContainerInfo containerInfo = callback.getContainerInfo();
        if (containerInfo != null) {
            mt.appID = containerInfo.appId;
            mt.containerVersion = containerInfo.version;
        }
        response._mt = mt;
        if (systemInfoCallback != null) {
            systemInfoCallback.onAppBaseInfo(response);
        }
        return response;
    }

    @MsiApiMethod(name = "getContainerInfo", response = ContainerInfoResponse.class)
    public ContainerInfoResponse getContainerInfo(MsiCallback callback) {
        ContainerInfoResponse response = new ContainerInfoResponse();
        response.msiSDKVersion = MsiEnvironment.getMtSdkVersion();
        ContainerInfo containerInfo = callback.getContainerInfo();
        if (containerInfo != null) {
            response.containerId = containerInfo.containerId;
            response.env = containerInfo.env;
            response.containerSDKVersion = containerInfo.version;
        }
        response.containerIsDebug = MsiEnvironment.isDebugEnabled();
        if (systemInfoCallback != null) {
            systemInfoCallback.onContainerInfo(response);
        }
        return response;
    }

    @MsiApiMethod(name = "getSystemSetting", response = SystemSettingResponse.class)
    public SystemSettingResponse getSystemSetting(MsiCallback callback) {
        Context context = MsiEnvironment.getContext();
        SystemSettingResponse response = new SystemSettingResponse();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        response.wifiEnabled = wifiManager != null && wifiManager.isWifiEnabled();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        try {
            response.bluetoothEnabled = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
        } catch (SecurityException e) {
            MsiLogger.log("getSystemSetting bluetooth " + e.getMessage());
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        response.locationEnabled = locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        response.language = appLanguage(context);
        response.systemLanguage = language(Resources.getSystem().getConfiguration());
        // The user's font size in px, 16 at the standard scale.
        response.fontSizeSetting = Math.round(16 * context.getResources().getConfiguration().fontScale);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            response.muteState = "unknown";
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            response.muteState = "mute";
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            response.muteState = "vibrate";
        } else {
            response.muteState = "normal";
        }
        return response;
    }

    /**
     * Opens the named system page; the app's own settings page where the device has no page for
     * the name.
     */
    @MsiApiMethod(name = "openSystemSetting", request = SystemSettingParam.class)
    public void openSystemSetting(SystemSettingParam param, MsiCallback callback) {
        Context context = MsiEnvironment.getContext();
        Intent intent = settingIntent(context, param.systemPageName);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            if (!param.useDefaultSettingPage) {
                callback.onError(500, "no page for " + SystemSettingParam.buildJumpAction(param.systemPageName));
                return;
            }
            intent = settingIntent(context, SystemSettingParam.APP_SETTING_DETAIL);
        }
        if (callback.getActivity() != null) {
            callback.getActivity().startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        callback.onSuccess("");
    }

    private static Intent settingIntent(Context context, String pageName) {
        Intent intent;
        switch (pageName) {
            case SystemSettingParam.APP_LOCATION_SERVER:
                intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                break;
            case SystemSettingParam.APP_NOTIFICATION:
                intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                break;
            case SystemSettingParam.APP_BLUETOOTH:
                intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                break;
            case SystemSettingParam.APP_WIFI:
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                break;
            case SystemSettingParam.APP_POWER_SAVING:
                intent = new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
                break;
            case SystemSettingParam.APP_SETTING_DETAIL:
            default:
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                break;
        }
        return intent;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            MsiLogger.log("getAppBaseInfo " + e.getMessage());
            return null;
        }
    }

    private static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    private static String appLanguage(Context context) {
        return language(context.getResources().getConfiguration());
    }

    private static String language(Configuration configuration) {
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? configuration.getLocales().get(0) : configuration.locale;
        return locale == null ? null : locale.toString();
    }
}
