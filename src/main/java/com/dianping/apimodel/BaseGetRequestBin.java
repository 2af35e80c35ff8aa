/*
 * Builds a GET MApi request from the URL a subclass supplies, then adds shared options taken from
 * the base-class flags: the cache key, fail-over, a Babel signing hook, and optional siua, yongdao
 * and Picasso headers. Only the MApi protocol is handled, and any other protocolType throws.
 */
package com.dianping.apimodel;

import com.dianping.babel.YDEnvironment;
import com.dianping.dataservice.mapi.BasicMApiRequest;
import com.dianping.dataservice.mapi.CacheType;
import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.nvnetwork.Request;

import org.json.JSONException;

/**
 * GET 请求的基类
 *
 * @param <T> Bin 中响应类型
 */
public abstract class BaseGetRequestBin<T> extends BaseRequestBin {

    /**
     * Cache policy passed to mapiGet; the constructor sets it to NORMAL, and it can be reassigned
     * before getRequest is called.
     */
    public CacheType cacheType;

    public BaseGetRequestBin() {
        cacheType = CacheType.NORMAL;
    }

    /**
     * 构建请求的 URL 请求地址
     * 
     * @return 构建好的 URL
     */
    public abstract String buildUrl();

    @Override
    public MApiRequest<T> getRequest() throws JSONException {
        // buildUrl is called once, and its result is both the request target and the cache key, so
        // cached entries are keyed by the exact URL, query string included.
        String url = buildUrl();
        MApiRequest<T> request = null;
        if (protocolType == TYPE_MAPI) {
            request = BasicMApiRequest.mapiGet(url, cacheType, decoder);
        } else {
            // Reached when protocolType keeps its default of 0 or holds any value other than
            // TYPE_MAPI (1).
            throw new IllegalArgumentException("protocolType not specified");
        }

        // 下面开始处理公有属性
        ((BasicMApiRequest) request).setCackeKey(url); // 缓存Key
        ((BasicMApiRequest) request).setFailOver(isFailOver); // 主备切换
        if (isSignature) { // 数据加密签名，用于babel
            ((BasicMApiRequest) request).setProcessRequestHandler(new BasicMApiRequest.ProcessRequestHandler() {

                @Override
                public Request processRequest(Request request) {
                    // Signing is deferred: the handler runs on the network Request when that
                    // request is processed, not while getRequest builds it.
                    return ApiModelTools.signRequestForBabel(request);
                }
            });
        }
        if (isFabricate) { // 设置 siua 头，用于 fabricate
            request.addHeaders(ApiModelTools.addSiua());
        }
        if (YDEnvironment.yongdao()) {
            request.addHeaders(ApiModelTools.addYongdao());
        }

        // Picasso 缓存头
        if (needPicasso()) {
            request.addHeaders(ApiModelTools.picassoCacheHeader(picasso_name, picasso_group, picasso_array));
        }

        return request;
    }

}
