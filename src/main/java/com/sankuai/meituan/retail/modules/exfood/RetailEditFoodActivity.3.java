package com.sankuai.meituan.retail.modules.exfood;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.common.widget.ObservableScrollview;
import com.sankuai.meituan.retail.modules.exfood.adapter.SingleProductFormatAdapter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.PhotoContract;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BrandValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.DescriptionValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleValueData;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoPopupListener;
import com.sankuai.meituan.retail.modules.exfood.view.FoodEditBottomView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailBrandView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodAttributeShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodDescriptionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAdditionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAttrView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodFormatView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailNameView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailPictureView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductFormatShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailShopCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTitleView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTopHintView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailUpccodeView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailVideoUploadView;
import com.sankuai.meituan.retail.modules.exfood.weight.WeightView;
import com.sankuai.meituan.retail.modules.food.delegate.FoodDelegateHolder;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.response.GetSpuByIdResponse;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.util.StringUtils;
import com.sankuai.meituan.retail.util.sniffer.SpuLoadSniffer;
import com.sankuai.meituan.retail.util.stock.StockDataUtil;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.json.GsonProvider;
import com.sankuai.wme.utils.LogUtils2;
import java.util.ArrayList;

public class RetailEditFoodActivity extends RetailTitleBackActivity implements ViewTreeObserver.OnGlobalLayoutListener, ExfoodListenerHolder.ExfoodListener,
        SingleProductFormatAdapter.FormatAdapterListenerA, SingleProductFormatAdapter.FormatAdapterListenerB,
        PhotoContract.PhotoContractListener, PhotoPopupListener, FoodEditBottomView.BottomActionListener,
        FoodEditBottomView.ShelfStatusProvider, FoodEditBottomView.SaveListener,
        FoodEditBottomView.TitleEditChecker, RetailBrandView.OceanBrandListener,
        RetailFoodAttributeShowView.OnAttrShowReportListener, RetailFoodDescriptionView.OnDescReportListener,
        RetailFoodEditAdditionView.OnAdditionReportListener, RetailFoodEditAttrView.OceanEditAttrListener,
        RetailNameView.OnNameChangeListener, RetailPictureView.PicReportListener, RetailProductCategoryView.ReportListener,
        RetailProductCategoryView.SuggestionListener, RetailProductFormatShowView.FormatShowReportListener,
        RetailShopCategoryView.OceanTagListener, RetailTitleView.CombineTitleListener,
        RetailTitleView.TitleActionListener, RetailTopHintView.HintClickListener, RetailUpccodeView.OceanReporter,
        RetailUpccodeView.CreateFromSpListener, RetailUpccodeView.UpcChangeListener,
        WeightView.FoodEditListener, FoodDelegateHolder.FoodDelegateListener {

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * 视频上传
     */
    @BindView(com.sankuai.wme.flutter.R.id.auto_logistics_desc)
    public RetailVideoUploadView mVideoView;

    /**
     * 标题
     */
    @BindView(com.sankuai.wme.flutter.R.id.auto_logistics_title)
    public RetailTitleView mTitleView;

    /**
     * UPC
     */
    @BindView(com.sankuai.meituan.retail.R.id.additional_fee)
    public RetailUpccodeView mUpcView;

    @BindView(com.sankuai.meituan.retail.R.id.additional_fee_help)
    public ObservableScrollview mScroller;

    @BindView(com.sankuai.wme.flutter.R.id.divider_auto_delivery_time)
    public RetailFoodDescriptionView mFoodDescriptionView;

    @BindView(com.sankuai.meituan.retail.R.id.compensate_fee_arrow)
    public RetailFoodFormatView mLlFoodFormatView;

    /**
     * Both ids are 0 for a product created from scratch. After a load they hold the ids from the
     * response.
     */
    private long mProductId;
    private long mSpId;
    /**
     * Mode 1 makes the load apply the selected shop category and set the first sku's stock to -2.
     * It is also passed to the UPC view on first binding.
     */
    private int mMode;
    /**
     * 标题已修改前的原始值
     */
    private String titleModifyBefore;

    /**
     * 标题是否非手动编辑
     */
    private boolean isTitleConnected;


    /**
     * UPC是否非必填
     */
    private boolean mUpcOptional;

    private boolean mHasMultiShopCategory;

    private FoodDelegateHolder mDialogDelegate;

    WmProductSpuVo mSpuVo;
    RetailEditProductValueData mProductValueData;

    private ExfoodListenerHolder.ExfoodPresenter mEditFooePresenter;

    private boolean mUpcStatus;
    /**
     * Holds the tag list as loaded. In mode 1 this is the substituted single-tag list.
     */
    private ArrayList<TagValue> mOriginTagList;

    /**
     * 新建商品（productId 与 spId 均为 0）时，接口返回数据的 JSON
     */
    private String productSelfCreate;


    @Override
    public int getPageHelperType() {
        return 8;
    }

    @SuppressLint("SwitchIntDef")
    private void getDataFromNet() {
        // When a patch redirect is installed for this method, the call goes there and the body
        // below is skipped. The other methods in this class follow the same pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "595506160388f822d4b93b9e63e64968", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "595506160388f822d4b93b9e63e64968", new Class[0], Void.TYPE);
            return;
        }
        // The progress indicator is hidden on every path of the callback: error, empty data and
        // success.
        showProgress(com.sankuai.meituan.retail.R.string.commonutil_data_loading);
        mEditFooePresenter.requestProduct(this.mProductId, this.mSpId, new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onError(@NonNull ResponseError responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "29427b9bff39e9bfdd0e46deebdb61e5", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "29427b9bff39e9bfdd0e46deebdb61e5", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                super.onError(responseError);
                if (responseError.response != null) {
                    // The error response is assumed to be a GetSpuByIdResponse. Its message is
                    // logged only when a response exists.
                    LogUtils2.show(((GetSpuByIdResponse) responseError.response).msg);
                }
                RetailEditFoodActivity.this.hideProgress();
                SpuLoadSniffer.onFailure();
                // Only a response with code 2 shows its message in a dialog and keeps the page
                // open. Any other error, including one without a response, closes the page.
                if (responseError.response != null && ((GetSpuByIdResponse) responseError.response).code == 2) {
                    RetailDialogUtil.showMessageDialog(RetailEditFoodActivity.this, ((GetSpuByIdResponse) responseError.response).msg);
                } else {
                    RetailEditFoodActivity.this.finish();
                }
            }

            @Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "d4ea13faa1c19826ead4d15dff0abbdd", 4611686018427387904L, new Class[]{GetSpuByIdResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "d4ea13faa1c19826ead4d15dff0abbdd", new Class[]{GetSpuByIdResponse.class}, Void.TYPE);
                    return;
                }
                GetSpuByIdResponse getSpuByIdResponse = (GetSpuByIdResponse) baseResponse;
                SpuLoadSniffer.onResponse();
                // A null response or null data closes the page. The progress indicator is hidden
                // first so it does not outlive the activity.
                if (getSpuByIdResponse == null || getSpuByIdResponse.data == null) {
                    RetailEditFoodActivity.this.hideProgress();
                    RetailEditFoodActivity.this.finish();
                    SpuLoadSniffer.onEmptyData();
                    return;
                }
                RetailEditFoodActivity.this.mProductValueData = getSpuByIdResponse.data;
                // The ids the request was made with are overwritten by those in the response, and
                // later steps read the server values.
                RetailEditFoodActivity.this.mProductId = RetailEditFoodActivity.this.mProductValueData.getId();
                RetailEditFoodActivity.this.mSpId = RetailEditFoodActivity.this.mProductValueData.getSpId();
                // 模式 1：使用已选的店内分类，并把第一个规格的库存置为 -2
                if (RetailEditFoodActivity.this.mMode == 1) {
                    // The selected tag is applied only when the product also has a tag field. The
                    // tag list is then replaced by a one-element list holding that tag.
                    if (RetailEditFoodActivity.this.mTagValue != null && RetailEditFoodActivity.this.mProductValueData.getTag() != null) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(RetailEditFoodActivity.this.mTagValue);
                        RetailEditFoodActivity.this.mProductValueData.getTag().setValue(RetailEditFoodActivity.this.mTagValue);
                        RetailEditFoodActivity.this.mProductValueData.getTagList().setValue(arrayList);
                    }
                    // The stock changes only when the first sku and its stock both exist.
                    // Otherwise the skus are left untouched.
                    if (RetailEditFoodActivity.this.mProductValueData.getSkus() != null && !RetailEditFoodActivity.this.mProductValueData.getSkus().isEmpty() && RetailEditFoodActivity.this.mProductValueData.getSkus().get(0) != null && RetailEditFoodActivity.this.mProductValueData.getSkus().get(0).getStock() != null) {
                        RetailEditFoodActivity.this.mProductValueData.getSkus().get(0).getStock().setValue(-2);
                    }
                }
                // In mode 1 the tag list was just reduced to the single selected tag, so this
                // yields false. mHasMultiShopCategory is true only for two or more tags. It keeps
                // its previous value when the list or its value is null.
                if (RetailEditFoodActivity.this.mProductValueData.getTagList() != null && RetailEditFoodActivity.this.mProductValueData.getTagList().getValue() != null) {
                    RetailEditFoodActivity.this.mHasMultiShopCategory = RetailEditFoodActivity.this.mProductValueData.getTagList().getValue().size() > 1;
                    RetailEditFoodActivity.this.mOriginTagList = RetailEditFoodActivity.this.mProductValueData.getTagList().getValue();
                }
                // Both ids have already been replaced by the server's values here. The JSON
                // snapshot is taken after the mode 1 changes, so it holds the substituted tag and
                // the -2 stock.
                if (RetailEditFoodActivity.this.mProductId == 0 && RetailEditFoodActivity.this.mSpId == 0) {
                    RetailEditFoodActivity.this.productSelfCreate = GsonProvider.getInstance().toJson(getSpuByIdResponse.data);
                }
                // Data is bound before the progress indicator is hidden and before success is
                // recorded.
                RetailEditFoodActivity.this.initData();
                RetailEditFoodActivity.this.hideProgress();
                SpuLoadSniffer.onSuccess();
            }
        });
    }

    /**
     * Replaces missing pic, brand and description entries with empty objects. Does nothing when no
     * data is loaded.
     */
    private void handleDataNullValueData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7566f4bb5fd89403aac38d853817321a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7566f4bb5fd89403aac38d853817321a", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            if (this.mProductValueData.getPic() == null) {
                this.mProductValueData.setPic(new PicValueData());
            }
            if (this.mProductValueData.getBrand() == null) {
                this.mProductValueData.setBrand(new BrandValueData());
            }
            if (this.mProductValueData.getDescription() == null) {
                this.mProductValueData.setDescription(new DescriptionValueData());
            }
        }
    }

    /**
     * Does nothing when no product data is loaded. The id is re-read from the data so it matches
     * what the views show.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b7ba465ac23cc85a867cbc5167c1e15", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b7ba465ac23cc85a867cbc5167c1e15", new Class[0], Void.TYPE);
            return;
        }
        if (this.mProductValueData != null) {
            this.mSpuVo = StockDataUtil.buildSpuVo(this.mSpuVo, this.mProductValueData);
            this.mProductId = this.mProductValueData.getId();
            TitleValueData title = this.mProductValueData.getTitle();
            // getTitle() must not be null here. The title counts as connected unless it is
            // editable and manualTitle is 1. For example, editable with manualTitle 1 gives false,
            // and non-editable with manualTitle 1 gives true.
            this.isTitleConnected = !title.isEditable() || title.getManualTitle() != 1;
            this.titleModifyBefore = title.getValue();
            // When the data has no UPC field, mUpcOptional keeps its previous value.
            if (this.mProductValueData != null && this.mProductValueData.getUpcCode() != null) {
                this.mUpcOptional = !this.mProductValueData.getUpcCode().isRequire();
            }
            // This must run before initView. Afterwards pic, brand and description are never null
            // while mProductValueData is set.
            handleDataNullValueData();
            initView();
            // mDialogDelegate must already be set when data arrives, or this throws.
            this.mDialogDelegate.attach(this, this.mProductValueData, null, this);
        }
    }

    private void bindUpc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3223a7f1b91b92ae34a4bf5009656d51", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3223a7f1b91b92ae34a4bf5009656d51", new Class[0], Void.TYPE);
            return;
        }
        if (this.mProductValueData != null) {
            // On later calls only the display text and value are refreshed. Mode, default state
            // and listeners are set only while the view has no UPC value yet.
            if (this.mUpcView.hasUpcValue()) {
                this.mUpcView.setDisplayText(StringUtils.getDisplayText(this.mProductValueData)).setUpcValue(this.mProductValueData.getUpcCode()).refreshView();
            } else {
                this.mUpcView.setDisplayMode(this.mMode).setDisplayText(StringUtils.getDisplayText(this.mProductValueData)).setUpcValue(this.mProductValueData.getUpcCode()).setUpcEnabledByDefault(this.mUpcStatus).setUpcListener(this).setCreateFromSpListener(this).refreshView();
            }
            // The reporter is set on every call, whichever branch ran.
            this.mUpcView.setOceanReporter(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "ea981b039b2fab7e19211a374b4b2a47", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "ea981b039b2fab7e19211a374b4b2a47", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        handleIntent(intent);
        // Scrolls back to the top after a 200 ms delay, not immediately. The call is posted on the
        // scroller, so it runs on the UI thread.
        this.mScroller.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "739922ed7560f523bce555a16d271445", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "739922ed7560f523bce555a16d271445", new Class[0], Void.TYPE);
                } else {
                    RetailEditFoodActivity.this.mScroller.smoothScrollTo(0, 0);
                }
            }
        }, 200L);
    }

    /**
     * Builds the object to save from the loaded data and the current view state. Description and
     * video id always come from their views, not from the loaded data.
     */
    final WmProductSpuVo getSpudate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "357946a78517473dcd39415eae80e287", 4611686018427387904L, new Class[0], WmProductSpuVo.class)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "357946a78517473dcd39415eae80e287", new Class[0], WmProductSpuVo.class);
        }
        // The sku list must be pulled from the format view before buildSpuVo so the built object
        // carries the edited skus.
        updateSkuListFromView();
        this.mSpuVo = StockDataUtil.buildSpuVo(this.mSpuVo, this.mProductValueData);
        this.isTitleConnected = this.mTitleView.isTitleConnected();
        // This is the reverse of the reading in initData. Connected is sent as 0 and manual as 1.
        this.mSpuVo.spManualTitle = this.isTitleConnected ? 0 : 1;
        this.mSpuVo.description = this.mFoodDescriptionView.getDescriptionText();
        this.mSpuVo.videoId = this.mVideoView.getVideoId();
        return this.mSpuVo;
    }

    private void updateSkuListFromView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6be8d0deec5a5ce66539e5cabfbe5f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6be8d0deec5a5ce66539e5cabfbe5f0", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null && this.mLlFoodFormatView != null && this.mLlFoodFormatView.getVisibility() == 0) {
            this.mProductValueData.setSkus(this.mLlFoodFormatView.getSkuList());
        }
    }
}
