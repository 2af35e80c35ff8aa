/*
 * Forwards share SDK callbacks to the MSI layer. Channel clicks and panel-shown notices become
 * "MTShare.onShareEvent" broadcasts, and the final selection is answered through the API request
 * by ShareChannelHelper. Each callback except getShareBean first compares IMTShare.listenerCode
 * with the identity hash of this adapter's callback, and does nothing unless they match.
 * Broadcasts also need a non-empty "shareEventTaskId" inner argument; without it, events are
 * dropped silently.
 */
package com.meituan.msi.addapter.share;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.bean.BroadcastEvent;
import com.sankuai.android.share.bean.SelectShareData;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareExtData;
import com.sankuai.android.share.interfaces.ShareDataListener;

import java.util.Collections;

public final class MsiShareAdapter extends ShareChannelClickHandler implements ShareDataListener {
    static {
        Paladin.record(-2297520600066089538L);
    }

    public MsiShareAdapter(String channel, Callback2 callback, ApiRequest2 apiContext) {
        super(channel, callback, apiContext);
    }

    @Override
    public final void acceptSelectShareData(SelectShareData data) {
        // Only the adapter whose callback identity matches the shared listenerCode reacts, so
        // callbacks reaching any other instance are ignored.
        if (IMTShare.listenerCode != System.identityHashCode(callback)) {
            return;
        }
        if (data == null) {
            return;
        }
        // An unmapped or combined flag gives -1, and the event is still sent with that index.
        int index = ShareChannelHelper.channelFlagToIndex(data.channelId);
        // The formPoster flag picks the event name, so a click on the poster panel is reported
        // apart from a click on the normal panel.
        dispatchEvent(new MtShareEventData(data.formPoster ? "MTShare.onPosterClickChannel" : "MTShare.onClickChannel", index, data.shareExtData));
    }

    @Override
    public final void acceptShareExtData(ShareExtData data) {
        if (IMTShare.listenerCode != System.identityHashCode(callback)) {
            return;
        }
        // No channel is involved in a panel-shown notice, so -1 fills the index slot.
        dispatchEvent(new MtShareEventData("MTShare.sharePanelDidShow", -1, data));
    }

    @Override
    public final ShareBaseBean getShareBean(int position) {
        return null;
    }

    @Override
    public final void dispatchShareExtData(ShareExtData data) {
        if (IMTShare.listenerCode != System.identityHashCode(callback)) {
            return;
        }
        dispatchEvent(new MtShareEventData("MTShare.sharePosterPanelDidShow", -1, data));
    }

    @Override
    public final void dispatchSelectShareData(SelectShareData shareData) {
        if (IMTShare.listenerCode != System.identityHashCode(callback)) {
            return;
        }
        if (shareData == null) {
            // A null selection still gets an answer: an error response with status 500 and error
            // code 20001.
            apiContext.respondError(500, "SelectShareData  is null", ApiError.error(20001));
            return;
        }
        ShareChannelHelper.handleShareResult(apiContext, callback, shareData, null);
    }

    private void dispatchEvent(Object data) {
        // The task id comes from the request's inner arguments held by the superclass; without it
        // there is no receiver to address, so nothing is dispatched.
        String shareEventTaskId = getInnerArg("shareEventTaskId");
        if (TextUtils.isEmpty(shareEventTaskId)) {
            return;
        }
        BroadcastEvent broadcastEvent = new BroadcastEvent("MTShare.onShareEvent", data);
        // The task id travels as inner data beside the event payload instead of inside it.
        broadcastEvent.setInnerData(Collections.<String, Object>singletonMap("shareEventTaskId", shareEventTaskId));
        apiContext.getDispatcher().dispatch(broadcastEvent);
    }

}
