/*
 * Chooses which on-demand player implementation serves a business key, and maps each player type
 * to the class names of its player, engine and preload implementation. A lazily created singleton
 * fills a built-in key-to-provider table in its constructor. init() then fills the supported type
 * list and the three class-name maps that the factory and the base selector read. selectPlayerType
 * resolves a key in a fixed order: name suffix, then a key-to-provider table from the config or
 * the built-in one, then a provider switch keyed on the current provider name, and finally the
 * system player. The remaining flags read switches from MTLiveConfigManager's current config and
 * return false when there is none.
 */
package com.sankuai.meituan.player.vodlibrary;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.core.MTLiveConfigManager;
import com.sankuai.meituan.mtlive.core.LiveCoreHolder;
import com.sankuai.meituan.mtlive.core.PlayerSelector;
import com.sankuai.meituan.mtlive.core.PlayerTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点播播放器选择器：根据业务名选择播放器类型，并提供各类型对应的实现类名
 */
public final class VodPlayerSelector extends PlayerSelector {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by init() and returned as is by getSupportedTypes.
     */
    public List<Integer> engineTypes;
    /**
     * These three maps stay null until init() assigns them, so getPlayerClassName and
     * getPreloadClassName need init to have run first.
     */
    public Map<Integer, String> engineClassNames;
    public Map<Integer, String> preloadClassNames;
    public Map<Integer, String> playerClassNames;

    /**
     * Built-in key-to-provider table, used when there is no config, or when the config's own
     * bizTypes is null or empty. Its values are VodProviderConfig provider constants, not player
     * types.
     */
    public final HashMap<String, Integer> bizTypes = new HashMap<>();

    private VodPlayerSelector() {
        // Each of these four keys maps to the KS provider, which selectPlayerType turns into
        // PlayerTypes.STREAM_LAKE. For example, "MTNativeShortVideo" gets STREAM_LAKE when there
        // is no config, or when the config enables bizTypes but has no table of its own.
        bizTypes.put("group_mov_preload_biz", VodProviderConfig.ONLINE_KS_PROVIDER_TYPE);
        bizTypes.put("native_group_mov_preload_biz", VodProviderConfig.ONLINE_KS_PROVIDER_TYPE);
        bizTypes.put("MTNativeShortVideo", VodProviderConfig.ONLINE_KS_PROVIDER_TYPE);
        bizTypes.put("JUMP_MTNativeShortVideo", VodProviderConfig.ONLINE_KS_PROVIDER_TYPE);

        // Runs once, on the first getInstance call, because SingletonHolder creates INSTANCE only
        // when it is first used. LiveCoreHolder's context should therefore be set before then.
        VodProviderConfig.loadAbTestProvider(LiveCoreHolder.getInstance().getContext());
    }

    static {
        Paladin.record(5137400459641439860L);
    }

