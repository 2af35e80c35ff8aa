/*
 * Sends a platform, channel and status to the IM service's setPlatformConfig call and reports the
 * resulting on or off state as a PlatformConfigResult. onRequest casts the request and passes it
 * to applyPlatformConfig, which builds the call through WMNetwork and subscribes with the
 * presenter's tag. Both outcomes derive the state from the request's status rather than from the
 * response body.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Response2;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class PlatformConfigUseCase2 extends TaggedPresenter {
    static {
        Paladin.record(7451330700294565545L);
    }


    public PlatformConfigUseCase2(final String tag_) {
        super(tag_);
    }

    @Override
    public final void onRequest(@Nullable Request2 request_) {
        this.applyPlatformConfig((PlatformConfigRequest) request_);
    }

    /**
     * request must not be null, because its fields are read to build the call before any callback
     * check and are read again in each response branch.
     */
    private void applyPlatformConfig(@Nullable PlatformConfigRequest request) {
        final IMService service = WMNetwork.getService(IMService.class);
        WMNetwork.request(service.setPlatformConfig(request.platform, request.channel, request.status),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(@NonNull final BaseResponse response_) {
                        if (callback != null) {
                            // Only status 1 counts as enabled, so status 1 reports true while 0, 2
                            // or any other value reports false.
                            boolean enabled = (request.status == 1);
                            callback.onResult(new PlatformConfigResult(enabled));
                        }
                    }

                    @Override
                    public void handleError(@NonNull final ResponseWrapper<BaseResponse> wrapper_) {
                        // Runs the subscriber's own error handling before the result is reported.
                        super.handleError(wrapper_);
                        // On failure, report the opposite of the requested state.
                        if (callback != null) {
                            boolean enabled = (request.status == 1);
                            // So a status 1 request that fails reports false, and a status 0
                            // request that fails reports true.
                            callback.onResult(new PlatformConfigResult(!enabled));
                        }
                    }
                }, tag);
    }

    /**
     * The fields stay mutable and are read again when the response arrives, so changing status
     * after onRequest changes the reported state.
     */
    public final static class PlatformConfigRequest implements Request2 {
        public int platform;
        public int channel;
        public int status;

        public PlatformConfigRequest(int platform_, int channel_, int status_) {
            this.platform = platform_;
            this.channel = channel_;
            this.status = status_;
        }
    }

    public final static class PlatformConfigResult implements Response2 {
        /**
         * True when the reported state is on, as derived from the request status.
         */
        public boolean enabled;

        public PlatformConfigResult(boolean enabled_) {
            this.enabled = enabled_;
        }
    }
}
