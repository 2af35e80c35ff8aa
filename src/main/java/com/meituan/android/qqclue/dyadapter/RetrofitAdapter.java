/*
 * Sends HTTP POST and GET requests through the QQClueApiClient singleton and turns each
 * asynchronous outcome into exactly one call on a RetrofitCallback. post and get differ only in
 * the client method they call, and both handle the result the same three ways. A successful
 * response whose body parses as a JSON object goes to onSuccess. An unsuccessful response becomes
 * a ResponseException passed to onFailure. A transport failure, or a failure to read or parse a
 * body, goes to onError. Both methods defer to a redirect in changeQuickRedirect when PatchProxy
 * reports that it supports them.
 */
package com.meituan.android.qqclue.dyadapter;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.qqclue.baselib.QQClueApiClient;
import com.meituan.android.qqclue.baselib.QQRetrofitService;
import com.meituan.android.singleton.AppHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
@SuppressWarnings({"WeakerAccess", "unused"})
public class RetrofitAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3383862776856253121L);
    }

    public static void post(String url, Map<String, String> params, final RetrofitCallback listener) {
        if (PatchProxy.isSupport(new Object[]{url, params,listener}, null, changeQuickRedirect, true,
                "64ea4a71f7b8bb1d6ca5bd95b6b0d84d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, params,listener}, null, changeQuickRedirect, true,
                    "64ea4a71f7b8bb1d6ca5bd95b6b0d84d");
            return;
        }
        // The call is enqueued, so post returns immediately and the listener runs later, from the
        // client's callback.
        QQClueApiClient.getInstance(AppHolder.getApplication()).post(url, params).enqueue(new Callback<ResponseBody>() {
            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body must be a JSON object. A JSON array or plain text throws
                        // JSONException, which is routed to onError rather than onSuccess.
                        JSONObject response1 = new JSONObject(response.body().string());
                        if (listener != null) {
                            listener.onSuccess(response1);
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }
                } else {
                    int code = response.code();
                    String errorBody;
                    try {
                        // The error body is read before the listener is told anything. If reading
                        // it fails, the listener gets onError with that IOException, and onFailure
                        // is never called.
                        errorBody = response.errorBody().string();
                    } catch (IOException e) {
                        if (listener != null) {
                            listener.onError(e);
                        }
                        return;
                    }
                    String errorMessage = response.message();
                    if (listener != null) {
                        // For example, a 404 with body "not found" becomes a ResponseException
                        // with code 404, errorBody "not found" and getMessage() "not found", plus
                        // errorMessage taken from response.message().
                        listener.onFailure(new ResponseException(code, errorBody, errorMessage));
                    }
                }

            }

            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // This path covers requests that produced no response at all. They land in
                // onError, the same method used for body read and JSON errors.
                if (listener != null) {
                    listener.onError(throwable);
                }
            }
        });
    }

    public static void get(String url, Map<String, String> params, final RetrofitCallback listener) {
        if (PatchProxy.isSupport(new Object[]{url, params,listener}, null, changeQuickRedirect, true,
                "202f01c7f81d5d44417ab9e83673a728", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, params,listener}, null, changeQuickRedirect, true,
                    "202f01c7f81d5d44417ab9e83673a728");
            return;
        }
        // Handled exactly like post; only the client method differs, so a change to one callback
        // body should be mirrored in the other.
        QQClueApiClient.getInstance(AppHolder.getApplication()).get(url, params).enqueue(new Callback<ResponseBody>() {
            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject response1 = new JSONObject(response.body().string());
                        if (listener != null) {
                            listener.onSuccess(response1);
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }
                } else {
                    int code = response.code();
                    String errorBody;
                    try {
                        errorBody = response.errorBody().string();
                    } catch (IOException e) {
                        if (listener != null) {
                            listener.onError(e);
                        }
                        return;
                    }
                    String errorMessage = response.message();
                    if (listener != null) {
                        listener.onFailure(new ResponseException(code, errorBody, errorMessage));
                    }
                }
            }

            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
                if (listener != null) {
                    listener.onError(throwable);
                }
            }
        });
    }

    @Keep
    public interface RetrofitCallback {
        /**
         * Called for transport failures, and for an IOException or JSONException raised while
         * reading or parsing a body.
         */
        void onError(Throwable throwable);

        /**
         * Called only when a response arrived but was not successful, after its error body has
         * been read.
         */
        void onFailure(ResponseException responseException);

        void onSuccess(JSONObject jsonObject);
    }

    @Keep
    public static final class ResponseException extends Exception {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final int code;
        public final String errorBody;
        public final String errorMessage;

        public ResponseException(int code, String errorBody, String errorMessage) {
            super(errorBody);
            this.code = code;
            this.errorBody = errorBody;
            this.errorMessage = errorMessage;
        }

        @Override
        public final String toString() {
            // Quotes both text fields; a null field prints as the word null inside the quotes.
            return "ResponseException{" +
                    "code=" + code +
                    ", errorBody='" + errorBody + '\'' +
                    ", errorMessage='" + errorMessage + '\'' +
                    '}';
        }
    }
}
