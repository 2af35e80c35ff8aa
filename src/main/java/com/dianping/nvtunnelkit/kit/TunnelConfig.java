/*
 * Holds the tunnel-wide settings as public mutable fields with defaults, chainable setters that
 * store each value unchanged and return this, and plain getters. Four setters (waitTunnelTime,
 * waitEncryptTime, heartBeatInterval, addressCacheMaxTime) first ask PatchProxy, using the shared
 * static changeQuickRedirect; when it reports support they return its dispatched result instead of
 * assigning. Each instance builds its own SmartRoutingConfig and ConnectionConfig at construction,
 * and callers may swap either one out whole. Because the fields are public, callers can also
 * bypass the setters entirely.
 */
package com.dianping.nvtunnelkit.kit;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.dianping.nvtunnelkit.ext.SmartRoutingConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Tunnel 的配置，这些配置更偏向于使用层面，针对整个隧道维度的东西，而 {@link ConnectionConfig} 中，更偏向于底层连接通道层面的配置。
 */
public class TunnelConfig {
    /**
     * A single static value shared by every instance, passed into PatchProxy by the four
     * patch-aware setters, so setting it affects all TunnelConfig objects at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is loaded, before any instance exists.
        Paladin.record(-2723650821893250667L);
    }

    /**
     * Kept at 700 unless waitTunnelTime stores another value.
     */
    public long mWaitTunnelTime = 700;
    public long mWaitEncryptTime = 700;
    public int mMaxConnectionCount = 3;
    public boolean mMultiConnection = true;
    /**
     * 10 * 1000 evaluates to 10000; heartBeatInterval overwrites it without any range check.
     */
    public long mHeartBeatInterval = 10 * 1000;
    /**
     * Written by heartBearSupportEmptyConnection and read by isHeartBeatSupportEmptyConnection;
     * the field, setter and getter are spelled differently.
     */
    public boolean mIsHeartBeatSupportEmptyConneciton = false;

    public boolean mCacheSecureInfo = true;
    public boolean mReconnect = true;
    public int mSessionSendQueueSize = 40;
    /**
     * Has no initializer, so getTunnelName returns null until tunnelName is called.
     */
    public String mTunnelName;
    public boolean mCloseEncrypt;
    /**
     * 5 * 1024 * 1024 = 5242880; maxAllowedBinaryFrameSzie sets it and getMaxAllowedFrameSize
     * reads it.
     */
    public int mMaxAllowedBinaryFrameSize = 5 * 1024 * 1024;

    public boolean mUseSmartRoutingLogic = false;
    public boolean mEnableRoutingPing = false; // enable routing server ping-pong logic
    public boolean mUseReceiptFailover = true;
    public boolean mIsEnableTlsTunnel = false;

    /**
     * Set through abTestFlag, which returns void, so unlike the other setters it cannot sit inside
     * a call chain.
     */
    public String mABTestFlag = "";

    public boolean mIsUseSingleThreadPool = false;
    public boolean mEnablePingUseSendThread = false;

    public int mMonitorSamplingRate = 100;
    /**
     * Volatile, like the three heart-beat and timeout flags below, so a write from one thread is
     * seen by readers on other threads without locking; the non-volatile fields carry no such
     * guarantee once the config is shared.
     */
    public volatile boolean mDisableSoftClose = false;

    /**
     * 是否以固定速率发送心跳包，默认为false；
     * false - 心跳包间隔时间为：【心跳包间隔时间+包发送耗时】；
     * true - 心跳包间隔时间为：【心跳包间隔时间】；
     */
    public volatile boolean mHeartBeatAtFixedRate = false;
    public volatile boolean mCloseConnectionWhenTimeOut = false;
    public volatile boolean mTCPRetryWhenTimeOut = false;
    /**
     * Has no initializer, so it starts false.
     */
    public boolean mFillConnection;

    /**
     * Each instance gets its own object; smartRoutingConfig replaces it with no null check.
     */
    public SmartRoutingConfig mSmartRoutingConfig = new SmartRoutingConfig();
    /**
     * Field initializers run in textual order, so the builder receives whatever mABTestFlag holds
     * at construction; a later abTestFlag call reassigns only mABTestFlag and leaves this already
     * built ConnectionConfig as it was.
     */
    public ConnectionConfig mConnectionConfig = new ConnectionConfig.Builder()
            .connectionABTestFlag(mABTestFlag)
            .build();
    /**
     * Starts at -1 and stays there until addressCacheMaxTime stores a value.
     */
    public long mAddressCacheMaxTime = -1;

    /**
     * @param waitTunnelTime the time that each request wait for tunnel connection.
     * @return this
     */
    public TunnelConfig waitTunnelTime(long waitTunnelTime) {
        // hotfix patch dispatch
        Object[] args = {Long.valueOf(waitTunnelTime)};
        ChangeQuickRedirect redirect = TunnelConfig.changeQuickRedirect;
        // When isSupport is true, the method returns the TunnelConfig cast from accessDispatch and
        // the assignment below never runs, so the field changes only if the dispatched code
        // changes it.
        if (PatchProxy.isSupport(args, this, redirect, false, "b8c3abc002c2148caa5b836ca1a5db21",
                4611686018427387904L)) {
            return (TunnelConfig) PatchProxy.accessDispatch(args, this, redirect, false,
                    "b8c3abc002c2148caa5b836ca1a5db21");
        }
        // Reached only when nothing was dispatched; the value is stored as given, with zero and
        // negatives accepted.
        this.mWaitTunnelTime = waitTunnelTime;
        return this;
    }

