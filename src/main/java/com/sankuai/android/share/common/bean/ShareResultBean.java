/*
 * Carries the outcome of a share request: the inherited response and throwable, plus the context,
 * channel, shared bean, listener and a free-form extras map. Unlike the other beans in this
 * package, its constructor consults the PatchProxy redirect first.
 */
package com.sankuai.android.share.common.bean;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.meituan.retrofit2.Response;

import java.util.Map;

public final class ShareResultBean<T> extends ResponseResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1014078494390100254L);
    }

    /**
     * 当前进行分享的context
     */
    public Context context;

    /**
     * 需要分享的渠道
     */
    public IShareBase.ShareType shareType;

    /**
     * 需要分享的数据
     */
    public ShareBaseBean shareBean;

    /**
     * Listener for the share whose result this bean holds; nothing in this class invokes it.
     */
    public OnShareListener listener;

    /**
     * 扩展参数
     */
    public Map<Object, Object> extras;

    public ShareResultBean(Response<T> response, Throwable throwable) {
        Object[] args = {response, throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a replacement is registered through changeQuickRedirect, isSupport returns true and
        // the call goes to accessDispatch instead; the early return then skips the assignments
        // below, so response and throwable are not set by this body.
        if (PatchProxy.isSupport(args, this, redirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        this.response = response;
        this.throwable = throwable;
    }
}
