/*
 * Maps Android runtime permissions to their permission group, and each group to a user-facing
 * label and a description in Chinese. getPermissionGroup tests a permission against the per-group
 * arrays and returns a group string equal to one of the GROUP_ constants, which can then be passed
 * to getPermissionLabel or getPermissionDescription. Unknown input gives an empty string at every
 * step. All methods are static and keep no state besides the patch hook changeQuickRedirect.
 */
package com.meituan.plugins.waimai_e_permission;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

public final class PermissionConstants {
    static {
        Paladin.record(-3721902454684007058L);
    }
    /**
     * Patch hook read by every method below; when PatchProxy reports support for a method, the
     * call is handed to PatchProxy.accessDispatch, its result is returned, and the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These values match the group names that getPermissionGroup returns and that the two switch
     * methods key on.
     */
    public static final String GROUP_CALENDAR = "android.permission-group.CALENDAR";
    public static final String GROUP_CAMERA = "android.permission-group.CAMERA";
    public static final String GROUP_CONTACTS = "android.permission-group.CONTACTS";
    public static final String GROUP_LOCATION = "android.permission-group.LOCATION";
    public static final String GROUP_MICROPHONE = "android.permission-group.MICROPHONE";
    public static final String GROUP_PHONE = "android.permission-group.PHONE";
    public static final String GROUP_SENSORS = "android.permission-group.SENSORS";
    public static final String GROUP_SMS = "android.permission-group.SMS";
    public static final String GROUP_STORAGE = "android.permission-group.STORAGE";

    public static final String[] CALENDAR_PERMISSIONS = {
        android.Manifest.permission.READ_CALENDAR,
        android.Manifest.permission.WRITE_CALENDAR};

    public static final String[] CAMERA_PERMISSIONS = {
        android.Manifest.permission.CAMERA};

    public static final String[] CONTACTS_PERMISSIONS = {
        android.Manifest.permission.READ_CONTACTS,
        android.Manifest.permission.WRITE_CONTACTS,
        android.Manifest.permission.GET_ACCOUNTS};

    public static final String[] LOCATION_PERMISSIONS = {
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] MICROPHONE_PERMISSIONS = {
        android.Manifest.permission.RECORD_AUDIO};

    /**
     * READ_PHONE_STATE is in both this array and PHONE_STATE_PERMISSIONS; getPermissionGroup
     * checks both and maps either one to the phone group.
     */
    public static final String[] PHONE_PERMISSIONS = {
        android.Manifest.permission.READ_PHONE_STATE};

    public static final String[] PHONE_STATE_PERMISSIONS = {
        android.Manifest.permission.READ_PHONE_STATE};

    public static final String[] STORAGE_PERMISSIONS = {
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] SENSORS_PERMISSIONS = {
        android.Manifest.permission.BODY_SENSORS};

    public static final String[] SMS_PERMISSIONS = {
        android.Manifest.permission.SEND_SMS,
        android.Manifest.permission.RECEIVE_SMS,
        android.Manifest.permission.READ_SMS,
        android.Manifest.permission.RECEIVE_WAP_PUSH,
        android.Manifest.permission.RECEIVE_MMS};

