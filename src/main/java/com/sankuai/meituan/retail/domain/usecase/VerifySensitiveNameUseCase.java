/*
 * Asks SpuInfoRepository whether a name contains sensitive words and relays the reply to the
 * presenter callback. The use case is a TaggedPresenter built with a tag. onRequest sends that
 * inherited tag and the request's name to verifySensitiveName. Its subscriber passes the reply's
 * data straight to callback.onResult: a ResponseValue holding an illegal flag and a list of
 * sensitive words. A failed call ends with callback.onComplete and no result. Each guarded method
 * and constructor first asks PatchProxy whether a replacement registered in changeQuickRedirect
 * should run instead of its body.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.SpuInfoRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

public final class VerifySensitiveNameUseCase extends TaggedPresenter<VerifySensitiveNameUseCase.SensitiveNameRequest,
        VerifySensitiveNameUseCase.ResponseValue> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2317331007380496664L);
    }

    public VerifySensitiveNameUseCase(String tag) {
        // super(tag) has to be the first statement, so the superclass receives the tag even when
        // PatchProxy then redirects the rest of this constructor.
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Nothing follows this guard, so the return after accessDispatch changes no behaviour; the
        // super call is the constructor's only work.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9772c827280a4e96ddf53086a19cde4",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9772c827280a4e96ddf53086a19cde4");
            return;
        }
    }

    /**
     * Returns without any callback for a null request. Otherwise the repository call uses the tag
     * field inherited from TaggedPresenter rather than a field of the request, so every request
     * from one instance carries the same tag.
     */
    @Override
    public final void onRequest(@Nullable SensitiveNameRequest request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f358af94e90745ee8e0d19783e0e465",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f358af94e90745ee8e0d19783e0e465");
        } else if (request != null) {
            SpuInfoRepository.getInstance()
                             .verifySensitiveName(tag, request.name,
                                                  new ResponseSubscriber<RetailBaseResponse<ResponseValue>>() {
                                                      public static ChangeQuickRedirect changeQuickRedirect;

                                                      // The outer callback is read when the reply arrives.
                                                      // retailBaseResponse.data is forwarded as is, with
                                                      // no null check, so the callback must cope with a
                                                      // null ResponseValue.
                                                      @Override
                                                      public final void onSuccess(
                                                              @NonNull RetailBaseResponse<ResponseValue> retailBaseResponse) {
                                                          // The anonymous subscriber has its own
                                                          // changeQuickRedirect slot and its own PatchProxy
                                                          // key, separate from the enclosing method's, so the
                                                          // two are looked up independently.
                                                          Object[] objArr = {retailBaseResponse};
                                                          ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                                          if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2,
                                                                                   false,
                                                                                   "57cdf7e1c0656db515d0b366feeb9258",
                                                                                   4611686018427387904L)) {
                                                              PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                                                                                        false,
                                                                                        "57cdf7e1c0656db515d0b366feeb9258");
                                                          } else if (VerifySensitiveNameUseCase.this.callback != null) {
                                                              VerifySensitiveNameUseCase.this.callback.onResult(
                                                                      retailBaseResponse.data);
                                                          }
                                                      }

                                                      // Only onComplete is signalled and the wrapper's
                                                      // error is not inspected here. Unlike
                                                      // StorageStatusCallback, this subscriber does not
                                                      // call the base handleError.
                                                      @Override
                                                      public final void handleError(@NonNull ResponseWrapper wrapper) {
                                                          Object[] objArr = {wrapper};
                                                          ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                                          if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2,
                                                                                   false,
                                                                                   "92f20d92b7da15d0244d9edea4e9b05d",
                                                                                   4611686018427387904L)) {
                                                              PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                                                                                        false,
                                                                                        "92f20d92b7da15d0244d9edea4e9b05d");
                                                              return;
                                                          }
                                                          if (VerifySensitiveNameUseCase.this.callback != null) {
                                                              VerifySensitiveNameUseCase.this.callback.onComplete();
                                                          }
                                                      }
                                                  });
        }
    }

    /**
     * Duplicates onRequest, including its PatchProxy key and its two subscriber keys, so a
     * replacement registered under one of those keys applies to both paths.
     */
    private void verifyName(@Nullable SensitiveNameRequest request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f358af94e90745ee8e0d19783e0e465",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f358af94e90745ee8e0d19783e0e465");
        } else if (request != null) {
            SpuInfoRepository.getInstance()
                             .verifySensitiveName(tag, request.name,
                                                  new ResponseSubscriber<RetailBaseResponse<ResponseValue>>() {
                                                      public static ChangeQuickRedirect changeQuickRedirect;

                                                      @Override
                                                      public final void onSuccess(
                                                              @NonNull RetailBaseResponse<ResponseValue> retailBaseResponse) {
                                                          Object[] objArr = {retailBaseResponse};
                                                          ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                                          if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2,
                                                                                   false,
                                                                                   "57cdf7e1c0656db515d0b366feeb9258",
                                                                                   4611686018427387904L)) {
                                                              PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                                                                                        false,
                                                                                        "57cdf7e1c0656db515d0b366feeb9258");
                                                          } else if (VerifySensitiveNameUseCase.this.callback != null) {
                                                              VerifySensitiveNameUseCase.this.callback.onResult(
                                                                      retailBaseResponse.data);
                                                          }
                                                      }

                                                      @Override
                                                      public final void handleError(@NonNull ResponseWrapper wrapper) {
                                                          Object[] objArr = {wrapper};
                                                          ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                                          if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2,
                                                                                   false,
                                                                                   "92f20d92b7da15d0244d9edea4e9b05d",
                                                                                   4611686018427387904L)) {
                                                              PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                                                                                        false,
                                                                                        "92f20d92b7da15d0244d9edea4e9b05d");
                                                              return;
                                                          }
                                                          if (VerifySensitiveNameUseCase.this.callback != null) {
                                                              VerifySensitiveNameUseCase.this.callback.onComplete();
                                                          }
                                                      }
                                                  });
        }
    }

    @Keep
    public static class ResponseValue implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean illegal;
        public List<String> sensitiveWords;

        public ResponseValue(boolean illegal, List<String> sensitiveWords) {
            // The boolean is boxed as a Byte so that PatchProxy receives every argument as an
            // Object, e.g. ResponseValue(true, words) builds {Byte 1, words} and
            // ResponseValue(false, words) builds {Byte 0, words}.
            Object[] objArr = {Byte.valueOf(illegal ? (byte) 1 : 0), sensitiveWords};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // The fields are assigned only when no replacement is registered. Otherwise both keep
            // their defaults, false and null.
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84e7b24d7b8ccf9fad22ecdeb33ac938",
                    6917529027641081856L)) {
                this.illegal = illegal;
                // The list is stored by reference, so later changes to the caller's list show
                // through sensitiveWords.
                this.sensitiveWords = sensitiveWords;
                return;
            }
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                                      "84e7b24d7b8ccf9fad22ecdeb33ac938");
        }
    }

    /**
     * Carries only the name to check. The field is public and mutable and is read when onRequest
     * runs.
     */
    public static final class SensitiveNameRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String name;

        public SensitiveNameRequest(String name) {
            this.name = name;
        }

        /**
         * These private accessors wrap the public field. Code outside this class reads and writes
         * name directly.
         */
        private String getName() {
            return this.name;
        }

        private void setName(String name) {
            this.name = name;
        }
    }
}
