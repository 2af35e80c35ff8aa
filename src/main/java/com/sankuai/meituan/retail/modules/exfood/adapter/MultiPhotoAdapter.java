/*
 * Drives a RecyclerView strip of square tiles: a leading camera entry (type 2) followed by photo
 * entries (type 1), with the number of photos capped by maxCount. setPhotos and addPhoto change
 * the shared photos list, then call trimPhotos, which removes the leading entry once the list
 * grows past maxCount. Each change ends in notifyDataSetChanged. getItemViewType picks each tile's
 * layout from its entry type, and bindHolder sizes, decorates and wires the tile. While enabled is
 * false, a cover hides the tiles and clicks are ignored. getPhotos and getPhotoUrls read back only
 * the photo entries.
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
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.util.ProductUtil;

import java.util.ArrayList;
import java.util.List;

public final class MultiPhotoAdapter extends RecyclerView.Adapter<MultiPhotoAdapter.ViewHolder> {
    /**
     * Most methods check this first: when PatchProxy.isSupport accepts it, the result of
     * accessDispatch replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;
    public static int photoSize;
    static {
        Paladin.record(-4563657197869245651L);
        // Side length of a tile in pixels, computed once at class load from 60dp and used for both
        // width and height.
        photoSize = ViewUtils2.dpToPx(60.0F);
    }

    /**
     * Index 0 holds the camera entry until trimming removes it, and photos follow in insertion
     * order. RecyclerView positions index straight into this list.
     */
    public List<MultiPhotoData> photos;
    public OnPhotoClickListener listener;
    public RecyclerView.AdapterDataObserver dataObserver;
    /**
     * Cap on photo entries. With the default of 5, setPhotos keeps at most 5 photos and addPhoto
     * refuses a sixth.
     */
    public int maxCount;
    /**
     * When false, every tile shows coverView and taps are dropped.
     */
    public boolean enabled;


    public MultiPhotoAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4eb22ef362c0785538aec12090d7838d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4eb22ef362c0785538aec12090d7838d");
            return;
        }
        this.photos = new ArrayList();
        this.maxCount = 5;
        this.enabled = true;
        this.context = context;
        // Seeds the list with the camera entry, so a fresh adapter shows one tile and
        // isPhotoListEmpty returns true.
        MultiPhotoData multiPhotoData = new MultiPhotoData();
        multiPhotoData.setDataEnum(2);
        multiPhotoData.setHide(false);
        this.photos.add(multiPhotoData);
    }

    public final ArrayList<MultiPhotoData> getPhotos() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f44a40e27e21722abddafe2aba0c0d6f", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f44a40e27e21722abddafe2aba0c0d6f");
        }
        // Replaces a null list so callers never get null back. The result is a new ArrayList
        // holding the same entry objects, so editing an entry affects the adapter, but adding to
        // or removing from the returned list does not.
        if (this.photos == null) {
            this.photos = new ArrayList();
        }
        ArrayList<MultiPhotoData> arrayList = new ArrayList<>();
        for (MultiPhotoData multiPhotoData : this.photos) {
            if (multiPhotoData.getDataEnum() == 1) {
                arrayList.add(multiPhotoData);
            }
        }
        return arrayList;
    }




    @Override
    public final int getItemViewType(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A null entry reports type 1 and so gets the photo layout. bindHolder then returns early
        // for it and leaves the tile unbound.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f783cce9a96fad20d0b94e46f6c4a8c3", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f783cce9a96fad20d0b94e46f6c4a8c3")).intValue() : (photos.get(i) == null ? 1 : photos.get(i).getDataEnum());
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a387287ee3990c55a18e81a41d2c89af", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a387287ee3990c55a18e81a41d2c89af");
        }
        // Only type 1 gets the photo item layout. Type 2 and any other value get the camera
        // layout, which must also carry ivPhoto and iv_cover because the binding requires them.
        if (1 == i) {
            return new ViewHolder(LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_layout_multi_photo_item), viewGroup, false));
        }
        return new ViewHolder(LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_layout_multi_photo_camera), viewGroup, false));
    }

    // Drops the leading camera item once the list holds more than maxCount entries.
    private void trimPhotos() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a0b0d198bf35dbf3c3bfc0d66a71092a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a0b0d198bf35dbf3c3bfc0d66a71092a");
            return;
        }
        int size = this.photos.size();
        MultiPhotoData multiPhotoData = this.photos.get(0);
        // Example: the camera entry plus 5 photos gives a size of 6, which is above 5, so index 0
        // is flagged hidden and removed, leaving 5 photos. With 4 photos the size is 5 and the
        // camera stays. Index 0 is removed whatever its type, so the camera entry must be first.
        if (size > this.maxCount) {
            multiPhotoData.setHide(true);
            this.photos.remove(multiPhotoData);
        }
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b0eb4898a1f90e64a8c8ae818a93994a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b0eb4898a1f90e64a8c8ae818a93994a")).intValue();
        }
        List<MultiPhotoData> list = this.photos;
        // A null list counts as zero tiles.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public boolean isPhotoListEmpty() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A size of 1 is read as "only the camera entry". That holds only while maxCount is at
        // least 2, because trimming fires only above maxCount entries.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "21317d274eba973460ae3d682c993dbb", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "21317d274eba973460ae3d682c993dbb")).booleanValue() : this.photos == null || this.photos.size() == 1;
    }

    private void bindHolder(final ViewHolder viewHolder, int i) {
        Object[] objArr = {viewHolder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2e0245d6f9fed97f8583110b5e731e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2e0245d6f9fed97f8583110b5e731e4");
            return;
        }
        final MultiPhotoData multiPhotoData = this.photos.get(i);
        // Null entries get no sizing, badges or click handler.
        if (multiPhotoData == null) {
            return;
        }
        // Forces each tile to a photoSize square, creating layout params when the view has none
        // yet.
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(photoSize, photoSize);
        } else {
            layoutParams.width = photoSize;
            layoutParams.height = photoSize;
        }
        viewHolder.itemView.setLayoutParams(layoutParams);
        // Hidden entries collapse to 0x0 and GONE, so they take no room in the strip.
        viewHolder.setItemVisible(!multiPhotoData.isHide());
        // The cover shows exactly while the adapter is disabled.
        viewHolder.coverView.setVisibility(this.enabled ? View.GONE : View.VISIBLE);
        ViewUtils2.setVisible(viewHolder.sampleView, multiPhotoData.isSample());
        ViewUtils2.setVisible(viewHolder.tvLabel, multiPhotoData.isMain());
        ViewUtils2.setVisible(viewHolder.mTvImgBad, multiPhotoData.isPicBad());
        // Only photo entries load an image here. A non-zero local resource takes precedence over
        // the URL.
        if (1 == multiPhotoData.getDataEnum()) {
            if (multiPhotoData.getLocalRes() != 0) {
                ProductUtil.loadImage(viewHolder.ivPhoto, multiPhotoData.getLocalRes());
            } else {
                ProductUtil.loadImage(viewHolder.ivPhoto, multiPhotoData.getImageUrl());
            }
        }
        // The tag keeps the position at bind time. The click below reads the live position
        // instead.
        viewHolder.itemView.setTag(Integer.valueOf(i));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (MultiPhotoAdapter.this.listener == null || !MultiPhotoAdapter.this.enabled) {
                    return;
                }
                // getLayoutPosition is read at tap time, so it reflects the latest layout pass
                // rather than the index i captured when the tile was bound.
                MultiPhotoAdapter.this.listener.onPhotoClick(view, viewHolder.getLayoutPosition(), multiPhotoData);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.retail_popup_window_prompt_black)
        public View coverView;
        @BindView(R.layout.retail_order_view_fragment_top_refund_tip_layout)
        public ImageView ivPhoto;
        @Nullable
        @BindView(2131497761)
        public TextView mTvImgBad;
        @Nullable
        @BindView(2131498023)
        public View sampleView;
        @Nullable
        @BindView(2131497762)
        public TextView tvLabel;


        public ViewHolder(View view) {
            super(view);
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e43bb30a04b869fc08ab1cf48949651", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e43bb30a04b869fc08ab1cf48949651");
            } else {
                // Fills the annotated fields through the generated binding class. This is skipped
                // when a patch redirect handles the constructor.
                ButterKnife.bind(this, view);
            }
        }

        private void setItemVisible(boolean z) {
            Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d2014fc759bc9375bbef7fcb141b7c6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d2014fc759bc9375bbef7fcb141b7c6");
                return;
            }
            // The cast requires the item view to already carry RecyclerView.LayoutParams.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
            if (z) {
                // Showing restores the photoSize square that hiding set to 0x0.
                layoutParams.height = getPhotoSize();
                layoutParams.width = getPhotoSize();
                this.itemView.setVisibility(View.VISIBLE);
            } else {
                this.itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            this.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Rebuilds the list from scratch: a new camera entry first, then the given photos. With z true
     * the input is cut to maxCount, so 7 photos keep the first 5, and trimPhotos then drops the
     * camera because 6 exceeds 5. With z false every photo is appended and only the camera entry
     * is trimmed. A null list leaves just the camera entry.
     */
    private void resetPhotos(ArrayList<MultiPhotoData> arrayList, boolean z) {
        Object[] objArr = {arrayList, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d20688efb78a0ef65c6637db11ea448f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d20688efb78a0ef65c6637db11ea448f");
            return;
        }
        this.photos.clear();
        MultiPhotoData multiPhotoData = new MultiPhotoData();
        multiPhotoData.setDataEnum(2);
        multiPhotoData.setHide(false);
        this.photos.add(multiPhotoData);
        if (arrayList != null) {
            if (z) {
                if (arrayList.size() <= this.maxCount) {
                    this.photos.addAll(arrayList);
                } else {
                    this.photos.addAll(arrayList.subList(0, this.maxCount));
                }
            } else {
                this.photos.addAll(arrayList);
            }
        }
        trimPhotos();
        notifyDataSetChanged();
    }

    public void setListener(OnPhotoClickListener onPhotoClickListener) {
        this.listener = onPhotoClickListener;
    }

    /**
     * Each notifyDataSetChanged, from setPhotos, addPhoto or setEnabled, reaches onChanged and
     * sets liveValue to true. LiveData.setValue must run on the main thread. A second call
     * registers another observer and replaces the dataObserver reference, so unregisterObserver
     * then removes only the newest one.
     */
    public void observeChanges(final MutableLiveData<Boolean> liveValue) {
        Object[] objArr = {liveValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0b83176754713ff2ac70b2234b17576", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0b83176754713ff2ac70b2234b17576");
        } else {
            this.dataObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public final void onChanged() {
                    super.onChanged();
                    // With a null liveValue the observer stays registered but does nothing.
                    if (liveValue != null) {
                        liveValue.setValue(true);
                    }
                }
            };
            registerAdapterDataObserver(this.dataObserver);
        }
    }

    public void unregisterObserver() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f29d67030c516a74194325b76eb5c933", 4611686018427387904L)) {
            // Does nothing when observeChanges was never called.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f29d67030c516a74194325b76eb5c933");
        } else if (this.dataObserver != null) {
            unregisterAdapterDataObserver(this.dataObserver);
        }
    }




    private void setMaxCount(int i) {
        this.maxCount = i;
    }

    /**
     * Image urls of the photo entries (type 1), in list order.
     */
    public final ArrayList<String> getPhotoUrls() {
        ArrayList<String> urls = new ArrayList<>();
        // Built from getPhotos, so the camera entry never contributes a URL.
        for (MultiPhotoData multiPhotoData : getPhotos()) {
            urls.add(multiPhotoData.getImageUrl());
        }
        return urls;
    }

    public static int getPhotoSize() {
        return photoSize;
    }

    public final void addPhoto(MultiPhotoData multiPhotoData) {
        Object[] objArr = {multiPhotoData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "736397be18dcf87cfe77461bac7564b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "736397be18dcf87cfe77461bac7564b0");
        } else if (getPhotos().size() >= this.maxCount) {
        } else {
            this.photos.add(multiPhotoData);
            trimPhotos();
            notifyDataSetChanged();
        }
    }

    public final void setPhotos(ArrayList<MultiPhotoData> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6924464bb0e2b770bc95e36c7d91f8fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6924464bb0e2b770bc95e36c7d91f8fb");
            return;
        }
        // Passes true, so the input is capped at maxCount before trimming.
        resetPhotos(arrayList, true);
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        Object[] objArr = {viewHolder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2e0245d6f9fed97f8583110b5e731e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2e0245d6f9fed97f8583110b5e731e4");
        } else {
            // All binding work lives in bindHolder.
            bindHolder(viewHolder, i);
        }
    }

    public final void setEnabled(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee6e048d5e72fa43a4b1770ae022cdfe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee6e048d5e72fa43a4b1770ae022cdfe");
            return;
        }
        this.enabled = z;
        // Rebinds every tile so the cover and the click check pick up the new value.
        notifyDataSetChanged();
    }

    /**
     * Called with the tapped view, its layout position and its entry, only while a listener is set
     * and the adapter is enabled.
     */
    public interface OnPhotoClickListener {
        void onPhotoClick(View view, int i, MultiPhotoData multiPhotoData);
    }



}
