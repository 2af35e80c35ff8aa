/*
 * RecyclerView adapter that shows a list of VideoProcessBean entries, each drawn as an icon, a
 * label and an optional frame, with at most one row highlighted as selected. setItems swaps in the
 * list and redraws everything. setSelectedPosition moves the highlight and redraws everything.
 * Each bind picks one of two styles from the item's flag and installs a click handler that reports
 * the bound position to the listener. The selection starts at -1, so no row is highlighted until a
 * valid position is set.
 */
package com.sankuai.wme.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.video.model.VideoProcessBean;

import java.util.ArrayList;
import java.util.List;

public final class VideoProcessAdapter extends RecyclerView.Adapter {

    static {
        Paladin.record(8220147335102184943L);
    }

    public Context context;
    public int selectedPosition;
    public List<VideoProcessBean> items;
    public ItemClickListener listener;

    public VideoProcessAdapter(Context context) {
        // No bound position equals -1, so every row starts in the normal style.
        selectedPosition = -1;
        this.context = context;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((ProcessViewHolder) holder, position);
    }

    @Override
    public final int getItemCount() {
        // A null or empty list reports 0 rows, so no bind runs before setItems supplies data.
        return !CollectionUtil.isEmpty(items) ? items.size() : 0;
    }


    private ProcessViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only to resolve layout params; attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ProcessViewHolder(LayoutInflater.from(context).inflate(R.layout.video_process_item_layout, parent, false));
    }

    public final void setSelectedPosition(int checkedPosition) {
        // Repeats of the current position, an empty list and positions past the end are ignored.
        // With 5 items, 5 is dropped and 4 is accepted. A full notify is needed because both the
        // old and the new highlighted rows must be redrawn.
        if (this.selectedPosition != checkedPosition && !CollectionUtil.isEmpty(items) && checkedPosition < items.size()) {
            VideoProcessAdapter.this.selectedPosition = checkedPosition;
            VideoProcessAdapter.this.notifyDataSetChanged();
        }
    }

    public final VideoProcessBean getItem(int position) {
        if (!CollectionUtil.isEmpty(items) && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public final void setItems(ArrayList<VideoProcessBean> items) {
        // The caller's list is held by reference, so later edits to it show only after another
        // notify.
        this.items = items;
        notifyDataSetChanged();
    }


    private void setListener(ItemClickListener listener) {
        this.listener = listener;
    }


    private void bindItem(ProcessViewHolder holder, final int position) {
        VideoProcessBean itemData = items.get(position);
        // The label shows the bean's url field.
        holder.mItemtv.setText(itemData.url);
        // Flag 0 uses status as the icon image and marks selection on the icon background. Flag 1
        // uses status as the icon background and marks selection on the visible frame. Any other
        // flag leaves the views as an earlier bind set them.
        switch (itemData.flag) {
            case 0:
                holder.mItemimg.setImageResource(itemData.status);
                holder.mImgLayout.setVisibility(View.GONE);
                if (selectedPosition == position) {
                    holder.mItemimg.setBackgroundResource(R.drawable.bg_video_sound_process_select);
                    holder.mItemtv.setTextColor(context.getResources().getColor(R.color.text_green));
                } else {
                    holder.mItemtv.setTextColor(context.getResources().getColor(R.color.text_white));
                    holder.mItemimg.setBackgroundResource(R.drawable.bg_video_sound_process_normal);
                }
                break;
            case 1:
                // This clears an icon left behind when the holder is recycled from a flag-0 row,
                // so only the background shows.
                holder.mItemimg.setImageDrawable(null);
                holder.mItemimg.setBackgroundResource(itemData.status);
                holder.mImgLayout.setVisibility(View.VISIBLE);
                if (selectedPosition == position) {
                    holder.mImgLayout.setBackgroundResource(R.drawable.bg_video_filter_process_select);
                    holder.mItemtv.setTextColor(context.getResources().getColor(R.color.text_green));
                } else {
                    holder.mItemtv.setTextColor(context.getResources().getColor(R.color.text_white));
                    holder.mImgLayout.setBackgroundResource(R.drawable.bg_video_filter_process_normal);
                }
                break;
            default:
                break;

        }

        holder.itemView.setTag(position);
        // A new handler is made on every bind and captures the position of that bind. The listener
        // is read at click time, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }


    /**
     * The annotated fields are filled by ButterKnife.bind, through the generated binding class,
     * while the holder is being built.
     */
    public static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.process_item_img)
        public ImageView mItemimg;
        @BindView(R.id.process_item_tv)
        public TextView mItemtv;
        @BindView(R.id.process_item_v)
        public View mImgLayout;

        public ProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
