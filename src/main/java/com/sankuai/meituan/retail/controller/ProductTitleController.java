/*
 * Controls the title field of a dynamic product edit page: it loads the title from product data,
 * validates it, writes it back into the SPU, and shows audit tips that compare the typed text with
 * the audit-origin title and the suggested title. searchTitle builds a TitleSearchRequestValue
 * from the current product data and sends a title search under requestTag, first cancelling any
 * request still pending under that tag. TitleSearchCallback stores the reply in searchResponse,
 * strips the origin title from it, and then either shows the results or refreshes the view.
 * suggestCategory gathers the title, the first picture URL, the first UPC and the current category
 * id and hands them to SuggestCategoryUseCase, whose SuggestCategoryCallback pushes the suggested
 * category back to the activity. The callbacks read and write shouldRefresh, searchRequest and
 * searchResponse through the public static accessors below, and openProductSearchPage reports a
 * click and routes to a search page with the last request.
 */
package com.sankuai.meituan.retail.controller;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.jscore.Value;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.api.response.TitleSearchResponse;
import com.sankuai.meituan.retail.api.service.SPLSearchService;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bean.TitleSearchRequestValue;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.framework.component.PictureDynamicView;
import com.sankuai.meituan.retail.framework.component.ProductTitleDynamicView;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.usecase.SuggestCategoryUseCase;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.WmRouterHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public final class ProductTitleController extends AbstractDynamicViewController<ProductTitleDynamicView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The request built by the most recent searchTitle call that got past the early return.
     * TitleSearchCallback and SearchResultRunnable read it later, so it always describes the
     * latest keyword sent, not necessarily the reply being handled.
     */
    public TitleSearchRequestValue searchRequest;
    /**
     * The last non-null search reply stored by TitleSearchCallback. filterOutCurrentTitle edits
     * its titles list in place.
     */
    public TitleSearchResponse searchResponse;
    public SPLSearchService searchService;
    /**
     * Starts true. It is cleared once search results are shown, after which a dismissed or empty
     * search no longer calls refresh on the view.
     */
    public boolean shouldRefresh;

    /**
     * Holds whatever saveSuggestedTitle last received, null included. Read it through
     * getSuggestedTitle, which turns null into "".
     */
    public String suggestedTitle;

    /**
     * 标识request的caller
     */
    public String requestTag;

    static {
        Paladin.record(4126239495300854283L);
    }

    public ProductTitleController(ProductTitleDynamicView titleDynamicView) {
        super(titleDynamicView);
        Object[] args = {titleDynamicView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the PatchProxy redirect reports support for a call, the redirect runs instead of
        // the body, which is then skipped. Many methods below open with this same guard.
        if (PatchProxy.isSupport(args, this, redirect, false, "4c4b31a161cb805e0c6b8f7b420ec44d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4c4b31a161cb805e0c6b8f7b420ec44d");
            return;
        }
        this.shouldRefresh = true;
        this.searchService = WMNetwork.getService(SPLSearchService.class);
        // The tag must be set before any searchTitle call, because searchTitle cancels and sends
        // requests under it.
        this.requestTag = createRequestTag();
    }

    private String createRequestTag() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d40eaf367a0f706c36ea6e9a045c9797", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "d40eaf367a0f706c36ea6e9a045c9797");
        }
        // Class name plus identity hash gives each controller instance its own tag, so cancelling
        // requests for one title field leaves other callers' requests alone.
        return getClass().getName() + hashCode();
    }

    /**
     * Asks for a category suggestion for the given title. It only runs when an edit activity
     * exists and reports that a suggestion is needed. The result arrives asynchronously in
     * SuggestCategoryCallback.
     */
    public void suggestCategory(String title) {
        Object[] args = {title};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "21eeb389a2dcb7c51c66a32461feee81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "21eeb389a2dcb7c51c66a32461feee81");
        } else if (getEditActivity() != null && getEditActivity().checkNeedSuggestCategory()) {
            Long poiId = RestaurantManager.getRetailPoiInfo().getRetailPoiId();
            Long spuId = this.mDynamicProductViewModel.productId;
            // The host activity is cast without a check, so this path requires the view to live in
            // a RetailDynamicProductActivity; any other activity throws ClassCastException here.
            RetailDynamicProductActivity retailDynamicProductActivity = (RetailDynamicProductActivity) this.mDynamicView.activity;
            PictureDynamicView dynamicViewByKey = (PictureDynamicView) retailDynamicProductActivity.getDynamicViewByKey("productPicture");
            // Only the first picture counts, and its large URL is preferred. For example, a
            // picture with large URL "" and URL "u" yields "u". With no picture view, no
            // controller or an empty list, "" is sent.
            String picLargeUrl = "";
            if (!(dynamicViewByKey == null || dynamicViewByKey.controller == null)) {
                PicValueData picValueData = ((PictureController) dynamicViewByKey.controller).getPicValueData();
                if (!(picValueData == null || CollectionUtils2.isEmpty(picValueData.getValue()))) {
                    PicValue picValue = picValueData.getValue().get(0);
                    if (picValue != null) {
                        picLargeUrl = picValue.getPicLargeUrl();
                        String picUrl = picValue.getPicUrl();
                        if (TextUtils.isEmpty(picLargeUrl)) {
                            picLargeUrl = picUrl;
                        }
                    }
                }
            }
            RetailEditProductValueDataNew productValueData = retailDynamicProductActivity.getProductValueData();
            String upcCode = "";
            // Defaults are "" for the UPC and 0 for the category id when product data, the first
            // SKU, its UPC holder or the category value is missing.
            Long categoryId = 0L;
            if (productValueData != null) {
                if (!CollectionUtils2.isEmpty(productValueData.getSkus())) {
                    SkuNewValueData skuNewValueData = productValueData.getSkus().get(0);
                    if (!(skuNewValueData == null || skuNewValueData.getUpcCode() == null)) {
                        upcCode = skuNewValueData.getUpcCode().getValue();
                    }
                }
                if (!(productValueData.getCategory() == null || productValueData.getCategory().getValue() == null)) {
                    categoryId = productValueData.getCategory().getValue().id;
                }
            }
            // The UPC, picture URL and category id travel in the request's firstText, secondText
            // and thirdId slots respectively.
            SuggestCategoryUseCase.SuggestCategoryRequest suggestCategoryRequest = new SuggestCategoryUseCase.SuggestCategoryRequest(title, poiId, spuId);
            suggestCategoryRequest.firstText = upcCode;
            suggestCategoryRequest.secondText = picLargeUrl;
            suggestCategoryRequest.thirdId = categoryId;
            // The use case is tagged with the activity's network tag. The callback is bound to the
            // activity as its lifecycle owner.
            PresenterManager.getInstance().attach(new SuggestCategoryUseCase(getActivity().getNetWorkTag()), suggestCategoryRequest, new SuggestCategoryCallback(this, getActivity()));
        }
    }

    /**
     * Static accessors such as this one let TitleSearchCallback read and write the controller's
     * fields. The setter returns the value it stored.
     */
    public static boolean setShouldRefresh(ProductTitleController productTitleController, boolean refresh) {
        productTitleController.shouldRefresh = refresh;
        return refresh;
    }

    /**
     * Does nothing when the activity has no product data.
     */
    public void searchTitle(@NonNull String title) {
        Object[] args = {title};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "27b289dd8012ca4d925651e03d31578d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "27b289dd8012ca4d925651e03d31578d");
            return;
        }
        if (getActivity().getProductValueData() != null) {
            // No search is sent when the text matches the suggested or the audit-origin title.
            // Both getters return "" when nothing is there, so an empty title also takes this
            // branch: any open result list is dismissed, and the view refreshes only if results
            // have not been shown yet.
            if (TextUtils.equals(title, getSuggestedTitle()) || TextUtils.equals(title, getAuditOriginTitle())) {
                this.mDynamicView.dismissTitleSearchResult();
                if (this.shouldRefresh) {
                    this.mDynamicView.refresh();
                    return;
                }
                return;
            }
            // A fresh request object replaces the previous one, so SearchResultRunnable always
            // opens the page for the newest keyword.
            this.searchRequest = new TitleSearchRequestValue();
            this.searchRequest.setKeyword(title);
            // The category id is only set when both the category holder and its value exist;
            // otherwise the request keeps its own default.
            if (!(getActivity().getProductValueData().getCategory() == null || getActivity().getProductValueData().getCategory().getValue() == null)) {
                this.searchRequest.setCategoryId(getActivity().getProductValueData().getCategory().getValue().id);
            }
            this.searchRequest.setSpuId(getActivity().getProductValueData().getId());
            this.searchRequest.setSpId(getActivity().getProductValueData().getSpId());
            if (getActivity().getProductValueData().getSkus() != null) {
                this.searchRequest.setSkus(getActivity().getProductValueData().getSkus());
            }
            if (getActivity().getProductValueData().getCategoryAttr() != null) {
                this.searchRequest.setCategoryAttr(getActivity().getProductValueData().getCategoryAttr());
            }
            // The Observable takes its ids and SKU/attribute parameters from searchRequest, so the
            // setters above must run first.
            Observable observable = this.searchService.titleSearch(title, 1, 20, 1, this.searchRequest.getSpuId(), this.searchRequest.getSpId(), this.searchRequest.getCategoryId(), this.searchRequest.getSkuParam(), this.searchRequest.getAttrParam());
            // Requests still pending under this controller's tag are cancelled before the new one
            // is sent. TitleSearchCallback also compares its own title against the current text
            // before touching the view.
            WMNetwork.cancelRequests(this.requestTag);
            WMNetwork.sendRequest(observable, new TitleSearchCallback(this, title), this.requestTag);
            return;
        }
    }

    public static TitleSearchResponse setSearchResponse(ProductTitleController productTitleController, TitleSearchResponse titleSearchResponse) {
        productTitleController.searchResponse = titleSearchResponse;
        return titleSearchResponse;
    }

    public static TitleSearchRequestValue getSearchRequest(ProductTitleController productTitleController) {
        return productTitleController.searchRequest;
    }

    /**
     * Static counterpart of the private filterOutCurrentTitle below, taking the controller
     * explicitly. It mutates the response's titles list in place.
     */
    public static void filterOutCurrentTitle(ProductTitleController productTitleController, TitleSearchResponse titleSearchResponse) {
        Object[] args = {titleSearchResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, productTitleController, redirect, false, "eaf11079d47c243bfbcaceb1b5a01b79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, productTitleController, redirect, false, "eaf11079d47c243bfbcaceb1b5a01b79");
            return;
        }
        List titles;
        // Nothing changes when the response has no titles or the origin title is empty. Elements
        // are cast to String, so the list is expected to hold strings.
        if (titleSearchResponse.hasTitles()) {
            String originTitle = productTitleController.getAuditOriginTitle();
            if (!TextUtils.isEmpty(originTitle)) {
                titles = new ArrayList();
                for (Object next : titleSearchResponse.getTitles()) {
                    if (TextUtils.equals((String) next, originTitle)) {
                        titles.add(next);
                    }
                }
                // removeAll drops every equal entry. For example, titles ["A","B","A"] with origin
                // "A" become ["B"].
                if (!titles.isEmpty()) {
                    titleSearchResponse.getTitles().removeAll(titles);
                }
            }
        }
    }

    /**
     * Removes every suggested title equal to the audit-origin title, so the user is not offered
     * the title they started from.
     */
    private void filterOutCurrentTitle(TitleSearchResponse titleSearchResponse) {
        Object[] args = {titleSearchResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "eaf11079d47c243bfbcaceb1b5a01b79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "eaf11079d47c243bfbcaceb1b5a01b79");
            return;
        }
        if (!titleSearchResponse.hasTitles()) {
            return;
        }
        String originTitle = getAuditOriginTitle();
        if (TextUtils.isEmpty(originTitle)) {
            return;
        }
        // Matches are collected first and removed afterwards. Removing while iterating over the
        // same list would throw ConcurrentModificationException.
        List titles = new ArrayList();
        for (Object next : titleSearchResponse.getTitles()) {
            if (TextUtils.equals((String) next, originTitle)) {
                titles.add(next);
            }
        }
        if (!titles.isEmpty()) {
            titleSearchResponse.getTitles().removeAll(titles);
        }
    }

    /**
     * Reports true only when a response is stored and it carries products or titles. It is checked
     * after filtering, so a reply whose only title was the origin title counts as empty.
     */
    public static boolean hasSearchData(ProductTitleController productTitleController) {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, productTitleController, redirect, false, "6a9f6beb07cc09c684926bd26e6a7709", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, productTitleController, redirect, false, "6a9f6beb07cc09c684926bd26e6a7709");
        }
        if (productTitleController.searchResponse == null || (!productTitleController.searchResponse.hasProducts() && !productTitleController.searchResponse.hasTitles())) {
            return false;
        }
        return true;
    }

    /**
     * Never returns null: a null or empty suggestion becomes "", which lets callers compare it
     * with TextUtils.equals safely.
     */
    public final String getSuggestedTitle() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "989caa173cd065dd9d77195dfdac6a26", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "989caa173cd065dd9d77195dfdac6a26");
        } else if (TextUtils.isEmpty(this.suggestedTitle)) {
            return "";
        } else {
            return this.suggestedTitle;
        }
    }

    /**
     * Records a suggested title and forwards it to the edit activity.
     */
    public void saveSuggestedTitle(String title) {
        Object[] args = {title};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "26f92fbcc4032753e415167f74c34b32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "26f92fbcc4032753e415167f74c34b32");
            return;
        }
        // The activity is only notified for a non-null title.
        if (!(getEditActivity() == null || title == null)) {
            getEditActivity().sendSuggestedTitle(title);
        }
        // The title is stored even when it is null or the activity is absent.
        this.suggestedTitle = title;
    }

    public static boolean isShouldRefresh(ProductTitleController productTitleController) {
        return productTitleController.shouldRefresh;
    }

    public static TitleSearchResponse getSearchResponse(ProductTitleController productTitleController) {
        return productTitleController.searchResponse;
    }

    /**
     * Sends a view event with the product id and SPU name. The page id depends on whether the
     * activity's current mode is 1. SuggestCategoryCallback calls it when an algorithm-driven
     * suggestion comes back with id 0.
     */
    public static void reportEditClick(ProductTitleController productTitleController) {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, productTitleController, redirect, false, "a8d1f2a3d18b4d9442a1963470d1f2c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, productTitleController, redirect, false, "a8d1f2a3d18b4d9442a1963470d1f2c0");
        } else if (productTitleController.getEditActivity() != null) {
            String cid = productTitleController.getEditActivity().getCurrentMode() == 1 ? "c_rqzhovbq" : "c_rysx78qa";
            Map hashMap = new HashMap();
            hashMap.put("spu_id", productTitleController.getEditActivity().getProductId());
            hashMap.put("product_spu_name", productTitleController.getEditActivity().getSpuName());
            AnalyticsHelper.createBuilder(cid, "b_shangou_online_e_irc9x9w8_mv").addParams(hashMap).sendView();
        }
    }

    /**
     * Instance twin of reportEditClick, building the same event from this controller's edit
     * activity.
     */
    private void reportEditExposure() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a8d1f2a3d18b4d9442a1963470d1f2c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a8d1f2a3d18b4d9442a1963470d1f2c0");
        } else if (getEditActivity() != null) {
            String cid = getEditActivity().getCurrentMode() == 1 ? "c_rqzhovbq" : "c_rysx78qa";
            Map hashMap = new HashMap();
            hashMap.put("spu_id", getEditActivity().getProductId());
            hashMap.put("product_spu_name", getEditActivity().getSpuName());
            AnalyticsHelper.createBuilder(cid, "b_shangou_online_e_irc9x9w8_mv").addParams(hashMap).sendView();
        }
    }

    /**
     * Instance twin of hasSearchData.
     */
    private boolean hasSearchResults() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6a9f6beb07cc09c684926bd26e6a7709", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "6a9f6beb07cc09c684926bd26e6a7709");
        } else if (this.searchResponse == null || (!this.searchResponse.hasProducts() && !this.searchResponse.hasTitles())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends the search-result exposure event. Nothing is sent when the request is null.
     */
    private void reportSearchResult(TitleSearchRequestValue titleSearchRequestValue, TitleSearchResponse titleSearchResponse) {
        Object[] args = {titleSearchRequestValue, titleSearchResponse};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2093a15c4685abcf00094211ff9d73c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2093a15c4685abcf00094211ff9d73c2");
        } else if (titleSearchRequestValue != null) {
            // An empty or missing response is reported with has_result 0, and every other field is
            // filled with the literal string "null".
            if (titleSearchResponse == null || (!titleSearchResponse.hasTitles() && !titleSearchResponse.hasProducts())) {
                AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_s8uw5nos_mv").addParam("has_result", Integer.valueOf(0)).addParam("query", titleSearchRequestValue.getKeyword()).addParam("list", "null").addParam("show_type", "null").addParam("spu_id", "null").addParam("upc_code", "null").addParam("sku_spec", "null").addParam("weight", "null").addParam("brand_name", "null").addParam("brand_id", "null").addParam("sku_attr", "null").addParam("sku_attr_id", "null").sendView();
            } else {
                AnalyticsHelper.EventBuilder createBuilder = AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_s8uw5nos_mv");
                // With results, the request adds its own parameters, with the activity's edit mode
                // passed in, before has_result 1, the query, the list and the show type are added.
                titleSearchRequestValue.addOceanParams(createBuilder, getActivity().isEditMode());
                createBuilder.addParam("has_result", Integer.valueOf(1)).addParam("query", titleSearchRequestValue.getKeyword()).addParam("list", titleSearchResponse.getOceanList()).addParam("show_type", Integer.valueOf(titleSearchResponse.getOceanShowType())).sendView();
            }
        }
    }

    /**
     * Static counterpart of the private openProductSearchPage, invoked from SearchResultRunnable.
     * It does nothing for a null request.
     */
    public static void openProductSearchPage(ProductTitleController productTitleController, TitleSearchRequestValue titleSearchRequestValue) {
        Object[] args = {titleSearchRequestValue};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, productTitleController, redirect, false, "2477d230288c883416c36202625981de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, productTitleController, redirect, false, "2477d230288c883416c36202625981de");
        } else if (titleSearchRequestValue != null) {
            RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
            AnalyticsHelper.EventBuilder createBuilder = AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_rwkehchb_mc");
            titleSearchRequestValue.addOceanParams(createBuilder, productTitleController.getActivity().isEditMode());
            // show_type falls back to -1 and list to "null" when no response has been stored.
            // RestaurantManager must return POI info here, since it is dereferenced directly.
            createBuilder.addParam("poi_id", Long.valueOf(retailPoiInfo.getRetailPoiId())).addParam("show_type", Integer.valueOf(productTitleController.searchResponse == null ? -1 : productTitleController.searchResponse.getOceanShowType())).addParam("list", productTitleController.searchResponse == null ? "null" : productTitleController.searchResponse.getOceanList()).sendClick();
            // The search page is opened for a result with request code 989. It receives the
            // keyword, SP, SPU and category ids, the SKU and attribute parameters and the page
            // trace ids, so it can start with the same query.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_product_search&flap_entry=RetailStandardProductSearchPage&moduleName=reco_sc_e_flutter").withParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds()).withParam("initKeyWord", titleSearchRequestValue.getKeyword()).withParam("spId", titleSearchRequestValue.getSpId()).withParam("spuId", titleSearchRequestValue.getSpuId()).withParam("categoryId", titleSearchRequestValue.getCategoryId()).withParam("skuInfoList", titleSearchRequestValue.getSkuParam()).withParam("attrInfo", titleSearchRequestValue.getAttrParam()).withIntParam("isFromTitleRecommend", 1).withIntParam("fromType", 2).startForResult(productTitleController.getActivity(), 989);
        }
    }

    /**
     * Reports a click on the search results and opens the product search page seeded with the
     * given request.
     */
    private void openProductSearchPage(TitleSearchRequestValue titleSearchRequestValue) {
        Object[] args = {titleSearchRequestValue};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2477d230288c883416c36202625981de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2477d230288c883416c36202625981de");
        } else if (titleSearchRequestValue != null) {
            RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
            AnalyticsHelper.EventBuilder createBuilder = AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_rwkehchb_mc");
            titleSearchRequestValue.addOceanParams(createBuilder, getActivity().isEditMode());
            createBuilder.addParam("poi_id", Long.valueOf(retailPoiInfo.getRetailPoiId())).addParam("show_type", Integer.valueOf(this.searchResponse == null ? -1 : this.searchResponse.getOceanShowType())).addParam("list", this.searchResponse == null ? "null" : this.searchResponse.getOceanList()).sendClick();
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_product_search&flap_entry=RetailStandardProductSearchPage&moduleName=reco_sc_e_flutter").withParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds()).withParam("initKeyWord", titleSearchRequestValue.getKeyword()).withParam("spId", titleSearchRequestValue.getSpId()).withParam("spuId", titleSearchRequestValue.getSpuId()).withParam("categoryId", titleSearchRequestValue.getCategoryId()).withParam("skuInfoList", titleSearchRequestValue.getSkuParam()).withParam("attrInfo", titleSearchRequestValue.getAttrParam()).withIntParam("isFromTitleRecommend", 1).withIntParam("fromType", 2).startForResult(getActivity(), 989);
        }
    }

    /**
     * Returns a constant id, 112100, for this field.
     */
    @Override
    public final long getPermissionId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "340366a14b24d8851e488387b9d4f3d7", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, redirect, false, "340366a14b24d8851e488387b9d4f3d7");
        }
        return 112100;
    }

    /**
     * Compares the audit-origin title with the text currently shown in the view.
     */
    @Override
    public final boolean hasValueChanged() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3576f8a17d6a583965bfbea8a02c2fef", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "3576f8a17d6a583965bfbea8a02c2fef");
        } else if (isOriginProductDataNull()) {
            return false;
        } else {
            return !TextUtils.equals(getAuditOriginTitle(), this.mDynamicView.getTitleText());
        }
    }

    /**
     * Chooses between three states: change tips, Odin tips, or no tips. Change tips only appear
     * under quality audit when the text differs from both the origin and the suggested title.
     */
    @Override
    public final void updateAuditView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0100097a34caf705e1617e3e48a5f4ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0100097a34caf705e1617e3e48a5f4ef");
            return;
        }
        boolean showChangeTips = false;
        boolean changed = this.mIsQualityAudit && hasValueChanged();
        // Typing exactly the suggested title clears showOdinTips for good and suppresses change
        // tips. For example, with suggestion "Apple" and text "Apple", the tips are hidden.
        if (TextUtils.equals(getSuggestedTitle(), this.mDynamicView.getTitleText())) {
            this.showOdinTips = false;
        } else {
            showChangeTips = changed;
        }
        // The "before" text shown is the suggested title when there is one, otherwise the
        // audit-origin title.
        String beforeTitle = !TextUtils.isEmpty(getSuggestedTitle()) ? getSuggestedTitle() : getAuditOriginTitle();
        // Change tips take priority over Odin tips. The second argument to showBeforeChange tells
        // the two apart.
        if (showChangeTips) {
            this.mDynamicView.showBeforeChange(beforeTitle, false);
        } else if (this.showOdinTips) {
            this.mDynamicView.showBeforeChange(beforeTitle, true);
        } else {
            this.mDynamicView.hideTips();
        }
    }

    /**
     * Sets showOdinTips from the current comparison and then redraws. The flag must be set before
     * updateAuditView reads it.
     */
    @Override
    public final void updateOdinAuditView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7355685f6db0210b338b08404e262e7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7355685f6db0210b338b08404e262e7e");
            return;
        }
        this.showOdinTips = hasValueChanged();
        updateAuditView();
    }

    /**
     * Fills the title field from new product data. It does nothing beyond the base update when the
     * data or its title holder is null.
     */
    @Override
    public final void updateWithProductData(RetailEditProductValueDataNew retailEditProductValueDataNew) {
        Object[] args = {retailEditProductValueDataNew};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f863c6fb33418866e7abdc2d08c7c525", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f863c6fb33418866e7abdc2d08c7c525");
            return;
        }
        // The base class runs first, so state it sets, such as audit data, is in place before the
        // tips are computed below.
        super.updateWithProductData(retailEditProductValueDataNew);
        if (retailEditProductValueDataNew != null && retailEditProductValueDataNew.getTitle() != null) {
            // isRequire is stored here and later passed to validation in verifyInfoFails.
            this.isRequire = retailEditProductValueDataNew.getTitle().isRequire();
            this.mDynamicView.setTitle(retailEditProductValueDataNew.getTitle().getValue());
            if (getEditActivity() != null) {
                getEditActivity().requestRecommendWeight();
                getEditActivity().requestRecommendAttr();
            }
            // Shows the audit reject reason looked up under key 148 before the audit tips are
            // recomputed.
            this.mDynamicView.showRejectReason(getAuditRejectReason(148), 0);
            updateAuditView();
            this.mDynamicView.updateActivityTip();
        }
    }

    /**
     * Adds nothing beyond the base handling.
     */
    @Override
    public final void handleResult(JSONObject jSONObject) {
        Object[] args = {jSONObject};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c19b1bab549b86772e422fa4fce9b939", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c19b1bab549b86772e422fa4fce9b939");
            return;
        }
        super.handleResult(jSONObject);
    }

    /**
     * Returns the trimmed input text, or "" when the view or its EditText is not available.
     */
    public final String getInputText() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cee6b86d3db885772a1f54d5b92086ca", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "cee6b86d3db885772a1f54d5b92086ca");
        } else if (this.mDynamicView == null || this.mDynamicView.editText == null) {
            return "";
        } else {
            return this.mDynamicView.editText.getText().toString().trim();
        }
    }

    /**
     * Always reports true for this field.
     */
    @Override
    public final boolean isSwitchOrInput() {
        return true;
    }

    /**
     * Validates the title through the shared ProductJsEngine, which writes any message into the
     * view's error hint. Unlike getInputText, the raw untrimmed text is validated, and editText is
     * dereferenced without a null check.
     */
    @Override
    public final boolean verifyInfoFails(boolean isSubmit) {
        // The boolean is boxed as a Byte of 1 or 0 for the redirect's argument array.
        Object[] args = {new Byte(isSubmit ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bd3e42d236aa7413e0dc302837bdae50", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "bd3e42d236aa7413e0dc302837bdae50");
        }
        String text = this.mDynamicView.editText.getText().toString();
        ProductJsEngine instance = ProductJsEngine.getInstance();
        return instance.validateWithView("title", new Value(text), this.isRequire, this.mDynamicView.errorHint);
    }

    /**
     * Writes the trimmed title into both name and spName of the SPU being returned.
     */
    @Override
    public final void returnDataWithProductSpu(@NonNull WmProductSpuVo wmProductSpuVo) {
        Object[] args = {wmProductSpuVo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a9b24d401c44f9724007e525712074f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a9b24d401c44f9724007e525712074f4");
            return;
        }
        // The base class fills the SPU first, so the title set below overrides any name it wrote.
        // Without a view or EditText, whatever the base set is kept.
        super.returnDataWithProductSpu(wmProductSpuVo);
        if (!(this.mDynamicView == null || this.mDynamicView.editText == null)) {
            wmProductSpuVo.name = this.mDynamicView.editText.getText().toString().trim();
            wmProductSpuVo.spName = this.mDynamicView.editText.getText().toString().trim();
        }
    }

    /**
     * Returns the title from the audit-origin product data, or "" when the activity, that data or
     * its title holder is missing, so callers never get null from a missing link.
     */
    public final String getAuditOriginTitle() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "80d32351720cb92f94e837bad167b165", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "80d32351720cb92f94e837bad167b165");
        } else if (getEditActivity() == null || getEditActivity().getAuditOriginProductValueData() == null || getEditActivity().getAuditOriginProductValueData().getTitle() == null) {
            return "";
        } else {
            return getEditActivity().getAuditOriginProductValueData().getTitle().getValue();
        }
    }
}
