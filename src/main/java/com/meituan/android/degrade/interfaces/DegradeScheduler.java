package com.meituan.android.degrade.interfaces;

import android.support.annotation.NonNull;

import com.meituan.android.common.weaver.interfaces.ffp.FFPPageInfo;

import java.util.List;
import java.util.Map;

/**
 * 降格ロジックの呼び出しを行う。
 */
public interface DegradeScheduler {

    /**
     * 実験グループを取得する。
     *
     * @param expName 実験名
     * @param expType 実験タイプ (arena, horn)
     */
    String getExpValue(String expName, String expType);

    /**
     * 実験情報を報告する。
     *
     * @param pageTag ページID
     * @param infos   降格実験情報
     */
    void reportExpInfos(String pageTag, List<DegradeExpInfo> infos);

    /**
     * 実験関連情報を取得する。
     *
     * @param expTag 実験のユニークなID
     * @return 実験に関するパラメーターMap
     */
    Map<String, String> getExpParams(String expTag);

    /**
     * タスクを報告する。
     *
     * @param task     降格制御が必要なタスク
     * @param callback 結果を受け取るためのコールバック
     */
    void reportTaskWithCallback(DegradeTask task, Callback2 callback);

    /**
     * ページ開始
     *
     * @param pageTag ページID
     */
    void startPage(String pageTag);

    /**
     * ページの一時停止
     *
     * @param pageTag ページID
     */
    void pausePage(String pageTag);

    /**
     * ページを終了する
     *
     * @param pageTag ページID
     */
    void stopPage(String pageTag);

    /**
     * ページが降格されるかを判断する。
     *
     * @param pageTag ページID
     * @return true:降格
     */
    boolean isDegraded(String pageTag);

    /**
     * ページの拡張 Map 情報を取得する。
     */
    Map<String, Object> getPageInfo(@NonNull FFPPageInfo ffpPageInfo);
}
