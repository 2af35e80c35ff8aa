/*
 * Shows a shop's signboards ("店招") and lets the merchant manage them. onCreate binds the views,
 * fills the header with the store logo and name from AccountManager2, and requests the banner list
 * once. onStart requests the signboard list each time the screen becomes visible, so returning
 * from the album, clip or theme screens refreshes it. Results go through initBannerData and
 * initData, which drive BannerView, the background image and a tagged ShopSignListFragment.
 * Deletions and upload or case actions come back from that fragment through the two listener
 * interfaces; a deletion refreshes the list with getData.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.ShopDecorationService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.AddPosterImageDialog;
import com.sankuai.wme.decoration.widget.GoodCaseDialog;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.banner.Banner;
import com.sankuai.wme.banner.BannerAdapter;
import com.sankuai.wme.banner.BannerView;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.Router;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.ImageTransformation;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.decoration.ShopSignStatusEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * 店招列表页
 */
public class ShopSignListActivity extends BaseActivity implements ShopSignListFragment.OnSignDeleteListener, ShopSignListFragment.OnShopSignActionListener {

    /**
     * Patch hook checked by PatchProxy.isSupport at the top of each method. When it reports a
     * redirect, the call goes to PatchProxy.accessDispatch and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call; they
     * must not be touched from the constructor.
     */
    @BindView(R.id.custom)
    public CommonActionBar mLightActionBAr;

    @BindView(com.sankuai.meituan.shell.R.id.comment_view_pager)
    public ImageView mShopImg;

    @BindView(com.sankuai.meituan.shell.R.id.asv_audit_category)
    public TextView mShopTitle;

    @BindView(com.sankuai.meituan.shell.R.id.id_fragment_comment_user_bottom_nav)
    public ImageView mShop_background_image;

    @BindView(com.sankuai.meituan.shell.R.id.fl_content)
    public ScrollView mNoDataLayout;

    @BindView(R.id.ll_root)
    public BannerView mBannerView;

    private static final String LIST_FRAGMENT_TAG = "ShopSignListFragment";

    private static final int ON_LINE = 1;// 已上线
    private static final int OTHER = 2;

    /**
     * Banner models built from the server banner list; after initBannerData runs, BannerView holds
     * this same list.
     */
    private List<Banner> banners;

