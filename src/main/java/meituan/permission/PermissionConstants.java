/*
 * Permission name keys, plus the user-facing texts for permission prompts. Each *_RATIONALE
 * explains why a permission (location, camera, phone, microphone, storage, or a mix for video) is
 * needed. The matching *_SETTING_MESSAGE adds a blank line and the path in system settings where
 * the user can grant it.
 */
package meituan.permission;

public final class PermissionConstants {
    public static final String CAMERA = "Camera";
    public static final String LOCATE_ONCE = "Locate.once";
    /**
     * Holds the same value as LOCATE_ONCE, so comparing strings cannot tell the two apart.
     */
    public static final String LOCATE_ONCE_ALT = "Locate.once";
    public static final String MICROPHONE = "Microphone";
    public static final String PHONE_CALL = "Phone.call";
    public static final String PHONE_READ = "Phone.read";
    public static final String STORAGE_WRITE = "Storage.write";

    /**
     * The rationale and setting-message texts are plain display strings. Changing their wording
     * does not affect any lookup.
     */
    public static final String LOCATION_PRINTER_RIDER_RATIONALE = "定位权限打开，才能使用蓝牙打印机，判断骑手是否快到店了";
    public static final String LOCATION_RIDER_SETTING_MESSAGE = "定位权限打开，才能判断骑手是否快到店了，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限";
    public static final String LOCATION_PRINTER_RATIONALE = "打开定位权限，才能连接蓝牙打印机";
    public static final String LOCATION_PRINTER_SETTING_MESSAGE = "打开定位权限，才能连接蓝牙打印机，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限";
    public static final String REQUIRED_PERMISSIONS_RATIONALE = "电话权限、定位权限、存储权限为必选项，全部开通才可以正常使用示例应用";
    public static final String REQUIRED_PERMISSIONS_SETTING_MESSAGE = "电话权限、定位权限、储存权限为必选项，全部开通才可以正常使用APP，请到设置中开启\n\n设置路径：系统设置—>示例应用—>权限";
    public static final String CAMERA_RATIONALE = "相机权限必须开通，才可以正常使用相机";
    public static final String CAMERA_SETTING_MESSAGE = "拍照前需要您授予相机权限,否则拍照功能不可用，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限";
    public static final String PHONE_CALL_RATIONALE = "拨打电话权限必须开通才能拨打电话";
    public static final String PHONE_CALL_SETTING_MESSAGE = "拨打电话前需要您授予打电话权限,否则应用不可直接拨打电话，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限";
    public static final String MICROPHONE_RATIONALE = "录音权限必须开通，才可以正常使用录音功能录制音频或视频";
    public static final String MICROPHONE_SETTING_MESSAGE = "录制音频和视频前需要您授予录音权限，否则应用不可录制音频或视频，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限";
    public static final String VIDEO_RATIONALE = "相机，麦克风权限必须开通，才可以正常拍摄视频";
    public static final String VIDEO_SETTING_MESSAGE = "拍摄视频前需要您授予相机和麦克风权限，否则应用不可录制视频，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限";

    /**
     * The camera-with-storage and video-upload texts combine several permissions in one message,
     * for flows that need all of them together.
     */
    public static final String CAMERA_STORAGE_RATIONALE = "拍照前需要您授予相机、存储权限，否则拍照功能不可用，请开启权限后再使用";
    public static final String CAMERA_STORAGE_SETTING_MESSAGE = "拍照前需要您授予相机、存储权限,否则拍照功能不可用，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限";
    public static final String VIDEO_UPLOAD_RATIONALE = "相机、麦克风、存储权限必须开通，才可以正常上传/拍摄视频";
    public static final String VIDEO_UPLOAD_SETTING_MESSAGE = "上传/拍摄视频前需要您授予相机、麦克风、存储权限,否则功能不可用，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限";

    /**
     * A shared zero-length array for callers with nothing to request. Because it has no elements,
     * sharing it cannot expose changed contents.
     */
    public static final String[] EMPTY_PERMISSIONS = new String[0];


}
