/*
 * A view group for one swiper item that keeps an item id and overrides onLayout with an empty
 * body, so the standard Android layout pass never positions this view's children.
 */
package com.meituan.msc.mmpviews.swiper;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.view.MPViewGroup;
import com.meituan.robust.ChangeQuickRedirect;

public class SwiperItemView extends MPViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String itemId;

    static {
        Paladin.record(-4353924762758093953L);
    }

    public SwiperItemView(@NonNull Context context) {
        super(context);
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Because super is not called, children keep whatever bounds they already have when Android
     * lays out this view.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //do nothing
    }
}
