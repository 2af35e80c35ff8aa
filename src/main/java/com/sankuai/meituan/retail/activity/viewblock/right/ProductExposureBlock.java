/*
 * Tracks product exposure and viewing-time analytics for a RecyclerView of products. The
 * constructor hooks a scroll listener and a VisibleItemTracker onto the list and registers on the
 * default EventBus; the tracker callback and the app bar listener reach back into this object
 * through the static accessors. Item data arrives through onItemExpose into exposeVos, tab reports
 * are deduplicated in tabExposed, and viewStartTime measures how long the user looked before a
 * click. The listeners and the bus registration stay until removeScrollListener,
 * removeExposureScroll or destroy undo them.
 */
package com.sankuai.meituan.retail.activity.viewblock.right;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.adapter.RetailProductAdapter;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.model.RetailQualifyItemExposeVo;
import com.sankuai.meituan.retail.product.adapter.RetailBaseProductAdapter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.VisibleItemTracker;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ProductExposureBlock implements RetailProductAdapter.ProductExposeListener,
        RetailBaseProductAdapter.ProductClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int SCROLL_THRESHOLD = 10;
    public final RecyclerView recyclerView;
    public AppBarLayout.OnOffsetChangedListener appBarListener;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Raw tab index. Reports pass it through toTabPosition, so the default 0 reports as tab id 1.
     */
    public int currentTab;
    public ArrayList<WmProductSpuVo> spuList;
    /**
     * Per tab id: absent means not yet reported, true allows a report, and false means already
     * reported. It is cleared on each item click.
     */
    public Map<Integer, Boolean> tabExposed = new HashMap<>();

    /**
     * Keyed by adapter position; the first object stored for a position is kept until
     * clearExposeVos.
     */
    public final Map<Integer, RetailQualifyItemExposeVo> exposeVos = new HashMap<>();
    public VisibleItemTracker exposureHelper;
    /**
     * 0 means the timer is not running; any other value is the start time in epoch milliseconds.
     */
    public long viewStartTime = 0L;
    /**
     * Last app bar offset seen, which AppBarOffsetListener uses to skip repeated callbacks.
     */
    public int lastOffset = 0;

    static {
        Paladin.record(7560943054991106722L);
    }

    /**
     * These static accessors give the listener classes access to this block's state; setLastOffset
     * also returns the value it stored.
     */
    public static int setLastOffset(ProductExposureBlock block, int offset) {
        block.lastOffset = offset;
        return offset;
    }

    public static void reportCurrentTab(ProductExposureBlock block) {
        block.reportTabIfNeeded();
    }

    public static Map<Integer, RetailQualifyItemExposeVo> getExposeVos(ProductExposureBlock block) {
        return block.exposeVos;
    }

    public static VisibleItemTracker getExposureHelper(ProductExposureBlock block) {
        return block.exposureHelper;
    }

    public static int getLastOffset(ProductExposureBlock block) {
        return block.lastOffset;
    }

    public ProductExposureBlock(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        addScrollListener();
        initExposureHelper();
        // From here the instance receives the reset and record strings until destroy unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    private void addScrollListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84ee37ee1b26ed7aa84e5c38bdb19ff3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84ee37ee1b26ed7aa84e5c38bdb19ff3");
            return;
        }
        // Reusing an existing listener keeps a single instance, so removeScrollListener detaches
        // exactly what was added.
        if (scrollListener == null) {
            scrollListener = new ProductScrollListener(this);
        }
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void initExposureHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c6282cfbfd388d8ab8aecc40d1a2436", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c6282cfbfd388d8ab8aecc40d1a2436");
            return;
        }
        // The tracker calls ExposeCallback on visibility changes; removeExposureScroll later reads
        // the tracker's recyclerView and scrollListener fields to detach it.
        exposureHelper = new VisibleItemTracker();
        exposureHelper.attach(recyclerView, new ExposeCallback(this));
    }

    public AppBarLayout.OnOffsetChangedListener getAppBarListener() {
        // Created lazily and cached, so adding it to an AppBarLayout and any later removal use the
        // same object.
        if (appBarListener == null) {
            appBarListener = new AppBarOffsetListener(this);
        }
        return appBarListener;
    }

    @Override
    public final void onItemExpose(int orderIndex, RetailQualifyItemExposeVo vo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(orderIndex), vo}, this, changeQuickRedirect, false, "3b36c0d4b9841063fe4187e80ab2de9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(orderIndex), vo}, this, changeQuickRedirect, false, "3b36c0d4b9841063fe4187e80ab2de9a");
            return;
        }
        // A position already registered keeps its original object. A later call for that position,
        // even with a different vo, is ignored and its itemPercent is not applied.
        if (exposeVos.get(orderIndex) != null) {
            return;
        }
        exposeVos.put(orderIndex, vo);
        // A positive itemPercent replaces the tracker's visibility ratio for all items; zero or a
        // negative value keeps the current ratio.
        if (vo.itemPercent > 0) {
            exposureHelper.visibleRatio = vo.itemPercent;
        }
        // Checks visibility at once, so a row already on screen is reported without waiting for a
        // scroll.
        exposureHelper.reportVisibleItems();
    }

    @Override
    public final void onItemClick(RetailBaseProductAdapter.ClickedItemEnum clickedItemEnum, WmProductSpuVo wmProductSpuVo) {
        if (PatchProxy.isSupport(new Object[]{clickedItemEnum, wmProductSpuVo}, this, changeQuickRedirect, false, "42503f2bc8086b5bacd95ca55783cede", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{clickedItemEnum, wmProductSpuVo}, this, changeQuickRedirect, false, "42503f2bc8086b5bacd95ca55783cede");
            return;
        }
        // Clearing the flags lets the next qualifying scroll report the tab again. The click
        // report uses the running timer, which is reset afterwards so the next view time starts
        // fresh.
        clearTabExposure();
        reportItemClick(clickedItemEnum.type, wmProductSpuVo.id);
        resetViewTimer();
    }

    private void setCurrentTab(int i) {
        currentTab = i;
    }

    private void reportItemClick(int clickType, long spuId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(clickType), new Long(spuId)}, this, changeQuickRedirect, false, "df98d617a745604fb06d45f7aec99d75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(clickType), new Long(spuId)}, this, changeQuickRedirect, false, "df98d617a745604fb06d45f7aec99d75");
            return;
        }
        // If the timer never started, it starts now and viewtime comes out near 0. For example, a
        // start at 1000 and a click at 4500 gives a viewtime of 3500 ms.
        if (viewStartTime == 0L) {
            viewStartTime = System.currentTimeMillis();
        }
        long viewtime = System.currentTimeMillis() - viewStartTime;
        AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_shangou_online_e_4p8gm9yt_mv")
                .addParam("spu_id", spuId)
                .addParam("op_res", clickType)
                .addParam("viewtime", viewtime)
                .sendView();
    }

    public final void markTabExposed(boolean value) {
        if (PatchProxy.isSupport(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e78a24593fa1f7600b49b718ceb71590", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e78a24593fa1f7600b49b718ceb71590");
            return;
        }
        // Once a tab holds false it keeps that value until clearTabExposure, so
        // markTabExposed(true) cannot re-enable it. An absent or true entry is overwritten.
        int tabId = toTabPosition(currentTab);
        Boolean exposed = tabExposed.get(tabId);
        if (exposed != null && !exposed) {
            return;
        }
        tabExposed.put(tabId, value);
    }

    private void clearTabExposure() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7437698042c6093a5810e050a83ef75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7437698042c6093a5810e050a83ef75");
            return;
        }
        tabExposed.clear();
    }

    private void reportTabIfNeeded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d4d895e9bfa6f84a64d98beeba614ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d4d895e9bfa6f84a64d98beeba614ff");
            return;
        }
        // Sends no report while the product list is null or empty.
        if (spuList == null || spuList.isEmpty()) {
            return;
        }
        int tabId = toTabPosition(currentTab);
        // Reports when the entry is absent or true, then marks it false, so later scrolls send
        // nothing until the next item click. For example, currentTab 6 sends tab_id 4 once.
        Boolean exposed = tabExposed.get(tabId);
        if (exposed != null && !exposed) {
            return;
        }
        AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_ixvoza_online_e_ikvq2mtx_mc").addParam("tab_id", tabId).sendClick();
        markTabExposed(false);
    }

    public final void startViewTimer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1000059bf6e99d4e1bb7cc467f4bda2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1000059bf6e99d4e1bb7cc467f4bda2d");
            return;
        }
        // Only the first start counts. Later calls while the timer runs keep the earlier time, so
        // the view time covers the span since the first qualifying scroll or record event.
        if (viewStartTime == 0L) {
            viewStartTime = System.currentTimeMillis();
        }
    }

    private void resetViewTimer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc25d44fd0e574cde278efc1821689cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc25d44fd0e574cde278efc1821689cb");
            return;
        }
        // After this, the next startViewTimer call or click takes a new start time.
        viewStartTime = 0L;
    }

    public final void removeExposureScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f00bb2d5512bfefd73caf84d8b2b4430", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f00bb2d5512bfefd73caf84d8b2b4430");
        } else if (exposureHelper != null && exposureHelper.recyclerView != null && exposureHelper.scrollListener != null) {
            exposureHelper.recyclerView.removeOnScrollListener(exposureHelper.scrollListener);
        }
    }

    public final void removeScrollListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94d56dbca872a5e815a3e640fb326469", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94d56dbca872a5e815a3e640fb326469");
        } else if (recyclerView != null && scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    /**
     * Runs the same steps as removeExposureScroll and removeScrollListener, then unregisters from
     * EventBus so no further timer strings arrive.
     */
    private void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f00bb2d5512bfefd73caf84d8b2b4430", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f00bb2d5512bfefd73caf84d8b2b4430");
        } else if (exposureHelper != null && exposureHelper.recyclerView != null && exposureHelper.scrollListener != null) {
            exposureHelper.recyclerView.removeOnScrollListener(exposureHelper.scrollListener);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94d56dbca872a5e815a3e640fb326469", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94d56dbca872a5e815a3e640fb326469");
        } else if (recyclerView != null && scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus delivers posted String events to this method on the main thread; other
     * strings fall through both checks.
     */
    public final void onEventMainThread(String str) {
        if ("RESET_LOOKUP_PRODUCT_TIME".equals(str)) {
            resetViewTimer();
        } else if ("RECORD_LOOKUP_PRODUCT_TIME".equals(str)) {
            startViewTimer();
        }
    }

    /**
     * Lets positions be registered again with new objects, which also lets their exposure be
     * reported again.
     */
    public final void clearExposeVos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "065ae4a011d6e071f31b8586cc89e358", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "065ae4a011d6e071f31b8586cc89e358");
            return;
        }
        exposeVos.clear();
    }

    private void setSpuList(ArrayList<WmProductSpuVo> arrayList) {
        spuList = arrayList;
    }

    /**
     * Posts to the default bus, so every registered block resets its timer, not just one instance.
     */
    public static void postResetEvent() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9f34b249ff69922c690b2e1077faa86f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9f34b249ff69922c690b2e1077faa86f");
            return;
        }
        EventBus.getDefault().post("RESET_LOOKUP_PRODUCT_TIME");
    }

    /**
     * Every registered block starts its timer unless it is already running.
     */
    public static void postRecordEvent() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e290ed844e80c8ffa920b4ac676072be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e290ed844e80c8ffa920b4ac676072be");
            return;
        }
        EventBus.getDefault().post("RECORD_LOOKUP_PRODUCT_TIME");
    }

    // Maps a tab index to the tab id used in reports; unknown tabs map to 0.
    public static int toTabPosition(int n) {
        if (PatchProxy.isSupport(new Object[]{new Integer(n)}, null, changeQuickRedirect, true, "b87e00decebaee1039fd6357f1ad381d", 4611686018427387904L)) {
            // Here the dispatched result is returned as the tab id.
            return (int) PatchProxy.accessDispatch(new Object[]{new Integer(n)}, null, changeQuickRedirect, true, "b87e00decebaee1039fd6357f1ad381d");
        }
        // For example 0 gives 1, 3 gives 3, 6 gives 4 and 11 gives 9; indexes 2, 4 and 5 fall to
        // the default.
        switch (n) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 3:
                return 3;
            case 6:
                return 4;
            case 7:
                return 5;
            case 8:
                return 6;
            case 9:
                return 7;
            case 10:
                return 8;
            case 11:
                return 9;
            default:
                return 0;
        }
    }
}
