package com.sankuai.meituan.waimai.networkdiagnostic.library;

/**
 * Progress and result callbacks for a diagnosis; onComplete receives null when no strategy
 * finished.
 */
public interface DiagnosticCallback {

    /**
     * 诊断进行中数据结果回调
     *
     * @param progress 诊断进行中的进度
     */
    void onProgress(int progress);

    /**
     * 开始诊断
     *
     * @param step 开始诊断的步骤名称
     */
    void onStepStart(String step);

    /**
     * 日志回调
     *
     * @param log
     */
    void onStepLog(String log);


    /**
     * 诊断结果回调
     *
     * @param result
     */
    void onStepResult(String result);

    /**
     * 所有诊断完成回调
     *
     * @param result
     */
    void onComplete(String result);

}
