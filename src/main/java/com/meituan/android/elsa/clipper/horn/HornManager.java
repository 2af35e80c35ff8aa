/*
 * Provides the current CodecConfig from a Horn remote-config key and keeps one parsed copy that is
 * refreshed whenever Horn reports a change. init must run first. It sets Horn's debug mode from
 * ClipperEnvironment.isOffline(), creates the entry for ENABLE_KEY with no path, registers it, and
 * only then creates the entries map and stores the entry there. registerEntry parses the cached
 * JSON at once and installs a callback that reparses on each change, writing into the same entry
 * object the map holds. getConfig goes through the delegate, by default CachedConfigProvider,
 * which returns the parsed value or a new default CodecConfig.
 */
package com.meituan.android.elsa.clipper.horn;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.elsa.clipper.ClipperEnvironment;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.CodecConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class HornManager implements ConfigProvider {
    public static final String TAG = "ElsaClipperHornManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String ENABLE_KEY = "elsa_clipper_enable";
    /**
     * Created eagerly at class load; its entries map stays null until init runs.
     */
    public static final HornManager INSTANCE;
    /**
     * Holds only ENABLE_KEY; before init this field is null, so getConfig fails with a
     * NullPointerException.
     */
    public Map<String, HornEntry<?>> entries;
    public ConfigProvider delegate = new CachedConfigProvider();

    static {
        Paladin.record(-3191251683392098147L);
        INSTANCE = new HornManager();
    }

    public static HornManager getInstance() {
        return INSTANCE;
    }

    public final void init(Context context) {
        Horn.debug(context, ClipperEnvironment.isOffline());
        HornEntry<?> enableEntry = new DefaultConfigEntry(ENABLE_KEY, null);
        // Registration does not touch entries, so it can run before the map exists; the map then
        // holds the same object the callback updates.
        registerEntry(enableEntry);
        // Each init call creates a new map and drops any entries from an earlier call.
        entries = new HashMap<>();
        entries.put(ENABLE_KEY, enableEntry);
    }

    @Deprecated
    private void setDelegate(ConfigProvider provider) {
        delegate = provider;
    }

    private <R> void registerEntry(final HornEntry<R> entry) {
        Object[] objArr = {entry};
        ChangeQuickRedirect changeQuickRedirect = HornManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0c6e16af8edb38b08d035dfa3ccf51b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0c6e16af8edb38b08d035dfa3ccf51b0");
            return;
        }
        // Parsing the cached JSON first gives the entry a value before any change callback
        // arrives.
        String _cached = Horn.accessCache(entry.key);
        ClipperLogger.logInfo(TAG, entry.key + " cached json:" + _cached);
        entry.value = parseValue(_cached, entry.path, entry.type);
        Horn.register(entry.key, new HornCallback() {
            @Override
            public void onChanged(boolean enabled, String result) {
                ClipperLogger.logInfo(TAG, entry.key + " result:" + result);
                // Every change overwrites value, with null as well when the new JSON fails to
                // parse, and getConfig then falls back to a default.
                entry.value = parseValue(result, entry.path, entry.type);
            }
        });
    }

    @Override
    public final CodecConfig getConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HornManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f15f772543bf8a8380c755012ec8c042", 4611686018427387904L)) {
            return (CodecConfig) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f15f772543bf8a8380c755012ec8c042");
        }
        return delegate.getConfig();
    }

    private <R> R parseValue(String source, String path, Class<R> type) {
        Object[] objArr = {source, path, type};
        ChangeQuickRedirect changeQuickRedirect = HornManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5e14b1839dedb28475dc5bd8f7be78fa", 4611686018427387904L)) {
            return (R) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5e14b1839dedb28475dc5bd8f7be78fa");
        }
        try {
            // With no path, the whole source is converted to type. With a path, source must be a
            // JSON object and only the member named by path is converted; for example, path
            // "codec" reads the value under "codec". A missing member gives null.
            if (TextUtils.isEmpty(path)) {
                return new Gson().fromJson(source, type);
            }
            JsonObject object = new JsonParser().parse(source).getAsJsonObject();
            return new Gson().fromJson(object.get(path), type);
        } catch (Throwable t) {
            ClipperLogger.logException(TAG, t);
            return null;
        }
    }

    private final class CachedConfigProvider implements ConfigProvider {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CachedConfigProvider() {
            Object[] objArr = {HornManager.this};
            ChangeQuickRedirect changeQuickRedirect = CachedConfigProvider.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c7f553e5daf1d861d9d358f402dbdc21", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c7f553e5daf1d861d9d358f402dbdc21");
            }
        }

        @Override
        public final CodecConfig getConfig() {
            // requireNonNull throws if ENABLE_KEY was never stored; the cast holds because init
            // stores a DefaultConfigEntry under that key.
            DefaultConfigEntry entry = (DefaultConfigEntry) Objects.requireNonNull(entries.get(ENABLE_KEY));
            // The fallback is not saved into value, so each call made while no parsed value exists
            // returns a new CodecConfig.
            return entry.value != null ? entry.value : entry.resolve();
        }
    }

    private static final class DefaultConfigEntry extends HornEntry<CodecConfig> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DefaultConfigEntry(String key, String path) {
            // Binds the entry to CodecConfig.class so parseValue converts into that type.
            super(key, path, CodecConfig.class);
            Object[] objArr = {key, path};
            ChangeQuickRedirect changeQuickRedirect = DefaultConfigEntry.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bbff031e7acbd8e2d7e1de77011ca09f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bbff031e7acbd8e2d7e1de77011ca09f");
            }
        }

        @Override
        public final CodecConfig resolve() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = DefaultConfigEntry.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "714191439a8b39244ba065904c1da295", 4611686018427387904L)) {
                return (CodecConfig) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "714191439a8b39244ba065904c1da295");
            }
            return new CodecConfig();
        }
    }
}
