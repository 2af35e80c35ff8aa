/*
 * Keeps a lookup from table names to the feature data sources attached to this scene, and reports
 * failures when a table's repository is queried. Each attach first runs the base registration and
 * then adds a KeyMatcher wrapping the data source to the cache. getDataSource asks the cache for a
 * matcher for a name and unwraps its data source. queryRepo fetches through the repository found
 * for the name and reports a missing name or repository to the callback as a failure instead of
 * throwing.
 */
package com.sankuai.waimai.alita.core.feature;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FeatureBase extends CompatMRNScene {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5398762971021104520L);
    }

    /**
     * Holds one KeyMatcher for each data source passed to attach. getDataSource reads it, and it
     * is filled only in attach.
     */
    @Deprecated
    public com.sankuai.waimai.alita.core.base.MatchRegistry<String, KeyMatcher> cache = new com.sankuai.waimai.alita.core.base.MatchRegistry<>();

    @Deprecated
    private final class KeyMatcher extends com.sankuai.waimai.alita.core.base.Matchable<FeatureDataSource> {

        public static ChangeQuickRedirect changeQuickRedirect;

        // Matches when the data source lists the given key
        @Override
        public final boolean matches(String tableName) {
            // When PatchProxy.isSupport accepts the call, the result of PatchProxy.accessDispatch
            // is returned and the body below does not run. The other methods here start with the
            // same check.
            if (PatchProxy.isSupport(new Object[]{tableName}, this, changeQuickRedirect, false, "734fcb994d1c53951752e0b22b656c31", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{tableName}, this, changeQuickRedirect, false, "734fcb994d1c53951752e0b22b656c31");
            }
            // A null or empty name never matches, and null entries in the key list are skipped.
            // With keys ["a", null, "b"] and name "b", the loop skips null and returns true at
            // "b".
            if (!TextUtils.isEmpty(tableName)) {
                List<String> list = value.getKeys();
                if (list != null) {
                    for (String name : list) {
                        if (name != null && TextUtils.equals(name, tableName)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        public KeyMatcher(@NonNull FeatureDataSource dataSource) {
            super("", dataSource);
            if (PatchProxy.isSupport(new Object[]{FeatureBase.this, dataSource}, this, changeQuickRedirect, false, "33c5b2db8919329237ad36339d3bf7e5", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FeatureBase.this, dataSource}, this, changeQuickRedirect, false, "33c5b2db8919329237ad36339d3bf7e5");
                return;
            }
        }
    }

    public FeatureBase(@NonNull String tableName) {
        super(tableName);
    }

    @Override
    final public void attach(@NonNull FeatureDataSource dataSource) {
        if (PatchProxy.isSupport(new Object[]{dataSource}, this, changeQuickRedirect, false, "70970934a7818626a5b06c51e2beae90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dataSource}, this, changeQuickRedirect, false, "70970934a7818626a5b06c51e2beae90");
            return;
        }
        super.attach(dataSource);
        cache.add(new KeyMatcher(dataSource));
    }

    @Deprecated
    private void queryRepo(String tableName, boolean syncRemoteNotExists, FeatureCallback callback) {
        if (PatchProxy.isSupport(new Object[]{tableName, new Byte(syncRemoteNotExists ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, "b69b105e30bfadd0d206a2651454933b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tableName, new Byte(syncRemoteNotExists ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, "b69b105e30bfadd0d206a2651454933b");
            return;
        }
        // In the unpatched path the callback gets exactly one outcome. Either the repository's
        // fetch is called, or notifyFailure reports an empty name or a lookup that returned null.
        if (!TextUtils.isEmpty(tableName)) {
            com.sankuai.waimai.alita.core.feature.repo.FeatureRepository repo = CONTROLLERS_BY_KEY.a(tableName);
            if (repo != null) {
                // The syncRemoteNotExists flag is passed to fetch unchanged, so this method does
                // not decide anything about remote syncing.
                repo.fetch(syncRemoteNotExists, callback);
            } else {
                com.sankuai.waimai.alita.core.base.util.CallbackUtils.notifyFailure(callback, new Exception("repo is null"));
            }
        } else {
            com.sankuai.waimai.alita.core.base.util.CallbackUtils.notifyFailure(callback, new Exception("tableName is null"));
        }
    }

    @Nullable
    @Deprecated
    private FeatureDataSource getDataSource(@NonNull String tableName) {
        if (PatchProxy.isSupport(new Object[]{tableName}, this, changeQuickRedirect, false, "e7d51f16a25bba6d40d6c59f776bc764", 4611686018427387904L)) {
            return (FeatureDataSource) PatchProxy.accessDispatch(new Object[]{tableName}, this, changeQuickRedirect, false, "e7d51f16a25bba6d40d6c59f776bc764");
        }
        // When the cache finds no matcher for the name, this returns null, so callers must handle
        // a table with no attached data source.
        KeyMatcher matcher = cache.find(tableName);
        return matcher != null ? matcher.value : null;
    }
}
