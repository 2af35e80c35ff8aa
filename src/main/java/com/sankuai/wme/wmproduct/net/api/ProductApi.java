/*
 * Holds server path constants for product and tag endpoints, plus static helpers that send
 * requests. Each helper converts its typed arguments into string fields and obtains a request
 * service from WMNetwork.getService. It then passes the resulting call, with a subscriber or
 * dialog listener and a request tag, to WMNetwork.sendRequest. Every helper sends exactly one
 * request and returns nothing, so results arrive only through the callback passed in. The class is
 * final and has only static members.
 */
package com.sankuai.wme.wmproduct.net.api;

import android.content.Context;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.wmproduct.net.request.DelteFoodBuilder;
import com.sankuai.wme.wmproduct.net.request.GetFoodListByCategoryBuilder;
import com.sankuai.wme.wmproduct.net.request.GetProdectSpuBuilder;
import com.sankuai.wme.wmproduct.net.request.SaveProductSortBuilder;
import com.sankuai.wme.wmproduct.net.request.SetFoodUpDownBuilder;
import com.sankuai.wme.wmproduct.net.request.listener.DialogResponseListener;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public final class ProductApi {

    public static final String PRODUCT = "product";
    public static final String RETAIL = "retail";

    public static final String GET_SPU_IN_TAG = "api/product/getSpuInTag";
    public static final String SET_SPU_SELL = "api/product/setSpuSell";
    public static final String SAVE_SPU_SEQ = "api/product/saveSpuSeq";
    public static final String GET_SPU = "api/product/getSpu";
    public static final String DELETE_SPU = "api/product/deleteSpu";

    /**
     * The ten constants from here through SPU_SUG repeat paths that FoodSearchApi writes as
     * literals in its annotations. Changing a constant here does not change what FoodSearchApi
     * calls, so a path change has to be made in both places to keep them matching.
     */
    public static final String SEARCH_SPU_IN_RECYCLE_BIN = "api/product/searchSpuInRecycleBin";
    public static final String GET_VALID_ARGS = "api/product/getValidArgs";
    public static final String ONLINE_STATUS = "api/product/online/status";
    public static final String SUBMIT_AUDIT = "api/product/submit/audit";
    public static final String PIC_SELECT = "api/product/picSelect";
    public static final String GET_SPU_BY_UPC_CODE = "api/retail/getSpuByUpcCode";
    public static final String SPU_PROPERTY_SUG = "api/product/spuPropertySug";
    public static final String GET_SPU_IN_RECYCLE = "api/product/getSpuInRecycle";
    public static final String RECYCLE_SPU = "api/product/recycleSpu";
    public static final String SPU_SUG = "api/product/spuSug";
    public static final String SEARCH_SPU = "api/product/searchSpu";
    public static final String SPU_SPECS_SUG = "api/product/spuSpecsSug";


    public static final String GET_ALL_TAG = "api/product/getAllTag";
    public static final String GET_TAG = "api/product/getTag";

    // 午餐盒
    public static final String GET_LUNCH_BOX_CONFIG = "/api/product/getLunchBoxConfig";
    public static final String GET_HIGH_BOX_SPUS = "/api/product/getHighBoxSpus";

    public static final String SAVE_SPU = "api/product/saveSpu";
    public static final String ASSISTANT_QUESTIONS_DETAIL = "/api/productAssistant/questionsDetail";
    public static final String ASSISTANT_MANAGEMENT = "/api/productAssistant/management";

    public static final String BATCH_SAVE_SPU = "/api/product/batchSaveSpu";

    public static final String MENU_INFO = "api/product/menuInfo"; //菜单信息
    public static final String GET_COUNT = "api/product/getCount"; //菜单数量
    public static final String UPDATE_SPU_PICS = "api/product/update-spu-pics";

    //库存修改接口
    public final static String UPDATE_STOCKS_V2 = "api/product/update-stocks-v2";

    //可以删除的productTag数据
    public static final String CHECK_DELETE_TAG = "api/product/checkDeleteTag";

    //保存标签
    public static final String SAVE_TAG = "api/product/saveTag";

    //保存标签顺序
    public static final String SAVE_TAG_SEQ = "api/product/saveTagSeq";

    //纠错商品名称
    public static final String CORRECT_FOOD_NAME = "api/product/correct/foodName";
    // 删除标签
    public static final String DELETE_TAG = "api/product/deleteTag";

    public static final String APPEAL = "api/product/appeal";       // 提交申诉
    public static final String SENSITIVE_WORD = "/api/product/sensitiveWord";    //敏感词判断
    public static final String PIC_QUALITY_VERIFY = "/api/product/picQuality/verify";  //检验图片质量

    public static final String GET_COMPONENT = "/api/product/getComponent";  // 组件商品
    public static final String BATCH_UPDATE_COMPONENT_SPU = "/api/product/batchUpdate/componentSpu";  // 更新组件商品
    public static final String GET_MUST = "/api/product/getMust";  // 必点商品

    /**
     * Converts each numeric argument to its decimal string, because the builder's request method
     * takes only strings, and sends them in the order categoryId, pageNum, pageSize, sortType,
     * isSpecialShop. The raw ResponseSubscriber leaves the response type unchecked at compile
     * time.
     */
    private static void requestFoodListByCategory(String requestTag, Context context,
                                                  long categoryId, int pageNum, int pageSize, int sortType, int isSpecialShop,
                                                  ResponseSubscriber subscriber) {
        WMNetwork.sendRequest(WMNetwork.getService(GetFoodListByCategoryBuilder.class)
                        .request(String.valueOf(categoryId), String.valueOf(pageNum), String.valueOf(pageSize),
                                String.valueOf(sortType), String.valueOf(isSpecialShop)),
                subscriber, requestTag);
    }


    /**
     * Fixes isSpecialShop to 0, so requests made through this entry point always carry "0" in that
     * field. For example, categoryId 12, pageNum 1, pageSize 20 and sortType 2 go out as "12",
     * "1", "20", "2", "0".
     */
    public static void getFoodListByCategory(String requestTag, Context context,
                                             long categoryId, int pageNum, int pageSize,
                                             int sortType, ResponseSubscriber<BaseResponse<ArrayList<WmProductSpuVo>>> subscriber) {
        requestFoodListByCategory(requestTag, context, categoryId, pageNum, pageSize, sortType, 0, subscriber);
    }

    /**
     * The status goes out as its decimal string, so 1 becomes "1". The outcome is delivered to a
     * DialogResponseListener typed for StringResponse rather than to a ResponseSubscriber.
     */
    private static void setFoodUpDown(String requestTag, Context context, String spuId, int status,
                                      DialogResponseListener<StringResponse> listener) {
        WMNetwork.sendRequest(WMNetwork.getService(SetFoodUpDownBuilder.class)
                .request(spuId, String.valueOf(status)), listener, requestTag);
    }


    /**
     * The spuId is passed through unchanged to GetProdectSpuBuilder; the raw subscriber type means
     * the caller must know the reply's shape.
     */
    private static void getProductSpu(String requestTag, Context context, String spuId,
                                      ResponseSubscriber subscriber) {
        WMNetwork.sendRequest(WMNetwork.getService(GetProdectSpuBuilder.class)
                .request(spuId), subscriber, requestTag);
    }

    /**
     * Same pattern as getProductSpu, with the spuId handed to DelteFoodBuilder unchanged.
     */
    private static void deleteFood(String requestTag, Context context, String spuId, ResponseSubscriber subscriber) {
        WMNetwork.sendRequest(WMNetwork.getService(DelteFoodBuilder.class)
                .request(spuId), subscriber, requestTag);
    }

    /**
     * The sortSpuIds value is sent exactly as given, so the caller must already have formatted the
     * new order. Only tagId is converted, so 7 becomes "7".
     */
    private static void saveProductSort(String requestTag, Context context, long tagId, String sortSpuIds, ResponseSubscriber subscriber) {
        WMNetwork.sendRequest(WMNetwork.getService(SaveProductSortBuilder.class)
                .request(String.valueOf(tagId), sortSpuIds), subscriber, requestTag);
    }


    /**
     * Sends the ids as a JSON array string under spuIds and the tag as a decimal string under
     * tagId, through FoodSearchApi.recycleFoodSpus.
     */
    private static void recycleFoodSpusByTag(String requestTag, long tagId, List<Long> spuIds, DialogResponseListener listener) {
        JSONArray jsonArray = new JSONArray();
        // Keeps list order: ids 101 and 202 give "[101,202]" and an empty list gives "[]". A null
        // list throws NullPointerException at size() before any request is built.
        for (int i = 0; i < spuIds.size(); i++) {
            jsonArray.put(spuIds.get(i));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("tagId", String.valueOf(tagId));
        params.put("spuIds", jsonArray.toString());
        WMNetwork.sendRequest(WMNetwork.getService(FoodSearchApi.class)
                .recycleFoodSpus(params), listener, requestTag);
    }

    /**
     * Package-private, so only classes in this package can call it. The search word is sent twice,
     * under spuPrefix and under searchWord. isSpecialShop goes under inRecycleBin and isWaiMai
     * under sellStatus.
     */
    static void searchSpuSug(String requestTag, int isSpecialShop, String searchWord, int isWaiMai,
                                           ResponseSubscriber<BaseResponse<ArrayList<WmProductSpuVo>>> subscriber) {
        Map<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns the int into its decimal text, so 1 becomes "1"
        // and 0 becomes "0".
        params.put("inRecycleBin", "" + isSpecialShop);
        params.put("spuPrefix", searchWord);
        params.put("sellStatus", "" + isWaiMai);
        params.put("searchWord", searchWord);
        WMNetwork.sendRequest(WMNetwork.getService(FoodSearchApi.class)
                .getSearchSugList(params), subscriber, requestTag);
    }

}
