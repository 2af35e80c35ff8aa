/*
 * Shows the merchant's shop signboards: a header with the current shop's logo and name, a picture
 * of the signboard now showing, a banner strip and a list held in ShopSignListFragment. Data
 * arrives through two ShopDecorationService calls. The banner list is fetched once in onCreate and
 * feeds initBannerData. The sign list is fetched on every onStart and feeds initData, which either
 * builds or updates the fragment or falls back to noData. The fragment calls back through
 * OnSignActionListener and OnUpdateClickListener, and a deletion triggers a fresh getData so the
 * screen redraws from server state. Adding a sign runs through a popup, the album screen with
 * request code 1000, and onActivityResult, which hands the picked path to the clip screen.
 */
package com.sankuai.wme.decoration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.Router;
import com.sankuai.wme.banner.Banner;
import com.sankuai.wme.banner.BannerAdapter;
import com.sankuai.wme.banner.BannerView;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.decoration.model.ShopDecorationService;
import com.sankuai.wme.decoration.poster.add.AddPosterImageDialog;
import com.sankuai.wme.decoration.widget.GoodCaseDialog;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.text.NumberTextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activity hosting the sign list fragment and reacting to its delete, nice-case and update
 * callbacks. Each method starts with the same guard: when PatchProxy.isSupport reports a redirect
 * for that method, the call goes to PatchProxy.accessDispatch and the rest of the body is skipped.
 */
