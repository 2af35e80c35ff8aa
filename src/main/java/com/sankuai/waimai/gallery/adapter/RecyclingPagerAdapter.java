/*
 * Adds view recycling to a PagerAdapter. Pages removed in destroyItem are kept in a RecycleBin
 * keyed by position, and instantiateItem offers one back to the subclass's createView for reuse.
 * Subclasses implement only createView, which gets the position, a recycled view or null, and the
 * container. The bin uses a single view type, so all scrap views share one SparseArray. Retrieval
 * prefers the view last scrapped at the same position, otherwise the highest-keyed one.
 * notifyDataSetChanged first moves tracked active views into scrap and trims the heaps.
 */
package com.sankuai.waimai.gallery.adapter;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
    public static final int INVALID_POSITION = -1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owns all scrap views; it is set once, in the constructor.
     */
    public RecycleBin recycleBin;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    private RecyclingPagerAdapter(RecycleBin recycleBin) {
        Object[] args = {recycleBin};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "211deeef8de4ef69b98511791635bcb1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "211deeef8de4ef69b98511791635bcb1");
            return;
        }
        this.recycleBin = recycleBin;
        // Only one view type is configured, so the bin keeps a single scrap heap and type 0 is the
        // only type passed in.
        this.recycleBin.setViewTypeCount(1);
    }

    @Override
    public void notifyDataSetChanged() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3752fb08c40d91fc738cb6ba7c8e5eb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3752fb08c40d91fc738cb6ba7c8e5eb6");
            return;
        }
        // Scrapping happens before super.notifyDataSetChanged, so the bin is updated before the
        // pager asks for pages again; scrapActiveViews also prunes each heap down to the
        // activeViews length.
        this.recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override // android.support.v4.view.PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        // Asks the bin for a recycled view, preferring the one last kept for position i, and lets
        // the subclass reuse or replace it. The returned view is both added to the container and
        // used as the page's key object.
        View scrapView = this.recycleBin.getScrapView(i, 0);
        View view = createView(i, scrapView, viewGroup);
        viewGroup.addView(view);
        return view;
    }

    @Override // android.support.v4.view.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        View view = (View) obj;
        // The removed page is stored under its position, so a later instantiateItem at that
        // position gets the same view back if it is still in scrap.
        viewGroup.removeView(view);
        this.recycleBin.addScrapView(view, i, 0);
    }

    private int getViewTypeCount() {
        return 1;
    }

    private int getItemViewType(int i) {
        return 0;
    }

    /**
     * Must return the page view for position i; view is a recycled page, or null when the bin has
     * nothing to offer.
     */
    public abstract View createView(int i, View view, ViewGroup viewGroup);

    @Override // android.support.v4.view.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        // Pages are identified by their own view, since instantiateItem returns the view itself as
        // the key object.
        return view == obj;
    }

    /**
     * Keeps scrap views per view type in SparseArrays keyed by page position. activeViews and
     * activeViewTypes are parallel arrays of views that the next scrapActiveViews call moves into
     * scrap.
     */
    public static final class RecycleBin {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View[] activeViews = new View[0];
        public int[] activeViewTypes = new int[0];
        public int viewTypeCount;
        /**
         * Alias of scrapViews[0], used directly when there is only one view type.
         */
        public SparseArray<View> currentScrapViews;
        public SparseArray<View>[] scrapViews;

        public RecycleBin() {
        }

        private void setViewTypeCount(int viewTypeCount) {
            Object[] args = {Integer.valueOf(viewTypeCount)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "d4a9a69d9c3af9f680f1c8c07f47799a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "d4a9a69d9c3af9f680f1c8c07f47799a");
                return;
            }
            // At least one heap is required because currentScrapViews is taken from index 0.
            if (viewTypeCount < 1) {
                throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
            }
            SparseArray<View>[] scrapArrays = new SparseArray[viewTypeCount];
            for (int index = 0; index < viewTypeCount; index++) {
                scrapArrays[index] = new SparseArray<>();
            }
            this.viewTypeCount = viewTypeCount;
            this.currentScrapViews = scrapArrays[0];
            this.scrapViews = scrapArrays;
        }

        private View getScrapView(int position, int viewType) {
            View view;
            Object[] args = {Integer.valueOf(position), Integer.valueOf(viewType)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "71c9efab34181a705ee0be9fb7d246c3", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(args, this, redirect, false, "71c9efab34181a705ee0be9fb7d246c3");
            }
            // With one type the viewType argument is ignored; with several, an out-of-range type
            // yields null instead of an index error.
            if (this.viewTypeCount == 1) {
                view = retrieveFromScrap(this.currentScrapViews, position);
            } else if (viewType < 0 || viewType >= this.scrapViews.length) {
                view = null;
            } else {
                view = retrieveFromScrap(this.scrapViews[viewType], position);
            }
            return view;
        }

        private void addScrapView(View view, int position, int viewType) {
            Object[] args = {view, Integer.valueOf(position), Integer.valueOf(viewType)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "0692f3aeeec2eefb634b2541ad7f10ca", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "0692f3aeeec2eefb634b2541ad7f10ca");
                return;
            }
            if (this.viewTypeCount == 1) {
                this.currentScrapViews.put(position, view);
            } else {
                this.scrapViews[viewType].put(position, view);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // Clears any accessibility delegate before the view is reused;
                // setAccessibilityDelegate exists from API 14 on.
                view.setAccessibilityDelegate(null);
            }
        }

        public final void scrapActiveViews() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "d584773486694399febdbea24c2b9e6f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "d584773486694399febdbea24c2b9e6f");
                return;
            }
            View[] views = this.activeViews;
            int[] viewTypes = this.activeViewTypes;
            boolean multipleScraps = this.viewTypeCount > 1;
            SparseArray<View> scrapArray = this.currentScrapViews;
            // Walks slots from last to first. Each slot is cleared (view to null, type to -1) so a
            // view is scrapped at most once, and each view is keyed in scrap by its slot index.
            for (int length = views.length - 1; length >= 0; length--) {
                View view = views[length];
                if (view != null) {
                    int viewType = viewTypes[length];
                    views[length] = null;
                    viewTypes[length] = -1;
                    Object[] nestedArgs = {Integer.valueOf(viewType)};
                    ChangeQuickRedirect nestedRedirect = changeQuickRedirect;
                    // Same test as shouldRecycleViewType: views with a negative type are dropped
                    // instead of scrapped.
                    if ((PatchProxy.isSupport(nestedArgs, this, nestedRedirect, false, "01328166a32d53e582f6d0fe1a0ce016", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(nestedArgs, this, nestedRedirect, false, "01328166a32d53e582f6d0fe1a0ce016")).booleanValue() : viewType >= 0)) {
                        if (multipleScraps) {
                            // With several types, the target heap follows each view's type; with
                            // one, every view goes to currentScrapViews.
                            scrapArray = this.scrapViews[viewType];
                        }
                        scrapArray.put(length, view);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            view.setAccessibilityDelegate(null);
                        }
                    }
                }
            }
            pruneScrapViews();
        }

        // Trims each scrap heap so it holds no more views than there are active views.
        private void pruneScrapViews() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "738236b81efe4f12d97c692075ca0e07", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "738236b81efe4f12d97c692075ca0e07");
                return;
            }
            int length = this.activeViews.length;
            int typeCount = this.viewTypeCount;
            SparseArray<View>[] scrapArrays = this.scrapViews;
            for (int type = 0; type < typeCount; type++) {
                SparseArray<View> sparseArray = scrapArrays[type];
                int size = sparseArray.size();
                // Removes keys from the highest down. For example, 5 scrap views and 3 active
                // slots remove the 2 highest keys, and no active slots remove every scrap view. A
                // zero or negative extras removes nothing.
                int extras = size - length;
                int lastIndex = size - 1;
                for (int removed = 0; removed < extras; removed++) {
                    sparseArray.remove(sparseArray.keyAt(lastIndex--));
                }
            }
        }

        public static View retrieveFromScrap(SparseArray<View> sparseArray, int position) {
            Object[] args = {sparseArray, Integer.valueOf(position)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, null, redirect, true, "d500d070fa25620142bfd9da4f05fd30", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(args, null, redirect, true, "d500d070fa25620142bfd9da4f05fd30");
            }
            int size = sparseArray.size();
            // An empty heap yields null, leaving createView to build a new view.
            if (size <= 0) {
                return null;
            }
            for (int index = 0; index < size; index++) {
                int keyAt = sparseArray.keyAt(index);
                View view = sparseArray.get(keyAt);
                // An exact position match is taken first and removed from the heap, so a page
                // tends to get back its own earlier view.
                if (keyAt == position) {
                    sparseArray.remove(keyAt);
                    return view;
                }
            }
            // Without a match, the view with the highest key is taken; e.g. keys {1, 4, 7} and
            // position 3 return the view stored at 7.
            int lastKey = sparseArray.keyAt(size - 1);
            View lastView = sparseArray.get(lastKey);
            sparseArray.remove(lastKey);
            return lastView;
        }

        private boolean shouldRecycleViewType(int viewType) {
            Object[] args = {Integer.valueOf(viewType)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "01328166a32d53e582f6d0fe1a0ce016", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "01328166a32d53e582f6d0fe1a0ce016")).booleanValue();
            }
            // Negative types, such as the -1 written into cleared active slots, are not recycled.
            return viewType >= 0;
        }
    }
}
