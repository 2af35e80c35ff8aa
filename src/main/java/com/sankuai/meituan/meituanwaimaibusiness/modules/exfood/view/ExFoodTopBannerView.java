/*
 * Shows a horizontally scrolling row of sale-status tabs with counts, an expand button that opens
 * a StatusPopup listing the same statuses, and a guide strip that can be closed or used to open a
 * link. setData turns a count response into an ordered StatusItem list, mirrors it index for index
 * into PageTab items, and then reselects the tab for the current status. tabSellStatus is the
 * shared state: tab taps and popup picks both write it, move the highlight to the matching index,
 * and pass the code to the SellStatusCallback set from outside. Many methods first ask PatchProxy
 * whether it supports the call; when it does, they dispatch there and skip their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

import android.content.Context;
import android.support.constraint.Group;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.util.UrlOpener;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.exfood.ExFoodActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.popup.StatusPopup;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.request.NonRetailGetCountResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper;
import com.sankuai.wme.tab.PageTab;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class ExFoodTopBannerView extends FrameLayout implements View.OnClickListener {
    /**
     * Read by PatchProxy.isSupport in the guarded methods of the banner.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Opened through UrlOpener when the tv_go_college view is clicked.
     */
    public static final String COLLEGE_URL = "http://academy.example/post/detail/574";
    /**
     * Tab strip inside scrollView; its headers are replaced from tabItems on every setData.
     */
    private PageTab pageTab;
    /**
     * Null until the first setData, then created once and reused with fresh items on later calls.
     */
    private StatusPopup statusPopup;
    /**
     * Kept parallel to statusItems: index i in both lists describes the same tab, which lets
     * onTabSelected and setSelection convert between a tab index and a status code.
     */
    private List<PageTab.TabItem> tabItems;
    private List<StatusItem> statusItems;
    private Context context;
    private SellStatusCallback sellStatusCallback;
    private HorizontalScrollView scrollView;
    private ImageView expandView;
    private TextView goCollegeView;
    private View anchorView;
    private Group guideGroup;
    private ImageView closeView;
    /**
     * Currently chosen status code. It starts at -1, which is the code given to the "all" item, so
     * the first setData selects the "all" tab.
     */
    private int tabSellStatus;
    /**
     * Given to statusPopup on every setData so a choice in the popup updates the tabs as a tab tap
     * does.
     */
    private SellStatusCallback popupCallback;

    /**
     * These static accessors let the anonymous classes below read and write private state;
     * updateSellStatus returns the value it stored.
     */
    public static int updateSellStatus(ExFoodTopBannerView exFoodTopBannerView, int i) {
        exFoodTopBannerView.tabSellStatus = i;
        return i;
    }

    public static void updateSelection(ExFoodTopBannerView exFoodTopBannerView) {
        exFoodTopBannerView.setSelection();
    }

    public static SellStatusCallback getSellStatusCallback(ExFoodTopBannerView exFoodTopBannerView) {
        Exist.b(Exist.a() ? 1 : 0);
        return exFoodTopBannerView.sellStatusCallback;
    }

    /**
     * Returns the live list rather than a copy, so a listener always sees whatever the latest
     * setData built.
     */
    public static List getStatusItems(ExFoodTopBannerView exFoodTopBannerView) {
        Exist.b(Exist.a() ? 1 : 0);
        return exFoodTopBannerView.statusItems;
    }

    public static int getSellStatus(ExFoodTopBannerView exFoodTopBannerView) {
        Exist.b(Exist.a() ? 1 : 0);
        return exFoodTopBannerView.tabSellStatus;
    }

    public static HorizontalScrollView getScrollView(ExFoodTopBannerView exFoodTopBannerView) {
        Exist.b(Exist.a() ? 1 : 0);
        return exFoodTopBannerView.scrollView;
    }

    public ExFoodTopBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // When PatchProxy dispatches, the constructor returns before any field is set, so both
        // lists and popupCallback stay null.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "0619362596046fc9fdec9cf027c538e9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "0619362596046fc9fdec9cf027c538e9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.tabItems = new ArrayList();
        this.tabSellStatus = -1;
        this.statusItems = new ArrayList();
        // A popup choice stores the code, moves the tab highlight to its index, then notifies the
        // outside callback; setSellStatusCallback must have been called first or the last step
        // throws NullPointerException.
        this.popupCallback = new SellStatusCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSellStatusChanged(final int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "b86910bbea9ba3d63746b3c52007d71c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "b86910bbea9ba3d63746b3c52007d71c", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                ExFoodTopBannerView.updateSellStatus(ExFoodTopBannerView.this, i);
                ExFoodTopBannerView.updateSelection(ExFoodTopBannerView.this);
                ExFoodTopBannerView.getSellStatusCallback(ExFoodTopBannerView.this).onSellStatusChanged(i);
            }
        };
        // context is needed by initView for inflation and by setData for the tab titles, so it is
        // set before initView runs.
        this.context = context;
        initView();
    }

    private void initView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93997ba58b35d30df2966b320fc8a811", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93997ba58b35d30df2966b320fc8a811", new Class[0], Void.TYPE);
            return;
        }
        // With this as the parent, inflate attaches the layout to the banner and returns the
        // banner itself, so the lookups below search its own tree.
        View root = inflate(this.context, R.layout.view_food_top_banner, this);
        this.pageTab = (PageTab) root.findViewById(R.id.banner_tab);
        this.scrollView = (HorizontalScrollView) root.findViewById(R.id.scrollview_tab);
        this.expandView = (ImageView) root.findViewById(R.id.iv_expand_banner_tab);
        // The expand, close and college views share this listener; onClick tells them apart by id.
        this.expandView.setOnClickListener(this);
        this.guideGroup = (Group) root.findViewById(R.id.rl_guide);
        this.closeView = (ImageView) root.findViewById(R.id.iv_close);
        this.closeView.setOnClickListener(this);
        this.goCollegeView = (TextView) root.findViewById(R.id.tv_go_college);
        this.goCollegeView.setOnClickListener(this);
        this.anchorView = root.findViewById(R.id.anchor);
    }

    public void setSellStatusCallback(SellStatusCallback sellStatusCallback) {
        this.sellStatusCallback = sellStatusCallback;
    }

    /**
     * Only stores the code; the visible tab does not change until the next setData or tab
     * selection calls setSelection.
     */
    public void setTabSellStatus(int status) {
        this.tabSellStatus = status;
    }

    /**
     * retailGetCount must not be null because its fields are read directly. Every call clears and
     * rebuilds both lists, so repeated calls replace the tabs instead of appending to them.
     */
    public void setData(NonRetailGetCountResponse.RetailGetCount retailGetCount) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{retailGetCount}, this, changeQuickRedirect, false, "0aeb41bd2386a25cfb4e726cd6a0ec4f", 4611686018427387904L, new Class[]{NonRetailGetCountResponse.RetailGetCount.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retailGetCount}, this, changeQuickRedirect, false, "0aeb41bd2386a25cfb4e726cd6a0ec4f", new Class[]{NonRetailGetCountResponse.RetailGetCount.class}, Void.TYPE);
            return;
        }
        // The guide is hidden when the helper disables it, when the response does not ask for it,
        // or once the close button has set the static flag.
        if (RestaurantHelper.isGuideDisabled() || !retailGetCount.showTopGuide || ExFoodActivity.sHideNonRetailGuide) {
            this.guideGroup.setVisibility(View.GONE);
        } else {
            this.guideGroup.setVisibility(View.VISIBLE);
        }
        // Without clearing, each refresh would append a second full set of statuses and tabs.
        this.statusItems.clear();
        this.tabItems.clear();
        if (PatchProxy.isSupport(new Object[]{retailGetCount}, this, changeQuickRedirect, false, "1853dc223827b28204b9ee2d7b87b4c6", 4611686018427387904L, new Class[]{NonRetailGetCountResponse.RetailGetCount.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retailGetCount}, this, changeQuickRedirect, false, "1853dc223827b28204b9ee2d7b87b4c6", new Class[]{NonRetailGetCountResponse.RetailGetCount.class}, Void.TYPE);
        } else {
            // Status codes passed to callbacks: -1 all, 0 in sale, 1 suspended, 3 sold out, 4 no
            // picture, 5 needs tag.
            StatusItem allItem = new StatusItem();
            allItem.count = retailGetCount.total;
            allItem.title = this.context.getString(R.string.string_banner_all);
            allItem.status = -1;
            StatusItem suspendedItem = new StatusItem();
            suspendedItem.count = retailGetCount.suspended;
            suspendedItem.title = this.context.getString(R.string.string_banner_suspended);
            suspendedItem.status = 1;
            StatusItem inSaleItem = new StatusItem();
            inSaleItem.count = retailGetCount.inSale;
            inSaleItem.title = this.context.getString(R.string.string_banner_insale);
            inSaleItem.status = 0;
            StatusItem soldOutItem = new StatusItem();
            soldOutItem.count = retailGetCount.soldOut;
            soldOutItem.title = this.context.getString(R.string.string_banner_soldout);
            soldOutItem.status = 3;
            StatusItem noPicItem = new StatusItem();
            noPicItem.count = retailGetCount.noPic;
            noPicItem.title = this.context.getString(R.string.string_banner_no_pic);
            noPicItem.status = 4;
            StatusItem needTagItem = new StatusItem();
            needTagItem.count = retailGetCount.needTag;
            needTagItem.title = this.context.getString(R.string.string_banner_need_tag);
            needTagItem.status = 5;
            // Statuses with a non-zero count come right after "all", the empty ones go last
            this.statusItems.add(allItem);
            // Example: soldOut 2, noPic 0, needTag 5 gives the order all, sold out, need tag,
            // suspended, in sale, no pic.
            if (retailGetCount.soldOut > 0) {
                this.statusItems.add(soldOutItem);
            }
            if (retailGetCount.noPic > 0) {
                this.statusItems.add(noPicItem);
            }
            if (retailGetCount.needTag > 0) {
                this.statusItems.add(needTagItem);
            }
            this.statusItems.add(suspendedItem);
            this.statusItems.add(inSaleItem);
            // StatusItem does not override equals, so contains compares identity; each of the
            // three items is therefore added exactly once, early or late.
            if (!this.statusItems.contains(soldOutItem)) {
                this.statusItems.add(soldOutItem);
            }
            if (!this.statusItems.contains(noPicItem)) {
                this.statusItems.add(noPicItem);
            }
            if (!this.statusItems.contains(needTagItem)) {
                this.statusItems.add(needTagItem);
            }
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eba9eaee31f03a4cc8948a4241030882", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eba9eaee31f03a4cc8948a4241030882", new Class[0], Void.TYPE);
        } else {
            // One TabItem per StatusItem, in the same order, so tab indices line up with status
            // indices.
            for (int index = 0; index < this.statusItems.size(); index++) {
                PageTab.TabItem tabItem = new PageTab.TabItem();
                StatusItem item = this.statusItems.get(index);
                tabItem.count = item.count;
                tabItem.title = item.title;
                // Statuses 3, 4 and 5 are highlighted by code alone, even when their count is zero
                // and they sit at the end.
                if (item.status == 3 || item.status == 4 || item.status == 5) {
                    tabItem.highlighted = true;
                } else {
                    tabItem.highlighted = false;
                }
                tabItem.style = 10;
                this.tabItems.add(tabItem);
            }
        }
        // A new listener is installed on each call; it reads the list through getStatusItems, so
        // it always uses the current items.
        this.pageTab.setHeaders(this.tabItems);
        this.pageTab.setTabListener(new PageTab.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabSelected(int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "23567c5d06df8d99241aa3cf5219693a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "23567c5d06df8d99241aa3cf5219693a", new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (ExFoodTopBannerView.getStatusItems(ExFoodTopBannerView.this).size() > i) {
                    ExFoodTopBannerView.updateSellStatus(ExFoodTopBannerView.this, ((StatusItem) ExFoodTopBannerView.getStatusItems(ExFoodTopBannerView.this).get(i)).status);
                    ExFoodTopBannerView.updateSelection(ExFoodTopBannerView.this);
                    // The outside callback receives the code just stored, not the tab index; it
                    // must be set before a tab is tapped.
                    ExFoodTopBannerView.getSellStatusCallback(ExFoodTopBannerView.this).onSellStatusChanged(ExFoodTopBannerView.getSellStatus(ExFoodTopBannerView.this));
                }
            }
        });
        // Reapplies the stored status to the new headers; if no item carries that code, PageTab
        // keeps whatever selection it had.
        setSelection();
        // The popup is anchored to anchorView once; later calls only hand it the rebuilt list.
        if (this.statusPopup == null) {
            this.statusPopup = new StatusPopup(this.context, this.statusItems, this.anchorView);
        } else {
            this.statusPopup.setItems(this.statusItems);
        }
        this.statusPopup.setCallback(this.popupCallback);
    }

    /**
     * Appends to statusItems without clearing it, so the caller must clear the list first or
     * duplicates build up.
     */
    private void buildStatusItems(NonRetailGetCountResponse.RetailGetCount retailGetCount) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{retailGetCount}, this, changeQuickRedirect, false, "1853dc223827b28204b9ee2d7b87b4c6", 4611686018427387904L, new Class[]{NonRetailGetCountResponse.RetailGetCount.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retailGetCount}, this, changeQuickRedirect, false, "1853dc223827b28204b9ee2d7b87b4c6", new Class[]{NonRetailGetCountResponse.RetailGetCount.class}, Void.TYPE);
        } else {
            StatusItem allItem = new StatusItem();
            allItem.count = retailGetCount.total;
            allItem.title = this.context.getString(R.string.string_banner_all);
            allItem.status = -1;
            StatusItem suspendedItem = new StatusItem();
            suspendedItem.count = retailGetCount.suspended;
            suspendedItem.title = this.context.getString(R.string.string_banner_suspended);
            suspendedItem.status = 1;
            StatusItem inSaleItem = new StatusItem();
            inSaleItem.count = retailGetCount.inSale;
            inSaleItem.title = this.context.getString(R.string.string_banner_insale);
            inSaleItem.status = 0;
            StatusItem soldOutItem = new StatusItem();
            soldOutItem.count = retailGetCount.soldOut;
            soldOutItem.title = this.context.getString(R.string.string_banner_soldout);
            soldOutItem.status = 3;
            StatusItem noPicItem = new StatusItem();
            noPicItem.count = retailGetCount.noPic;
            noPicItem.title = this.context.getString(R.string.string_banner_no_pic);
            noPicItem.status = 4;
            StatusItem needTagItem = new StatusItem();
            needTagItem.count = retailGetCount.needTag;
            needTagItem.title = this.context.getString(R.string.string_banner_need_tag);
            needTagItem.status = 5;
            this.statusItems.add(allItem);
            if (retailGetCount.soldOut > 0) {
                this.statusItems.add(soldOutItem);
            }
            if (retailGetCount.noPic > 0) {
                this.statusItems.add(noPicItem);
            }
            if (retailGetCount.needTag > 0) {
                this.statusItems.add(needTagItem);
            }
            this.statusItems.add(suspendedItem);
            this.statusItems.add(inSaleItem);
            if (!this.statusItems.contains(soldOutItem)) {
                this.statusItems.add(soldOutItem);
            }
            if (!this.statusItems.contains(noPicItem)) {
                this.statusItems.add(noPicItem);
            }
            if (!this.statusItems.contains(needTagItem)) {
                this.statusItems.add(needTagItem);
            }
        }
    }

    /**
     * Appends to tabItems; it expects statusItems to be complete and tabItems to be empty,
     * otherwise indices stop matching.
     */
    private void buildTabItems() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eba9eaee31f03a4cc8948a4241030882", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eba9eaee31f03a4cc8948a4241030882", new Class[0], Void.TYPE);
        } else {
            for (int index = 0; index < this.statusItems.size(); index++) {
                PageTab.TabItem tabItem = new PageTab.TabItem();
                StatusItem item = this.statusItems.get(index);
                tabItem.count = item.count;
                tabItem.title = item.title;
                if (item.status == 3 || item.status == 4 || item.status == 5) {
                    tabItem.highlighted = true;
                } else {
                    tabItem.highlighted = false;
                }
                tabItem.style = 10;
                this.tabItems.add(tabItem);
            }
        }
    }

    /**
     * Selects the first tab whose status equals tabSellStatus. It does nothing unless pageTab has
     * at least as many children as there are status items, which keeps the index passed to
     * pageTab.setSelection within those children.
     */
    private void setSelection() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6c0cf4b5cdcef781192340ff2b5b544", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6c0cf4b5cdcef781192340ff2b5b544", new Class[0], Void.TYPE);
        } else if (this.pageTab.getChildCount() >= this.statusItems.size()) {
            for (int index = 0; index < this.statusItems.size(); index++) {
                if (this.statusItems.get(index).status == this.tabSellStatus) {
                    this.pageTab.setSelection(index);
                    return;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7b1ed29c88ef3340617f3dec4aa64564", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7b1ed29c88ef3340617f3dec4aa64564", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Any id other than the three registered views falls through with no effect.
        int id = view.getId();
        if (id == R.id.iv_expand_banner_tab) {
            // Opens only when not already showing; the current status and list are pushed first so
            // the popup matches the tabs.
            if (this.statusPopup != null && !this.statusPopup.isShowing()) {
                this.statusPopup.setSelectedStatus(this.tabSellStatus);
                this.statusPopup.setItems(this.statusItems);
                this.statusPopup.show();
            }
        } else if (id == R.id.iv_close) {
            this.guideGroup.setVisibility(View.GONE);
            // The flag is static, so while it stays true every later setData keeps the guide
            // hidden even when the response asks to show it.
            ExFoodActivity.sHideNonRetailGuide = true;
        } else if (id == R.id.tv_go_college) {
            // Opens COLLEGE_URL through UrlOpener with the banner's context.
            UrlOpener.open(this.context, COLLEGE_URL);
        }
    }

    /**
     * Public hook that moves the tab strip to its right end.
     */
    public final void scrollToEnd() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44edd041c356ad8748c49138219e08bf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44edd041c356ad8748c49138219e08bf", new Class[0], Void.TYPE);
        } else {
            // Posting runs the scroll later on the UI thread rather than inside the caller, so it
            // uses the scroll view's size after pending layout.
            this.scrollView.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "283e6eaa258eaf02df3d1abecc5c138c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "283e6eaa258eaf02df3d1abecc5c138c", new Class[0], Void.TYPE);
                    } else {
                        // 66 is View.FOCUS_RIGHT: scroll the tabs to the right end
                        ExFoodTopBannerView.getScrollView(ExFoodTopBannerView.this).fullScroll(66);
                    }
                }
            });
        }
    }

    /**
     * Returns the last code set by a tab tap, a popup choice or setTabSellStatus.
     */
    public final int getTabSellStatus() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.tabSellStatus;
    }

    /**
     * Inner class, so each instance holds a reference to the banner; title and count feed the tab,
     * and status is the code sent to callbacks and matched by setSelection.
     */
    public final class StatusItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public int count;
        public int status;

        public StatusItem() {
        }
    }
}