    /**
     * Source-only marker for group parameters; it has no members and checks no value at compile or
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Permission {
    }

    /**
     * Checks the arrays in a fixed order and returns at the first match. For example,
     * ACCESS_COARSE_LOCATION misses the calendar, camera and contacts arrays, then hits
     * LOCATION_PERMISSIONS and yields "android.permission-group.LOCATION". A permission found in
     * no array returns an empty string, and so does null, because none of the arrays holds null.
     */
    public static String getPermissionGroup(final String permission) {

        if (PatchProxy.isSupport(new Object[] {permission}, null, changeQuickRedirect, true, "6095ff5dac9db49f4c8c7644636b0e24", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[] {permission}, null, changeQuickRedirect, true, "6095ff5dac9db49f4c8c7644636b0e24");
        }

        // Each check wraps the array in a list view backed by it so that contains can be used;
        // contains compares with equals.
        if (Arrays.asList(CALENDAR_PERMISSIONS).contains(permission)) {
            return "android.permission-group.CALENDAR";
        }
        if (Arrays.asList(CAMERA_PERMISSIONS).contains(permission)) {
            return "android.permission-group.CAMERA";
        }
        if (Arrays.asList(CONTACTS_PERMISSIONS).contains(permission)) {
            return "android.permission-group.CONTACTS";
        }
        if (Arrays.asList(LOCATION_PERMISSIONS).contains(permission)) {
            return "android.permission-group.LOCATION";
        }
        if (Arrays.asList(MICROPHONE_PERMISSIONS).contains(permission)) {
            return "android.permission-group.MICROPHONE";
        }
        if (Arrays.asList(PHONE_PERMISSIONS).contains(permission)
            || Arrays.asList(PHONE_STATE_PERMISSIONS).contains(permission)) {
            return "android.permission-group.PHONE";
        }
        if (Arrays.asList(STORAGE_PERMISSIONS).contains(permission)) {
            return "android.permission-group.STORAGE";
        }
        if (Arrays.asList(SENSORS_PERMISSIONS).contains(permission)) {
            return "android.permission-group.SENSORS";
        }
        if (Arrays.asList(SMS_PERMISSIONS).contains(permission)) {
            return "android.permission-group.SMS";
        }
        // Returns an empty string rather than null. Passed on to the switch methods, it falls to
        // their default and yields another empty string.
        return "";
    }

    /**
     * Returns the usage text shown for a group. SMS, sensors and any unknown group give an empty
     * string. A null argument throws NullPointerException, because a switch on a null String does.
     */
    public static String getPermissionDescription(@Permission final String permissionGroup) {
        if (PatchProxy.isSupport(new Object[] {permissionGroup}, null, changeQuickRedirect, true, "7e5a112ac2298d8471c1143c2f112e28", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[] {permissionGroup}, null, changeQuickRedirect, true, "7e5a112ac2298d8471c1143c2f112e28");
        }

        switch (permissionGroup) {
            case GROUP_CALENDAR:
                return "在日历内添加行程或预约，用于提供提醒服务";
            case GROUP_CAMERA:
                return "进行拍照、录视频及扫码，用于发布商品、发布帖子等";
            case GROUP_CONTACTS:
                return "获取手机中的联系人信息，用于分享、交流和互动";
            case GROUP_LOCATION:
                return "获取您的位置信息，用于配送服务设置";
            case GROUP_MICROPHONE:
                return "用于录制有声视频等服务";
            case GROUP_PHONE:
                return "用于保障账号安全以及交易安全";
            case GROUP_STORAGE:
                return "用于实现图片或视频的上传";
            case GROUP_SMS:
            case GROUP_SENSORS:
            default:
                return "";
        }
    }

    /**
     * Returns a short display name for a group, such as "相机" for GROUP_CAMERA; the phone group is
     * labelled as device information and storage as the photo album. SMS, sensors and unknown
     * groups give an empty string, and null throws as it does in getPermissionDescription.
     */
    public static String getPermissionLabel(@Permission final String permissionGroup) {
        if (PatchProxy.isSupport(new Object[] {permissionGroup}, null, changeQuickRedirect, true, "11e8bdc070a6773f04e9a3e6027bc0ff", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[] {permissionGroup}, null, changeQuickRedirect, true, "11e8bdc070a6773f04e9a3e6027bc0ff");
        }

        switch (permissionGroup) {
            case GROUP_CALENDAR:
                return "日历";
            case GROUP_CAMERA:
                return "相机";
            case GROUP_CONTACTS:
                return "通讯录";
            case GROUP_LOCATION:
                return "位置信息";
            case GROUP_MICROPHONE:
                return "麦克风";
            case GROUP_PHONE:
                return "设备信息";
            case GROUP_STORAGE:
                return "相册";
            case GROUP_SMS:
            case GROUP_SENSORS:
            default:
                return "";
        }
    }
}
