/*
 * Backs a ViewPager of zoomable image pages from a list of items. For non-negative positions, each
 * position maps to slot position mod 3. instantiateItem grows the pool on demand, reattaches the
 * slot's view, resets its zoom and passes it to the subclass's bindItem. destroyItem detaches a
 * view only while its slot still belongs to the position being destroyed. setItems and delete
 * replace, clear or shorten the item list, and neither notifies the pager itself.
 */
package com.sankuai.waimai.gallery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.gallery.GalleryConfig;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pager over items that shows each one in a PhotoView drawn from a pool of at most three reused
 * views. Subclasses supply bindItem and the tap callback onViewTap(...), which is registered on every
 * page.
 */
public abstract class ImagePreviewAdapter<T> extends PagerAdapter implements PhotoViewAttacher.OnViewTapListener {
    /**
     * slotPositions is sized from this constant, but toCacheIndex uses the literal 3, so changing
     * one means changing the other.
     */
    public static final int CACHE_WINDOW = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Indexed by slot; it grows on demand and nothing here removes entries.
     */
    public ArrayList<PhotoView> photoViews;
    /**
     * Kept non-null because setItems clears the list on null instead of storing null.
     */
    @NonNull
    public ArrayList<T> items;
    public Context context;
    public GalleryConfig config;
    // Position most recently bound to each pooled view slot.
    private final int[] slotPositions = new int[CACHE_WINDOW];

    public ImagePreviewAdapter(Context context, GalleryConfig data) {
        Object[] objArr = {context, data};
        ChangeQuickRedirect changeQuickRedirect = ImagePreviewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "55a66038d2fe7692079fd7a68cd45a37", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "55a66038d2fe7692079fd7a68cd45a37");
            return;
        }
        // The pool starts empty; views are created only when instantiateItem first needs a slot.
        this.photoViews = new ArrayList<>();
        this.items = new ArrayList<>();
        this.context = context;
        this.config = data;
    }

    /**
     * A non-null list is stored by reference, so later changes the caller makes to it show through
     * here. A null clears the list currently held, which may be one a caller passed earlier.
     * Nothing here calls notifyDataSetChanged.
     */
    public final void setItems(@Nullable ArrayList<T> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = ImagePreviewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bf63cb74fd002e17f1641f6e5c9bff02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bf63cb74fd002e17f1641f6e5c9bff02");
            return;
        }
        if (list == null) {
            this.items.clear();
        } else {
            this.items = list;
        }
    }

    @NonNull
    private ArrayList<T> getItems() {
        return this.items;
    }

    /**
     * Bounds-checked: returns null for a negative or too-large position instead of throwing.
     */
    public final T getItem(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = ImagePreviewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d60000dd458da072f8315e1c7238a8d8", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d60000dd458da072f8315e1c7238a8d8");
        }
        if (position >= 0 && position < this.items.size()) {
            return this.items.get(position);
        }
        return null;
    }

    private void removeItem(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = ImagePreviewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "22af48de8fceb416ed1d2ee7e06e48f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "22af48de8fceb416ed1d2ee7e06e48f0");
        } else if (position >= 0 && position < this.items.size()) {
            this.items.remove(position);
        }
    }

    public boolean isEmpty() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ImagePreviewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "67636024f2e3626544b8dd31ec6c95c0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "67636024f2e3626544b8dd31ec6c95c0");
        }
        // Counts items, not pooled views.
        return getCount() == 0;
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ImagePreviewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dd2725f74b9f016f0c30187fffc405a5", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dd2725f74b9f016f0c30187fffc405a5")).intValue();
        }
        return this.items.size();
    }

    // Page views are recycled across a window of three slots.
    private int toCacheIndex(int index) {
        Object[] objArr = {new Integer(index)};
        ChangeQuickRedirect changeQuickRedirect = ImagePreviewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cb3baf7c5afd2a9d5c5bfc41e181227b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cb3baf7c5afd2a9d5c5bfc41e181227b")).intValue();
        }
        // Example: positions 0, 1 and 2 map to slots 0, 1 and 2, and position 4 maps to slot 1. A
        // negative index is returned unchanged.
        return index >= 3 ? index % 3 : index;
    }

    /**
     * Returns whatever view occupies the position's slot, which may currently be bound to another
     * position sharing it, such as 1 and 4. Returns null when that slot has not been created yet.
     */
    public final PhotoView getPhotoView(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = ImagePreviewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "20b191906d647b9cfacae83063a2ecb3", 4611686018427387904L)) {
            return (PhotoView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "20b191906d647b9cfacae83063a2ecb3");
        }
        int cache_index = toCacheIndex(position);
        if (cache_index < this.photoViews.size()) {
            return this.photoViews.get(cache_index);
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object[] objArr = {container, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = ImagePreviewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f30373c42a490386c02fc053b1a3373a", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f30373c42a490386c02fc053b1a3373a");
        }
        int cache_index = toCacheIndex(position);
        // Fills the pool up to the needed slot; if the pool is empty, the first request for
        // position 2 creates views for slots 0, 1 and 2.
        while (cache_index >= this.photoViews.size()) {
            PhotoView photoView = new PhotoView(this.context);
            this.photoViews.add(photoView);
        }
        PhotoView photoView2 = this.photoViews.get(cache_index);
        // Recorded before binding, so a later destroyItem for an older position sharing this slot
        // leaves the view attached.
        this.slotPositions[cache_index] = position;
        // A pooled view may still be attached for an older position sharing its slot. It is
        // removed from container first, because addView throws IllegalStateException when the
        // child already has a parent.
        if (photoView2.getParent() != null) {
            container.removeView(photoView2);
        }
        container.addView(photoView2);
        // Resets the zoom left over from the page that used this view before.
        photoView2.setScale(1.0f);
        // items.get throws IndexOutOfBoundsException for a position past the list, unlike getItem.
        bindItem(this.items.get(position), photoView2);
        photoView2.setOnViewTapListener(this);
        // The view itself is the page key, which isViewFromObject relies on.
        return photoView2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Object[] objArr = {container, new Integer(position), object};
        ChangeQuickRedirect changeQuickRedirect = ImagePreviewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "aaf9cbd05e40633de55d2f36ed12643a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "aaf9cbd05e40633de55d2f36ed12643a");
        } else if (object instanceof View) {
            // Example: positions 1 and 4 share slot 1. If 4 was instantiated before 1 is
            // destroyed, slotPositions[1] is 4, so the view now showing 4 stays attached.
            if (container != null && this.slotPositions[toCacheIndex(position)] == position) {
                container.removeView((View) object);
            }
        }
    }

    /**
     * Removes the item at position; out-of-range positions are ignored.
     */
    public final void delete(int position) {
        // The pager is not notified; after the caller runs notifyDataSetChanged, getItemPosition
        // makes every page rebuild.
        if (position >= 0 && position < this.items.size()) {
            this.items.remove(position);
        }
    }

    /**
     * instantiateItem calls this each time it attaches a pooled view for a position, after the
     * zoom reset.
     */
    public abstract void bindItem(T t, PhotoView photoView);

    @Override
    public abstract void onViewTap(View view, float x, float y);

    // Always recreate pages when the data set changes.
    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged the ViewPager destroys
        // and reinstantiates each page.
        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Object[] objArr = {view, object};
        ChangeQuickRedirect changeQuickRedirect = ImagePreviewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2b4e4c073827fe45286569c8631eeb75", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2b4e4c073827fe45286569c8631eeb75")).booleanValue();
        }
        // Matches because instantiateItem returns the PhotoView itself as the key.
        return view == object;
    }
}