    /**
     * INSTANCE is built when SingletonHolder is first touched, and JVM class initialization makes
     * that happen once, even when calls arrive concurrently.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final VodPlayerSelector INSTANCE = new VodPlayerSelector();

        public SingletonHolder() {
        }

        public static VodPlayerSelector getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public final void init() {
        // super.init() runs first, and then every field here is replaced with a new collection, so
        // calling init again discards any entries added since the last call.
        super.init();
        this.engineTypes = new ArrayList<>();
        this.engineTypes.add(TENCENT_PLAYER_TYPE);
        this.engineTypes.add(SYSTEM_PLAYER_TYPE);
        this.engineTypes.add(PlayerTypes.STREAM_LAKE);

        this.engineClassNames = new HashMap<>();
        this.preloadClassNames = new HashMap<>();
        this.playerClassNames = new HashMap<>();

        // Each of the three supported types gets an entry in all three maps; a type missing from a
        // map would give a null name, and the factory would return null for it.
        this.playerClassNames.put(TENCENT_PLAYER_TYPE, "com.sankuai.meituan.mtplayer.tx.MTTxVodPlayer");
        this.engineClassNames.put(TENCENT_PLAYER_TYPE, "com.sankuai.meituan.mtplayer.tx.engine.TxVodEngine");
        this.preloadClassNames.put(TENCENT_PLAYER_TYPE, "com.sankuai.meituan.mtplayer.tx.MTTxVodPreload");

        this.engineClassNames.put(SYSTEM_PLAYER_TYPE, "com.sankuai.meituan.mtplayer.oneplayer.engine.OnePlayerVodEngine");
        this.playerClassNames.put(SYSTEM_PLAYER_TYPE, "com.sankuai.meituan.mtplayer.oneplayer.OnePlayerVodPlayer");
        this.preloadClassNames.put(SYSTEM_PLAYER_TYPE, "com.sankuai.meituan.mtplayer.oneplayer.OnePlayerPreload");

        this.engineClassNames.put(PlayerTypes.STREAM_LAKE, "com.sankuai.meituan.mtplayer.streamlake.engine.StreamLakeVodEngine");
        this.playerClassNames.put(PlayerTypes.STREAM_LAKE, "com.sankuai.meituan.mtplayer.streamlake.StreamLakeVodPlayer");
        this.preloadClassNames.put(PlayerTypes.STREAM_LAKE, "com.sankuai.meituan.mtplayer.streamlake.StreamLakePreload");
    }

    public static VodPlayerSelector getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "127a73d7577a28cf4888d25a1d491c21", 4611686018427387904L)) {
            return (VodPlayerSelector) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "127a73d7577a28cf4888d25a1d491c21");
        }
        return SingletonHolder.getInstance();
    }

    @Override
    public final int selectPlayerType(String str, int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "abfba918d4f2351163c27c2e8d09b2b8", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "abfba918d4f2351163c27c2e8d09b2b8")).intValue();
        }
        // A null key never reaches the config tables and goes straight to the system player.
        if (str == null) {
            return SYSTEM_PLAYER_TYPE;
        }
        // Suffix checks ignore case and override every table, in the order system, tencent, ks:
        // "feed_KS" gives STREAM_LAKE and "feed_Tencent" gives TENCENT_PLAYER_TYPE.
        if (str.toLowerCase().endsWith("_system")) {
            return SYSTEM_PLAYER_TYPE;
        }
        if (str.toLowerCase().endsWith("_tencent")) {
            return TENCENT_PLAYER_TYPE;
        }
        if (str.toLowerCase().endsWith("_ks")) {
            return PlayerTypes.STREAM_LAKE;
        }
        boolean matched = false;
        // The config is fetched on every call, so selection follows whatever MTLiveConfigManager
        // holds at that moment.
        com.sankuai.meituan.mtlive.core.bean.PlayerConfig config = MTLiveConfigManager.getInstance().getConfig();
        // The table is consulted when there is no config at all, or when the config enables
        // bizTypes. config.bizTypes wins unless it is null or empty, in which case the built-in
        // bizTypes is used.
        if (config == null || config.bizTypesEnabled) {
            HashMap<String, Integer> hashMap = this.bizTypes;
            if (config != null) {
                hashMap = config.bizTypes;
                if (hashMap == null || hashMap.isEmpty()) {
                    hashMap = this.bizTypes;
                }
            }
            // A listed key whose value matches none of the three provider constants falls through
            // to the provider switch instead of returning.
            if (hashMap.containsKey(str)) {
                int intValue = hashMap.get(str).intValue();
                if (intValue == VodProviderConfig.ONLINE_TX_PROVIDER_TYPE) {
                    return TENCENT_PLAYER_TYPE;
                }
                if (intValue == VodProviderConfig.ONLINE_KS_PROVIDER_TYPE) {
                    return PlayerTypes.STREAM_LAKE;
                }
                if (intValue == VodProviderConfig.USED_PROVIDER_TYPE) {
                    return SYSTEM_PLAYER_TYPE;
                }
            }
        }
        // The provider switch needs a config with providerSwitchEnabled and the key in
        // providerSwitchBizList; any other key goes straight to the system player.
        if (config != null && config.providerSwitchEnabled) {
            List<String> list = config.providerSwitchBizList;
            if (list != null && list.contains(str)) {
                matched = true;
            }
            if (matched) {
                String providerName = VodProviderConfig.getProviderName();
                HashMap<String, Integer> hashMap2 = config.providerTypes;
                // An entry for the current provider name decides the type, and any value other
                // than the TX or KS constants gives the system player. Without an entry,
                // VodProviderConfig.resolveProviderType(i) decides only when VodProviderConfig is
                // enabled; this is the only place i is used.
                if (hashMap2 != null && hashMap2.containsKey(providerName)) {
                    int intValue2 = hashMap2.get(providerName).intValue();
                    if (intValue2 == VodProviderConfig.ONLINE_TX_PROVIDER_TYPE) {
                        return TENCENT_PLAYER_TYPE;
                    }
                    if (intValue2 == VodProviderConfig.ONLINE_KS_PROVIDER_TYPE) {
                        return PlayerTypes.STREAM_LAKE;
                    }
                    return SYSTEM_PLAYER_TYPE;
                } else if (VodProviderConfig.isEnabled()) {
                    return VodProviderConfig.resolveProviderType(i);
                }
            }
        }
        // Default for every path above that did not return.
        return SYSTEM_PLAYER_TYPE;
    }

    @Override
    public final List<Integer> getSupportedTypes() {
        return this.engineTypes;
    }

    @Override
    public final Map<Integer, String> getEngineClassNames() {
        return this.engineClassNames;
    }

    @Override
    public final Map<Integer, String> getPlayerClassNames() {
        return this.playerClassNames;
    }

    @Override
    public final String getTypeName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d25730ca6af146eff50efcb371d13c8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d25730ca6af146eff50efcb371d13c8");
        }
        return "vod";
    }

    /**
     * Returns null when the player map is not set up or getPlayerType reports -1 for the key.
     * Otherwise it returns the preload class for that type, which is null for a type with no
     * preload entry.
     */
    String findPreloadClassName(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "278f95f9f5e22be2a000712955669717", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "278f95f9f5e22be2a000712955669717");
        }
        if (this.playerClassNames != null) {
            int type = getPlayerType(str);
            if (type != -1) {
                return this.preloadClassNames.get(type);
            }
            return null;
        }
        return null;
    }

    /**
     * Plain map lookup by type; a type that init() did not register gives null.
     */
    public final String getPlayerClassName(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e10324a4984875322f420c97a3c87260", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e10324a4984875322f420c97a3c87260");
        }
        return this.playerClassNames.get(i);
    }

    String getPreloadClassName(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "32341cbd30005c6253abad5bba911cf1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "32341cbd30005c6253abad5bba911cf1");
        }
        // Same lookup in the preload map; the factory treats a null result as no preload
        // available.
        return this.preloadClassNames.get(i);
    }

    /**
     * The preload and auto-switch flags come straight from the config and are false when there is
     * no config.
     */
    private boolean isPreloadEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b557f63383ad6de4ca6f42e86973d39f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b557f63383ad6de4ca6f42e86973d39f")).booleanValue();
        }
        com.sankuai.meituan.mtlive.core.bean.PlayerConfig config = MTLiveConfigManager.getInstance().getConfig();
        if (config != null) {
            return config.preloadEnabled;
        }
        return false;
    }

    private boolean isAutoSwitchEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b205823e632cf70f0d3b9b4679c71566", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b205823e632cf70f0d3b9b4679c71566")).booleanValue();
        }
        com.sankuai.meituan.mtlive.core.bean.PlayerConfig config = MTLiveConfigManager.getInstance().getConfig();
        if (config != null) {
            return config.autoSwitchEnabled;
        }
        return false;
    }

    /**
     * Enabled only when the switches map holds "use-player-async" with value exactly 1. A missing
     * config, missing map, missing key or any other value gives false.
     */
    public boolean isAsyncPlayerEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "604d81d67fcf928116e4a4065ed06ede", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "604d81d67fcf928116e4a4065ed06ede")).booleanValue();
        }
        com.sankuai.meituan.mtlive.core.bean.PlayerConfig config = MTLiveConfigManager.getInstance().getConfig();
        if (config != null) {
            HashMap<String, Integer> hashMap = config.switches;
            if (hashMap != null && hashMap.containsKey("use-player-async") && hashMap.get("use-player-async").intValue() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the async switch, applied to the "use_mediacodec_dummy_surface" key.
     */
    private boolean isMediaCodecDummySurfaceEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4cfdc4bdd46cb1fc95013350142bc447", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4cfdc4bdd46cb1fc95013350142bc447")).booleanValue();
        }
        com.sankuai.meituan.mtlive.core.bean.PlayerConfig config = MTLiveConfigManager.getInstance().getConfig();
        if (config != null) {
            HashMap<String, Integer> hashMap = config.switches;
            if (hashMap != null && hashMap.containsKey("use_mediacodec_dummy_surface") && hashMap.get("use_mediacodec_dummy_surface").intValue() == 1) {
                return true;
            }
        }
        return false;
    }
}
