/*
 * A final ViewHolder with only a private constructor, so instances can be created only by code
 * inside this class.
 */
package com.sankuai.wme.baseui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;

public final class RecyclerHolder extends RecyclerView.ViewHolder {
    static {
        Paladin.record(-638732261477478460L);
    }

    private RecyclerHolder(final View itemView) {
        super(itemView);
    }

}