    /**
     * If the redirect guard fires, the body is skipped and banners is not assigned here; otherwise
     * it starts as an empty list that initBannerData appends to.
     */
    public ShopSignListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9829bd883dd326dda242ccb7879867e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9829bd883dd326dda242ccb7879867e", new Class[0], Void.TYPE);
        } else {
            this.banners = new ArrayList();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "0bc8a9cf51d2df8786f8e7afee2e0401", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "0bc8a9cf51d2df8786f8e7afee2e0401", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // setContentView must run before ButterKnife.bind, because binding looks the annotated ids
        // up in the inflated layout.
        super.onCreate(bundle);
        setContentView(R.layout.activity_shop_sign_list);
        ButterKnife.bind(this);
        // The action bar's back button goes through onBackPressed rather than finish, so the
        // back-click event sent there also fires for this button.
        this.mLightActionBAr.setBackBtnOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d6733e62f674020074871f3b59dcf7cc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d6733e62f674020074871f3b59dcf7cc", new Class[]{View.class}, Void.TYPE);
                } else {
                    ShopSignListActivity.this.onBackPressed();
                }
            }
        });
        // The empty-state layout starts hidden; initData or noData later sets its visibility from
        // the server list.
        this.mNoDataLayout.setVisibility(View.GONE);
        // The header is filled only when the account holds a PoiInfo. With no PoiInfo, the logo
        // and title keep their layout defaults.
        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
        if (poiInfo != null) {
            ImageLoader2.getInstance().with(this).withFlag(true).transform(new BitmapTransformation[]{new ImageTransformation()}).withOption(true).load(poiInfo.logo).defaultImage(R.drawable.ic_poi_logo_default).into(this.mShopImg);
            this.mShopTitle.setText(poiInfo.poiName);
        }
        // Banners are requested only here, once per activity instance, while the signboard list is
        // requested on every onStart.
        loadBannerInfo();
    }

    @Override
    public void onStart() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24e4188c3c0c7bffdba45823daec1ebe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24e4188c3c0c7bffdba45823daec1ebe", new Class[0], Void.TYPE);
            return;
        }
        // getData follows super.onStart so the list is re-requested each time the activity comes
        // back to the foreground, for example after a signboard is clipped or a theme is picked.
        super.onStart();
        getData();
    }

    @Override
    public void onResume() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40c66625662734f0d3e8c9f8981f8791", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40c66625662734f0d3e8c9f8981f8791", new Class[0], Void.TYPE);
            return;
        }
        // Page-view event sent on each resume, before the superclass runs its own resume work.
        OceanTracker.pageView(this, "c_waimai_e_ayu7yt95");
        super.onResume();
    }

    private void loadBannerInfo() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5e06f8268769bfc530b568742a72f8d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5e06f8268769bfc530b568742a72f8d", new Class[0], Void.TYPE);
        } else {
            // The request is tagged with getNetWorkTag(), and the callback is passed to
            // WMNetwork.request together with it.
            WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).getBannerList(), new ResponseCallback<BaseResponse<List<SignBannerMode>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse<List<SignBannerMode>> baseResponse) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "2522d6ecafec3ab994c4157f75ad3fb7", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "2522d6ecafec3ab994c4157f75ad3fb7", new Class[]{BaseResponse.class}, Void.TYPE);
                    } else {
                        // The server list may be null or empty; initBannerData handles both by
                        // hiding the banner.
                        ShopSignListActivity.this.initBannerData(baseResponse.data);
                    }
                }

                // On a failed banner request nothing changes, so the banner view keeps whatever
                // visibility the layout gave it.
                @Override
                public final void onErrorResponse(@NonNull ResponseError<BaseResponse<List<SignBannerMode>>> responseError) {
                }
            }, getNetWorkTag());
        }
    }

    private void getData() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94a9430e07731d8c3ab15d2d2c767ba7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94a9430e07731d8c3ab15d2d2c767ba7", new Class[0], Void.TYPE);
        } else {
            // Called from onStart and again after a successful delete. Each success hands the
            // whole list to initData, which replaces what is shown.
            WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).getSignList(), new ResponseCallback<BaseResponse<List<ShopSignListMode>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse<List<ShopSignListMode>> baseResponse) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "dbea1718f5cc5b1894c0e5f8df11db1a", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "dbea1718f5cc5b1894c0e5f8df11db1a", new Class[]{BaseResponse.class}, Void.TYPE);
                    } else {
                        ShopSignListActivity.this.initData(baseResponse.data);
                    }
                }
            }, getNetWorkTag());
        }
    }

    private void initBannerData(List<SignBannerMode> list) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "881f08361038bed41b18e65ba8737549", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "881f08361038bed41b18e65ba8737549", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null or empty response hides the banner and leaves banners untouched.
        if (CollectionUtils2.isEmpty(list)) {
            this.mBannerView.setVisibility(View.GONE);
            return;
        }
        // Null entries are skipped, so banners can end up shorter than the response or empty.
        for (SignBannerMode signBannerMode : list) {
            if (signBannerMode != null) {
                Banner banner = new Banner();
                banner.picUrl = signBannerMode.picUrl;
                // landingType 1 packs the route and category into one string for the click handler
                // to split. For example, category_id 12 gives
                // "/shopDecoration/addSignboardTheme&12". Any other type keeps cus_url as the
                // target.
                banner.url = signBannerMode.landingType == 1 ? "/shopDecoration/addSignboardTheme&" + signBannerMode.category_id : signBannerMode.cus_url;
                banner.type = signBannerMode.landingType;
                this.banners.add(banner);
            }
        }
        // Covers a response made only of null entries: nothing usable was built, so the banner is
        // hidden as in the empty case.
        if (CollectionUtils2.isEmpty(this.banners)) {
            this.mBannerView.setVisibility(View.GONE);
            return;
        }
        // The view is made visible, given the data and then set to auto-scroll, in that order.
        this.mBannerView.setVisibility(View.VISIBLE);
        this.mBannerView.setBannerData(this.banners);
        this.mBannerView.startAutoScroll();
        // The interceptor handles taps itself, choosing the action by the banner type set in the
        // loop above.
        this.mBannerView.setInterruptedBannerClickListener(new BannerAdapter.BannerInterceptor() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onBannerIntercept(int i, Banner banner2) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Integer(i), banner2}, this, changeQuickRedirect, false, "9b5fb36ad5a7d6d2e0800aa8490c22f8", 4611686018427387904L, new Class[]{Integer.TYPE, Banner.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i), banner2}, this, changeQuickRedirect, false, "9b5fb36ad5a7d6d2e0800aa8490c22f8", new Class[]{Integer.TYPE, Banner.class}, Void.TYPE);
                    return;
                }
                if (banner2 != null) {
                    // For type 1, the url must be non-empty and split on "&" into exactly two
                    // parts. "/shopDecoration/addSignboardTheme&12" splits into the route and
                    // "12", and "12" goes through StringUtils.parseValue as the category
                    // parameter. Any other part count does nothing.
                    if (1 == banner2.type && !TextUtils.isEmpty(banner2.url)) {
                        String[] split = banner2.url.split("&");
                        if (split.length == 2) {
                            Router.getInstance().build(split[0]).withParam("signboard_theme_category_id", StringUtils.parseValue(split[1])).navigate(ShopSignListActivity.this);
                        }
                    } else if (2 == banner2.type) {
                        RouterHelper.openUrl((Context) ShopSignListActivity.this, banner2.url, (String) null);
                    }
                }
            }
        });
    }

    private void initData(List<ShopSignListMode> list) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "efe7b1812cd3c5087328855962156457", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "efe7b1812cd3c5087328855962156457", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // An empty or null list switches to the empty state. noData also drops any fragment still
        // showing an older list.
        if (CollectionUtils2.isEmpty(list)) {
            noData();
            return;
        }
        this.mNoDataLayout.setVisibility(View.GONE);
        // Scans for the first signboard whose status is SHOWING and loads its url as the header
        // background. Later SHOWING entries are ignored. If the iterator runs out, hasShowing ends
        // false.
        Iterator<ShopSignListMode> it = list.iterator();
        boolean hasShowing = false;
        while (true) {
            if (!it.hasNext()) {
                hasShowing = false;
                break;
            }
            ShopSignListMode next = it.next();
            if (ShopSignStatusEnum.SHOWING == next.status) {
                ImageLoader2.getInstance().with(this).withFlag(true).load(next.url).transform(new BitmapTransformation[]{new ImageTransformation()}).withOption(true).into(this.mShop_background_image);
                hasShowing = true;
                break;
            }
        }
        // When no signboard is showing, the background falls back to the "not set" drawable, the
        // same image noData uses.
        if (!hasShowing) {
            ImageLoader2.getInstance().with(this).withFlag(true).transform(new BitmapTransformation[]{new ImageTransformation()}).withOption(true).defaultImage(R.drawable.shop_sign_no_set).into(this.mShop_background_image);
        }
        // The fragment is found by its tag. An existing one gets the new list through setSignList
        // instead of a second fragment being stacked in the container.
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("ShopSignListFragment");
        if (findFragmentByTag != null && (findFragmentByTag instanceof ShopSignListFragment)) {
            ((ShopSignListFragment) findFragmentByTag).setSignList(list);
        } else {
            // The first load adds the fragment with a copy of the list. commitAllowingStateLoss
            // lets the commit go through even when the network callback lands after the activity
            // state has been saved, where a plain commit would throw.
            getSupportFragmentManager().beginTransaction().add(R.id.id_shop_sign_container, ShopSignListFragment.newInstance(new ArrayList(list)), "ShopSignListFragment").commitAllowingStateLoss();
        }
    }

    /**
     * Empty-state path: removes the list fragment, resets the background to the "not set" drawable
     * and shows mNoDataLayout.
     */
    private void noData() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e19dc5edbac00fd46a74241f44a2405", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e19dc5edbac00fd46a74241f44a2405", new Class[0], Void.TYPE);
            return;
        }
        removeAlreadyAddFragment();
        ImageLoader2.getInstance().with(this).withFlag(true).transform(new BitmapTransformation[]{new ImageTransformation()}).withOption(true).defaultImage(R.drawable.shop_sign_no_set).into(this.mShop_background_image);
        this.mNoDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called by ShopSignListFragment when a signboard's delete action is used. Nothing is sent
     * until the merchant confirms the dialog.
     */
    @Override
    public void onDelSign(final ShopSignListMode shopSignListMode) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{shopSignListMode}, this, changeQuickRedirect, false, "29b4f82cbc4eb117329a167650ca71ba", 4611686018427387904L, new Class[]{ShopSignListMode.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopSignListMode}, this, changeQuickRedirect, false, "29b4f82cbc4eb117329a167650ca71ba", new Class[]{ShopSignListMode.class}, Void.TYPE);
        } else {
            // The confirm button runs the listener below. The cancel button gets a null listener,
            // so cancelling only closes the dialog.
            DialogHelper.showDialog(this, getString(R.string.signboard_delete_title), getString(R.string.signboard_delete_content), getString(R.string.correct_ok), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "f3799af8fece7737b87e73d3eea6d4d1", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "f3799af8fece7737b87e73d3eea6d4d1", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The click event records the signboard's url and its status code as strings
                    // before the delete request is made.
                    OceanTracker.click(ShopSignListActivity.this, "c_sn7ywe7f", "b_xzom894g").keys(new String[]{"pic_url", "pic_status"}).values(new Object[]{shopSignListMode.url, String.valueOf(shopSignListMode.status.getStatus())}).build().send();
                    // The delete request identifies the signboard by its status code together with
                    // its auditId.
                    WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).delSign(shopSignListMode.status.getStatus(), shopSignListMode.auditId), new ResponseCallback<BaseResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(@NonNull BaseResponse baseResponse) {
                            Exist.mark(Exist.check() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "25da1fcb954f36e138cd73e4a4aa789e", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "25da1fcb954f36e138cd73e4a4aa789e", new Class[]{BaseResponse.class}, Void.TYPE);
                            } else {
                                // After a successful delete the whole list is fetched again, so
                                // the header background and fragment are rebuilt from the server.
                                // If the list comes back empty, this leads to noData.
                                ShopSignListActivity.this.getData();
                            }
                        }
                    }, ShopSignListActivity.this.getNetWorkTag());
                }
            }, getString(R.string.correct_cancel), null);
        }
    }

    /**
     * Looks up the same tag initData uses, so a later non-empty load creates a fresh fragment.
     */
    private void removeAlreadyAddFragment() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "958ded0758244eba7758cd1d69218e01", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "958ded0758244eba7758cd1d69218e01", new Class[0], Void.TYPE);
            return;
        }
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("ShopSignListFragment");
        // No fragment found means nothing to remove. This happens when the very first load is
        // empty.
        if (findFragmentByTag != null) {
            getSupportFragmentManager().beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
        }
    }

    /**
     * Also reached from the fragment via onUpdateClick. Opens a picker anchored to mShopImg with
     * two ways to add a signboard.
     */
    @OnClick({R.id.fl_steady_status_layer})
    public void jumperUpdatePicActivity() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8bf1cd85d2083c9585b2bc88c7fbb03a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8bf1cd85d2083c9585b2bc88c7fbb03a", new Class[0], Void.TYPE);
        } else {
            AddPosterImageDialog.show(this, this.mShopImg, new AddPosterImageDialog.ActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onAlbumSelected(PopupWindow popupWindow) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{popupWindow}, this, changeQuickRedirect, false, "c62924e9be426bd8d3304b9e2b6a5c86", 4611686018427387904L, new Class[]{PopupWindow.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{popupWindow}, this, changeQuickRedirect, false, "c62924e9be426bd8d3304b9e2b6a5c86", new Class[]{PopupWindow.class}, Void.TYPE);
                    } else {
                        OceanTracker.event(ShopSignListActivity.this).cid("c_waimai_e_ayu7yt95").bid("b_waimai_e_k1dvk1ir_mc").build().send();
                        // Request code 1000 is the code onActivityResult checks to pick up the
                        // chosen image path.
                        Router.getInstance().build("/shopDecoration/album").navigateForResult(ShopSignListActivity.this, 1000);
                    }
                }

                @Override
                public final void onThemeSelected(PopupWindow popupWindow) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{popupWindow}, this, changeQuickRedirect, false, "7900b186157092b81b6c91e706051c97", 4611686018427387904L, new Class[]{PopupWindow.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{popupWindow}, this, changeQuickRedirect, false, "7900b186157092b81b6c91e706051c97", new Class[]{PopupWindow.class}, Void.TYPE);
                    } else {
                        OceanTracker.event(ShopSignListActivity.this).cid("c_waimai_e_ayu7yt95").bid("b_waimai_e_efrz08om_mc").build().send();
                        // The theme route is opened without a result, so the new signboard appears
                        // through the onStart refresh.
                        Router.getInstance().build("/shopDecoration/addSignboardTheme").navigate(ShopSignListActivity.this);
                    }
                }
            });
        }
    }

    /**
     * Sends a click event and then shows GoodCaseDialog. The fragment reaches this same path
     * through onNiceCaseClick.
     */
    @OnClick({R.id.tv_comment_entry})
    public void jumperNiceCaseActivity() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4fd120a7e856b401bbb8a85cfc30613", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4fd120a7e856b401bbb8a85cfc30613", new Class[0], Void.TYPE);
        } else {
            OceanTracker.click(this, "c_sn7ywe7f", "b_3dv9mprd").build().send();
            GoodCaseDialog.show(this);
        }
    }

    /**
     * Fragment callback that reuses the activity's own click handler, so the event and dialog are
     * the same from both entry points.
     */
    @Override
    public void onNiceCaseClick() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee4a2ccb1a5a671655ae3019bdba342a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee4a2ccb1a5a671655ae3019bdba342a", new Class[0], Void.TYPE);
        } else {
            jumperNiceCaseActivity();
        }
    }

    /**
     * Fragment callback that opens the same add-signboard picker as the activity's own button.
     */
    @Override
    public void onUpdateClick() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51cc59a0d680eefea7e45e492363ab3a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51cc59a0d680eefea7e45e492363ab3a", new Class[0], Void.TYPE);
        } else {
            jumperUpdatePicActivity();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "89b47849d9f3e47d8a90ae02a69e77d5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "89b47849d9f3e47d8a90ae02a69e77d5", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // Only a RESULT_OK (-1) reply to the album request (1000) is handled here; other results
        // pass through to the superclass only.
        if (i2 == -1 && i == 1000) {
            if (intent != null) {
                String stringExtra = intent.getStringExtra("signboard_path");
                // A non-empty signboard_path is forwarded to the clip screen under
                // key_clip_bitmap. An empty path returns silently without the error toast.
                if (!TextUtils.isEmpty(stringExtra)) {
                    Router.getInstance().build("/shopDecoration/newSignboardClip").withParam("key_clip_bitmap", stringExtra).navigate(this);
                    return;
                }
                return;
            }
            // A missing result Intent is the only case that shows the picture-selection error
            // toast.
            showSelectPictureErrorToast();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "7eb0e931a1db99e4ed8bc0dc975f2410", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            // This method returns a value, so the dispatched result is unboxed to boolean and
            // returned instead of running the switch.
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "7eb0e931a1db99e4ed8bc0dc975f2410", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // Only the home item sends the back-click event. Every item, home included, then goes to
        // the superclass, which decides the return value.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                OceanTracker.click(this, "c_sn7ywe7f", "b_f1oqacyz").build().send();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Reached from the system back key and from the action bar back button set in onCreate. Both
     * send the same click event before the normal back handling.
     */
    @Override
    public void onBackPressed() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22cce56e2263ddd0d8bc01dc69d41463", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22cce56e2263ddd0d8bc01dc69d41463", new Class[0], Void.TYPE);
        } else {
            OceanTracker.click(this, "c_sn7ywe7f", "b_f1oqacyz").build().send();
            super.onBackPressed();
        }
    }

    /**
     * Shows the selection-error string. It is called only when the album result arrives without an
     * Intent.
     */
    private void showSelectPictureErrorToast() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f30993ba5ecfc3fc6eb6560c4d5b8bd9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f30993ba5ecfc3fc6eb6560c4d5b8bd9", new Class[0], Void.TYPE);
        } else {
            showToast(R.string.signboard_select_picture_error);
        }
    }
}
