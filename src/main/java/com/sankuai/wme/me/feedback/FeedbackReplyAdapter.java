package com.sankuai.wme.me.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The replies under a feedback, each with its content and time. addReply does not refresh the
 * list; the caller calls notifyDataSetChanged after adding.
 */
public class FeedbackReplyAdapter extends BaseAdapter {
    private final Context context;
    private final List<FeedbackReplyItem> replies = new ArrayList<>();

    public FeedbackReplyAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        replies.clear();
    }

    public void addReply(FeedbackReplyItem item) {
        replies.add(item);
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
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
        FeedbackReplyItem item = replies.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.content);
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.time);
        return view;
    }

    /**
     * One reply; source tells who wrote it, as the server sends it.
     */
    public static class FeedbackReplyItem {
        public String replyId;
        public int source;
        public String content;
        public String time;
    }
}
