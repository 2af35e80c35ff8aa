/*
 * Wraps a network response or throwable, held in the inherited ResponseResult fields, together
 * with the context, channel, bean and listener of the share that issued the request, so the result
 * handler can carry on with that share.
 */
package com.sankuai.android.share.common.bean;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.meituan.retrofit2.Response;

public final class ShareRequestBean<T> extends ResponseResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(923655922569247844L);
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
     * Listener for the share this request belongs to; nothing in this class calls it.
     */
    public OnShareListener listener;


    /**
     * Only response and throwable are set here; the share fields stay null until callers assign
     * them directly.
     */
    public ShareRequestBean(Response<T> response, Throwable throwable) {
        this.response = response;
        this.throwable = throwable;
    }
}
