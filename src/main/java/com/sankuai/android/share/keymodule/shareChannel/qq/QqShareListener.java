/*
 * Turns the Tencent IUiListener callbacks for a QQ share into the share module's result callback.
 * The constructor stores the listener, context, share type and bean. Each of onComplete, onError
 * and onCancel builds a ShareCallbackInfo from those fields with status COMPLETE, FAILED or CANCEL
 * respectively, and passes it to CompatMRNScene.notifyResult with the stored context. onWarning is
 * left empty, so warnings produce no result.
 */
package com.sankuai.android.share.keymodule.shareChannel.qq;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.common.bean.ShareCallbackInfo;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public final class QqShareListener implements IUiListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are public and are read at callback time, so any reassignment after
     * construction changes what is reported.
     */
    public Context context;
    public OnShareListener listener;
    public ShareBaseBean shareBean;
    public IShareBase.ShareType shareType;

    @Override // com.tencent.tauth.IUiListener
    public final void onWarning(int i) {
    }

    static {
        Paladin.record(1185094002413789549L);
    }

    /**
     * Only stores its arguments; nothing is checked for null here.
     */
    public QqShareListener(OnShareListener onShareListener, Context context, IShareBase.ShareType shareType, ShareBaseBean shareBaseBean) {
        Object[] objArr = {onShareListener, context, shareType, shareBaseBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c645e1c2c0d01c7ceb9a858574b10ca2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c645e1c2c0d01c7ceb9a858574b10ca2");
            return;
        }
        this.listener = onShareListener;
        this.context = context;
        this.shareType = shareType;
        this.shareBean = shareBaseBean;
    }

    @Override // com.tencent.tauth.IUiListener
    public final void onComplete(Object obj) {
        ShareCallbackInfo shareCallbackInfo = new ShareCallbackInfo();
        shareCallbackInfo.shareBean = this.shareBean;
        shareCallbackInfo.listener = this.listener;
        shareCallbackInfo.status = OnShareListener.ShareStatus.COMPLETE;
        shareCallbackInfo.shareType = this.shareType;
        CompatMRNScene.notifyResult(this.context, shareCallbackInfo);
    }

    @Override // com.tencent.tauth.IUiListener
    public final void onError(UiError uiError) {
        ShareCallbackInfo shareCallbackInfo = new ShareCallbackInfo();
        shareCallbackInfo.shareBean = this.shareBean;
        shareCallbackInfo.listener = this.listener;
        shareCallbackInfo.status = OnShareListener.ShareStatus.FAILED;
        shareCallbackInfo.shareType = this.shareType;
        CompatMRNScene.notifyResult(this.context, shareCallbackInfo);
    }

    @Override // com.tencent.tauth.IUiListener
    public final void onCancel() {
        ShareCallbackInfo shareCallbackInfo = new ShareCallbackInfo();
        shareCallbackInfo.shareBean = this.shareBean;
        shareCallbackInfo.listener = this.listener;
        shareCallbackInfo.status = OnShareListener.ShareStatus.CANCEL;
        shareCallbackInfo.shareType = this.shareType;
        CompatMRNScene.notifyResult(this.context, shareCallbackInfo);
    }
}