    /**
     * @param waitEncryptTime the time that each request wait for encoding response.
     * @return this
     */
    public TunnelConfig waitEncryptTime(long waitEncryptTime) {
        // hotfix patch dispatch
        Object[] args = {Long.valueOf(waitEncryptTime)};
        ChangeQuickRedirect redirect = TunnelConfig.changeQuickRedirect;
        // Same dispatch check as waitTunnelTime; the argument is boxed into args so PatchProxy can
        // forward it.
        if (PatchProxy.isSupport(args, this, redirect, false, "33c30993e4dbeb021fea383f2a842ca0",
                4611686018427387904L)) {
            return (TunnelConfig) PatchProxy.accessDispatch(args, this, redirect, false,
                    "33c30993e4dbeb021fea383f2a842ca0");
        }
        this.mWaitEncryptTime = waitEncryptTime;
        return this;
    }

    public TunnelConfig tunnelName(String name) {
        this.mTunnelName = name;
        return this;
    }

    /** If the encoding/decoding isn't need, set {@code closeEncrypt} true. */
    public TunnelConfig closeEncrypt(boolean closeEncrypt) {
        // Stays false unless set here, because the field has no initializer.
        mCloseEncrypt = closeEncrypt;
        return this;
    }

    public TunnelConfig cacheSecureInfo(boolean cache) {
        mCacheSecureInfo = cache;
        return this;
    }

    /**
     * No bound is applied; 0 or a negative count is stored and returned unchanged by
     * getMaxConnectionCount.
     */
    public TunnelConfig maxConnectionCount(int maxConnectionCount) {
        this.mMaxConnectionCount = maxConnectionCount;
        return this;
    }

    public TunnelConfig multiConnection(boolean multiConnection) {
        this.mMultiConnection = multiConnection;
        return this;
    }

    public TunnelConfig heartBeatInterval(long interval) {
        // hotfix patch dispatch
        Object[] args = {Long.valueOf(interval)};
        ChangeQuickRedirect redirect = TunnelConfig.changeQuickRedirect;
        // Same dispatch check; when it fires, mHeartBeatInterval keeps its previous value, 10000
        // by default.
        if (PatchProxy.isSupport(args, this, redirect, false, "69d8435326c9f702058d520ade70c8d6",
                4611686018427387904L)) {
            return (TunnelConfig) PatchProxy.accessDispatch(args, this, redirect, false,
                    "69d8435326c9f702058d520ade70c8d6");
        }
        this.mHeartBeatInterval = interval;
        return this;
    }

    /**
     * 如果是无长连接发送时，是否进行心跳检测，
     */
    public TunnelConfig heartBearSupportEmptyConnection(boolean isSupport) {
        this.mIsHeartBeatSupportEmptyConneciton = isSupport;
        return this;
    }

    public TunnelConfig sessionSendQueueSize(int size) {
        // Stored without checks; the default is 40.
        this.mSessionSendQueueSize = size;
        return this;
    }

    public TunnelConfig reconnect(boolean reconn) {
        mReconnect = reconn;
        return this;
    }

    public TunnelConfig enableRoutingPing(boolean enable) {
        mEnableRoutingPing = enable;
        return this;
    }

    public TunnelConfig useReceiptFailover(boolean use) {
        mUseReceiptFailover = use;
        return this;
    }

    public TunnelConfig useSmartRoutingLogic(boolean use) {
        mUseSmartRoutingLogic = use;
        return this;
    }

    public TunnelConfig smartRoutingConfig(SmartRoutingConfig smartRoutingConfig) {
        // Replaces the per-instance object created at construction; the argument is not checked
        // for null.
        mSmartRoutingConfig = smartRoutingConfig;
        return this;
    }

    public TunnelConfig connectionConfig(ConnectionConfig connectionConfig) {
        // Replaces the builder-made config, including its AB test flag, with the caller's object.
        this.mConnectionConfig = connectionConfig;
        return this;
    }

    public TunnelConfig enableTlsTunnel(boolean enable) {
        mIsEnableTlsTunnel = enable;
        return this;
    }

    public TunnelConfig maxAllowedBinaryFrameSzie(int maxSize) {
        // Any int is accepted, including values below the 5242880 default.
        mMaxAllowedBinaryFrameSize = maxSize;
        return this;
    }

    public void abTestFlag(String flag) {
        // Returns nothing, and it does not update the flag already passed into mConnectionConfig.
        mABTestFlag = flag;
    }

    /**
     * 是否统一使用一个线程池，以减少线程池数量。
     */
    public TunnelConfig enableUseSingleThreadPool(boolean enable) {
        mIsUseSingleThreadPool = enable;
        return this;
    }

