/*
 * Drives a shop-decoration entry screen made of a banner carousel, a vertical list of up to three
 * entries (poster, signboard, shop show) and a bottom description whose link text opens a market
 * page. Each time the activity starts, it requests the decoration init data. It turns the three
 * show flags into list entries and the banner items into Banner objects. If the data block is null
 * or the request fails, it shows a toast and finishes one second later. Row taps reach onClick
 * with the entry type as the view tag, log a click event and route to a sub page. The poster entry
 * first queries poster counts to choose its target page.
 */
package com.sankuai.meituan.retail.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;
import com.sankuai.meituan.retail.RetailDecorateConfig;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.constant.DecorationRepository;
import com.sankuai.meituan.retail.decoration.DecorationContract;
import com.sankuai.meituan.retail.domain.bean.RetailDecorateInitResponse;
import com.sankuai.meituan.retail.domain.bean.RetailListPosterResponse;
import com.sankuai.meituan.retail.health.domain.bean.RetailShopEntryData;
import com.sankuai.meituan.retail.modules.restaurant.RestaurantNavigator;
import com.sankuai.meituan.retail.view.adapter.RetailShopRecycleViewAdapter;
import com.sankuai.meituan.retail.view.listener.ViewClickListener;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.customview.NoUnderlineClickableSpan;
import com.sankuai.wme.banner.Banner;
import com.sankuai.wme.banner.BannerAdapter;
import com.sankuai.wme.banner.BannerView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * The activity is the presenter view, the View.OnClickListener that receives row taps in onClick,
 * and the ViewClickListener whose onImageHelpClick opens the help page. It is passed as both
 * constructor arguments of the list adapter.
 */
public class RetailShopDecorationActivity extends RetailTitleBackActivity implements DecorationContract.DecorationPresenterView, View.OnClickListener, ViewClickListener {
    /**
     * Passed to PatchProxy.isSupport at the top of the guarded methods. When isSupport returns
     * true, the call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ButterKnife.bind in onCreate fills this and the other two bound views. The binding's unbind
     * sets them back to null.
     */
    @BindView(R.id.shop_banner)
    public BannerView mBannerView;
    @BindView(R.id.shop_decoration_list)
    public RecyclerView mRecycleView;

    @BindView(R.id.shop_decoration_bottom_desc)
    public TextView mShopDecorationBottomDescView;

    /**
     * Created in initView only if still null, so a value set earlier is kept.
     */
    public LinearLayoutManager mLinearLayoutManager;

    /**
     * Holds the entry rows. initShopEntryData replaces its entries list whenever a non-empty list
     * arrives.
     */
    public RetailShopRecycleViewAdapter mShopEntryAdapter;

    /**
     * Kept in a field after being registered on the banner view. It forwards the tapped banner
     * index to oceanClickBanner.
     */
    public BannerAdapter.BannerClickListener mOnBannerClickListener;

    /**
     * Created while the activity is constructed, so it posts to the main thread. Its only posted
     * work here is the delayed finish in showToastAndFinish.
     */
    public Handler mHandler = new Handler();

    static {
        Paladin.record(-6031257273667109120L);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Must come before ButterKnife.bind, which looks the views up in the window's decor view
        // that this layout fills.
        setContentView(Paladin.trace(R.layout.retail_activity_shop_decoration_entry));
        ButterKnife.bind(this);
        // Both init steps use the bound views, so they run after bind. Neither one loads data;
        // that happens in onStart.
        initView();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just the first, so coming back from a sub page reloads the
        // entries and banners.
        loadShopDecorationInfo();
    }

    @Override
    public void onResume() {
        // Records the page view under the same page id that getCid returns, before the superclass
        // resume runs.
        oceanPageView();
        super.onResume();
    }

    private void initView() {
        if (this.mLinearLayoutManager == null) {
            this.mLinearLayoutManager = new LinearLayoutManager(this);
        }
        if (this.mShopEntryAdapter == null) {
            this.mShopEntryAdapter = new RetailShopRecycleViewAdapter(this, this);
        }
        // 1 is LinearLayoutManager.VERTICAL, so the entries stack top to bottom.
        this.mLinearLayoutManager.setOrientation(1);
        this.mRecycleView.setLayoutManager(this.mLinearLayoutManager);
        this.mRecycleView.setAdapter(this.mShopEntryAdapter);
    }

