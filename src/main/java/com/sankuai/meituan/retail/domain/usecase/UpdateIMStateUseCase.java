/*
 * Sends an IM state change through IMRepository and hands the state it fetches back to this
 * presenter's callback. A caller fills an IMStateRequestBuilder, whose build copies its six values
 * into an IMStateRequest. onRequest then passes that request's tag and its toMap body to
 * IMRepository.updateIMStateAndFetch along with a fresh IMStateCallback. On success the callback
 * wraps the response data in an IMStateResult for the presenter callback. The constructors and all
 * methods other than the plain getters and setters first ask PatchProxy for a replacement and, if
 * one is reported, dispatch to it instead of running their own body.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.IMStateBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.HashMap;
import java.util.Map;

public final class UpdateIMStateUseCase extends BasePresenter3<UpdateIMStateUseCase.IMStateRequest, UpdateIMStateUseCase.IMStateResult> {
    /**
     * Read by onRequest's PatchProxy.isSupport check; when that check returns true,
     * PatchProxy.accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5402915338945971267L);
    }

    /**
     * Adapts the network reply to the presenter's callback; onRequest creates one instance per
     * request.
     */
    private final class IMStateCallback extends ResponseSubscriber<RetailBaseResponse<IMStateBean>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PresenterCallback<IMStateResult> callback;
        public IMStateCallback() {
            // The enclosing use case is the only argument handed to a patched constructor.
            Object[] objArr = {UpdateIMStateUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // If a patch takes over here, the early return skips the assignment below, so callback
            // stays null and onSuccess delivers nothing unless the patch sets it.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "686c83115794eeb2b225d03ae48e1795", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "686c83115794eeb2b225d03ae48e1795");
                return;
            }
            // Captures the use case's callback at construction, so the reply goes to the callback
            // that was set when onRequest ran; replacing the use case's callback afterwards does
            // not redirect this reply.
            this.callback = UpdateIMStateUseCase.this.callback;
        }

        @Override
        public final void onSuccess(@NonNull RetailBaseResponse<IMStateBean> retailBaseResponse) {
            Object[] objArr = {retailBaseResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b85badd393d64fae47e18c6ff187ca0a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b85badd393d64fae47e18c6ff187ca0a");
            } else if (this.callback != null) {
                // The response's data is wrapped as-is, without any check on it.
                this.callback.onResult(new IMStateResult(retailBaseResponse.data));
            }
        }
    }

    /**
     * Can only be made through IMStateRequestBuilder.build, because its constructor is private.
     */
    public static final class IMStateRequest implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String content;
        public int status;
        public int switchType;
        public String tag;
        public boolean updateContent;
        public boolean updateStatus;

        /**
         * Fields left unset keep Java defaults, so a fresh builder yields switchType 0, status 0,
         * both update flags false, and a null tag and content.
         */
        public static final class IMStateRequestBuilder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String content;
            public int status;
            public int switchType;
            public String tag;
            public boolean updateContent;
            public boolean updateStatus;

            /**
             * These static readers exist so that the IMStateRequest constructor can copy the
             * builder's values.
             */
            private static String getTag(IMStateRequestBuilder iMStateRequestBuilder) {
                return iMStateRequestBuilder.tag;
            }

            private static int getSwitchType(IMStateRequestBuilder iMStateRequestBuilder) {
                return iMStateRequestBuilder.switchType;
            }

            private static boolean getUpdateStatus(IMStateRequestBuilder iMStateRequestBuilder) {
                return iMStateRequestBuilder.updateStatus;
            }

            private static int getStatus(IMStateRequestBuilder iMStateRequestBuilder) {
                return iMStateRequestBuilder.status;
            }

            private static boolean getUpdateContent(IMStateRequestBuilder iMStateRequestBuilder) {
                return iMStateRequestBuilder.updateContent;
            }

            private static String getContent(IMStateRequestBuilder iMStateRequestBuilder) {
                return iMStateRequestBuilder.content;
            }

            /**
             * Each setter returns the builder for chaining; being private, they are reachable only
             * from code inside UpdateIMStateUseCase.
             */
            private IMStateRequestBuilder setTag(String str) {
                this.tag = str;
                return this;
            }

            private IMStateRequestBuilder setSwitchType(int i) {
                this.switchType = i;
                return this;
            }

            private IMStateRequestBuilder setUpdateStatus(boolean z) {
                this.updateStatus = z;
                return this;
            }

            private IMStateRequestBuilder setStatus(int i) {
                this.status = i;
                return this;
            }

            private IMStateRequestBuilder setUpdateContent(boolean z) {
                this.updateContent = z;
                return this;
            }

            private IMStateRequestBuilder setContent(String str) {
                this.content = str;
                return this;
            }

            /**
             * Every call creates a new request that holds a snapshot, so changing the builder
             * afterwards does not alter requests already built.
             */
            public final IMStateRequest build() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect = IMStateRequestBuilder.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9020d3468e5f75cd2523b30872af7c92", 4611686018427387904L)) {
                    return (IMStateRequest) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9020d3468e5f75cd2523b30872af7c92");
                }
                return new IMStateRequest(this);
            }
        }

        private static String getTag(IMStateRequest iMStateRequest) {
            return iMStateRequest.tag;
        }

        private IMStateRequest(IMStateRequestBuilder iMStateRequestBuilder) {
            Object[] objArr = {iMStateRequestBuilder};
            ChangeQuickRedirect changeQuickRedirect = IMStateRequest.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "efa0a728cee68ccc70249c5807b3891c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "efa0a728cee68ccc70249c5807b3891c");
                return;
            }
            // Copies field by field; the builder is not kept, so the request does not share state
            // with it.
            this.tag = IMStateRequestBuilder.getTag(iMStateRequestBuilder);
            this.switchType = IMStateRequestBuilder.getSwitchType(iMStateRequestBuilder);
            this.updateStatus = IMStateRequestBuilder.getUpdateStatus(iMStateRequestBuilder);
            this.status = IMStateRequestBuilder.getStatus(iMStateRequestBuilder);
            this.updateContent = IMStateRequestBuilder.getUpdateContent(iMStateRequestBuilder);
            this.content = IMStateRequestBuilder.getContent(iMStateRequestBuilder);
        }

        /**
         * Used by onRequest to supply the repository's first argument, kept apart from the map
         * body.
         */
        private String getTag() {
            return this.tag;
        }

        // Request body for the IM state update; the tag is not part of it
        private Map<String, Object> toMap() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = IMStateRequest.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "45e931639e1fd4ff0a5d9d65a31d964d", 4611686018427387904L)) {
                return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "45e931639e1fd4ff0a5d9d65a31d964d");
            }
            // Every field is sent no matter what the update flags say; for example, switchType 1,
            // updateStatus false, status 2, updateContent true and content "hi" give the map
            // {switchType=1, updateStatus=false, status=2, updateContent=true, content=hi}.
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("switchType", Integer.valueOf(this.switchType));
            hashMap.put("updateStatus", Boolean.valueOf(this.updateStatus));
            hashMap.put("status", Integer.valueOf(this.status));
            hashMap.put("updateContent", Boolean.valueOf(this.updateContent));
            // A null content is stored as a null value under the "content" key, which HashMap
            // permits.
            hashMap.put("content", this.content);
            return hashMap;
        }
    }

    /**
     * Carries the fetched IMStateBean to the presenter's callback.
     */
    public static final class IMStateResult implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set once by the constructor, but the field is public and can still be reassigned.
         */
        public IMStateBean state;

        public IMStateResult(IMStateBean iMStateBean) {
            Object[] objArr = {iMStateBean};
            ChangeQuickRedirect changeQuickRedirect = IMStateResult.changeQuickRedirect;
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2fd042bf87174967722001d83c682b83", 6917529027641081856L)) {
                this.state = iMStateBean;
            } else {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2fd042bf87174967722001d83c682b83");
            }
        }
    }

    @Override
    public final void onRequest(@Nullable IMStateRequest iMStateRequest) {
        Object[] objArr = {iMStateRequest};
        ChangeQuickRedirect changeQuickRedirect = UpdateIMStateUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5e77dbe80e5385e6f57c68be4b7132bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5e77dbe80e5385e6f57c68be4b7132bd");
        } else if (iMStateRequest != null) {
            // Each request gets its own IMStateCallback, so concurrent requests report through
            // separate subscribers.
            IMRepository.getInstance().updateIMStateAndFetch(iMStateRequest.getTag(), iMStateRequest.toMap(), new IMStateCallback());
        }
    }
}
