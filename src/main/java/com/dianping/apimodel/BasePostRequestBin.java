/*
 * Builds a POST MApi request from a subclass's URL and parameter array, and can send it through
 * the shared MApi client. getRequest follows the GET path with three differences: no cache type or
 * cache key is set, fail-over goes through setPostFailOver, and the body comes from buildParams.
 * exec builds a fresh request on each call and passes it, with the callback, to the client
 * obtained from the ClientManager singleton.
 */
package com.dianping.apimodel;

import com.dianping.babel.YDEnvironment;
import com.dianping.babel.client.ClientManager;
import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.mapi.BasicMApiRequest;
import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.nvnetwork.Request;

import org.json.JSONException;

/**
 * POST 请求的基类
 */
public abstract class BasePostRequestBin extends BaseRequestBin {

    /**
     * 构建请求的 URL 请求地址
     * 
     * @return 构建好的 URL
     */
    public abstract String buildUrl();

    /**
     * 构建 POST 请求的参数
     * 
     * @return POST 请求的参数
     */
    public abstract String[] buildParams();

    @Override
    public MApiRequest getRequest() throws JSONException {
        String url = buildUrl();
        @SuppressWarnings("unchecked")
        MApiRequest request = null;
        if (protocolType == TYPE_MAPI) {
            // buildParams runs after buildUrl, and both are rebuilt on every getRequest call, so
            // changes to a subclass's fields between calls are picked up.
            request = BasicMApiRequest.mapiPost(url, decoder, buildParams());
        } else {
            // Reached when protocolType keeps its default of 0 or holds any value other than
            // TYPE_MAPI (1).
            throw new IllegalArgumentException("protocolType not specified");
        }

        // 下面开始处理公有属性
        ((BasicMApiRequest) request).setPostFailOver(isFailOver); // 主备切换
        if (isSignature) { // 数据加密签名，用于babel
            ((BasicMApiRequest) request).setProcessRequestHandler(new BasicMApiRequest.ProcessRequestHandler() {

                @Override
                public Request processRequest(Request request) {
                    // As with GET, the signature is applied later to the outgoing network Request,
                    // not when it is built here.
                    return ApiModelTools.signRequestForBabel(request);
                }
            });
        }
        if (isFabricate) { // 设置 siua 头，用于 fabricate
            request.addHeaders(ApiModelTools.addSiua());
        }
        if(YDEnvironment.yongdao()){
            request.addHeaders(ApiModelTools.addYongdao());
        }

        // Picasso 缓存头
        if (needPicasso()) {
            request.addHeaders(ApiModelTools.picassoCacheHeader(picasso_name, picasso_group, picasso_array));
        }
        return request;
    }

    /**
     * protocolType is checked before getRequest, so an unsupported type fails without a URL being
     * built. A JSONException from getRequest propagates to the caller, and the outcome is
     * delivered through callback.
     */
    public void exec(RequestHandler callback) throws JSONException {
        if (protocolType == TYPE_MAPI) {
            ClientManager.getInstance().getMApiClient().exec(getRequest(), callback);
        } else {
            throw new IllegalArgumentException("protocolType not specified");
        }
    }

}
