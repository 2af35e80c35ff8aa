/*
 * Shows a list of shop decoration entries and an optional banner strip, both filled from a
 * decoration config fetched from the server. onCreate binds the views and wires the list, the
 * banner click listener and the clickable footer link. Each onStart shows a progress dialog, waits
 * for HealthGrayNetManager to refresh its gray state, then calls loadShopDecorationInfo, which
 * rebuilds the entry rows and banners. Row taps come back to onClick through the view tag, log an
 * analytics click, then route to another page. Load failures toast and finish the activity one
 * second later through mHandler, whose pending work onDestroy clears.
 */
package com.sankuai.meituan.retail.health.view;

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
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.health.ShopDecorateConfig;
import com.sankuai.meituan.retail.health.constant.ShopDecorationRepository;
import com.sankuai.meituan.retail.health.decoration.DecorationContract;
import com.sankuai.meituan.retail.health.domain.bean.RetailDecorateInitResponse;
import com.sankuai.meituan.retail.health.domain.bean.RetailListPosterResponse;
import com.sankuai.meituan.retail.health.domain.bean.RetailShopEntryData;
import com.sankuai.meituan.retail.health.domain.service.RetailHealthShopDecorationService;
import com.sankuai.meituan.retail.health.health.HealthGrayNetManager;
import com.sankuai.meituan.retail.health.view.adapter.RetailHealthShopRecycleViewAdapter;
import com.sankuai.meituan.retail.health.view.listener.ViewClickListener;
import com.sankuai.meituan.retail.modules.restaurant.RestaurantNavigator;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.banner.Banner;
import com.sankuai.wme.banner.BannerAdapter;
import com.sankuai.wme.banner.BannerView;
import com.sankuai.wme.baseui.customview.NoUnderlineClickableSpan;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Acts as its own row click listener, since initView hands this to the adapter. It also serves as
 * the ViewClickListener that gets onImageHelpClick.
 */
public class RetailHealthShopDecorationActivity extends RetailTitleBackActivity implements DecorationContract.DecorationView, View.OnClickListener, ViewClickListener {
    /**
     * Static hook read by each PatchProxy.isSupport guard below; when that guard reports support,
     * the body after it is skipped and accessDispatch runs instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131497242)
    public RecyclerView mRecycleView;
    @BindView(2131497240)
    public TextView mShopDecorationBottomDescView;
    @BindView(2131497237)
    public BannerView mBannerView;
    /**
     * Created with the activity, so it posts to the looper of the constructing thread; it only
     * carries the delayed finish from showToastAndFinish, and onDestroy clears it.
     */
    public Handler mHandler = new Handler();
    /**
     * Kept in a field after initData creates it; it forwards the tapped banner index to
     * oceanClickBanner.
     */
    public BannerAdapter.BannerClickListener mOnBannerClickListener;
    public LinearLayoutManager mLinearLayoutManager;
    /**
     * Built once in initView; initShopEntryData replaces its entries list in place and calls
     * notifyDataSetChanged.
     */
    public RetailHealthShopRecycleViewAdapter mShopEntryAdapter;

