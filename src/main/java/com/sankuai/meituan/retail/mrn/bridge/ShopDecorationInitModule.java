/*
 * Exposes a React Native method, registered under the name ShopDecorationInitBridge, that fetches
 * retail decoration init data and hands it to JavaScript as a JSON string. initShopDecoration
 * sends the request only while the current activity exists and is not finishing. The response
 * subscriber serializes a successful result with Gson and resolves the promise. Network errors and
 * serialization failures reject it instead. Both paths settle the promise through null-checked
 * helpers that log exceptions rather than throw them.
 */
package com.sankuai.meituan.retail.mrn.bridge;

import android.support.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.RetailDecorateConfig;
import com.sankuai.meituan.retail.domain.bean.RetailDecorateInitResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;

import rx.functions.Action0;
import rx.internal.util.SubscriptionList;

public class ShopDecorationInitModule extends ReactContextBaseJavaModule {

  public static final String MODULE_NAME = "ShopDecorationInitBridge";

  public SubscriptionList mSubscriptionList;

  static {
    Paladin.record(3386047492374934450L);
  }

  public ShopDecorationInitModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return MODULE_NAME;
  }

  @ReactMethod
  public void initShopDecoration(final Promise promise) {
    // The activity is checked first because its identity is passed as the third argument to
    // WMNetwork.request; a missing or finishing page rejects at once with "page is closed!".
    if (getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
      WMNetwork.request(RetailDecorateConfig.getInstance().requestDecorateInit()
          .doOnTerminate(new Action0() {
            @Override
            public void call() {
            }
          }), new ResponseSubscriber<RetailDecorateInitResponse>() {
        @Override
        public void onSuccess(@NonNull RetailDecorateInitResponse response) {
          resolveResponse(response);
        }

        private void resolveResponse(@NonNull RetailDecorateInitResponse response) {
          try {
            // The whole response object becomes one JSON string, so JavaScript receives a string
            // to parse rather than a map; any exception here is logged and turned into a rejection
            // instead of escaping the callback.
            String result = new Gson().toJson(response);
            resolve(promise, result);
          } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            reject(promise, e);
          }
        }

        @Override
        public void handleError(@NonNull ResponseWrapper responseWrapper) {
          // Runs the base error handling first, then rejects with the wrapper's error field.
          super.handleError(responseWrapper);
          reject(promise, responseWrapper.error);
        }
      }, ObjectIdentity.identityOf(getCurrentActivity()));
    } else {
      reject(promise, new Throwable("page is closed!"));
    }
  }

  /**
   * A null promise is ignored, and an exception thrown while rejecting is only logged, so settling
   * never throws into the network callback.
   */
  private void reject(Promise promise, Throwable t) {
    if (promise == null) {
      return;
    }
    try {
      promise.reject(t);
    } catch (Exception e) {
      AppLogger.logThrowableWithTag(e);
    }
  }

  /**
   * Uses the same guards as reject: a null promise is skipped and a failing resolve is only
   * logged.
   */
  private void resolve(Promise promise, String result) {
    if (promise == null) {
      return;
    }
    try {
      promise.resolve(result);
    } catch (Exception e) {
      AppLogger.logThrowableWithTag(e);
    }
  }
}
