package com.meituan.elsa.effect.resource;

import com.meituan.elsa.effect.glview.EffectGLView;

import java.util.HashMap;

/**
 * 特效结果回调接口
 */
public interface EffectResultListener {


    /**
     * 下载特效资源包回调接口
     *
     * @param success  结果成功与否
     * @param resName  资源包名称
     * @param resPath  资源包路径
     * @param glView 当前滤镜对应的glView
     */
    void onDownloadResult(boolean success, String resName, String resPath, EffectGLView glView);

    /**
     * 请求主功能开关回调接口
     *
     * @param resultCode    请求结果状态码
     * @param message       请求结果信息
     * @param jsonArrayStr  主功能列表配置
     */
    void onPrimaryAbilityResult(int resultCode, String message, String jsonArrayStr);

    /**
     * 请求二级开关回调接口
     *
     * @param resultCode  请求结果状态码
     * @param message     请求结果信息
     * @param atomicName  主功能标识（二级开关的归属）
     * @param effectItems 二级开关列表详情
     * @param glView      二级开关（滤镜）对应的glView
     */
    void onSecondaryAbilityResult(int resultCode, String message, String atomicName,
        HashMap<String, EffectItem> effectItems, EffectGLView glView);
}
