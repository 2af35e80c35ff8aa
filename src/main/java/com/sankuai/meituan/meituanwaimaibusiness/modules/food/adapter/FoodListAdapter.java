package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * List adapter of the dishes of one category on FoodListActivity. In edit mode each row shows a
 * check box; a tap toggles the row and reports it to the listener, which keeps the checked set.
 */
public class FoodListAdapter extends BaseAdapter {

    private final Context mContext;
    private List<FoodInfo> mItems;
    private final Set<FoodInfo> mCheckedItems = new HashSet<FoodInfo>();
    private boolean mEditMode;
    private FoodItemCheckListener mListener;

    public FoodListAdapter(Context context, List<FoodInfo> items) {
        mContext = context;
        mItems = items;
    }

    public void setCheckedChangeListener(FoodItemCheckListener listener) {
        mListener = listener;
    }

    /** The shown dishes; an empty list while none are loaded, so callers may reorder it. */
    public List<FoodInfo> getItems() {
        if (mItems == null) {
            mItems = new ArrayList<FoodInfo>();
        }
        return mItems;
    }

    public void setItems(ArrayList<FoodInfo> items) {
        mItems = items;
        mCheckedItems.retainAll(getItems());
        notifyDataSetChanged();
    }

    public Set<FoodInfo> getCheckedItems() {
        return mCheckedItems;
    }

    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }

    /** The dish at the list position, or null outside the list. */
    public FoodInfo getFoodItem(int position) {
        return position >= 0 && position < getCount() ? getItem(position) : null;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public FoodInfo getItem(int position) {
        return mItems.get(position);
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
        final FoodInfo item = getItem(position);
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
