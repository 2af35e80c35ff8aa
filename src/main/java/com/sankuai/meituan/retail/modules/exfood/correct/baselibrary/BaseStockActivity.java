/*
 * Drives a product correction screen. It reads the page's entry data from the intent, asks the
 * presenter for the item's change info, and shows the name, brand, weight, specification, category
 * and picture in six correction rows. Tapping a row opens the shared edit route with that field's
 * server values and pending edit, unless the server status blocks it. The edit page's result is
 * written into mSingleItemData and shown on the row. mStockItemMapData and mWeightUnitList survive
 * recreation through the saved-state bundle, so a restored screen is rebound from them without a
 * new request; subclasses supply the layout, page enum, extra setup and extra result handling.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.baselibrary;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.CorrectPresenter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.StockCorrectContract;
import com.sankuai.meituan.retail.modules.exfood.correct.data.GetChangeInfoByIdReqData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.GetChangeInfoByIdRespData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.StockDataPageEnum;
import com.sankuai.meituan.retail.modules.exfood.correct.data.StockItemMapData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem.DataEntity;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.EditPageEnterData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.EditPageExportData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.StockDataPageEnterData;
import com.sankuai.meituan.retail.modules.exfood.data.request.SaveCorrectionSingleItemData;
import com.sankuai.meituan.retail.modules.exfood.view.correct.RetailProductPreCorrectionImageItemLayout;
import com.sankuai.meituan.retail.modules.exfood.view.correct.RetailProductPreCorrectionLabelItemLayout;
import com.sankuai.meituan.retail.modules.exfood.view.model.PreCorrectionItemListener;
import com.sankuai.meituan.retail.modules.exfood.weight.RetailPriceTipsCardView;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.acquire.SpuEventTracker;
import com.sankuai.meituan.retail.util.acquire.TrackingParamsBuilder;
import com.sankuai.meituan.retail.util.stock.StockDataUtils;
import com.sankuai.meituan.retail.util.widget.HeadTipsView;
import com.sankuai.meituan.retail.utils.IntentHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the row click listener, the presenter's view and a plain click listener; the plain
 * onClick is empty in this class.
 */
public abstract class BaseStockActivity extends RetailBaseActivity implements PreCorrectionItemListener, StockCorrectContract.StockCorrectView, View.OnClickListener {

    /**
     * Consulted by every PatchProxy.isSupport guard in this class; when a guard succeeds the call
     * goes to accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Seed codes for each correctable field; none of them is read in this class.
     */
    public static final String SEED_CODE_CORRECT_NAME = "correctName";//校正名称
    public static final String SEED_CODE_CORRECT_BANNER = "correctBanner";//校正主图
    public static final String SEED_CODE_CORRECT_CLASSIFY = "correctClassify";//校正分类
    public static final String SEED_CODE_CORRECT_PACKAGE = "correctPackage";//校正规格
    public static final String SEED_CODE_CORRECT_PIC = "correctPic";//校正图片
    public static final String SEED_CODE_CORRECT_WEIGHT = "correctWeight";//校正重量
    /**
     * Bundle keys shared by onSaveInstanceState and onCreate to save and restore the mapped item
     * and the weight unit list, so both sides must use the same key.
     */
    public static final String STATE_MAP_DATA = "mStockItemMapData";
    public static final String STATE_WEIGHT_UNIT = "mWeightUnitList";//单位重量
    /**
     * KEY_FLUTTER_ENTER_DATA is the JSON fallback read by readIntentData; the export key is not
     * read in this class.
     */
    public static final String KEY_FLUTTER_EXPORT_DATA = "flutterExportData";
    public static final String KEY_FLUTTER_ENTER_DATA = "flutterEnterData";

