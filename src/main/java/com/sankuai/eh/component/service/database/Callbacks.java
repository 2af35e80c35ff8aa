package com.sankuai.eh.component.service.database;

import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

/**
 * Request callbacks of the EH container.
 */
public final class Callbacks {

    private Callbacks() {
    }

    /**
     * Hands a successful response's body to onSuccess as text (null when there is no body);
     * failed responses and read errors go to onFailure, which only logs unless overridden.
     */
    public abstract static class Callback2 implements Callback<ResponseBody> {

        public abstract void onSuccess(String response);

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response == null || !response.isSuccessful()) {
                onFailure(call, new IllegalStateException("request failed"));
                return;
            }
            String body;
            try {
                body = response.body() != null ? response.body().string() : null;
            } catch (Exception e) {
                onFailure(call, e);
                return;
            }
            onSuccess(body);
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            EHTrace.log("request failed: " + t);
        }
    }
}
