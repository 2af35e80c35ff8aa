package com.meituan.android.recce.common.bridge.request;

import com.google.gson.JsonElement;
import com.meituan.android.recce.common.bridge.request.exception.RecceRequestException;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.HashMap;
import java.util.Map;

/**
 * Written for RecceGeneralNetworkRequestApi (the original class is absent; members from its
 * calls): builds one request of the general Recce request bridge and sends it through
 * CommonRequestRetrofit, reporting to a RecceRequestCallback with the builder's tag.
 * Guesses, flagged: method code 0 is GET and any other code is POST; the timeout travels in the
 * Shark time limit header that TunnelInterceptor applies.
 */
public final class CommonRequestRetrofitService {

    /** The Retrofit calls; every URL is the full URL given to the builder. */
    public interface Api {
        @GET
        Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers);

        @POST
        @FormUrlEncoded
        Call<ResponseBody> postForm(@Url String url, @HeaderMap Map<String, String> headers,
                                    @FieldMap Map<String, String> params);

        @POST
        Call<ResponseBody> postJson(@Url String url, @HeaderMap Map<String, String> headers,
                                    @Body JsonElement body);
    }

    public static Builder newBuilder(RecceRequestCallback<String> callback) {
        return new Builder(callback);
    }

    public static final class Builder {
        public final RecceRequestCallback<String> callback;
        public int tag;
        public boolean enableShark = true;
        public String url;
        public HashMap<String, String> headers = new HashMap<>();
        public Integer method;
        public JsonElement json;
        public HashMap<String, String> params;

        private Builder(RecceRequestCallback<String> callback) {
            this.callback = callback;
        }

        public Builder tag(int tag) {
            this.tag = tag;
            return this;
        }

        public Builder enableShark(boolean enableShark) {
            this.enableShark = enableShark;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder headers(HashMap<String, String> headers) {
            if (headers != null) {
                this.headers.putAll(headers);
            }
            return this;
        }

        public Builder method(Integer method) {
            this.method = method;
            return this;
        }

        public Builder json(JsonElement json) {
            this.json = json;
            return this;
        }

        public Builder params(HashMap<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder timeout(long timeout) {
            headers.put(RequestConstants.ProtocolAndHeaderConstants.neoHeaderSharkLimitTime, String.valueOf(timeout));
            return this;
        }

        public void execute() {
            Api api = CommonRequestRetrofit.switchTunnel(enableShark).create(Api.class);
            Call<ResponseBody> call;
            if (method != null && method == 0) {
                call = api.get(url, headers);
            } else if (json != null) {
                call = api.postJson(url, headers, json);
            } else {
                call = api.postForm(url, headers, params != null ? params : new HashMap<String, String>());
            }
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (callback == null) {
                        return;
                    }
                    if (response != null && response.isSuccessful()) {
                        String data;
                        try {
                            data = response.body() != null ? response.body().string() : RequestConstants.nullString;
                        } catch (Exception e) {
                            callback.onRequestFail(tag, new RecceRequestException(null, e));
                            return;
                        }
                        callback.onRequestSucc(tag, response.headers(), response.code(), data);
                    } else {
                        callback.onRequestFail(tag, new RecceRequestException(response, null));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (callback != null) {
                        callback.onRequestFail(tag, new RecceRequestException(null, t));
                    }
                }
            });
        }
    }
}
