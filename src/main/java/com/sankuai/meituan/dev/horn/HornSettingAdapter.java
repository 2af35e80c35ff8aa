/*
 * Binds a list of SettingItem entries to rows, each showing a letter header, a title and a switch.
 * A header is shown only on the first row of a run of equal header chars, so each letter appears
 * once only when the list is grouped by that char. When the user flips a switch by touch, the
 * adapter calls InnerHorn.debug and InnerHorn.clearCache with the item's title, stores the new
 * state in the item and rebinds the list. Rows are recycled through a ViewHolder kept in each
 * view's tag.
 */
package com.sankuai.meituan.dev.horn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.meituan.android.common.horn.InnerHorn;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public final class HornSettingAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * While null, getCount reports 0 and getItem returns null.
     */
    public List<SettingItem> items;

    /**
     * Leaves items null, so the list shows nothing until items are set.
     */
    public HornSettingAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    private HornSettingAdapter(Context context, List<SettingItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public static Context getContext(HornSettingAdapter adapter) {
        return adapter.context;
    }

    private void setItems(List<SettingItem> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items == null ? null : items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    private SettingItem getItemAt(int i) {
        return items == null ? null : items.get(i);
    }

    /**
     * A recycled view's tag must be the ViewHolder created in the branch below.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.horn_debug_setting_item, viewGroup, false);
            holder.typeTagView = (TextView) view.findViewById(R.id.type_tag);
            holder.switchView = (Switch) view.findViewById(R.id.switchButton);
            holder.headerView = (TextView) view.findViewById(R.id.header);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final SettingItem item = items.get(i);
        holder.headerView.setText(String.valueOf(item.getHeaderChar()).toUpperCase());
        // Headers 'a','a','b' at positions 0 to 2 are shown at 0 and 2 only, and the text is
        // upper-cased, so 'a' shows as "A".
        if (i == 0 || items.get(i - 1).getHeaderChar() != item.getHeaderChar()) {
            holder.headerView.setVisibility(View.VISIBLE);
        } else {
            holder.headerView.setVisibility(View.GONE);
        }

        if (item != null) {
            holder.typeTagView.setText(item.getTitle());
            holder.switchView.setChecked(item.isEnabled());
            // The listener is replaced on every bind, so a recycled switch acts on the item at its
            // current position.
            holder.switchView.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Ignores changes not made by touch, such as the setChecked call during
                    // binding, which would otherwise fire the previous row's listener and toggle
                    // debug for the wrong title.
                    if (!compoundButton.isPressed()) {
                        return;
                    }
                    // Debug is set before the cache for that title is cleared; the item state is
                    // then updated and notifyDataSetChanged rebinds the rows.
                    InnerHorn.debug(HornSettingAdapter.getContext(HornSettingAdapter.this), item.getTitle(), isChecked);
                    InnerHorn.clearCache(HornSettingAdapter.getContext(HornSettingAdapter.this), item.getTitle());
                    item.setEnabled(isChecked);
                    notifyDataSetChanged();
                }
            });
        }

        return view;
    }

    /**
     * Linear scan returning the first index whose header char matches, or -1; with null items
     * getCount is 0, so the loop never reads the list.
     */
    private int findPositionForHeader(char header) {
        for (int i = 0; i < getCount(); i++) {
            if (items.get(i).getHeaderChar() == header) {
                return i;
            }
        }
        return -1;
    }

    private final static class ViewHolder {
        public TextView headerView;
        public TextView typeTagView;
        public Switch switchView;
    }

    /**
     * The title doubles as the key passed to InnerHorn when the switch changes.
     */
    public final static class SettingItem {

        public String title;
        public char headerChar;
        public boolean enabled;

        private static char getHeaderCharOf(SettingItem item) {
            return item.getHeaderChar();
        }

        private String getTitle() {
            return title;
        }

        private void setTitle(String title) {
            this.title = title;
        }

        private boolean isEnabled() {
            return enabled;
        }

        private void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        private char getHeaderChar() {
            return headerChar;
        }

        private void setHeaderChar(char headerChar) {
            this.headerChar = headerChar;
        }
    }
}
