package com.sankuai.meituan.retrofit2;

/**
 * Receives the outcome of {@link Call#enqueue}: {@link #onResponse} for every HTTP response,
 * successful or not, {@link #onFailure} when no response could be had or it failed to convert.
 */
public interface Callback<T> {

    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
