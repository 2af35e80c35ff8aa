package com.meituan.ssologin.retrofit;

import static org.junit.Assert.assertEquals;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {

    /** A release build's login client writes no request or response, with its headers, to the log. */
    @Test
    public void aReleaseBuildLogsNoRequest() {
        RetrofitManager.getInstance().init(RuntimeEnvironment.getApplication());
        HttpLoggingInterceptor logging = null;
        for (Interceptor interceptor : RetrofitManager.mHttpClient.interceptors()) {
            if (interceptor instanceof HttpLoggingInterceptor) {
                logging = (HttpLoggingInterceptor) interceptor;
            }
        }
        assertEquals(HttpLoggingInterceptor.Level.NONE, logging.getLevel());
    }
}
