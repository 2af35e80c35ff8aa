/*
 * Supplies required request parameters by layering per-field overrides on top of a wrapped
 * IRequiredParams. Each getter returns the locally set value when it counts as set, and otherwise
 * asks the wrapped provider. The IParamsUpdater setters only write these local fields. Putting a
 * field back to its unset value restores delegation, and a few getters have no local field at all.
 */
package com.meituan.epassport.base;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

/**
 * 默认参数提供者
 */
public class RequiredParamsDelegate implements IRequiredParams, IParamsUpdater {

    static {
        Paladin.record(8212125133922989976L);
    }

    /**
     * Fallback provider consulted whenever an override is unset; it is dereferenced without a
     * check, so it must be non-null by the time any getter falls through.
     */
    public IRequiredParams iRequiredParams;

    public String appKey;
    public String appSecret;
    public String appVersion;

    public String subBrandWaiMaiAppKey;
    public String subBrandWaiMaiAppSecret;

    /**
     * -1 marks this override as unset: setBgSource(3) makes getBgSource return 3, while
     * setBgSource(-1) hands the value back to the wrapped provider; partType follows the same
     * rule.
     */
    public int bgSource = -1;
    public String uuid;
    public String fp;
    public String channel;
    public int partType = -1;
    public String partKey;
    /**
     * Only true acts as an override; when false, getLogDebug asks the wrapped provider, so this
     * field can switch debug logging on but never force it off.
     */
    public boolean logDebug = false;
    public String bizServicePhone;
    public String languageEnv;
    public String interCodeEnv;

    public String bizLine;

    public RequiredParamsDelegate(IRequiredParams iRequiredParams) {
        this.iRequiredParams = iRequiredParams;
    }

    @Override
    public String getAppKey() {
        // Null is the only unset value for this and the other null-checked fields, so an empty
        // string stored through setAppKey is returned as is rather than falling back.
        if (appKey != null) {
            return appKey;
        }

        return iRequiredParams.getAppKey();
    }

    @Override
    public String getAppSecret() {
        if (appSecret != null) {
            return appSecret;
        }

        return iRequiredParams.getAppSecret();
    }

    @Override
    public String getAppVersion() {
        if (this.appVersion != null) {
            return appVersion;
        }

        return iRequiredParams.getAppVersion();
    }

    @Override
    public String getSubBrandWaimaiAppKey() {
        if (subBrandWaiMaiAppKey != null) {
            return subBrandWaiMaiAppKey;
        }

        return iRequiredParams.getSubBrandWaimaiAppKey();
    }

    @Override
    public String getSubBrandWaimaiAppSecret() {
        if (subBrandWaiMaiAppSecret != null) {
            return subBrandWaiMaiAppSecret;
        }

        return iRequiredParams.getSubBrandWaimaiAppSecret();
    }

    @Override
    public int getBgSource() {
        if (bgSource != -1) {
            return bgSource;
        }

        return iRequiredParams.getBgSource();
    }

    @Override
    public String getUUID() {
        // Here an empty uuid also counts as unset, so setUuid("") falls back to the wrapped
        // provider; fp, channel and bizLine behave the same way.
        if (!TextUtils.isEmpty(this.uuid)) {
            return this.uuid;
        }

        return iRequiredParams.getUUID();
    }

    @Override
    public String getFp() {
        if (!TextUtils.isEmpty(this.fp)) {
            return this.fp;
        }

        return iRequiredParams.getFp();
    }

    @Override
    public String getChannel() {
        if (!TextUtils.isEmpty(this.channel)) {
            return this.channel;
        }

        return iRequiredParams.getChannel();
    }

    @Override
    public int getPartType() {
        if (partType != -1) {
            return partType;
        }
        return iRequiredParams.getPartType();
    }

    @Override
    public String getPartKey() {
        if (this.partKey != null) {
            return this.partKey;
        }

        return iRequiredParams.getPartKey();
    }

    @Override
    public boolean getLogDebug() {
        if (logDebug) {
            return logDebug;
        }
        return iRequiredParams.getLogDebug();
    }

    @Override
    public String getBizServicePhone() {
        if (this.bizServicePhone != null) {
            return bizServicePhone;
        }

        return iRequiredParams.getBizServicePhone();
    }

    @Override
    public String getLanguageEnv() {
        if (this.languageEnv != null) {
            return languageEnv;
        }
        // With no override, a null or empty delegate value is replaced by "zh-Hans"; the delegate
        // is called twice, once for the test and once for the returned value.
        return TextUtils.isEmpty(iRequiredParams.getLanguageEnv()) ? "zh-Hans" : iRequiredParams.getLanguageEnv();
    }

    @Override
    public String getInterCodeEnv() {
        if (this.interCodeEnv != null) {
            return interCodeEnv;
        }
        // The same "zh-Hans" default as in getLanguageEnv applies when the delegate gives null or
        // empty.
        return TextUtils.isEmpty(iRequiredParams.getInterCodeEnv()) ? "zh-Hans" : iRequiredParams.getInterCodeEnv();
    }

    @Override
    public String getBizLine() {
        if (!TextUtils.isEmpty(this.bizLine)) {
            return this.bizLine;
        }

        return iRequiredParams.getBizLine();
    }

    /**
     * This getter and the ones after it have no local field, so they always return the wrapped
     * provider's value.
     */
    @Override
    public String getAppid() {
        return iRequiredParams.getAppid();
    }

    @Override
    public String getOrgId() {
        return iRequiredParams.getOrgId();
    }

    @Override
    public boolean getMultilingualEnabled() {
        return iRequiredParams.getMultilingualEnabled();
    }

    @Override
    public String getLanguageType() {
        return iRequiredParams.getLanguageType();
    }

    @Override
    public String getSsoTitle() {
        return iRequiredParams.getSsoTitle();
    }

    @Override
    public int getSsoHostAppId() {
        return iRequiredParams.getSsoHostAppId();
    }

    /**
     * Setters only store the override without validation; the matching getter decides whether the
     * stored value counts as set.
     */
    @Override
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    @Override
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public void setSubBrandWaiMaiAppKey(String subBrandWaiMaiAppKey) {
        this.subBrandWaiMaiAppKey = subBrandWaiMaiAppKey;
    }

    @Override
    public void setSubBrandWaiMaiAppSecret(String subBrandWaiMaiAppSecret) {
        this.subBrandWaiMaiAppSecret = subBrandWaiMaiAppSecret;
    }

    @Override
    public void setBgSource(int bgSource) {
        this.bgSource = bgSource;
    }

    @Override
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void setFp(String fp) {
        this.fp = fp;
    }

    @Override
    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public void setPartType(int partType) {
        this.partType = partType;
    }

    @Override
    public void setPartKey(String partKey) {
        this.partKey = partKey;
    }

    @Override
    public void setLogDebug(boolean logDebug) {
        this.logDebug = logDebug;
    }

    @Override
    public void setBizServicePhone(String bizServicePhone) {
        this.bizServicePhone = bizServicePhone;
    }

    @Override
    public void setLanguageEnv(String languageEnv) {
        this.languageEnv = languageEnv;
    }

    @Override
    public void setInterCodeEnv(String interCodeEnv) {
        this.interCodeEnv = interCodeEnv;
    }

    @Override
    public void setBizLine(String bizLine) {
        this.bizLine = bizLine;
    }
}
