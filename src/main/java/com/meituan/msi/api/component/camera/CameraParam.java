/*
 * Request bean for a camera component, with plain defaults for mode, resolution, lens position and
 * flash, plus a nested MtParam of extended options. Fields with initializers keep those values
 * unless overwritten. getEnableLightSensor turns a loosely typed flag into a boolean.
 */
package com.meituan.msi.api.component.camera;

import android.graphics.RectF;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class CameraParam {
    static {
        Paladin.record(2656189611020186180L);
    }

    /**
     * originView.id
     */
    public String originViewId;
    /**
     * Defaults to "normal"; resolution, devicePosition and flash likewise start as "medium",
     * "back" and "auto".
     */
    public String mode = "normal";
    public String resolution = "medium";
    public String devicePosition = "back"; // 摄像头方向，默认后置
    public String flash = "auto"; // 闪光灯，默认自动
    public String frameSize;

    /**
     * Extended options; several are scan-related, such as scanFormat, the multi-code settings,
     * keepScanning and scanRect.
     */
    @MsiSupport
    public static class MtParam {
        public boolean notifyDeviceOrientation; // 是否启动实时监听设备方向，默认false
        public float zoom; // 设置变焦
        public float exposure = -1; // 设置最大曝光时间
        public int whiteBalance; // 设置白平衡
        public boolean useNativeZoom;
        public String ratio; // 图片或视频的长宽比，如 "4:3"
        public String pictureSize; // 照片尺寸，如 "1920x1080"；"None" 表示不指定
        public boolean autoFocus = true;// 是否开启自动聚焦
        /**
         * Declared as Object so the value may be a Boolean, a Number or a String; read it through
         * getEnableLightSensor rather than directly.
         */
        public Object enableLightSensor = null; //是否开启强光过滤功能
        public int scanFormat;
        public boolean touchDetectorEnabled; // 是否开启摄像头预览视图上的手势识别，默认false
        public boolean isDarkOpen = false; //是否开启暗光自动开启手电筒功能
        public boolean isAutoZoomerOpen = true; //扫码时是否开启焦距自动控制
        public boolean isZoomRestoreOpen = false; //扫码时是否开启焦距恢复
        public boolean multiCodeScanTrigger = true; //是否开启多码的触发器
        public int maxNumber = 1; //识别码的最大个数， 默认为1
        public int multiFrameNumber = 3; // 条码出现的帧数

        /**
         * Null and any type other than Boolean, Number or String give false. For example,
         * Boolean.TRUE gives true, the number 1 gives true, 0 gives false, "True" gives true and
         * "yes" gives false.
         */
        public boolean getEnableLightSensor() {
            if (enableLightSensor == null) return false;
            if (enableLightSensor instanceof Boolean) {
                return Boolean.TRUE.equals(enableLightSensor);
            } else if (enableLightSensor instanceof Number) {
                // intValue truncates toward zero, so 1.9 becomes 1 and gives true, while 2 or -1
                // gives false.
                int enable = ((Number) enableLightSensor).intValue();
                return enable == 1;
            } else if (enableLightSensor instanceof String) {
                // "true" is matched without regard to case, but "1" must match exactly, so " 1"
                // with a space gives false.
                boolean isTrue = "true".equalsIgnoreCase((String) enableLightSensor);
                if (!isTrue) {
                    isTrue = "1".equals(enableLightSensor);
                }
                return isTrue;
            } else {
                return false;
            }
        }

        public boolean keepScanning = false; // 多码情况是否需要连续扫
        public String cameraId; // 要使用的相机设备ID
        public RectF scanRect; // 扫码区域
        /**
         * 扫码业务请求埋点
         */
        public String sceneToken;
    }


    /**
     * No initializer, so this stays null unless assigned; code that reads _mt fields must expect
     * that.
     */
    public MtParam _mt;
}
