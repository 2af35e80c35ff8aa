/*
 * Holds delivery-area data for a store in two shared instances: the primary one holds the normal
 * area package and the secondary one the whole-city package. requestCurrentSla fetches both in one
 * network call, stores each wrapper and resets every area's show flag from its valid value.
 * Callers then toggle flags with setAreaShown and call buildAreaOverlay, which turns the shown
 * areas' JSON polygons into map regions centred on the store. A second request,
 * requestOptionalWrapper, stores optional package data, which hasSupportedPackages and
 * isStatusActive read. Most methods first ask PatchProxy whether to route the call through
 * accessDispatch instead of running the body below.
 */
package com.sankuai.meituan.sladelivery.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.map.controller.LogisticsMapController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SlaDataManager {
    public static final String TAG = "SlaDataMgr";
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_WHOLE_CITY = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by requestCurrentSla, and read by getSpAreas, setAreaShown and buildAreaOverlay;
     * stays null until a response with data arrives.
     */
    public WmPoiLogisticsSLAInfoWrapperVo slaInfoWrapper;
    /**
     * Receives the logisticsSLAInfo part of the current-SLA response; created in the static block
     * below.
     */
    public static SlaDataManager primaryInstance;
    /**
     * Receives the wholeCitySLA part of the same response; getWholeCityWrapper reads it from any
     * instance.
     */
    public static SlaDataManager secondaryInstance;
    /**
     * Set by requestOptionalWrapper on the instance it was called on, and may be set to null if
     * the response had no data.
     */
    public WmPoiLogisticsSLAOptionalWrapper optionalWrapper;

    /**
     * Passed to both request methods; the request code here calls only onSuccess, and failures go
     * to the superclass handleError, so the default onError stays a no-op unless a subclass is
     * invoked elsewhere.
     */
    public static abstract class SlaCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onError() {
        }

        public abstract void onSuccess();
    }

    /**
     * Static setters used from the anonymous subscribers; each returns the value it assigned.
     */
    public static WmPoiLogisticsSLAInfoWrapperVo setSlaInfoWrapper(SlaDataManager target, WmPoiLogisticsSLAInfoWrapperVo wrapper) {
        return target.slaInfoWrapper = wrapper;
    }

    public static WmPoiLogisticsSLAOptionalWrapper setOptionalWrapper(SlaDataManager target, WmPoiLogisticsSLAOptionalWrapper wrapper) {
        return target.optionalWrapper = wrapper;
    }

    public static SlaDataManager getInstance() {
        return primaryInstance;
    }

    /**
     * target is used only for the PatchProxy dispatch; the flags are reset on source's areas. Each
     * area gets isShowArea true exactly when valid equals 1, so valid 1 shows the area and valid 0
     * or 2 hides it. A null source, wrapper, package or list leaves everything unchanged.
     */
    public static void markShowAreas(SlaDataManager target, SlaDataManager source) {
        Object[] args = {source};
        ChangeQuickRedirect changeQuickRedirect = SlaDataManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, target, changeQuickRedirect, false, "6ce45371527c4c05c7a43ffbb58c3606", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, target, changeQuickRedirect, false, "6ce45371527c4c05c7a43ffbb58c3606");
            return;
        }
        if (source != null) {
            WmPoiLogisticsSLAInfoWrapperVo wrapper = source.slaInfoWrapper;
            if (wrapper != null && wrapper.validSLAPackage != null) {
                ArrayList<WmPoiSLASpAreaVo> spAreas = source.slaInfoWrapper.validSLAPackage.spAreas;
                for (int i = 0; spAreas != null && i < spAreas.size(); i++) {
                    WmPoiSLASpAreaVo vo = spAreas.get(i);
                    vo.isShowArea = vo.valid == 1;
                }
            }
        }
    }

    public static SlaDataManager getSecondaryInstance() {
        return secondaryInstance;
    }

    @NonNull
    private static SlaDataManager getPrimaryInstance() {
        return primaryInstance;
    }

    @NonNull
    private static SlaDataManager getWholeCityInstance() {
        return secondaryInstance;
    }

    /**
     * Does nothing when no store id is available. The tag is handed to WMNetwork.request along
     * with the subscriber.
     */
    public final void requestCurrentSla(String tag, SlaCallback callback) {
        Object[] args = {tag, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "ffb445c3533ca2b53dd0b93ef4f2f7ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "ffb445c3533ca2b53dd0b93ef4f2f7ee");
            return;
        }
        String poiId = UserCenter2.getPoiId();
        if (poiId == null) {
            return;
        }
        WMNetwork.request(WMNetwork.getService(SlaRequestApi.class).getCurrentSlaWrapper(NumberUtils.parseLong(poiId, 0L)), new ResponseSubscriber<BaseResponse<WmPoiSLAInfo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<WmPoiSLAInfo> baseResponse) {
                Object[] args2 = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(args2, this, changeQuickRedirect3, false, "03efc2a23533b8eea34dd3529296beff", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args2, this, changeQuickRedirect3, false, "03efc2a23533b8eea34dd3529296beff");
                } else if (baseResponse.data != null) {
                    SlaDataManager.setSlaInfoWrapper(SlaDataManager.getInstance(), baseResponse.data.logisticsSLAInfo);
                    SlaDataManager.setSlaInfoWrapper(SlaDataManager.getSecondaryInstance(), baseResponse.data.wholeCitySLA);
                    // Show flags are reset only after both wrappers are stored, so any flags set
                    // earlier with setAreaShown are overwritten on each successful refresh.
                    SlaDataManager.markShowAreas(SlaDataManager.this, SlaDataManager.getInstance());
                    SlaDataManager.markShowAreas(SlaDataManager.this, SlaDataManager.getSecondaryInstance());
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<WmPoiSLAInfo>> errorWrapper) {
                Object[] args2 = {errorWrapper};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(args2, this, changeQuickRedirect3, false, "a8721fa6cbf2f2a83ae84ac16750741f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args2, this, changeQuickRedirect3, false, "a8721fa6cbf2f2a83ae84ac16750741f");
                    return;
                }
                super.handleError(errorWrapper);
            }
        }, tag);
    }

    /**
     * Unlike requestCurrentSla, this does not return early when the store id is null; the id goes
     * straight to parseLong.
     */
    public final void requestOptionalWrapper(String tag, SlaCallback callback) {
        Object[] args = {tag, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "a0a3b66f65e0c6836a978100243a0efb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "a0a3b66f65e0c6836a978100243a0efb");
            return;
        }
        WMNetwork.request(WMNetwork.getService(SlaRequestApi.class).getOptionalWrapper(NumberUtils.parseLong(UserCenter2.getPoiId(), 0L)), new ResponseSubscriber<BaseResponse<WmPoiLogisticsSLAOptionalWrapper>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<WmPoiLogisticsSLAOptionalWrapper> baseResponse) {
                Object[] args2 = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(args2, this, changeQuickRedirect3, false, "12ed2958bb7c8a3c9cc6bf1e225b57a2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args2, this, changeQuickRedirect3, false, "12ed2958bb7c8a3c9cc6bf1e225b57a2");
                    return;
                }
                // Stored on this instance, not on the shared ones, and stored even when data is
                // null; the callback still fires in that case.
                SlaDataManager.setOptionalWrapper(SlaDataManager.this, baseResponse.data);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<WmPoiLogisticsSLAOptionalWrapper>> errorWrapper) {
                Object[] args2 = {errorWrapper};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(args2, this, changeQuickRedirect3, false, "fc74e31ec5f16a7afea17d69aa191967", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args2, this, changeQuickRedirect3, false, "fc74e31ec5f16a7afea17d69aa191967");
                    return;
                }
                super.handleError(errorWrapper);
            }
        }, tag);
    }

    /**
     * Same flag reset as markShowAreas, applied to the given manager; an area is shown only when
     * its valid value is 1.
     */
    private void refreshShowAreas(SlaDataManager manager) {
        Object[] args = {manager};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "6ce45371527c4c05c7a43ffbb58c3606", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "6ce45371527c4c05c7a43ffbb58c3606");
        } else if (manager != null) {
            WmPoiLogisticsSLAInfoWrapperVo wrapper = manager.slaInfoWrapper;
            if (wrapper != null && wrapper.validSLAPackage != null) {
                ArrayList<WmPoiSLASpAreaVo> spAreas = manager.slaInfoWrapper.validSLAPackage.spAreas;
                for (int i = 0; spAreas != null && i < spAreas.size(); i++) {
                    WmPoiSLASpAreaVo vo = spAreas.get(i);
                    vo.isShowArea = vo.valid == 1;
                }
            }
        }
    }

    public final boolean hasSupportedPackages() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fdc5e48c94e7829ebcfb1c7d301e51a8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fdc5e48c94e7829ebcfb1c7d301e51a8")).booleanValue();
        }
        // True only when optionalWrapper and its slaInfo are present and CollectionUtil.isEmpty
        // reports supportSLAPackageList as non-empty.
        return (this.optionalWrapper == null || this.optionalWrapper.slaInfo == null || CollectionUtil.isEmpty(this.optionalWrapper.slaInfo.supportSLAPackageList)) ? false : true;
    }

    public final boolean isStatusActive() {
        if (this.optionalWrapper != null && this.optionalWrapper.slaInfo != null) {
            int poiLogisticsSLAInfoStatus = this.optionalWrapper.slaInfo.poiLogisticsSLAInfoStatus;
            // Only status codes 5 and 6 count as active; any other value, or a missing wrapper,
            // gives false.
            return poiLogisticsSLAInfoStatus == 5 || poiLogisticsSLAInfoStatus == 6;
        }
        return false;
    }

    static {
        Paladin.record(6246815780058029734L);
        // Both instances are created when the class loads, so getInstance and getSecondaryInstance
        // return them unless the public fields are reassigned.
        primaryInstance = new SlaDataManager();
        secondaryInstance = new SlaDataManager();
    }

    /**
     * area is JSON text: an array of rings, each an array of objects with x and y. Each ring
     * becomes one region, added to mapRegions, and the same list is returned. For example,
     * [[{"x":116400000,"y":39900000}]] adds one region holding the point (116.4, 39.9). Returns
     * null for empty text.
     */
    private ArrayList<LogisticsMapController.MapRegion> parseAreaPolygons(int type, String area, boolean isLogistic, ArrayList<LogisticsMapController.MapRegion> mapRegions) {
        Object[] args = {Integer.valueOf(type), area, Byte.valueOf(isLogistic ? (byte) 1 : (byte) 0), mapRegions};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "f4024cce7401ad4522249b811e51e3f7", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "f4024cce7401ad4522249b811e51e3f7");
        } else if (TextUtils.isEmpty(area)) {
            return null;
        } else {
            try {
                JSONArray areaJson = new JSONArray(area);
                for (int i = 0; i < areaJson.length(); i++) {
                    // A non-array entry gives a null ring, and the loop below then skips it, so a
                    // region with no points is still added.
                    JSONArray points = areaJson.optJSONArray(i);
                    ArrayList<LatLng> points2 = new ArrayList<>();
                    for (int j = 0; points != null && j < points.length(); j++) {
                        JSONObject point = points.optJSONObject(j);
                        if (point != null) {
                            // optDouble gives NaN for a missing x or y, and that NaN is carried
                            // into the point.
                            points2.add(toLatLng(point.optDouble("x"), point.optDouble("y")));
                        }
                    }
                    LogisticsMapController.MapRegion region = new LogisticsMapController.MapRegion(points2, new ArrayList<>());
                    // Types 0 to 3 pick blue, orange, purple and red; any other type leaves
                    // colorIndex at the default set by MapRegion.
                    if (type == 0) {
                        region.colorIndex = SlaColorType.SLA_BLUE.getValue();
                    } else if (type == 1) {
                        region.colorIndex = SlaColorType.SLA_ORANGE.getValue();
                    } else if (type == 2) {
                        region.colorIndex = SlaColorType.SLA_PURPLE.getValue();
                    } else if (type == 3) {
                        region.colorIndex = SlaColorType.SLA_RED.getValue();
                    }
                    mapRegions.add(region);
                }
                return mapRegions;
            } catch (JSONException e) {
                AppLogger.logExceptionWithTag("SlaDataMgr", e);
                return mapRegions;
            }
        }
    }

    /**
     * Coordinates arrive as integers scaled by one million, so 121473700 becomes 121.4737.
     */
    private LatLng toLatLng(double x, double y) {
        Object[] args = {new Double(x), new Double(y)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "c745f2fa7887d4b8bf7657181bdea07a", 4611686018427387904L)) {
            return (LatLng) PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "c745f2fa7887d4b8bf7657181bdea07a");
        }
        return new LatLng(x / 1E06, y / 1E06);
    }

    public final LogisticsMapController.MapOverlayData buildAreaOverlay() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0558ff6fbf2b03e479cf88f151c5e427", 4611686018427387904L)) {
            return (LogisticsMapController.MapOverlayData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0558ff6fbf2b03e479cf88f151c5e427");
        }
        // Returns null when there is no package or no area list; if every area is hidden, an
        // overlay with an empty region list is returned instead.
        if (this.slaInfoWrapper == null || this.slaInfoWrapper.validSLAPackage == null || CollectionUtil.isEmpty(this.slaInfoWrapper.validSLAPackage.spAreas)) {
            return null;
        }
        ArrayList<WmPoiSLASpAreaVo> spAreas = this.slaInfoWrapper.validSLAPackage.spAreas;
        ArrayList<LogisticsMapController.MapRegion> mapRegions = new ArrayList<>();
        for (int i = 0; spAreas != null && i < spAreas.size(); i++) {
            WmPoiSLASpAreaVo vo = spAreas.get(i);
            if (vo != null && vo.isShowArea) {
                // The returned list is ignored because parseAreaPolygons appends straight into
                // mapRegions; regions keep the order of spAreas.
                parseAreaPolygons(vo.cls, vo.area, vo.logisticsCode == 3001, mapRegions);
            }
        }
        // The centre comes from the store's stored latitude and longitude, which use the same
        // scale of one million as the area points.
        LatLng center = new LatLng(UserCenter2.getLatitude() / 1E06, UserCenter2.getLongitude() / 1E06);
        return new LogisticsMapController.MapOverlayData(center, mapRegions);
    }

    /**
     * Changes only the in-memory flag that buildAreaOverlay checks; an index at or past the list
     * size is ignored. A later successful requestCurrentSla resets the flag.
     */
    public final void setAreaShown(boolean isShown, int index) {
        Object[] args = {Byte.valueOf(isShown ? (byte) 1 : (byte) 0), Integer.valueOf(index)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "9e780c805c4ddbe57753a5473e054a62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "9e780c805c4ddbe57753a5473e054a62");
        } else if (this.slaInfoWrapper != null && this.slaInfoWrapper.validSLAPackage != null && this.slaInfoWrapper.validSLAPackage.spAreas != null && this.slaInfoWrapper.validSLAPackage.spAreas.size() > index) {
            this.slaInfoWrapper.validSLAPackage.spAreas.get(index).isShowArea = isShown;
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller affect later overlays.
     */
    public final ArrayList<WmPoiSLASpAreaVo> getSpAreas() {
        if (this.slaInfoWrapper != null && this.slaInfoWrapper.validSLAPackage != null) {
            return this.slaInfoWrapper.validSLAPackage.spAreas;
        }
        return null;
    }

    public final WmPoiLogisticsSLAInfoWrapperVo getWrapperVo() {
        return this.slaInfoWrapper;
    }

    /**
     * Both getters read the shared instances rather than this one, so they give the same result on
     * either instance.
     */
    public final WmPoiLogisticsSLAInfoWrapperVo getWholeCityWrapper() {
        return secondaryInstance.slaInfoWrapper;
    }

    public final WmPoiLogisticsSLAInfoWrapperVo getPrimaryWrapper() {
        return primaryInstance.slaInfoWrapper;
    }

    private WmPoiLogisticsSLAInfoVo getValidSlaPackage() {
        if (this.slaInfoWrapper != null) {
            return this.slaInfoWrapper.validSLAPackage;
        }
        return null;
    }

    public final WmPoiLogisticsSLAOptionalWrapper getOptionalWrapper2() {
        return this.optionalWrapper;
    }
}
