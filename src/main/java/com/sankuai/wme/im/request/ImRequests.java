package com.sankuai.wme.im.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.bean.IMAccIdInfo;
import com.sankuai.wme.im.bean.IMAccountInfo;
import com.sankuai.wme.im.bean.IMGrayInfo;
import com.sankuai.wme.im.bean.IMVoiceSettingInfo;
import com.sankuai.wme.im.constant.ApiEndpoints;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * IM 平台接口：按当前门店品类（闪购 / 外卖 / 医药）给出角色码与单聊场景码，
 * 并向对应业务线的 HOST 发起请求。
 */
public final class ImRequests {

    private ImRequests() {
    }

    /**
     * 请求参数中的 clientType：闪购 150005，外卖 140005，其余（医药）130003。
     * 品类 2 先于品类 1 判断，与 {@link ApiEndpoints} 选 HOST 的顺序一致。
     */
    public static String getRoleCode() {
        if (PoiCategoryChecker.isPoiCategory(2)) {
            return ApiEndpoints.BIZ_CODE_150005;
        } else if (PoiCategoryChecker.isPoiCategory(1)) {
            return ApiEndpoints.BIZ_CODE_140005;
        } else {
            return ApiEndpoints.BIZ_CODE_130003;
        }
    }

    /**
     * 用户与商家单聊的场景码，按品类选取。
     */
    public static String getSingleChatCode() {
        if (PoiCategoryChecker.isPoiCategory(2)) {
            return ApiEndpoints.CHAT_SESSION_32;
        } else if (PoiCategoryChecker.isPoiCategory(1)) {
            return ApiEndpoints.CHAT_SESSION_26;
        } else {
            return ApiEndpoints.CHAT_SESSION_172;
        }
    }

    public static Observable<BaseResponse<IMGrayInfo>> fetchIMGrayInfo(Map<String, String> params) {
        return api().fetchIMGrayInfo(getApiPath("/gw/api/implatform/gray/getGrayStep"), params);
    }

    public static Observable<BaseResponse<IMVoiceSettingInfo>> fetchVoiceSettingInfo(Map<String, String> params) {
        return api().fetchVoiceSettingInfo(getApiPath("/gw/api/implatform/msgRemindConfig/query"), params);
    }

    public static Observable<BaseResponse<List<IMAccountInfo>>> fetchAccountPermission(Map<String, Object> params, Map<String, String> headers) {
        return api().fetchAccountPermission(getApiPath("/gw/api/implatform/account/permission/query"), params, headers);
    }

    public static Observable<BaseResponse<IMAccIdInfo>> fetchFilterAccId(Map<String, Object> params, Map<String, String> headers) {
        return api().fetchFilterAccId(getApiPath("/gw/api/implatform/account/filterAccId/get"), params, headers);
    }

    private static String getApiPath(String path) {
        return ApiEndpoints.getApiHost() + path;
    }

    private static ImApi api() {
        return WMNetwork.getService(ImApi.class);
    }

    private interface ImApi {
        @FormUrlEncoded
        @POST
        Observable<BaseResponse<IMGrayInfo>> fetchIMGrayInfo(@Url String url, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Observable<BaseResponse<IMVoiceSettingInfo>> fetchVoiceSettingInfo(@Url String url, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Observable<BaseResponse<List<IMAccountInfo>>> fetchAccountPermission(@Url String url, @FieldMap Map<String, Object> params,
                                                                             @HeaderMap Map<String, String> headers);

        @FormUrlEncoded
        @POST
        Observable<BaseResponse<IMAccIdInfo>> fetchFilterAccId(@Url String url, @FieldMap Map<String, Object> params,
                                                               @HeaderMap Map<String, String> headers);
    }
}
