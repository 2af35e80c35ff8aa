/*
 * Router interceptor that lets navigation proceed only when the subclass's permission id is
 * permitted. Otherwise it ends the request and shows the no-permission toast.
 */
package com.sankuai.wme.user.permission;

import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * 权限WmRouter拦截处理
 */
public abstract class PermissionRouteInterceptor implements UriInterceptor {
    public abstract long getPermissionId(); // 权限ID

    /**
     * 处理逻辑
     *
     * @param request 跳转请求
     * @param chain   拦截回调
     */
    @Override
    public final void intercept(@NonNull UriRequest request, @NonNull UriCallback chain) {
        if (PermissionManager2.getInstance().isPermitted(getPermissionId())) {
            chain.onNext();
        } else {
            // This ends the request with result code 200 instead of passing it down the chain, so
            // the target is never opened.
            chain.onComplete(200);
            ToastUtils2.showToastRes(R.string.noPermissionHint);
        }
    }
}