    private void initData() {
        this.mOnBannerClickListener = new BannerAdapter.BannerClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onBannerClick(int i, Banner banner) {
                Object[] objArr = {Integer.valueOf(i), banner};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // When the patch check passes, the click is neither handled nor logged here.
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7fbb262acbf44a6cc916264147d13c9c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7fbb262acbf44a6cc916264147d13c9c");
                    return;
                }
                RetailShopDecorationActivity.this.oceanClickBanner(i);
            }
        };
        this.mBannerView.setOnBannerClickListener(this.mOnBannerClickListener);
        // The link text is formatted into the description string, so it appears inside string2 and
        // indexOf below can find it.
        final String string = getString(R.string.retail_shop_entry_bottom_desc_link);
        String string2 = getString(R.string.retail_shop_entry_bottom_desc, new Object[]{string});
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        this.mShopDecorationBottomDescView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(string2);
        spannableString.setSpan(new NoUnderlineClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                RetailShopDecorationActivity.this.oceanClickMarketLink();
                RetailDecorateConfig instance = RetailDecorateConfig.getInstance();
                // Uses the configured URL unless it is null or empty, in which case a built-in
                // default page is opened.
                String str = TextUtils.isEmpty(instance.diagonalleyUrl) ? "https://merchant-market.example/diagonalley/mobile#/index?from_market=shangjiaapp_&id=1" : instance.diagonalleyUrl;
                RestaurantNavigator.openSignPage(RetailShopDecorationActivity.this, str);
            }
        }, string2.indexOf(string), string2.length(), 18);
        this.mShopDecorationBottomDescView.setText(spannableString);
    }

    /**
     * Builds rows in a fixed order (poster, signboard, shop show), adding each one only when its
     * flag is true. The entryType codes 1, 2 and 3 are the same values onClick switches on. For
     * example, posterShow false with the other two flags true gives two rows, of types 2 and 3.
     */
    private void initShopEntryData(RetailDecorateInitResponse.DecorateInfo decorateInfo) {
        Object[] objArr = {decorateInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df0445c67fc5f80ff73a162ba0d127ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df0445c67fc5f80ff73a162ba0d127ba");
            return;
        }
        ArrayList arrayList = new ArrayList();
        if (decorateInfo.posterShow) {
            RetailShopEntryData retailShopEntryData = new RetailShopEntryData();
            retailShopEntryData.subtitle = getString(R.string.retail_shop_poster_desc);
            retailShopEntryData.title = getString(R.string.retail_shop_poster);
            retailShopEntryData.link = "HOT";
            retailShopEntryData.iconRes = Paladin.trace(R.drawable.retail_icon_shop_poster);
            retailShopEntryData.entryType = 1;
            arrayList.add(retailShopEntryData);
        }
        if (decorateInfo.signageShow) {
            RetailShopEntryData retailShopEntryData2 = new RetailShopEntryData();
            retailShopEntryData2.subtitle = getString(R.string.retail_shop_signboard_desc);
            retailShopEntryData2.title = getString(R.string.retail_shop_signboard);
            retailShopEntryData2.link = "NEW";
            retailShopEntryData2.iconRes = Paladin.trace(R.drawable.retail_icon_shop_signboard);
            retailShopEntryData2.entryType = 2;
            arrayList.add(retailShopEntryData2);
        }
        if (decorateInfo.poiSettingShow) {
            RetailShopEntryData retailShopEntryData3 = new RetailShopEntryData();
            retailShopEntryData3.subtitle = getString(R.string.retail_shop_entry_show_desc);
            retailShopEntryData3.title = getString(R.string.retail_shop_show);
            retailShopEntryData3.link = "";
            retailShopEntryData3.iconRes = Paladin.trace(R.drawable.retail_icon_shop_show);
            retailShopEntryData3.entryType = 3;
            arrayList.add(retailShopEntryData3);
        }
        // The adapter update is written out inline here. When the new list is empty, for example
        // when all three flags are false, the adapter's entries and display stay as they were.
        RetailShopRecycleViewAdapter retailShopRecycleViewAdapter = this.mShopEntryAdapter;
        if (retailShopRecycleViewAdapter != null) {
            Object[] objArr2 = {arrayList};
            ChangeQuickRedirect changeQuickRedirect3 = RetailShopRecycleViewAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, retailShopRecycleViewAdapter, changeQuickRedirect3, false, "c693bb60f329c77eed086b0d98fd3896", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, retailShopRecycleViewAdapter, changeQuickRedirect3, false, "c693bb60f329c77eed086b0d98fd3896");
            } else if (!CollectionUtil.isEmpty(arrayList)) {
                // Clearing before addAll replaces the rows rather than appending, so repeated
                // loads from onStart do not duplicate entries.
                retailShopRecycleViewAdapter.entries.clear();
                retailShopRecycleViewAdapter.entries.addAll(arrayList);
                retailShopRecycleViewAdapter.notifyDataSetChanged();
            }
        }
    }

    private void loadShopDecorationInfo() {
        // The matching hideProgress runs in doOnTerminate, so the spinner is removed after both
        // success and error.
        showProgress(R.string.retail_loading_base);
        RetailDecorateConfig instance = RetailDecorateConfig.getInstance();
        WMNetwork.request(instance.requestDecorateInit().doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                RetailShopDecorationActivity.this.hideProgress();
            }
        }), new ResponseSubscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                // The init request's responses arrive here as BaseResponse and are cast to the
                // init response type.
                RetailDecorateInitResponse decorationInitResponse = (RetailDecorateInitResponse) baseResponse;
                Object[] objArr = {decorationInitResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a0687882206d6642adec09b251bf9f06", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a0687882206d6642adec09b251bf9f06");
                    return;
                }
                RetailDecorateInitResponse.DecorateInfo decorateInfo = decorationInitResponse.data;
                // A response without a data block takes the same path as a failed request: toast,
                // then finish after one second.
                if (decorateInfo != null) {
                    RetailShopDecorationActivity.this.initShopEntryData(decorateInfo);
                    List<Banner> list = null;
                    // Each server banner becomes a Banner with picUrl copied and linkUrl stored as
                    // url. The list stays null when there are no banners.
                    if (!CollectionUtil.isEmpty((List) decorateInfo.banners)) {
                        list = new ArrayList<>();
                        for (RetailDecorateInitResponse.DecorateBanner next : decorateInfo.banners) {
                            Banner banner = new Banner();
                            banner.picUrl = next.picUrl;
                            banner.url = next.linkUrl;
                            list.add(banner);
                        }
                    }
                    // With no banners, the carousel is hidden and auto scroll is not started.
                    if (CollectionUtil.isEmpty((List) list)) {
                        RetailShopDecorationActivity.this.mBannerView.setVisibility(View.GONE);
                        return;
                    }
                    RetailShopDecorationActivity.this.mBannerView.setVisibility(View.VISIBLE);
                    RetailShopDecorationActivity.this.mBannerView.setBannerData(list);
                    // Auto scroll starts only after the new data is set. It starts again on each
                    // load that has banners.
                    RetailShopDecorationActivity.this.mBannerView.startAutoScroll();
                    return;
                }
                RetailShopDecorationActivity.this.onLoadDataError();
            }

            private void onSuccess(@NonNull RetailDecorateInitResponse decorationInitResponse) {
                Object[] objArr = {decorationInitResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a0687882206d6642adec09b251bf9f06", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a0687882206d6642adec09b251bf9f06");
                    return;
                }
                RetailDecorateInitResponse.DecorateInfo decorateInfo = decorationInitResponse.data;
                if (decorateInfo != null) {
                    RetailShopDecorationActivity.this.initShopEntryData(decorateInfo);
                    List<Banner> list = null;
                    if (!CollectionUtil.isEmpty((List) decorateInfo.banners)) {
                        list = new ArrayList<>();
                        for (RetailDecorateInitResponse.DecorateBanner next : decorateInfo.banners) {
                            Banner banner = new Banner();
                            banner.picUrl = next.picUrl;
                            banner.url = next.linkUrl;
                            list.add(banner);
                        }
                    }
                    if (CollectionUtil.isEmpty((List) list)) {
                        RetailShopDecorationActivity.this.mBannerView.setVisibility(View.GONE);
                        return;
                    }
                    RetailShopDecorationActivity.this.mBannerView.setVisibility(View.VISIBLE);
                    RetailShopDecorationActivity.this.mBannerView.setBannerData(list);
                    RetailShopDecorationActivity.this.mBannerView.startAutoScroll();
                    return;
                }
                RetailShopDecorationActivity.this.onLoadDataError();
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                Object[] objArr = {responseWrapper};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96c9de82f1b463e749484cf18d8c322a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96c9de82f1b463e749484cf18d8c322a");
                    return;
                }
                // The superclass handling runs first, then the error is logged and the screen
                // closes through the shared error path.
                super.handleError(responseWrapper);
                AppLogger.logThrowableWithTag(responseWrapper.error);
                RetailShopDecorationActivity.this.onLoadDataError();
            }
        }, getNetWorkTag());
    }

    /**
     * Used for both a null data block and a request error, so both end the same way.
     */
    private void onLoadDataError() {
        showToastAndFinish(R.string.retail_load_data_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed finish, so it cannot run after the activity is destroyed.
        this.mHandler.removeCallbacksAndMessages((Object) null);
    }

    /**
     * Shows the toast right away and finishes after 1000 ms. The isFinishing check skips finish if
     * the activity is already closing, for example after the user pressed back during the delay.
     */
    public void showToastAndFinish(@StringRes int i) {
        ToastUtils2.showToastRes(i);
        this.mHandler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (!RetailShopDecorationActivity.this.isFinishing()) {
                    RetailShopDecorationActivity.this.finish();
                }
            }
        }, 1000);
    }

    private void onShopShowClick() {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/shopShow").open(this);
    }

    @Override
    public void onClick(View view) {
        // A null view is ignored. Tags other than 1, 2 and 3 fall through without logging or
        // navigation.
        if (view != null) {
            // The tag holds the entry type: 1 poster, 2 signboard, 3 shop show
            int intValue = ((Integer) view.getTag()).intValue();
            if (intValue == 1) {
                oceanClickShopPoster();
                onShopPosterClicked();
            } else if (intValue == 2) {
                oceanClickShopSign();
                onShopSignboardEntryClicked();
            } else if (intValue == 3) {
                oceanClickShopShow();
                onShopShowClick();
            }
        }
    }

    private void onShopPosterClicked() {
        showProgress(R.string.loading);
        // observeOn moves the result to the main thread, so hideProgress and the route opening
        // both run there.
        WMNetwork.request(DecorationRepository.queryPoster(0, 1, 10).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                RetailShopDecorationActivity.this.hideProgress();
            }
        }), new ResponseSubscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                RetailListPosterResponse retailListPosterResponse = (RetailListPosterResponse) baseResponse;
                Object[] objArr = {retailListPosterResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87ae4ecc986383ac3596b8a1587009bb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87ae4ecc986383ac3596b8a1587009bb");
                } else if (retailListPosterResponse.data != null) {
                    // Opens the guide page when countList is empty or sums to zero. Otherwise it
                    // opens the poster list. For example, counts [0, 0] give 0 and lead to the
                    // guide, while [2, 0] give 2 and lead to the list.
                    if (CollectionUtil.isEmpty(retailListPosterResponse.data.countList) || RetailShopDecorationActivity.this.getTotalCount(retailListPosterResponse.data.countList) == 0) {
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/posterGuide").open(RetailShopDecorationActivity.this);
                    } else {
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/poster/list").open(RetailShopDecorationActivity.this);
                    }
                }
            }

            private void onSuccess(@NonNull RetailListPosterResponse retailListPosterResponse) {
                Object[] objArr = {retailListPosterResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87ae4ecc986383ac3596b8a1587009bb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87ae4ecc986383ac3596b8a1587009bb");
                    return;
                }
                if (retailListPosterResponse.data != null) {
                    if (CollectionUtil.isEmpty(retailListPosterResponse.data.countList) || RetailShopDecorationActivity.this.getTotalCount(retailListPosterResponse.data.countList) == 0) {
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/posterGuide").open(RetailShopDecorationActivity.this);
                    } else {
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/poster/list").open(RetailShopDecorationActivity.this);
                    }
                }
            }
        }, getNetWorkTag());
    }

    /**
     * Adds up every element. For example, [3, 0, 2] returns 5, and an empty list returns 0. The
     * only caller checks emptiness first.
     */
    public int getTotalCount(List<Integer> list) {
        int i = 0;
        for (Integer intValue : list) {
            i += intValue.intValue();
        }
        return i;
    }

    private void onShopSignboardEntryClicked() {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/signboardList").open(this);
    }

    public void oceanPageView() {
        AnalyticsHelper.updatePageInfo(this, "c_ixvoza_online_e_5rcpechn");
    }

    /**
     * Sends the tapped banner position as the "index" parameter, along with this page's id.
     */
    public void oceanClickBanner(int i) {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_5rcpechn", "b_ixvoza_online_e_q7nh9kej_mc").addParam("index", (Object) Integer.valueOf(i)).sendClick();
    }

    public void oceanClickShopPoster() {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_5rcpechn", "b_shangou_online_e_8tl2aoa6_mc").sendClick();
    }

    public void oceanClickShopSign() {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_5rcpechn", "b_ixvoza_online_e_i074r444_mc").sendClick();
    }

    public void oceanClickShopShow() {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_5rcpechn", "b_ixvoza_online_e_yrkdkcth_mc").sendClick();
    }

    public void oceanClickMarketLink() {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_5rcpechn", "b_shangou_online_e_w1t86h7r_mc").sendClick();
    }

    @Override
    public void onImageHelpClick() {
        AnalyticsHelper.createBuilder(getCid(), "b_shangou_online_e_a7pwx7e1_mc").sendClick();
        // Opens the help route with the type from getPageHelperType as the "type" extra.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shop/help").putExtra("type", getPageHelperType()).open(this);
    }

    @Override
    public String getCid() {
        // The same page id used for the page view and for every click event on this screen.
        return "c_ixvoza_online_e_5rcpechn";
    }

    @Override
    public int getPageHelperType() {
        return 9;
    }
}
