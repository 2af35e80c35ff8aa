package com.dianping.nvnetwork;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app-mock switch for the whole network library: registering this device with the mock
 * server, switching mocking on and off and setting the mock server's url (kept by
 * {@link RxNVNetworkMockInterceptor}).
 */
public class NVAppMockManager {

    /**
     * Result of {@link #registerMock(String, RegisterCallback)}, called on the main thread.
     */
    public interface RegisterCallback {
        void success();

        void failed(String message);
    }

    private static final NVAppMockManager INSTANCE = new NVAppMockManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static NVAppMockManager instance() {
        return INSTANCE;
    }

    public void mock(boolean enable) {
        RxNVNetworkMockInterceptor.instance().mock(enable, true);
    }

    public void setMockUrl(String url) {
        RxNVNetworkMockInterceptor.instance().setMockUrl(url);
    }

    /**
     * Calls the mock server's register url (as scanned from its QR code) with this device's
     * unionid, on a background thread. On success the server the url belongs to becomes the
     * mock server; switching mocking on is left to the caller.
     */
    public void registerMock(final String registerUrl, final RegisterCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    URL url = new URL(registerUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestProperty("MKUnionId", NVGlobal.unionid());
                    connection.setRequestProperty("MKAppID", String.valueOf(NVGlobal.appId()));
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    if (code / 100 == 2) {
                        String server = url.getProtocol() + "://" + url.getHost() + (url.getPort() > 0 ? ":" + url.getPort() : "");
                        setMockUrl(server);
                    } else {
                        error = "register failed: HTTP " + code;
                    }
                } catch (Exception e) {
                    error = "register failed: " + e;
                }
                final String message = error;
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (message == null) {
                                callback.success();
                            } else {
                                callback.failed(message);
                            }
                        }
                    });
                }
            }
        }, "nv-mock-register").start();
    }
}
