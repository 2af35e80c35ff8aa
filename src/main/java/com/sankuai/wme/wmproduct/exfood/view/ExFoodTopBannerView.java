/*
 * Shows a horizontal row of sell-status tabs above a product list and keeps one status selected,
 * reporting every change to a caller-supplied callback. setData turns a count response into six
 * BannerItems, in which order and highlighting depend on which counts are positive, mirrors them
 * as tab headers and hands the same list to an expandable BannerPopup. Selection can come from a
 * tab tap or from the popup, and both paths write the shared sellStatus field and then restyle the
 * tabs through updateSelection. A one-time tip popup points at the low-quality-picture tab and
 * closes itself after three seconds or on the next tab tap; a guide row and a "go to college" link
 * sit alongside the tabs. Whether the current store has productAssDisplay set, read once at
 * construction, switches colors, text size and the tip group throughout.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.Group;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.wmproduct.exfood.ExFoodActivity;
import com.sankuai.wme.wmproduct.exfood.request.NonRetailGetCountResponse;
import com.sankuai.wme.wmproduct.popup.BannerPopup;
import com.sankuai.wme.wmproduct.util.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

public class ExFoodTopBannerView extends FrameLayout implements View.OnClickListener {

    /**
     * Delay before the low-quality-picture tip closes itself; passed to the UI thread's
     * postDelayed in buildBannerItems.
     */
    private static final int DISMISS_DELAY_MS = 3000;
    public static final String COLLEGE_URL = "https://academy.example/post/detail/574";

    /**
     * When a patch redirect supports a method, each method hands its arguments to
     * PatchProxy.accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.hori_scroll_view_banner) public HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.anchor) public View mAnchor;
    @BindView(R.id.banner_tab) public PageTab mBannerTab;
    @BindView(R.id.iv_expand_banner_tab) public ImageView mIvExpandBannerTab;
    @BindView(R.id.tip_group) public Group mTipGroup;
    @BindView(R.id.group_banner_expand) public Group mGroupBannerExpand;
    @BindView(R.id.iv_close) public ImageView mIvClose;
    @BindView(R.id.tv_go_college) public TextView mTvGoCollege;
    @BindView(R.id.rl_guide) public Group mRlGuide;

    /**
     * Created on the first setData and reused afterwards, so later calls only replace its items.
     */
    private BannerPopup filterPopup;
    /**
     * Receives every status change from both the tabs and the popup; it must be set before either
     * can be tapped, because both call it without a null check.
     */
    private SellStatusCallback sellStatusCallback;
    private SellStatusCallback popupSellStatusListener;
    /**
     * Parallel lists: headers[i] is built from bannerItems[i], so a tab index chosen in mBannerTab
     * selects bannerItems.get(index).
     */
    private List<PageTab.TabItem> headers;
    private List<BannerItem> bannerItems;
    /**
     * Holds a BannerItem status code; -1 matches the "all" item, so it is also the initial
     * selection.
     */
    private int sellStatus;
    private Context context;
    /**
     * The pending auto-close job for the low-picture tip; it stays referenced after it runs, so a
     * later tab tap may run it again harmlessly because it checks isShowing first.
     */
    private Runnable dismissTask;
    private PopupWindow lowPicPopup;
    private boolean productAssDisplay;

    static {
        PaladinResolver.register("99b40bbe01969b25eaaced5f2904e5c4");
    }

    public ExFoodTopBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "16cf7b6c743615281d8fa0284593203e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "16cf7b6c743615281d8fa0284593203e");
            return;
        }
        headers = new ArrayList<>();
        bannerItems = new ArrayList<>();
        sellStatus = -1;
        productAssDisplay = false;
        // Popup selections follow the same path as tab taps: store the status, restyle the tabs,
        // then notify the outer callback.
        popupSellStatusListener = new SellStatusCallback() {
            @Override
            public void onSellStatusChanged(int status) {
                if (PatchProxy.isSupport(new Object[]{status}, this, patchRedirect, false, "f009b10bcb65d91e52cd3bcc9e3d5e8f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{status}, this, patchRedirect, false, "f009b10bcb65d91e52cd3bcc9e3d5e8f");
                    return;
                }
                sellStatus = status;
                updateSelection();
                sellStatusCallback.onSellStatusChanged(status);
            }
        };
        this.context = context;
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "20238a17281ed23ac50fe3cf735810e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "20238a17281ed23ac50fe3cf735810e7");
            return;
        }
        // Must run before inflation because the background color, the expand-group visibility and
        // later the tab text size all read productAssDisplay.
        refreshProductAssDisplay();
        ButterKnife.bind(this, View.inflate(context, PaladinResolver.resolve(R.layout.view_food_top_banner), this));
        int colorRes = productAssDisplay ? R.color.white : R.color.gray_36394D;
        int bgColor = getResources().getColor(colorRes);
        mHorizontalScrollView.setBackgroundColor(bgColor);
        mIvExpandBannerTab.setOnClickListener(this);
        // When productAssDisplay is set the expand arrow is hidden, so the filter popup cannot be
        // opened from this view.
        mGroupBannerExpand.setVisibility(productAssDisplay ? GONE : VISIBLE);
        mTipGroup.setVisibility(GONE);
        mIvClose.setOnClickListener(this);
        mTvGoCollege.setOnClickListener(this);
    }

    /**
     * 设置售卖状态回调
     */
    public void setSellStatusCallback(SellStatusCallback sellStatusCallback) {
        this.sellStatusCallback = sellStatusCallback;
    }

    /**
     * 设置售卖状态
     */
    /** Shows the banner's guide row. */
    public void revealTopGuide() {
        mRlGuide.setVisibility(VISIBLE);
    }

    /**
     * Only stores the value; the tabs are restyled at the next updateSelection, for example during
     * setData.
     */
    public void setTabSellStatus(int currentSellStatus) {
        sellStatus = currentSellStatus;
    }

    /**
     * 设置顶部banner数据
     */
    public void setData(NonRetailGetCountResponse.RetailGetCount response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "0ae73b651d9b48823ddda3d376d2edd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "0ae73b651d9b48823ddda3d376d2edd3");
            return;
        }
        // The guide row shows only when guides are not disabled for the account, the response asks
        // for it and the user has not closed it with iv_close, which sets the static flag for
        // later calls.
        if (!AccountHelper.isGuideDisabled() && response.showTopGuide && !ExFoodActivity.sHideNonRetailGuide) {
            mRlGuide.setVisibility(VISIBLE);
        } else {
            mRlGuide.setVisibility(GONE);
        }
        // Both lists are cleared first because they are appended to, not replaced; without this
        // each setData would duplicate the tabs.
        bannerItems.clear();
        headers.clear();
        buildBannerItems(response);
        buildTabHeaders();
        mBannerTab.setHeaders(headers);
        mBannerTab.setTabListener(new PageTab.TabListener() {
            @Override
            public void onTabSelected(int index) {
                if (PatchProxy.isSupport(new Object[]{index}, this, patchRedirect, false, "e7d479e656a60778b73bf64817b35006", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{index}, this, patchRedirect, false, "e7d479e656a60778b73bf64817b35006");
                    return;
                }
                // Ignores indexes past the item list, which can happen if the tab widget reports a
                // position with no matching BannerItem.
                if (bannerItems.size() <= index) {
                    return;
                }
                // Running the task directly closes the low-picture tip right away when the user
                // picks any tab.
                if (dismissTask != null) {
                    dismissTask.run();
                }
                sellStatus = bannerItems.get(index).status;
                updateSelection();
                sellStatusCallback.onSellStatusChanged(sellStatus);
                mBannerTab.setSelectionBold(index);
                ActivityHelper.onSellStatusTabClick(context, sellStatus);
            }
        });
        // Reapplies the current sellStatus to the new tabs; updateSelection returns early if the
        // tab widget has not yet created a child for every item.
        updateSelection();
        if (filterPopup == null) {
            filterPopup = new BannerPopup(context, bannerItems, mAnchor);
        } else {
            filterPopup.setItems(bannerItems);
        }
        filterPopup.setSellStatusCallback(popupSellStatusListener);
    }

    private void buildBannerItems(NonRetailGetCountResponse.RetailGetCount response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "b8e50dc8952ad268d58258dccf2ef3bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "b8e50dc8952ad268d58258dccf2ef3bf");
            return;
        }
        // The numeric status codes assigned below are what sellStatus, updateSelection, the tab
        // highlighting and the popup compare against; -1 means all.
        BannerItem total = new BannerItem();
        total.count = response.total;
        total.label = context.getString(R.string.string_banner_all);
        total.status = -1;

        BannerItem closeItem = new BannerItem();
        closeItem.count = response.suspended;
        closeItem.label = context.getString(R.string.string_banner_suspended);
        closeItem.status = 1;

        BannerItem onSaleItem = new BannerItem();
        onSaleItem.count = response.inSale;
        onSaleItem.label = context.getString(R.string.string_banner_insale);
        onSaleItem.status = 0;

        BannerItem item = new BannerItem();
        item.count = response.soldOut;
        item.label = context.getString(R.string.string_banner_soldout);
        item.status = 3;

        BannerItem pic = new BannerItem();
        pic.count = response.qualityLow;
        pic.label = context.getString(R.string.string_banner_pic);
        pic.status = 6;

        BannerItem needTag = new BannerItem();
        needTag.count = response.needTag;
        needTag.label = context.getString(R.string.string_banner_need_tag);
        needTag.status = 5;

        // Items with a positive count among low-quality, sold-out and need-tag are placed right
        // after "all". For example, qualityLow=2, soldOut=0, needTag=0 gives: all, pic, suspended,
        // in sale, sold out, need tag.
        bannerItems.add(total);
        if (response.qualityLow > 0) {
            bannerItems.add(pic);
        }
        if (response.soldOut > 0) {
            bannerItems.add(item);
        }
        if (response.needTag > 0) {
            bannerItems.add(needTag);
        }
        bannerItems.add(closeItem);
        bannerItems.add(onSaleItem);

        //使其他选项追加到列表之后
        if (!bannerItems.contains(item)) {
            bannerItems.add(item);
        }
        if (!bannerItems.contains(pic)) {
            bannerItems.add(pic);
        }
        if (!bannerItems.contains(needTag)) {
            bannerItems.add(needTag);
        }


        // The tip appears only once per stored preference: showLowPicPopup writes
        // low_pic_show=true, so later calls compute false even when qualityLow stays positive.
        boolean isLowPic = !SpHelper.getInstance().getBoolean("low_pic_show", false) && response.qualityLow > 0;
        // Posted to the tab view so the popup is shown after the new headers are laid out and
        // child views exist to anchor to.
        mBannerTab.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d4d3d326b6325f62d2160cd39aff13f2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d4d3d326b6325f62d2160cd39aff13f2");
                    return;
                }
                // Showing a popup can throw, for example when the window is not attached, so
                // failures are logged rather than allowed to end the runnable.
                try {
                    showLowPicPopup(isLowPic);
                } catch (Exception e) {
                    LogUtils.logException(e);
                }
            }
        });
        // The auto-dismiss task is only scheduled when this call shows the tip. It closes
        // whatever popup is still showing 3000 ms later.
        if (isLowPic) {
            dismissTask = new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b1c7d216971585b81c3121c1bc6a4b28", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b1c7d216971585b81c3121c1bc6a4b28");
                        return;
                    }
                    if (lowPicPopup == null || !lowPicPopup.isShowing()) {
                        return;
                    }
                    try {
                        lowPicPopup.dismiss();
                    } catch (Exception e) {
                        LogUtils.logException(e);
                    }
                }
            };
            // Not cancelled by a later setData; cancelDismissTask removes the newest scheduled
            // task from the UI handler.
            ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, dismissTask, DISMISS_DELAY_MS);
        }
    }

    private void buildTabHeaders() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2c55fb643e0353b339f59895ca2d9a4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2c55fb643e0353b339f59895ca2d9a4e");
            return;
        }
        // Tab text size is 15 with productAssDisplay and 11 without it, applied to every header.
        final int s = productAssDisplay ? 15 : 11;
        for (int i = 0; i < bannerItems.size(); ++i) {
            PageTab.TabItem tab = new PageTab.TabItem();
            final BannerItem item = bannerItems.get(i);
            tab.count = item.count;
            tab.title = item.label;
            // Sold-out (3), low-quality-picture (6) and need-tag (5) tabs are drawn highlighted
            // whatever their counts.
            tab.highlighted = item.status == 3 || item.status == 6 || item.status == 5;
            tab.textSize = s;
            headers.add(tab);
        }
    }

    private void refreshProductAssDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ebd9dc754d224380597be2d5cc66399a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ebd9dc754d224380597be2d5cc66399a");
            return;
        }
        PoiInfo poiInfo = AccountManager2.getInstance().getCurrentPoi();
        // A missing current store counts as false, so the gray-background layout is used.
        productAssDisplay = poiInfo != null && poiInfo.productAssDisplay;
    }

    private void updateSelection() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "37cab0ef9ddac757ad2b1cd5fc6e1686", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "37cab0ef9ddac757ad2b1cd5fc6e1686");
            return;
        }
        // The tab widget may not have created its child views yet; styling before then could
        // address indexes that do not exist.
        if (mBannerTab.getChildCount() < bannerItems.size()) {
            return;
        }
        // The tip group appears only while the low-quality-picture tab (status 6) is selected and
        // productAssDisplay is off.
        if (sellStatus == 6 && !productAssDisplay) {
            mTipGroup.setVisibility(VISIBLE);
        } else {
            mTipGroup.setVisibility(GONE);
        }
        // With productAssDisplay the selected tab gets explicit gray colors; otherwise -1 is
        // passed for both colors.
        final int foreColorRes = productAssDisplay ? R.color.gray_36394D : -1;
        final int backColorRes = productAssDisplay ? R.color.gray_91949E : -1;
        // Selects the first item whose status matches; with six distinct codes at most one
        // matches, and an unknown status leaves the styling as it was.
        for (int i = 0; i < bannerItems.size(); ++i) {
            if (bannerItems.get(i).status == sellStatus) {
                mBannerTab.setSelectionBoldAndColor(i, foreColorRes, backColorRes);
                break;
            }
        }
    }

    private void scrollBannerToEnd() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b64c7dbb401402e0a7cfa0d60e632579", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b64c7dbb401402e0a7cfa0d60e632579");
            return;
        }
        // Posted so the scroll runs after layout, when the scroll view knows its content width.
        mHorizontalScrollView.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "656f21d67dc3fafbd8473c70886b21d4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "656f21d67dc3fafbd8473c70886b21d4");
                    return;
                }
                mHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }

    public final int getTabSellStatus() {
        return sellStatus;
    }

    /**
     * Called only from the runnable posted in buildBannerItems, on the UI thread after the tabs
     * are laid out.
     */
    private void showLowPicPopup(boolean isLowQuality) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (isLowQuality ? 1 : 0))}, this, patchRedirect, false, "0fc1a48e4204df01da9bc3ca0ab9acba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (isLowQuality ? 1 : 0))}, this, patchRedirect, false, "0fc1a48e4204df01da9bc3ca0ab9acba");
            return;
        }
        if (!isLowQuality) {
            return;
        }
        // Recorded before the popup is built, so the tip is marked as seen even if showing it
        // later throws.
        SpHelper.getInstance().putBoolean("low_pic_show", true);
        View view = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.low_pic_pop), null);
        lowPicPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        lowPicPopup.setFocusable(true);
        lowPicPopup.setTouchable(true);
        lowPicPopup.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.transparent));
        lowPicPopup.setBackgroundDrawable(dw);

        // When isLowPic is true the low-quality tab sits at index 1, so the tip drops down under
        // that tab. With one tab or fewer, getChildAt(-1) yields null and the x offset falls back
        // to 0; the y offset lifts the popup 5 dp toward the tab.
        View anchor = mBannerTab.getChildAt(mBannerTab.getTabCount() > 1 ? 1 : -1);
        lowPicPopup.showAsDropDown(mBannerTab, anchor != null ? anchor.getLeft() : 0, -DensityUtils2.dp2px(5.0F));
    }

    /**
     * 取消低质图片提示的自动关闭任务
     */
    public final void cancelDismissTask() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "542df77fce667c5b26cc0b8885c19c44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "542df77fce667c5b26cc0b8885c19c44");
            return;
        }
        // Does nothing before the first tip is scheduled; it does not close a tip that is already
        // showing.
        if (dismissTask != null) {
            ThreadManager.getInstance().getHandler(ThreadManager.ThreadType.UI).removeCallbacks(dismissTask);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "761821027bad7becda0d282edfdf29ec", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "761821027bad7becda0d282edfdf29ec");
            return;
        }
        int resId = v.getId();
        if (resId == R.id.iv_expand_banner_tab) {
            // Refreshes the popup with the current selection and item list before showing it, and
            // does nothing while it is already open.
            if (filterPopup != null && !filterPopup.isShowing()) {
                filterPopup.setSelectedStatus(sellStatus);
                filterPopup.setItems(bannerItems);
                filterPopup.show();
            }
        } else if (resId == R.id.iv_close) {
            mRlGuide.setVisibility(GONE);
            // The static flag outlives this view, so the guide stays hidden in later setData calls
            // during the same process.
            ExFoodActivity.sHideNonRetailGuide = true;
        } else if (resId == R.id.tv_go_college) {
            KnbWebLauncher.openUrl(context, COLLEGE_URL);
        }
    }


    /**
     * 售卖状态banner
     */
    public final class BannerItem {
        /**
         * 数量
         */
        public int count;
        /**
         * 售卖状态
         */
        public int status;
        /**
         * 标签
         */
        public String label;
    }
}
