/*
 * Feeds a fixed list of item views to a ViewPager so that swiping wraps around. When the base
 * count exceeds realCount, BASE_POSITION extra positions are added on each side, and adapter
 * positions map to item indexes modulo the base count, with position 1000 showing item 0. Each
 * page is a FrameLayout tagged with its adapter position that wraps a shared item view. A view can
 * have only one parent, so setPrimaryItem moves item views into the frames around the current
 * page. When back views are enabled and there are fewer items than pageCount, a bitmap snapshot
 * sits under each item, so a frame whose item has moved away still shows content.
 */
package com.meituan.msc.mmpviews.swiper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.image.MPRoundImageView;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.events.EventDispatcherListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UnlimitedCyclePageAdapter extends BaseCyclePageAdapter {

    static {
        Paladin.record(5833595397622095470L);
    }

    /**
     * Adapter position of item 0 and the padding added on each side by getCount, which leaves room
     * to swipe left from the start.
     */
    public static final int BASE_POSITION = 1000;
    public static final int NO_POSITION = -1;

    /**
     * Number of pages that can be on screen at once, set by updatePageCount; it stays 3 until that
     * runs.
     */
    public int pageCount = 3;
    /**
     * Keyed by adapter position. Entries are added in attachSnapshot and dropped in destroyItem.
     */
    public final Map<Integer, PageSnapshot> pageSnapshots = new HashMap<>();
    public boolean swiperBackViewEnabled = false;

    public UnlimitedCyclePageAdapter(Context context) {
        // Without a ReactContext, no image listener is registered and swiperBackViewEnabled stays
        // false.
        if (!(context instanceof ReactContext)) {
            return;
        }
        ReactContext reactContext = ((ReactContext) context);
        // Refresh snapshots whose round images have finished loading
        reactContext.getUIManagerModule().getEventDispatcher().addListener(new EventDispatcherListener() {
            @Override
            public final void onEventDispatch(com.meituan.msc.uimanager.events.Event event) {
                if (pageSnapshots.size() == 0) {
                    return;
                }
                if (event instanceof com.meituan.msc.mmpviews.image.ImageEvent) {
                    if ("onLoad".equals(event.getEventName())) {
                        Map.Entry<Integer, PageSnapshot> item;
                        for (Iterator<Map.Entry<Integer, PageSnapshot>> it = pageSnapshots.entrySet().iterator(); it.hasNext(); ) {
                            item = it.next();
                            if (item.getValue() == null) {
                                continue;
                            }
                            // Matches the event's viewTag against view ids gathered by
                            // collectRoundImageIds, then redraws the existing ImageView in place.
                            if (item.getValue().imageIds.contains(event.viewTag)) {
                                createSnapshot(item.getValue().pageView, item.getValue().snapshot);
                            }
                        }
                    }
                }
            }
        });
        swiperBackViewEnabled = reactContext.getRuntimeDelegate().enableSwiperBackView();
    }

    @Override
    public final int getStartPosition() {
        return BASE_POSITION;
    }

    @Override
    public final int getCount() {
        int count = super.getCount();
        // Example: with a base count of 3 that exceeds realCount, this returns 2003.
        if (count > realCount) {
            return count + BASE_POSITION * 2;
        }
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        if (useDefaultPosition) {
            return super.getItemPosition(object);
        } else {
            // Frames come from buildPageView, and their tag is the position set in
            // instantiateItem.
            if (object instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) object;
                if (frameLayout.getChildCount() == 0) {
                    return POSITION_NONE;
                }
                int currentItem = -1;
                if (frameLayout.getParent() instanceof ViewPager) {
                    currentItem = ((ViewPager) frameLayout.getParent()).getCurrentItem();
                }
                View realItemView = null;
                for (int i = 0; i < frameLayout.getChildCount(); i++) {
                    if (views.contains(frameLayout.getChildAt(i))) {
                        realItemView = frameLayout.getChildAt(i);
                        break;
                    }
                }
                if (realItemView == null) {
                    return POSITION_NONE;
                }

                // The current pager item is the offset, so each frame is placed at the first
                // position at or after it that shows its item.
                final int position = resolvePosition(currentItem, views.indexOf(realItemView));

                if (position != (int) frameLayout.getTag()) {
                    frameLayout.setTag(position);
                }
                // The first child is an ImageView only when attachSnapshot added a snapshot
                // beneath the item, so this refreshes that snapshot to the item's current look.
                if (frameLayout.getChildAt(0) instanceof ImageView) {
                    createSnapshot(realItemView, (ImageView) frameLayout.getChildAt(0));
                }
                return position;
            }
            return POSITION_NONE;
        }
    }

    @Override
    public final int resolvePosition(int offset, int itemIndex) {
        // Reuses the name of the field. The local holds the base count, while this.realCount is
        // the threshold for unlimited mode.
        int realCount = super.getCount();
        if (realCount <= this.realCount) {
            return itemIndex;
        }
        // The item index shown at offset, using the same mapping as toRealPosition. Example: n=3,
        // offset 1001 gives (1001-1)%3 = 1.
        int offsetIndex = (offset - BASE_POSITION % realCount) % realCount;
        int itemPosition;
        if (itemIndex >= offsetIndex) {
            itemPosition = offset + (itemIndex - offsetIndex);
        } else {
            // Wraps forward to the next cycle. Example: n=3, offset 1001, itemIndex 0 gives 1001 +
            // (3+0-1) = 1003.
            itemPosition = offset + (realCount + itemIndex - offsetIndex);
        }
        if (itemPosition >= getCount()) {
            // Falls back near the base. BASE_POSITION+i always maps back to item i, because 1000
            // minus 1000%n is divisible by n.
            return BASE_POSITION + itemIndex;
        } else {
            return itemPosition;
        }
    }

    @Override
    public final int toRealPosition(int position) {
        // The base count divides here, so it must be non-zero.
        int count = super.getCount();
        int m = BASE_POSITION % count;
        // Positions below 1000%count are shifted up by one cycle. Example: count 3, m=1, position
        // 0 gives 2. Position 1000 gives 999%3 = 0.
        if (position < m) {
            return position - m + count;
        } else {
            return (position - m) % count;
        }
    }

    @Override
    public final int getItemIndex(int position) {
        if (position == NO_POSITION) {
            return NO_POSITION;
        }
        final int realCount = super.getCount();
        final int count = getCount();
        if (realCount == count) {
            return NO_POSITION;
        }

        // Only the first and last base-count positions are redirected, to the same item near
        // BASE_POSITION. Example: n=3, count 2003, position 2001 gives 1000+2 = 1002. Any other
        // position gets NO_POSITION.
        if (position < realCount || position >= count - realCount) {
            return BASE_POSITION + toRealPosition(position);
        } else {
            return NO_POSITION;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object ret = super.instantiateItem(container, position);
        ((View) ret).setTag(position);
        return ret;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Drops the snapshot for this position so image events stop redrawing a destroyed page.
        pageSnapshots.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public final ViewGroup buildPageView(ViewGroup container, int position) {
        FrameLayout pageView = new FrameLayout(container.getContext());
        pageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The item view is shared between all cycles, so it is detached from any earlier frame
        // first. Adding a view that still has a parent throws.
        View itemView = views.get(toRealPosition(position));
        if (itemView.getParent() instanceof ViewGroup) {
            ((ViewGroup) itemView.getParent()).removeView(itemView);
        }
        // Puts a bitmap copy of the item beneath it, redrawn once the item has been laid out
        if (swiperBackViewEnabled && super.getCount() < pageCount) {
            attachSnapshot(pageView, itemView, position);
        }

        // Added after the snapshot so the live item draws on top of the bitmap.
        pageView.addView(itemView);
        return pageView;
    }

    private void attachSnapshot(ViewGroup parent, View itemView, int position) {
        // The item may not be measured yet, so this can return an empty, zero-sized ImageView. The
        // posted call below redraws it after layout.
        ImageView snapshot = createSnapshot(itemView, null);
        List<Integer> imageIds = new ArrayList<>();
        // Collected so that a later onLoad from any round image inside triggers a redraw.
        collectRoundImageIds(itemView, imageIds);
        PageSnapshot pageSnapshot = new PageSnapshot(itemView, snapshot, imageIds);
        pageSnapshots.put(position, pageSnapshot);
        parent.addView(snapshot);
        itemView.post(new Runnable() {
            @Override
            public void run() {
                createSnapshot(itemView, snapshot);
            }
        });
    }

    private ImageView createSnapshot(View itemView, ImageView snapshot) {
        // The size comes from the last measure pass. Before layout it is 0, and then only the
        // zero-sized layout params are applied.
        final int width = itemView.getMeasuredWidth();
        final int height = itemView.getMeasuredHeight();
        if (snapshot == null) {
            snapshot = new ImageView(itemView.getContext());
        }
        snapshot.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        if (width <= 0 || height <= 0) {
            return snapshot;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            itemView.draw(canvas);
            snapshot.setImageBitmap(bitmap);
        } catch (Throwable t) {
            ReporterLogger.logThrowable(t);
        }
        return snapshot;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof ViewGroup) {
            // Pager children are frames from buildPageView, each carrying an Integer position tag.
            ViewPager pager = (ViewPager) ((ViewGroup) object).getParent();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View frameLayout = pager.getChildAt(i);
                int itemPosition = (int) frameLayout.getTag();
                // Pulls the real item views into the realCount frames starting at the primary
                // page. With cache sizes set, one frame on the left and one on the right are
                // filled too.
                if (itemPosition >= position && itemPosition < (position + realCount)) {
                    attachPage(itemPosition, frameLayout);
                }
                if (leftCacheSize > 0 && itemPosition == (position - 1)) {
                    attachPage(itemPosition, frameLayout);
                }
                if (rightCacheSize > 0 && itemPosition == (position + realCount)) {
                    attachPage(itemPosition, frameLayout);
                }
            }
        }

    }

    /**
     * Uses the same window rule as setPrimaryItem: the realCount frames from position, plus one
     * cache frame on each side.
     */
    private void updateNeighbors(int position, Object object) {
        if (!(object instanceof ViewGroup)) {
            return;
        }
        ViewPager pager = (ViewPager) ((ViewGroup) object).getParent();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View frameLayout = pager.getChildAt(i);
            int itemPosition = (int) frameLayout.getTag();
            if (itemPosition >= position && itemPosition < (position + realCount)) {
                attachPage(itemPosition, frameLayout);
            }
            if (leftCacheSize > 0 && itemPosition == (position - 1)) {
                attachPage(itemPosition, frameLayout);
            }
            if (rightCacheSize > 0 && itemPosition == (position + realCount)) {
                attachPage(itemPosition, frameLayout);
            }
        }
    }

    private void attachPage(int position, Object object) {
        ViewGroup frameLayout = (ViewGroup) object;
        View itemView = views.get(toRealPosition(position));
        // Skips the detach and re-add when the frame already holds this item.
        if (frameLayout.indexOfChild(itemView) < 0) {
            if (itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            frameLayout.addView(itemView);
        }
    }

    /**
     * Walks the view tree depth-first. The children of a round image are not searched.
     */
    private void collectRoundImageIds(View view, List<Integer> ids) {
        if (view instanceof MPRoundImageView) {
            ids.add(view.getId());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRoundImageIds(((ViewGroup) view).getChildAt(i), ids);
            }
        }
    }

    public final void updatePageCount(int containerWidth) {
        float pageWidth = getPageWidth(0);
        // Cache sizes are subtracted from the container width, so they are in the same units as
        // that width.
        int displaySizeWithoutCache = containerWidth - leftCacheSize - rightCacheSize;
        float maxOffsetLeft = displaySizeWithoutCache <= 0
                ? 0 : 2 - pageWidth + (float) leftCacheSize / displaySizeWithoutCache;
        float maxOffsetRight = displaySizeWithoutCache <= 0
                ? 0 : 2 + (float) rightCacheSize / displaySizeWithoutCache;
        // Example: pageWidth 1 with no cache gives 1 + 2 = 3. pageWidth 0.5 gives ceil(1.5/0.5) +
        // ceil(2/0.5) = 3 + 4 = 7. A width of zero or less after the caches gives 0.
        pageCount = (int) Math.ceil(maxOffsetLeft / pageWidth)
                + (int) Math.ceil(maxOffsetRight / pageWidth);
    }

    /**
     * Links an item view to the bitmap ImageView in its frame and to the ids of the round images
     * inside it.
     */
    private static final class PageSnapshot {
        public View pageView;
        public ImageView snapshot;
        public List<Integer> imageIds;

        public PageSnapshot(View pageView, ImageView snapshot, List<Integer> imageIds) {
            this.pageView = pageView;
            this.snapshot = snapshot;
            this.imageIds = imageIds;
        }
    }
}
