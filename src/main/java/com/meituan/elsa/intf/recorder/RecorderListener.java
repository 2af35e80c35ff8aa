package com.meituan.elsa.intf.recorder;

public interface RecorderListener {
    /**
     * Completion signal; the saved output path arrives separately through onFileSaved.
     */
    void onFinish();

    /**
     * 录制错误, 退出录制
     * @param errCode
     * @param errMessage
     */
    void onError(int errCode, String errMessage);

    void onFileSaved(String outputPath);
}
