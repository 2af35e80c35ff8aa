package com.meituan.android.degrade.interfaces;

/**
 * Result callback for reportTaskWithCallback; with no scheduler, DegradeManager only ever calls
 * onSuccess.
 */
public interface Callback2 {
    /**
     * 成功
     */
    void onSuccess();

    /**
     * 失敗
     *
     * @param status 失敗の情報
     */
    void onFailure(String status);

    /**
     * 実行エラー
     *
     * @param throwable 例外
     */
    void onError(Throwable throwable);
}
