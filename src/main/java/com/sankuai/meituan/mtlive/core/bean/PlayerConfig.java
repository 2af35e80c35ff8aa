/*
 * Carries player settings that Gson fills from JSON, binding each field through @SerializedName to
 * its key; for several fields the key differs in spelling or case from the field name. The
 * settings cover forcing a provider per business, a cache switch, an A/B whitelist, buffer and
 * preload limits for MT and TX, debug-board flags and several string-to-integer maps. A key
 * missing from the JSON leaves its field at the Java default of false, 0 or null, except for the
 * two flags that start true. toString reports only part of the fields.
 */
package com.sankuai.meituan.mtlive.core.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.List;

public class PlayerConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4939537683631540325L);
    }

    //强制设置某个业务的指定厂商
    @SerializedName("enableForcedProviderOfBusiness")
    public boolean enableForcedProviderOfBusiness = true;

    /**
     * Keyed by string with integer values. It stays null when the JSON omits it, so readers must
     * check for null before any lookup.
     */
    @SerializedName("forcedProviderOfBusiness")
    public HashMap<String, Integer> forcedProviderOfBusiness;

    /**
     * Like enableForcedProviderOfBusiness, this starts true. Gson builds the object through the
     * implicit no-arg constructor, so when the JSON lacks this key the flag stays on instead of
     * falling to false.
     */
    @SerializedName("enableTxGlobalCache")
    public boolean enableTxGlobalCache = true;

    /**
     * The JSON key is written in capitals as ABTest, while the field uses Ab casing. Gson matches
     * only the annotated string, so renaming the field is harmless, but editing the key string
     * breaks parsing.
     */
    @SerializedName("enableABTestWhitelist")
    public boolean enableAbTestWhitelist;

    @SerializedName("ABTestWhitelistedBusiness")
    public List<String> abTestWhitelistedBusiness;

    /**
     * The four size limits are plain ints that default to 0 when absent. Nothing here checks their
     * range, so zero or negative values pass through unchanged.
     */
    @SerializedName("maxBufferSizeForMT")
    public int maxBufferSizeForMT;

    @SerializedName("maxPreloadSizeForMT")
    public int maxPreloadSizeForMT;

    @SerializedName("maxPreloadSizeForTX")
    public int maxPreloadSizeForTX;

    @SerializedName("maxBufferSizeForTX")
    public int maxBufferSizeForTX;

    @SerializedName("enablePlayerDebugBoard")
    public boolean enablePlayerDebugBoard;

    @SerializedName("allowShowDebugBoard")
    public boolean allowShowDebugBoard;

    /**
     * A snake-case key mapped to a camel-case field. Like the other maps, it is null when missing
     * and accepts any integer value.
     */
    @SerializedName("ab_group_mtlive_provider_config")
    public HashMap<String, Integer> abProviderConfig;

    @SerializedName("player_group_control_config")
    public HashMap<String, Integer> playerControlConfig;

    /** Whether bizTypes (business name to provider type) decides a business's player. */
    @SerializedName("bizTypesEnabled")
    public boolean bizTypesEnabled;
    /**
     * Read with bizTypesEnabled above. The flag and the map are separate JSON keys, so the map can
     * be present while the flag is false, or the other way round.
     */
    @SerializedName("bizTypes")
    public HashMap<String, Integer> bizTypes;
    /** Whether the businesses in providerSwitchBizList follow the A/B-tested provider. */
    @SerializedName("providerSwitchEnabled")
    public boolean providerSwitchEnabled;
    /**
     * Business names, or null when missing. Duplicates are kept as they appear in the JSON.
     */
    @SerializedName("providerSwitchBizList")
    public List<String> providerSwitchBizList;
    /** Provider name to provider type. */
    @SerializedName("providerTypes")
    public HashMap<String, Integer> providerTypes;
    /**
     * This flag and autoSwitchEnabled default to false when their keys are missing.
     */
    @SerializedName("preloadEnabled")
    public boolean preloadEnabled;
    @SerializedName("autoSwitchEnabled")
    public boolean autoSwitchEnabled;
    /** Named on/off switches, 1 meaning on. */
    @SerializedName("switches")
    public HashMap<String, Integer> switches;
    private boolean getEnableForcedProviderOfBusiness() {
        return enableForcedProviderOfBusiness;
    }

    private void setEnableForcedProviderOfBusiness(boolean enableForcedProviderOfBusiness) {
        this.enableForcedProviderOfBusiness = enableForcedProviderOfBusiness;
    }

    private HashMap<String, Integer> getForcedProviderOfBusiness() {
        return forcedProviderOfBusiness;
    }

    private void setForcedProviderOfBusiness(HashMap<String, Integer> forcedProviderOfBusiness) {
        this.forcedProviderOfBusiness = forcedProviderOfBusiness;
    }

    private boolean getEnableTxGlobalCache() {
        return enableTxGlobalCache;
    }

    private void setEnableTxGlobalCache(boolean enableTxGlobalCache) {
        this.enableTxGlobalCache = enableTxGlobalCache;
    }

    private boolean getEnableAbTestWhitelist() {
        return enableAbTestWhitelist;
    }

    private void setEnableAbTestWhitelist(boolean enableAbTestWhitelist) {
        this.enableAbTestWhitelist = enableAbTestWhitelist;
    }

    private List<String> getAbTestWhitelistedBusiness() {
        return abTestWhitelistedBusiness;
    }

    private void setAbTestWhitelistedBusiness(List<String> abTestWhitelistedBusiness) {
        this.abTestWhitelistedBusiness = abTestWhitelistedBusiness;
    }

    private int getMaxBufferSizeForMT() {
        return maxBufferSizeForMT;
    }

    private void setMaxBufferSizeForMT(int maxBufferSizeForMT) {
        this.maxBufferSizeForMT = maxBufferSizeForMT;
    }

    private int getMaxPreloadSizeForMT() {
        return maxPreloadSizeForMT;
    }

    private void setMaxPreloadSizeForMT(int maxPreloadSizeForMT) {
        this.maxPreloadSizeForMT = maxPreloadSizeForMT;
    }

    private int getMaxPreloadSizeForTX() {
        return maxPreloadSizeForTX;
    }

    private void setMaxPreloadSizeForTX(int maxPreloadSizeForTX) {
        this.maxPreloadSizeForTX = maxPreloadSizeForTX;
    }

    private int getMaxBufferSizeForTX() {
        return maxBufferSizeForTX;
    }

    private void setMaxBufferSizeForTX(int maxBufferSizeForTX) {
        this.maxBufferSizeForTX = maxBufferSizeForTX;
    }

    private boolean getEnablePlayerDebugBoard() {
        return enablePlayerDebugBoard;
    }

    private void setEnablePlayerDebugBoard(boolean enablePlayerDebugBoard) {
        this.enablePlayerDebugBoard = enablePlayerDebugBoard;
    }

    private boolean getAllowShowDebugBoard() {
        return allowShowDebugBoard;
    }

    private void setAllowShowDebugBoard(boolean allowShowDebugBoard) {
        this.allowShowDebugBoard = allowShowDebugBoard;
    }

    private HashMap<String, Integer> getAbProviderConfig() {
        return abProviderConfig;
    }

    private void setAbProviderConfig(HashMap<String, Integer> abProviderConfig) {
        this.abProviderConfig = abProviderConfig;
    }

    private HashMap<String, Integer> getPlayerControlConfig() {
        return playerControlConfig;
    }

    private void setPlayerControlConfig(HashMap<String, Integer> playerControlConfig) {
        this.playerControlConfig = playerControlConfig;
    }

    @Override
    public String
    toString() {
        // Prints the A/B, size and debug fields and the ab-provider and control maps under the
        // label MTVodPlayerConfig. A null list or map prints as the word null.
        return "MTVodPlayerConfig{" +
                "enableABTestWhitelist=" + enableAbTestWhitelist +
                ", abTestWhitelistedBusiness=" + (abTestWhitelistedBusiness != null ? abTestWhitelistedBusiness.toString() : null) +
                ", maxBufferSizeForMT=" + maxBufferSizeForMT +
                ", maxPreloadSizeForMT=" + maxPreloadSizeForMT +
                ", maxPreloadSizeForTX=" + maxPreloadSizeForTX +
                ", maxBufferSizeForTX=" + maxBufferSizeForTX +
                ", abProviderConfig=" + (abProviderConfig != null ? abProviderConfig.toString() : null) +
                ", enablePlayerDebugBoard=" + enablePlayerDebugBoard +
                ", allowShowDebugBoard= " + allowShowDebugBoard +
                ", playerControlConfig=" + (playerControlConfig != null ? playerControlConfig.toString() : null) +
                '}';
    }
}
