package com.meituan.android.privacy.interfaces;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioRecord;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.meituan.android.privacy.impl.permission.PermissionManager;
import com.meituan.android.privacy.interfaces.def.permission.DefaultPermissionGuard;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Where the app gets the system services that reach private data. Each service comes wrapped with
 * the token of the business that asks for it; a wrapped call that needs a runtime permission goes
 * to the platform only when Android reports the permission granted, and otherwise answers as
 * "nothing available" (null, false, empty). Permission requests go through createPermissionGuard.
 */
public final class Privacy {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Privacy() {
    }

    public static IPermissionGuard createPermissionGuard() {
        return DefaultPermissionGuard.getInstance();
    }

    public static PrivacyContentResolver createContentResolver(Context context, String token) {
        PermissionManager.getInstance().checkToken(token, "createContentResolver");
        remember(context);
        return new PrivacyContentResolver(context.getContentResolver(), token);
    }

    /**
     * Null on a device without Bluetooth.
     */
    public static MtBluetoothAdapter createBluetoothAdapter(String token) {
        PermissionManager.getInstance().checkToken(token, "createBluetoothAdapter");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : new MtBluetoothAdapter(adapter, token);
    }

    public static MtBluetoothManager createBluetoothManager(Context context, String token) {
        PermissionManager.getInstance().checkToken(token, "createBluetoothManager");
        remember(context);
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : new MtBluetoothManager(manager, token);
    }

    public static LocationManagerProxy createLocationManager(Context context, String token) {
        PermissionManager.getInstance().checkToken(token, "createLocationManager");
        remember(context);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager == null ? null : new LocationManagerProxy(manager, token);
    }

    public static MtTelephonyManager createTelephonyManager(Context context, String token) {
        PermissionManager.getInstance().checkToken(token, "createTelephonyManager");
        remember(context);
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? null : new MtTelephonyManager(context, manager, token);
    }

    public static MtWifiManager createWifiManager(Context context, String token) {
        PermissionManager.getInstance().checkToken(token, "createWifiManager");
        remember(context);
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : new MtWifiManager(manager, token);
    }

    public static ClipboardService createClipboardManager(Context context, String token) {
        PermissionManager.getInstance().checkToken(token, "createClipboardManager");
        remember(context);
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return manager == null ? null : new ClipboardService(manager, token);
    }

    /**
     * The platform's ActivityManager: what it tells an app about processes and tasks is already
     * limited by Android to the app's own.
     */
    public static ActivityManager createActivityManager(Context context, String token) {
        PermissionManager.getInstance().checkToken(token, "createActivityManager");
        remember(context);
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static MtSensorManager createSensorManager(Context context, String token) {
        PermissionManager.getInstance().checkToken(token, "createSensorManager");
        remember(context);
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return manager == null ? null : new MtSensorManager(manager, token);
    }

    public static PrivacyNetFilter createNetFilter() {
        return new PrivacyNetFilter(PermissionGuard.Holder.instance.getContext(null));
    }

    /**
     * Opens camera cameraId. Like Camera.open, it throws when the camera cannot be reached, and
     * that includes the camera permission not being granted.
     */
    public static PrivacyCamera createCamera(String token, int cameraId) {
        PermissionManager.getInstance().checkToken(token, "createCamera");
        if (!isGranted(android.Manifest.permission.CAMERA)) {
            throw new SecurityException("camera permission not granted, token " + token);
        }
        return new PrivacyCamera(Camera.open(cameraId), token);
    }

    /**
     * Null while the microphone permission is not granted.
     */
    public static PrivacyAudioRecord createAudioRecord(String token, int audioSource, int sampleRateInHz,
                                                       int channelConfig, int audioFormat, int bufferSizeInBytes) {
        PermissionManager.getInstance().checkToken(token, "createAudioRecord");
        if (!isGranted(android.Manifest.permission.RECORD_AUDIO)) {
            return null;
        }
        return new PrivacyAudioRecord(new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes), token);
    }

    // ---------------------------------------------------------------- permission state

    static void remember(Context context) {
        PermissionGuard.Holder.instance.getContext(context);
    }

    /**
     * True when Android reports every one of names granted to the app.
     */
    static boolean isGranted(String... names) {
        return PermissionGuard.Holder.instance.getSys().hasPermissions(names);
    }

    /**
     * Approximate or precise location.
     */
    static boolean isLocationGranted() {
        return isGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                || isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * What Android asks for before it hands out cell and Wi-Fi scan data: precise location from
     * Android 10, any location before.
     */
    static boolean isScanLocationGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return isLocationGranted();
    }
}
