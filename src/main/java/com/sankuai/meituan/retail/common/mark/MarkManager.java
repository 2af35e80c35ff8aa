/*
 * Keeps the current marks in a static map keyed by pushLocation and writes every change to shared
 * storage as JSON under MARK_KEY plus the current store ID. The single instance is built lazily
 * through SingletonHolder; its constructor creates the report presenter and attaches a
 * MarkPresenter callback whose result replaces the map. After registerListener, data messages
 * carrying a MarkBean pass through MarkMessageListener into updateMark, which adds or removes one
 * entry. Callers read marks by location or menu type, and notifyRedPoint(int) maps a menu type to
 * a location before reporting the stored mark.
 */
package com.sankuai.meituan.retail.common.mark;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.common.im.message.MessageCallback;
import com.sankuai.meituan.retail.common.im.message.DataMsgReceiveManager;
import com.sankuai.meituan.retail.common.im.message.model.DataMsgModel;
import com.sankuai.meituan.retail.common.mark.MarkConstants.LocationType;
import com.sankuai.meituan.retail.common.mark.service.MarkPresenter;
import com.sankuai.meituan.retail.common.mark.service.MarkReportPresenter;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.coredata.bean.DataMessage;

import java.util.HashMap;
import java.util.Map;

public final class MarkManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8573399608344857570L);
    }

    public static final String TAG = "MarkManager";
    /**
     * A single final instance, so removeListener in unregisterListener receives the same object
     * that registerListener added.
     */
    public final MarkMessageListener messageListener = new MarkMessageListener();
    /**
     * Sends mark reports; created once in the constructor and used only by notifyRedPoint(long,
     * String).
     */
    public MarkReportPresenter logger;
    /**
     * Prefix of the shared-storage key; replaceMarks and updateMark append the store ID from
     * getPoiIdString, so each store's marks are written under their own key. The marks map below
     * is static, so its content is shared process-wide: replaceMarks swaps the whole content and
     * updateMark edits one entry.
     */
    public static final String MARK_KEY = "WORKBENCH_MENU_MARK_KEY";

    /**
     * key : pushLocation
     */
    public static final Map<String, MarkBean> marks = new HashMap<>();

    /**
     * Runs only when SingletonHolder is initialised, which the JVM does once on first access to
     * INSTANCE; it creates the report presenter and then sets up the initial load.
     */
    private MarkManager() {
        logger = new MarkReportPresenter(TAG);
        loadMarks();
    }

    /**
     * The holder-class idiom gives one-time, thread-safe construction without explicit locking.
     */
    public static MarkManager getInstance() {
        // When PatchProxy.isSupport reports a replacement for this method, accessDispatch runs it
        // and its result is returned instead of the body below; most methods in this file open
        // with the same check.
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "1c84eafa09de0a03cbaed7ef5bde68c6", 4611686018427387904L)) {
            return (MarkManager) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "1c84eafa09de0a03cbaed7ef5bde68c6");
        }
        return SingletonHolder.INSTANCE;
    }

    /**
     * 重新加载MarkBean
     */
    private void loadMarks() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "93d935d98c515db2908da4eaae660645", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "93d935d98c515db2908da4eaae660645");
            return;
        }
        // A fresh MarkPresenter gets a callback whose onResult replaces the whole map rather than
        // merging into it.
        MarkPresenter markPresenter = new MarkPresenter(TAG);
        markPresenter.setCallback(new BasePresenter3.PresenterCallback() {

            @Override
            public void onResult(@NonNull Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "54034ee162fafb30e2a1883e063bcf19", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "54034ee162fafb30e2a1883e063bcf19");
                    return;
                }
                // The result must be a ValueBox wrapping a map keyed by pushLocation; any other
                // object makes this cast throw ClassCastException.
                ValueBox<Map<String, MarkBean>> mapValueBox = (ValueBox<Map<String, MarkBean>>) o;
                // MarkManager.this is required because this inside the anonymous callback refers
                // to the callback itself.
                MarkManager.this.replaceMarks(mapValueBox.value);

            }

            // Completion carries no data; the map only changes in onResult.
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 刷新MarkBeans
     */
    private void reloadMarks() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "93d935d98c515db2908da4eaae660645", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "93d935d98c515db2908da4eaae660645");
            return;
        }
        // Uses the same replacing callback as loadMarks, so a refresh overwrites both the map and
        // the stored JSON with the returned set.
        MarkPresenter markPresenter = new MarkPresenter(TAG);
        markPresenter.setCallback(new BasePresenter3.PresenterCallback() {

            @Override
            public void onResult(@NonNull Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "54034ee162fafb30e2a1883e063bcf19", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "54034ee162fafb30e2a1883e063bcf19");
                    return;
                }
                ValueBox<Map<String, MarkBean>> mapValueBox = (ValueBox<Map<String, MarkBean>>) o;
                MarkManager.this.replaceMarks(mapValueBox.value);

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 上报PushID
     *
     * @param redPointId 红点ID
     */
    private void notifyRedPoint(long redPointId, String pushLocation) {
        if (PatchProxy.isSupport(new Object[]{redPointId, pushLocation}, this, changeQuickRedirect, false, "6c58b0959fadfa023eefd4da396a977d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{redPointId, pushLocation}, this, changeQuickRedirect, false, "6c58b0959fadfa023eefd4da396a977d");
            return;
        }
        // Wraps the ID and location in ReportParams and hands them to the report presenter created
        // in the constructor.
        logger.handleRequest(new MarkReportPresenter.ReportParams(redPointId, pushLocation));
    }

    /**
     * Reports the mark stored for a menu type: for example 105 maps to HOME_TAB_FINANCE, and if a
     * mark is stored there, its redPointId and pushLocation are reported. Unknown menu types, or
     * locations without a mark, send nothing.
     */
    public final void notifyRedPoint(int menuType) {
        if (PatchProxy.isSupport(new Object[]{menuType}, this, changeQuickRedirect, false, "143af8a0efa6865d52d6d67d86f79845", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{menuType}, this, changeQuickRedirect, false, "143af8a0efa6865d52d6d67d86f79845");
            return;
        }
        MarkBean bean = getMarkByType(menuType);
        if (bean != null) {
            notifyRedPoint(bean.redPointId, bean.pushLocation);
        }
    }

    /**
     * 注册消息，收到对应的AppPushType消息后，更新MarkBean
     */
    public void registerListener() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6e1072aedf0bbf7d2eeb2d3cfe4aa11d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "6e1072aedf0bbf7d2eeb2d3cfe4aa11d");
            return;
        }
        // From here on, messages dispatched under key 5 reach MarkMessageListener.onMessage and
        // can change the map.
        DataMsgReceiveManager.getInstance().addListener(5,
                messageListener);
    }

    private void unregisterListener() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "771f38ff36e44808c5f6888cc98e0291", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "771f38ff36e44808c5f6888cc98e0291");
            return;
        }
        // Must use the same key 5 and the same listener object as registerListener for the removal
        // to match.
        DataMsgReceiveManager.getInstance().removeListener(5,
                messageListener);
    }

    /**
     * 获取本地缓存的key
     *
     * @return Key
     */
    private String getPoiIdString() {
        // Without store info, the suffix is empty and the plain MARK_KEY becomes the storage key.
        RetailPoiInfo info = RestaurantManager.getRetailPoiInfo();
        if (info != null) {
            return String.valueOf((info.getRetailPoiId()));
        }
        return "";
    }

    /**
     * 替换全部MarkBeans并写入本地缓存
     * @param allMarks MarkBeans
     */
    private void replaceMarks(Map<String, MarkBean> allMarks) {
        if (PatchProxy.isSupport(new Object[]{allMarks}, this, changeQuickRedirect, false, "c37af0868ce441d6b5bf10d113e15b71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{allMarks}, this, changeQuickRedirect, false, "c37af0868ce441d6b5bf10d113e15b71");
            return;
        }
        // Clearing first means locations absent from allMarks lose their marks; an empty result
        // leaves the map empty but still gets written.
        marks.clear();
        if (!CollectionUtils2.isEmpty(allMarks)) {
            marks.putAll(allMarks);
        }
        // The whole map, not just changed entries, is serialised to JSON and written under
        // MARK_KEY plus the store ID, overwriting that store's previous value.
        StorageUtil.putSharedValue(AppEnv.getAppContext(),
                MARK_KEY + getPoiIdString(),
                JsonUtils2.toJson10(marks), 1);
    }

    /**
     * 更新MarkBean
     * @param markBean MarkBean
     */
    private void updateMark(MarkBean markBean) {
        if (PatchProxy.isSupport(new Object[]{markBean}, this, changeQuickRedirect, false, "735041532aea3b41bf7f62981df71b3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{markBean}, this, changeQuickRedirect, false, "735041532aea3b41bf7f62981df71b3d");
            return;
        }
        // A null bean changes nothing and skips the write.
        if (markBean == null) {
            return;
        }
        // Only online adds or replaces the entry at pushLocation; offline and any other value
        // remove it. For example, an online bean for HOME_TAB_PRODUCT followed by an offline one
        // for the same location leaves no product mark.
        if (markBean.appPushType == MarkConstants.AppPushType.online) {
            marks.put(markBean.pushLocation, markBean);
        } else {
            marks.remove(markBean.pushLocation);
        }
        // Persists the full map after each single change, as replaceMarks does.
        StorageUtil.putSharedValue(AppEnv.getAppContext(),
                MARK_KEY + getPoiIdString(),
                JsonUtils2.toJson10(marks), 1);
    }

    /**
     * 通过Key(PushLocation)获取MarkBean
     * @param key PushLocation
     * @return MarkBean
     */
    @Nullable
    public final MarkBean getMark(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "b3b3ff484d73119ca68a05b51f0301aa", 4611686018427387904L)) {
            return (MarkBean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "b3b3ff484d73119ca68a05b51f0301aa");
        }
        // Returns null when no mark is stored under the key.
        return marks.get(key);
    }

    /**
     * 通过menuType获取MarkBean
     * @param menuType menuType
     * @return MarkBean
     */
    @Nullable
    public final MarkBean getMarkByType(int menuType) {
        if (PatchProxy.isSupport(new Object[]{menuType}, this, changeQuickRedirect, false, "117a47dab0cbffb0f0cb8d4ef1128708", 4611686018427387904L)) {
            return (MarkBean) PatchProxy.accessDispatch(new Object[]{menuType}, this, changeQuickRedirect, false, "117a47dab0cbffb0f0cb8d4ef1128708");
        }
        // Menu types outside the six handled by toLocation give an empty location and thus null;
        // for example, 130 looks up HOME_TAB_PROMOTE.
        String location = toLocation(menuType);
        if (!TextUtils.isEmpty(location)) {
            return marks.get(location);
        }
        return null;
    }


    /**
     * Location转MenuType
     *
     * @param location PushLocation
     * @return MenuType
     */
    private static int toAppPushType(String location) {
        if (PatchProxy.isSupport(new Object[]{location}, null, changeQuickRedirect, true, "6cc57e2c7b78b2b8f31032a281f090f2", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{location}, null, changeQuickRedirect, true, "6cc57e2c7b78b2b8f31032a281f090f2");
        }
        // Inverse of toLocation: each of the six mapped locations returns its menu type, for
        // example HOME_TAB_PROMOTE gives 130. IM_SETTINGS, unknown strings, null and empty give
        // -1; the isEmpty check keeps a null string out of the switch.
        if (!TextUtils.isEmpty(location)) {
            switch (location) {
                case LocationType.HOME_TAB_PRODUCT:
                    return 102;
                case LocationType.HOME_TAB_MARKET:
                    return 103;
                case LocationType.HOME_TAB_CUSTOMER:
                    return 104;
                case LocationType.HOME_TAB_POI_OPERATE:
                    return 106;
                case LocationType.HOME_TAB_PROMOTE:
                    return 130;
                case LocationType.HOME_TAB_FINANCE:
                    return 105;
            }
        }
        return -1;
    }


    /**
     * menuType转Location
     *
     * @param menuType menuType
     * @return Location
     */
    private static String toLocation(int menuType) {
        if (PatchProxy.isSupport(new Object[]{menuType}, null, changeQuickRedirect, true, "74d5d862068cadef618c3d22775b6144", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{menuType}, null, changeQuickRedirect, true, "74d5d862068cadef618c3d22775b6144");
        }
        // Menu types not listed return an empty string, which getMarkByType treats as no location.
        switch (menuType) {
            case 106:
                return LocationType.HOME_TAB_POI_OPERATE;
            case 104:
                return LocationType.HOME_TAB_CUSTOMER;
            case 103:
                return LocationType.HOME_TAB_MARKET;
            case 102:
                return LocationType.HOME_TAB_PRODUCT;
            case 130:
                return LocationType.HOME_TAB_PROMOTE;
            case 105:
                return LocationType.HOME_TAB_FINANCE;
        }
        return "";
    }


    /**
     * Holds INSTANCE so that the MarkManager is built only when getInstance first touches this
     * class.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final MarkManager INSTANCE = new MarkManager();
    }

    /**
     * Its private constructor means only MarkManager can create it, which it does once, for
     * messageListener.
     */
    public static final class MarkMessageListener implements MessageCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private MarkMessageListener() {
        }

        @Override
        public final void onMessage(DataMessage message, DataMsgModel model, boolean fromHistory) {
            // Skips messages without a model, or whose data is not a MarkBean (null data
            // included), so only mark payloads reach updateMark.
            if (model == null || !(model.getData() instanceof MarkBean)) {
                return;
            }
            AppLogger.logVerbose("Notice::", "----mark:" + model.getData());
            MarkBean markBean = (MarkBean) model.getData();
            // Goes through getInstance because this static nested class holds no reference to a
            // manager; the change lands in the shared map and is persisted.
            MarkManager.getInstance().updateMark(markBean);
        }
    }

}
