/*
 * Bridges events from the top hint and the update dialog into the product edit activity.
 * parseFromJson reads a JSON event with "type" and "value". It sends a clickTopHint event to the
 * activity's onHintClick with the value parsed as an integer, sends a clickUpdateDialog event to
 * onDialogClick, and ignores any other type. buildRefreshParams produces the action map that asks
 * for hint data to be refreshed. The holder keeps no state besides the activity it forwards to,
 * and it adds nothing to the saved SPU.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import com.alibaba.fastjson.JSONObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

public final class TopHintDataHolder implements ProductFieldHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives every dispatched click; it is set once in the constructor and is used without a
     * null check.
     */
    public RetailDynamicProductActivity activity;
    /**
     * actionKey and hintTypeKey name entries of the refresh map, actionRefreshData is its action
     * value, clickTopHint and clickUpdateDialog are the recognised event types, and valuePositive
     * marks a confirming dialog answer.
     */
    public static final String actionKey = "action";
    public static final String actionRefreshData = "actionRefreshData";
    public static final String hintTypeKey = "key_hint_type";
    public static final String clickTopHint = "clickTopHint";
    public static final String clickUpdateDialog = "clickUpdateDialog";
    public static final String valuePositive = "valuePositive";

    static {
        Paladin.record(8179333365623748442L);
    }

    public TopHintDataHolder(RetailDynamicProductActivity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the call is dispatched there
        // and the activity field is left unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "92ba8ebbed69eea4a8750a77afedaea2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "92ba8ebbed69eea4a8750a77afedaea2");
            return;
        }
        this.activity = activity;
    }

    @Override
    public final String getName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23d36ba820bbaf966dc7f1709b8510d1", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23d36ba820bbaf966dc7f1709b8510d1") : "topHint";
    }

    @Override
    public final void parseFromJson(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c181484bbbeed988a09510e5e51b7ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c181484bbbeed988a09510e5e51b7ba");
            return;
        }
        // Both fields are read as strings, so a numeric value such as 2 arrives as "2" and is
        // converted later; a missing field yields null.
        JSONObject parseObject = JSONObject.parseObject(str);
        String string = parseObject.getString("type");
        String string2 = parseObject.getString("value");
        if (clickTopHint.equals(string)) {
            handleTopHintClick(string2);
        } else if (clickUpdateDialog.equals(string)) {
            handleUpdateDialog(string2);
        }
        // The raw event is logged after dispatch whatever its type, including unrecognised ones.
        AppLogger.logDebug("jia TopHintHolder", str);
    }

    private void handleTopHintClick(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "513ebacc60f9c29b1567cfa0740c5766", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "513ebacc60f9c29b1567cfa0740c5766");
            return;
        }
        // Catching Exception covers a value that is not an integer, such as "abc" or null, and any
        // failure inside onHintClick; either one is printed and otherwise ignored.
        try {
            this.activity.onHintClick(Integer.parseInt(str));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleUpdateDialog(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01b7ac9e797486845ec4937778e0a608", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01b7ac9e797486845ec4937778e0a608");
            return;
        }
        // Only the exact string valuePositive maps to -1; any other value, null included, maps to
        // -2, and the first argument is always 3.
        this.activity.onDialogClick(3, valuePositive.equals(str) ? -1 : -2);
    }

    @Override
    public final void onUpdate(Object obj) {
    }

    @Override
    public final void fillSpuVo(WmProductSpuVo wmProductSpuVo) {
    }

    /**
     * Builds the request map for a hint refresh; for i = 2 it yields action -> actionRefreshData
     * and key_hint_type -> "2". The literal "action" equals actionKey, and each call returns a new
     * HashMap.
     */
    public Map<String, Object> buildRefreshParams(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7eef5faa461f859fb27196e716ed853", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7eef5faa461f859fb27196e716ed853");
        }
        HashMap hashMap = new HashMap();
        hashMap.put("action", actionRefreshData);
        hashMap.put(hintTypeKey, String.valueOf(i));
        return hashMap;
    }
}
