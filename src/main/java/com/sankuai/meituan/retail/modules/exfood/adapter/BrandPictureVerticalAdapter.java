/*
 * Shows a list of picture URLs in a RecyclerView, one SGRatioImageView per item, sized from the
 * URL's w and h query parameters and loaded through ImageLoaderConfig. A tap on any item goes to
 * one shared RootClickListener, which calls ItemClickCallback without a position. If a load fails,
 * the item's retry button appears. Pressing it calls notifyItemChanged, so onBindViewHolder runs
 * again for that position, hides the button and starts a new load.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.weight.SGRatioImageView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

public final class BrandPictureVerticalAdapter extends RecyclerView.Adapter<BrandPictureVerticalAdapter.ViewHolder> {
    static {
        Paladin.record(4494940583706269957L);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.retail_brand_picture_image_view)
        public SGRatioImageView imageView;

        @BindView(R.id.retail_brand_picture_load_again_button)
        public Button retryButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private final class RootClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The callback may be null, so taps are ignored when no listener was given.
            if (BrandPictureVerticalAdapter.this.listener != null) {
                BrandPictureVerticalAdapter.this.listener.onItemClick();
            }
        }
    }

    private List<String> pictureUrls;

    private ItemClickCallback listener;

    /**
     * One instance serves every item view because it holds no per-item state.
     */
    private View.OnClickListener clickListener = new RootClickListener();

    public BrandPictureVerticalAdapter(List<String> pictureUrls, ItemClickCallback listener) {
        this.pictureUrls = pictureUrls;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.retail_layout_brand_image_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.itemView.setOnClickListener(clickListener);
        viewHolder.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured here, because holders
                // are recycled for other positions. Only an index that
                // CollectionUtils2.isValidIndex accepts for pictureUrls is refreshed.
                int currentIndex = viewHolder.getAdapterPosition();
                if (CollectionUtils2.isValidIndex(pictureUrls, currentIndex)) {
                    notifyItemChanged(currentIndex);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        SGRatioImageView imageView = holder.imageView;
        String url = pictureUrls.get(position);
        // A missing or unparsable w or h gives -1 for that side. For example, a URL ending
        // "?w=750&h=1000" gives setLayout(750, 1000), and one with no query gives setLayout(-1,
        // -1).
        imageView.setLayout(
                parseSizeParam(url, "w", -1),
                parseSizeParam(url, "h", -1)
        );
        // Reset before loading, since a recycled holder may still show the button from a failed
        // load of another URL.
        holder.retryButton.setVisibility(View.GONE);
        ImageLoaderConfig.createConfig()
                .context(holder.itemView.getContext())
                .load(url)
                .loadCallback(new ImageConfig.LoadCallback() {
                    @Override
                    public void onLoadSuccess() {
                        holder.retryButton.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed() {
                        // This is the only place the retry button becomes visible, and a rebind
                        // hides it again.
                        holder.retryButton.setVisibility(View.VISIBLE);
                    }
                })
                .placeholder(R.drawable.retail_bg_rect_no_radius)
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        // pictureUrls is checked with CollectionUtils2.isEmpty before size() is called on it.
        return CollectionUtils2.isEmpty(pictureUrls) ? 0 : pictureUrls.size();
    }

    // Reads an integer query parameter from the picture URL, falling back to defValue.
    private static int parseSizeParam(String url, String key, int defValue) {
        Uri uri = parseUriIfValid(url, key);
        if (uri == null) {
            return defValue;
        }
        try {
            // The same lookup serves both the "w" and "h" keys.
            String widthStr = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(widthStr)) {
                // A non-numeric value such as "w=abc" throws here. It is logged below and defValue
                // is returned.
                return Integer.parseInt(widthStr);
            }
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
        return defValue;
    }

    private static Uri parseUriIfValid(String url, String param) {
        // Both the URL and the key must be non-empty. Otherwise null is returned and the caller
        // falls back to its default.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(param)) {
            return null;
        } else {
            return Uri.parse(url);
        }
    }

    public interface ItemClickCallback {

        void onItemClick();
    }
}
