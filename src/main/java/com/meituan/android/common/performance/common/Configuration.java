/*
 * Holds process-wide state for fetching a remote configuration: token, device id, start time, and
 * the last fetched Config with its sample-hit and API-error flags. start() posts a task to the
 * report thread through ThreadManager. The task uses an AtomicBoolean so only one fetch runs at a
 * time. It builds request parameters, calls getConfig synchronously and copies a non-null result
 * into the fields. Whatever the outcome, the registered ConfigCallbackListener is then told
 * whether a server config was applied. Token and UUID must be set before start() for them to be
 * sent.
 */
package com.meituan.android.common.performance.common;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.net.ReportApiRetrofit;
import com.meituan.android.common.performance.thread.Task;
import com.meituan.android.common.performance.thread.ThreadManager;
import com.meituan.android.common.performance.utils.AppUtil;
import com.meituan.android.common.performance.utils.LogUtil;
import com.sankuai.meituan.retrofit2.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class Configuration {

    private String LOG_TAG;

    /**
     * Is true only while getConfigInfo runs inside the report task, so overlapping start() calls
     * cannot issue parallel fetches.
     */
    private AtomicBoolean mIsReporting;
    /**
     * Defaults to the construction time in milliseconds. Here it is only read and written through
     * its accessors.
     */
    private Long mStartTime;
    /**
     * Is 0 after construction. It becomes 1 after a parsed response with apiError true and 2 after
     * one with apiError false. It is left unchanged when the fetch throws or the body is null.
     */
    private int mStatus;
    /**
     * Starts as a default Config with every switch false and every number zero. A non-null
     * response body replaces it wholesale with the server's config object.
     */
    private Config mConfig;
    /**
     * Is reset to false at the start of each fetch and set to true only once a non-null body has
     * been applied. It is volatile because it is written on the report thread and read from
     * others.
     */
    private volatile boolean mIsGetServerConfig;
    private volatile boolean mSampleHit;
    private String mToken;
    private String mUUID;
    private ConfigCallbackListener mConfigCallbackListener;
    private volatile boolean mApiError;

    public Configuration() {
        LOG_TAG = "Configuration";
        mIsReporting = new AtomicBoolean(false);
        mStartTime = System.currentTimeMillis();
        mConfig = new Config();
        setStatus(0);
    }

    /**
     * Holder idiom: INSTANCE is created when Stub is first initialised, which happens on the first
     * getInstance() call. JVM class initialisation makes that creation happen once, even across
     * threads.
     */
    public static class Stub {
        private static Configuration INSTANCE = new Configuration();
    }

    public static Configuration getInstance() {
        return Stub.INSTANCE;
    }

    public void setApiError(boolean apiError) {
        mApiError = apiError;
    }

    public boolean isSampleHit() {
        return mSampleHit;
    }

    public void setSampleHit(boolean mSampleHit) {
        this.mSampleHit = mSampleHit;
    }

    public Config getConfig() {
        return mConfig;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public void setUUID(String uuid) {
        this.mUUID = uuid;
    }

    public String getUUID() {
        return mUUID;
    }

    public Long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(Long startTime) {
        this.mStartTime = startTime;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    /**
     * The outer check is only a cheap early exit. Two calls can both pass it before either task
     * runs, so the compareAndSet inside the task is the real guard: the later task finds true and
     * does nothing. getConfigInfo catches request failures itself, so the flag is also cleared
     * after a failed fetch.
     */
    public void start() {
        if (!mIsReporting.get()) {
            ThreadManager.getInstance().postReport(new Task() {
                @Override
                public void schedule() {
                    if (mIsReporting.compareAndSet(false, true)) {
                        getConfigInfo();
                        mIsReporting.set(false);
                    }
                }
            });
        }
    }

    /**
     * execute() is a synchronous Retrofit call, so this blocks the report thread until the server
     * answers or the call fails.
     */
    private void getConfigInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        params.put("os", "Android");
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("appVersion", AppUtil.getVersionName(PerformanceManager.getContext()));
        params.put("deviceId", getUUID());
        // Reset before the request, so a failed fetch reports false to the listener even if an
        // earlier fetch succeeded.
        mIsGetServerConfig = false;
        try {
            Response<ConfigResult> response = ReportApiRetrofit.getInstance().getConfig(params).execute();
            // A null response or a null body leaves the previous config, sample flag, API-error
            // flag and status untouched.
            if (response != null) {
                ConfigResult configResult = response.body();
                if (configResult != null) {
                    this.mConfig = configResult.config;
                    setSampleHit(configResult.sampleHit);
                    boolean isApiError = configResult.apiError;
                    setApiError(isApiError);
                    // Example: a body with apiError true sets status 1. A body with apiError false
                    // sets status 2. In both cases the config and sampleHit are already stored.
                    if (isApiError) {
                        setStatus(1);
                    } else {
                        setStatus(2);
                    }
                    mIsGetServerConfig = true;
                }
            }
        } catch (Throwable e) {
            LogUtil.e(LOG_TAG, "Config - run: " + e.getMessage(), e);
        }
        // The listener runs on the report thread, not the thread that called start(). It receives
        // false whenever no body was applied.
        if (mConfigCallbackListener != null) {
            mConfigCallbackListener.onCall(mIsGetServerConfig);
        }
    }

    public boolean getIsGetServerConfig() {
        return mIsGetServerConfig;
    }

    public ConfigCallbackListener getConfigCallbackListener() {
        return mConfigCallbackListener;
    }

    public void setConfigCallbackListener(ConfigCallbackListener mConfigResult) {
        this.mConfigCallbackListener = mConfigResult;
    }

    /**
     * Gson deserialisation target for the config response. status is parsed but not read by
     * getConfigInfo.
     */
    public class ConfigResult {
        @SerializedName("config")
        public Config config;
        @SerializedName("status")
        public int status;
        @SerializedName("sampleHit")
        public boolean sampleHit;
        @SerializedName("apiError")
        public boolean apiError;
    }

    /**
     * Per-feature switches and limits sent by the server. Fields missing from the JSON keep Java
     * defaults, so an absent switch reads as false and an absent number as 0. The public fields
     * are volatile so setter writes are visible to reader threads.
     */
    public class Config {
        /*
        是否cpu服务启动
         */
        @SerializedName("cpu")
        public volatile boolean cpu;
        /*
        是否memory服务启动
         */
        @SerializedName("memory")
        public volatile boolean memory;
        /*
        是否网络成功率服务启动
         */
        @SerializedName("network")
        public volatile boolean network;
        /*
        是否page服务启动
         */
        @SerializedName("page")
        public volatile boolean page;
        /*
        是否fps服务启动
         */
        @SerializedName("fps")
        public volatile boolean fps;
        /*
        是否anr服务启动
         */
        @SerializedName("anr")
        public volatile boolean anr;
        /*
        max值
         */
        @SerializedName("max")
        public volatile int max;
        /*
        min值
         */
        @SerializedName("min")
        public volatile int min;
        /*
        是否允许在wifi模式下获取crash日志，如果false的话，就不允许
         */
        @SerializedName("crashWifi")
        private boolean crashWifi;
        /*
        是否load服务启动
         */
        @SerializedName("loadtime")
        private boolean loadtime;
        /*
        是否app服务启动
         */
        @SerializedName("apptime")
        private boolean apptime;
        /*
        是否traffic服务启动
         */
        @SerializedName("traffic")
        private boolean traffic;
        /*
        是否crash服务启动
         */
        @SerializedName("crash")
        public volatile boolean crash;

        /*
        fps阈值
         */
        @SerializedName("fpsThreshold")
        private long fpsThreshold;

        public boolean isCpu() {
            return cpu;
        }

        public void setCpu(boolean cpu) {
            this.cpu = cpu;
        }

        public boolean isMemory() {
            return memory;
        }

        public void setMemory(boolean memory) {
            this.memory = memory;
        }

        public boolean isNetwork() {
            return network;
        }

        public void setNetwork(boolean network) {
            this.network = network;
        }

        public boolean isPage() {
            return page;
        }

        public void setPage(boolean page) {
            this.page = page;
        }

        public boolean isFps() {
            return fps;
        }

        public void setFps(boolean fps) {
            this.fps = fps;
        }

        public boolean isAnr() {
            return anr;
        }

        public void setAnr(boolean anr) {
            this.anr = anr;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public boolean isCrashWifi() {
            return crashWifi;
        }

        public void setCrashWifi(boolean crashWifi) {
            this.crashWifi = crashWifi;
        }

        public boolean isLoadTime() {
            return loadtime;
        }

        public void setLoadTime(boolean loadtime) {
            this.loadtime = loadtime;
        }

        public boolean isAppTime() {
            return apptime;
        }

        public void setAppTime(boolean apptime) {
            this.apptime = apptime;
        }

        public boolean isTraffic() {
            return traffic;
        }

        public void setTraffic(boolean traffic) {
            this.traffic = traffic;
        }

        public boolean isCrash() {
            return crash;
        }

        public void setCrash(boolean crash) {
            this.crash = crash;
        }

        public long getFpsThreshold() {
            return fpsThreshold;
        }

        public void setFpsThreshold(long fpsThreshold) {
            this.fpsThreshold = fpsThreshold;
        }
    }

    /**
     * There is a single listener slot, which setConfigCallbackListener overwrites or clears with
     * null.
     */
    public interface ConfigCallbackListener {
        /**
         * 返回配置信息
         */
        void onCall(boolean isGetServerConfig);
    }
}
