package com.meituan.android.privacy.interfaces;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.meituan.android.privacy.interfaces.def.permission.AbstractPermission;
import com.meituan.android.privacy.interfaces.def.permission.AllOfPermissions;
import com.meituan.android.privacy.interfaces.def.permission.LocationPermission;
import com.meituan.android.privacy.interfaces.def.permission.SdkGatedPermission;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The permission ids the app asks for and the Android permissions behind each, the system's answer
 * for those permissions, the application context and the listeners told of grants.
 */
public final class PermissionGuard {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class Holder {
        public static final PermissionGuard instance = new PermissionGuard();
    }

    public final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Android permissions seen granted. Android ends the process when a granted permission is
     * revoked, so a grant stays true while the process lives; a permission not in here is asked
     * of the system each time.
     */
    public final Set<String> hasSysPermissions = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    public final Map<String, AbstractPermission> permissions = new ConcurrentHashMap<>();

    public final Map<String, CopyOnWriteArrayList<PermissionCallback>> grantListeners = new ConcurrentHashMap<>();

    public final Sys sys = new Sys();

    public volatile Context appContext;

    public volatile WeakReference<Activity> taskTopActivity;

    private PermissionGuard() {
        add(new AllOfPermissions(this, "Camera", "使用你的相机", list(Manifest.permission.CAMERA)));
        add(new AllOfPermissions(this, "Microphone", "使用你的麦克风", list(Manifest.permission.RECORD_AUDIO)));
        add(new AllOfPermissions(this, "Storage", "访问你的存储空间",
                list(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        add(new AllOfPermissions(this, "Storage.read", "读取你的存储空间", list(Manifest.permission.READ_EXTERNAL_STORAGE)));
        add(new AllOfPermissions(this, "Storage.write", "写入你的存储空间", list(Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        add(new LocationPermission(this, "Locate.once"));
        add(new LocationPermission(this, "Locate.continuous"));
        add(new AllOfPermissions(this, "Locate.once.coarse", "获取你的大致位置", list(Manifest.permission.ACCESS_COARSE_LOCATION)));
        add(new AllOfPermissions(this, "Locate.continuous.coarse", "获取你的大致位置", list(Manifest.permission.ACCESS_COARSE_LOCATION)));
        add(new AllOfPermissions(this, "Phone.read", "获取你的设备信息", list(Manifest.permission.READ_PHONE_STATE)));
        add(new AllOfPermissions(this, "Phone.bans", "获取你的通话状态", list(Manifest.permission.READ_PHONE_STATE)));
        add(new AllOfPermissions(this, "Calendar.read", "读取你的日历", list(Manifest.permission.READ_CALENDAR)));
        add(new AllOfPermissions(this, "Calendar.write", "写入你的日历", list(Manifest.permission.WRITE_CALENDAR)));
        SdkGatedPermission mediaLocation = new SdkGatedPermission(this, "Media.Location", "读取照片中的位置信息",
                list(Manifest.permission.ACCESS_MEDIA_LOCATION));
        mediaLocation.minSdkVersion = Build.VERSION_CODES.Q;
        add(mediaLocation);
        SdkGatedPermission activity = new SdkGatedPermission(this, "Activity", "获取你的运动数据",
                list(Manifest.permission.ACTIVITY_RECOGNITION));
        activity.minSdkVersion = Build.VERSION_CODES.Q;
        add(activity);
    }

    private static List<String> list(String... names) {
        return Arrays.asList(names);
    }

    private void add(AbstractPermission permission) {
        permissions.put(permission.name, permission);
    }

    /**
     * The definition of a permission id, or null for an id the app does not know.
     */
    @Nullable
    public AbstractPermission getPermission(String permissionId) {
        return permissionId == null ? null : permissions.get(permissionId);
    }

    public Sys getSys() {
        return sys;
    }

    /**
     * Keeps the application context of the first context given and returns the one kept; null
     * may be passed to only read it.
     */
    @Nullable
    public Context getContext(@Nullable Context context) {
        if (appContext == null && context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
        return appContext;
    }

    public void putTaskTopActivity(@NonNull Activity activity) {
        taskTopActivity = new WeakReference<>(activity);
    }

    public void removeTaskTopActivity(@NonNull Activity activity) {
        WeakReference<Activity> top = taskTopActivity;
        if (top != null && top.get() == activity) {
            taskTopActivity = null;
        }
    }

    /**
     * permissionIdList holds one id or several separated by commas.
     */
    public void registerGrantListener(@NonNull String permissionIdList, @NonNull PermissionCallback callback) {
        for (String id : splitIds(permissionIdList)) {
            CopyOnWriteArrayList<PermissionCallback> listeners = grantListeners.get(id);
            if (listeners == null) {
                listeners = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<PermissionCallback> previous = ((ConcurrentHashMap<String, CopyOnWriteArrayList<PermissionCallback>>) grantListeners).putIfAbsent(id, listeners);
                if (previous != null) {
                    listeners = previous;
                }
            }
            listeners.addIfAbsent(callback);
        }
    }

    public void unRegisterGrantListener(@NonNull String permissionIdList, @NonNull PermissionCallback callback) {
        for (String id : splitIds(permissionIdList)) {
            CopyOnWriteArrayList<PermissionCallback> listeners = grantListeners.get(id);
            if (listeners != null) {
                listeners.remove(callback);
            }
        }
    }

    /**
     * Tells the grant listeners of permissionId that the user has granted it.
     */
    public void notifyPermissionGranted(String permissionId) {
        CopyOnWriteArrayList<PermissionCallback> listeners = grantListeners.get(permissionId);
        if (listeners == null) {
            return;
        }
        for (PermissionCallback callback : listeners) {
            callback.onResult(permissionId, 2);
        }
    }

    private static Set<String> splitIds(String permissionIdList) {
        Set<String> ids = new HashSet<>();
        if (permissionIdList != null) {
            for (String id : permissionIdList.split(",")) {
                if (!TextUtils.isEmpty(id.trim())) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    /**
     * The system's answer for Android permissions.
     */
    public final class Sys {

        /**
         * The permissions the app declares in its manifest, read once.
         */
        public volatile Set<String> declared;

        /**
         * Forgets what was seen, so that the next check asks the system again.
         */
        public void refresh() {
            hasSysPermissions.clear();
            declared = null;
        }

        /**
         * True when every one of names is granted to the app. With no context known yet nothing
         * is granted.
         */
        public boolean hasPermissions(String[] names) {
            Context context = getContext(null);
            if (context == null || names == null) {
                return false;
            }
            for (String name : names) {
                if (hasSysPermissions.contains(name)) {
                    continue;
                }
                if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
                hasSysPermissions.add(name);
            }
            return true;
        }

        /**
         * True when the app declares the permission, so that the system can grant it at all.
         */
        public boolean isPermissionSupported(String name) {
            Set<String> names = declared;
            if (names == null) {
                names = new HashSet<>();
                Context context = getContext(null);
                if (context != null) {
                    try {
                        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
                        if (info.requestedPermissions != null) {
                            names.addAll(Arrays.asList(info.requestedPermissions));
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        return false;
                    }
                }
                declared = names;
            }
            return names.contains(name);
        }
    }
}
