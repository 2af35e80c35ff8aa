/*
 * Lists time strings for choosing a history period, one TextView row per string in the given
 * order. getView inflates item_im_chat_time only when no recycled view is offered; otherwise it
 * reuses the holder stored in the view's tag.
 */
package com.sankuai.wme.im.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

/**
 * 历史消息的时间选择
 */
public final class ChatTimeAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4990047684095680515L);
    }

    private Context context;

    private List<String> times;

    public ChatTimeAdapter(Context context, List<String> times) {
        this.context = context;
        this.times = times;
    }

    @Override
    public final int getCount() {
        // A null list is shown as zero rows instead of failing here.
        return (times == null) ? 0 : times.size();
    }

    @Override
    public final Object getItem(int position) {
        return times.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0; the value does not depend on the position or the string.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ChatTimeViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ChatTimeViewHolder();
            convertView = View.inflate(context, Paladin.trace(R.layout.item_im_chat_time), null);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.item_chat_time);
            // The holder is stored as the tag so a recycled row skips both the inflate and the
            // view lookup.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChatTimeViewHolder) convertView.getTag();
        }
        viewHolder.timeText.setText(times.get(position));
        return convertView;
    }

    static final class ChatTimeViewHolder {
        TextView timeText;
    }
}
