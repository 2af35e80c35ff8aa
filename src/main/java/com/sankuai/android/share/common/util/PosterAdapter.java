/*
 * Shows a horizontal strip of poster bitmaps in which the selected or centered item is drawn full
 * size and the others at 0.9 scale. onBindViewHolder sets the image and scale, then posts
 * adjustItemMargins once per holder so it runs after the image has a measured width. For position
 * 0 that step also pads the RecyclerView so the first poster is centered and calls
 * listener.onPositionReady. Taps on a non-selected item go to listener.onItemSelected, and a
 * caller can pass its layout manager to updateItemScales to scale items by their distance from the
 * container's center.
 */
package com.sankuai.android.share.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.common.ui.widget.RoundFrameLayout;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

/**
 * 海报图片列表适配器
 */
public final class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.ImageViewHolder> {

    static {
        Paladin.record(3419945933722466126L);
    }

    /**
     * Backing list that getItemCount and onBindViewHolder index directly, so every bound position
     * must be within its size.
     */
    public List<Bitmap> bitmaps;
    /**
     * Index drawn at scale 1.0 on bind, and taps on it are not reported; it starts at 0.
     */
    public int selectedPosition = 0;
    public ItemClickListener listener;
    public Context context;
    /**
     * Container width in pixels, used for the image max width, the centering padding for item 0
     * and the center point in updateItemScales.
     */
    public int containerWidth = 0;
    public float ratio;
    /**
     * RecyclerView whose padding and scroll position adjustItemMargins sets when item 0 is
     * adjusted.
     */
    public RecyclerView recyclerView;

