/*
 * Hosts a two-tab product selector. It reads ids, a source type and a food tag from the launching
 * Intent, copies them into a FragmentAdapter and asks the presenter for the product list. When the
 * list arrives in onGetFullProductList, its categoryEnum decides whether the hot or the all
 * listing goes on the left, and the adapter is attached and the tabs are built with matching page
 * indices. Search results returned to onActivityResult become edit data for
 * ProductValueEditRouter, or close the screen. A broadcast receiver lives from onCreate to
 * onDestroy and marks pause spans in OceanAcrossPageUtil.
 */
package com.sankuai.meituan.retail.modules.exfood.selector;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.modules.exfood.selector.contract.ProductLibraryContract;
import com.sankuai.meituan.retail.modules.exfood.selector.contract.ProductLibraryPresenter;
import com.sankuai.meituan.retail.modules.exfood.selector.contract.ProductValueEditRouter;
import com.sankuai.meituan.retail.modules.exfood.selector.entity.ProductLibraryListEntity;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTabActionBarView;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.acquire.SpuEventTracker;
import com.sankuai.meituan.retail.util.widget.CustomViewPager;
import com.sankuai.wme.baseui.activity.BaseTitleActivity;
import com.sankuai.wme.baseui.dialog.BadTokenHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sp.SpManager;

import java.io.Serializable;
import java.util.Map;

