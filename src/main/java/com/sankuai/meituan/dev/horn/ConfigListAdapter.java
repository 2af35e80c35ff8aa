package com.sankuai.meituan.dev.horn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horn config names, one row each. In choice mode (action mode) rows show a check mark bound to
 * the list view's checked state.
 */
public class ConfigListAdapter extends BaseAdapter {
    public final Context context;
    public final AbsListView listView;
    public List<String> items;
    public boolean choiceMode;

    @SuppressWarnings("unchecked")
    public ConfigListAdapter(Context context, AbsListView listView, List items) {
        this.context = context;
        this.listView = listView;
        this.items = items != null ? items : new ArrayList<String>();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return choiceMode ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            int layout = choiceMode ? android.R.layout.simple_list_item_multiple_choice
                    : android.R.layout.simple_list_item_1;
            view = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position));
        return view;
    }

    /** Position of the first item starting with the letter (case-insensitive), or -1. */
    public int indexOfLetter(char letter) {
        char target = Character.toUpperCase(letter);
        for (int i = 0; i < getCount(); i++) {
            String item = items.get(i);
            if (item != null && !item.isEmpty() && Character.toUpperCase(item.charAt(0)) == target) {
                return i;
            }
        }
        return -1;
    }
}
