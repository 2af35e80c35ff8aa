/*
 * Supplies a list of unit strings to a list-style widget, one text row per unit. getCount and
 * getItem report from the list given at construction, and getView fills a row with the unit at
 * that position. Rows are reused: a new row is inflated only when the widget passes no
 * convertView, and its ViewHolder travels in the view's tag.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public final class RetailWeightUnitAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> units;

    public RetailWeightUnitAdapter(Context context, List<String> units) {
        this.context = context;
        this.units = units;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the widget shows no rows.
        return units == null ? 0 : units.size();
    }

    @Override
    public Object getItem(int position) {
        return units == null ? null : units.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private String getUnitAt(int position) {
        return units == null ? null : units.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    Paladin.trace(R.layout.retail_adapter_retail_popup_weight_unit_item), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused row already carries the ViewHolder that was put in its tag when it was
            // first inflated, so the cast gives back the holder with its bound text view.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvWeightUnitItem.setText(units.get(position));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_ratail_popup_weight_unit_item)
        TextView mTvWeightUnitItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
