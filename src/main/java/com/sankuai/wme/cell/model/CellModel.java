/*
 * Declares a cell's data model: loadData takes a parameter map and reports to a Callback2 whose
 * methods are annotated for the main thread, and clear takes a String.
 */
package com.sankuai.wme.cell.model;

import android.support.annotation.MainThread;

import java.util.Map;

/**
 * Cell 对应的数据模型
 */
public interface CellModel {

    @MainThread
    interface Callback2<T> {

        void onResult(T data, Object... param);

        void onStart();
    }

    /**
     *
     * @param param load参数集合
     */
    <T extends Callback2> void loadData(Map<String, Object> param, T callback2);

    void clear(String cls);


}