public class ShopSignListActivity extends BaseActivity implements ShopSignListFragment.OnSignActionListener, ShopSignListFragment.OnUpdateClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag used to find, add and remove the one ShopSignListFragment in
     * R.id.id_shop_sign_container, so initData can reuse an existing fragment instead of stacking
     * a second one.
     */
    private static final String LIST_FRAGMENT_TAG = "ShopSignListFragment";

    private static final int ON_LINE = 1;
    private static final int OTHER = 2;

    /**
     * Banners built from the server's banner list. initBannerData only appends to it, and
     * loadBannerInfo runs only from onCreate, so it is filled once per activity instance.
     */
    private List<Banner> banners;

    /**
     * Large picture of the signboard that is currently showing, or the no-set placeholder when
     * none is showing or the list is empty.
     */
    @BindView(R.id.shop_background_image)
    public ImageView mShop_background_image;

    /**
     * Auto-scrolling banner strip, hidden when the server returns no usable banners.
     */
    @BindView(R.id.shop_sign_banner_recyclerview)
    public BannerView mBannerView;

    /**
     * Action bar whose back button is routed to onBackPressed so the back event is tracked.
     */
    @BindView(R.id.light_action_bar)
    public CommonActionBar mLightActionBAr;

    /**
     * Shop logo from the current PoiInfo; also the anchor view for the add-sign popup in
     * jumperUpdatePicActivity.
     */
    @BindView(R.id.shop_img)
    public ImageView mShopImg;

    @BindView(R.id.shop_title)
    public TextView mShopTitle;

    /**
     * Empty-state layout, shown only by noData and hidden again whenever a non-empty list arrives.
     */
    @BindView(R.id.no_data_layout)
    public ScrollView mNoDataLayout;

    static {
        PaladinResolver.record("a9dfb6fa39e055989c7304a2e26bd098");
    }

    /**
     * Creates the empty banner list that initBannerData appends to.
     */
    public ShopSignListActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa0eb11bf2e50fece3faeb5fefc03845", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa0eb11bf2e50fece3faeb5fefc03845");
            return;
        }
        this.banners = new ArrayList();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88fbb1ea9c507c63ffa1b9f58ff80f2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88fbb1ea9c507c63ffa1b9f58ff80f2d");
            return;
        }
        // ButterKnife.bind must follow setContentView, because the bound views only exist once the
        // layout is inflated.
        super.onCreate(bundle);
        setContentView(PaladinResolver.resolve(R.layout.activity_shop_sign_list));
        ButterKnife.bind(this);
        this.mLightActionBAr.setBackBtnOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a209ccdc4c5a6936fa3e14455f3f4441", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a209ccdc4c5a6936fa3e14455f3f4441");
                    return;
                }
                // Uses onBackPressed instead of finish so the back-click event there is sent for
                // this button too.
                ShopSignListActivity.this.onBackPressed();
            }
        });
        // Keeps the empty state hidden until the first sign list response decides between list and
        // empty view.
        this.mNoDataLayout.setVisibility(View.GONE);
        // With no current shop, the logo and title keep whatever the layout shows; otherwise the
        // logo loads with rounded corners and a default logo placeholder.
        PoiInfo d = AccountManager2.getInstance().getCurrentPoi();
        if (d != null) {
            ImageLoader2.getInstance().with(this).cacheInMemory(true).transform(new BitmapTransformation[]{new RoundedCornerTransformation()}).cacheOnDisk(true).load(d.logo).placeholder(PaladinResolver.resolve(R.drawable.ic_poi_logo_default)).into(this.mShopImg);
            this.mShopTitle.setText(d.poiName);
        }
        // Banners are requested once here, whereas the sign list is requested in onStart.
        loadBannerInfo();
    }

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2d8f0a66c2bdaa714a63e4a618005585", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2d8f0a66c2bdaa714a63e4a618005585");
            return;
        }
        super.onStart();
        // Reloads the sign list each time the activity becomes visible again, so signs added or
        // changed on the album, clip or theme screens show up when the user returns.
        getData();
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "54f8175304350cb27f499585c348ff4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "54f8175304350cb27f499585c348ff4d");
            return;
        }
        // Page view is recorded with the same page id used for the add-sign popup clicks.
        OceanTracker.pageView(this, "c_waimai_e_ayu7yt95");
        super.onResume();
    }

    private void loadBannerInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f3420dca11590e3234af2624cedf126", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f3420dca11590e3234af2624cedf126");
            return;
        }
        // Requests the banner list; the response's data goes straight to initBannerData. onFailure
        // is empty, so on failure the banner view keeps its layout state.
        WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).getBannerList(), new ResponseCallback<BaseResponse<List<SignBannerMode>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onSuccess(@NonNull BaseResponse<List<SignBannerMode>> baseResponse) {
                BaseResponse<List<SignBannerMode>> baseResponse2 = baseResponse;
                Object[] objArr = {baseResponse2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "41ac3fd1b05a6d4262f3fabfb9ac83d1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "41ac3fd1b05a6d4262f3fabfb9ac83d1");
                    return;
                }
                ShopSignListActivity.this.initBannerData(baseResponse2.data);
            }

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onFailure(@NonNull ResponseError<BaseResponse<List<SignBannerMode>>> responseError) {
            }
        }, getNetWorkTag());
    }

    private void getData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ff07798c80eca1b4bef130a65f8eac5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ff07798c80eca1b4bef130a65f8eac5");
            return;
        }
        // Requests the shop's signs. The response data, which may be null or empty, is passed to
        // initData, which decides between list and empty state.
        WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).getSignList(), new ResponseCallback<BaseResponse<List<ShopSignListMode>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onSuccess(@NonNull BaseResponse<List<ShopSignListMode>> baseResponse) {
                BaseResponse<List<ShopSignListMode>> baseResponse2 = baseResponse;
                Object[] objArr = {baseResponse2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f89895b425fb1940366d820c3942e49", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f89895b425fb1940366d820c3942e49");
                    return;
                }
                ShopSignListActivity.this.initData(baseResponse2.data);
            }
        }, getNetWorkTag());
    }

    /**
     * Turns server banner entries into Banner objects and wires their clicks. A null or empty list
     * hides the strip. Null entries are skipped, and if all are null the strip is hidden as well.
     */
    private void initBannerData(List<SignBannerMode> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d901dbace56a5f153558065ffb41a3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d901dbace56a5f153558065ffb41a3b");
        } else if (CollectionUtils2.isEmpty(list)) {
            this.mBannerView.setVisibility(View.GONE);
        } else {
            for (SignBannerMode signBannerMode : list) {
                if (signBannerMode != null) {
                    Banner banner = new Banner();
                    banner.picUrl = signBannerMode.picUrl;
                    // theme banners carry their category id after '&', split again on click
                    banner.url = signBannerMode.landingType == 1 ? "/shopDecoration/addSignboardTheme&" + signBannerMode.category_id : signBannerMode.cus_url;
                    banner.type = signBannerMode.landingType;
                    this.banners.add(banner);
                }
            }
            if (CollectionUtils2.isEmpty(this.banners)) {
                this.mBannerView.setVisibility(View.GONE);
                return;
            }
            // Data is set before auto scroll starts so the scroller has pages to move through.
            this.mBannerView.setVisibility(View.VISIBLE);
            this.mBannerView.setBannerData(this.banners);
            this.mBannerView.startAutoScroll();
            this.mBannerView.setInterruptedBannerClickListener(new BannerAdapter.BannerInterceptor() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.wme.banner.BannerAdapter.BannerInterceptor
                public final void onBannerIntercept(int i, Banner banner) {
                    Object[] objArr = {Integer.valueOf(i), banner};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2d7957d768db5999c728c6a7f7996db", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2d7957d768db5999c728c6a7f7996db");
                    } else if (banner != null) {
                        if (1 == banner.type && !TextUtils.isEmpty(banner.url)) {
                            // Tracing "/shopDecoration/addSignboardTheme&12": split gives the
                            // route and "12", which NumberTextUtil.parseNumber turns into the
                            // signboard_theme_category_id extra. An id containing another '&'
                            // yields more than two parts, and the click is then ignored.
                            String[] split = banner.url.split("&");
                            if (split.length == 2) {
                                Router.getInstance().build(split[0]).withExtra("signboard_theme_category_id", NumberTextUtil.parseNumber(split[1])).navigate(ShopSignListActivity.this);
                            }
                        } else if (2 == banner.type) {
                            com.sankuai.wme.router.RouterHelper.openUrl((Context) ShopSignListActivity.this, banner.url, (String) null);
                        }
                    }
                }
            });
        }
    }

    /**
     * Applies a sign list response. A non-empty list hides the empty state, picks the background
     * picture and pushes the list into the fragment. A null or empty list goes to noData.
     */
    private void initData(List<ShopSignListMode> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68a0f99fa75a0748947edb6936366d2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68a0f99fa75a0748947edb6936366d2f");
        } else if (!CollectionUtils2.isEmpty(list)) {
            this.mNoDataLayout.setVisibility(View.GONE);
            boolean z = false;
            Iterator<ShopSignListMode> it = list.iterator();
            // Only the first sign whose status is SHOWING is drawn; the loop stops there, so later
            // SHOWING entries are ignored.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ShopSignListMode next = it.next();
                if (ShopSignStatusEnum.SHOWING == next.status) {
                    ImageLoader2.getInstance().with(this).cacheInMemory(true).load(next.url).transform(new BitmapTransformation[]{new RoundedCornerTransformation()}).cacheOnDisk(true).into(this.mShop_background_image);
                    z = true;
                    break;
                }
            }
            // No sign is showing, so the background gets the no-set placeholder with no image url
            // loaded.
            if (!z) {
                ImageLoader2.getInstance().with(this).cacheInMemory(true).transform(new BitmapTransformation[]{new RoundedCornerTransformation()}).cacheOnDisk(true).placeholder(PaladinResolver.resolve(R.drawable.shop_sign_no_set)).into(this.mShop_background_image);
            }
            Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(LIST_FRAGMENT_TAG);
            // The first response creates the fragment with a new ArrayList copy of the list; later
            // responses, such as after onStart or a deletion, reuse the tagged fragment through
            // updateData.
            if (findFragmentByTag == null || !(findFragmentByTag instanceof ShopSignListFragment)) {
                ShopSignListFragment instance = ShopSignListFragment.newInstance(new ArrayList(list));
                // commitAllowingStateLoss lets the transaction go through when the network
                // callback lands after the activity's state was saved, where commit would throw.
                getSupportFragmentManager().beginTransaction().add(R.id.id_shop_sign_container, instance, LIST_FRAGMENT_TAG).commitAllowingStateLoss();
                return;
            }
            ((ShopSignListFragment) findFragmentByTag).updateData(list);
        } else {
            noData();
        }
    }

    /**
     * Empty-state path: the list fragment is removed, the background is reset to the no-set
     * placeholder and the empty layout is shown. A later non-empty response re-adds the fragment,
     * because the tag no longer finds it.
     */
    private void noData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a12fbabed3872f6767997dd25c8de0b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a12fbabed3872f6767997dd25c8de0b4");
            return;
        }
        removeAlreadyAddFragment();
        ImageLoader2.getInstance().with(this).cacheInMemory(true).transform(new BitmapTransformation[]{new RoundedCornerTransformation()}).cacheOnDisk(true).placeholder(PaladinResolver.resolve(R.drawable.shop_sign_no_set)).into(this.mShop_background_image);
        this.mNoDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDelSign(final ShopSignListMode shopSignListMode) {
        Object[] objArr = {shopSignListMode};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e4c47d630b63366d8fc117072122195", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e4c47d630b63366d8fc117072122195");
            return;
        }
        DialogHelper.showDialog(this, getString(R.string.signboard_delete_title), getString(R.string.signboard_delete_content), getString(R.string.correct_ok), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                Object[] objArr = {dialogInterface, Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "abf472b874b0d18f54ba907aeb55f966", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "abf472b874b0d18f54ba907aeb55f966");
                    return;
                }
                // Tracks the deleted picture url and its status code as strings under the keys
                // pic_url and pic_status.
                OceanTracker.event(ShopSignListActivity.this, "c_sn7ywe7f", "b_xzom894g").keys(new String[]{"pic_url", "pic_status"}).values(new Object[]{shopSignListMode.url, String.valueOf(shopSignListMode.status.getStatus())}).asClick().send();
                WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).delSign(shopSignListMode.status.getStatus(), shopSignListMode.auditId), new ResponseCallback<BaseResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                    public final void onSuccess(@NonNull BaseResponse baseResponse) {
                        BaseResponse baseResponse2 = baseResponse;
                        Object[] objArr = {baseResponse2};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e4e9e65bea4c05156a2a140ff44b7bd", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e4e9e65bea4c05156a2a140ff44b7bd");
                            return;
                        }
                        // On success the whole list is reloaded instead of removing the item
                        // locally. Deleting the last sign therefore ends in noData through
                        // initData.
                        ShopSignListActivity.this.getData();
                    }
                }, ShopSignListActivity.this.getNetWorkTag());
            }
        }, getString(R.string.correct_cancel), null);
    }

    /**
     * Removes the tagged list fragment if one exists, allowing state loss for the same reason as
     * in initData.
     */
    private void removeAlreadyAddFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a2ac13bd1cbf3e51f290df7bafd6601", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a2ac13bd1cbf3e51f290df7bafd6601");
            return;
        }
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(LIST_FRAGMENT_TAG);
        if (findFragmentByTag != null) {
            getSupportFragmentManager().beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.add_update_shop_img})
    public void jumperUpdatePicActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8efac0676965660bd8459ad9f59ddfa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8efac0676965660bd8459ad9f59ddfa");
            return;
        }
        AddPosterImageDialog.showWithText(this, this.mShopImg, getString(R.string.shot_sign_add_type_offline), getString(R.string.shot_sign_add_type_online), new AddPosterImageDialog.OnPosterActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.wme.decoration.poster.add.AddPosterImageDialog.OnPosterActionListener
            public final void onUploadSelected(PopupWindow popupWindow) {
                Object[] objArr = {popupWindow};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3feb5ebd5af11e89ebddd54490635ae5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3feb5ebd5af11e89ebddd54490635ae5");
                    return;
                }
                // Both popup choices are tracked under the page id recorded in onResume, each with
                // its own button id.
                OceanTracker.with(ShopSignListActivity.this).cid("c_waimai_e_ayu7yt95").bid("b_waimai_e_k1dvk1ir_mc").asClick().send();
                Router.getInstance().build("/shopDecoration/album").navigate(ShopSignListActivity.this, 1000);
            }

            @Override // com.sankuai.wme.decoration.poster.add.AddPosterImageDialog.OnPosterActionListener
            public final void onOnlineMakeSelected(PopupWindow popupWindow) {
                Object[] objArr = {popupWindow};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ef133704c01eabf399e0aa02a90d81f7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ef133704c01eabf399e0aa02a90d81f7");
                    return;
                }
                OceanTracker.with(ShopSignListActivity.this).cid("c_waimai_e_ayu7yt95").bid("b_waimai_e_efrz08om_mc").asClick().send();
                Router.getInstance().build("/shopDecoration/addSignboardTheme").navigate(ShopSignListActivity.this);
            }
        });
    }

    @OnClick({2131493426})
    public void jumperNiceCaseActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "431f9e5e5869bb175e1cb041c9872e8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "431f9e5e5869bb175e1cb041c9872e8f");
            return;
        }
        OceanTracker.event(this, "c_sn7ywe7f", "b_3dv9mprd").asClick().send();
        GoodCaseDialog.show(this);
    }

    @Override
    public void onNiceCaseClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b7b8bd9e0fd67540043eb58c9fb3ac0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b7b8bd9e0fd67540043eb58c9fb3ac0");
            return;
        }
        jumperNiceCaseActivity();
    }

    @Override
    public void onUpdateClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "056df0a56efe1fe65a6f51aeb63d5c2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "056df0a56efe1fe65a6f51aeb63d5c2c");
            return;
        }
        jumperUpdatePicActivity();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66013fab4de7c798a0d88a53286542a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66013fab4de7c798a0d88a53286542a9");
            return;
        }
        super.onActivityResult(i, i2, intent);
        if (i2 == -1 && i == 1000) {
            if (intent == null) {
                showSelectPictureErrorToast();
                return;
            }
            String stringExtra = intent.getStringExtra("signboard_path");
            if (!TextUtils.isEmpty(stringExtra)) {
                Router.getInstance().build("/shopDecoration/newSignboardClip").withExtra("key_clip_bitmap", stringExtra).navigate(this);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Object[] objArr = {menuItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f260b0717e0e3a76879548bb675ec84a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f260b0717e0e3a76879548bb675ec84a")).booleanValue();
        }
        if (menuItem.getItemId() == 16908332) {
            OceanTracker.event(this, "c_sn7ywe7f", "b_f1oqacyz").asClick().send();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "058567c6673e918169bf58ff1bb3918e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "058567c6673e918169bf58ff1bb3918e");
            return;
        }
        OceanTracker.event(this, "c_sn7ywe7f", "b_f1oqacyz").asClick().send();
        super.onBackPressed();
    }

    /**
     * Toast shown when the album returns a result code of -1 for request 1000 but no intent.
     */
    private void showSelectPictureErrorToast() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d7e8802ecf9d3a8a98a0357b1ff073ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d7e8802ecf9d3a8a98a0357b1ff073ff");
        } else {
            showToast(R.string.signboard_select_picture_error);
        }
    }
}
