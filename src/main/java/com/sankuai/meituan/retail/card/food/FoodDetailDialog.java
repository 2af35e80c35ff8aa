package com.sankuai.meituan.retail.card.food;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.wme.orderapi.bean.Food;

import java.util.List;

/**
 * Dialog listing an order's foods: the total count first, then one row per food with its name and
 * count.
 */
public class FoodDetailDialog extends Dialog {

    private int foodCount;
    private List<Food> foodList;

    public FoodDetailDialog(Context context) {
        super(context);
    }

    public void setFoodCount(int foodCount) {
        this.foodCount = foodCount;
    }

    public void setFoodList(List<Food> foodList) {
        this.foodList = foodList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView countView = new TextView(context);
        countView.setText(String.valueOf(foodCount));
        content.addView(countView);
        if (foodList != null) {
            for (Food food : foodList) {
                if (food == null) {
                    continue;
                }
                TextView row = new TextView(context);
                row.setText(food.food_name + " x" + food.food_count);
                content.addView(row);
            }
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        setContentView(scrollView);
    }
}
