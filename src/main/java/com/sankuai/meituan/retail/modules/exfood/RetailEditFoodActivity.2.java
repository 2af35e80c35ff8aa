package com.sankuai.meituan.retail.modules.exfood;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.modules.exfood.adapter.SingleProductFormatAdapter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.PhotoContract;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.VideoValueData;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoPopupListener;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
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
import com.sankuai.meituan.retail.modules.exfood.view.RetailVideoUploadView;
import com.sankuai.meituan.retail.modules.exfood.weight.WeightView;
import com.sankuai.meituan.retail.modules.food.delegate.FoodDelegateHolder;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.response.GetSpuByIdResponse;
import com.sankuai.meituan.retail.service.GetSpuBySpIdService;
import com.sankuai.meituan.retail.util.ToastUtil;
import com.sankuai.meituan.retail.util.stock.StockDataUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;

import pnf.this_.object.does.not.Exist;

/**
 * The activity itself serves as the listener for its sub-views, bottom bar, format adapter, photo
 * popup and food delegate.
 */
public class RetailEditFoodActivity extends RetailTitleBackActivity implements ViewTreeObserver.OnGlobalLayoutListener, ExfoodListenerHolder.ExfoodListener, SingleProductFormatAdapter.FormatAdapterListenerA, SingleProductFormatAdapter.FormatAdapterListenerB, PhotoContract.PhotoContractListener, PhotoPopupListener, FoodEditBottomView.BottomActionListener, FoodEditBottomView.ShelfStatusProvider, FoodEditBottomView.SaveListener, FoodEditBottomView.TitleEditChecker, RetailBrandView.OceanBrandListener, RetailFoodAttributeShowView.OnAttrShowReportListener, RetailFoodDescriptionView.OnDescReportListener, RetailFoodEditAdditionView.OnAdditionReportListener, RetailFoodEditAttrView.OceanEditAttrListener, RetailNameView.OnNameChangeListener, RetailPictureView.PicReportListener, RetailProductCategoryView.ReportListener, RetailProductCategoryView.SuggestionListener, RetailProductFormatShowView.FormatShowReportListener, RetailShopCategoryView.OceanTagListener, RetailTitleView.CombineTitleListener, RetailTitleView.TitleActionListener, RetailTopHintView.HintClickListener, RetailUpccodeView.OceanReporter, RetailUpccodeView.CreateFromSpListener, RetailUpccodeView.UpcChangeListener, WeightView.FoodEditListener, FoodDelegateHolder.FoodDelegateListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(com.sankuai.wme.flutter.R.id.logistics_update_action)
    public RetailFoodEditAttrView mFoodEditAttrView;
    @BindView(com.sankuai.wme.flutter.R.id.auto_logistics_desc)
    public RetailVideoUploadView mVideoView;
    private boolean mUpcStatus;
    private int newType;
    private int mMode;
    private TagValue mTagVo;
    private long mCurrentTag;
    private long mProductId;
    private long mSpId;
    private FoodDelegateHolder mDialogDelegate;

    WmProductSpuVo mSpuVo;
    RetailEditProductValueData mProductValueData;

    private void handleIntent(Intent intent){
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy reports a handler for this method, the call is passed to it and the body
        // below is skipped. The other methods follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "c20a354f0388c741ea55c38126a4093e", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "c20a354f0388c741ea55c38126a4093e", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if(intent == null){
            return;
        }
        // Dispatch on the way the page was started or returned to
        int backType = IntentExtras.getExtra(intent, "is_back_start_type", 0);
        switch (backType){
            case 0: {
                handNormalIntent(intent);
                break;
            }

            case 1 :{
                backProductCategoryNormal(intent);
                break;
            }
            case 2 :{
                backProductBySelectSpId(intent);
                break;
            }
            case 3 :{
                backVideo(intent);
                break;
            }
            case 4 :{
                unBindVideo(intent);
                break;
            }

        }
    }

    private void backVideo(Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "a80f9e463a0266b4620bb5d7059004fb", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "a80f9e463a0266b4620bb5d7059004fb", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        ProductVideoBean productVideoBean = intent.getParcelableExtra("select_video_key");
        // Nothing is bound unless both a picked video and product data exist. An unsaved product
        // with no mSpuVo binds with id 0.
        if(productVideoBean == null || mProductValueData == null){
            return;
        }
        VideoValueData data = new VideoValueData();
        data.setValue(productVideoBean);
        mProductValueData.setVideo(data);
        mVideoView.bindData(mProductValueData.getVideo(), mSpuVo == null ? 0L : mSpuVo.id);
    }

    private void unBindVideo(Intent intent){
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "76fcf84e2b6df7ee413da404519f473a", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "76fcf84e2b6df7ee413da404519f473a", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // The video view is reset even when there is no product data to clear.
        if (mProductValueData != null){
            mProductValueData.setVideo(null);
        }
        mVideoView.reset();
    }

    private void backProductBySelectSpId(Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "bc797631c712cb50645efee3f815ffad", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "bc797631c712cb50645efee3f815ffad", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if(intent == null){
            return;
        }
        long spId =  IntentExtras.getExtra(intent, "sp_id", 0L);
        // A missing id (0) or the product already shown needs no reload, so no request and no
        // progress dialog are started.
        if(spId == 0 || spId == mSpId){
            return;
        }
        showProgress(com.sankuai.meituan.retail.R.string.commonutil_data_loading);
        WMNetwork.sendRequest(WMNetwork.getService(GetSpuBySpIdService.class)
                .doPost(mProductId, mSpId, spId), new ResponseCallback<GetSpuByIdResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            private void applySpuResponse(@NonNull GetSpuByIdResponse response) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "d5832e59e1dd52d505788c0c06caa776", 4611686018427387904L, new Class[]{GetSpuByIdResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "d5832e59e1dd52d505788c0c06caa776", new Class[]{GetSpuByIdResponse.class}, Void.TYPE);
                    return;
                }
                // The progress dialog is hidden before the data check, so a response with null
                // data still closes it; that data is then ignored.
                hideProgress();
                if (response.data != null) {

                    StockDataUtil.updateStock(mProductValueData, response.data, false);
                    // The first SKU's stock is overwritten with -2 only when it already holds a
                    // value. The chain of checks keeps an empty SKU list, a null first SKU or a
                    // missing stock from throwing.
                    if(mProductValueData.getSkus() != null && !mProductValueData.getSkus().isEmpty()
                            && mProductValueData.getSkus().get(0) != null
                            && mProductValueData.getSkus().get(0).getStock() != null
                            && mProductValueData.getSkus().get(0).getStock().getValue() != null){
                        mProductValueData.getSkus().get(0).getStock().setValue(-2);
                    }
                    // mSpId follows the updated data, so choosing the same product again is caught
                    // by the equality guard in backProductBySelectSpId and sends no second
                    // request.
                    mSpId = mProductValueData == null? mSpId : mProductValueData.getSpId();
                    bindData();
                }
            }

            @Override
            public final void onSuccess(@NonNull GetSpuByIdResponse response) {
                applySpuResponse(response);
            }

            @Override
            public final void onError(@NonNull ResponseError error) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "bd2aed8e586432b86f0c3f14b787a181", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "bd2aed8e586432b86f0c3f14b787a181", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                // The dialog must be closed on failure too, or the page stays blocked behind the
                // loading indicator.
                hideProgress();
                super.onError(error);
                // The server message is shown only for code 2. The cast assumes any error payload
                // is a GetSpuByIdResponse.
                if(error.response != null && ((GetSpuByIdResponse) error.response).code == 2){
                    ToastUtil.show(RetailEditFoodActivity.this, ((GetSpuByIdResponse) error.response).msg);
                }
            }
        }, getNetWorkTag());

    }

    private void handNormalIntent(Intent intent){
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "7c000c7920b30a1826bd21878aebe9a1", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "7c000c7920b30a1826bd21878aebe9a1", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // Mode defaults to 2, which updatePageTitle shows as the edit title. Any other mode gets
        // the new-food title.
        mMode = IntentExtras.getExtra(intent, "edit_food_type", 2);
        mTagVo = intent.getParcelableExtra("food_tag");
        // With no tag in the intent, mCurrentTag keeps its earlier value instead of being reset.
        if (mTagVo != null) {
            mCurrentTag = mTagVo.id;
        }
        newType = IntentExtras.getExtra(intent, "entry_type", 0);
        mProductValueData = intent.getParcelableExtra("edit_product_value_data");
        mProductId = IntentExtras.getExtra(intent, "product_id", 0L);
        mUpcStatus = intent.getBooleanExtra("upc_status", false);
        mSpId = IntentExtras.getExtra(intent, "sp_id", 0L);
        // When no product data is passed in, it is fetched from the network; otherwise the passed
        // data is adjusted and bound at once.
        if (mProductValueData == null) {
            getDataFromNet();
        } else {
            // Unlike the reload path, this writes -2 into the first SKU's stock even when its
            // value is null. It only needs the SKU list to be non-empty and the first SKU and its
            // stock to be present.
            if(mProductValueData.getSkus() != null && !mProductValueData.getSkus().isEmpty()
                    && mProductValueData.getSkus().get(0) != null
                    && mProductValueData.getSkus().get(0).getStock() != null){
                mProductValueData.getSkus().get(0).getStock().setValue(-2);
            }
            initData();
        }

        // mDialogDelegate must already be set when this runs. It receives the tag even when the
        // tag is null.
        mDialogDelegate.setTagValue(mTagVo);

    }

    private void clearData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "597001596afce150fb2ea5f6173a8ac3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "597001596afce150fb2ea5f6173a8ac3", new Class[0], Void.TYPE);
        } else {
            // Only the attribute view is cleared; other fields keep their values.
            mFoodEditAttrView.clearAttrs();
        }
    }

    private void updatePageTitle() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd03dee8d1e5ae581d344969304636f4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd03dee8d1e5ae581d344969304636f4", new Class[0], Void.TYPE);
            return;
        }
        if (mMode == 2) {
            getSupportActionBar().e(com.sankuai.meituan.retail.R.string.retail_title_food_edit);
        } else {
            getSupportActionBar().e(com.sankuai.meituan.retail.R.string.retail_title_new_food);
        }
    }

}
