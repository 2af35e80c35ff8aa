/*
 * Serves one table of feature data from a FeatureDataSource, keyed by cacheKey and named by
 * tableName. On the main path, loadTable builds a query from the config's keys and sends it
 * through requestTable to dataSource.query. It then cuts the returned JSON down with
 * JsonTableUtil.extractTable before passing it to the caller's callback. loadWithoutConfig queries
 * the same cache key with no feature list and hands the result straight to the callback. The
 * constructor and each method with a body first check PatchProxy, and when a redirect supports the
 * call, the redirect runs instead of the body.
 */
package com.sankuai.waimai.alita.core.feature.repo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.alita.core.base.util.CallbackUtil;
import com.sankuai.waimai.alita.core.base.util.JsonTableUtil;
import com.sankuai.waimai.alita.core.event.facade.ProduceFeatureEventFacade;
import com.sankuai.waimai.alita.core.feature.FeatureCallback;
import com.sankuai.waimai.alita.core.feature.FeatureConfig;
import com.sankuai.waimai.alita.core.feature.FeatureDataSource;
import com.sankuai.waimai.alita.core.feature.FeatureListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class TableRepo implements DataRepo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1068811215467986186L);
    }
    /**
     * Name given to the feature builder when a config is present; it plays no part in
     * loadWithoutConfig.
     */
    public String tableName;
    /**
     * Key handed to dataSource.query on every request, with or without a config.
     */
    public String cacheKey;
    /**
     * If this is null, requestTable returns without querying, and the callback is never invoked.
     */
    public FeatureDataSource dataSource;

    public TableRepo(@NonNull String table, @NonNull String cacheKey, @NonNull FeatureDataSource source) {
        Object[] args = {table, cacheKey, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a redirect supports this constructor, it runs instead, and the three fields stay
        // null.
        if (PatchProxy.isSupport(args, this, redirect, false, "de0ac15e659369523b5f55fdee2ef5e0",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "de0ac15e659369523b5f55fdee2ef5e0");
            return;
        }
        this.tableName = table;
        this.cacheKey = cacheKey;
        this.dataSource = source;
    }

    /**
     * The listener is ignored; this repo emits no events through it.
     */
    @Override
    public void handleEvent(@Nullable final FeatureListener listener) {
    }

    @Deprecated
    @Override
    public void loadWithoutConfig(boolean flag, @Nullable FeatureCallback callback) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object[]
        // argument array.
        Object[] args = {new Byte(flag ? (byte) 1 : (byte) 0), callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "23f5c5ebe6a39d8dcbe0a7da78e53b9e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "23f5c5ebe6a39d8dcbe0a7da78e53b9e");
            return;
        }
        // A null config makes requestTable send a null feature list, so the callback receives the
        // source's result without extractTable trimming.
        requestTable(null, callback);
    }

    @Override
    public void loadTable(@Nullable final FeatureConfig config, @Nullable final FeatureCallback callback) {
        Object[] args = {config, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "73d63ca99ae15bdd2ae3b689ea088009",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "73d63ca99ae15bdd2ae3b689ea088009");
            return;
        }
        // A null config fails at once through CallbackUtil with "config is null", without touching
        // the data source.
        if (config != null) {
            // This wrapper sits between the data source and the caller, so the result can be
            // trimmed to the config before delivery.
            requestTable(config, new FeatureCallback() {
                @Override
                public void onSuccess(@Nullable JSONObject jsonObject) {
                    if (null != jsonObject) {
                        // extractTable narrows the full table JSON by config; the reassigned
                        // result, not the original object, goes to the caller.
                        jsonObject = JsonTableUtil.extractTable(jsonObject, config);
                        CallbackUtil.dispatch(callback, jsonObject);
                    } else {
                        // A successful query with no payload is reported to the caller as an error
                        // rather than as a success with null.
                        CallbackUtil.dispatch(callback, new Exception("table data is null"));
                    }
                }

                @Override
                public void onError(@Nullable Exception e) {
                    // Errors from the source pass through unchanged, even a null exception.
                    CallbackUtil.dispatch(callback, e);
                }
            });
        } else {
            CallbackUtil.dispatch(callback, new Exception("config is null"));
        }
    }

    @Override
    public String describe(@Nullable FeatureListener featureListener) {
        Object[] args = {featureListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e52c12803790ffedbc835c6577e686f3",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "e52c12803790ffedbc835c6577e686f3");
        }
        // Returns an empty string for any listener, so this repo contributes no description.
        return "";
    }

    private void requestTable(@Nullable final FeatureConfig config, @Nullable FeatureCallback callback) {
        Object[] args = {config, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "dc978fd236324cc3263cd37f38879870",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "dc978fd236324cc3263cd37f38879870");
            return;
        }
        if (dataSource != null) {
            List<JSONObject> featureList = null;
            // The feature list is built only when a config is given; without one, the query
            // receives a null list.
            if (config != null) {
                featureList = new ArrayList<>();
                // One request entry is built: a builder for tableName is given config.keys as its
                // feature keys and serialized to JSON, so the list here has exactly one element.
                ProduceFeatureEventFacade.ProduceFeatureBuilder featureBuilder =
                        ((ProduceFeatureEventFacade.ProduceFeatureBuilder) null).create(tableName);
                featureBuilder.featureKeys = config.keys;
                featureList.add(featureBuilder.build().toJson());
            }
            // The caller's callback is passed straight through, so any wrapping, like the one in
            // loadTable, must happen before this call.
            dataSource.query(cacheKey, featureList, callback);
        }
    }

    /**
     * Leaves tableName, cacheKey and dataSource as they are; this class holds no cached state to
     * drop.
     */
    @Override
    public void clear() {
    }
}
