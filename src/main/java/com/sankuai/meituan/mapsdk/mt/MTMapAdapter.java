/*
 * Builds the MT map view on request and keeps the arguments it was constructed with until that
 * request arrives. The constructor loads the native engine through MTMapInitializer before storing
 * any field. getInnerMapView then creates the MTMapView and caches its map controller. getMapView
 * and getMap return those cached objects, which stay null until getInnerMapView has run.
 * getCacheClearState compares the clear-cache config that MapConfig holds for the map key with the
 * version stored in preferences, and it may delete offline render data.
 */
package com.sankuai.meituan.mapsdk.mt;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.mapcore.config.MapConfig;
import com.sankuai.meituan.mapsdk.mapcore.report.ReportManager;
import com.sankuai.meituan.mapsdk.mapcore.utils.MapOptionsUtils;
import com.sankuai.meituan.mapsdk.maps.AbsMTMap;
import com.sankuai.meituan.mapsdk.maps.interfaces.AppRuntime;
import com.sankuai.meituan.mapsdk.maps.interfaces.ListenerFactory;
import com.sankuai.meituan.mapsdk.maps.model.MapViewOptions;
import com.sankuai.meituan.mapsdk.maps.model.Platform;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;

import java.io.File;

public class MTMapAdapter implements ListenerFactory {
    static {
        Paladin.record(-5438656482683654831L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public MTMapView mtMapView;
    public AbsMTMap mtMapController;
    public String mapKey;
    public String biz;
    public Platform platform;
    public int renderType;
    public int backgroundColor;
    public MapViewOptions mapViewOptions;

    public long mapCreateTimestamp;

    public MTMapAdapter(int renderType, String mapKey, Platform platform, String biz, MapViewOptions mapViewOptions, int backgroundColor,
                        long mapCreateTimestamp) {
        // Boxes every argument so a redirect registered in changeQuickRedirect can take over the
        // whole constructor. When PatchProxy reports support for it, none of the fields below are
        // assigned.
        Object[] objArr = {new Integer(renderType), mapKey, platform, biz, mapViewOptions, new Integer(backgroundColor), new Long(mapCreateTimestamp)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c09428ed4b6ce1ab5d35777844555a4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0c09428ed4b6ce1ab5d35777844555a4");
            return;
        }
        // 使用动态加载引擎时, 必须先调用init
        MTMapInitializer.initMapSDK(mapKey);
        this.renderType = renderType;
        this.mapKey = mapKey;
        this.platform = platform;
        this.biz = biz;
        // The options pass through MapOptionsUtils.adapt with the same type value that getMapType
        // returns, and the adapted result is what the view receives later, not the caller's
        // object.
        this.mapViewOptions = MapOptionsUtils.adapt(mapViewOptions, 23);
        this.backgroundColor = backgroundColor;
        this.mapCreateTimestamp = mapCreateTimestamp;
    }

    @Override
    public View getInnerMapView(Context context) {
        // Each call builds a new view and overwrites both cached fields, so getMapView and getMap
        // return whatever the most recent call created.
        mtMapView = new MTMapView(context, mapKey, platform, biz, renderType, mapViewOptions, backgroundColor, mapCreateTimestamp);
        mtMapController = mtMapView.getMap();
        return mtMapView;
    }

    @Override
    public AppRuntime getMapView() {
        return mtMapView;
    }

    @Override
    public AbsMTMap getMap() {
        return mtMapController;
    }

    @Override
    public int getMapType() {
        return 23;
    }

    @Override
    public int getCacheClearState(Context context) {
        return checkCleanMapCache(context);
    }

    /**
     * 清除画底图缓存
     */
    private int checkCleanMapCache(Context context) {
        // Returns -1 without reading the config when the render database file does not exist.
        String dbFilePath = NativeEngine.getRenderDBFilepath();
        File dbFile = new File(dbFilePath);
        if (!dbFile.exists()) {
            return -1;
        }
        MapConfig.MapClearCache mapClearCache = MapConfig.getMapClearCache(mapKey);
        if (mapClearCache == null) {
            return -1;
        }
        // Result values: 0 when the config version is 0; 2 when that version was already applied;
        // 3 when the rules are empty or NativeEngine.checkVersion rejects them; 1 when the cache
        // is cleared; -1 when the file or config is missing or the state flag is off. Example:
        // config version 5, stored version 3, valid rules and state true clears the files, stores
        // 5 and returns 1. The next call sees 5 <= 5 and returns 2.
        int cleanMapState;
        if (mapClearCache.getVersion() == 0) {
            cleanMapState = 0;
        } else if (mapClearCache.getVersion() <= com.sankuai.meituan.mapsdk.mapcore.preference.MapPreferences.getInstance().getClearCacheVersion()) {
            // 命中缓存
            cleanMapState = 2;
        } else if (TextUtils.isEmpty(mapClearCache.getRules())) {
            // rule非法
            cleanMapState = 3;
        } else if (!NativeEngine.checkVersion(mapClearCache.getRules())) {
            // 版本非法
            cleanMapState = 3;
        } else if (mapClearCache.isState()) {
            // 需要清除缓存
            NativeEngine.clearOfflineFile();
            cleanMapState = 1;
            // Storing the version after clearing sends later calls with the same config into the
            // already-applied branch, so they do not clear again.
            com.sankuai.meituan.mapsdk.mapcore.preference.MapPreferences.getInstance().setClearCacheVersion(mapClearCache.getVersion());
            String message = "map_clear_cache:{version:" + mapClearCache.getVersion()
                    + ", rules: " + mapClearCache.getRules()
                    + ", state: " + mapClearCache.isState() + "}";
            ReportManager.report(
                    4,
                    context,
                    3,
                    mapKey,
                    "checkCleanMapCache",
                    778,
                    message);
        } else {
            // 成功,但未触发操作
            cleanMapState = -1;
        }
        return cleanMapState;
    }

}
