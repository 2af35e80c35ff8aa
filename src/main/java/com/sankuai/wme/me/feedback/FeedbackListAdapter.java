package com.sankuai.wme.me.feedback;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the feedback list: the category and time on the first line, the content on the second.
 * Unread feedback shows its first line in bold.
 */
public class FeedbackListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Feedback> data = new ArrayList<>();

    public FeedbackListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is copied, so later changes to the caller's list show only after another setData.
     */
    public void setData(List<Feedback> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        Feedback feedback = data.get(position);
        TextView title = (TextView) view.findViewById(android.R.id.text1);
        TextView content = (TextView) view.findViewById(android.R.id.text2);
        String category = feedback.categoryName == null ? "" : feedback.categoryName;
        title.setText(feedback.time == null ? category : category + "  " + feedback.time);
        title.setTypeface(null, feedback.isRead == Feedback.NO_READ ? Typeface.BOLD : Typeface.NORMAL);
        content.setText(feedback.content);
        return view;
    }
}
