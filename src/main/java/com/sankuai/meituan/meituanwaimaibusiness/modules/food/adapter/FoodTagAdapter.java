package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the food categories on FoodTagActivity. In edit mode each row shows a check box;
 * a tap toggles the row and reports it to the listener, which keeps the checked list (as
 * FoodListAdapter does for dishes).
 */
public class FoodTagAdapter extends BaseAdapter {

    private final Context mContext;
    private List<FoodCategory> mData;
    private final List<FoodCategory> mCheckedItems = new ArrayList<FoodCategory>();
    private boolean mEditMode;
    private CheckedChangeListener mListener;

    public interface CheckedChangeListener {
        void onCheckedChanged(FoodCategory item, boolean checked);
    }

    public FoodTagAdapter(Context context, List<FoodCategory> data) {
        mContext = context;
        mData = data;
    }

    public void setListener(CheckedChangeListener listener) {
        mListener = listener;
    }

    public List<FoodCategory> getData() {
        return mData;
    }

    public void setData(List<FoodCategory> data) {
        mData = data;
        mCheckedItems.clear();
        notifyDataSetChanged();
    }

    public List<FoodCategory> getCheckedItems() {
        return mCheckedItems;
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public FoodCategory getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        Long id = getItem(position).getId();
        return id == null ? position : id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) convertView;
        if (row == null) {
            row = (CheckedTextView) LayoutInflater.from(mContext).inflate(
                    android.R.layout.simple_list_item_multiple_choice, parent, false);
            // Rows of the normal mode (their own view type) show no check mark.
            if (!mEditMode) {
                row.setCheckMarkDrawable(null);
            }
        }
        final CheckedTextView view = row;
        final FoodCategory item = getItem(position);
        view.setText(item.getName());
        view.setChecked(mCheckedItems.contains(item));
        if (mEditMode) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.toggle();
                    if (mListener != null) {
                        mListener.onCheckedChanged(item, view.isChecked());
                    }
                }
            });
        } else {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return mEditMode ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
