/*
 * Sends share outcomes to a Titans JS handler as TTShare objects: the intermediate status through
 * actionCallback, success through successCallback and failure through failCallback. The handler is
 * held by a WeakReference, so each callback first reads it and drops the event without error once
 * the reference has been cleared.
 */
package com.sankuai.wme.share.sharev2;

import com.dianping.titans.js.IJSHandlerDelegate;
import com.dianping.titansmodel.TTShare;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.util.ShareHelper;

import java.lang.ref.WeakReference;

final public class TitansShareListener extends BaseShareListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8355959120525217462L);
    }

    public WeakReference<IJSHandlerDelegate<TTShare>> delegateRef;

    public TitansShareListener(WeakReference<IJSHandlerDelegate<TTShare>> delegateRef) {

        if (PatchProxy.isSupport(new Object[]{delegateRef}, this, changeQuickRedirect, false, "51d4dcda530e965c1c5a3f1fa41026cd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{delegateRef}, this, changeQuickRedirect, false, "51d4dcda530e965c1c5a3f1fa41026cd");
            return;
        }

        // When PatchProxy reports a redirect for this constructor, the field assignment is
        // skipped.
        this.delegateRef = delegateRef;
    }

    @Override
    final public void onShareStatus(int channelId) {
        IJSHandlerDelegate<TTShare> delegate = delegateRef.get();
        if (delegate == null) {
            return;
        }

        TTShare share = new TTShare();
        // Status events carry -1 as the channel. channelV2 is the app code converted back from
        // channelId, which is treated as a library ID; for example, 256 becomes 11.
        share.channel = -1;
        share.channelV2 = ShareChannelMapper.toChannelCode(channelId);
        share.setTarget(ShareHelper.getChannelTypeName(channelId));
        share.sharedTo = ShareHelper.getChannelTypeName(channelId);
        delegate.actionCallback(share);
    }

    /**
     * Receives shareIndex and the ShareChannel code from BaseShareListener. For example,
     * WEIXIN_CIRCLE gives channel 1, channelV2 11 and a target from ShareHelper.getChannelTypeName(256).
     */
    @Override
    final public void onShareSuccess(int channel, int channelV2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(channel), new Integer(channelV2)}, this, changeQuickRedirect, false, "58a88b9ef37c9cf0234943c0d90fd1b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(channel), new Integer(channelV2)}, this, changeQuickRedirect, false, "58a88b9ef37c9cf0234943c0d90fd1b7");
            return;
        }
        IJSHandlerDelegate<TTShare> delegate = delegateRef.get();
        if (delegate == null) {
            return;
        }
        TTShare share = new TTShare();
        share.channel = channel;
        share.channelV2 = channelV2;
        // The ShareChannel code is converted back to a library ID before naming, matching the IDs
        // that onShareStatus and trackShare pass to getChannelTypeName.
        share.setTarget(ShareHelper.getChannelTypeName(ShareChannelMapper.toChannelId(channelV2)));
        delegate.successCallback(share);
    }

    @Override
    final public void onShareFailure(int code, String msg) {
        IJSHandlerDelegate<TTShare> delegate = delegateRef.get();
        if (delegate == null) {
            return;
        }
        TTShare share = new TTShare();
        // Only the error fields are set; the channel fields keep TTShare's defaults.
        share.errorCode = code;
        share.errorMsg = msg;
        delegate.failCallback(share);
    }

}
