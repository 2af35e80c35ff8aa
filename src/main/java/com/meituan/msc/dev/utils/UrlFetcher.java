/*
 * Issues a single GET for a URL through the app's selected call factory and exposes the outcome as
 * a CompletableFuture. The future completes with whatever Response reaches onResponse, since no
 * status check is made here, so callers must inspect the response themselves. An error reaching
 * onFailure completes the future exceptionally with that Throwable.
 */
package com.meituan.msc.dev.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.extern.NetworkCallFactoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.ClientCall;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawRequest;

import java.util.Collections;

/**
 * 根据url请求文件内容。
 */
public final class UrlFetcher {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-701670212822061154L);
  }

  /**
   * 请求指定网址
   */
  public static CompletableFuture<Response<ResponseBody>> fetchUrl(String url) {
    if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "d69037c30c011c6e074e742e65f83783", 4611686018427387904L)) {
      return (CompletableFuture) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "d69037c30c011c6e074e742e65f83783");
    }

    RawRequest.CallFactory callFactory = NetworkCallFactoryManager.selectCallFactory(false);
    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder.url(url);
    requestBuilder.method("GET");
    Request request = requestBuilder.build();
    ClientCall call = new ClientCall(callFactory, Collections.emptyList());
    // The request is assigned straight to the call's field before enqueue, so it must be set
    // before the call is queued.
    call.request = request;

    CompletableFuture<Response<ResponseBody>> future = new CompletableFuture<>();
    // enqueue sends the request asynchronously, so the method can return the future before either
    // callback runs. Dependent stages may then run on whichever thread delivers the callback.
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        future.complete(response);
      }

      @Override
      public void onFailure(Call call, Throwable t) {
        future.completeExceptionally(t);
      }
    });
    return future;
  }


}
