/*
 * Drives the product screen by sending network requests through WMNetwork and pushing each result
 * to the view. Each load method builds an anonymous ResponseSubscriber whose onSuccess and
 * handleError reach the view through viewOf, so the view, activity and shopId given at
 * construction are shared by every callback. loadCategories hides both panes before its request
 * and shows at most one again once a non-null list arrives. loadProducts needs a selected tag and
 * finishes the activity without one. loadValidArgs stores its result in SpManager rather than
 * sending it to the view, and loadCategories also writes FoodUtil.scanSwitch.
 */
package com.sankuai.meituan.retail.modules.exfood.contract;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuInTagResponse;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.ValidArg;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class ProductsPresenter implements ProductContract.Presenter {
    public static final String TAG = "ProductsPresenter";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A null activity makes loadProducts and loadAuditStatus return without doing anything;
     * loadCategories and loadValidArgs do not check it.
     */
    public Activity activity;
    public String shopId;
    public ProductContract.View2 view;

    /**
     * Static accessor the anonymous callbacks use to reach view; it reads the field when the
     * callback runs, not when the request starts.
     */
    public static ProductContract.View2 viewOf(ProductsPresenter presenter) {
        return presenter.view;
    }

    static {
        Paladin.record(-2343333233572480208L);
    }

    /**
     * Stores the three collaborators; when PatchProxy.isSupport reports true the call goes to
     * accessDispatch and the fields are left unset.
     */
    private ProductsPresenter(Activity activity, ProductContract.View2 view2, String shopId) {
        Object[] objArr = new Object[]{activity, view2, shopId};
        ChangeQuickRedirect changeQuickRedirect = ProductsPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
            return;
        }
        this.activity = activity;
        this.view = view2;
        this.shopId = shopId;
    }

    @Override
    public void loadProducts(String keywords, final TagValue selectedTagValue, int spuType, final int page, int pageSize, final boolean keywordChanged) {
        Object[] objArr = new Object[]{keywords, selectedTagValue, new Integer(spuType), new Integer(page), new Integer(pageSize), new Byte(keywordChanged ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy takes the call the whole load is skipped; a null activity also makes the
        // method do nothing.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        } else if (this.activity == null) {
        } else {
            // Without a selected tag there is no id to request, so the screen is closed instead of
            // loading.
            if (selectedTagValue == null) {
                this.activity.finish();
                return;
            }
            // Only a load not caused by a keyword change shows the progress message;
            // keyword-driven reloads run without it.
            if (!keywordChanged) {
                this.view.showMessage("正在获取商品列表...");
            }
            ResponseSubscriber cb = new ResponseSubscriber<GetSpuInTagResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleError(@NonNull ResponseWrapper<GetSpuInTagResponse> responseWrapper) {
                    super.handleError(responseWrapper);
                    ProductsPresenter.viewOf(ProductsPresenter.this).hideLoading();
                    ProductsPresenter.viewOf(ProductsPresenter.this).showSelectedTag(selectedTagValue);
                    ProductsPresenter.viewOf(ProductsPresenter.this).finishLoading();
                }

                @Override
                public final void onSuccess(GetSpuInTagResponse response) {
                    ProductsPresenter.viewOf(ProductsPresenter.this).hideLoading();
                    ArrayList<WmProductSpuVo> cateGoryAttrBeans = new ArrayList<>();
                    // A null response or null data falls back to an empty list, so showProducts
                    // never receives null; non-null data must be an ArrayList at runtime or the
                    // cast throws ClassCastException.
                    if (!(response == null || response.data == null)) {
                        cateGoryAttrBeans = (ArrayList) response.data;
                    }
                    ProductsPresenter.viewOf(ProductsPresenter.this).showProducts(page, cateGoryAttrBeans, keywordChanged);
                    ProductsPresenter.viewOf(ProductsPresenter.this).clearProducts();
                    ProductsPresenter.viewOf(ProductsPresenter.this).showSelectedTag(selectedTagValue);
                    ProductsPresenter.viewOf(ProductsPresenter.this).finishLoading();
                }

                private void onProductsLoaded(GetSpuInTagResponse response) {
                    ProductsPresenter.viewOf(ProductsPresenter.this).hideLoading();
                    ArrayList<WmProductSpuVo> cateGoryAttrBeans = new ArrayList<>();
                    if (!(response == null || response.data == null)) {
                        cateGoryAttrBeans = (ArrayList) response.data;
                    }
                    ProductsPresenter.viewOf(ProductsPresenter.this).showProducts(page, cateGoryAttrBeans, keywordChanged);
                    ProductsPresenter.viewOf(ProductsPresenter.this).clearProducts();
                    ProductsPresenter.viewOf(ProductsPresenter.this).showSelectedTag(selectedTagValue);
                    ProductsPresenter.viewOf(ProductsPresenter.this).finishLoading();
                }
            };
            ApiService shopSpGoodsApi = WMNetwork.getService(ApiService.class);
            // The API call gets the tag id, a fixed 0, spuType, page and pageSize; keywords only
            // reaches WMNetwork.request as its third argument.
            WMNetwork.request(shopSpGoodsApi.getSpuInTag(selectedTagValue.id, 0, spuType, page, pageSize), cb, keywords);
        }
    }

    @Override
    public void loadValidArgs(String keywords) {
        // Unlike loadProducts, there is no null check on activity here, and keywords is used only
        // as the third argument of WMNetwork.request.
        this.view.showMessage("");
        WMNetwork.request(WMNetwork.getService(ApiService.class).getValidArgs(), new ResponseSubscriber<BaseResponse<List<ValidArg>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<List<ValidArg>>> responseWrapper) {
                ProductsPresenter.viewOf(ProductsPresenter.this).hideLoading();
                super.handleError(responseWrapper);
            }

            @Override
            public final void onSuccess(BaseResponse<List<ValidArg>> baseResponse) {
                ProductsPresenter.viewOf(ProductsPresenter.this).hideLoading();
                List resultCateGoryData = baseResponse.data;
                SpManager spManager = SpManager.getInstance();
                spManager.saveList(ValidArg.class.getName(), resultCateGoryData);
            }
        }, keywords);
    }

    @Override
    public void loadAuditStatus() {
        // Skipped entirely while activity is null; otherwise the message is shown and
        // ProductUtil.getAuditStatus sends the request for shopId.
        if (this.activity != null) {
            this.view.showMessage("");
            ProductUtil.getAuditStatus(this.shopId, this.activity, new ResponseSubscriber<BaseResponse<WmAuditStatus>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleError(@NonNull ResponseWrapper<BaseResponse<WmAuditStatus>> responseWrapper) {
                    ProductsPresenter.viewOf(ProductsPresenter.this).hideLoading();
                    super.handleError(responseWrapper);
                }

                @Override
                public final void onSuccess(BaseResponse<WmAuditStatus> response) {
                    // response.data is forwarded as is, so showAuditStatus may receive null when
                    // the payload carries none.
                    WmAuditStatus auditStatus = response.data;
                    ProductsPresenter.viewOf(ProductsPresenter.this).hideLoading();
                    ProductsPresenter.viewOf(ProductsPresenter.this).showAuditStatus(auditStatus);
                }
            });
        }
    }

    @Override
    public void loadCategories(int productType) {
        Object[] objArr = {new Integer(productType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        // 8 and 0 are the values of View.GONE and View.VISIBLE: both panes are hidden before the
        // request and at most one is shown again when categories arrive. If the data is null, both
        // stay hidden.
        this.view.setContentVisibility(8);
        this.view.setEmptyVisibility(8);
        ResponseSubscriber cb = new ResponseSubscriber<FoodTagResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private void onCategoriesLoaded(FoodTagResponse response) {
                FoodUtil.scanSwitch = response.scanSwitch;
                if (response.data != null) {
                    AppLogger.info(ProductsPresenter.TAG, "load foodcategory success in FoodActivity");
                    ArrayList<TagValue> catList = (ArrayList) response.data;
                    if (catList.isEmpty()) {
                        ProductsPresenter.viewOf(ProductsPresenter.this).setEmptyVisibility(0);
                        ProductsPresenter.viewOf(ProductsPresenter.this).showEmptyState();
                        return;
                    }
                    ProductsPresenter.viewOf(ProductsPresenter.this).setContentVisibility(0);
                    ProductsPresenter.viewOf(ProductsPresenter.this).showCategories(catList);
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<FoodTagResponse> responseWrapper) {
                // After default handling the view is asked for its empty state and the failure is
                // logged; the pane visibility set before the request is not changed here.
                super.handleError(responseWrapper);
                ProductsPresenter.viewOf(ProductsPresenter.this).showEmptyState();
                AppLogger.info(ProductsPresenter.TAG, "load foodcategory failed in FoodActivity");
            }

            @Override
            public final void onSuccess(FoodTagResponse response) {
                // scanSwitch is a static field on FoodUtil, so each successful category load
                // overwrites the value for all its readers.
                FoodUtil.scanSwitch = response.scanSwitch;
                if (response.data != null) {
                    AppLogger.info(ProductsPresenter.TAG, "load foodcategory success in FoodActivity");
                    ArrayList<TagValue> catList = (ArrayList) response.data;
                    // An empty list shows the empty pane and stops here; a list of 3 tags instead
                    // makes the content pane visible and hands all 3 to showCategories.
                    if (catList.isEmpty()) {
                        ProductsPresenter.viewOf(ProductsPresenter.this).setEmptyVisibility(0);
                        ProductsPresenter.viewOf(ProductsPresenter.this).showEmptyState();
                        return;
                    }
                    ProductsPresenter.viewOf(ProductsPresenter.this).setContentVisibility(0);
                    ProductsPresenter.viewOf(ProductsPresenter.this).showCategories(catList);
                }
            }
        };
        ApiService shopSpGoodsApi = WMNetwork.getService(ApiService.class);
        // Both API parameters go as strings, a fixed "0" and productType; for example productType
        // 3 becomes request("0", "3"). shopId is the third argument of WMNetwork.request.
        WMNetwork.request(shopSpGoodsApi.request(String.valueOf(0), String.valueOf(productType)), cb, this.shopId);
    }
}