    static {
        Paladin.record(7406165059687310092L);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_health_activity_shop_decoration_entry));
        // Binding must come before initView and initData, because both dereference the @BindView
        // fields, which stay null until bind fills them.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, including a return from a child page, so the config is fetched again
        // and the rows and banners are rebuilt; doOnTerminate in loadShopDecorationInfo hides this
        // dialog.
        showProgress(R.string.retail_loading_base);
        // The fetch waits until the gray state refresh calls back, so the request goes out after
        // that state is updated; onDestroy undoes it with disableGray.
        HealthGrayNetManager.refreshGrayState(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                RetailHealthShopDecorationActivity.this.loadShopDecorationInfo();
            }
        });
    }


    @Override
    public void onResume() {
        // Reports the page view before super.onResume, on each resume and not only the first.
        oceanPageView();
        super.onResume();
    }

    private void initView() {
        // The null checks let initView run again without replacing a layout manager or adapter
        // that already holds rows.
        if (this.mLinearLayoutManager == null) {
            this.mLinearLayoutManager = new LinearLayoutManager(this);
        }
        if (this.mShopEntryAdapter == null) {
            this.mShopEntryAdapter = new RetailHealthShopRecycleViewAdapter(this, this);
        }
        // Orientation 1 is LinearLayoutManager.VERTICAL, so the entries stack top to bottom.
        this.mLinearLayoutManager.setOrientation(1);
        this.mRecycleView.setLayoutManager(this.mLinearLayoutManager);
        this.mRecycleView.setAdapter(this.mShopEntryAdapter);
    }

    private void initData() {
        this.mOnBannerClickListener = new BannerAdapter.BannerClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onBannerClick(int i, Banner banner) {
                Object[] objArr = {new Integer(i), banner};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // If a replacement is registered for this callback, it runs in place of the body
                // and the banner click is not reported here.
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2aa6157a228652f265e2bf62b0aa4c2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2aa6157a228652f265e2bf62b0aa4c2");
                    return;
                }
                RetailHealthShopDecorationActivity.this.oceanClickBanner(i);
            }
        };
        this.mBannerView.setOnBannerClickListener(this.mOnBannerClickListener);
        final String string = getString(R.string.retail_shop_entry_bottom_desc_link);
        // The link text is formatted into the description, so it appears inside string2 and
        // indexOf can find it for the span below.
        final String string2 = getString(R.string.retail_shop_entry_bottom_desc, new Object[]{string});
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan, and
        // the link would not respond.
        this.mShopDecorationBottomDescView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(string2);
        spannableString.setSpan(new NoUnderlineClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                RetailHealthShopDecorationActivity.this.oceanClickMarketLink();
                // The URL is read when the link is tapped, not when the span is built, so a value
                // set on the singleton after onCreate is still used.
                ShopDecorateConfig instance = ShopDecorateConfig.getInstance();
                String str = instance.diagonalleyUrl;
                // fall back to the default market page when no URL is configured
                if (TextUtils.isEmpty(instance.diagonalleyUrl)) {
                    str = "https://market.example/diagonalley/mobile#/index?from_market=shangjiaapp_&id=1";
                }
                // Opens the chosen URL, either the configured one or the default.
                RestaurantNavigator.openSignPage(RetailHealthShopDecorationActivity.this, str);
            }
        }, string2.indexOf(string), string2.length(), 18);
        this.mShopDecorationBottomDescView.setText(spannableString);
    }

    /**
     * Builds rows in a fixed order, poster, then signboard, then shop show, with one row per flag
     * that is true. Their entryType values 1, 2 and 3 are the numbers onClick switches on.
     * Example: posterShow false and the other two true give two rows, types 2 then 3.
     */
    private void initShopEntryData(RetailDecorateInitResponse.DecorateConfig decorateData) {
        Object[] objArr = {decorateData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0eb802c5ca35531ef5855d3233bdd54c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0eb802c5ca35531ef5855d3233bdd54c");
            return;
        }
        // A fresh list is built on each call, so a flag that turns false on a later load removes
        // its row once the adapter copies the list.
        ArrayList arrayList = new ArrayList();
        if (decorateData.posterShow) {
            RetailShopEntryData retailShopEntryData = new RetailShopEntryData();
            retailShopEntryData.subtitle = getString(R.string.retail_shop_poster_desc);
            retailShopEntryData.title = getString(R.string.retail_shop_poster);
            retailShopEntryData.link = "HOT";
            retailShopEntryData.iconRes = Paladin.trace(R.drawable.retail_icon_shop_poster);
            retailShopEntryData.entryType = 1;
            arrayList.add(retailShopEntryData);
        }
        if (decorateData.signageShow) {
            RetailShopEntryData retailShopEntryData2 = new RetailShopEntryData();
            retailShopEntryData2.subtitle = getString(R.string.retail_shop_signboard_desc);
            retailShopEntryData2.title = getString(R.string.retail_shop_signboard);
            retailShopEntryData2.link = "NEW";
            retailShopEntryData2.iconRes = Paladin.trace(R.drawable.retail_icon_shop_signboard);
            retailShopEntryData2.entryType = 2;
            arrayList.add(retailShopEntryData2);
        }
        if (decorateData.poiSettingShow) {
            RetailShopEntryData retailShopEntryData3 = new RetailShopEntryData();
            retailShopEntryData3.subtitle = getString(R.string.retail_shop_entry_show_desc);
            retailShopEntryData3.title = getString(R.string.retail_shop_show);
            retailShopEntryData3.link = "";
            retailShopEntryData3.iconRes = Paladin.trace(R.drawable.retail_icon_shop_show);
            retailShopEntryData3.entryType = 3;
            arrayList.add(retailShopEntryData3);
        }
        RetailHealthShopRecycleViewAdapter retailHealthShopRecycleViewAdapter = this.mShopEntryAdapter;
        // When no flag is set the list is empty, and the adapter keeps the rows it already had
        // because the clear and addAll are skipped.
        if (retailHealthShopRecycleViewAdapter != null) {
            Object[] objArr2 = {arrayList};
            ChangeQuickRedirect changeQuickRedirect3 = RetailHealthShopRecycleViewAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, retailHealthShopRecycleViewAdapter, changeQuickRedirect3, false, "30a6f265036d81a5a5ce404e3e59389c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, retailHealthShopRecycleViewAdapter, changeQuickRedirect3, false, "30a6f265036d81a5a5ce404e3e59389c");
            } else if (!CollectionUtil.isEmpty(arrayList)) {
                retailHealthShopRecycleViewAdapter.entries.clear();
                retailHealthShopRecycleViewAdapter.entries.addAll(arrayList);
                retailHealthShopRecycleViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fetches the decoration config through the ShopDecorateConfig singleton and passes the result
     * to initShopEntryData and the banner view. A missing payload or a request error ends in
     * onLoadDataError.
     */
    private void loadShopDecorationInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e232acf96503240dd3f0303bb597ef64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e232acf96503240dd3f0303bb597ef64");
            return;
        }
        ShopDecorateConfig instance = ShopDecorateConfig.getInstance();
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = ShopDecorateConfig.changeQuickRedirect;
        // doOnTerminate hides the progress dialog opened in onStart on both completion and error,
        // before the subscriber handles the outcome.
        WMNetwork.request(instance.fetchDecorateInit().doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                RetailHealthShopDecorationActivity.this.hideProgress();
            }
        }), new ResponseSubscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                Object[] objArr3 = {responseWrapper};
                ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "4a3c51365bc80e6311c5530f7a788d77", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "4a3c51365bc80e6311c5530f7a788d77");
                    return;
                }
                // Default handling runs first, then the error is logged and the screen closes
                // through onLoadDataError.
                super.handleError(responseWrapper);
                AppLogger.logInfo(responseWrapper.error);
                RetailHealthShopDecorationActivity.this.onLoadDataError();
            }

            @Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                // The cast assumes fetchDecorateInit emits a RetailDecorateInitResponse.
                RetailDecorateInitResponse retailDecorateInitResponse = (RetailDecorateInitResponse) baseResponse;
                Object[] objArr3 = {retailDecorateInitResponse};
                ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "5e4d66cdb9d5193c6f3090f6310c6b5c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "5e4d66cdb9d5193c6f3090f6310c6b5c");
                    return;
                }
                RetailDecorateInitResponse.DecorateConfig decorateData = retailDecorateInitResponse.data;
                // A response with no data is treated as a failure, and the screen toasts and
                // finishes.
                if (decorateData != null) {
                    // Entry rows are refreshed before the banners, so they update even when the
                    // banner list turns out empty.
                    RetailHealthShopDecorationActivity.this.initShopEntryData(decorateData);
                    Object[] objArr4 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect5 = RetailDecorateInitResponse.DecorateConfig.changeQuickRedirect;
                    List arrayList;
                    if (PatchProxy.isSupport(objArr4, decorateData, changeQuickRedirect5, false, "aced2a0853d55f0e55955f8b123a3fc8", 4611686018427387904L)) {
                        arrayList = (List) PatchProxy.accessDispatch(objArr4, decorateData, changeQuickRedirect5, false, "aced2a0853d55f0e55955f8b123a3fc8");
                    } else if (CollectionUtil.isEmpty(decorateData.banners)) {
                        arrayList = null;
                    } else {
                        arrayList = new ArrayList();
                        // Each server item becomes one Banner carrying its picture URL and link
                        // URL. Example: two items give two Banners in the same order.
                        for (RetailDecorateInitResponse.BannerItem bannerInfo : decorateData.banners) {
                            Banner banner = new Banner();
                            banner.picUrl = bannerInfo.bannerPicUrl;
                            banner.url = bannerInfo.bannerLinkUrl;
                            arrayList.add(banner);
                        }
                    }
                    if (CollectionUtil.isEmpty(arrayList)) {
                        // With no banners the strip is set to GONE, so it takes no space above the
                        // list.
                        RetailHealthShopDecorationActivity.this.mBannerView.setVisibility(View.GONE);
                        return;
                    }
                    // The strip is made visible again on each successful load, since an earlier
                    // load may have hidden it, and auto-scroll starts after the data is set.
                    RetailHealthShopDecorationActivity.this.mBannerView.setVisibility(View.VISIBLE);
                    RetailHealthShopDecorationActivity.this.mBannerView.setBannerData(arrayList);
                    RetailHealthShopDecorationActivity.this.mBannerView.startAutoScroll();
                    return;
                }
                RetailHealthShopDecorationActivity.this.onLoadDataError();
            }

            private void onSuccess(@NonNull RetailDecorateInitResponse retailDecorateInitResponse) {
                Object[] objArr3 = {retailDecorateInitResponse};
                ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "5e4d66cdb9d5193c6f3090f6310c6b5c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "5e4d66cdb9d5193c6f3090f6310c6b5c");
                    return;
                }
                RetailDecorateInitResponse.DecorateConfig decorateData = retailDecorateInitResponse.data;
                if (decorateData != null) {
                    RetailHealthShopDecorationActivity.this.initShopEntryData(decorateData);
                    Object[] objArr4 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect5 = RetailDecorateInitResponse.DecorateConfig.changeQuickRedirect;
                    List arrayList;
                    if (PatchProxy.isSupport(objArr4, decorateData, changeQuickRedirect5, false, "aced2a0853d55f0e55955f8b123a3fc8", 4611686018427387904L)) {
                        arrayList = (List) PatchProxy.accessDispatch(objArr4, decorateData, changeQuickRedirect5, false, "aced2a0853d55f0e55955f8b123a3fc8");
                    } else if (CollectionUtil.isEmpty(decorateData.banners)) {
                        arrayList = null;
                    } else {
                        arrayList = new ArrayList();
                        for (RetailDecorateInitResponse.BannerItem bannerInfo : decorateData.banners) {
                            Banner banner = new Banner();
                            banner.picUrl = bannerInfo.bannerPicUrl;
                            banner.url = bannerInfo.bannerLinkUrl;
                            arrayList.add(banner);
                        }
                    }
                    if (CollectionUtil.isEmpty(arrayList)) {
                        RetailHealthShopDecorationActivity.this.mBannerView.setVisibility(View.GONE);
                        return;
                    }
                    RetailHealthShopDecorationActivity.this.mBannerView.setVisibility(View.VISIBLE);
                    RetailHealthShopDecorationActivity.this.mBannerView.setBannerData(arrayList);
                    RetailHealthShopDecorationActivity.this.mBannerView.startAutoScroll();
                    return;
                }
                RetailHealthShopDecorationActivity.this.onLoadDataError();
            }
        }, getNetWorkTag());
    }

    private void onLoadDataError() {
        // Shared failure path for the decoration load: toast, then a delayed finish.
        showToastAndFinish(R.string.retail_load_data_error);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending delayed finish so it cannot run against a destroyed activity, then
        // turns off the gray state enabled through refreshGrayState in onStart.
        this.mHandler.removeCallbacksAndMessages(null);
        HealthGrayNetManager.disableGray();
    }

    /**
     * The toast appears at once and finish runs 1000 ms later, so the message is visible before
     * the screen closes.
     */
    public void showToastAndFinish(@StringRes int i) {
        ToastUtils2.show(i);
        this.mHandler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // Skips finish if the activity is already finishing, for example when the user
                // pressed back during the delay.
                if (!RetailHealthShopDecorationActivity.this.isFinishing()) {
                    RetailHealthShopDecorationActivity.this.finish();
                }
            }
        }, 1000L);
    }

    private void onShopShowClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "97fcdc4968fca778b13f4174e76d2d53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "97fcdc4968fca778b13f4174e76d2d53");
        } else {
            // Opens the shop show page through the router, with this activity as the starting
            // context.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/health/shopDecoration/shopShow").start(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer set on the row view; 1, 2 and 3 match the entryType values
        // from initShopEntryData, and any other value does nothing.
        if (view == null) {
            return;
        }
        int intValue = ((Integer) view.getTag()).intValue();
        if (intValue == 1) {
            // Each branch logs its analytics click first, then navigates.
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

    private void onShopPosterClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6008bada17caac7a8b7706dd56766ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6008bada17caac7a8b7706dd56766ce");
            return;
        }
        // The poster entry does not open a page directly. It first queries posters and picks the
        // page from the result, with a progress dialog during the request.
        showProgress(R.string.loading);
        // observeOn moves the callbacks to the main thread, because onSuccess starts activities
        // and doOnTerminate hides the dialog.
        WMNetwork.request(ShopDecorationRepository.queryPosters(0, 1, 10).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                RetailHealthShopDecorationActivity.this.hideProgress();
            }
        }), new ResponseSubscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                RetailListPosterResponse retailListPosterResponse = (RetailListPosterResponse) baseResponse;
                Object[] objArr2 = {retailListPosterResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "da1e5ff1c749643b1935ed555f6c9559", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "da1e5ff1c749643b1935ed555f6c9559");
                } else if (retailListPosterResponse.data != null) {
                    // no posters yet: open the guide instead of the list
                    if (CollectionUtil.isEmpty(retailListPosterResponse.data.countList) || RetailHealthShopDecorationActivity.this.getTotalCount(retailListPosterResponse.data.countList) == 0) {
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/health/shopDecoration/posterGuide").start(RetailHealthShopDecorationActivity.this);
                    } else {
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/health/shopDecoration/poster/list").start(RetailHealthShopDecorationActivity.this);
                    }
                }
            }

            private void onSuccess(@NonNull RetailListPosterResponse retailListPosterResponse) {
                Object[] objArr2 = {retailListPosterResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "da1e5ff1c749643b1935ed555f6c9559", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "da1e5ff1c749643b1935ed555f6c9559");
                } else if (retailListPosterResponse.data != null) {
                    if (CollectionUtil.isEmpty(retailListPosterResponse.data.countList) || RetailHealthShopDecorationActivity.this.getTotalCount(retailListPosterResponse.data.countList) == 0) {
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/health/shopDecoration/posterGuide").start(RetailHealthShopDecorationActivity.this);
                    } else {
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/health/shopDecoration/poster/list").start(RetailHealthShopDecorationActivity.this);
                    }
                }
            }
        }, getNetWorkTag());
    }

    /**
     * Adds up the counts in order; an empty list returns 0. Callers check for an empty list first.
     */
    public int getTotalCount(List<Integer> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22eb69bf285cf21b387330c157610cb8", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22eb69bf285cf21b387330c157610cb8")).intValue();
        }
        int i = 0;
        for (Integer num : list) {
            i += num.intValue();
        }
        return i;
    }

    private void onShopSignboardEntryClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "702384c50fd7da119e9da841dc9b88e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "702384c50fd7da119e9da841dc9b88e5");
        } else {
            // Opens the signboard list through the router.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/health/shopDecoration/signboardList").start(this);
        }
    }

    public void oceanPageView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a05d97697b516eeed072aa9c7b69343", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a05d97697b516eeed072aa9c7b69343");
        } else {
            // Tags this activity with the page id that getCid also returns, so clicks logged below
            // belong to the same page.
            AnalyticsHelper.updatePageInfo(this, "c_ixvoza_online_e_5rcpechn");
        }
    }

    public void oceanClickBanner(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3dd98b216d893a93b16c708781d2a59b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3dd98b216d893a93b16c708781d2a59b");
        } else {
            // Sends the banner click with its position as the index parameter.
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_5rcpechn", "b_ixvoza_online_e_q7nh9kej_mc").addParam("index", Integer.valueOf(i)).sendClick();
        }
    }

    public void oceanClickShopPoster() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96871c160f79cc1caadc563049c4deec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96871c160f79cc1caadc563049c4deec");
        } else {
            // Logged by onClick for the poster row before onShopPosterClicked runs.
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_5rcpechn", "b_shangou_online_e_8tl2aoa6_mc").sendClick();
        }
    }

    public void oceanClickShopSign() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6bb37a84d5ea5ab471ede409939c7b20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6bb37a84d5ea5ab471ede409939c7b20");
        } else {
            // Logged by onClick for the signboard row before navigation.
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_5rcpechn", "b_ixvoza_online_e_i074r444_mc").sendClick();
        }
    }

    public void oceanClickShopShow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a8847edbb711db5cb706eb607a7b87a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a8847edbb711db5cb706eb607a7b87a");
        } else {
            // Logged by onClick for the shop show row before navigation.
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_5rcpechn", "b_ixvoza_online_e_yrkdkcth_mc").sendClick();
        }
    }

    public void oceanClickMarketLink() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3539d3c88dd48c9139175d43c3e69c84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3539d3c88dd48c9139175d43c3e69c84");
        } else {
            // Logged by the footer span before the market URL opens.
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_5rcpechn", "b_shangou_online_e_w1t86h7r_mc").sendClick();
        }
    }

    @Override
    public void onImageHelpClick() {
        // Logs the help click under getCid's page id, then opens the help page and passes
        // getPageHelperType as the type extra.
        AnalyticsHelper.createBuilder(getCid(), "b_shangou_online_e_a7pwx7e1_mc").sendClick();
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shop/help").putExtra("type", getPageHelperType()).start(this);
    }

    @Override
    public String getCid() {
        // Same page id used in oceanPageView and the click builders above.
        return "c_ixvoza_online_e_5rcpechn";
    }

    @Override
    public int getPageHelperType() {
        // Value passed as the type extra when onImageHelpClick opens the help page.
        return 9;
    }
}
