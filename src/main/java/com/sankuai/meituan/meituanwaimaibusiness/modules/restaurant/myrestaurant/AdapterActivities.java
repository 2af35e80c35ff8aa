package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sankuai.wme.adapter.account.bean.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of FavourableActivity: one line per promotional activity, showing its description.
 */
public class AdapterActivities extends BaseAdapter {
    private final Context context;
    private final List<Activity> activities = new ArrayList<>();

    public AdapterActivities(Context context, List<Activity> activities) {
        this.context = context;
        if (activities != null) {
            this.activities.addAll(activities);
        }
    }

    public void setActivities(List<Activity> list) {
        activities.clear();
        if (list != null) {
            activities.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The activity at position, or null outside the list.
     */
    public Activity getActivity(int position) {
        return position >= 0 && position < activities.size() ? activities.get(position) : null;
    }

    @Override
    public int getCount() {
        return activities.size();
    }

    @Override
    public Object getItem(int position) {
        return getActivity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(activities.get(position).getDesc());
        return view;
    }
}
