package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter;

import android.content.Context;
import android.view.View;

/**
 * One column of the property value picker of the older label screens; the column itself is the
 * newer com.sankuai.wme.label.adapter.FoodPropertySingleChoiceAdapter, here under the listener
 * names the older screens use.
 */
public class FoodPropertySingleChoiceAdapter extends com.sankuai.wme.label.adapter.FoodPropertySingleChoiceAdapter {

    /**
     * Footer tap: add is true when the custom value shown in the footer is to be taken as it is,
     * false when the custom label page is to be opened to type or edit it.
     */
    public interface OnCustomLabelListener {
        void onCustomLabelClick(int level, boolean add, String labelName, long categoryId);
    }

    public FoodPropertySingleChoiceAdapter(Context context, int level, long categoryId) {
        super(context, level, categoryId);
    }

    public final void setOnCustomLabelListener(final OnCustomLabelListener listener) {
        setOnAddClick(listener == null ? null : new OnAddClick() {
            @Override
            public void onAddClick(int level, boolean clickAdd, String newLabelName, long categoryId) {
                listener.onCustomLabelClick(level, clickAdd, newLabelName, categoryId);
            }
        });
    }

    public final void setFooterView(View view) {
        addFooterView(view);
    }
}
