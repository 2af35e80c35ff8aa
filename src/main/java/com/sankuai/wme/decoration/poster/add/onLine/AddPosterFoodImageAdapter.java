/*
 * Shows a row of poster food image slots, each either a loaded image or a tappable placeholder
 * with a label. onCreateViewHolder inflates the item layout into a PosterFoodImageViewHolder whose
 * views ButterKnife binds. bindData picks the slot's state from whether its PosterImageModel has
 * an image URL. Taps on the placeholder or the retry text pass the slot position to the
 * ItemClickListener given through setClickListener, and images load through the Context given to
 * the constructor.
 */
package com.sankuai.wme.decoration.poster.add.onLine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.waimai.gallery.widget.SquareImageView;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.decoration.poster.model.PosterImageModel;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.utils.text.TextFormatUtils;

public final class AddPosterFoodImageAdapter extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context handed to the image loader for each image slot; kept for the adapter's lifetime.
     */
    private Context mContext;
    /**
     * Set only through setClickListener; the click handler calls it without a null check, so it
     * must be set before any slot can be tapped.
     */
    private ItemClickListener mClickListener;

    static {
        com.meituan.android.paladin.b.a("0d8dba2e0a51ec4bde1aad45fe35df32");
    }

    public interface ItemClickListener {
        /**
         * Receives the zero-based adapter position of the tapped slot.
         */
        void onItemClick(int i);
    }

    /**
     * Inner class so it can read the adapter's context, click listener and item count while
     * binding.
     */
    class PosterFoodImageViewHolder extends BaseViewHolder<PosterImageModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.add_poster_empty)
        public FrameLayout mAddPosterEmpty;

        @BindView(R.id.add_poster_empty_text)
        public TextView mAddPosterEmptyText;

        @BindView(R.id.add_poster_food_image)
        public SquareImageView mAddPosterFoodImage;

        @BindView(R.id.add_poster_food_retry_upload)
        public TextView mAddPosterFoodRetryUpload;

        @BindView(R.id.add_poster_image_container)
        public FrameLayout mAddPosterImageContainer;

        public PosterFoodImageViewHolder(@NonNull View itemView) {
            super(itemView);
            Object[] objArr = new Object[]{AddPosterFoodImageAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d3db25e46ffa857e60dfaf3d1fa54960", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d3db25e46ffa857e60dfaf3d1fa54960");
            } else {
                // Fills the five @BindView fields below from the item view.
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public final void bindData(PosterImageModel model, final int i) {
            Object[] objArr = new Object[]{model, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c751178a8e9edf8e49e8c8199b436e44", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c751178a8e9edf8e49e8c8199b436e44");
            } else if (model != null) {
                // One listener serves both the retry text and the placeholder. It captures the
                // position from this bind and looks up the adapter's listener only when tapped, so
                // a later setClickListener still takes effect.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        Object[] objArr = {view};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b9186b4581173b0d672ce356011a566c", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b9186b4581173b0d672ce356011a566c");
                        } else {
                            AddPosterFoodImageAdapter.this.mClickListener.onItemClick(i);
                        }
                    }
                };
                this.mAddPosterFoodRetryUpload.setOnClickListener(clickListener);
                this.mAddPosterEmpty.setOnClickListener(clickListener);
                // TextUtils.isEmpty treats both null and an empty string as no image, which
                // selects the placeholder state.
                if (TextUtils.isEmpty(model.getImageUrl())) {
                    this.mAddPosterEmpty.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the image container's layout space, whereas the other branch
                    // removes the placeholder with GONE.
                    this.mAddPosterImageContainer.setVisibility(View.INVISIBLE);
                    // Label choice: a single slot gets the plain default text. With three slots,
                    // the one at i = 1 is formatted with 2, so slots are numbered from 1.
                    if (AddPosterFoodImageAdapter.this.getItemCount() == 1) {
                        this.mAddPosterEmptyText.setText(TextFormatUtils.getString(R.string.food_image_default));
                    } else {
                        this.mAddPosterEmptyText.setText(TextFormatUtils.getString(R.string.food_image_format, Integer.valueOf(i + 1)));
                    }
                } else {
                    this.mAddPosterEmpty.setVisibility(View.GONE);
                    this.mAddPosterImageContainer.setVisibility(View.VISIBLE);
                    // Loads the URL into the square image view with rounded corners and an
                    // animated appearance.
                    ImageLoader2.getInstance().with(AddPosterFoodImageAdapter.this.mContext).load(model.getImageUrl()).transform(new BitmapTransformation[]{new RoundedCornerTransformation()}).setAnimated(true).into(this.mAddPosterFoodImage);
                }
            }
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c760a60a47681269998edfea57a19e8a", 4611686018427387904L)) {
            // A patched path returns whatever the dispatch produced, cast to BaseViewHolder.
            return (BaseViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c760a60a47681269998edfea57a19e8a");
        }
        // Inflates against the parent so its layout params apply, but with attachToRoot false
        // because RecyclerView attaches item views itself.
        return new PosterFoodImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.meituan.android.paladin.b.a(R.layout.decoration_add_poster_food_image), viewGroup, false));
    }

    public AddPosterFoodImageAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "900307f0bc20484e1d3dcd6a97fbcd57", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "900307f0bc20484e1d3dcd6a97fbcd57");
            return;
        }
        this.mContext = context;
    }

    /**
     * Replaces any earlier listener; handlers already bound read the field at tap time.
     */
    public final void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    @NonNull
    private BaseViewHolder<PosterImageModel> createPosterFoodImageViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c760a60a47681269998edfea57a19e8a", 4611686018427387904L)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c760a60a47681269998edfea57a19e8a");
        }
        return new PosterFoodImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.meituan.android.paladin.b.a(R.layout.decoration_add_poster_food_image), viewGroup, false));
    }
}
