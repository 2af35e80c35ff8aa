/*
 * Works like the first-list adapter: it supplies string rows from items and marks the row at
 * selectedPosition, with its own layout, ids and highlight colour. Row views are recycled through
 * a ViewHolder stored in the view tag, and ButterKnife binds that holder. Each call to getView
 * rewrites the text, colours and check-mark visibility, so reused rows never keep a stale
 * highlight.
 */
package com.sankuai.wme.knb.mtnb.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public final class SecondListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The list is owned by the caller, and replacing it goes through setItems so the widget
     * refreshes. getCount and getItem read it directly.
     */
    public List<String> items;
    public final LayoutInflater inflater;
    public final Context context;

    static {
        Paladin.record(-4715073402760647154L);
    }

    public SecondListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        this.context = context;
    }

    /**
     * The list is stored as given, not copied. The refresh call makes the widget rebuild its
     * visible rows.
     */
    public final void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * -1 means no selection, because no row index is negative. Code that changes this field must
     * trigger its own redraw.
     */
    public int selectedPosition = -1;// 选中的位置

    private void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    private int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    /**
     * A null convertView means a new row is inflated and its holder is stored in the tag. A
     * non-null one is assumed to carry such a tag.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(Paladin.trace(R.layout.second_item), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.name.setText(items.get(position));

        // Every style is set in both branches because views are recycled. For example, with
        // selectedPosition 0, row 0 shows yellow text and the check image. A reused view drawn for
        // row 3 is reset to black text, a GONE check image and a transparent background.
        if (selectedPosition == position) {
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.yellow_FFD161));
            holder.imgCheck.setVisibility(View.VISIBLE);
            holder.rlSecondItem.setBackgroundColor(ContextCompat.getColor(context, R.color.second_hight_light));
        } else {
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.knb_black_text));
            // GONE removes the check image from layout, unlike the first list, where the check
            // mark stays INVISIBLE.
            holder.imgCheck.setVisibility(View.GONE);
            holder.rlSecondItem.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }

        return convertView;
    }

    /**
     * Its fields are filled by the matching _ViewBinding class through ButterKnife.bind.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.tv_second)
        public TextView name;

        @BindView(R.id.img_check)
        public ImageView imgCheck;

        @BindView(R.id.rl_second_item)
        public RelativeLayout rlSecondItem;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
