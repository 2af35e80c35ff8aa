package com.meituan.android.elsa.clipper.mrn;

/**
 * 录制/编辑的全局配置，由MRN的setConfig写入。
 * sourceId/startTime/endTime按ElsaClipperItem.Builder的字段名传给输出项（ElsaEditView.getOutputRatio
 * 以sourceId/startTime作为输出宽/高，例如720/1280）。
 */
public final class ElsaGlobalConfig {

    public static String appId;
    public static String cameraPrivacyToken;
    public static String audioPrivacyToken;
    // 图片素材展示时长，毫秒
    public static int imageDisplayTime = 3000;
    // 录制视频默认宽高（相机没有预览尺寸时使用）
    public static int videoWidth = 720;
    public static int videoHeight = 1280;
    // 输出项参数
    public static int sourceId = 720;
    public static int startTime = 1280;
    public static int endTime;

    private ElsaGlobalConfig() {
    }
}
