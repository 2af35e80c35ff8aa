/*
 * Plain data holder for one sticky entry's view, model, position, container and offsets, with
 * public mutable fields that callers read and write directly.
 */
package com.dianping.picasso.view.list;

import android.view.View;
import android.view.ViewGroup;

import com.dianping.picasso.model.PicassoModel;
import com.meituan.android.paladin.Paladin;

public class StickyModel {
    static {
        Paladin.record(5641888020866454934L);
    }

    //Stick的View
    public View stickyView;
    public PicassoModel pModel;
    public int stickyTop;
    public int pos;
    public ViewGroup itemView;
    public int originalOffset;
    public int offset;
    /**
     * Starts at Integer.MAX_VALUE, while every other numeric field starts at 0.
     */
    public int maxOffset = Integer.MAX_VALUE;
    public boolean isSticky;
}
