/*
 * Declares the HTTP calls for products, tags, pictures, audit status and bag packaging as a
 * Retrofit-style interface. Each method is a POST whose path and form field names come from its
 * annotations, and each returns an rx Observable of the parsed response. Methods marked
 * FormUrlEncoded send their arguments as named form fields, or send every entry of a map under
 * FieldMap. The methods without that mark take no arguments. Several paths are declared more than
 * once with different fields or response types, so callers pick the variant by its argument list.
 */
package com.sankuai.meituan.retail.modules.exfood.api;

import com.sankuai.meituan.retail.api.response.GetSearchSugListResponse;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.model.MagicCubePoiAuditInfo;
import com.sankuai.meituan.retail.model.ProductBrandBean;
import com.sankuai.meituan.retail.model.RetailAuditBannerResponse;
import com.sankuai.meituan.retail.model.ShopConfigResponse;
import com.sankuai.meituan.retail.model.SubmitAuditResultVo;
import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuInTagResponse;
import com.sankuai.meituan.retail.modules.exfood.api.response.SaveProductChangeVo;
import com.sankuai.meituan.retail.modules.exfood.api.response.SaveSpuResultVo;
import com.sankuai.meituan.retail.modules.exfood.api.response.SetSpuSellResponse;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdRespEntity;
import com.sankuai.meituan.retail.modules.exfood.data.NegSpuListResponse;
import com.sankuai.meituan.retail.modules.exfood.data.PackageBag;
import com.sankuai.meituan.retail.modules.exfood.data.ValidPic;
import com.sankuai.meituan.retail.modules.exfood.data.WatermarkPicInfo;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BrandValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.PropertySug;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.ValidArg;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSearchVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.response.GetSpuByIdResponse;
import com.sankuai.meituan.retail.response.GetSpuByIdResponseNew;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ApiService {

    /**
     * Plain integer modes numbered 0 through 5 in declaration order.
     */
    public static final int MODE_NONE = 0;

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    public static final int MODE_THREE = 3;

    public static final int MODE_FOUR = 4;

    public static final int MODE_FIVE = 5;


    /**
     * Holds the same value as MODE_ONE, and MODE_TWO_ALT equals MODE_TWO, so a stored int cannot
     * tell the pairs apart.
     */
    public static final int MODE_ONE_ALT = 1;

    public static final int MODE_TWO_ALT = 2;

    /**
     * This overload also sends productSourceExt and productSourceBiz and parses the data as
     * SaveProductChangeVo. The next overload posts to the same path without those fields and reads
     * the data as a plain String. skuVos and oldSkuVos go up as strings already encoded by the
     * caller.
     */
    @FormUrlEncoded
    @POST("api/retail/batchUpdateSkuVo")
    Observable<BaseResponse<SaveProductChangeVo>> batchUpdateSkuVo(@Field("type") int type, @Field("source") int source, @Field("skuVos") String skuVosStr,
                                                              @Field("oldSkuVos") String oldSkuVosStr, @Field("productSourceExt") String productSourceExt, @Field("productSourceBiz") String productSourceBiz);

    @FormUrlEncoded
    @POST("api/retail/batchUpdateSkuVo")
    Observable<BaseResponse<String>> batchUpdateSkuVo(@Field("type") int type, @Field("source") int source, @Field("skuVos") String skuVosStr,
                                                      @Field("oldSkuVos") String oldSkuVosStr);

    /**
     * Sends inRecycleBin and sellStatus as strings here, whereas getSpuInTag takes them as ints.
     * Both end up as form text.
     */
    @FormUrlEncoded
    @POST("api/retail/getAllTag")
    Observable<FoodTagResponse> request(@Field("inRecycleBin") String inRecycleBin, @Field("sellStatus") String sellStatus);

    /**
     * Lists the SPUs of one tagId one page at a time, sized by pageNum and pageSize.
     */
    @FormUrlEncoded
    @POST("api/retail/getSpuInTag")
    Observable<GetSpuInTagResponse> getSpuInTag(@Field("tagId") long tagId, @Field("inRecycleBin") int inRecycleBin, @Field("sellStatus") int sellStatus
            , @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * doPost and doPostNew both post spuId, currSpId and spId to getSpBySpId. doPostNew adds
     * degrade and parses into GetSpuByIdResponseNew.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getSpBySpId")
    Observable<GetSpuByIdResponse> doPost(@Field("spuId")long spuId,@Field("currSpId")long currSpId,@Field("spId")long spId);

    @FormUrlEncoded
    @POST("api/retail/sink/getSpBySpId")
    Observable<GetSpuByIdResponseNew> doPostNew(@Field("spuId")long spuId,@Field("currSpId")long currSpId,@Field("spId")long spId,@Field("degrade")int degrade);

    /**
     * Looks up by UPC code and sends spuId as a String, unlike the long that doPost uses. The next
     * overload adds degrade and returns the New response type.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getSpByUpcCode")
    Observable<GetSpuByIdResponse> getSpuByUpcCode(@Field("upcCode") String upcCode,@Field("type") String type,@Field("spuId") String spuId,
                                                   @Field("currSpId")long currSpId);

    @FormUrlEncoded
    @POST("api/retail/sink/getSpByUpcCode")
    Observable<GetSpuByIdResponseNew> getSpuByUpcCode(@Field("upcCode") String upcCode,@Field("type") String type,@Field("spuId") String spuId,
                                                   @Field("currSpId")long currSpId,@Field("degrade") int degrade);



    /**
     * The V2 path returns a list of RetailEditProductValueDataNew inside BaseResponse rather than
     * a single response object.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getSpByUpcCodeV2")
    Observable<BaseResponse<List<RetailEditProductValueDataNew>>> getSpuByUpcCodeV2(@Field("upcCode") String upcCode,@Field("type") String type,@Field("spuId") String spuId,
                                                      @Field("currSpId")long currSpId,@Field("degrade") int degrade);


    /**
     * There are three setSpuSellNew variants. This one sends source, and the next swaps source for
     * productSourceExt and productSourceBiz. setSpuSellForProductList also sends
     * combineConfirmFlag, which goes up as true or false.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/setSpuSellNew")
    Observable<SetSpuSellResponse> setSpuSell(@Field("spuIds") String spuIdsStr, @Field("source") int source, @Field("sellStatus") int sellStatus);

    @FormUrlEncoded
    @POST("api/retail/sink/setSpuSellNew")
    Observable<SetSpuSellResponse> setSpuSell(@Field("spuIds") String spuIdsStr, @Field("sellStatus") int sellStatus, @Field("productSourceExt") String productSourceExt, @Field("productSourceBiz") String productSourceBiz);

    @FormUrlEncoded
    @POST("api/retail/sink/setSpuSellNew")
    Observable<SetSpuSellResponse> setSpuSellForProductList(@Field("spuIds") String spuIdsStr, @Field("sellStatus") int sellStatus, @Field("productSourceExt") String productSourceExt, @Field("productSourceBiz") String productSourceBiz, @Field("combineConfirmFlag") boolean combineConfirmFlag);

    /**
     * The caller's map supplies every form field name and value.
     */
    @FormUrlEncoded
    @POST("api/product/update-spu-pics")
    Observable<BaseResponse<String>> updateSpuPics(@FieldMap Map<String, String> fields);

    /**
     * spuIds is one string carrying all the ids, in whatever format the caller builds.
     */
    @FormUrlEncoded
    @POST("api/product/deleteSpu")
    Observable<StringResponse> batchDeleteSpu(@Field("spuIds") String spuIdsStr);

    /**
     * Moves SPUs from the recycle bin into tagId. The response carries no typed data.
     */
    @FormUrlEncoded
    @POST("api/product/recycleSpu")
    Observable<BaseResponse> recoverSpu(@Field("tagId")String tagId, @Field("spuIds")String spuIdsStr);

    /**
     * The keyword parameter is sent under the field name spuPrefix, alongside a separate
     * searchWord.
     */
    @FormUrlEncoded
    @POST("api/retail/getSpuBySearchWord")
    Observable<BaseResponse<List<WmProductSearchVo>>> searchSpu(@Field("spuPrefix") String keyword, @Field("sellStatus") String sellStatus, @Field("searchWord") String searchWord);

    /**
     * This recycle-bin listing pages by page and limit, not by pageNum and pageSize.
     */
    @FormUrlEncoded
    @POST("api/product/getSpuInRecycle")
    Observable<BaseResponse<List<WmProductSpuVo>>> getSpuList(@Field("page") int pageNo, @Field("limit") int pageSize);

    @FormUrlEncoded
    @POST("api/product/searchSpuInRecycleBin")
    Observable<BaseResponse<List<WmProductSpuVo>>> searchSpuList(@Field("spuPrefix") String keyword);

    @FormUrlEncoded
    @POST("api/retail/spuSug")
    Observable<BaseResponse<List<WmProductSpuVo>>> sugSpu(@Field("inRecycleBin") String inRecycleBin, @Field("spuPrefix") String spuPrefix, @Field("sellStatus") String sellStatus, @Field("searchWord") String searchWord);


    /**
     * Shares its name with the getSpBySpId doPostNew but posts to a different path. The argument
     * list alone decides which one a call reaches.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/saveSpuMainPic")
    Observable<BaseResponse<String>> doPostNew(@Field("spuId")String spuId, @Field("picLargeUrl")String picLargeUrl, @Field("source") int source);

    /**
     * Takes no arguments, so the request carries no form fields.
     */
    @POST("api/retail/sink/getConfigByWmPoiId")
    Observable<ShopConfigResponse> getShopConfig();

    /**
     * Although named getTagList, this posts to spuPropertySug and returns property suggestions.
     */
    @POST("api/product/spuPropertySug")
    Observable<BaseResponse<List<PropertySug>>> getTagList();

    @POST("api/retail/getValidArgs")
    Observable<BaseResponse<List<ValidArg>>> getValidArgs();

    /**
     * Sends upcStatus as an int beside the picture URL being checked.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/validPic")
    Observable<BaseResponse<ValidPic>> validpic(@Field("picUrl") final String picUrl, @Field("upcStatus") final int upcStatus);


    /**
     * Deletes one SPU from one tag using numeric ids, whereas batchDeleteSpu takes a string of
     * ids.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/deleteSpu")
    Observable<StringResponse> deleteSpuByCategory(@Field("spuId") long spuId,@Field("tagId") long tagId);

    @FormUrlEncoded
    @POST("api/retail/sink/getNegSpuList")
    Observable<BaseResponse<NegSpuListResponse>> getNegSpuList(@Field("type") final int type, @Field("pageNum") final int pageNum, @Field("pageSize") final int pageSize);

    @FormUrlEncoded
    @POST("api/retail/sink/getCountByTagId")
    Observable<BaseResponse<GetCountByTagIdRespEntity>> getCountByTagId(@Field("tagId") final long tagId);

    /**
     * The keyword parameter is sent as name and url is sent as pic_urls.
     */
    @FormUrlEncoded
    @POST("api/retail/standardReport")
    Observable<StringResponse> report(@Field("name") final String keyword, @Field("pic_urls") final String url);

    @FormUrlEncoded
    @POST("api/retail/getStandardProducts")
    Observable<GetSearchSugListResponse> getSearchSugList(@Field("spuName") final String spu);

    /**
     * getSpCategoryList and getSpCategoryListNew have identical paths and fields; only the method
     * name differs.
     */
    @FormUrlEncoded
    @POST("api/retail/getSpCategory")
    Observable<BaseResponse<ArrayList<CategoryValue>>> getSpCategoryList(@Field("type") final int type);

    @FormUrlEncoded
    @POST("api/retail/getSpCategory")
    Observable<BaseResponse<ArrayList<CategoryValue>>> getSpCategoryListNew(@Field("type") final int type);

    /**
     * Returns attribute-value suggestions for attrId that match keyword, wrapped in
     * RetailBaseResponse rather than BaseResponse.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/attrValueSug")
    Observable<RetailBaseResponse<List<ProductBrandBean>>> getBrandList(@Field("keyword") final String keyword,@Field("attrId") final long attrId);

    /**
     * Despite its name, this posts to getStandardProductByTag and returns pages of SpProductDetail
     * ordered by sortType. getStandardFirstTag below is the category call.
     */
    @FormUrlEncoded
    @POST("api/retail/getStandardProductByTag")
    Observable<BaseResponse<ArrayList<SpProductDetail>>> getStandrdFirstTag(@Field("type") final int type,@Field("tagId") final long tagId,@Field("pageNum") final int pageNum,@Field("pageSize") final int pageSize,@Field("sortType") final int sortType);

    @FormUrlEncoded
    @POST("api/retail/getSpBrandList")
    Observable<BaseResponse<ArrayList<BrandValue>>> getSpBrandList(@Field("brandName") final String brandName);

    @FormUrlEncoded
    @POST("api/retail/getStandardFirstTag")
    Observable<BaseResponse<ArrayList<CategoryValue>>> getStandardFirstTag(@Field("type") final int type);

    @POST("api/product/spuSpecsSug")
    Observable<BaseResponse<ArrayList<String>>> getSpuSpecsSugList();

    @POST("api/product/online/status")
    Observable<BaseResponse<WmAuditStatus>> getAuditStatus();

    @POST("api/retail/sink/getProductStatusAndDesc")
    Observable<BaseResponse<MagicCubePoiAuditInfo>> getProductStatusAndDesc();

    @POST("api/product/submit/audit")
    Observable<BaseResponse<SubmitAuditResultVo>> submitAudit();

    /**
     * save posts to api/retail/saveSpu and save_new posts to api/retail/sink/saveSpu. Both take
     * the whole form from the map.
     */
    @FormUrlEncoded
    @POST("api/retail/saveSpu")
    Observable<BaseResponse<SaveSpuResultVo>> save(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("api/retail/sink/saveSpu")
    Observable<BaseResponse<SaveSpuResultVo>> save_new(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("api/retail/sink/isWatermarkImage")
    Observable<BaseResponse<WatermarkPicInfo>> checkWatermarkPic(@Field("picUrl")String picUrl);

    /**
     * This is the only path here outside the api/ prefix.
     */
    @POST("sg/product/app/walle/getWalleBanner")
    Observable<RetailAuditBannerResponse> getAuditDisplayBanner();

    /**
     * Reads the bag settings that savePackageBag writes.
     */
    @POST("api/retail/package/get")
    Observable<BaseResponse<PackageBag>> getPackageBag();

    /**
     * pkgPrice is a double and goes up as its decimal text, so 0.5 is sent as 0.5. The other three
     * values are ints.
     */
    @FormUrlEncoded
    @POST("api/retail/package/set")
    Observable<BaseResponse> savePackageBag(@Field("selectOrder") int selectOrder,@Field("selectProduct") int selectProduct,
            @Field("pkgCount") int pkgCount,@Field("pkgPrice") double pkgPrice);

    /**
     * Both spuIds and shippingTimeX are strings formatted by the caller.
     */
    @FormUrlEncoded
    @POST("api/product/batchSetShippingTimeX")
    Observable<BaseResponse> requestShippingTime(@Field("spuIds")String spuIds,@Field("shippingTimeX")String shippingTimeX);

    /**
     * Sends isShowCheckBox as an int, not a boolean.
     */
    @FormUrlEncoded
    @POST("api/retail/updateStorageStatus")
    Observable<BaseResponse> updateStorageStatus(@Field("isShowCheckBox")int isShowCheckBox);
}