    /**
     * Save result flags, not read in this class.
     */
    public static final int SAVE_CORRECT_FAIL = 0;
    public static final int SAVE_CORRECT_SUCCESS = 1;
    /**
     * Passed to launchForResult and matched again in backFromCorrectEdit to tell which row's edit
     * came back, so each must stay distinct.
     */
    public static final int REQUEST_CODE_NAME = 11;
    public static final int REQUEST_CODE_BRAND = 12;
    public static final int REQUEST_CODE_WEIGHT = 13;
    public static final int REQUEST_CODE_SALE_PSEC = 15;
    public static final int REQUEST_CODE_FOOD_CLASSIFY = 16;
    public static final int REQUEST_CODE_FOOD_PIC = 18;

    /**
     * Layout resource handed to setContentView; it must contain the views bound below.
     */
    public abstract int layoutId();

    /**
     * Called from onCreate after any saved state is restored and rebound, and before the click
     * listeners and the change-info request; the bundle is null on a fresh start.
     */
    public abstract void onCreateData(Bundle savedInstanceState);

    /**
     * Read on nearly every path: it is the request type, is passed to labels, edit pages and
     * trackers, and is tested against 1 in isCannotClickJump.
     */
    @StockDataPageEnum
    public abstract int stockDataPageEnum();

    /**
     * Set to this in onCreate and returned by getFragmentActivity, so it is null before onCreate
     * runs.
     */
    public FragmentActivity mActivity;
    /**
     * Filled by readIntentData and may stay null when neither extra is present; several readers
     * below check it for null.
     */
    public StockDataPageEnterData mPageEnterData;
    /**
     * Set true only when onCreate restores from a saved bundle; not read in this class.
     */
    public boolean isMemoryRestart = false;

    /**
     * Each correction row gets this activity as its listener in bindClickListener and its content
     * from bindViewWithWmSpVo.
     */
    @BindView(2131496987)
    public RetailProductPreCorrectionLabelItemLayout mRpcltlName;
    @BindView(2131496985)
    public RetailProductPreCorrectionLabelItemLayout mRpcltlBrand;
    @BindView(2131496989)
    public RetailProductPreCorrectionLabelItemLayout mRpcltlWeight;
    @BindView(2131496988)
    public RetailProductPreCorrectionLabelItemLayout mRpcltlPackage;
    @BindView(2131496986)
    public RetailProductPreCorrectionLabelItemLayout mRpcltlCategory;
    @BindView(2131496984)
    public RetailProductPreCorrectionImageItemLayout mRpcltlImg;
    /**
     * Shows the entry data's first price, set in onCreate when entry data exists.
     */
    @BindView(2131495973)
    public RetailPriceTipsCardView mPriceTipsCardView;


    @BindView(R.layout.retail_info_monitor_head)
    public HeadTipsView headTipsView;

    @BindView(R.id.tv_submit)
    public View tvSubmit;

    /**
     * Holds the user's pending edits. onCreate copies correction item ids into it,
     * backFromCorrectEdit sets one field group per returned edit, and its current values are sent
     * back to each edit page as value1.
     */
    public SaveCorrectionSingleItemData mSingleItemData = new SaveCorrectionSingleItemData();

    /**
     * Built during field initialisation with this as its view; onCreate issues requestChangeInfo,
     * and onGetChangeInfo from the view contract handles the response.
     */
    public final StockCorrectContract.StockCorrectPresenter mPresenter = new CorrectPresenter(this);

    @Override
    public FragmentActivity getFragmentActivity() {

        return this.mActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        mActivity = this;
        // Binding needs the content view set above; every bound field is null before this line.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Must run first, because the id copying and the price below read mPageEnterData.
            readIntentData(intent);
        }

        StockItemMapData vo = null;
        if (savedInstanceState != null) {
            // Restores what onSaveInstanceState stored and rebinds the rows at once, since no
            // change-info request is made on this path.
            mStockItemMapData = savedInstanceState.getParcelable(STATE_MAP_DATA);
            mWeightUnitList = savedInstanceState.getStringArrayList(STATE_WEIGHT_UNIT);

            isMemoryRestart = true;
            vo = mStockItemMapData;
            bindViewWithWmSpVo(vo);
        }
        // Subclass setup sees the restored map and units already in place.
        onCreateData(savedInstanceState);

