package com.meituan.android.recce.views.base.viewmanager;

import android.support.annotation.Nullable;

/**
 * Background and border styling shared by all Recce views. position selects one edge or corner
 * of the border.
 */
public interface ICommonViewStyle {
    void setBackgroundColor(int color);

    void setBorderWidth(int position, float width);

    void setBorderColor(int position, @Nullable Integer color);

    void setBorderRadius(float borderRadius);

    void setBorderRadius(float borderRadius, int position);

    void setBorderStyle(@Nullable String style);
}