    public TunnelConfig enablePingUseSendThread(boolean enable) {
        mEnablePingUseSendThread = enable;
        return this;
    }

    public TunnelConfig monitorSamplingRate(int rate) {
        this.mMonitorSamplingRate = rate;
        return this;
    }

    public TunnelConfig setDisableSoftClose(boolean disable) {
        // A volatile write, so threads reading getDisableSoftClose see the new value.
        mDisableSoftClose = disable;
        return this;
    }
    /**
     * 是否以固定速率发送心跳包，默认为false；
     * @param isFixed false - 心跳包的间隔时间为：【心跳包间隔时间+包发送耗时】；
     *                true - 心跳包的间隔时间为：【心跳包间隔时间】；
     * @return this
     */
    public TunnelConfig setHeartBeatAtFixedRate(boolean isFixed) {
        // A volatile write, so a change made after the config is shared is seen by the threads
        // that read getHeartBeatAtFixedRate.
        mHeartBeatAtFixedRate = isFixed;
        return this;
    }

    public TunnelConfig setCloseConnectionWhenTimeOut(boolean isClose) {
        // Volatile like mTCPRetryWhenTimeOut, so either flag may be toggled from another thread
        // while the tunnel is running.
        mCloseConnectionWhenTimeOut = isClose;
        return this;
    }

    public TunnelConfig setTCPRetryWhenTimeOut(boolean isRetry) {
        mTCPRetryWhenTimeOut = isRetry;
        return this;
    }

    public TunnelConfig fillConnection(boolean fill){
        mFillConnection = fill;
        return this;
    }

    public TunnelConfig addressCacheMaxTime(long time){
        // hotfix patch dispatch
        Object[] args = {Long.valueOf(time)};
        ChangeQuickRedirect redirect = TunnelConfig.changeQuickRedirect;
        // Same dispatch check; when it fires, mAddressCacheMaxTime stays -1 unless the dispatched
        // code sets it.
        if (PatchProxy.isSupport(args, this, redirect, false, "884f0a08027d4a89499ef88f6cd00ded",
                4611686018427387904L)) {
            return (TunnelConfig) PatchProxy.accessDispatch(args, this, redirect, false,
                    "884f0a08027d4a89499ef88f6cd00ded");
        }
        mAddressCacheMaxTime = time;
        return this;
    }

    public long getWaitEncryptTime() {
        return mWaitEncryptTime;
    }

    public String getTunnelName() {
        return mTunnelName;
    }

    public long getWaitTunnelTime() {
        return mWaitTunnelTime;
    }

    public boolean isCloseEncrypt() {
        return mCloseEncrypt;
    }

    public boolean isCacheSecureInfo() {
        return mCacheSecureInfo;
    }

    public int getMaxConnectionCount() {
        return mMaxConnectionCount;
    }

    public boolean isMultiConnection() {
        return mMultiConnection;
    }

    public long getHeartBeatInterval() {
        return mHeartBeatInterval;
    }

    public boolean isHeartBeatSupportEmptyConnection(){
        return mIsHeartBeatSupportEmptyConneciton;
    }

    public boolean isReconnect() {
        return mReconnect;
    }

    public int getSessionSendQueueSize() {
        return mSessionSendQueueSize;
    }

    /**
     * The getter's name drops "Binary" but returns mMaxAllowedBinaryFrameSize.
     */
    public int getMaxAllowedFrameSize() {
        return mMaxAllowedBinaryFrameSize;
    }

    public boolean isEnableRoutingPing() {
        return mEnableRoutingPing;
    }

    public boolean isUseReceiptFailover() {
        return mUseReceiptFailover;
    }

    public boolean isUseSmartRoutingLogic() {
        return mUseSmartRoutingLogic;
    }

    public SmartRoutingConfig getSmartRoutingConfig() {
        return mSmartRoutingConfig;
    }

    public ConnectionConfig getConnectionConfig() {
        return mConnectionConfig;
    }

    public boolean isEnableTlsTunnel() {
        return mIsEnableTlsTunnel;
    }

    public boolean isEnableUseSingleThreadPool() {
        return mIsUseSingleThreadPool;
    }

    public boolean isEnablePingUseSendThread() {
        return mEnablePingUseSendThread;
    }

    public boolean getDisableSoftClose() {
        // Reads the volatile field, so it returns the latest value written by any thread.
        return mDisableSoftClose;
    }

    public boolean getHeartBeatAtFixedRate(){
        return mHeartBeatAtFixedRate;
    }

    public int getMonitorSamplingRate() {
        // Returns the stored rate as given, 100 by default; no range is enforced by the setter.
        return this.mMonitorSamplingRate;
    }

    public String getABTestFlag() {
        return mABTestFlag;
    }

    public boolean getCloseConnectionWhenTimeOut(){
        return mCloseConnectionWhenTimeOut;
    }

    public boolean getTCPRetryWhenTimeOut(){
        return mTCPRetryWhenTimeOut;
    }

    public boolean isFillConnection() {
        return mFillConnection;
    }

    /**
     * Returns -1 unless addressCacheMaxTime or a direct field write changed it.
     */
    public long getAddressCacheMaxTime() { return mAddressCacheMaxTime;}
}
