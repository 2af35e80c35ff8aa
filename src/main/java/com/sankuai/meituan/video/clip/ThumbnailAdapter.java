/*
 * Feeds a RecyclerView a strip of video thumbnails, one item per 6-second segment, with a blank
 * placeholder item at each end. Each list entry is a frame offset. Binding a thumbnail item tags
 * its image view with that offset and asks the FrameExtractor for the frame. ThumbnailLoadCallback
 * applies the bitmap only if the tag still matches. Recycling a holder cancels the frame request
 * for the offset it was last bound to.
 */
package com.sankuai.meituan.video.clip;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ThumbnailAdapter extends RecyclerView.Adapter {
    static {
        Paladin.record(-4267683963604612026L);
    }

    /**
     * Frame offsets in microseconds, indexed by adapter position; the first and last entries are
     * placeholderTime.
     */
    public ArrayList<Integer> offsets = new ArrayList<>();

    //单个缩略图片段(thumbnail)的时长，单位ms
    public final int segmentDuration = 6000;

    //首尾空白占位项使用的时间戳
    public final int placeholderTime = -1_000;

    //截取任务管理器
    public FrameExtractor clipper;

    //视频剩余时长(除开n个整段外的时长)
    public int remainder;

    //缩略图宽度(px)
    public int thumbnailWidth;

    //构造函数
    public ThumbnailAdapter(final FrameExtractor frameExtractor, final int width) {
        // Must be set before buildOffsets runs, since that reads the duration from it.
        this.clipper = frameExtractor;
        thumbnailWidth = width;
        offsets.add(0, placeholderTime);  //最左添加占位时间戳：空白
        offsets.addAll(buildOffsets()); //n个缩略图对应的n个时间戳
        offsets.add(placeholderTime); //最右添加占位时间戳：空白
    }

    /**
     * 构造所有缩略图段的时间戳队列
     */
    private ArrayList<Integer> buildOffsets() {

        //取得视频总时长
        int duration = Integer.valueOf(clipper.getDuration());

        //计算视频剩余时长(除开n个整段外的时长)
        remainder = duration % segmentDuration;

        //计算整段缩略图的个数
        int count = (int) Math.ceil(1.0f * duration / segmentDuration);

        //截取时间戳队列(单位us)
        ArrayList<Integer> offsets = new ArrayList<>();
        // Ceiling division gives a partial final segment its own item: for 15000 ms, remainder is
        // 3000, count is 3 and the offsets are 0, 6000000 and 12000000.
        for (int i = 0; i < count; i++) {
            // Milliseconds times 1000 give the microsecond offsets handed to the extractor.
            offsets.add(i * segmentDuration * 1000);
        }

        return offsets;
    }

    /**
     * 创建ViewHolder
     */
    private ThumbnailViewHolder buildViewHolder(final ViewGroup parent, final int viewType) {
        // Create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.video_item), parent, false);
        ImageView thumbnailView = view.findViewById(R.id.video_thumbnail);
        // Thumbnails are twice as tall as they are wide.
        thumbnailView.setLayoutParams(new FrameLayout.LayoutParams(thumbnailWidth, thumbnailWidth * 2));
        View gapView = view.findViewById(R.id.thumbnail_gap);

        ThumbnailViewHolder viewHolder = new ThumbnailViewHolder(view);
        viewHolder.thumbnail = thumbnailView;
        viewHolder.gap = gapView;

        return viewHolder;
    }

    private void releaseHolder(ThumbnailViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder != null)  {
            // Holds the offset bound last, or placeholderTime for a blank item, which cancelTask
            // skips.
            int position = holder.position;
            cancelTask(position);
        }
    }

    /**
     * 绑定ViewHolder
     */
    private void bindHolder(final ThumbnailViewHolder holder, final int position) {
        // The first and last positions are the placeholder entries.
        if (position == 0 || position == getItemCount() - 1) {
            // first空白 + last空白
            holder.gap.setVisibility(View.VISIBLE);
            holder.thumbnail.setVisibility(View.GONE);
            holder.position = placeholderTime;
        } else {
            //thumbnail view
            if (position == getItemCount() - 2 && remainder != 0) {
                // Only the last real item (itemCount - 2) is narrowed to the remainder's share of
                // a full width; with width 100 px and remainder 3000 ms it becomes 50 px.
                int realWidth = (int) (1.0 * thumbnailWidth * remainder / segmentDuration);
                holder.thumbnail.setLayoutParams(new FrameLayout.LayoutParams(realWidth, thumbnailWidth * 2));
            } else {
                // Set explicitly because a recycled holder may still carry the narrowed width.
                holder.thumbnail.setLayoutParams(new FrameLayout.LayoutParams(thumbnailWidth, thumbnailWidth * 2));
            }
            holder.gap.setVisibility(View.GONE);
            holder.thumbnail.setVisibility(View.VISIBLE);

            //异步取得缩略图赋给holder
            int curOffset = offsets.get(position);
            // The tag lets ThumbnailLoadCallback discard a frame that arrives after this view was
            // rebound to another offset.
            holder.thumbnail.setTag(curOffset);
            // A weak reference keeps a pending frame request from holding the holder alive.
            WeakReference<ThumbnailViewHolder> holderRef = new WeakReference<>(holder);
            clipper.loadFrame(curOffset, new ThumbnailLoadCallback(this, holderRef));
            // Recorded so releaseHolder can cancel this request when the view is recycled.
            holder.position = curOffset;
        }
    }

    private void cancelTask(int taskOffset) {
        if (placeholderTime != taskOffset) {
            clipper.cancelFrame(taskOffset);
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindHolder((ThumbnailViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        releaseHolder((ThumbnailViewHolder) holder);
    }

    /**
     * 缩略图滚动列表去数目
     */
    @Override
    public int getItemCount() {
        // Includes the two placeholders, so it equals the thumbnail count plus 2.
        return offsets.size();
    }

    /**
     * Provide a reference to the type of views you're using
     */
    public static final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public View gap;
        public int position;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
        }
    }
}
