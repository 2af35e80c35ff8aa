package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Category list of RelationFoodActivity (old models): highlights the selected category and shows
 * how many of the selected foods belong to each one (as com.sankuai.wme.video.adapter.RelationFoodCategoryAdapter).
 */
public class CategoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<WmProductTagVo> mCategories;
    private int mSelectedPosition = 0;
    private Set<WmProductSpuVo> mSelectedFoods = new HashSet<>();

    public CategoryAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<WmProductTagVo> categories) {
        mCategories = categories;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged();
    }

    public WmProductTagVo getSelectedCategory() {
        if (mCategories == null || mCategories.size() <= mSelectedPosition) {
            return null;
        }
        return mCategories.get(mSelectedPosition);
    }

    public void setSelection(Set<WmProductSpuVo> selectedFoods) {
        mSelectedFoods = selectedFoods;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCategories == null ? 0 : mCategories.size();
    }

    @Override
    public Object getItem(int position) {
        return mCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_releation_food_category, null);
        }
        View itemLayout = convertView.findViewById(R.id.rl_item_category);
        View selectFlag = convertView.findViewById(R.id.view_select_flag);
        TextView nameView = (TextView) convertView.findViewById(R.id.tv_category_name);
        TextView countView = (TextView) convertView.findViewById(R.id.tv_selected_count);
        WmProductTagVo category = mCategories.get(position);
        boolean selected = position == mSelectedPosition;
        selectFlag.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        nameView.setSelected(selected);
        itemLayout.setBackgroundColor(mContext.getResources().getColor(selected ? R.color.white : R.color.food_sales_stop_bg));
        nameView.setText(category.name);
        int count = 0;
        if (mSelectedFoods != null) {
            for (WmProductSpuVo food : mSelectedFoods) {
                if (food.tagId == category.id) {
                    count++;
                }
            }
        }
        if (count == 0) {
            countView.setVisibility(View.GONE);
        } else {
            countView.setVisibility(View.VISIBLE);
            countView.setText(String.valueOf(count));
        }
        return convertView;
    }
}
