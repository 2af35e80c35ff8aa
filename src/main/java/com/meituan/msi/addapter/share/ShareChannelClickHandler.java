/*
 * Turns a channel tap in the share panel into an MTShare.onClickChannel broadcast on the request's
 * event dispatcher. ShareChannelHelper converts the tapped channel flag to an index. The broadcast
 * carries, as inner data, the task id read from the request's JSON parameters, so listeners can
 * match it to their share task. A tap is dropped when no task id can be read, and onShareResult
 * does nothing.
 */
package com.meituan.msi.addapter.share;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.log.MsiLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.ShareChannelListener;

import java.util.Collections;

public class ShareChannelClickHandler implements ShareChannelListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored from construction; neither listener method calls it.
     */
    public Callback2 callback;
    /**
     * Source of both the JSON parameters and the event dispatcher.
     */
    public ApiRequest2 apiContext;
    /**
     * Stored from construction; onChannelClick reads the task id from the request parameters
     * instead of this field.
     */
    public String taskId;

    static {
        Paladin.record(-2730542407581992886L);
    }

    public ShareChannelClickHandler(String str, Callback2 callback2, ApiRequest2 apiRequest2) {
        Object[] objArr = {str, callback2, apiRequest2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3ff1968d6414486cf29aa9b225a74e5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3ff1968d6414486cf29aa9b225a74e5");
            return;
        }
        this.taskId = str;
        this.callback = callback2;
        this.apiContext = apiRequest2;
    }

    @Override
    public final void onChannelClick(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df7bc6d5dd15ada1177286e63635e2b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df7bc6d5dd15ada1177286e63635e2b5");
            return;
        }
        // An empty or missing task id ends the call quietly, with no broadcast and no callback.
        String innerArg = getInnerArg("taskId");
        if (TextUtils.isEmpty(innerArg)) {
            return;
        }
        // The SDK's channel flag is converted to the index that goes out as the event's channel
        // value.
        final int channelFlagToIndex = ShareChannelHelper.channelFlagToIndex(i);
        EventDispatcher dispatcher = this.apiContext.getDispatcher();
        // The public payload holds only the channel index; the task id travels separately as inner
        // data.
        BroadcastEvent broadcastEvent = new BroadcastEvent("MTShare.onClickChannel", Collections.singletonMap("channel", Integer.valueOf(channelFlagToIndex)));
        broadcastEvent.setInnerData(Collections.singletonMap("taskId", innerArg));
        dispatcher.dispatch(broadcastEvent);
    }

    /**
     * Reads a named top-level request parameter as a string, returning null when the request, its
     * JSON parameters or the key is missing. A primitive value comes back as text, so the number 5
     * returns "5". An object, an array or an explicit JSON null is logged as a warning and yields
     * null.
     */
    public final String getInnerArg(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "57fad90a268771c318d0d9bf9215846d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "57fad90a268771c318d0d9bf9215846d");
        }
        ApiRequest2 apiRequest2 = this.apiContext;
        if (apiRequest2 != null) {
            JsonObject jsonParams = apiRequest2.getJsonParams();
            if (jsonParams == null) {
                return null;
            }
            JsonElement jsonElement2 = jsonParams.get(str);
            if (jsonElement2 == null) {
                return null;
            }
            String asString = jsonElement2.isJsonPrimitive() ? jsonElement2.getAsString() : null;
            if (asString == null) {
                MsiLogger.warn("Share InnerArg error: " + jsonElement2);
                return null;
            }
            return asString;
        }
        return null;
    }

    /**
     * Share results reported to this listener are ignored.
     */
    @Override
    public final void onShareResult(IShareBase.ShareType shareType, OnShareListener.ShareStatus shareStatus) {

    }
}
