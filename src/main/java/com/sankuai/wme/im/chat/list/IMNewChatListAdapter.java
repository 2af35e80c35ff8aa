package com.sankuai.wme.im.chat.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.chat.model.ChatListItem;
import com.sankuai.xm.integration.imageloader.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the chat list pages: avatar, name, time, last message and unread count of each session.
 * A tap on a row goes to itemClickListener with the row's position.
 */
public class IMNewChatListAdapter extends RecyclerView.Adapter<IMNewChatListAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public final Context context;

    public List<ChatListItem> items = new ArrayList<>();

    public ItemClickListener itemClickListener;

    /** Whether more sessions can still be loaded after the last row. */
    public boolean hasMore;

    public IMNewChatListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ChatListItem> data) {
        items = data == null ? new ArrayList<ChatListItem>() : data;
        notifyDataSetChanged();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.im_adapter_chat_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ChatListItem item = items.get(position);
        int unread = item.chatInfo.unread;
        if (unread > 0) {
            holder.unreadView.setVisibility(View.VISIBLE);
            // 3 shows "3", 12 shows "9+".
            holder.unreadView.setText(unread > 9 ? "9+" : String.valueOf(unread));
        } else {
            holder.unreadView.setVisibility(View.GONE);
        }
        ImageLoader.load(item.extension == null ? null : item.extension.c_avatar_url)
                .placeHolderId(R.drawable.icon_im_default_img)
                .errorId(R.drawable.icon_im_default_img)
                .into(holder.avatarView);
        holder.nickNameView.setText(item.getDisplayName());
        holder.timeView.setText(new SimpleDateFormat("HH:mm").format(item.chatInfo.stamp));
        holder.contentView.setText(TextUtils.isEmpty(item.cachedText) ? item.chatInfo.contentSummary : item.cachedText);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatarView;
        public final TextView unreadView;
        public final TextView nickNameView;
        public final TextView timeView;
        public final TextView contentView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_im_chat_img);
            unreadView = (TextView) itemView.findViewById(R.id.tv_im_chat_unread_num);
            nickNameView = (TextView) itemView.findViewById(R.id.tv_im_chat_nick_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_im_chat_time);
            contentView = (TextView) itemView.findViewById(R.id.tv_im_chat_content);
        }
    }
}
