package com.sankuai.meituan.retail.modules.exfood;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.common.util.AnalyticsReporter;
import com.sankuai.meituan.retail.common.util.StringUtils;
import com.sankuai.meituan.retail.modules.exfood.adapter.SingleProductFormatAdapter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.PhotoContract;
import com.sankuai.meituan.retail.modules.exfood.data.EditProductBundle;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoPopupListener;
import com.sankuai.meituan.retail.modules.exfood.view.FoodEditBottomView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailBrandView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodAttributeShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodDescriptionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAdditionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAttrView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailNameView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailPictureView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductFormatShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailShopCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTitleView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTopHintView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailUpccodeView;
import com.sankuai.meituan.retail.modules.exfood.weight.WeightView;
import com.sankuai.meituan.retail.modules.food.delegate.FoodDelegateHolder;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.CategorySearchLauncher;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.PicErrorDialogs;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.Router;
import com.sankuai.wme.json.JsonHelper;
import com.sankuai.wme.utils.LogUtils2;

import pnf.this_.object.does.not.Exist;

import rx.Observable;

// Retail food editing screen: save, back confirmation and title hint handling, plus the
// listener callbacks of its form sections and the saving of its state.
public class RetailEditFoodActivity extends RetailTitleBackActivity implements
        ViewTreeObserver.OnGlobalLayoutListener, ExfoodListenerHolder.ExfoodListener,
        SingleProductFormatAdapter.FormatAdapterListenerA, SingleProductFormatAdapter.FormatAdapterListenerB,
        PhotoContract.PhotoContractListener, PhotoPopupListener, FoodEditBottomView.BottomActionListener, FoodEditBottomView.ShelfStatusProvider,
        FoodEditBottomView.SaveListener, FoodEditBottomView.TitleEditChecker, RetailBrandView.OceanBrandListener, RetailFoodAttributeShowView.OnAttrShowReportListener, RetailFoodDescriptionView.OnDescReportListener, RetailFoodEditAdditionView.OnAdditionReportListener,
        RetailFoodEditAttrView.OceanEditAttrListener, RetailNameView.OnNameChangeListener, RetailPictureView.PicReportListener, RetailProductCategoryView.ReportListener,
        RetailProductCategoryView.SuggestionListener, RetailProductFormatShowView.FormatShowReportListener, RetailShopCategoryView.OceanTagListener, RetailTitleView.CombineTitleListener, RetailTitleView.TitleActionListener,
        RetailTopHintView.HintClickListener, RetailUpccodeView.OceanReporter, RetailUpccodeView.CreateFromSpListener, RetailUpccodeView.UpcChangeListener, WeightView.FoodEditListener, FoodDelegateHolder.FoodDelegateListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int REQUEST_CODE_CATEGORY_SEARCH = 1013;
    private static final int REQUEST_CODE_SP_CATEGORY_SEARCH = 1015;
    private static final int REQUEST_CODE_CATEGORY_SUGGESTION = 1016;

    private int countPicScaleFour;
    private int countPicScaleOne;
    @BindView(com.sankuai.meituan.retail.R.id.tip_fee)
    public View mLinRetailFoodContainer;
    private String picNameStr;
    private boolean isTitleConnected;
    boolean isShowValidDialog;
    private long mProductId;
    RetailEditProductValueData mProductValueData;
    private FoodDelegateHolder mDialogDelegate;
    private int mTitleContentEnum;
    private TagValue mTagVo;
    private boolean mUpcStatus;
    private boolean mUpcOptional; // upc选填概念无upc的食品，如果没有填写upc，需要展示预填价格等项目

    private BaseDialog mBackDialog;

    private static final int TITLE_ENUM_RECOMMEND = 2;
    private static final int TITLE_ENUM_NOREGISTER = 102;

    @BindView(com.sankuai.wme.flutter.R.id.auto_logistics_divider)
    public FoodEditBottomView mFoodEditBottomView;

    @BindView(com.sankuai.wme.flutter.R.id.auto_logistics_title)
    public RetailTitleView mTitleView;
    @BindView(com.sankuai.wme.flutter.R.id.switch_edit_delivery_team_auto_push)
    public RetailPictureView mPictureView;
    @BindView(com.sankuai.wme.flutter.R.id.divider_auto_delivery_time)
    public RetailFoodDescriptionView mFoodDescriptionView;

    private boolean isShowKeyBoard;
    public int mIsSaveCorrectMsg;
    private boolean isHasPicBad;
    private long beginTime;
    private int newType;
    private int mMode;
    private int seedRelevanceType;
    private int picType;
    private long mSpId;
    private String productSelfCreate; // 自建商品的 product JSON 字符串


    private void judgeDataChange() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        AnalyticsReporter.of(mMode == 1 ? "" : "").put("", Long.valueOf(mProductId)).send();
        if (isFinishing()) {
            return;
        }
        String string = getString(com.sankuai.meituan.retail.R.string.retail_edit_back_alert_title);
        String string2 = getString(com.sankuai.meituan.retail.R.string.retail_edit_back_alert_tmessage);
        String string3 = getString(com.sankuai.meituan.retail.R.string.retail_alert_ok);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                AnalyticsReporter.of("").put("", Long.valueOf(RetailEditFoodActivity.this.mProductId)).put("", Integer.valueOf(1)).send();
                RetailEditFoodActivity.this.finish();
            }
        };
        mBackDialog = PicErrorDialogs.showConfirmDialog(this, string, string2, string3, onClickListener, getString(com.sankuai.meituan.retail.R.string.retail_alert_cancel), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                AnalyticsReporter.of("").put("", Long.valueOf(RetailEditFoodActivity.this.mProductId)).put("", Integer.valueOf(0)).send();
            }
        });
    }

    @Override
    public void onSaveSpuVo() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        sendSaveRequest();
    }

    @Override
    public void onBottomActionCalled(int actionId) {
    }

    @Override
    public Observable<Boolean> wmInfoValid() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Observable.class)) {
            return (Observable)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Observable.class);
        }
        return hasError(true);
    }

    @Override
    public void onAttrFocusChange(int focusState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(focusState)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(focusState)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (focusState == 1) {
            getSpudate();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(outState);
        if (outState != null) {
            EditProductBundle editProductBundle = new EditProductBundle();
            updateSkuListFromView();
            if (mProductValueData != null) {
                if (mProductValueData.getTitle() != null) {
                    isTitleConnected = mTitleView.isTitleConnected();
                    mProductValueData.getTitle().setManualTitle(isTitleConnected ? 0 : 1);
                }
                if (mProductValueData.getDescription() != null) {
                    mProductValueData.getDescription().setValue(mFoodDescriptionView.getDescriptionText());
                }
            }
            editProductBundle.setProductId(mProductId)
                    .setProductValueData(mProductValueData)
                    .setBeginTime(beginTime)
                    .setCountPicScaleFour(countPicScaleFour)
                    .setCountPicScaleOne(countPicScaleOne)
                    .setHasPicBad(isHasPicBad)
                    .setIsSaveCorrectMsg(mIsSaveCorrectMsg)
                    .setMode(mMode)
                    .setNewType(newType)
                    .setPicNameStr(picNameStr)
                    .setPicType(picType)
                    .setSeedRelevanceType(seedRelevanceType)
                    .setShowKeyBoard(isShowKeyBoard)
                    .setShowValidDialog(isShowValidDialog)
                    .setSpId(mSpId)
                    .setTagValue(mTagVo)
                    .setUpcStatus(mUpcStatus);
            outState.putParcelable("", editProductBundle);
        }
    }

    public void jump2SPLSearch() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        AnalyticsReporter.of("").send();
        String productId = String.valueOf(mMode == 1 ? "" : "");
        long editProductId = mProductId;
        long spId = 0;
        if (mProductValueData != null) {
            editProductId = mProductValueData.getId();
            spId = mProductValueData.getSpId();
        }
        Router.getInstance()
                .build("")
                .with("", (Parcelable) mTagVo)
                .with("", productId)
                .with("", editProductId)
                .with("", spId)
                .navigate(this, REQUEST_CODE_CATEGORY_SEARCH);
    }

    @Override
    public void beforeDialogShow(int identifier) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(identifier)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(identifier)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (identifier == 2 && com.sankuai.meituan.retail.util.StringUtils.isHintEnabled()) {
            mTitleContentEnum = TITLE_ENUM_NOREGISTER;
            bindTopHint();
        }
    }

    @Override
    public void onDialogClick(int identifier, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(identifier), new Integer(which)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(identifier), new Integer(which)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (identifier) {
            case 1:
            case 2:
                if (which == -3) {
                    CategorySearchLauncher.startSearch(this, REQUEST_CODE_CATEGORY_SUGGESTION, mMode,
                            mProductValueData.getSpId(), mProductValueData.getId(), mTagVo, "");
                    break;
                }
                break;
            case 3:
                if (which == -1) {
                    CategorySearchLauncher.startWithProduct(this, 2, mProductValueData);
                } else if (which == -2) {
                    mTitleContentEnum = TITLE_ENUM_RECOMMEND;
                    bindTopHint();
                }
                break;

            case 4:
                if (which == -1) {
                    mTitleView.refreshTitle(mProductValueData);
                }
                break;
        }
    }

    @Override
    public void onDialogDismiss(int identifier) {

    }

    @Override
    public void onNameChange(String productName) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{productName}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{productName}, this, changeQuickRedirect, false, "", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (mPictureView != null) {
            picNameStr = productName;
            mPictureView.setProductName(productName);
        }
    }

    @Override
    public void onRefreshCombineTitle() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        bindTitle();
    }


    @Override
    public void onUpcClick() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        } else if (mMode == 1) {
            AnalyticsReporter.of("").send();
        } else {
            AnalyticsReporter.of("").put("", Long.valueOf(mProductId)).send();
        }

        if (com.sankuai.meituan.retail.util.StringUtils.getUpcState(mProductValueData) != 2 &&
                com.sankuai.meituan.retail.util.StringUtils.getUpcCode(mProductValueData) != null) {
            FoodUtil.startFoodScanActivityForResult(this, mProductValueData.getId(), mProductValueData.getSpId(), 0);
        }
    }

    @Override
    public void onUpcStateChangeButton(int stateValue) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(stateValue)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(stateValue)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        switch (stateValue) {
            case 1:

                if (com.sankuai.meituan.retail.util.StringUtils.getUpcState(mProductValueData) == 0 && !mUpcOptional) {
                    mLinRetailFoodContainer.setVisibility(View.GONE);
                    mFoodEditBottomView.setVisibility(View.GONE);
                    break;
                }
                // otherwise falls through and shows the form
            case 0:
                mLinRetailFoodContainer.setVisibility(View.VISIBLE);
                mFoodEditBottomView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onUpccodeChange(boolean isSkuChange) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(isSkuChange ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSkuChange ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        AnalyticsReporter.of("").put("", Integer.valueOf(isSkuChange ? 1 : 0)).send();
        if (mProductValueData != null) {
            if (mProductValueData.getUpcCode() != null) {
                mUpcOptional = !mProductValueData.getUpcCode().isRequire();
            }

            if (!StringUtils.isEmpty(productSelfCreate)) {
                try {
                    mProductValueData = JsonHelper.getGson().fromJson(productSelfCreate, RetailEditProductValueData.class);
                } catch (Exception e) {
                    LogUtils2.logException(e);
                }
            } else {
                mProductValueData = null;
            }

            if (mProductValueData == null) {
                getDataFromNet();
            } else {
                initView();
            }
        }
    }

    /**
     * 点击选择标题提示内容视图
     */
    @Override
    public void onHintClick(int clickEnum) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(clickEnum)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(clickEnum)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (mTitleContentEnum == TITLE_ENUM_NOREGISTER) {
            AnalyticsReporter.of("", "").put("", Integer.valueOf(1)).put("", Long.valueOf(this.mProductId)).send();
            mDialogDelegate.showDialog(this, mProductValueData, this);
        } else if (mTitleContentEnum == TITLE_ENUM_RECOMMEND) {
            AnalyticsReporter.of("", "").put("", Integer.valueOf(2)).put("", Long.valueOf(this.mProductId)).send();
            CategorySearchLauncher.startWithProduct(this, 2, mProductValueData);
        } else {
            AnalyticsReporter.of("", "").put("", Integer.valueOf(3)).put("", Long.valueOf(this.mProductId)).send();
            CategorySearchLauncher.startWithProduct(this, 1, mProductValueData);
            if (mProductValueData != null) {
                mProductValueData.getId();
            }
        }
    }

    /**
     * 点击分类不匹配问题按钮
     */
    @Override
    public void onClickCategoryError() {

    }

    @Override
    public void onCreateFromSp() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        AnalyticsReporter.of("").send();
        if (mProductValueData != null) {
            CategorySearchLauncher.startSearch(this, REQUEST_CODE_SP_CATEGORY_SEARCH,
                    mMode, mProductValueData.getSpId(), mProductValueData.getId(), mTagVo, null);
        }
    }

    @Override
    public void startClip(String title, String desc) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{title, desc}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, desc}, this, changeQuickRedirect, false, "", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        AnalyticsReporter.of((mMode == 1 ? "" : ""), "").put("", Long.valueOf(mProductId)).send();
    }
}
