package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.food.view.FoodSaleTimeItemView;
import com.sankuai.wme.openhour.TimeRange;

/**
 * One sale-time row of EditFoodSaleTimeActivity: begin and end time, the add-time label (only on
 * the first row) and a delete icon. Taps on the begin/end time go out with their type
 * (FoodSaleTimeItemView.TYPE_BEGIN / TYPE_END) and this row.
 */
public class FoodEditSaleTimePartView extends LinearLayout implements FoodSaleTimeItemView.OnAddSaleTimeInternalListener {

    public TextView tvAddTime;
    public FoodSaleTimeItemView tvSaleTimePart;
    public ImageView imgDeleteSaleTime;
    public TimeRange saleTime;
    private OnDeletePartTimeListener mDeleteListener;
    private OnAddSaleTimeListener mAddSaleTimeListener;

    public FoodEditSaleTimePartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.retail_view_sale_time_part, this);
        tvAddTime = (TextView) view.findViewById(R.id.tv_add_time);
        tvSaleTimePart = (FoodSaleTimeItemView) view.findViewById(R.id.tv_sale_time_part);
        imgDeleteSaleTime = (ImageView) view.findViewById(R.id.img_delete_sale_time);
        tvSaleTimePart.setOnAddSaleTimeInternalLisenter(this);
        imgDeleteSaleTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteListener.onDeletePartTime(FoodEditSaleTimePartView.this);
            }
        });
    }

    public TimeRange getSaleTime() {
        return saleTime;
    }

    public void setStartTimeText(String startTime) {
        tvSaleTimePart.tvTimeBegin.setText(startTime);
    }

    public void setEndTimeText(String endTime) {
        tvSaleTimePart.tvTimeEnd.setText(endTime);
    }

    public void setOnDeletePartTimeListener(@NonNull OnDeletePartTimeListener listener) {
        mDeleteListener = listener;
    }

    public void setOnAddSaleTimeLisenter(@NonNull OnAddSaleTimeListener listener) {
        mAddSaleTimeListener = listener;
    }

    @Override
    public void onSaleTimeChosen(int type) {
        mAddSaleTimeListener.onAddSaleTime(type, this);
    }

    public interface OnDeletePartTimeListener {
        void onDeletePartTime(FoodEditSaleTimePartView view);
    }

    public interface OnAddSaleTimeListener {
        void onAddSaleTime(int type, @NonNull FoodEditSaleTimePartView view);
    }
}
