package com.sankuai.meituan.retail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sankuai.meituan.retail.bean.SearchRecordItem;

import java.util.List;

/**
 * Rows of the search history in SearchRecordBlock: one keyword per row, newest first.
 */
public class SearchRecordAdapter extends BaseAdapter {

    private List<SearchRecordItem> records;

    public SearchRecordAdapter(List<SearchRecordItem> records) {
        this.records = records;
    }

    /**
     * Keeps the given list itself and redraws.
     */
    public void setData(List<SearchRecordItem> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records != null && position < records.size() ? records.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(parent.getContext(), R.layout.retail_adapter_search_record, null);
        }
        TextView nameView = (TextView) view.findViewById(R.id.tv_record_name);
        nameView.setText(records.get(position).foodName);
        return view;
    }
}
