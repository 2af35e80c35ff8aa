/*
 * Fetches the automatic-receive setting through IMRepository and reports it to the presenter
 * callback as an AutoReceiveState. onRequest starts the fetch under the presenter's tag, and an
 * anonymous subscriber handles the outcome. On success it turns the config's switch value into a
 * boolean and calls onResult; on error it runs the base error handling and calls onComplete. The
 * request argument is not read by the fetch, so it may be null, and the callback field shared with
 * the base class is checked for null before each use.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.AutoMessageConfig;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * Typed as a TaggedPresenter with EmptyRequest input and AutoReceiveState output; the tag given to
 * the constructor is the same one later passed to fetchReceiveAutoState.
 */
public final class ReceiveAutoStateUseCase2 extends TaggedPresenter<EmptyRequest, ReceiveAutoStateUseCase2.AutoReceiveState> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6396715877348639853L);
    }

    public ReceiveAutoStateUseCase2(String tag) {
        super(tag);
        // When PatchProxy reports support for this call, the call is handed to accessDispatch and
        // the normal body does not run; the same guard opens each method below.
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "1cb48923243f6098483c9a49b1c70d72", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "1cb48923243f6098483c9a49b1c70d72");
            return;
        }
    }

    @Override
    public void onRequest(@Nullable EmptyRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "83529d3ccca20b1e63a85a86800cbee1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "83529d3ccca20b1e63a85a86800cbee1");
        } else {
            // The outcome reaches the caller only through callback, from the subscriber methods;
            // onRequest itself returns nothing.
            IMRepository.getInstance().fetchReceiveAutoState(tag, new ResponseSubscriber<BaseResponse<AutoMessageConfig>>() {
                @Override
                public void onSuccess(@NonNull BaseResponse<AutoMessageConfig> response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9081ea6d48805bc9946d240ccc243a65", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9081ea6d48805bc9946d240ccc243a65");
                        return;
                    }
                    // With no callback or no data the response is dropped, and neither onResult
                    // nor onComplete is called. Otherwise autoMessageSwitch 1 yields autoReceive
                    // true, while 0 or any other value yields false.
                    if (callback == null || response.data == null) {
                        return;
                    }
                    // a switch value of 1 means automatic receiving is on
                    callback.onResult(new AutoReceiveState(response.data.autoMessageSwitch == 1));
                }

                @Override
                public void handleError(@NonNull ResponseWrapper<BaseResponse<AutoMessageConfig>> errorResponse) {
                    if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "c7eb9d34c20a0d7468a37a77a0730653", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "c7eb9d34c20a0d7468a37a77a0730653");
                        return;
                    }
                    // Base error handling runs first. onComplete then tells the caller the request
                    // ended without a result, since onResult is never called on this path.
                    super.handleError(errorResponse);
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });
        }
    }

    /**
     * Immutable result: autoReceive is final and set once in the constructor.
     */
    public static final class AutoReceiveState implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final boolean autoReceive;

        public AutoReceiveState(boolean state) {
            this.autoReceive = state;
        }

        private boolean getAutoReceive() {
            return autoReceive;
        }
    }
}
