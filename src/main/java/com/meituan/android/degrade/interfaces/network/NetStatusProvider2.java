/*
 * Contract for a network status source: it reports the current DolphinNetStatus and connectivity,
 * and it registers NetStatusListener objects that receive status changes.
 */
package com.meituan.android.degrade.interfaces.network;

import android.support.annotation.NonNull;

/**
 * ネットワーク状態プロバイダのインターフェース
 */
public interface NetStatusProvider2 {

    interface NetStatusListener {
        /**
         * Receives the new status value as its only argument.
         */
        void onNetStatusChanged(DolphinNetStatus s);
    }

    /**
     * ネットワーク状態の変更リスナーを追加する。
     */
    void addListener(@NonNull NetStatusListener listener);

    /**
     * ネットワーク状態の変更リスナーを解除する。
     */
    void removeListener(@NonNull NetStatusListener listener);

    /**
     * ネットワーク状態を取得する。
     */
    DolphinNetStatus getNetStatus();

    /**
     * ネットワークが接続されているかを返す。
     *
     * @return true: 接続中
     */
    boolean isConnected();
}
