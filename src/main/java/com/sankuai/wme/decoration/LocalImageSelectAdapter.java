/*
 * Shows local image paths as rounded, center-cropped thumbnails and reports taps on them.
 * setImagePaths copies a new list into imagePaths and refreshes the adapter. onCreateViewHolder
 * inflates one square-image row, and onBindViewHolder loads the path at that position into the row
 * and installs a click handler. getImagePath is the bounds-checked lookup used both when binding
 * and when a row is tapped. listener, if set, receives the view, position and path of each tap.
 */
package com.sankuai.wme.decoration;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.baseui.widget.imageview.SquareImageView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;

import java.util.ArrayList;

public final class LocalImageSelectAdapter extends RecyclerView.Adapter {

    public static final String TAG = "LocalImageSelectAdapter";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2629155254505654396L);
    }

    /**
     * Created in the constructor and afterwards only cleared and refilled, never reassigned, so a
     * caller's list is never held directly.
     */
    @NonNull
    public ArrayList<String> imagePaths;
    public OnItemClickListener listener;

    public LocalImageSelectAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1df98d01505cf4ea11f6fc9a4738a02b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1df98d01505cf4ea11f6fc9a4738a02b");
        } else {
            this.imagePaths = new ArrayList<>();
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindImage((ViewHolder) holder, i);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @NonNull
    private ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "f88908557c7bb71c7ddc0fca70abc6f3", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "f88908557c7bb71c7ddc0fca70abc6f3");
        }
        // attachToRoot is false so the RecyclerView adds the row itself; the parent is still
        // passed so that the item layout's parameters apply.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.poster_add_album_image_select_item), viewGroup, false);
        return new ViewHolder(inflate);
    }

    private void bindImage(@NonNull final ViewHolder viewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, "224d5673aa147ac0d7f4888dba2c12ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, "224d5673aa147ac0d7f4888dba2c12ab");
            return;
        }
        String imagePath = getImagePath(i);
        // A null or empty path, including any out-of-range position, leaves the holder untouched:
        // no image request is made and no new click handler is set.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
        builder.context = viewHolder.imageItem.getContext();
        // Each image is center-cropped and rounded by RoundAndCenterCropTransform, and the same
        // placeholder drawable is shown while loading and on failure.
        ImageConfig.ImageRequestBuilder request = builder.load(imagePath).transforms(new BitmapTransformation[]{new RoundAndCenterCropTransform(2)});
        request.placeholder = Paladin.trace(R.drawable.comment_img_load_placeholder);
        request.error = Paladin.trace(R.drawable.comment_img_load_placeholder);
        request.into(viewHolder.imageItem);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The position is read at click time rather than captured from i, so a row moved
                // by later updates reports its current position. While a layout is pending it may
                // be RecyclerView.NO_POSITION (-1), which getImagePath turns into a null path.
                int adapterPosition = viewHolder.getAdapterPosition();
                String imagePath = LocalImageSelectAdapter.this.getImagePath(adapterPosition);
                if (LocalImageSelectAdapter.this.listener != null) {
                    LocalImageSelectAdapter.this.listener.onItemClick(view, adapterPosition, imagePath);
                }
            }
        });
    }

    private String getImagePath(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "f3ead0091ca4ccdd76cdb96ca9bfd7ba", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "f3ead0091ca4ccdd76cdb96ca9bfd7ba");
        } else if (i < 0 || i >= this.imagePaths.size()) {
            return null;
        } else {
            return this.imagePaths.get(i);
        }
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "234db081e23ec3224c96d293fb5ed163", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "234db081e23ec3224c96d293fb5ed163")).intValue();
        }
        return this.imagePaths.size();
    }

    public final void setImagePaths(ArrayList<String> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "2c3032fbfce69aea8335f9e277cf73c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "2c3032fbfce69aea8335f9e277cf73c1");
        } else if (arrayList != null) {
            this.imagePaths.clear();
            this.imagePaths.addAll(arrayList);
            // This is a full refresh: every visible row is rebound, with no per-item change
            // animation.
            notifyDataSetChanged();
        }
    }

    private void setListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131428040)
        public SquareImageView imageItem;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills imageItem through the generated
            // LocalImageSelectAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped row view, its current adapter position and the path at that
         * position, which may be null.
         */
        void onItemClick(View view, int i, String str);
    }
}
