/*
 * Shows locally stored product videos as rows with a thumbnail and a duration label, and reports
 * taps on them. setVideos copies the given list into the adapter's own videos list, which both
 * getItemCount and each ItemHolder read. onCreateViewHolder inflates the row layout;
 * onBindViewHolder has the holder load the thumbnail from the video's local path, set the label
 * and attach a click listener. Taps go to the OnVideoClickListener, if one is set, with the tapped
 * view and that video.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;

public final class LocalVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public class ItemHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131498611)
        public ImageView mVideoImage;
        @BindView(2131498612)
        public TextView mVideoInfoText;

        public ItemHolder(View itemView) {
            super(itemView);
            Object[] args = {LocalVideoAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect = ItemHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "29e2fbdc9293f2af44f018c33889c4f3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "29e2fbdc9293f2af44f018c33889c4f3");
                return;
            }
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row for videos[position]. This runs on every bind, so a recycled row gets the
         * new video's image, text and listener, and nothing from the previous video remains.
         */
        private void bindVideo(int position) {
            ProductVideoBean item = LocalVideoAdapter.this.videos.get(position);
            ImageConfig.Builder builder = ImageLoader2.newRequestBuilder();
            builder.context = this.itemView.getContext();
            // The image is read from item.localPath and passed through RoundAndCenterCropTransform
            // before it is drawn into mVideoImage.
            ImageConfig.Builder request = builder.load(item.localPath).transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(2)});
            // The placeholder and the error image are the same drawable, so a file that cannot be
            // read looks the same as one that is still loading.
            request.placeholderResId = Paladin.trace(R.drawable.retail_ic_food_default);
            request.errorResId = Paladin.trace(R.drawable.retail_ic_food_default);
            request.into(this.mVideoImage);
            // The label is the raw length followed by "s"; for example, a length of 15 shows as
            // "15s".
            this.mVideoInfoText.setText(item.length + "s");
            this.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    // The listener field is read at tap time, so a listener set after binding
                    // still receives taps. item is the video captured when the row was bound.
                    if (LocalVideoAdapter.this.listener != null) {
                        LocalVideoAdapter.this.listener.onVideoClick(v, item);
                    }
                }
            });
        }
    }

    public interface OnVideoClickListener {
        void onVideoClick(View view, ProductVideoBean productVideoBean);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7349810511494723193L);
    }

    /**
     * Set to an empty list in the constructor. setVideos clears and refills it rather than
     * replacing it.
     */
    public ArrayList<ProductVideoBean> videos;
    public OnVideoClickListener listener;

    public LocalVideoAdapter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LocalVideoAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bbfd9b8a30d84d9fbe9732fefb67f95f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bbfd9b8a30d84d9fbe9732fefb67f95f");
            return;
        }
        this.videos = new ArrayList<>();
    }

    public void setVideos(ArrayList<ProductVideoBean> videos2) {
        Object[] args = {videos2};
        ChangeQuickRedirect changeQuickRedirect = LocalVideoAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9c4e57d37106672ae2628369a5562bff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9c4e57d37106672ae2628369a5562bff");
            return;
        }
        // Clearing first and then copying means that null or an empty list leaves the adapter
        // empty. Later changes to the caller's list do not reach the rows until setVideos is
        // called again.
        this.videos.clear();
        if (!CollectionUtil.isEmpty(videos2)) {
            this.videos.addAll(videos2);
        }
        // Refreshes all rows whether or not the contents changed.
        notifyDataSetChanged();
    }

    private int getItemLayoutId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LocalVideoAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "db3f4c5a7661a66c31f932b92b634f05", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "db3f4c5a7661a66c31f932b92b634f05")).intValue();
        }
        return Paladin.trace(R.layout.retail_product_video_local_item_layout);
    }

    private void setListener(OnVideoClickListener listener2) {
        this.listener = listener2;
    }

    /**
     * Inflates with attachToRoot set to false because RecyclerView adds the view itself. Every
     * view type gets the same layout.
     */
    @Override // android.support.v7.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates an ItemHolder.
     */
    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bindVideo(position);
    }

    /**
     * The row count follows videos, so a null or empty input to setVideos shows no rows.
     */
    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.videos.size();
    }
}
