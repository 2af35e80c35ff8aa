package com.meituan.android.common.utils.mtguard.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Handles the outcome of a guard report posted by BaseReporter: the server's response or the
 * failure. Each returns whether the outcome was handled.
 */
public interface IResponseParser {

    boolean onResponse(Response response);

    boolean onError(Call call, IOException e);
}
