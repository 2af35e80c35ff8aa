/*
 * Defines the contract for a RecyclerView adapter delegate backed by JSON data: whole or keyed
 * replacement, per-position update and removal, reset, and reading the current data back.
 */
package com.meituan.msc.mmpviews.perflist;

import android.support.v7.widget.RecyclerView;

import com.meituan.msc.mmpviews.adapter.AdapterDelegate;

import org.json.JSONObject;

public interface PerfListDataSource<T extends RecyclerView.ViewHolder> extends AdapterDelegate<T> {
    JSONObject getJsonData();

    void removeItem(int position);

    void reset();

    void setData(JSONObject data);

    void setDataWithKey(JSONObject data, String key);

    void setItemData(int position, JSONObject data);
}
