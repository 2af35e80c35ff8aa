/*
 * Feeds a RecyclerView with a list of processing options, each drawn as an icon and a name, and
 * tracks one selected position that is highlighted in green. setItems supplies the list and
 * setSelectedPosition moves the highlight; both refresh every row. onBindViewHolder styles each
 * row by the item's type. It also attaches a click handler that forwards the row's bound position
 * to the listener given through setItemClickListener. The context from the constructor serves both
 * to inflate rows and to look up colours.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model.ProcessItem;
import com.sankuai.wme.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public final class VideoProcessAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private List<ProcessItem> items;
    /**
     * Starts at -1 from the constructor. Row positions are never negative, so no row is drawn as
     * selected until setSelectedPosition picks one.
     */
    private int selectedPosition;// -1 表示未选中
    private OnProcessItemClickListener itemClickListener;

    @Override
    public final int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // If PatchProxy supports a replacement, its result is returned and the local count is
        // skipped; the other methods guard themselves the same way.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "90f42359371f42ee3d82b773a7455824", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "90f42359371f42ee3d82b773a7455824", new Class[0], Integer.TYPE)).intValue();
        }
        // Reports 0 whenever CollectionUtils.isEmpty judges the list empty, and the list's size
        // otherwise.
        if (CollectionUtils.isEmpty(this.items)) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p1, int p2) {
        Exist.b(Exist.a() ? 1 : 0);
        // Inflates the item layout against the parent so its layout parameters apply, but with
        // attachToRoot false because RecyclerView attaches the row itself.
        return PatchProxy.isSupport(new Object[]{p1, new Integer(p2)}, this, patchRedirect, false, "fa2eaab1dc6b6926a67b03ffe3060df2", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ProcessViewHolder.class) ? (ProcessViewHolder) PatchProxy.accessDispatch(new Object[]{p1, new Integer(p2)}, this, patchRedirect, false, "fa2eaab1dc6b6926a67b03ffe3060df2", new Class[]{ViewGroup.class, Integer.TYPE}, ProcessViewHolder.class) : new ProcessViewHolder(LayoutInflater.from(this.context).inflate(R.layout.video_process_item_layout, p1, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder p1, int p2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{p1, new Integer(p2)}, this, patchRedirect, false, "150fce9f78c58e7a90c23eee6a895378", 4611686018427387904L, new Class[]{ProcessViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{p1, new Integer(p2)}, this, patchRedirect, false, "150fce9f78c58e7a90c23eee6a895378", new Class[]{ProcessViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        ProcessViewHolder processViewHolder = (ProcessViewHolder) p1;
        // Positions come from getItemCount, so p2 lies within the current list here.
        ProcessItem processItem = this.items.get(p2);
        processViewHolder.mItemtv.setText(processItem.getName());
        // Type 0 shows the icon as the image's content, hides the frame and marks selection on the
        // image background. Type 1 clears the content, paints the icon as the image background,
        // shows the frame and marks selection on the frame. Any other type only gets its name set.
        switch (processItem.getType()) {
            case 0:
                processViewHolder.mItemimg.setImageResource(processItem.getIconRes());
                processViewHolder.mImgLayout.setVisibility(View.GONE);
                // Both branches set the text colour and the background on every bind because
                // holders are reused. Otherwise a row that was once selected would keep its green
                // text.
                if (this.selectedPosition == p2) {
                    processViewHolder.mItemimg.setBackgroundResource(R.drawable.bg_video_sound_process_select);
                    processViewHolder.mItemtv.setTextColor(this.context.getResources().getColor(R.color.text_green));
                    break;
                } else {
                    processViewHolder.mItemtv.setTextColor(this.context.getResources().getColor(R.color.text_white));
                    processViewHolder.mItemimg.setBackgroundResource(R.drawable.bg_video_sound_process_normal);
                    break;
                }
            case 1:
                processViewHolder.mItemimg.setImageDrawable(null);
                processViewHolder.mItemimg.setBackgroundResource(processItem.getIconRes());
                processViewHolder.mImgLayout.setVisibility(View.VISIBLE);
                if (this.selectedPosition == p2) {
                    processViewHolder.mImgLayout.setBackgroundResource(R.drawable.bg_video_filter_process_select);
                    processViewHolder.mItemtv.setTextColor(this.context.getResources().getColor(R.color.text_green));
                    break;
                } else {
                    processViewHolder.mItemtv.setTextColor(this.context.getResources().getColor(R.color.text_white));
                    processViewHolder.mImgLayout.setBackgroundResource(R.drawable.bg_video_filter_process_normal);
                    break;
                }
        }

        processViewHolder.itemView.setTag(Integer.valueOf(p2));
        // The handler keeps p2 from this bind, so a click reports the position the row had when
        // last bound. The listener is fetched at click time, so one set after binding is still
        // used, and clicks do nothing while it is null.
        processViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View p4) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{p4}, this, patchRedirect, false, "3a6d636bb736ebebdd368acb49f9c8ff", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p4}, this, patchRedirect, false, "3a6d636bb736ebebdd368acb49f9c8ff", new Class[]{View.class}, Void.TYPE);
                } else if (VideoProcessAdapter.getItemClickListener(VideoProcessAdapter.this) != null) {
                    VideoProcessAdapter.getItemClickListener(VideoProcessAdapter.this).onItemClick(p4, p2);
                }
            }
        });
    }

    public final ProcessItem getItem(int p3) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(p3)}, this, patchRedirect, false, "f9e124c70a6a34642c4f0326244babc2", 4611686018427387904L, new Class[]{Integer.TYPE}, ProcessItem.class)) {
            return (ProcessItem) PatchProxy.accessDispatch(new Object[]{new Integer(p3)}, this, patchRedirect, false, "f9e124c70a6a34642c4f0326244babc2", new Class[]{Integer.TYPE}, ProcessItem.class);
        }
        // Returns null for an empty list or for an index at or past its end, for example 3 for a
        // list of three items.
        if (CollectionUtils.isEmpty(this.items) || p3 >= this.items.size()) {
            return null;
        }
        return this.items.get(p3);
    }

    public VideoProcessAdapter(Context p3) {
        if (PatchProxy.isSupport(new Object[]{p3}, this, patchRedirect, false, "8b3d30acd3d38cabf35f2b5e9eaabfdc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{p3}, this, patchRedirect, false, "8b3d30acd3d38cabf35f2b5e9eaabfdc", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.selectedPosition = -1;
        this.context = p3;
    }

    public final void setItems(ArrayList<ProcessItem> p3) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{p3}, this, patchRedirect, false, "a68f4bf6a6661636be86732aad2ba173", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{p3}, this, patchRedirect, false, "a68f4bf6a6661636be86732aad2ba173", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // The list is kept by reference and selectedPosition is left as it was, so a selection
        // made on an earlier list still highlights the same index in the new one.
        this.items = p3;
        notifyDataSetChanged();
    }

    public final void setSelectedPosition(int p3) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(p3)}, this, patchRedirect, false, "eb7612484fd2f6cd49dec6b62dd59d81", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(p3)}, this, patchRedirect, false, "eb7612484fd2f6cd49dec6b62dd59d81", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.selectedPosition != p3 && !CollectionUtils.isEmpty(this.items) && p3 < this.items.size()) {
            this.selectedPosition = p3;
            notifyDataSetChanged();
        }
    }

    /**
     * Static accessor that the row click handlers use to read the current listener.
     */
    public static OnProcessItemClickListener getItemClickListener(VideoProcessAdapter p1) {
        Exist.b(Exist.a() ? 1 : 0);
        return p1.itemClickListener;
    }

    public final void setItemClickListener(OnProcessItemClickListener p1) {
        this.itemClickListener = p1;
    }

    /**
     * Receives the clicked row view and the position that row was bound at.
     */
    public interface OnProcessItemClickListener {
        void onItemClick(View p1, int p2);
    }

    /**
     * Holds the three views of one row; ButterKnife fills the annotated fields in the constructor
     * through ProcessViewHolder_ViewBinding.
     */
    public static class ProcessViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;

        @BindView(R.id.process_item_v)
        public View mImgLayout;
        @BindView(R.id.process_item_img)
        public ImageView mItemimg;// 类似于 图标
        @BindView(R.id.process_item_tv)
        public TextView mItemtv;// 文字


        public ProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
