/*
 * Pairs a row's root view with the view type it was created for, giving subclasses such as
 * PosterImageHolder a common base with public itemView and viewType.
 */
package com.sankuai.wme.decoration.poster.model;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PosterViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7940042570096987229L);
    }
    public View itemView;
    public int viewType;

    public PosterViewHolder(int viewType, View itemView) {
        this.viewType = viewType;
        this.itemView = itemView;
    }
}