public class RetailGoodsSelectorActivity extends BaseTitleActivity
        implements ProductLibraryContract.ProductLibraryView {
    /**
     * Both search request codes are handled identically in onActivityResult.
     */
    public static final int REQUEST_CODE_SEARCH = 1001;
    public static final int REQUEST_CODE_SEARCH_FROM_ALL_PRODUCT_SOURCE = 989;

    /**
     * Bundle key under which mHotFirst is saved in onSaveInstanceState and read back in onCreate.
     */
    public static final String STATE_HOT_FIRST = "state_hot_first";
    /**
     * Page indices used by the all tab's listener: it picks INDEX_ALL when hot is first and
     * INDEX_HOT otherwise.
     */
    public static final int INDEX_HOT = 0;
    public static final int INDEX_ALL = 1;
    public static final String FLUTTER_GOOD_REPORT_NOTIFICATION_KEY = "com.meituan.waimai.e.retailGoodReportProductNotification";
    public static final String FLUTTER_GOOD_REPORT_START_RECORD_SKIP = "startRecordSkip";
    public static final String FLUTTER_GOOD_REPORT_END_RECORD_SKIP = "endRecordSkip";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Popup size and offset are converted from dp once, when the activity is constructed.
     */
    public final int HOT_SALE_POP_WIDTH = ViewUtils2.dpToPx(183.0F);
    public final int HOT_SALE_POP_HEIGHT = ViewUtils2.dpToPx(131.0F);
    public final int HOT_SALE_POP_PADDING_TOP = ViewUtils2.dpToPx(10.0F);

    @BindView(R.id.viewpager)
    public CustomViewPager mViewPager;
    @BindString(R.string.retail_goods_selector_text_hot_sale_tip_key)
    public String mStringHotSellPopKey;

    static {
        Paladin.record(2308130599564063005L);
    }

    /**
     * Created at field initialisation; it is filled by handleIntent and onCreate but only attached
     * to the pager once the product list arrives.
     */
    public final FragmentAdapter mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager());

    /**
     * Chooses the tab order and the anchor for the hot-sale tip, and survives recreation through
     * STATE_HOT_FIRST.
     */
    public boolean mHotFirst;
    public RetailTabActionBarView mActionView;
    /**
     * Stays "0" when the Intent has no extras; handleIntent may replace it with null if extras
     * exist but lack "sourceType".
     */
    public String mSourceType = "0";
    public long currentSpId = 0;
    public long productId = 0;
    public long firstLevelCategoryId = 0;
    public TagValue mTagValue;
    public ProductLibraryPresenter mLibraryPresenter;
    @Nullable
    public PopupWindow hotTipPopupWindow;

    /**
     * Acts only on the report notification action. Data "startRecordSkip" marks a pause start,
     * "endRecordSkip" records the pause, and any other data is ignored.
     */
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String data = intent.getStringExtra("data");
            if (TextUtils.equals(action, FLUTTER_GOOD_REPORT_NOTIFICATION_KEY)) {
                if (TextUtils.equals(data, FLUTTER_GOOD_REPORT_START_RECORD_SKIP)) {
                    OceanAcrossPageUtil.getInstance().markPauseStart();
                } else if (TextUtils.equals(data, FLUTTER_GOOD_REPORT_END_RECORD_SKIP)) {
                    OceanAcrossPageUtil.getInstance().recordPause();
                }
            }
        }
    };

    public RetailGoodsSelectorActivity() {
        // The presenter gets this activity as its view, so loadProducts in onCreate reports back
        // through onGetFullProductList.
        mLibraryPresenter = new ProductLibraryPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored value holds only until onGetFullProductList recomputes mHotFirst from the
        // loaded entity.
        if (savedInstanceState != null) {
            mHotFirst = savedInstanceState.getBoolean(STATE_HOT_FIRST);
        }

        // Runs before the layout is inflated, because it only sets fields and adapter values and
        // touches no views.
        handleIntent(getIntent());
        setContentView(Paladin.trace(R.layout.retail_activity_goods_selector));
        ButterKnife.bind(this);
        initAndSetActionView();

        mLibraryPresenter.loadProducts();

        // Copies the fields into the adapter again, including when handleIntent returned early on
        // a null Intent.
        mFragmentAdapter.setSpId(currentSpId);
        mFragmentAdapter.sourceType = mSourceType;
        mFragmentAdapter.setProductId(productId);
        mFragmentAdapter.foodTag = mTagValue;
        mFragmentAdapter.setFirstLevelCategoryId(firstLevelCategoryId);
        mViewPager.setScroll(false);
        mViewPager.setFocusable(false);

        // Must stay paired with unregisterReceiver in onDestroy.
        registerReceiver(mReceiver, new IntentFilter(FLUTTER_GOOD_REPORT_NOTIFICATION_KEY));
    }

    @Override
    public void onResume() {
        AnalyticsHelper.updatePageInfo(this, "c_x44ksitl");
        super.onResume();
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        // With no extras only the source type is reset; ids and the tag keep their current values.
        if (bundle == null) {
            mSourceType = "0";
        } else {
            mSourceType = intent.getStringExtra("sourceType");

            currentSpId = IntentExtras.getLongExtra(intent, "sp_id", 0L);
            mFragmentAdapter.setSpId(currentSpId);

            mTagValue = bundle.getParcelable("food_tag");
            // A non-empty JSON string under "food_tag_str" overrides the parcelable tag read just
            // above.
            String tempTagValue = intent.getStringExtra("food_tag_str");
            if (!TextUtils.isEmpty(tempTagValue)) {
                mTagValue = JsonUtils2.fromJson20(tempTagValue, TagValue.class);
            }
            // The current productId is passed as the default, so it stays 0 unless the Intent
            // carries one.
            productId = IntentExtras.getLongExtra(intent, "product_id", productId);
            firstLevelCategoryId =
                    IntentExtras.getLongExtra(intent, "first_level_category_id", 0L);
            mFragmentAdapter.setFirstLevelCategoryId(firstLevelCategoryId);
            mFragmentAdapter.setProductId(productId);
            mFragmentAdapter.foodTag = mTagValue;
        }
        mFragmentAdapter.sourceType = mSourceType;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every return path below must call PrivacyAspect.afterActivityResult() so that it stays paired with this
        // enter().
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-null Intent is handled; any other result falls through to the
        // final afterActivityResult.
        if (requestCode == REQUEST_CODE_SEARCH || requestCode == REQUEST_CODE_SEARCH_FROM_ALL_PRODUCT_SOURCE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // "key_close" true finishes the selector without routing any edit data.
                boolean isCloseAll = data.getBooleanExtra("key_close", false);
                if (isCloseAll) {
                    this.finish();
                } else {
                    Serializable serializable = data.getSerializableExtra("resultData");
                    // Converts the "product" entry to RetailEditProductValueDataNew through a Gson
                    // round trip. If that entry is missing, map is null, toJson gives "null" and
                    // fromJson returns null, so the method returns before map.size() is reached.
                    if (serializable instanceof Map) {
                        Map<String, Object> map =
                                (Map<String, Object>) ((Map) serializable).get("product");
                        Gson gson = new Gson();
                        String json = gson.toJson(map);
                        RetailEditProductValueDataNew dataNew =
                                gson.fromJson(json, RetailEditProductValueDataNew.class);
                        if (dataNew == null) {
                            PrivacyAspect.afterActivityResult();
                            return;
                        }
                        // An empty product map, e.g. {}, still yields a non-null object, so this
                        // branch opens the tag editor without a scan and closes the selector
                        // instead of routing edit data.
                        if (map.size() == 0) {
                            RetailRouter.openFoodTagEditNoScan(this, mTagValue);
                            this.finish();
                            PrivacyAspect.afterActivityResult();
                            return;
                        } else {
                            ProductValueEditRouter.finishEditWithDataNew(
                                    this, mTagValue, dataNew, mSourceType);
                        }
                    } else {
                        // Without a Map, the dynamic-edit flag chooses which parcelable class is
                        // expected. A missing or different type returns without routing.
                        if (ProductConfig.isProductEditDynamicEnabled()) {
                            Parcelable parcelable =
                                    data.getParcelableExtra("edit_product_value_data");
                            if (!(parcelable instanceof RetailEditProductValueDataNew)) {
                                PrivacyAspect.afterActivityResult();
                                return;
                            }
                            RetailEditProductValueDataNew editProductValue =
                                    (RetailEditProductValueDataNew) parcelable;
                            ProductValueEditRouter.finishEditWithDataNew(
                                    this, mTagValue, editProductValue, mSourceType);
                        } else {
                            Parcelable parcelable =
                                    data.getParcelableExtra("edit_product_value_data");
                            if (!(parcelable instanceof RetailEditProductValueData)) {
                                PrivacyAspect.afterActivityResult();
                                return;
                            }
                            RetailEditProductValueData editProductValue =
                                    (RetailEditProductValueData) parcelable;
                            ProductValueEditRouter.finishEditWithData(
                                    this, mTagValue, editProductValue, mSourceType);
                        }
                    }
                }
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    @SuppressLint("InflateParams")
    private void initAndSetActionView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5398e39b647fe34d37fe9ec73ee39de9", 4611686018427387904L)) {
            mActionView = new RetailTabActionBarView(this);
            setCustomTitleView(mActionView);

            // Back finishes the activity. Search logs a page view and opens one of two search
            // screens, depending on the same dynamic-edit flag used in onActivityResult.
            mActionView.setStartClickListener(Paladin.trace(R.drawable.ic_actionbar_back_black), v -> finish());
            mActionView.setEndClickListener(Paladin.trace(R.drawable.retail_ic_search_black), v -> {
                SpuEventTracker.logPageView();
                if (ProductConfig.isProductEditDynamicEnabled()) {
                    RetailRouter.openStandardProductSearch(this, mTagValue, mSourceType, productId,
                            currentSpId, -1, 0L);
                } else {
                    RetailRouter.openSearchSpl(this, mTagValue, mSourceType, productId, currentSpId);
                }
            });
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5398e39b647fe34d37fe9ec73ee39de9");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed so the tip window does not outlive the activity.
        if (hotTipPopupWindow != null) {
            hotTipPopupWindow.dismiss();
        }
        unregisterReceiver(mReceiver);
        OceanAcrossPageUtil.getInstance().clearViewStart();
    }

    @Override
    public void onGetFullProductList(ProductLibraryListEntity entity) {
        Object[] objArr = {entity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32cb1b5e09aa71ab20390c925d013a18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32cb1b5e09aa71ab20390c925d013a18");
            return;
        }
        // categoryList and typeOrder are set before setAdapter, so the first getItem calls already
        // see them. A null entity or any categoryEnum other than 0 gives all-first.
        mFragmentAdapter.categoryList = entity;
        boolean z = entity != null && entity.categoryEnum == 0;
        this.mHotFirst = z;
        if (z) {
            mFragmentAdapter.typeOrder = FragmentAdapter.hotFirstOrder;
        } else {
            mFragmentAdapter.typeOrder = FragmentAdapter.allFirstOrder;
        }
        mViewPager.setAdapter(this.mFragmentAdapter);
        // Tabs are added only here, after the order is known, so their listeners capture the
        // matching hotFirst value.
        createActionView(z);

        // Page 0 and the left tab always start selected; the left tab is the hot one exactly when
        // mHotFirst is true.
        mViewPager.setCurrentItem(0);
        mActionView.setTabSelected(RetailTabActionBarView.Index.LEFT);

        showHotTipPopupWindow();
    }

    private void createActionView(boolean hotFirst) {
        Object[] objArr = new Object[]{Byte.valueOf(hotFirst ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "802f38151de68bdb0fc50b00773e5238", 4611686018427387904L)) {
            // Example with hotFirst false: the hot tab goes on the right with tabIndex 1. Page 1
            // then receives allFirstOrder[1] = 0, the same type that page 0 gets under hot-first.
            RetailTabActionBarView.Index indexH = hotFirst ? RetailTabActionBarView.Index.LEFT : RetailTabActionBarView.Index.RIGHT;
            RetailTabActionBarView.Index indexA = hotFirst ? RetailTabActionBarView.Index.RIGHT : RetailTabActionBarView.Index.LEFT;
            int tabIndex = hotFirst ? 0 : 1;
            // logTypeChoice receives hotFirst from the hot tab and !hotFirst from the all tab, so
            // the logged value depends on the tab's position.
            mActionView.addTab(indexH, R.string.retail_goods_selector_text_product_hot, (RetailTabActionBarView.OnTabClickListener) (view, index) -> {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(tabIndex);
                    SpuEventTracker.logTypeChoice(hotFirst);
                }
            });

            mActionView.addTab(indexA, R.string.retail_goods_selector_text_product_all, (RetailTabActionBarView.OnTabClickListener) (view, index) -> {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(hotFirst ? INDEX_ALL : INDEX_HOT);
                    SpuEventTracker.logTypeChoice(!hotFirst);
                }
            });
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "802f38151de68bdb0fc50b00773e5238");
        }
    }

    private void initPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_sale_month_pop_view), null);
        // Uses a transparent background and takes focus, and a tap on its content dismisses it.
        hotTipPopupWindow = new PopupWindow(contentView, HOT_SALE_POP_WIDTH, HOT_SALE_POP_HEIGHT);
        hotTipPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hotTipPopupWindow.setOutsideTouchable(false);
        hotTipPopupWindow.setFocusable(true);
        contentView.setOnClickListener(v -> hotTipPopupWindow.dismiss());
    }

    private void showHotTipPopupWindow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "31b3f2e077b15613ecb8745f8d9b12e5", 4611686018427387904L)) {
            // Nothing is shown while the activity is finishing, because the window would have no
            // live token.
            if (isFinishing()) {
                return;
            }
            // The flag defaults to true, so the tip appears on the first load. It is cleared
            // before showing, so later loads skip the tip even if that show never happens.
            if (SpManager.getInstance().getBoolean(mStringHotSellPopKey, true)) {
                if (hotTipPopupWindow == null) {
                    initPopupWindow();
                }

                SpManager.getInstance().putBoolean(mStringHotSellPopKey, false);
                // Anchors to the hot tab's checkbox: left when hot is first, right otherwise.
                View anchor = mHotFirst ? mActionView.mLeftCheckbox : mActionView.mRightCheckbox;
                BadTokenHelper.showDialogOnView(this, anchor, () -> hotTipPopupWindow.showAsDropDown(anchor, 0, HOT_SALE_POP_PADDING_TOP), 1);
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "31b3f2e077b15613ecb8745f8d9b12e5");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores only mHotFirst; the tab order itself is rebuilt from the next product load.
        if (outState != null) {
            outState.putBoolean(STATE_HOT_FIRST, mHotFirst);
        }
    }
}
