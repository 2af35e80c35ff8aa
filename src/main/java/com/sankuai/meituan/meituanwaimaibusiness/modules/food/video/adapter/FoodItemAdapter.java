package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.wme.utils.ToastUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Food list of RelationFoodActivity (old models): one row per food with a checkbox; the selection
 * is matched by food id and capped at MAX_SELECTED_COUNT (as com.sankuai.wme.video.adapter.RelateFoodAdapter).
 */
public class FoodItemAdapter extends BaseAdapter {

    public static final int MAX_SELECTED_COUNT = 3;

    public interface OnFoodSelectedListener {
        void onFoodSelected(Set<WmProductSpuVo> selectedFoods);
    }

    private Context mContext;
    private List<WmProductSpuVo> mFoods;
    private Set<WmProductSpuVo> mSelectedFoods = new HashSet<>();
    private OnFoodSelectedListener mListener;

    public FoodItemAdapter(Context context) {
        mContext = context;
    }

    public void setOnFoodSelectedListener(OnFoodSelectedListener listener) {
        mListener = listener;
    }

    public void setFoods(List<WmProductSpuVo> foods) {
        mFoods = foods;
        notifyDataSetChanged();
    }

    public void setSelectedFoods(List<WmProductSpuVo> foods) {
        mSelectedFoods.clear();
        mSelectedFoods.addAll(foods);
        if (mListener != null) {
            mListener.onFoodSelected(mSelectedFoods);
        }
        notifyDataSetChanged();
    }

    public Set<WmProductSpuVo> getSelectedFoods() {
        return mSelectedFoods;
    }

    @Override
    public int getCount() {
        return mFoods == null ? 0 : mFoods.size();
    }

    @Override
    public Object getItem(int position) {
        return mFoods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_relation_food_item, null);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_food_icon);
        View videoTimeLayout = convertView.findViewById(R.id.ll_video_time);
        TextView videoTimeText = (TextView) convertView.findViewById(R.id.tv_video_time);
        TextView nameText = (TextView) convertView.findViewById(R.id.tv_food_name);
        TextView priceText = (TextView) convertView.findViewById(R.id.tv_food_price);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_food_check);
        final WmProductSpuVo food = mFoods.get(position);
        if (food.wmProductVideo != null && food.wmProductVideo.wmProductVideoId > 0L) {
            videoTimeLayout.setVisibility(View.VISIBLE);
            videoTimeText.setText(food.wmProductVideo.length + "s");
        } else {
            videoTimeLayout.setVisibility(View.GONE);
        }
        FoodUtil.displayFoodImage(mContext, food.getPicUrl(), image);
        nameText.setText(food.name);
        if (food.isMultipleSku()) {
            priceText.setText("¥" + food.getMultiSkuPriceStr());
        } else {
            priceText.setText("¥" + (food.discountPrice == -1.0 ? food.price : food.discountPrice));
        }
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isSelected(food));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && mSelectedFoods.size() >= MAX_SELECTED_COUNT && !isSelected(food)) {
                    ToastUtils.show(mContext, mContext.getString(R.string.string_relation_food_limit_desc));
                    buttonView.setChecked(false);
                    return;
                }
                if (isChecked) {
                    if (!isSelected(food)) {
                        mSelectedFoods.add(food);
                    }
                } else {
                    removeSelected(food);
                }
                if (mListener != null) {
                    mListener.onFoodSelected(mSelectedFoods);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private boolean isSelected(WmProductSpuVo food) {
        for (WmProductSpuVo selected : mSelectedFoods) {
            if (selected.id == food.id) {
                return true;
            }
        }
        return false;
    }

    private void removeSelected(WmProductSpuVo food) {
        Iterator<WmProductSpuVo> iterator = mSelectedFoods.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id == food.id) {
                iterator.remove();
                return;
            }
        }
    }
}
