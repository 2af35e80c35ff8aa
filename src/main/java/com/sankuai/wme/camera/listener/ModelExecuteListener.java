package com.sankuai.wme.camera.listener;

import org.json.JSONObject;

/**
 * Both outcomes carry the input frame's file path, so the caller can match a result to its frame.
 */
public interface ModelExecuteListener {
    /**
     * 模型执行成功
     *
     * @param output   模型输出内容
     * @param filePath 输入帧对应的文件路径
     */
    void onModelSuccess(JSONObject output, String filePath);

    /**
     * 模型执行失败
     *
     * @param filePath 输入帧对应的文件路径
     */
    void onModelFailed(String filePath);
}
