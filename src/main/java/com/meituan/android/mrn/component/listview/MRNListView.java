/*
 * Shows a React Native list on a pull-to-refresh RecyclerView. Each row is an empty placeholder,
 * sized by its view type, and binding moves a pre-built MRNListItemView of that type into it.
 * JavaScript supplies one view type per row through setDataViewTypeList and hands over ready item
 * views through addItemView. ItemAdapter creates placeholders and counts them per type in
 * reinforceCounts, and onBindViewHolder fills them from the itemViewList pool. Scroll,
 * end-reached, pull-refresh, selection and reinforce-count events go to JavaScript through the
 * UIManager's EventDispatcher. Reinforce counts and addItemView's adapter refresh are both
 * debounced by 100 ms, and cached measure specs and layout bounds let requestLayout replay a full
 * pass.
 */
package com.meituan.android.mrn.component.listview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.NativeGestureUtil;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MRNListView extends MRNListPullToRefreshRecyclerView {
    /**
     * When PatchProxy.isSupport reports a redirect for a method, that method passes its arguments
     * to PatchProxy.accessDispatch and returns its result instead of running the body below; most
     * methods in this class and its nested classes open with that guard.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Event names delivered to JavaScript; each Event subclass below returns one from getEventName
     * and passes the same name to receiveEvent.
     */
    public static final String EVENT_SCROLL = "onScroll";
    public static final String EVENT_SELECT_INDEX = "onSelectIndex";
    public static final String EVENT_REINFORCE_VIEW_LIST = "reinforceViewList";
    public static final String EVENT_PULL_REFRESH = "onPullRefresh";
    public static final String EVENT_END_REACHED = "onEndReached";

    /**
     * Feeds placeholderHeight, the fallback row height used for any view type that has no
     * registered item view.
     */
    public static final int DEFAULT_PLACEHOLDER_HEIGHT_DP = 80;
    /**
     * Cap applied per view type to the recycled view pool in setDataViewTypeList.
     */
    public static final int MAX_RECYCLED_VIEWS = 30;
    public static final int REINFORCE_DELAY_MS = 100;

    static {
        Paladin.record("e54b849188af324fff2debf88dc8b959");
    }

    /**
     * Bounds from the last onLayout, replayed by the runnable that requestLayout posts.
     */
    private int layoutLeft;
    private int layoutTop;
    private int layoutRight;
    private int layoutBottom;
    /**
     * These hold the raw MeasureSpec values from the last onMeasure, not pixel sizes, so they can
     * be passed straight back to measure(); getMeasuredWidth/Height, used in requestLayout, return
     * the resulting sizes instead.
     */
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Same object as the superclass's refreshView, cast once in the constructor.
     */
    private RecyclerView recyclerView;
    private ItemAdapter itemAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Fallback height for a placeholder whose view type has no entry in itemViews.
     */
    private int placeholderHeight = (int) PixelUtil.a(DEFAULT_PLACEHOLDER_HEIGHT_DP);
    /**
     * Latest item view added for each view type, used only to estimate row heights; a second view
     * of the same type replaces the first, and clearItems leaves this map untouched.
     */
    private Map<Integer, View> itemViews = new HashMap<>();
    /**
     * Pool of added item views not yet placed in a holder, in order of addition; takeItemView
     * removes a view from it when it is bound.
     */
    private List<MRNListItemView> itemViewList;
    /**
     * Despite its name this is the UIManager's EventDispatcher; every event this view emits is
     * queued through it.
     */
    private EventDispatcher eventEmitter;

    /**
     * Runs one full adapter refresh; addItemView cancels and re-posts it so a burst of additions
     * leads to a single refresh.
     */
    private Runnable notifyRunnable = new Runnable() {

        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "11cc4dd17eb9344f2e538ab41601a11b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "11cc4dd17eb9344f2e538ab41601a11b");
                return;
            }
            itemAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Number of placeholders created per view type since the last reinforce event was sent.
     */
    private Map<Integer, Integer> reinforceCounts = new HashMap<>();
    private Runnable reinforceRunnable = new Runnable() {

        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "cac782679787fb238637d66b2b1c56c2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "cac782679787fb238637d66b2b1c56c2");
                return;
            }
            // The counts are copied before clearing because the EventDispatcher delivers the event
            // later, and the event must keep the counts as they were at this moment.
            Map reinforceMap = new HashMap<>(reinforceCounts);
            eventEmitter.dispatchEvent(new ReinforceViewListEvent(getId(), reinforceMap));
            reinforceCounts.clear();
        }
    };

    public MRNListView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "597ecc543c584dbea0f8ff531a263ba0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "597ecc543c584dbea0f8ff531a263ba0");
            return;
        }
        // After super(context) returns, refreshView already holds the inner list; the cast
        // requires it to be a RecyclerView.
        recyclerView = (RecyclerView) refreshView;
        // Returning this view's measured height as extra layout space makes the layout manager lay
        // out about one extra viewport of rows beyond the visible ones. For example, with an 800
        // px tall list, rows within a further 800 px are created and bound early, so their
        // placeholders are filled before they scroll in.
        layoutManager = new LinearLayoutManager(context) {

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public int getExtraLayoutSpace(RecyclerView.State state) {
                if (PatchProxy.isSupport(new Object[]{state}, this, quickRedirect, false, "3522869bcbdd688985e252967adb1edb", 4611686018427387904L)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{state}, this, quickRedirect, false, "3522869bcbdd688985e252967adb1edb")).intValue();
                }
                return MRNListView.this.getMeasuredHeight();
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // When the RecyclerView detaches, its children go into the recycled pool, so their
        // placeholders and any item views they hold can be reused.
        layoutManager.setRecycleChildrenOnDetach(true);
        // Up to 10 rows are prefetched at first layout, and up to 10 scrolled-off holders are
        // cached before they fall through to the recycled pool.
        layoutManager.setInitialPrefetchItemCount(10);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(10);
        itemAdapter = new ItemAdapter();
        recyclerView.setAdapter(itemAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public static ChangeQuickRedirect quickRedirect;

            // Starts at -1 so the first scroll callback always records a position.
            private int lastVisiblePosition = -1;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, quickRedirect, false, "7d383e1f5aa40170a5e0c469fe1cee41", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, quickRedirect, false, "7d383e1f5aa40170a5e0c469fe1cee41");
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                // End-reached fires only when the last visible position changes and lands on the
                // final row. With 20 rows, a move from 18 to 19 fires once; further scrolls while
                // row 19 stays last do not fire again.
                if (lastVisiblePosition != lastVisible) {
                    if ((lastVisiblePosition = lastVisible) + 1 == layoutManager.getItemCount()) {
                        eventEmitter.dispatchEvent(new EndReachedEvent(getId()));
                    }
                }
                // Sent on every scroll callback and carries the estimated offset from
                // getScrollOffset rather than dy.
                eventEmitter.dispatchEvent(new ScrollEvent(getId(), getScrollOffset()));
            }
        });
        itemViewList = new ArrayList<>();
        // The context must be a ReactContext; any other context makes this cast throw.
        eventEmitter = ((ReactContext) getContext()).getNativeModule(UIManagerModule.class).getEventDispatcher();
        // A completed pull gesture is reported to JavaScript as a PullRefreshEvent carrying no
        // payload.
        setOnRefreshListener(new OnRefreshListener<RecyclerView>() {

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onRefresh(MRNListPullToRefreshBaseLayout<RecyclerView> refreshView) {
                if (PatchProxy.isSupport(new Object[]{refreshView}, this, quickRedirect, false, "cf2ed751a56e6dcd9cc235afe48b735d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{refreshView}, this, quickRedirect, false, "cf2ed751a56e6dcd9cc235afe48b735d");
                    return;
                }
                eventEmitter.dispatchEvent(new PullRefreshEvent(getId()));
            }
        });
    }

    /**
     * Estimates the distance scrolled from the top in pixels: the part of the first visible row
     * already above the viewport plus the estimated height of every row before it. Example: first
     * visible index 2 with top -30, and both earlier rows of a type measuring 200, gives 30 + 200
     * + 200 = 430. The estimate drifts when real row heights differ from those of their type's
     * registered view.
     */
    private int getScrollOffset() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "82895edb7d0d25f1931a80d935ba0101", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "82895edb7d0d25f1931a80d935ba0101")).intValue();
        }
        int firstIdx = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstIdx);
        // A partly hidden first row has a top of zero or below, so negating it gives how far that
        // row has scrolled off.
        int top = firstView != null ? -firstView.getTop() : 0;
        // Items above the first visible one are estimated by the height of their view type
        for (int i = 0; i < firstIdx; i++) {
            int t = itemAdapter.itemTypes.get(i).intValue();
            top += measureItemHeight(t);
        }
        return top;
    }

    @Override
    public final RecyclerView createRecyclerView(Context context, AttributeSet attr) {
        if (PatchProxy.isSupport(new Object[]{context, attr}, this, quickRedirect, false, "9b1e36e9c6fda4d1d0547067f02bceec", 4611686018427387904L)) {
            return (RecyclerView) PatchProxy.accessDispatch(new Object[]{context, attr}, this, quickRedirect, false, "9b1e36e9c6fda4d1d0547067f02bceec");
        }
        refreshRecyclerView = new RecyclerView(context, attr) {

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                if (PatchProxy.isSupport(new Object[]{ev}, this, quickRedirect, false, "bacdfde365d8f282b8b6148a30c0ddcc", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, quickRedirect, false, "bacdfde365d8f282b8b6148a30c0ddcc")).booleanValue();
                }
                try {
                    // When RecyclerView decides to intercept, usually because a drag has started,
                    // notifyNativeGestureStarted tells React Native that a native gesture has
                    // taken over this touch stream.
                    if (super.onInterceptTouchEvent(ev)) {
                        NativeGestureUtil.notifyNativeGestureStarted(this, ev);
                        return true;
                    }
                } catch (IllegalArgumentException e) {
                    Log.w("ReactNative", "Error intercepting touch event.", e);
                }
                return false;
            }
        };
        return refreshRecyclerView;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, quickRedirect, false, "aff45d0b085cd23b8f096c50dd297755", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, quickRedirect, false, "aff45d0b085cd23b8f096c50dd297755");
            return;
        }
        measuredWidth = widthMeasureSpec;
        measuredHeight = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, quickRedirect, false, "ba81e16a8bc9e16afed745c7c8e62f80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, quickRedirect, false, "ba81e16a8bc9e16afed745c7c8e62f80");
            return;
        }
        layoutLeft = l;
        layoutTop = t;
        layoutRight = r;
        layoutBottom = b;
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void requestLayout() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e434ebf5b1c28c10fb863c3d067d546d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e434ebf5b1c28c10fb863c3d067d546d");
            return;
        }
        super.requestLayout();
        // Only after the view has a positive measured size is a pass posted that re-measures and
        // lays out with the cached specs and bounds, so this view updates its own layout instead
        // of waiting for a parent pass. Before the first measure the cached values are not yet
        // meaningful, so this step is skipped.
        if (!(getMeasuredWidth() <= 0 ||
                getMeasuredHeight() <= 0)) {
            // force do relayout
            post(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "779310663662aed9caf14d7c37557c40", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "779310663662aed9caf14d7c37557c40");
                        return;
                    }
                    // forceLayout makes measure() run even when the specs match the previous ones;
                    // without it the replayed measure could be skipped.
                    forceLayout();
                    measure(measuredWidth, measuredHeight);
                    layout(layoutLeft, layoutTop, layoutRight, layoutBottom);
                }
            });
        }
    }

    /**
     * Registers a ready item view: its selection callback is wired to JavaScript, it joins the
     * pool for binding, and it becomes the height reference for its type.
     */
    public final void addItemView(MRNListItemView itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, quickRedirect, false, "278256900feee7a050e2b1547b43ac18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, quickRedirect, false, "278256900feee7a050e2b1547b43ac18");
            return;
        }
        // The listener forwards an item's selection as a SelectIndexEvent with the index the item
        // reports.
        itemView.setOnSelectIndex(new MRNListItemView.OnSelectIndexListener() {

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onSelectIndex(MRNListItemView view, int selectedIndex) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(selectedIndex)}, this, quickRedirect, false, "a355a3d0d4b8feef6461b11cc4a9bf1a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(selectedIndex)}, this, quickRedirect, false, "a355a3d0d4b8feef6461b11cc4a9bf1a");
                    return;
                }
                eventEmitter.dispatchEvent(new SelectIndexEvent(getId(), selectedIndex));
            }
        });
        itemViewList.add(itemView);
        // Replaces any earlier view of the same type, so later height estimates for that type use
        // this view.
        itemViews.put(itemView.getViewType(), itemView);
        // Debounce: three views added 30 ms apart cancel the pending refresh each time, so a
        // single notifyDataSetChanged runs about 100 ms after the third.
        removeCallbacks(notifyRunnable);
        postDelayed(notifyRunnable, 100L);
    }

    /**
     * offset is in pixels from the list's top edge, as
     * LinearLayoutManager.scrollToPositionWithOffset takes it.
     */
    public final void scrollToItem(int index, int offset) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), new Integer(offset)}, this, quickRedirect, false, "5a3a147f94479170d3e98aec3c31d142", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), new Integer(offset)}, this, quickRedirect, false, "5a3a147f94479170d3e98aec3c31d142");
            return;
        }
        layoutManager.scrollToPositionWithOffset(index, offset);
    }

    /**
     * Drops pooled views not yet bound and empties the adapter to zero rows; height references in
     * itemViews are kept.
     */
    public final void clearItems() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "630e0ab1f80a94aff60cd3be426f1827", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "630e0ab1f80a94aff60cd3be426f1827");
            return;
        }
        if (itemViewList != null) {
            itemViewList.clear();
        }
        itemAdapter.setItemTypes(null);
    }

    /**
     * itemTypes gives one view type per row position and must be non-null because size() is called
     * on it; clearItems is the path that resets the adapter to no rows. The loop runs once per
     * row, so a type that repeats simply has the same cap set again.
     */
    public void setDataViewTypeList(List<Integer> itemTypes) {
        if (PatchProxy.isSupport(new Object[]{itemTypes}, this, quickRedirect, false, "ff1e0f0f1ef814fcdb45bd918bcca44f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{itemTypes}, this, quickRedirect, false, "ff1e0f0f1ef814fcdb45bd918bcca44f");
            return;
        }
        itemAdapter.setItemTypes(itemTypes);
        int typeCount = itemTypes.size();
        for (int i = 0; i < typeCount; i++) {
            int viewType = itemTypes.get(i).intValue();
            refreshRecyclerView.getRecycledViewPool().setMaxRecycledViews(viewType, MAX_RECYCLED_VIEWS);
        }
    }

    /**
     * Refreshes the adapter at once, unlike the delayed refresh that addItemView schedules.
     */
    public final void notifyDataChanged() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e427bf31b6e52f5d3d29fda35e66895d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e427bf31b6e52f5d3d29fda35e66895d");
            return;
        }
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first pooled view, in order of addition, whose type matches and removes it from
     * the pool, so one takeItemView call hands a given view out only once; returns null when no
     * pooled view has that type.
     */
    private MRNListItemView takeItemView(int viewType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType)}, this, quickRedirect, false, "2d2f3910bde3310a06f7913e6f961ab3", 4611686018427387904L)) {
            return (MRNListItemView) PatchProxy.accessDispatch(new Object[]{new Integer(viewType)}, this, quickRedirect, false, "2d2f3910bde3310a06f7913e6f961ab3");
        }
        MRNListItemView itemViewOfType = null;
        for (int i = 0; i < itemViewList.size(); i++) {
            MRNListItemView itemView = itemViewList.get(i);
            if (itemView.getViewType() == viewType) {
                itemViewOfType = itemView;
                break;
            }
        }
        if (itemViewOfType != null) {
            itemViewList.remove(itemViewOfType);
        }
        return itemViewOfType;
    }

    /**
     * Example: if the registered view of type 3 measured 240 px, the result is 240; a type with no
     * registered view gets placeholderHeight. A registered view that has not been measured yet
     * yields 0.
     */
    private int measureItemHeight(int viewType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType)}, this, quickRedirect, false, "ae5c82f51507aa1619ec089920dd776d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(viewType)}, this, quickRedirect, false, "ae5c82f51507aa1619ec089920dd776d")).intValue();
        }
        View itemView = itemViews.get(viewType);
        if (itemView != null) {
            return itemView.getMeasuredHeight();
        }
        return placeholderHeight;
    }

    /**
     * Counts one more placeholder for this type and restarts the 100 ms timer. For example,
     * creating three type-5 and two type-7 holders within that window produces one event with
     * counts 5→3 and 7→2.
     */
    private void scheduleReinforceCount(int viewType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType)}, this, quickRedirect, false, "463297049e4b64ed2d6358077e150da0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(viewType)}, this, quickRedirect, false, "463297049e4b64ed2d6358077e150da0");
            return;
        }
        int count = reinforceCounts.containsKey(viewType) ? reinforceCounts.get(viewType) : 0;
        reinforceCounts.put(viewType, count + 1);
        removeCallbacks(reinforceRunnable);
        postDelayed(reinforceRunnable, 100);
    }

    /**
     * Adapter whose rows are placeholders: creation sizes and counts them, and binding moves
     * pooled item views into them.
     */
    private final class ItemAdapter extends RecyclerView.Adapter {

        public static ChangeQuickRedirect quickRedirect;

        /**
         * One view type per row; null after clearItems, which getItemCount treats as zero rows.
         */
        private List<Integer> itemTypes;

        public ItemAdapter() {
            if (PatchProxy.isSupport(new Object[]{MRNListView.this}, this, quickRedirect, false, "65703ec49cf2b4f4cf9f32db2b295be0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{MRNListView.this}, this, quickRedirect, false, "65703ec49cf2b4f4cf9f32db2b295be0");
                return;
            }
            // Every full data change also requests a layout of the inner list.
            registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onChanged() {
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6dd40363d80c79f6c145287702452c8c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6dd40363d80c79f6c145287702452c8c");
                        return;
                    }
                    super.onChanged();
                    recyclerView.requestLayout();
                }
            });
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to it show up as
         * rows after the next refresh.
         */
        public final void setItemTypes(List<Integer> itemTypes) {
            if (PatchProxy.isSupport(new Object[]{itemTypes}, this, quickRedirect, false, "1eaa830c2daf0970ea4da863c8aa7384", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{itemTypes}, this, quickRedirect, false, "1eaa830c2daf0970ea4da863c8aa7384");
                return;
            }
            this.itemTypes = itemTypes;
            notifyDataSetChanged();
        }


        @Override
        public PlaceholderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, quickRedirect, false, "0906b6a28d6e7050039d43c4dbc98f7b", 4611686018427387904L)) {
                return (PlaceholderViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, quickRedirect, false, "0906b6a28d6e7050039d43c4dbc98f7b");
            }
            MRNListItemPlaceholderView placeholderView = new MRNListItemPlaceholderView(getContext());
            int measuredHeight = measureItemHeight(viewType);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, measuredHeight);
            placeholderView.setLayoutParams(layoutParams);
            scheduleReinforceCount(viewType);
            return new PlaceholderViewHolder(placeholderView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, quickRedirect, false, "1f2f473ac3750bf67492cb63cd448180", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, quickRedirect, false, "1f2f473ac3750bf67492cb63cd448180");
                return;
            }
            PlaceholderViewHolder holder = (PlaceholderViewHolder) viewHolder;
            MRNListItemView itemView = holder.getItemView();
            // RecyclerView rebinds a holder only to rows of the same view type, so a view the
            // holder already owns fits the row and only its position is updated.
            if (itemView != null) {
                itemView.setPosition(position, true);
            } else {
                int viewType = getItemViewType(position);
                itemView = takeItemView(viewType);
                // If the pool has no view of this type, the row stays an empty placeholder until a
                // later bind of this holder finds one.
                if (itemView != null) {
                    itemView.setPosition(position, true);
                    holder.setItemView(itemView);
                }
            }
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "41692508db7b711c79d3f5eccad7db57", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "41692508db7b711c79d3f5eccad7db57")).intValue();
            }
            return itemTypes != null ?
                    itemTypes.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, quickRedirect, false, "cc4bdc9eba63701e3b3c7d5d24cf8087", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, quickRedirect, false, "cc4bdc9eba63701e3b3c7d5d24cf8087")).intValue();
            }
            return itemTypes.get(position);
        }
    }

    /**
     * Holder whose view is always an MRNListItemPlaceholderView; getting and setting the item view
     * both go through that placeholder.
     */
    private static final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect quickRedirect;

        public PlaceholderViewHolder(MRNListItemPlaceholderView itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{itemView}, this, quickRedirect, false, "c3f2c126f7fef757b74a027efe0598ca", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, this, quickRedirect, false, "c3f2c126f7fef757b74a027efe0598ca");
                return;
            }
        }

        private MRNListItemView getItemView() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c2e88fbe11ba35b710cb0a23a75e048b", 4611686018427387904L)) {
                return (MRNListItemView) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c2e88fbe11ba35b710cb0a23a75e048b");
            }
            return ((MRNListItemPlaceholderView) itemView).getItemView();
        }

        private void setItemView(MRNListItemView itemView) {
            if (PatchProxy.isSupport(new Object[]{itemView}, this, quickRedirect, false, "3cc77ad98e3ba99146e004b01c5f088a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, this, quickRedirect, false, "3cc77ad98e3ba99146e004b01c5f088a");
                return;
            }
            ((MRNListItemPlaceholderView) this.itemView).setItemView(itemView);
        }
    }

    /**
     * Tells JavaScript a pull-to-refresh happened, with an empty payload.
     */
    private static final class PullRefreshEvent extends Event<PullRefreshEvent> {

        public static ChangeQuickRedirect quickRedirect;

        private PullRefreshEvent(int viewId) {
            super(viewId);
            if (PatchProxy.isSupport(new Object[]{new Integer(viewId)}, this, quickRedirect, false, "0065a021bcdd87fbc1495980c7844b5b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(viewId)}, this, quickRedirect, false, "0065a021bcdd87fbc1495980c7844b5b");
                return;
            }
        }

        @Override
        public String getEventName() {
            return EVENT_PULL_REFRESH;
        }

        @Override
        public void dispatch(RCTEventEmitter eventEmitter) {
            if (PatchProxy.isSupport(new Object[]{eventEmitter}, this, quickRedirect, false, "9f71bd255f7b935c3c57379dd77ab312", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{eventEmitter}, this, quickRedirect, false, "9f71bd255f7b935c3c57379dd77ab312");
                return;
            }
            WritableMap eventData = Arguments.createMap();
            eventEmitter.receiveEvent(c(), EVENT_PULL_REFRESH, eventData);
        }
    }

    /**
     * Tells JavaScript the last row became the last visible one, with an empty payload.
     */
    private static final class EndReachedEvent extends Event<EndReachedEvent> {

        public static ChangeQuickRedirect quickRedirect;

        private EndReachedEvent(int viewId) {
            super(viewId);
            if (PatchProxy.isSupport(new Object[]{new Integer(viewId)}, this, quickRedirect, false, "b8f6e0abf5a2bab94bed648d95e49410", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(viewId)}, this, quickRedirect, false, "b8f6e0abf5a2bab94bed648d95e49410");
                return;
            }
        }

        @Override
        public String getEventName() {
            return EVENT_END_REACHED;
        }

        @Override
        public void dispatch(RCTEventEmitter eventEmitter) {
            if (PatchProxy.isSupport(new Object[]{eventEmitter}, this, quickRedirect, false, "ecfa14253ad0c16c22eaec4978c130c8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{eventEmitter}, this, quickRedirect, false, "ecfa14253ad0c16c22eaec4978c130c8");
                return;
            }
            WritableMap eventData = Arguments.createMap();
            eventEmitter.receiveEvent(c(), EVENT_END_REACHED, eventData);
        }
    }

    /**
     * Carries the estimated scroll offset from getScrollOffset; dispatch passes it through
     * PixelUtil.c and sends it under the key "delta".
     */
    private static final class ScrollEvent extends Event<ScrollEvent> {

        public static ChangeQuickRedirect quickRedirect;

        private int scrollDelta;

        private ScrollEvent(int viewId, int scrollDelta) {
            super(viewId);
            if (PatchProxy.isSupport(new Object[]{new Integer(viewId), new Integer(scrollDelta)}, this, quickRedirect, false, "3e4ccfc637d0ac329b7cfcef983bff6c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(viewId), new Integer(scrollDelta)}, this, quickRedirect, false, "3e4ccfc637d0ac329b7cfcef983bff6c");
                return;
            }
            this.scrollDelta = scrollDelta;
        }

        @Override
        public String getEventName() {
            return EVENT_SCROLL;
        }

        @Override
        public void dispatch(RCTEventEmitter eventEmitter) {
            if (PatchProxy.isSupport(new Object[]{eventEmitter}, this, quickRedirect, false, "94768dce46ee153a778c4de2629c23cb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{eventEmitter}, this, quickRedirect, false, "94768dce46ee153a778c4de2629c23cb");
                return;
            }
            WritableMap eventData = Arguments.createMap();
            eventData.putDouble("delta", PixelUtil.c(scrollDelta));
            eventEmitter.receiveEvent(c(), EVENT_SCROLL, eventData);
        }
    }

    /**
     * Carries the index an item reported, sent under the key "index".
     */
    private static final class SelectIndexEvent extends Event<SelectIndexEvent> {

        public static ChangeQuickRedirect quickRedirect;

        private int selectedIndex;

        private SelectIndexEvent(int viewId, int selectedIndex) {
            super(viewId);
            if (PatchProxy.isSupport(new Object[]{new Integer(viewId), new Integer(selectedIndex)}, this, quickRedirect, false, "66408d88d50242329891cb32d221ded6", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(viewId), new Integer(selectedIndex)}, this, quickRedirect, false, "66408d88d50242329891cb32d221ded6");
                return;
            }
            this.selectedIndex = selectedIndex;
        }

        @Override
        public String getEventName() {
            return EVENT_SELECT_INDEX;
        }

        @Override
        public void dispatch(RCTEventEmitter eventEmitter) {
            if (PatchProxy.isSupport(new Object[]{eventEmitter}, this, quickRedirect, false, "e832e0c5c83e0ea78db6f59b3830544a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{eventEmitter}, this, quickRedirect, false, "e832e0c5c83e0ea78db6f59b3830544a");
                return;
            }
            WritableMap eventData = Arguments.createMap();
            eventData.putInt("index", selectedIndex);
            eventEmitter.receiveEvent(c(), EVENT_SELECT_INDEX, eventData);
        }
    }

    /**
     * Carries a per-type count of placeholders created since the previous event.
     */
    private static final class ReinforceViewListEvent extends Event<SelectIndexEvent> {

        public static ChangeQuickRedirect quickRedirect;

        private Map<Integer, Integer> reinforceCounts;

        private ReinforceViewListEvent(int viewId, Map<Integer, Integer> reinforceCounts) {
            super(viewId);
            if (PatchProxy.isSupport(new Object[]{new Integer(viewId), reinforceCounts}, this, quickRedirect, false, "1ff44ffc09bc8796aeaf4737e1382b2e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(viewId), reinforceCounts}, this, quickRedirect, false, "1ff44ffc09bc8796aeaf4737e1382b2e");
                return;
            }
            this.reinforceCounts = reinforceCounts;
        }

        @Override
        public String getEventName() {
            return EVENT_REINFORCE_VIEW_LIST;
        }

        @Override
        public void dispatch(RCTEventEmitter eventEmitter) {
            if (PatchProxy.isSupport(new Object[]{eventEmitter}, this, quickRedirect, false, "bf13728c655fec14404148b71f0d9b2c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{eventEmitter}, this, quickRedirect, false, "bf13728c655fec14404148b71f0d9b2c");
                return;
            }
            WritableMap eventData = Arguments.createMap();
            // WritableMap keys are strings, so each view type is sent as its decimal text: counts
            // 5→3 and 7→2 become {"5": 3, "7": 2}.
            Iterator<Integer> iterator = reinforceCounts.keySet().iterator();
            while (iterator.hasNext()) {
                Integer viewType = iterator.next();
                Integer viewCount = reinforceCounts.get(viewType);
                eventData.putInt(String.valueOf(viewType), viewCount);
            }
            eventEmitter.receiveEvent(c(), EVENT_REINFORCE_VIEW_LIST, eventData);
        }
    }
}
