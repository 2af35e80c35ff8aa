/*
 * Declares a key-value store with typed get, put, putIfAbsent and remove operations, plus two
 * asynchronous loaders: one reports to a CellModel.Callback2, the other to a MutableLiveData.
 * getString is marked nullable, so callers must handle a null result.
 */
package com.sankuai.wme.cell.model.source;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.Nullable;

import com.sankuai.wme.cell.model.CellModel;

import java.util.Map;

/**
 * 通用数据源定义
 */
public interface DataSource {
    @Nullable
    <T>T getString(String key, String value);

    <T> T getOrDefault(String key, T defaultValue);

    <T> T get(String key);

    <T>  void put(String key, T value);

    <T> boolean putIfAbsent(String key, T value);

    void remove(String key);

    //取异步数据
    void load(Map<String, Object> param, CellModel.Callback2 callback2);

    void load(Map<String, Object> param, MutableLiveData liveData);
}