    public PosterAdapter(Context context, List<Bitmap> bitmaps, int containerWidth, float ratio, RecyclerView recyclerView) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.containerWidth = containerWidth;
        this.ratio = ratio;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(Paladin.trace(R.layout.share_poster_adapter_layout), parent, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.posterImage);
        // The 18dp radius applies only when the inflated root is a RoundFrameLayout; any other
        // root keeps its own shape.
        if (view instanceof RoundFrameLayout) {
            ((RoundFrameLayout) view).setRadius(DisplayUtils.dp2px(context, 18.0f));
        }
        return new ImageViewHolder(view, imageView);
    }

    /**
     * 绑定海报图片，图片最大宽度为容器宽度-100dp，选中项不缩放，其余缩放为0.9
     */
    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Example: a 1080 px container at density 3 gives 1080 - 300 = 780 px as the max image
        // width.
        int maxWidth = containerWidth - DisplayUtils.dp2px(context, 100.0f);
        holder.imageView.setMaxWidth(maxWidth);
        // 设置图片
        holder.imageView.setImageBitmap(bitmaps.get(position));

        // 首次绑定时调整Item宽度和间距（只调整一次）
        if (!holder.adjusted) {
            // Posting defers the work until after layout, so getWidth returns a measured value;
            // adjusted is set only inside adjustItemMargins, so a holder rebound before the post
            // runs can queue a second adjustment.
            holder.imageView.post(() -> {
                adjustItemMargins(holder, position);
            });
        }

        // 设置选中状态效果
        boolean isSelected = (position == selectedPosition);
        // Binding resets the scale to exactly 1.0 or 0.9; a later updateItemScales call replaces
        // it with a distance-based value.
        holder.itemView.setScaleX(isSelected ? 1.0f : 0.9f);
        holder.itemView.setScaleY(isSelected ? 1.0f : 0.9f);

        // 点击选中
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    /**
     * 调整Item宽度和间距（最小宽度150dp，间距根据图片宽度和16dp计算）
     */
    private void adjustItemMargins(ImageViewHolder holder, int position) {
        // A zero width means the view is not laid out yet; returning here leaves adjusted false,
        // so the next bind posts the adjustment again.
        int width = holder.imageView.getWidth();
        if (width <= 0) {
            return;
        }
        try {
            //宽度小于最小宽度时设置为最小宽度
            int minWidth = DisplayUtils.dp2px(context, 150.0f);
            // Only the ImageView is widened to 150dp, and the padding and margin math below then
            // uses 150dp as the width.
            if (width < minWidth) {
                ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
                layoutParams.width = minWidth;
                holder.imageView.setLayoutParams(layoutParams);
                width = minWidth;
            }

            // 设置RecyclerView左右padding，使首个Item居中显示
            if (position == 0) {
                // Example: a 1080 px container and a 600 px item give 240 px on each side, which
                // puts item 0's center at 540, the container center.
                int padding = (containerWidth - width) / 2;
                recyclerView.setPadding(padding, 0, padding, 0);
                recyclerView.scrollToPosition(0);
                //通知view层第0项已准备完成
                this.listener.onPositionReady(0);
            }

            //根据imageview的宽度计算左右间距
            float scale = 1.0f - 0.9f;
            float imageWidth = width * scale;
            // width * 0.1 is what a 0.9-scaled item loses in total, and imageWidth / 2 is the loss
            // on one side, so two adjacent margins plus one side's shrink add up to 16dp. Example:
            // width 600 px and 16dp = 48 px give imageWidth 60 and margin (48 - 30) / 2 = 9 px;
            // the margin goes negative once imageWidth / 2 exceeds 16dp.
            float margin = (DisplayUtils.dp2px(context, 16.0f) - imageWidth / 2) / 2f;

            //设置margin
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Only RecyclerView.LayoutParams carry margins that the list applies; with any other
            // params the margins stay unchanged.
            if (layoutParams instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams recyclerParams = (RecyclerView.LayoutParams) layoutParams;
                recyclerParams.leftMargin = Math.round(margin);
                recyclerParams.rightMargin = Math.round(margin);
                holder.itemView.requestLayout();
            }
        } catch (Exception ignore) {
        }

        // This is set after the try, so an adjustment that threw still counts as done and is not
        // retried for this holder.
        holder.adjusted = true;
    }

    /**
     * 点击未选中的项时通知选中
     */
    private void onItemClick(int position, View view) {
        // Repeat taps on the current item and taps made while no listener is set are dropped; the
        // adapter never changes selectedPosition itself here.
        if (listener != null && position != selectedPosition) {
            listener.onItemSelected(position);
        }
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    // 根据可见Item中心与容器中心的距离调整缩放
    public void updateItemScales(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        // Only holders currently bound at a visible position are scaled; positions without an
        // ImageViewHolder fail the instanceof check and are skipped.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        for (int i = firstVisible; i <= lastVisible; i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof ImageViewHolder) {
                View itemView = holder.itemView;

                if (itemView.getVisibility() != View.VISIBLE) {
                    continue;
                }

                // 计算item与屏幕中心的距离
                int itemCenter = itemView.getLeft() + itemView.getWidth() / 2;
                // The center comes from containerWidth, while getLeft is measured inside the
                // RecyclerView, so the two must share an origin for the distance to be right.
                int screenCenter = containerWidth / 2;
                int distance = Math.abs(screenCenter - itemCenter);

                // 根据距离调整缩放（越靠近中心越大）
                float maxDistance = itemView.getWidth(); // 最大有效距离
                // The distance is normalised by the item width and capped at 1. Example: a 600 px
                // item 300 px from center gives ratio 0.5 and scale 0.95, 600 px or more gives
                // 0.9, and 0 gives 1.0.
                float ratio = Math.min(1.0f, distance * 1.0f / maxDistance);
                float scale = 1.0f - ratio * 0.1f; // 缩放范围为0.9-1.0f

                itemView.setScaleX(Math.max(0.9f, scale));
                itemView.setScaleY(Math.max(0.9f, scale));
            }
        }
    }

    /**
     * Private, so code outside this class changes the selection through the public
     * selectedPosition field.
     */
    private void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    private int getSelectedPosition() {
        return selectedPosition;
    }

    private void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 获取当前选中位置
     */
    private int getCurrentPosition() {
        return selectedPosition;
    }

    /**
     * 自定义ViewHolder
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * The poster ImageView inside itemView; sizing acts on it, while scale and margins act on
         * itemView.
         */
        public ImageView imageView;
        /**
         * Becomes true once adjustItemMargins passes the width check; a recycled holder keeps the
         * flag, so it is not re-adjusted for a new position or image width.
         */
        public boolean adjusted = false;

        public ImageViewHolder(View itemView, ImageView imageView) {
            super(itemView);
            this.imageView = imageView;
        }
    }

    /**
     * Callbacks from the adapter to its host, both invoked on the main thread from click and
     * posted layout work.
     */
    public interface ItemClickListener {
        /**
         * 选中图片
         *
         * @param position 位置
         */
        void onItemSelected(int position);

        /**
         * 第0项宽度和间距调整完成后回调
         *
         * @param position 位置
         */
        void onPositionReady(int position);
    }
}
