/*
 * Holds the settings an IM client is started with: user id, run environment, data-migration and
 * DB-error listeners, supported channels and module configs, two optional flags, the monitor
 * report interval, audio settings and i18n info. Nearly every member is a plain getter or setter
 * over a public field, so values can also be written directly. getEnvType lazily fills in the
 * release environment. setMonitorReportInterval may hand the call to PatchProxy instead of storing
 * the value. The i18n info is volatile and read and written under the instance lock.
 */
package com.sankuai.xm.im;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.cache.DBErrorListener;
import com.sankuai.xm.base.db.DBManager;
import com.sankuai.xm.base.voicemail.AudioConfig;
import com.sankuai.xm.network.i18n.IIM18nInfo;
import com.sankuai.xm.network.setting.EnvType;

import java.util.Map;
import java.util.Set;

/**
 * InitParam 初始化时，通用配置相关设置
 */
public class InitParam {
    /**
     * Static redirect slot that setMonitorReportInterval reads and passes to PatchProxy, which
     * decides whether the call is dispatched elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3549714803584724815L);
    }

    /**
     * Defaults to 0 until setUid or a direct write sets it.
     */
    public long mUid;
    /**
     * Stays null until set; getEnvType replaces null on first read.
     */
    public EnvType mEnvType;

    /**
     * Like the other reference fields here, this stays null unless set. The Boolean flags below
     * are boxed, so null (not configured) is distinct from false.
     */
    public DBManager.IDataMigrateListener mDataMigrateListener = null;
    //支持的渠道
    public Set<Short> mSupportChannels = null;

    //支持的模块 类型配置
    public Map<ModuleConfig.Module, ModuleConfig.Config> mSupportModuleConfig = null;

    //db 错误监听器
    public DBErrorListener mDBErrorListener = null;

    //Shark配置
    public Boolean mOpenShark = null;

    //是否按会话清理消息DB
    public Boolean mEnableMsgDBCleanBySession = null;

    // im监控上报间隔
    public long mReportInterval;
    // audio参数配置
    public AudioConfig mAudioConfig;

    // 国际化信息
    public volatile IIM18nInfo mIIM18nInfo = null;

    public InitParam() {
    }

    /**
     * im client运行的环境，默认为正式环境
     * @return 运行环境信息 EnvType，默认为EnvType.ENV_RELEASE
     */
    public EnvType getEnvType() {
        // This getter writes state: after setEnvType(null), the next call stores and returns
        // ENV_RELEASE, so it never returns null.
        if (null == mEnvType) {
            mEnvType = EnvType.ENV_RELEASE;
        }
        return mEnvType;
    }

    /**
     * 设置运行的环境
     * @param envType : EnvType 环境变量，默认为 ENV_RELEASE
     */
    public void setEnvType(EnvType envType) {
        this.mEnvType = envType;
    }

    /**
     * 获取用户ID
     * @return 获取用户ID
     */
    public long getUid() {
        return mUid;
    }

    /**
     * 设置用户ID
     * @param uid 用户ID
     */
    public void setUid(long uid) {
        this.mUid = uid;
    }

    /** 数据迁移监听 */
    public void setDataMigrateListener(DBManager.IDataMigrateListener dataMigrateListener) {
        this.mDataMigrateListener = dataMigrateListener;
    }
    public DBManager.IDataMigrateListener getDataMigrateListener() {
        return mDataMigrateListener;
    }

    /** 支持的 渠道 */
    public void setSupportChannels(Set<Short> supportChannels) {
        this.mSupportChannels = supportChannels;
    }
    public Set<Short> getSupportChannels() {
        // Returns the stored set itself, so edits made through the result show up in this object.
        return mSupportChannels;
    }

    /** 支持的模块 类型配置 */
    public void setSupportModuleConfig(Map<ModuleConfig.Module, ModuleConfig.Config> mSupportModuleConfig) {
        this.mSupportModuleConfig = mSupportModuleConfig;
    }
    public Map<ModuleConfig.Module, ModuleConfig.Config> getSupportModuleConfig() {
        return mSupportModuleConfig;
    }

    public void setDBErrorListener(DBErrorListener listener) {
        mDBErrorListener = listener;
    }

    public DBErrorListener getDBErrorListener() {
        return mDBErrorListener;
    }

    /**
     * Deprecated, but getOpenShark still returns whatever was stored, including null.
     */
    @Deprecated
    public void setOpenShark(Boolean openShark) {
        this.mOpenShark = openShark;
    }

    public Boolean getOpenShark() {
        return mOpenShark;
    }

    /**
     * Returns null when never set, so unboxing the result directly would throw
     * NullPointerException.
     */
    public Boolean getEnableMsgDBCleanBySession() {
        return mEnableMsgDBCleanBySession;
    }

    public void setEnableMsgDBCleanBySession(Boolean enableMsgDBCleanBySession) {
        this.mEnableMsgDBCleanBySession = enableMsgDBCleanBySession;
    }

    /**
     * 设置监控上报的时间间隔
     * @param interval 上报间隔
     */
    public void setMonitorReportInterval(long interval) {
        // Boxes the interval into the argument array that the PatchProxy calls expect.
        Object[] args = {new Long(interval)};
        ChangeQuickRedirect redirect = InitParam.changeQuickRedirect;
        // 热修复补丁存在时交由补丁处理
        if (PatchProxy.isSupport(args, this, redirect, false, "d3bc8727be7c76aceb9db2243e98ac71",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d3bc8727be7c76aceb9db2243e98ac71");
            return;
        }
        // Reached only when no dispatch happens; there is no range check, so zero or negative
        // values are stored as given.
        mReportInterval = interval;
    }

    /**
     * Returns 0 if setMonitorReportInterval never stored a value.
     */
    public long getReportInterval() {
        return mReportInterval;
    }

    public AudioConfig getAudioConfig() {
        return mAudioConfig;
    }

    /**
     * 设置audio 配置
     * @param audioConfig : AudioConfig
     */
    public void setAudioConfig(AudioConfig audioConfig) {
        this.mAudioConfig = audioConfig;
    }

    /**
     * 线程安全地设置国际化信息
     */
    public synchronized void setIIM18nInfo(IIM18nInfo iim18nInfo) {
        // Synchronized on this instance, matching getIIM18nInfo; the field is also volatile for
        // direct reads.
        this.mIIM18nInfo = iim18nInfo;
    }

    public synchronized IIM18nInfo getIIM18nInfo() {
        return mIIM18nInfo;
    }
}
