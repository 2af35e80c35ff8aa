/*
 * Wraps a first connector and an optional second one so the caller sees a single connection
 * attempt. Start, connect and success events from the first connector pass straight through, while
 * its failure is checked against preMatchError. A match runs the second connector, either at once
 * or after retryDelay milliseconds on the main looper, and its success or failure goes to the same
 * listener. Any other failure is reported unchanged. Instances come only from Builder, whose build
 * requires a first connector and requires a trigger error whenever a second connector is set.
 */
package com.meituan.android.pin.bosswifi.connector;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.meituan.android.pin.bosswifi.WifiConnectListener;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.model.request.ConnectRequest;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.tracker.ConnectSource;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;

import java.util.Objects;

/**
 * <p/>
 * Lego兜底连接器：实现失败后快应用重试功能
 * <p>
 * 核心功能：
 * 1. 代理模式：委托给主连接器执行实际连接操作
 * 2. 智能重试：只有在预匹配错误且满足条件时才尝试快应用重试
 * 3. 延迟重试：第一次失败后等待配置的延迟时间再进行重试
 * 4. 完整错误处理：区分第一次和第二次失败的不同处理逻辑
 * 5. 解耦：客户端通过组合模式来使用，主Connector不需要知道降级逻辑
 */
public final class FallbackWifiConnector implements IWifiConnector {

    public static final String TAG = "LegoConnector";

    /**
     * Non-null after construction, because build rejects a missing first connector and the
     * constructor is reachable only through build.
     */
    @Nullable
    public BaseWifiConnector firstConnector;

    @Nullable
    public BaseWifiConnector secondConnector;

    /**
     * Compared by reference with the first failure; when null, no failure matches it, so no
     * fallback runs.
     */
    @Nullable
    public WifiError preMatchError;

    /**
     * Milliseconds to wait before the second attempt; zero or less runs it synchronously on the
     * thread that reported the failure.
     */
    public long retryDelay;

    private FallbackWifiConnector(@NonNull Builder builder) {
        this.firstConnector = builder.getFirstConnector();
        this.preMatchError = builder.getPreMatchError();
        this.retryDelay = builder.getDelay();
        this.secondConnector = builder.getSecondConnector();
    }

    /**
     * Builder 模式创建 FallbackWifiConnector
     */
    public static final class Builder {
        public final Context context;
        /**
         * The fields are public so callers can assign preMatchError and secondConnector directly,
         * as ConnectorSelector does, since those setters are private.
         */
        public BaseWifiConnector firstConnector;
        public BaseWifiConnector secondConnector;
        public WifiError preMatchError;
        public long delay;

        /**
         * The context is null-checked here but never passed to the built connector.
         */
        public Builder(@NonNull Context context) {
            this.context = Objects.requireNonNull(context, "Context cannot be null");
        }

        @Nullable
        private BaseWifiConnector getFirstConnector() {
            return firstConnector;
        }

        @Nullable
        private WifiError getPreMatchError() {
            return preMatchError;
        }

        private long getDelay() {
            return delay;
        }

        @Nullable
        private BaseWifiConnector getSecondConnector() {
            return secondConnector;
        }

        /**
         * 设置第一个连接器（必需）
         *
         * @param firstConnector 第一个BaseWifiConnector实例
         */
        @NonNull
        public Builder setFirstConnector(@NonNull BaseWifiConnector firstConnector) {
            // A null argument throws NullPointerException here, before validate runs.
            this.firstConnector = Objects.requireNonNull(firstConnector, "First connector cannot be null");
            return this;
        }

        /**
         * 设置预匹配错误（第二次连接的触发条件，使用第二个连接器时必需）
         *
         * @param preMatchError 预匹配错误码
         */
        @NonNull
        private Builder setPreMatchError(@NonNull WifiError preMatchError) {
            this.preMatchError = preMatchError;
            return this;
        }

        /**
         * 设置第二次连接的延迟时间（毫秒）
         *
         * @param delay 延迟时间
         */
        @NonNull
        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        /**
         * 设置第二个连接器
         * @param secondConnector 兜底用的BaseWifiConnector实例
         */
        @NonNull
        private Builder setSecondConnector(@Nullable BaseWifiConnector secondConnector) {
            this.secondConnector = secondConnector;

            return this;
        }


        /**
         * 构建FallbackWifiConnector
         */
        @NonNull
        public FallbackWifiConnector build() {
            validate();
            return new FallbackWifiConnector(this);
        }

