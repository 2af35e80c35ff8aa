/*
 * Stores two kinds of data for the current store in SpManager as JSON: the list of group
 * notification statuses and the IM config. Each key is built by putting the store's id into a
 * template, so every store keeps its own values. Saves go through saveEncrypted and loads through
 * getString. With no current Poi, saves do nothing, the status load returns an empty list and the
 * config load returns null.
 */
package com.sankuai.meituan.retail.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.retail.domain.bean.IMConfig;
import com.sankuai.meituan.retail.domain.bean.ImAllGroupMsgNotifyStatusVO;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class ImSpStore {

    public static final String TAG = "IMSpManager";
    /**
     * %s becomes the store id; for example, id 123 gives "123_SMBIMMessageNotifyStatus".
     */
    public static final String NOTIFY_STATUS_KEY = "%s_SMBIMMessageNotifyStatus";
    public static final String IM_CONFIG_KEY = "%s_retail.im.config";

    private ImSpStore() {}

    public static ImSpStore getInstance() {
        return ImSpStore.SingletonHolder.getInstance();
    }

    /**
     * 静态内部类方式持有唯一对象实例
     */
    private static final class SingletonHolder {
        public static ImSpStore instance = new ImSpStore();

        public SingletonHolder() {}

        public static ImSpStore getInstance() {
            return instance;
        }
    }

    /**
     * 按当前门店保存群消息通知状态
     */
    public final void saveNotifyStatus(List<ImAllGroupMsgNotifyStatusVO> list) {
        // With no current store nothing is written, so the caller's changes stay in memory only.
        Poi poi = PoiManager.getInstance().getPoi();
        if (poi == null) {
            return;
        }
        String poiId = String.valueOf(poi.id);
        // The whole list is serialised and replaces whatever was stored for this store.
        String json = GsonProvider2.getGson().toJson(list);
        SpManager.getInstance().saveEncrypted(String.format(NOTIFY_STATUS_KEY, poiId), json);
    }

    public final List<ImAllGroupMsgNotifyStatusVO> loadNotifyStatus() {
        Poi poi = PoiManager.getInstance().getPoi();
        if (poi == null) {
            // Returns a new empty list instead of null, so callers can loop over the result
            // without checking it.
            return new ArrayList<>();
        }
        String poiId = String.valueOf(poi.id);
        String json = SpManager.getInstance().getString(String.format(NOTIFY_STATUS_KEY, poiId), (String) null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<ImAllGroupMsgNotifyStatusVO> list = new ArrayList<>();
        try{
            // If parsing throws, the raw JSON is logged and the empty list created above is
            // returned.
            list = GsonProvider2.getGson().fromJson(json, new TypeToken<List<ImAllGroupMsgNotifyStatusVO>>() {
            }.getType());
        } catch (Exception e){
            AppLogger.logError(TAG, "List<ImAllGroupMsgNotifyStatusVO> 解析失败，原始字符串为: \n" + json);
        }
        return list;
    }

    /********** IM Config 存储 ***********/

    public final void saveImConfig(IMConfig imConfig){
        // A null config is ignored, and any config already stored stays as it is.
        if (imConfig == null) {
            return;
        }
        Poi poi = PoiManager.getInstance().getPoi();
        if (poi == null) {
            return;
        }
        String poiId = String.valueOf(poi.id);
        String json = GsonProvider2.getGson().toJson(imConfig);
        SpManager.getInstance().saveEncrypted(String.format(IM_CONFIG_KEY, poiId), json);
    }

    public final IMConfig loadImConfig(){
        Poi poi = PoiManager.getInstance().getPoi();
        if (poi == null) {
            return null;
        }
        String poiId = String.valueOf(poi.id);
        if (TextUtils.isEmpty(poiId)) {
            return null;
        }
        String json = SpManager.getInstance().getString(String.format(IM_CONFIG_KEY, poiId), (String) null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // A parse failure is swallowed and yields null, the same result as when nothing is stored.
        IMConfig config = null;
        try {
            config = GsonProvider2.getGson().fromJson(json, IMConfig.class);
        } catch (Exception e){
        }
        return config;
    }

}
