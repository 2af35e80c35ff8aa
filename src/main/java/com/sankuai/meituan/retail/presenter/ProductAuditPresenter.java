/*
 * Drives a product edit screen for products under audit. It turns view requests into network calls
 * and use cases, then pushes the results back into ProductContract.ProductView. Some requests go
 * straight through WMNetwork to a subscriber supplied by the caller. Others go through
 * PresenterManager.attach with a LifecycleCallback tied to the view's lifecycle, whose
 * handleResult and handleComplete call back into the view. Each method of the class first asks
 * PatchProxy whether a patch handles it and, if so, runs only the patch. Shared state is the view
 * from the base class, the audit tip view built on first use and the shop config use case that
 * each refresh reuses.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewStub;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.control.RecentActivityTracker;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.meituan.retail.common.sniffer.RetailSniffer;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.BoundedQueue;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.usecase.ShopConfigUseCase;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.modules.food.api.FoodResponseCallback;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.ProductAuditTips;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.report.CreateProductReport;
import com.sankuai.meituan.retail.service.CategoryAttrPresenter;
import com.sankuai.meituan.retail.service.GetNewSpuByIdServiceNew;
import com.sankuai.meituan.retail.service.GetNewSpuBySpIdServiceNew;
import com.sankuai.meituan.retail.service.ProductRecognitionPresenter;
import com.sankuai.meituan.retail.usecase.CancelAuditUseCase;
import com.sankuai.meituan.retail.usecase.DeleteAuditingProductUseCase;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.widget.AuditStatusView;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProductAuditPresenter extends ProductContract.ProductPresenterBase {
    /**
     * The patch redirect that PatchProxy.isSupport consults at the top of each method. When a
     * patch claims the call, accessDispatch runs it and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built on the first showEditView call from the ViewStub and kept afterwards, so later calls
     * only rebind new tip data to it.
     */
    public AuditStatusView auditTipView;
    /**
     * Created in the constructor's unpatched path and reused by every refresh call, so all shop
     * config requests from this presenter go through this one use case instance.
     */
    public ShopConfigUseCase storeInfoUseCase;

    static {
        Paladin.record(-7614589270587981292L);
    }

    public ProductAuditPresenter(ProductContract.ProductView productView) {
        // The view is handed to the base class before the patch check, so it is set even when a
        // patch replaces the rest of the constructor.
        super(productView);
        Object[] objArr = {productView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5e142f4dd741f5a6ea60720eee6d759", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5e142f4dd741f5a6ea60720eee6d759");
        } else {
            this.storeInfoUseCase = new ShopConfigUseCase();
        }
    }

    @Override
    public final void submitProduct(long j, long j2, long j3, int i, ResponseSubscriber<StringResponse> responseSubscriber) {
        Object[] objArr = {new Long(j), new Long(j2), new Long(j3), new Integer(i), responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d62d96efd15ba5c7d3400fa1384d2482", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d62d96efd15ba5c7d3400fa1384d2482");
        } else if (j > 0 || j2 <= 0) {
            // Repeats the patch check that opens loadSpuById, with the same key and the same
            // arguments, including the constant 1 passed as its third parameter.
            Object[] objArr2 = {new Long(j), new Long(j3), new Integer(1), new Integer(i), responseSubscriber};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "fd28ff734c6059cfec709ea40e841eeb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "fd28ff734c6059cfec709ea40e841eeb");
            } else {
                loadSpuById(j, j3, 1, i, responseSubscriber);
            }
        } else {
            // Only j2 and the subscriber go to this path; j, j3 and i are not used here.
            Object[] objArr3 = {new Long(j2), responseSubscriber};
            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "ad5e63c351df40126ed858e669cb34d0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "ad5e63c351df40126ed858e669cb34d0");
            } else {
                loadSpuBySpId(j2, responseSubscriber);
            }
        }
    }

    @Override
    public final void loadProducts(int i, long j, long j2) {
        Object[] objArr = {new Integer(i), new Long(j), new Long(j2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d9ee9e6531390e4e17470f420df004d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d9ee9e6531390e4e17470f420df004d0");
        } else {
            updateCategory(i, j, j2, true);
        }
    }

    @Override
    public final void updateCategory(int i, long j, long j2, final boolean z) {
        Object[] objArr = {new Integer(i), new Long(j), new Long(j2), new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "acea13a8a0be63adce77339070b058fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "acea13a8a0be63adce77339070b058fb");
            return;
        }
        // Mind the argument order: j is the shop id and j2 is the category id.
        CategoryAttrPresenter.CategoryAttrRequest categoryAttrRequest = new CategoryAttrPresenter.CategoryAttrRequest();
        categoryAttrRequest.categoryId = j2;
        categoryAttrRequest.type = i;
        categoryAttrRequest.shopId = j;
        // The callback is bound to the view's lifecycle. Its handleComplete does nothing, so only
        // handleResult changes the view.
        PresenterManager.getInstance().attach(new CategoryAttrPresenter(this.view.getNetWorkTag()), categoryAttrRequest, new LifecycleCallback<CategoryAttrPresenter.CategoryAttrResult>(this.view.getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleComplete() {
            }

            @Override
            public final void handleResult(@NonNull CategoryAttrPresenter.CategoryAttrResult categoryAttrResult) {
                CategoryAttrPresenter.CategoryAttrResult categoryAttrResult2 = categoryAttrResult;
                Object[] objArr2 = {categoryAttrResult2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "2d674a9dde5d7f18309148d918a661ab", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "2d674a9dde5d7f18309148d918a661ab");
                } else if (CollectionUtils2.isEmpty(categoryAttrResult2.data)) {
                } else {
                    // With two lists, index 0 holds the normal attributes and index 1 the sale
                    // attributes, and each is pushed only if it is non-null. A single list is
                    // routed by the result type: 1 goes to normal, 2 to sale, and any other type
                    // is ignored. Any other list count is ignored, as is an empty or null data
                    // list.
                    if (categoryAttrResult2.data.size() == 2) {
                        List<CategoryAttrAndValue> list = categoryAttrResult2.data.get(0);
                        List<CategoryAttrAndValue> list2 = categoryAttrResult2.data.get(1);
                        if (list != null) {
                            ProductAuditPresenter.this.view.updateNormalCategoryAttrAndValue(list);
                        }
                        if (list2 != null) {
                            ProductAuditPresenter.this.view.updateSaleCategoryAttrAndValue(list2, z);
                        }
                    } else if (categoryAttrResult2.data.size() != 1) {
                    } else {
                        List<CategoryAttrAndValue> list3 = categoryAttrResult2.data.get(0);
                        if (list3 != null) {
                            if (categoryAttrResult2.type == 1) {
                                ProductAuditPresenter.this.view.updateNormalCategoryAttrAndValue(list3);
                            } else if (categoryAttrResult2.type != 2) {
                            } else {
                                ProductAuditPresenter.this.view.updateSaleCategoryAttrAndValue(list3, z);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void saveExtendAttrs(int i, long j, long j2, final Map<String, List<ExtendAttrValue>> map) {
        Object[] objArr = {new Integer(i), new Long(j), new Long(j2), map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "59155cffac48960cbe16123fd52ed6ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "59155cffac48960cbe16123fd52ed6ae");
            return;
        }
        CategoryAttrPresenter.CategoryAttrRequest categoryAttrRequest = new CategoryAttrPresenter.CategoryAttrRequest();
        categoryAttrRequest.categoryId = j2;
        categoryAttrRequest.type = i;
        categoryAttrRequest.shopId = j;
        PresenterManager.getInstance().attach(new CategoryAttrPresenter(this.view.getNetWorkTag()), categoryAttrRequest, new LifecycleCallback<CategoryAttrPresenter.CategoryAttrResult>(this.view.getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleComplete() {
            }

            @Override
            public final void handleResult(@NonNull CategoryAttrPresenter.CategoryAttrResult categoryAttrResult) {
                CategoryAttrPresenter.CategoryAttrResult categoryAttrResult2 = categoryAttrResult;
                // Unlike updateCategory, only a two-list result is used here. A single list, or
                // any other count, leaves the view untouched.
                if (CollectionUtils2.isEmpty(categoryAttrResult2.data) || categoryAttrResult2.data.size() != 2) {
                    return;
                }
                List<CategoryAttrAndValue> list = categoryAttrResult2.data.get(0);
                List<CategoryAttrAndValue> list2 = categoryAttrResult2.data.get(1);
                if (list != null) {
                    for (CategoryAttrAndValue categoryAttrAndValue : list) {
                        long attrId = categoryAttrAndValue.getAttrId();
                        // An attribute with no entry in map, or with an empty saved list, keeps
                        // the selection state it came with from the server.
                        List list3 = (List) map.get(String.valueOf(attrId));
                        if (list3 != null && !list3.isEmpty()) {
                            // Input type 3 takes the saved values as they are, 1 marks a single value, 2 marks several.
                            if (categoryAttrAndValue.getInputType() == 3) {
                                categoryAttrAndValue.setValueList(list3);
                            } else if (categoryAttrAndValue.getInputType() == 1) {
                                // Only the first saved value counts for this input type. Every
                                // candidate whose valueId equals it is selected and all others are
                                // cleared. For example saved [8] against candidates 3 and 8
                                // selects only 8.
                                ExtendAttrValue extendAttrValue = (ExtendAttrValue) list3.get(0);
                                for (ExtendAttrValue candidate : categoryAttrAndValue.getValueList()) {
                                    if (extendAttrValue.valueId == candidate.valueId) {
                                        candidate.setSelected(true);
                                    } else {
                                        candidate.setSelected(false);
                                    }
                                }
                            } else if (categoryAttrAndValue.getInputType() == 2) {
                                // Each candidate is cleared, then selected again if any saved
                                // value carries its id. For example saved [5, 9] against
                                // candidates 3, 5 and 9 selects 5 and 9 and clears 3.
                                for (ExtendAttrValue extendAttrValue2 : categoryAttrAndValue.getValueList()) {
                                    extendAttrValue2.setSelected(false);
                                    for (ExtendAttrValue savedValue : (List<ExtendAttrValue>) list3) {
                                        if (savedValue.valueId == extendAttrValue2.valueId) {
                                            extendAttrValue2.setSelected(true);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The edited normal list is pushed even when no attribute matched a saved
                    // entry. The sale list goes out unchanged, with the flag false.
                    ProductAuditPresenter.this.view.updateNormalCategoryAttrAndValue(list);
                }
                if (list2 != null) {
                    ProductAuditPresenter.this.view.updateSaleCategoryAttrAndValue(list2, false);
                }
            }
        });
    }

    @Override
    public final void recognize(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "06bf2a9a8f86ba10a4fd921c91579ede", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "06bf2a9a8f86ba10a4fd921c91579ede");
            return;
        }
        ProductRecognitionPresenter.ProductRecognitionParams productRecognitionParams = new ProductRecognitionPresenter.ProductRecognitionParams();
        productRecognitionParams.barcode = str;
        PresenterManager.getInstance().attach(new ProductRecognitionPresenter(this.view.getNetWorkTag()), productRecognitionParams, new LifecycleCallback<ProductRecognitionPresenter.ProductRecognitionResult>(this.view.getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleComplete() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "aa5203c0fe587de4874cdd22f26f8241", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "aa5203c0fe587de4874cdd22f26f8241");
                } else {
                    // On completion, records an analytics view event that carries str as pic_url
                    // and the fixed op_res value 2.
                    AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_1pv2xbtf_mv").addParam("pic_url", str).addParam("op_res", 2).sendView();
                }
            }

            @Override
            public final void handleResult(@NonNull ProductRecognitionPresenter.ProductRecognitionResult productRecognitionResult) {
                ProductRecognitionPresenter.ProductRecognitionResult productRecognitionResult2 = productRecognitionResult;
                Object[] objArr2 = {productRecognitionResult2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "05dac8e6f37dc83e74513a5418e5ae5e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "05dac8e6f37dc83e74513a5418e5ae5e");
                } else if (CollectionUtils2.isEmpty(productRecognitionResult2.products)) {
                } else {
                    // Reached only for a non-empty product list; an empty or null list leaves the
                    // view as it was.
                    ProductAuditPresenter.this.view.showRecognitionResult(productRecognitionResult2.products);
                }
            }
        });
    }

    /**
     * Builds a request map from the arguments: i under type, j under spuId and j2 under
     * categoryId, each boxed. For example (1, 100, 200) yields type=1, spuId=100, categoryId=200.
     * A new HashMap is returned on each call.
     */
    private Map<String, Object> buildRequestParams(int i, long j, long j2) {
        Object[] objArr = {new Integer(i), new Long(j), new Long(j2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4470bb3d72b6487a01d51d94d24709ee", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4470bb3d72b6487a01d51d94d24709ee");
        }
        HashMap hashMap = new HashMap();
        hashMap.put("type", Integer.valueOf(i));
        hashMap.put("categoryId", Long.valueOf(j2));
        hashMap.put("spuId", Long.valueOf(j));
        return hashMap;
    }

    @Override
    public final void fetchProductInfo(String str, ResponseSubscriber responseSubscriber) {
        Object[] objArr = {str, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5fda38679f78ba09af3c333efef6fffb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5fda38679f78ba09af3c333efef6fffb");
        } else {
            WMNetwork.request(WMNetwork.getService(ApiService.class).batchDeleteSpu(str), responseSubscriber, this.view.getNetWorkTag());
        }
    }

    @Override
    public final void fetchCategory(long j, long j2, ResponseSubscriber responseSubscriber) {
        Object[] objArr = {new Long(j), new Long(j2), responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "894ecbed83fbad0a52e2f36bb8d7124c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "894ecbed83fbad0a52e2f36bb8d7124c");
        } else {
            WMNetwork.request(WMNetwork.getService(ApiService.class).deleteSpuByCategory(j, j2), responseSubscriber, this.view.getNetWorkTag());
        }
    }

    @Override
    public final void refresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "21f860564499c0416e535dd63411b3ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "21f860564499c0416e535dd63411b3ad");
            return;
        }
        ShopConfigUseCase.ShopConfigRequest shopConfigRequest = new ShopConfigUseCase.ShopConfigRequest(this.view.getNetWorkTag());
        // Each call builds a fresh request tagged with the view's network tag but runs it on the
        // same use case instance.
        PresenterManager.getInstance().attach(this.storeInfoUseCase, shopConfigRequest, new LifecycleCallback<ShopConfigUseCase.ShopConfigResult>(this.view.getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleComplete() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ae4428b40b55ccb8bce4a4e399a884db", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ae4428b40b55ccb8bce4a4e399a884db");
                } else if (ProductAuditPresenter.this.view == null) {
                } else {
                    ProductAuditPresenter.this.view.onLoadStoreInfoFinish(0);
                }
            }

            @Override
            public final void handleResult(@NonNull ShopConfigUseCase.ShopConfigResult shopConfigResult) {
                Object[] objArr2 = {shopConfigResult};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "60d99e8fc4b087b66b7f270319014796", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "60d99e8fc4b087b66b7f270319014796");
                } else if (ProductAuditPresenter.this.view == null) {
                } else {
                    ProductAuditPresenter.this.view.onLoadStoreInfoFinish(1);
                }
            }
        });
    }

    /**
     * Requests the product by id through GetNewSpuByIdServiceNew, passing all four values in
     * order. submitProduct is the caller here and always passes 1 as i.
     */
    private void loadSpuById(long j, long j2, int i, int i2, ResponseSubscriber<StringResponse> responseSubscriber) {
        Object[] objArr = {new Long(j), new Long(j2), new Integer(i), new Integer(i2), responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fd28ff734c6059cfec709ea40e841eeb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fd28ff734c6059cfec709ea40e841eeb");
        } else {
            WMNetwork.request(WMNetwork.getService(GetNewSpuByIdServiceNew.class).getSpuById(j, j2, i, i2), responseSubscriber, this.view.getNetWorkTag());
        }
    }

    /**
     * Requests the product by j alone. The two leading arguments are fixed at 0 and the last one
     * at 1.
     */
    private void loadSpuBySpId(long j, ResponseSubscriber<StringResponse> responseSubscriber) {
        Object[] objArr = {new Long(j), responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ad5e63c351df40126ed858e669cb34d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ad5e63c351df40126ed858e669cb34d0");
        } else {
            WMNetwork.request(WMNetwork.getService(GetNewSpuBySpIdServiceNew.class).doPost(0L, 0L, j, 1), responseSubscriber, this.view.getNetWorkTag());
        }
    }

    @Override
    public final void showEditView(int i, RetailEditProductValueDataNew retailEditProductValueDataNew, ViewStub viewStub, boolean z) {
        Object[] objArr = {new Integer(i), retailEditProductValueDataNew, viewStub, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "443bc9d4a0eecbcc762c61bcab0aa2fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "443bc9d4a0eecbcc762c61bcab0aa2fc");
            return;
        }
        ProductAuditTips productAuditTips = new ProductAuditTips(i);
        productAuditTips.auditReason = retailEditProductValueDataNew.getAuditRejectReason();
        productAuditTips.changeCount = retailEditProductValueDataNew.getModifiedNum();
        productAuditTips.title = retailEditProductValueDataNew.getAuditTipsTitle() != null ? retailEditProductValueDataNew.getAuditTipsTitle() : "";
        productAuditTips.subtitle = retailEditProductValueDataNew.getAuditTipsTitleExtra() != null ? retailEditProductValueDataNew.getAuditTipsTitleExtra() : "";
        productAuditTips.remark = retailEditProductValueDataNew.getAuditTipsMsg() != null ? retailEditProductValueDataNew.getAuditTipsMsg() : "";
        // The ViewStub is used only on the first call. Later calls rebind the existing view and
        // ignore the stub passed in.
        if (this.auditTipView == null) {
            this.auditTipView = new AuditStatusView();
            this.auditTipView.inflateView(viewStub, productAuditTips);
        } else {
            this.auditTipView.bind(productAuditTips);
        }
        // Visibility is set on every call, so passing false for z hides tips that were shown
        // earlier.
        this.auditTipView.setVisible(z);
    }

    @Override
    public final void loadStoreInfo(Long l) {
        Object[] objArr = {l};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d5d38a44d1def182a213f87f3607ad52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d5d38a44d1def182a213f87f3607ad52");
        } else {
            PresenterManager.getInstance().attach(new CancelAuditUseCase(this.view.getNetWorkTag()), new CancelAuditUseCase.RequestValue(l), new LifecycleCallback<CancelAuditUseCase.ResponseValue>(this.view.getLifecycle()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleComplete() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a46d41bd3bedd949e639a5c73a4ba93e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "a46d41bd3bedd949e639a5c73a4ba93e");
                    } else {
                        ProductAuditPresenter.this.view.hideProgress();
                    }
                }

                @Override
                public final void handleResult(@NonNull CancelAuditUseCase.ResponseValue responseValue) {
                    CancelAuditUseCase.ResponseValue responseValue2 = responseValue;
                    Object[] objArr2 = {responseValue2};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "1a3d3a83eb64c5226fa8ee12a4040fef", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "1a3d3a83eb64c5226fa8ee12a4040fef");
                        return;
                    }
                    // Progress is hidden here as well as in handleComplete, and before the null
                    // check, so it is cleared even when the value is missing.
                    ProductAuditPresenter.this.view.hideProgress();
                    if (responseValue2.getValue() == null) {
                        return;
                    }
                    if (responseValue2.getValue().isCancelSuccess()) {
                        ProductAuditPresenter.this.view.cancelAuditSuccess();
                    } else {
                        ToastUtils2.show(responseValue2.getValue().auditMsg);
                    }
                }
            });
        }
    }

    @Override
    public final void loadProduct(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eade8c6f2fee7622fc0d8a69059672de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eade8c6f2fee7622fc0d8a69059672de");
        } else {
            PresenterManager.getInstance().attach(new DeleteAuditingProductUseCase(this.view.getNetWorkTag()), new DeleteAuditingProductUseCase.DeleteAuditingProductRequest(j), new LifecycleCallback<EmptyResponse2>(this.view.getLifecycle()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleComplete() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "b3a04bd7b2506b7f6d217d82095a905d", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "b3a04bd7b2506b7f6d217d82095a905d");
                    } else {
                        // This callback's handleComplete shows the
                        // retail_product_auditing_delete_fail text as a toast.
                        ToastUtils2.show(TextResources.getString(R.string.retail_product_auditing_delete_fail));
                    }
                }

                @Override
                public final void handleResult(@NonNull EmptyResponse2 emptyResponse2) {
                    Object[] objArr2 = {emptyResponse2};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "fe03b751540e97d87437901d76a71363", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "fe03b751540e97d87437901d76a71363");
                    } else if (ProductAuditPresenter.this.view == null) {
                    } else {
                        // Sets the compare code and the back-page result before finish, in the
                        // same order as the success path of requestDeleteProducts.
                        ProductAuditPresenter.this.view.setCompareResultCode(2);
                        ProductAuditPresenter.this.view.setBackPageResult();
                        ProductAuditPresenter.this.view.finish(TextResources.getString(R.string.retail_food_delete_success));
                    }
                }
            });
        }
    }

    @Override
    public final void deleteProduct(String str, Activity activity) {
        Object[] objArr = {str, activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e4cc23ca8f646ee17589fd10d2c72e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e4cc23ca8f646ee17589fd10d2c72e1");
        } else {
            requestDeleteProducts(str, activity);
        }
    }

    @Override
    public final void openProductDetail(String str, Activity activity) {
        Object[] objArr = {str, activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2eb4057dd53465e6020d74f2bf5f555", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2eb4057dd53465e6020d74f2bf5f555");
        } else {
            requestDeleteProducts(str, activity);
        }
    }

    /**
     * Turns str into spu id strings with FoodUtil.createProductSpuIdStrs and passes them to
     * ProductUtil.batchDeleteSpu along with the activity and the view's network tag. The callback
     * adds nothing on confirmation, and its error handling only calls the base class.
     */
    private void requestDeleteProducts(String str, Activity activity) {
        Object[] objArr = {str, activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f231436d3a4b6e3ef9efe07c56a0433", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f231436d3a4b6e3ef9efe07c56a0433");
        } else {
            ProductUtil.batchDeleteSpu(this.view.getNetWorkTag(), activity, FoodUtil.createProductSpuIdStrs(str), new FoodResponseCallback<StringResponse>(activity) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onConfirmed() {
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<StringResponse> responseWrapper) {
                    super.handleError(responseWrapper);
                }

                @Override
                public final void onSuccess(StringResponse stringResponse) {
                    super.onSuccess(stringResponse);
                    // The base onSuccess runs first. The page closes only when the response code
                    // is 0 and the view is non-null, so a non-zero code leaves the screen open.
                    if (stringResponse.code != 0 || ProductAuditPresenter.this.view == null) {
                        return;
                    }
                    ProductAuditPresenter.this.view.setCompareResultCode(2);
                    ProductAuditPresenter.this.view.setBackPageResult();
                    ProductAuditPresenter.this.view.finish(TextResources.getString(R.string.retail_food_delete_success));
                }
            });
        }
    }

    @Override
    public final void release() {
        List list;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d5ac28a0bba0c1ac9a81e367e2d5f004", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d5ac28a0bba0c1ac9a81e367e2d5f004");
        } else if (!SwitchConfig.getSwitch("switch_retail_create_done_report_extra_info", false)) {
        } else {
            RecentActivityTracker recentActivityTracker = RecentActivityTracker.getInstance();
            Object[] objArr2 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = RecentActivityTracker.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, recentActivityTracker, changeQuickRedirect3, false, "14b9aa6df44e8a8621bf1dc716d965d1", 4611686018427387904L)) {
                list = (List) PatchProxy.accessDispatch(objArr2, recentActivityTracker, changeQuickRedirect3, false, "14b9aa6df44e8a8621bf1dc716d965d1");
            } else {
                // Copies the tracker's bounded queue item by item into a new list, from index 0 up
                // to its size. The size is read again on each pass, through its own patch check or
                // from items.size().
                BoundedQueue boundedQueue = recentActivityTracker.activities;
                Object[] objArr3 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect4 = BoundedQueue.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, boundedQueue, changeQuickRedirect4, false, "f44c200fb0ccc3f99b53c325b11b22fd", 4611686018427387904L)) {
                    list = (List) PatchProxy.accessDispatch(objArr3, boundedQueue, changeQuickRedirect4, false, "f44c200fb0ccc3f99b53c325b11b22fd");
                } else {
                    ArrayList arrayList = new ArrayList();
                    int i = 0;
                    while (true) {
                        Object[] sizeArgs = new Object[0];
                        ChangeQuickRedirect sizeRedirect = BoundedQueue.changeQuickRedirect;
                        int size = PatchProxy.isSupport(sizeArgs, boundedQueue, sizeRedirect, false, "83a924abeb0b7751b3fe8e6a3dba3335", 4611686018427387904L)
                                ? ((Integer) PatchProxy.accessDispatch(sizeArgs, boundedQueue, sizeRedirect, false, "83a924abeb0b7751b3fe8e6a3dba3335")).intValue()
                                : boundedQueue.items.size();
                        if (i >= size) {
                            break;
                        }
                        Object[] objArr4 = {new Integer(i)};
                        ChangeQuickRedirect changeQuickRedirect5 = BoundedQueue.changeQuickRedirect;
                        arrayList.add(PatchProxy.isSupport(objArr4, boundedQueue, changeQuickRedirect5, false, "8c67900cf56beb5c5020bc27ea549283", 4611686018427387904L) ? PatchProxy.accessDispatch(objArr4, boundedQueue, changeQuickRedirect5, false, "8c67900cf56beb5c5020bc27ea549283") : boundedQueue.items.get(i));
                        i++;
                    }
                    list = arrayList;
                }
            }
            // Nothing is reported when the tracker holds no activities.
            if (CollectionUtils2.isEmpty(list)) {
                return;
            }
            // Up to the five most recent activities, newest first.
            ArrayList arrayList2 = new ArrayList();
            // Walks back from the end of the list. With 7 entries it reads indices 6, 5, 4, 3 and
            // 2; with 2 entries only 1 and 0. Each entry is cast to Activity, so the queue must
            // hold activities.
            for (int i2 = 1; i2 <= 5 && i2 <= list.size(); i2++) {
                arrayList2.add(((Activity) list.get(list.size() - i2)).getLocalClassName());
            }
            // Read from the shared CreateProductReport instance. A null or empty value is treated
            // below the same as unknown-android.
            String str = CreateProductReport.getInstance().createMode;
            // Builds a brace-wrapped text such as {activities:[A, B],createMode:m,traceSource:t},
            // where the list is printed by ArrayList.toString and no values are quoted.
            StringBuilder sb = new StringBuilder();
            sb.append("{");
            sb.append("activities:" + arrayList2.toString() + ",");
            sb.append("createMode:" + str + ",");
            sb.append("traceSource:" + OceanAcrossPageUtil.getInstance().getPageTypes());
            sb.append("}");
            // An empty, null or unknown-android create mode goes to smellSimple and the unknown
            // error key. Any other mode goes to the normal sniffer call and the normal key. Both
            // paths send the same text.
            if (TextUtils.isEmpty(str) || TextUtils.equals(str, "unknown-android")) {
                RetailSniffer.smellSimple("waimai_b_retail_common", "retail_product_create_done", sb.toString());
                QualityMonitor.logError("retail_product_create_done_unknown", sb.toString());
                return;
            }
            RetailSniffer.normal("waimai_b_retail_common", "retail_product_create_done", sb.toString());
            QualityMonitor.logError("retail_product_create_done_normal", sb.toString());
        }
    }
}
