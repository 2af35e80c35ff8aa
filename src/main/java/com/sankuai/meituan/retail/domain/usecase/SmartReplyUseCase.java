/*
 * Fetches recommended reply suggestions for a group message and wraps them as a SmartReplyResult.
 * Instead of driving a presenter callback, it fills the two hooks of UseCaseWithResponse.
 * createObservable builds the network call through the IMService interface obtained from
 * WMNetwork. transform turns a BaseResponse carrying a list of IMSmartReplyInfo into the result
 * type. The class keeps no callbacks or other state of its own besides the tag handed to its
 * superclass.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.bean.IMSmartReplyInfo;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public final class SmartReplyUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8811533514828282983L);
    }

    public SmartReplyUseCase(String tag) {
        // Java requires super(tag) to come first, so the tag reaches the superclass even when a
        // patch then handles the rest of the constructor.
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f9ba21bbba71b64cbb7eb2bbc9255044",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f9ba21bbba71b64cbb7eb2bbc9255044");
            return;
        }
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The response is raw, so the cast of response.data to List is unchecked. Element types
        // are not verified here, null data gives a result with null replies, and data that is not
        // a List throws ClassCastException.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e79b1dee7d0e18c8eb9febc40f49345",
                4611686018427387904L)
                ? (SmartReplyResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                "2e79b1dee7d0e18c8eb9febc40f49345") : new SmartReplyResult((List) response.data);
    }

    @Nullable
    private SmartReplyResult toResult(@NonNull BaseResponse<List<IMSmartReplyInfo>> response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e79b1dee7d0e18c8eb9febc40f49345",
                4611686018427387904L)) {
            return (SmartReplyResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "2e79b1dee7d0e18c8eb9febc40f49345");
        }
        return new SmartReplyResult(response.data);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // There is no null check. A null request casts to null and then throws
        // NullPointerException when its groupId is read, so callers must pass a SmartReplyRequest.
        SmartReplyRequest smartReplyRequest = (SmartReplyRequest) request;
        Object[] objArr = {smartReplyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // All five request fields go to getRecommendReply in constructor order. For example,
        // SmartReplyRequest(12, "hi", ch, sc, 3) calls getRecommendReply(12, "hi", ch, sc, 3), and
        // the returned Observable is handed back as is.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7db7f282e3e3e954eea29e08461251be",
                4611686018427387904L)
                ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                "7db7f282e3e3e954eea29e08461251be") : WMNetwork.getService(IMService.class).getRecommendReply(smartReplyRequest.groupId, smartReplyRequest.content, smartReplyRequest.channel, smartReplyRequest.scene, smartReplyRequest.seqId);
    }

    @Nullable
    private Observable<BaseResponse<List<IMSmartReplyInfo>>> requestReplies(@Nullable SmartReplyRequest request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7db7f282e3e3e954eea29e08461251be",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "7db7f282e3e3e954eea29e08461251be");
        }
        return WMNetwork.getService(IMService.class).getRecommendReply(request.groupId, request.content, request.channel, request.scene,
                request.seqId);
    }

    /**
     * Input for one suggestion call. The two long ids are boxed into the patch argument array in
     * the constructor, and no field is validated.
     */
    public final static class SmartReplyRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public long groupId;
        public String content;
        public String channel;
        public String scene;
        public long seqId;

        public SmartReplyRequest(long groupId, String content, String channel, String scene, long seqId) {
            Object[] objArr = {new Long(groupId), content, channel, scene, new Long(seqId)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3bb7083e97dca50edd9f750dd85603cb",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3bb7083e97dca50edd9f750dd85603cb");
                return;
            }
            this.groupId = groupId;
            this.content = content;
            this.channel = channel;
            this.scene = scene;
            this.seqId = seqId;
        }
    }

    /**
     * Holds the suggestion list exactly as returned. The reference is stored without copying or
     * filtering, and it is null when the response had no data.
     */
    public final static class SmartReplyResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SmartReplyResult(List<IMSmartReplyInfo> replies) {
            Object[] objArr = {replies};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c1267e7e8d49d0405156f2f7fabaeea",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c1267e7e8d49d0405156f2f7fabaeea");
                return;
            }
            this.replies = replies;
        }

        public List<IMSmartReplyInfo> replies;
    }
}