        /**
         * Example: firstConnector and secondConnector set with preMatchError left null throws at
         * build; only firstConnector set passes and yields a connector that never retries.
         */
        private void validate() {
            if (firstConnector == null) {
                throw new IllegalStateException("First connector must be set");
            }
            if (secondConnector != null) {
                if (preMatchError == null) {
                    throw new IllegalStateException("PreMatchError must be set when using second connector");
                }
            }
        }
    }

    /**
     * Passes the source to both connectors so the fallback attempt reports the same source as the
     * first; null slots are skipped.
     */
    @Override
    public void setConnectSource(@NonNull final ConnectSource source) {
        if (firstConnector != null) {
            firstConnector.setConnectSource(source);
        }
        if (secondConnector != null) {
            secondConnector.setConnectSource(source);
        }
    }

    /**
     * 连接WiFi（主要入口）
     * <p>
     * 执行流程：
     * 1. 代理模式：委托给主连接器执行连接
     * 2. 解耦：客户端通过组合模式来使用
     * 3. 处理第一次连接结果
     * 4. 如果成功：直接回调成功
     * 5. 如果失败：检查是否符合降级条件，决定是否尝试快应用
     *
     * @param request  连接请求，包含SSID、密码、加密类型等，不能为null
     * @param listener 连接结果回调，不能为null
     */
    @Override
    public void connect(@NonNull ConnectRequest request, @NonNull final WifiConnectListener listener) {
        // firstConnector never receives the caller's listener directly; the wrapper intercepts
        // onFail to decide on a retry.
        firstConnector.connect(
                request,
                wrapFirstListener(request, listener)
        );

    }

    /**
     * 封装第一个Connector的监听器
     */
    @NonNull
    private WifiConnectListener wrapFirstListener(
            @NonNull final ConnectRequest request,
            @NonNull final WifiConnectListener listener
    ) {
        // Only onFail is diverted into the fallback decision, so the caller gets no failure
        // callback when a retry starts.
        return new WifiConnectListener() {
            @WorkerThread
            @Override
            public void onStart() {
                listener.onStart();
            }

            @WorkerThread
            @Override
            public void onConnect() {
                listener.onConnect();
            }

            @WorkerThread
            @Override
            public void onSuccess(@NonNull WifiModel info) {
                listener.onSuccess(info);
            }

            @WorkerThread
            @Override
            public void onFail(@NonNull WifiError error) {
                handleFirstFailure(error, request, listener);
            }
        };
    }


    /**
     * 处理第一次连接失败
     */
    private void handleFirstFailure(
            @NonNull WifiError error,
            @NonNull ConnectRequest request,
            @NonNull WifiConnectListener listener
    ) {
        LogUtils2.debug(TAG, "First connector failed with error: " + error);

        if (isPreMatchError(error)) {
            Log.i(TAG, "Attempting fallback connection");

            Runnable fallbackTask = () -> connectSecond(request, listener);

            // Example: with retryDelay 0, connectSecond runs inline inside the first connector's
            // onFail. With 1500, it is posted to the main thread and starts about 1.5 seconds
            // later.
            if (retryDelay <= 0) {
                fallbackTask.run();
            } else {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.postDelayed(fallbackTask, retryDelay);
            }
        } else {
            // 不满足降级条件，直接回调失败
            listener.onFail(error);
        }
    }

    /**
     * 判断是否为预匹配错误
     */
    private boolean isPreMatchError(@NonNull WifiError error) {
        // Only the exact configured value triggers the fallback, for example CONNECT_WIFI_ADDED as
        // set by ConnectorSelector.
        return preMatchError != null && error == preMatchError;
    }

    /**
     * 执行第二次连接（兜底策略）
     */
    private void connectSecond(
            @NonNull ConnectRequest request,
            @NonNull final WifiConnectListener listener
    ) {
        secondConnector.connect(
                request,
                wrapSecondListener(listener)
        );
    }

    /**
     * 封装第二个Connector的监听器（简化处理）
     */
    @NonNull
    private WifiConnectListener wrapSecondListener(@NonNull final WifiConnectListener listener) {
        // Only success and failure are relayed, so the caller sees onStart and onConnect only from
        // the first attempt. A second failure is final and goes to the caller, with no further
        // retry.
        return new WifiConnectListener() {
            @WorkerThread
            @Override
            public void onSuccess(@NonNull WifiModel info) {
                listener.onSuccess(info);
            }

            @WorkerThread
            @Override
            public void onFail(@NonNull WifiError error) {
                LogUtils2.error(TAG, "Fallback connection failed: " + error.getCode());
                listener.onFail(error);
            }
        };
    }
}