        bindClickListener();
        // The request carries the change-info ids from the entry data and, below, the page enum as
        // its type.
        GetChangeInfoByIdReqData reqData = new GetChangeInfoByIdReqData();
        StockDataUtils.copyChangeInfoIds(reqData, mPageEnterData);
        StockDataUtils.copyCorrectionItemIds(mSingleItemData, mPageEnterData);

        if (null != mPageEnterData) {
            mPriceTipsCardView.setPrice(mPageEnterData.getFirstPrice());
        }
        reqData.setType(stockDataPageEnum());
        // Only a fresh start requests change info; a recreated screen relies on the restored state
        // instead.
        if (savedInstanceState == null) {
            mPresenter.requestChangeInfo(reqData, stockDataPageEnum());
        }

    }

    /**
     * Prefers the parcelable extra; if that is absent it tries the JSON extra and keeps the result
     * only if it is a StockDataPageEnterData, otherwise leaving mPageEnterData null.
     */
    private void readIntentData(final Intent intent) {

        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "29c157fde55ed01abb4f9231e6c73297", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "29c157fde55ed01abb4f9231e6c73297");
            return;
        }
        mPageEnterData = intent.getParcelableExtra("StockDataPageEnterData");
        if (mPageEnterData == null) {
            Object o = IntentHelper.getJsonExtra(KEY_FLUTTER_ENTER_DATA, StockDataPageEnterData.class, intent);
            if (o instanceof StockDataPageEnterData) {
                mPageEnterData = (StockDataPageEnterData) o;
            }
        }
    }

    @Override
    public void onGetChangeInfo(GetChangeInfoByIdRespData respData) {

        if (PatchProxy.isSupport(new Object[]{respData}, this, changeQuickRedirect, false, "0583092b06611188bc49ed0d462fc2ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{respData}, this, changeQuickRedirect, false, "0583092b06611188bc49ed0d462fc2ed");
            return;
        }
        if (null == respData || CollectionUtils2.isEmpty(respData.getChangeInfos())){

            ViewUtils2.hide(mRpcltlName);
            ViewUtils2.hide(mRpcltlBrand);
            ViewUtils2.hide(mRpcltlWeight);
            ViewUtils2.hide(mRpcltlPackage);
            ViewUtils2.hide(mRpcltlCategory);
            ViewUtils2.hide(mRpcltlImg);
            tvSubmit.setClickable(false);
            tvSubmit.setBackgroundColor(getResources().getColor(R.color.retail_correct_sub_no));
            return;
        }

        bindHeadTips(respData);

        List changeInfoEntities = respData.getChangeInfos();
        mWeightUnitList = respData.getWeightUnits();

        // Resolved with the fixed type 1 and cast; the rows and every later click read from this
        // map.
        mStockItemMapData = (StockItemMapData) StockDataUtils.resolveStockItemMapByType(1, changeInfoEntities);
        bindViewWithWmSpVo(mStockItemMapData);
    }

    /**
     * 每一个可以点击修改的Item的点击事件处理
     */
    @Override
    public void onClickPreCorrectionItem(View v) {

        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5f199dcd100b4593647786d6118c22e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5f199dcd100b4593647786d6118c22e2");
            return;
        }
        int vId = v.getId();
        // Nothing happens until change info has produced a map, because every branch reads from
        // it.
        if (null == mStockItemMapData) {
            return;
        }
        RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/exfood/correct/correct/edit");

        // Starts at -1 and becomes the matched row's request code, used both inside the enter data
        // and as the launchForResult code.
        int rc = -1;
        EditPageEnterData enterData = new EditPageEnterData();
        // Defaults shared by every row; upc and spu fall back to empty strings when there is no
        // entry data.
        enterData.setLimitInNeed(false);
        enterData.setExtraPictureInNeed(true);
        enterData.setUpcCode(mPageEnterData == null ? "" : mPageEnterData.getCurrentUpcCode());
        enterData.setSpuId(mPageEnterData == null ? "" : mPageEnterData.getCurrentSpuId());
        enterData.setStockDataPageEnum(stockDataPageEnum());

        // Name and brand form one if-chain and the other rows a second; distinct ids let only one
        // branch match. A blocked status returns before launching or tracking. value0 gets the
        // server's new and old values, value1 the pending edit, and limit the formatted limit.
        if (R.id.rpcltl_name == vId) {
            if (isCannotClickJump(StockDataUtils.getStatus(mStockItemMapData.getProductName())))
                return;
            rc = REQUEST_CODE_NAME;
            enterData.setTitle(getString(R.string.retail_correct_name));
            enterData.setValue0(StockDataUtils.getNewValue(mStockItemMapData.getProductName()), StockDataUtils.getOldValue(mStockItemMapData.getProductName()));
            enterData.setValue1(mSingleItemData.getNewName());
            enterData.setLimit(StockDataUtils.formatLimit(mStockItemMapData.getProductName()));
        } else if (R.id.rpcltl_brand == vId) {
            if (isCannotClickJump(StockDataUtils.getStatus(mStockItemMapData.getProductBrand())))
                return;
            rc = REQUEST_CODE_BRAND;
            enterData.setTitle(getString(R.string.retail_correct_pin));
            enterData.setValue0(StockDataUtils.getNewValue(mStockItemMapData.getProductBrand()), StockDataUtils.getOldValue(mStockItemMapData.getProductBrand()));
            enterData.setValue1(mSingleItemData.getNewBrandName());
            enterData.setLimit(StockDataUtils.formatLimit(mStockItemMapData.getProductBrand()));
        }

        if (R.id.rpcltl_weight == vId) {
            // Weight is blocked if either the weight or its unit is blocked; the edit page also
            // gets the pending unit, the unit list and page enum 1.
            boolean weightBlocked = isCannotClickJump(StockDataUtils.getStatus(mStockItemMapData.getWeight()));
            boolean unitBlocked = isCannotClickJump(StockDataUtils.getStatus(mStockItemMapData.getWeightUnit()));
            if (weightBlocked || unitBlocked) {
                return;
            }

            rc = REQUEST_CODE_WEIGHT;
            enterData.setTitle(getString(R.string.retail_correct_weight));
            enterData.setValue0(StockDataUtils.formatWeight(mStockItemMapData));
            enterData.setValue1(mSingleItemData.getNewWeight());
            enterData.setExtension1(mSingleItemData.getNewWeightUnit());
            enterData.setWeightUnitList(mWeightUnitList);
            enterData.setPageEnum(1);
            enterData.setLimit(StockDataUtils.formatLimit(mStockItemMapData.getWeight()));
        } else if (R.id.rpcltl_package == vId) {
            if (isCannotClickJump(StockDataUtils.getStatus(mStockItemMapData.getSpecification())))
                return;
            rc = REQUEST_CODE_SALE_PSEC;
            enterData.setTitle(getString(R.string.retail_correct_spec_name));
            enterData.setValue0(StockDataUtils.getNewValue(mStockItemMapData.getSpecification()), StockDataUtils.getOldValue(mStockItemMapData.getSpecification()));
            enterData.setValue1(mSingleItemData.getNewSpec());
            enterData.setLimit(StockDataUtils.formatLimit(mStockItemMapData.getSpecification()));
        } else if (R.id.rpcltl_category == vId) {
            if (isCannotClickJump(StockDataUtils.getStatus(mStockItemMapData.getCategory())))
                return;
            rc = REQUEST_CODE_FOOD_CLASSIFY;
            enterData.setTitle(getString(R.string.retail_correct_classify));
            enterData.setValue0(StockDataUtils.getNewValue(mStockItemMapData.getCategory()), StockDataUtils.getOldValue(mStockItemMapData.getCategory()));
            enterData.setValue1(mSingleItemData.getNewClassify());
            enterData.setLimit(StockDataUtils.formatLimit(mStockItemMapData.getCategory()));
        } else if (R.id.rpcItl_img == vId) {
            // The picture branch sets only the title, image UI enum 102 and page enum 2, with no
            // values or limit.
            if (isCannotClickJump(StockDataUtils.getStatus(mStockItemMapData.getPicUrl())))
                return;
            rc = REQUEST_CODE_FOOD_PIC;
            enterData.setTitle(getString(R.string.retail_correct_pic));
            enterData.setImageUIEnum(102);
            enterData.setPageEnum(2);
        }

        enterData.setRequestCode(rc);

        // The cast relies on EditPageEnterData being Parcelable.
        builder.putParcelable("EditPageEnterData", (Parcelable) enterData);

        builder.launchForResult(this, rc);
        // Tracking runs after the launch and only for clicks that passed the status checks.
        onAcquire(rc);

    }

    /**
     * Logs the title event for the row that was opened, identified by its request code.
     */
    private void onAcquire(int rc) {

        if (PatchProxy.isSupport(new Object[]{rc}, this, changeQuickRedirect, false, "8e9da408d079011a0a2ed99cd7590f02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rc}, this, changeQuickRedirect, false, "8e9da408d079011a0a2ed99cd7590f02");
            return;
        }
        SpuEventTracker.logStockPageTitle(mPageEnterData, stockDataPageEnum(), rc);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The privacy hooks bracket the whole result handling.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is processed. The base handler updates mSingleItemData and the
        // row first, then the subclass hook runs, so subclasses see the updated values.
        if (resultCode == RESULT_OK && data != null) {

            backFromCorrectEdit(requestCode, data);
            callBackFromCorrectEdit(requestCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }


    /**
     * Called after onCreateData; clicks that arrive before change info are dropped by the null map
     * check.
     */
    private void bindClickListener() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa78cb8b365e1ae640ad11309a934887", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa78cb8b365e1ae640ad11309a934887");
            return;
        }
        mRpcltlName.setOnPreCorrectionItemClickListener(this);
        mRpcltlBrand.setOnPreCorrectionItemClickListener(this);
        mRpcltlWeight.setOnPreCorrectionItemClickListener(this);
        mRpcltlPackage.setOnPreCorrectionItemClickListener(this);
        mRpcltlCategory.setOnPreCorrectionItemClickListener(this);
        mRpcltlImg.setOnPreCorrectionItemClickListener(this);
    }

    /**
     * Mapped item from the latest change info or the saved state; null until one arrives.
     */
    public StockItemMapData mStockItemMapData;
    /**
     * Weight unit choices from the response, passed to the weight edit page and kept in saved
     * state.
     */
    public ArrayList<String> mWeightUnitList;


    /**
     * Shows the tips bar only when the response asks for it. Its click logs a page event and opens
     * the tips URL captured at bind time; otherwise the bar is set to GONE.
     */
    public void bindHeadTips(GetChangeInfoByIdRespData respData) {

        if (PatchProxy.isSupport(new Object[]{respData}, this, changeQuickRedirect, false, "f31c2980642ce5b81f56bf70cc3d0677", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{respData}, this, changeQuickRedirect, false, "f31c2980642ce5b81f56bf70cc3d0677");
            return;
        }
        if (respData != null && respData.isShowSpUseTips()) {
            headTipsView.setTipsContent(respData.getSpUseTips());
            final String spUseTipsUrl = respData.getSpUseTipsUrl();
            headTipsView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    SpuEventTracker.logStockPage(mPageEnterData, stockDataPageEnum());
                    RetailRouter.openWebPage(BaseStockActivity.this, spUseTipsUrl);
                }
            });
            headTipsView.setVisibility(View.VISIBLE);
        } else {

            headTipsView.setVisibility(View.GONE);
        }
    }


    /**
     * A null map leaves the rows untouched. Text rows get setLabel with the page enum and a type
     * argument: 1 for single-value rows, and 2 for weight, which takes both the weight and its
     * unit.
     */
    public void bindViewWithWmSpVo(StockItemMapData stockItemData) {

        if (PatchProxy.isSupport(new Object[]{stockItemData}, this, changeQuickRedirect, false, "4b2c0b9019ab3576bb3cc529d72bd131", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stockItemData}, this, changeQuickRedirect, false, "4b2c0b9019ab3576bb3cc529d72bd131");
            return;
        }
        final StockItemMapData vo = stockItemData;
        if (null == vo) {
            return;
        }

        final int fPageEnum = stockDataPageEnum();
        mRpcltlName.setLabel(fPageEnum, 1, vo.getProductName());
        mRpcltlBrand.setLabel(fPageEnum, 1, vo.getProductBrand());
        mRpcltlWeight.setLabel(fPageEnum, 2, vo.getWeight(), vo.getWeightUnit());
        mRpcltlPackage.setLabel(fPageEnum, 1, vo.getSpecification());
        mRpcltlCategory.setLabel(fPageEnum, 1, vo.getCategory());

        // 图片项：无数据则隐藏，否则展示原图与新图
        RetailProductPreCorrectionImageItemLayout imageLayout = mRpcltlImg;
        DataEntity picUrl = vo.getPicUrl();
        // Repeats the image layout's own PatchProxy guards inline. When patched, only dispatch
        // runs; a missing picture hides the row; otherwise getFirstSegment of the old value with a
        // comma goes to firstImage and the new value to bindSecondImage.
        if (PatchProxy.isSupport(new Object[]{picUrl}, imageLayout, RetailProductPreCorrectionImageItemLayout.changeQuickRedirect, false, "6938ca7c79b66fb909d8fe99de973598", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{picUrl}, imageLayout, RetailProductPreCorrectionImageItemLayout.changeQuickRedirect, false, "6938ca7c79b66fb909d8fe99de973598");
        } else if (picUrl == null) {
            imageLayout.setVisibility(View.GONE);
        } else {
            String oldValue = picUrl.getOldValue();
            if (PatchProxy.isSupport(new Object[]{oldValue}, imageLayout, RetailProductPreCorrectionImageItemLayout.changeQuickRedirect, false, "888571f60fbedfec5ded5fa0a8f9e225", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{oldValue}, imageLayout, RetailProductPreCorrectionImageItemLayout.changeQuickRedirect, false, "888571f60fbedfec5ded5fa0a8f9e225");
            } else if (oldValue != null) {
                ProductUtil.loadImage(imageLayout.firstImage, ProductUtil.getFirstSegment(oldValue, ","));
            }
            imageLayout.bindSecondImage(picUrl.getNewValue());
        }
    }


    /**
     * 判断当前申请位置能否被点击操作
     *
     * @param statusFromServer 当前申请校正的状态
     */
    public boolean isCannotClickJump(int statusFromServer) {

        if (PatchProxy.isSupport(new Object[]{statusFromServer}, this, changeQuickRedirect, false, "96f39c85245bd1260ea78ede48dfd670", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{statusFromServer}, this, changeQuickRedirect, false, "96f39c85245bd1260ea78ede48dfd670");
        }
        int pageEnum = stockDataPageEnum();
        if (pageEnum == 1) {
            if (statusFromServer == 1) {
                showToast(getResources().getString(R.string.retail_correct_error_tip));
                return true;
            } else if (statusFromServer == 3) {
                showToast(getResources().getString(R.string.retail_correct_error_tip2));
                return true;
            }
        } else {
            return false;
        }
        return false;

    }

    /**
     * Reads EditPageExportData, where value0 is the edited text and extension0 the unit. The extra
     * picture list is joined with commas and stored through that field's pic setter. Each row is
     * relabelled through setLabel0 with true.
     */
    public void backFromCorrectEdit(int requestCode, Intent data) {

        if (PatchProxy.isSupport(new Object[]{requestCode, data}, this, changeQuickRedirect, false, "0f8c8d4024f22defab19aeb2ea21271a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, data}, this, changeQuickRedirect, false, "0f8c8d4024f22defab19aeb2ea21271a");
            return;
        }
        if (null == data) return;
        int stockDataPageEnum = stockDataPageEnum();
        EditPageExportData exportData = data.getParcelableExtra("EditPageExportData");
        String picNamePlainText = ProductUtil.joinWithComma(exportData.getExtraPictureList());

        String value0 = exportData.getValue0();
        String extension0 = exportData.getExtension0(); //单位

        if (requestCode == REQUEST_CODE_NAME) {
            mSingleItemData.setNewName(value0);
            mSingleItemData.setPicName(picNamePlainText);
            mRpcltlName.setLabel0(value0, true, stockDataPageEnum);
        } else if (requestCode == REQUEST_CODE_BRAND) {
            mSingleItemData.setNewBrandName(value0);
            mSingleItemData.setPicBrand(picNamePlainText);
            mRpcltlBrand.setLabel0(value0, true, stockDataPageEnum);
        } else if (requestCode == REQUEST_CODE_WEIGHT) {

            //如果相等,不做修改
            if (!TextUtils.equals(value0, String.valueOf(StockDataUtils.getNewValue(mStockItemMapData.getWeight())))) {
                mSingleItemData.setNewWeight(value0);
            }

            if (!TextUtils.equals(extension0, StockDataUtils.getNewValue(mStockItemMapData.getWeightUnit()))) {
                mSingleItemData.setNewWeightUnit(extension0);
            }
            mSingleItemData.setPicWeight(picNamePlainText);

            mRpcltlWeight.setLabel0(value0 + extension0, true, stockDataPageEnum);

        } else if (requestCode == REQUEST_CODE_FOOD_CLASSIFY) {
            mSingleItemData.setNewClassify(value0);
            mSingleItemData.setPicClassify(picNamePlainText);
            mRpcltlCategory.setLabel0(value0, true, stockDataPageEnum);
        } else if (requestCode == REQUEST_CODE_SALE_PSEC) {
            mSingleItemData.setNewSpec(value0);
            mSingleItemData.setPicSpec(picNamePlainText);
            mRpcltlPackage.setLabel0(value0, true, stockDataPageEnum);
        } else if (requestCode == REQUEST_CODE_FOOD_PIC) {
            // For the picture, the joined list serves as both pic and new pic and is shown as the
            // second image; the replace option is marked selected and its view hidden.
            mSingleItemData.setPicPic(picNamePlainText);
            mSingleItemData.setNewPic(picNamePlainText);
            mRpcltlImg.bindSecondImage(picNamePlainText);
            mRpcltlImg.setReplaceSelected(true);
            mRpcltlImg.hideReplaceView();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves only the map and the units. mPageEnterData is read again from the intent, and
        // mSingleItemData starts fresh, so pending edits are not kept across recreation in this
        // class.
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putParcelable(STATE_MAP_DATA, mStockItemMapData);
            outState.putStringArrayList(STATE_WEIGHT_UNIT, mWeightUnitList);
        }
    }


    /**
     * 下一个页面返回，继承后初始化新增的一些值
     */
    public void callBackFromCorrectEdit(int requestCode, Intent data) {

    }

    /**
     * Empty here; row taps are handled by onClickPreCorrectionItem instead.
     */
    @Override
    public void onClick(View v) {

    }


    @Override
    public void onResume() {

        // Tracks the page before the base onResume on every resume, including each return from the
        // edit page.
        TrackingParamsBuilder.trackStockPage(this, mPageEnterData, stockDataPageEnum());
        super.onResume();
    }
}
