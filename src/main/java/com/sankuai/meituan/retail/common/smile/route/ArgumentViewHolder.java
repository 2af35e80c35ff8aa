/*
 * Caches the key text, value text and bottom divider views of one argument row, so ArgumentAdapter
 * does not search for them on every bind.
 */
package com.sankuai.meituan.retail.common.smile.route;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class ArgumentViewHolder extends RecyclerView.ViewHolder {

    static {
        Paladin.record(-1669755715233393450L);
    }

    public TextView keyView;

    public TextView valueView;

    public View dividerView;

    public ArgumentViewHolder(View itemView) {
        super(itemView);
        // These lookups run once per holder; a layout without these ids leaves the field null, and
        // binding would then fail.
        keyView = (TextView) itemView.findViewById(R.id.tv_key);
        valueView = (TextView) itemView.findViewById(R.id.tv_value);
        dividerView = itemView.findViewById(R.id.bottom_divider);
    }
}
