/*
 * Specialises the JSON request builder for responses that extend BaseResponse by adding the shared
 * MTNetwork singleton to each request step. Parameters and headers are first filled by the parent
 * builder and then extended by MTNetwork. The host falls back to MTNetwork's default when none was
 * set. A response passes only if the parent accepts it and its code is 0. Each overridden method
 * first offers the call to PatchProxy and, when that reports support, returns the dispatched
 * result instead of running its own body.
 */
package com.sankuai.meituan.mtnetwork.request.builder;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.MTNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public abstract class BaseMTRequestBuilder<T extends BaseResponse> extends JsonRequestBuilder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 构造函数
     *
     * @param requestTag 请求Tag
     */
    public BaseMTRequestBuilder(String requestTag) {
        super(requestTag);
        if (PatchProxy.isSupport(new Object[]{requestTag}, this, changeQuickRedirect, false,
                "5d7a320fab8fa2e920d45e63967b3ab0", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{requestTag}, this, changeQuickRedirect, false,
                    "5d7a320fab8fa2e920d45e63967b3ab0", new Class[]{String.class}, void.class);
        }
    }

    /**
     * 请求参数
     *
     * @param params 参数
     */
    @Override
    public void getParams(Map<String, String> params) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false,
                "dde936d93cc7a1d21b846312a423d4b3", 4611686018427387904L, new Class[]{Map.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false,
                    "dde936d93cc7a1d21b846312a423d4b3", new Class[]{Map.class}, void.class);
            return;
        }
        // The parent runs first, so anything it throws stops the call before MTNetwork appends its
        // parameters.
        super.getParams(params);
        //网络库需要的参数
        MTNetwork.getInstance().appendParams(params);
    }

    /**
     * http头部信息
     *
     * @param headers 请求头
     */
    @Override
    public void getHeaders(Map<String, String> headers) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{headers}, this, changeQuickRedirect, false,
                "9d85ba0721a781bafefeaef14d95eca1", 4611686018427387904L, new Class[]{Map.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{headers}, this, changeQuickRedirect, false,
                    "9d85ba0721a781bafefeaef14d95eca1", new Class[]{Map.class}, void.class);
            return;
        }
        super.getHeaders(headers);
        MTNetwork.getInstance().appendHeaders(headers);
    }

    /**
     * 服务器url
     *
     * @return 已设置的服务器url，未设置时返回默认服务器url
     */
    @Override
    public String getAuthority() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c161f8827b6a2a7a3c8f66093e0cce2",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7c161f8827b6a2a7a3c8f66093e0cce2", new Class[0], String.class);
        }
        // In the code shown, setAuthority assigns mAuthority only for non-empty values, so a
        // builder with no host resolves here to MTNetwork's default. For example, after
        // setAuthority("") the default is still used.
        return TextUtils.isEmpty(mAuthority) ? MTNetwork.getInstance().getDefaultAuthority() : mAuthority;
    }

    /**
     * json 返回值判断，code为0才算正确
     *
     * @param response 返回的bean对象
     * @return 返回是否正确 true表示正确
     */
    @Override
    public boolean preResponse(T response) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false,
                "7ff5b2cfd91fbef305c7b2c5d73e5f22", 4611686018427387904L, new Class[]{BaseResponse.class},
                boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false,
                    "7ff5b2cfd91fbef305c7b2c5d73e5f22", new Class[]{BaseResponse.class}, boolean.class);
        }
        // The && short-circuits, so response.code is read only after the parent check returns
        // true. A response with code 5 fails here even when the parent accepts it.
        return super.preResponse(response) && response.code == 0;
    }

    @Override
    public boolean getSignature() {
        Exist.b(Exist.a() ? 1 : 0);
        return true;
    }
}
