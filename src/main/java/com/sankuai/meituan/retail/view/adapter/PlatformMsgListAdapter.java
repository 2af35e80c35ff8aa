package com.sankuai.meituan.retail.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.retail.common.util.DateUtils2;
import com.sankuai.meituan.retail.domain.bean.IMPlatformMessageBean;
import com.sankuai.meituan.retail.widget.PlatformMsgImageView;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list of one platform message type, shown oldest first like a chat: every loaded page
 * (older messages) is put at the head of the list. Each row shows the time, the title, an
 * optional image, the text and the link name; a tap goes to the OnItemClickListener.
 */
public final class PlatformMsgListAdapter extends RecyclerView.Adapter<PlatformMsgListAdapter.MsgViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, IMPlatformMessageBean messageBean);
    }

    public final int msgType;
    public final List<IMPlatformMessageBean> msgList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public PlatformMsgListAdapter(int msgType) {
        this.msgType = msgType;
    }

    /**
     * 本页消息插入列表头部: the page keeps its own order and goes before the messages already shown.
     * A null or empty page changes nothing.
     */
    public void appendList(List<IMPlatformMessageBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        msgList.addAll(0, list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }

    @NonNull
    @Override
    public MsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MsgViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull MsgViewHolder holder, int position) {
        final IMPlatformMessageBean bean = msgList.get(position);
        holder.timeText.setText(DateUtils2.formatTime("MM-dd HH:mm", bean.timestamp));
        bindText(holder.titleText, bean.title);
        bindText(holder.contentText, bean.strContent);
        bindText(holder.linkText, bean.link_name);
        if (TextUtils.isEmpty(bean.imgUrl)) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.imageView.loadWithCallback(bean.imgUrl, holder.imageView.new LoadStateCallback());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, adapterPosition, msgList.get(adapterPosition));
                }
            }
        });
    }

    private static void bindText(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static final class MsgViewHolder extends RecyclerView.ViewHolder {
        public final TextView timeText;
        public final TextView titleText;
        public final PlatformMsgImageView imageView;
        public final TextView contentText;
        public final TextView linkText;

        MsgViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            int padding = DisplayUtil2.dpToPx(12.0f);
            root.setPadding(padding, padding, padding, padding);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            timeText = new TextView(context);
            timeText.setGravity(Gravity.CENTER_HORIZONTAL);
            root.addView(timeText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            titleText = new TextView(context);
            titleText.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(titleText);
            imageView = new PlatformMsgImageView(context);
            root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            contentText = new TextView(context);
            root.addView(contentText);
            linkText = new TextView(context);
            root.addView(linkText);
        }
    }
}
