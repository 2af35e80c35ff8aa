/*
 * Feeds a list view with Message rows. The fragment supplies or replaces the list, and getCount
 * and getMessage index into it. getView reuses row views and keeps a ViewHolder in each row's tag,
 * so the text views are looked up once per inflated row, not on every bind.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.Message;

import java.util.ArrayList;

public class AdapterMessage extends BaseAdapter {

    private ArrayList<Message> messages;
    private LayoutInflater inflater;

    public AdapterMessage(Context context, ArrayList<Message> messages) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.messages = messages == null ? new ArrayList<Message>() : messages;
        this.inflater = LayoutInflater.from(context);
    }

    public void setMessages(ArrayList<Message> messages) {
        // The passed list is kept by reference, so later changes to it show only after another
        // notifyDataSetChanged.
        this.messages = messages == null ? new ArrayList<Message>() : messages;
        notifyDataSetChanged();//Called when the content of the data set has changed. The adapter should refresh its display.
    }

    @Override
    public int getCount() {
        return this.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    public Message getMessage(int position) {
        return this.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not follow its message when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            // A recycled row already carries the holder that was put in its tag when it was
            // inflated below.
            holder = (ViewHolder) convertView.getTag();
        } else {
            // With attachToRoot false, parent only supplies layout params; the list view adds the
            // row itself.
            convertView = this.inflater.inflate(R.layout.adapter_message, parent, false);
            holder = new ViewHolder(convertView);
            if (convertView != null) {
                convertView.setTag(holder);
            }
        }

        // position must be in 0..getCount()-1, otherwise get throws.
        Message message = this.messages.get(position);
        // Null fields are shown as empty text, so a recycled row never keeps the previous
        // message's text.
        holder.title.setText(message.getTitle() == null ? "" : message.getTitle());
        holder.summary.setText(message.getSummary() == null ? "" : message.getSummary());
        holder.time.setText(message.getDate() == null ? "" : message.getDate());
        return convertView;
    }

    static class ViewHolder {

        @InjectView(R.id.txt_adapter_message_title)
        TextView title;

        @InjectView(R.id.txt_adapter_message_summary)
        TextView summary;

        @InjectView(R.id.txt_adapter_message_time)
        TextView time;

        public ViewHolder(View view) {
            // Fills the three annotated fields from the row view through the matching injector
            // class.
            ButterKnife.inject(this, view);
        }
    }

}
