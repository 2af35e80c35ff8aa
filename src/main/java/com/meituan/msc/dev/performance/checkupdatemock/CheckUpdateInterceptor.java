/*
 * Network interceptor that rewrites MSC checkList responses using app metadata from
 * CheckUpdateMockManager. While the manager is disabled, or for any URL without the checkList
 * path, intercept returns the result of chain.a(request) unchanged. For a checkList call it reads
 * the response text, parses it into MSCMetaInfo, reads mscAppIds from the request body, merges
 * server and mock app entries in filterMetaInfo, and returns a CheckUpdateResponse whose
 * CheckUpdateResponseBody serves the re-serialized JSON.
 */
package com.meituan.msc.dev.performance.checkupdatemock;

import android.support.annotation.NonNull;

import com.meituan.android.mercury.msc.adaptor.bean.MSCAppMetaInfo;
import com.meituan.android.mercury.msc.adaptor.bean.MSCMetaInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.bean.MSCAppIdPublishId;
import com.meituan.msc.jse.bridge.ConversionUtil;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.r;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拦截 checkList 请求，用 mock 管理器提供的信息改写返回的 MSC 元信息
 */
public final class CheckUpdateInterceptor implements w {
    public static final String TAG = "CheckUpdateInterceptor";
    /**
     * Matched as a substring anywhere in the URL, so any longer path or query containing it is
     * also rewritten.
     */
    public static final String CHECK_LIST_PATH = "config/msc/checkList";
    /**
     * Its enabled flag is read on each request, so switching it takes effect without building a
     * new interceptor.
     */
    public CheckUpdateMockManager mockManager;

    static {
        Paladin.record(-4395997695661414649L);
    }

    public CheckUpdateInterceptor(CheckUpdateMockManager mockManager) {
        this.mockManager = mockManager;
    }

    @Override
    public final d intercept(w.a chain) throws IOException {
        Request request = chain.a();

        if (!mockManager.enabled || !request.url().contains(CHECK_LIST_PATH)) {
            return chain.a(request);
        }

        d originResponse = chain.a(request);
        // The body text is read once here and reused for parsing.
        String originText = originResponse.body().string();

        MSCMetaInfo originMetaInfo = ConversionUtil.fromJsonString(originText, MSCMetaInfo.class);
        // When the text does not convert to MSCMetaInfo, no rewriting is attempted.
        if (originMetaInfo == null) {
            return originResponse;
        }

        MSCMetaInfo newMetaInfo = filterMetaInfo(originMetaInfo, getAppIdsFromRequest(request));
        return wrapResponse(newMetaInfo, originResponse);
    }

