/*
 * Fetches IM configuration messages through the shared IMGroupRepository under this presenter's
 * tag and reports back through callback. On success it picks the last message whose msgType is 8
 * and delivers it in an IMConfigResult. An empty list or a failed request ends with onComplete and
 * no result. The EmptyRequest argument is never read.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.MessageInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

/**
 * 获取IM配置项。
 */
public final class IMConfigUseCase extends TaggedPresenter<EmptyRequest, IMConfigUseCase.IMConfigResult> {

    public static final class IMConfigResult implements BasePresenter3.Response2 {
        @Nullable
        public MessageInfo config;
    }

    public IMConfigUseCase(String tag) {super(tag);}

    @Override
    public void onRequest(@Nullable EmptyRequest request) {
        IMGroupRepository.getInstance().fetchImConfig(tag, new ResponseSubscriber<BaseResponse<List<MessageInfo>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<List<MessageInfo>> rsp) {
                // Empty data skips the result entirely, so a listener gets onComplete instead of
                // onResult.
                if (CollectionUtil.isEmpty(rsp.data)) {
                    callback.onComplete();
                    return;
                }

                IMConfigResult result = new IMConfigResult();
                // 取最后一条类型为 8 的配置
                for (MessageInfo msg : rsp.data) {
                    // Null entries in the list are skipped rather than dereferenced.
                    if (msg == null) { continue; }
                    if (msg.msgType == 8) {
                        result.config = msg;
                    }
                }
                // This runs even when no entry had type 8, in which case config is null.
                callback.onResult(result);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<List<MessageInfo>>> wrapper) {
                // The default error handling runs first, then onComplete ends the request for the
                // listener.
                super.handleError(wrapper);
                callback.onComplete();
            }
        });
    }
}
