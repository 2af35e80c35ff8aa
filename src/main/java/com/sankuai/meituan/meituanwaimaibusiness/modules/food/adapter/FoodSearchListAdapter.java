package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;

import java.util.List;

/**
 * List adapter of the older food search screen (SearchFoodActivity, a ListView screen; the
 * FoodSearchAdapter of this package is the RecyclerView one of the result screen): one row per
 * found food with its name and price, and the keyword the results belong to.
 */
public class FoodSearchListAdapter extends BaseAdapter {

    private final Context mContext;
    private List<WmProductSpuVo> mData;
    private String mKeyword;

    public FoodSearchListAdapter(Context context, List<WmProductSpuVo> data) {
        mContext = context;
        mData = data;
    }

    public void setData(List<WmProductSpuVo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public String getKeyword() {
        return mKeyword;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public WmProductSpuVo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        WmProductSpuVo item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.name);
        ((TextView) row.findViewById(android.R.id.text2)).setText(String.valueOf(item.price));
        return row;
    }
}
