/*
 * Holds a RecyclerView item view together with its view type and adapter position.
 */
package com.sankuai.waimai.machpro.component;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;

/**
 * 包装Component的viewHolder
 */
public class ComponentViewHolder extends RecyclerView.ViewHolder {

    static {
        Paladin.record(7379344501065017527L);
    }

    public int viewType;
    /**
     * Starts at -1, the value RecyclerView uses as NO_POSITION, until a position is assigned.
     */
    public int position = -1;

    public ComponentViewHolder(View itemView) {
        super(itemView);
    }
}
