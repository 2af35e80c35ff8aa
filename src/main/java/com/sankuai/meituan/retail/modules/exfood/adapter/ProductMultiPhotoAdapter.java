/*
 * Shows a product's photos in a RecyclerView, with a trailing add-photo entry that is added at
 * construction and on every setPhotosLimited call. The photos list is the single model: entries
 * with data enum 1 are photos and enum 2 marks the add entry, and getItemViewType passes that enum
 * to onCreateViewHolder to pick a layout. addPhoto, removePhotoAt and setPhotosLimited change the
 * list, recompute whether the add entry is hidden against maxPhotoCount, then call
 * notifyDataSetChanged. observeChanges turns those full-change notifications into a true value on
 * a LiveData, unless changeSuppressed is set.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.Nullable;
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
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.RoundedCornersTransform;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public final class ProductMultiPhotoAdapter extends RecyclerView.Adapter<ProductMultiPhotoAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView.AdapterDataObserver adapterDataObserver;
    public Context context;
    /**
     * When true, bindItem hides coverView on every item; changed through setHideCover, which
     * rebinds everything.
     */
    public boolean hideCover = true;
    /**
     * Photo limit: the add entry is hidden once the list size exceeds this. With 8, a list of 8
     * photos plus the add entry (9 entries) hides it.
     */
    public int maxPhotoCount = 8;
    public OnPhotoActionListener listener;
    /**
     * Photo entries followed by the add entry; list indices are adapter positions.
     */
    public List<MultiPhotoData> photos = new ArrayList<>();
    /**
     * While true, the observer from observeChanges skips setting the LiveData, but views still
     * rebind.
     */
    public boolean changeSuppressed = false;

    static {
        Paladin.record(6775286096928343464L);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.retail_order_view_fragment_top_refund_tip_layout)
        public ImageView ivPhoto;
        @BindView(R.layout.retail_popup_window_prompt_black)
        @Nullable
        public View coverView;
        @BindView(R.layout.retail_poster_add_image_dialog)
        @Nullable
        public ImageView ivDel;
        @BindView(2131497762)
        @Nullable
        public TextView tvLabel;
        @BindView(2131497761)
        @Nullable
        public TextView mTvImgBad;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Hiding sets GONE and also zeroes width and height, so the item takes no room in the
         * list. Showing restores WRAP_CONTENT (-2) for both dimensions.
         */
        private void setItemVisible(boolean z) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
            if (z) {
                layoutParams.height = -2;
                layoutParams.width = -2;
                this.itemView.setVisibility(View.VISIBLE);
            } else {
                this.itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            // The changed params only take effect once they are set back on the view.
            this.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Each callback receives the clicked view, the holder's layout position at click time, and the
     * entry that was bound.
     */
    public interface OnPhotoActionListener {
        void onClickDelButton(View view, int i, MultiPhotoData multiPhotoData);

        void onClickPhotoLayout(View view, int i, MultiPhotoData multiPhotoData);
    }

    /**
     * Applies one entry to a holder. A null entry leaves the holder as it was, so a recycled
     * holder keeps its previous content. Whole-item visibility follows isHide, which for the add
     * entry is set by updateAddButtonVisibility.
     */
    private void bindItem(final ViewHolder viewHolder, int i) {
        Object[] objArr = {viewHolder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // As in every method here, a supported PatchProxy redirect replaces the body below.
        if (true == PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "93b047220354f114105ccac54a29da77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "93b047220354f114105ccac54a29da77");
        } else {
            final MultiPhotoData multiPhotoData = this.photos.get(i);
            if (multiPhotoData != null) {
                viewHolder.setItemVisible(!multiPhotoData.isHide());
                if (viewHolder.coverView != null) {
                    viewHolder.coverView.setVisibility(this.hideCover ? View.GONE : View.VISIBLE);
                }
                if (viewHolder.tvLabel != null) {
                    viewHolder.tvLabel.setVisibility(multiPhotoData.isMain() ? View.VISIBLE : View.GONE);
                }
                if (viewHolder.mTvImgBad != null) {
                    viewHolder.mTvImgBad.setVisibility(multiPhotoData.isPicBad() ? View.VISIBLE : View.GONE);
                }
                // Only photo entries load an image. The image is loaded twice into the same
                // ImageView: first through ProductUtil, then through the configured loader with
                // 6.5dp rounded corners and the empty-logo placeholder and error images.
                if (1 == multiPhotoData.getDataEnum()) {
                    ProductUtil.loadImage(viewHolder.ivPhoto, multiPhotoData.getImageUrl());
                    ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                    builder.context = this.context;
                    ImageConfig.Builder imageBuilder = builder.transform(new BitmapTransformation[]{new RoundedCornersTransform(DisplayUtil.dpToPx(6.5f), 0)}).load(multiPhotoData.getImageUrl());
                    imageBuilder.placeholderId = Paladin.trace(R.drawable.retail_logo_empty_icon);
                    imageBuilder.errorId = Paladin.trace(R.drawable.retail_logo_empty_icon);
                    imageBuilder.into(viewHolder.ivPhoto);
                }
                // The tag holds the position at bind time, while the click handlers read
                // getLayoutPosition. That way they report the position when clicked, even if items
                // shifted without a rebind.
                viewHolder.itemView.setTag(Integer.valueOf(i));
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The listener is read at click time, so a setListener call after binding
                        // still takes effect.
                        if (ProductMultiPhotoAdapter.this.listener != null) {
                            ProductMultiPhotoAdapter.this.listener.onClickPhotoLayout(view, viewHolder.getLayoutPosition(), multiPhotoData);
                        }
                    }
                });
                if (viewHolder.ivDel != null) {
                    viewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (ProductMultiPhotoAdapter.this.listener != null) {
                                ProductMultiPhotoAdapter.this.listener.onClickDelButton(view, viewHolder.getLayoutPosition(), multiPhotoData);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (true != PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cf735c0a578122425a4e22a056163bc4", 4611686018427387904L)) {
            int trace = Paladin.trace(R.layout.retail_layout_product_multi_photo_camera);
            // View type 1 uses the photo layout; every other type, including 2 for the add entry,
            // gets the camera layout.
            if (1 == i) {
                trace = Paladin.trace(R.layout.retail_layout_product_multi_photo_item);
            }
            return new ViewHolder(LayoutInflater.from(this.context).inflate(trace, viewGroup, false));
        }
        return (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cf735c0a578122425a4e22a056163bc4");
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindItem(viewHolder, i);
    }

    @Override
    public final int getItemViewType(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (true != PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0fe9a3a447bd79627f7ea3544e499a42", 4611686018427387904L)) {
            MultiPhotoData multiPhotoData = this.photos.get(i);
            // A null entry is treated as a photo (type 1).
            return multiPhotoData != null ? multiPhotoData.getDataEnum() : 1;
        }
        return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0fe9a3a447bd79627f7ea3544e499a42")).intValue();
    }

    /**
     * Inserts just before the last entry, so the add entry stays at the end. For example, [A, add]
     * with size 2 inserts at 1, giving [A, B, add]. An empty list inserts at 0. The call is
     * ignored once size reaches maxPhotoCount + 1; with 8, a list of 9 is full.
     */
    public final void addPhoto(MultiPhotoData multiPhotoData) {
        Object[] objArr = {multiPhotoData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i = 0;
        if (true == PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "060997f311c1e9e0a9034065a7f1befa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "060997f311c1e9e0a9034065a7f1befa");
        } else if (this.photos.size() < this.maxPhotoCount + 1) {
            List<MultiPhotoData> list = this.photos;
            if (!list.isEmpty()) {
                i = this.photos.size() - 1;
            }
            list.add(i, multiPhotoData);
            // The hide flag is updated before the notify, so the rebind already sees it.
            updateAddButtonVisibility();
            notifyDataSetChanged();
        }
    }

    /**
     * Removes by index only when the index is valid. Afterwards, if the new first entry is a
     * photo, it is marked main. For example, removing 0 from [A(main), B, add] makes B main.
     */
    public final void removePhotoAt(MultiPhotoData multiPhotoData, int i) {
        Object[] objArr = {multiPhotoData, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (true != PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "530103b0f44d7598d683165bcfc97a60", 4611686018427387904L)) {
            if (CollectionUtils2.isValidIndex(i, this.photos)) {
                this.photos.remove(i);
                if (!CollectionUtils2.isEmpty(this.photos)) {
                    MultiPhotoData multiPhotoData2 = this.photos.get(0);
                    if (multiPhotoData2 != null && multiPhotoData2.getDataEnum() == 1) {
                        multiPhotoData2.setMain(true);
                    }
                }
                updateAddButtonVisibility();
                notifyDataSetChanged();
            }
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "530103b0f44d7598d683165bcfc97a60");
    }

    /**
     * Writes over a photo in place, clamping the index to photo positions only. Any index at or
     * past the add entry becomes size-2, and a negative index becomes 0. With [A, B, C, add], i=5
     * becomes 2 and replaces C. With one or no entries it falls back to addPhoto.
     */
    private void replacePhoto(MultiPhotoData multiPhotoData, int i) {
        Object[] objArr = {multiPhotoData, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        int i2 = 0;
        if (true == PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d3c62c065d518f954c98877c484ea48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d3c62c065d518f954c98877c484ea48");
        } else if (this.photos.size() <= 1) {
            addPhoto(multiPhotoData);
        } else {
            if (i >= this.photos.size() - 1) {
                i = this.photos.size() - 2;
            }
            if (i >= 0) {
                i2 = i;
            }
            this.photos.set(i2, multiPhotoData);
            // Only this item is notified. The observer from observeChanges overrides only
            // onChanged, so it is not signalled here.
            notifyItemChanged(i2);
        }
    }

    private void updateAddButtonVisibility() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (true == PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a85758037ebbc89cdf8bb121a0b35e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a85758037ebbc89cdf8bb121a0b35e2");
            return;
        }
        // The last entry is the add-photo button; hide it once the photo limit is reached
        int size = this.photos.size() - 1;
        // On an empty list, size is -1 and this index check skips the update.
        if (CollectionUtils2.isValidIndex(size, this.photos)) {
            MultiPhotoData multiPhotoData = this.photos.get(size);
            if (multiPhotoData != null) {
                multiPhotoData.setHide(this.photos.size() > this.maxPhotoCount);
            }
        }
    }

    /**
     * Builds a new list of only the photo entries (enum 1) in display order, leaving out the add
     * entry. A null photos list is first replaced with an empty one.
     */
    public final ArrayList<MultiPhotoData> getSelectedPhotos() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (true != PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18dad1b389364c9e1e393b3fc2bbd688", 4611686018427387904L)) {
            if (this.photos == null) {
                this.photos = new ArrayList<>();
            }
            ArrayList<MultiPhotoData> arrayList = new ArrayList<>();
            for (MultiPhotoData multiPhotoData : this.photos) {
                if (multiPhotoData.getDataEnum() == 1) {
                    arrayList.add(multiPhotoData);
                }
            }
            return arrayList;
        }
        return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18dad1b389364c9e1e393b3fc2bbd688");
    }

    /**
     * Stores the new limit only. Existing entries and the add entry's hidden flag stay as they are
     * until the next add, remove or set.
     */
    public void setMaxPhotoCount(int i) {
        this.maxPhotoCount = i;
    }

    public final void setHideCover(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (true == PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9ae6985eceaf17aeafc1c58890002777", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9ae6985eceaf17aeafc1c58890002777");
            return;
        }
        this.hideCover = z;
        // A full notify rebinds every holder so coverView picks up the flag; it also fires the
        // onChanged observer.
        notifyDataSetChanged();
    }

    /**
     * Starts with only the add entry, so hasNoPhotos is true and getItemCount is 1 until photos
     * are added.
     */
    public ProductMultiPhotoAdapter(Context context2) {
        Object[] objArr = {context2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (true != PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f904617267b13ee001a9b86401bc43f", 6917529027641081856L)) {
            this.context = context2;
            // Trailing entry for the add-photo button
            MultiPhotoData multiPhotoData = new MultiPhotoData();
            multiPhotoData.setDataEnum(2);
            multiPhotoData.setHide(false);
            this.photos.add(multiPhotoData);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f904617267b13ee001a9b86401bc43f");
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (true != PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94487a3569a6c00d12da9fb6a5ed894e", 4611686018427387904L)) {
            List<MultiPhotoData> list = this.photos;
            if (list != null) {
                return list.size();
            }
            return 0;
        }
        return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94487a3569a6c00d12da9fb6a5ed894e")).intValue();
    }

    /**
     * True when only one entry, the add entry, remains, or when the list is null; an empty list
     * returns false.
     */
    public final boolean hasNoPhotos() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (true != PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9866606a9c587e0998e5ce55877d4150", 4611686018427387904L)) {
            List<MultiPhotoData> list = this.photos;
            return list == null || list.size() == 1;
        }
        return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9866606a9c587e0998e5ce55877d4150")).booleanValue();
    }

    /**
     * Same as setPhotosLimited with the limit applied.
     */
    private void setPhotos(ArrayList<MultiPhotoData> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (true == PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eba4d362cbee80d5466d2a08224426da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eba4d362cbee80d5466d2a08224426da");
        } else {
            setPhotosLimited(arrayList, true);
        }
    }

    /**
     * Replaces all entries and appends a new add entry. With z true, the input is cut to its first
     * maxPhotoCount items; with z false, all items are kept. For example, with max 8 and 10
     * inputs, z true gives 8 photos plus add (9 entries), and z false gives 11 entries. In both
     * cases the size exceeds 8, so the add entry ends up hidden.
     */
    public final void setPhotosLimited(ArrayList<MultiPhotoData> arrayList, boolean z) {
        Object[] objArr = {arrayList, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (true == PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "82018bdbba59c05ae34a3c3272e9249c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "82018bdbba59c05ae34a3c3272e9249c");
            return;
        }
        // The input is copied into photos, so later changes to the caller's list do not reach the
        // adapter.
        this.photos.clear();
        if (arrayList != null) {
            if (!z) {
                this.photos.addAll(arrayList);
            } else if (arrayList.size() <= this.maxPhotoCount) {
                this.photos.addAll(arrayList);
            } else {
                this.photos.addAll(arrayList.subList(0, this.maxPhotoCount));
            }
        }
        MultiPhotoData multiPhotoData = new MultiPhotoData();
        multiPhotoData.setDataEnum(2);
        multiPhotoData.setHide(false);
        this.photos.add(multiPhotoData);
        // The new add entry must be in place before its hidden flag is computed from the final
        // size.
        updateAddButtonVisibility();
        notifyDataSetChanged();
    }

    public void setListener(OnPhotoActionListener onPhotoActionListener) {
        this.listener = onPhotoActionListener;
    }

    /**
     * Registers an observer that sets the LiveData to true on each full-data change. That covers
     * addPhoto, removePhotoAt, setPhotosLimited and setHideCover, but not replacePhoto. Each call
     * replaces the stored observer, and unregisterObserver removes only the stored one.
     */
    public void observeChanges(final MutableLiveData<Boolean> liveValue) {
        Object[] objArr = {liveValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (true != PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f1b66a0b6240e48044294686b488dae7", 4611686018427387904L)) {
            this.adapterDataObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public final void onChanged() {
                    super.onChanged();
                    // A null LiveData is allowed and simply never receives a value. The value
                    // carries no content; it only marks that the list changed.
                    if (liveValue != null && !ProductMultiPhotoAdapter.this.changeSuppressed) {
                        liveValue.setValue(Boolean.valueOf(true));
                    }
                }
            };
            registerAdapterDataObserver(this.adapterDataObserver);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f1b66a0b6240e48044294686b488dae7");
    }

    public void unregisterObserver() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (true == PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89192e84ae88a39713f3e6700024c87a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89192e84ae88a39713f3e6700024c87a");
        } else if (this.adapterDataObserver != null) {
            unregisterAdapterDataObserver(this.adapterDataObserver);
        }
    }

    /**
     * Set true around updates that should rebind views without reporting a change through the
     * LiveData.
     */
    public void setChangeSuppressed(boolean z) {
        this.changeSuppressed = z;
    }
}