    /**
     * Writes the request body into memory and reads its mscAppIds JSON array; a missing array
     * gives null, which filterMetaInfo treats like an empty list. Malformed JSON surfaces as a
     * RuntimeException rather than an IOException. The bytes are decoded with the platform default
     * charset.
     */
    private List<String> getAppIdsFromRequest(Request request) throws IOException {
        RequestBody body = request.body();

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        body.writeTo(outputStream);
        String bodyText = new String(outputStream.toByteArray());

        try {
            JSONObject jsonObject = new JSONObject(bodyText);
            JSONArray mscAppIds = jsonObject.optJSONArray("mscAppIds");
            if (mscAppIds == null) {
                return null;
            }
            List<String> appIdList = new ArrayList<>(mscAppIds.length());
            for (int i = 0; i < mscAppIds.length(); i++) {
                appIdList.add(mscAppIds.getString(i));
            }
            return appIdList;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 筛选出对应请求的 appId 相对应的信息
     * 1. 对于返回中及请求中的 appId
     * 1.1 优先使用 mock 管理器给出的信息，否则使用返回中的 app info
     * 1.2 两者都没有时不处理
     * 2. 请求中未带 appId 时，mock 中剩余的 appId 也加入其信息
     * 3. 待删除版本中去掉属于 mock 的 appId
     */
    @NonNull
    private MSCMetaInfo filterMetaInfo(@NonNull MSCMetaInfo metaInfo, List<String> requestedAppIdList) throws IOException {
        // Computed before the null replacement, so it is true for both a missing and an empty
        // mscAppIds array; only in that case are leftover mock app ids appended.
        boolean throughInvalidAppInfo = requestedAppIdList == null || requestedAppIdList.isEmpty();

        if (requestedAppIdList == null) {
            requestedAppIdList = Collections.emptyList();
        }

        List<MSCAppMetaInfo> originAppInfoList = metaInfo.getMscApps();
        List<MSCAppMetaInfo> appInfoList = new ArrayList<>(originAppInfoList.size());

        Set<String> allMockAppIds = mockManager.getMockAppIds();
        Set<String> restMockAppIds = new HashSet<>(allMockAppIds);

        // Example: server returns A and B, the request asks for B and C, the mock holds B and D. A
        // and B are resolved with their server entries, C is then resolved with null, and D would
        // be added only if the request had named no app ids.
        for (MSCAppMetaInfo appInfo : originAppInfoList) {
            String appId = appInfo.getAppId();
            MSCAppMetaInfo metaInfoMock = resolveAppMetaInfo(appId, appInfo);
            if (metaInfoMock != null) {
                appInfoList.add(metaInfoMock);
            }
            // Removing server-covered ids leaves only requested ids the server had no entry for;
            // the list from getAppIdsFromRequest is changed in place.
            requestedAppIdList.remove(appId);
            restMockAppIds.remove(appId);
        }

        // 处理还剩下的请求的 appId
        for (String appId : requestedAppIdList) {
            // With null passed, only the mock manager can supply an entry; without a mock the id
            // is left out.
            MSCAppMetaInfo metaInfoMock = resolveAppMetaInfo(appId, null);
            if (metaInfoMock != null) {
                appInfoList.add(metaInfoMock);
            }
        }

        if (throughInvalidAppInfo && !restMockAppIds.isEmpty()) {
            // 请求未带 appId 时，也要走 mock 中剩余的 AppId
            for (String appid : restMockAppIds) {
                MSCAppMetaInfo metaInfoMock = resolveAppMetaInfo(appid, null);
                if (metaInfoMock != null) {
                    appInfoList.add(metaInfoMock);
                }
            }
        }

        // Contents are replaced rather than the list reassigned, so the same MSCMetaInfo object is
        // returned with its own list changed.
        originAppInfoList.clear();
        originAppInfoList.addAll(appInfoList);

        // Entries whose app id is in the mock set are dropped, including mock ids the request did
        // not name, so the response never asks to delete versions of a mocked app.
        List<MSCAppIdPublishId> origiMscAppVersionsToDelete = metaInfo.getMscAppVersionsToDelete();
        List<MSCAppIdPublishId> mscAppVersionsToDelete = new ArrayList<>(origiMscAppVersionsToDelete.size());
        if (origiMscAppVersionsToDelete != null && !origiMscAppVersionsToDelete.isEmpty()) {
            for (MSCAppIdPublishId idPublishId : origiMscAppVersionsToDelete) {
                if (!allMockAppIds.contains(idPublishId.getAppId())) {
                    mscAppVersionsToDelete.add(idPublishId);
                }
            }
        }
        origiMscAppVersionsToDelete.clear();
        origiMscAppVersionsToDelete.addAll(mscAppVersionsToDelete);

        return metaInfo;
    }

    /**
     * 解析 App 的 meta info
     *
     * @param serverMetaInfo 服务端下发的更新信息，如果 App 没有对应更新信息，值为 null
     * @return mock 管理器给出的信息，没有时为服务端下发的信息
     */
    private MSCAppMetaInfo resolveAppMetaInfo(String appId, MSCAppMetaInfo serverMetaInfo) throws IOException {
        // The manager also receives the server entry; when the manager returns null the server
        // entry is used, which may itself be null.
        MSCAppMetaInfo metaInfo = mockManager.getMetaInfo(appId, serverMetaInfo);
        if (metaInfo == null) {
            metaInfo = serverMetaInfo;
        }
        return metaInfo;
    }

    /**
     * Keeps the original URL, status code and reason. The header list comes from the original
     * headers passed through r with Content-Encoding and Content-Length named, the two headers
     * that describe the original body's encoding and size, while the new body is freshly
     * serialized JSON. getBytes uses the platform default charset.
     */
    private d wrapResponse(@NonNull MSCMetaInfo mockMetaInfo, d originResponse) {
        String url = originResponse.url();
        String reason = originResponse.reason();
        int code = originResponse.code();
        r headerFilter = r.a(originResponse.headers()).a().b("Content-Encoding").b("Content-Length").a();
        byte[] newBytes = ConversionUtil.toJsonString(mockMetaInfo).getBytes();

        // The original body is kept only for its content type and for closing; its bytes are not
        // read again.
        ResponseBody body = new CheckUpdateResponseBody(this, originResponse.body(), newBytes);

        return new CheckUpdateResponse(this, url, code, reason, headerFilter, body);
    }
}
