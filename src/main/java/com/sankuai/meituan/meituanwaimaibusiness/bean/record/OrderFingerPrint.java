/*
 * Builds, stores and serializes one fault record. createRecordInfo wraps the caller's fingerprint
 * id, view ids, code and node JSON with the device brand, app version, server time and session id,
 * and adds the access token to the node JSON. The class maps to the OrderFingerPrints table. Rows
 * are read back through parseOrderFingerPrintFromCursor, and getUploadJson turns a row into the
 * object the uploader posts, logging everything except nodeJson.
 */
package com.sankuai.meituan.meituanwaimaibusiness.bean.record;

import android.database.Cursor;
import android.os.Build;
import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.db.annotations.Column;
import com.sankuai.wme.db.annotations.Table;
import com.sankuai.wme.order.PoiUserHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

// 用于定位和跟踪异常事件
@Table(name = "OrderFingerPrints")
@Keep
public class OrderFingerPrint implements Serializable {

    /**
     * Each PatchProxy.isSupport call below checks this field. When support is reported, the method
     * returns PatchProxy.accessDispatch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(791240718616195366L);
    }

    /**
     * Maps to the autoincrementing _id column. createRecordInfo never sets it, so a new record
     * carries 0 until it is stored.
     */
    @Column(name = "_id", primary = true, autoIncrement = true, type = "INTEGER")
    public int id;

    /**
     * 手机型号信息
     */
    public String utmMedium;

    /**
     * 当前app version
     */
    public String appVersion;

    /**
     * 记录产生时间
     */

    public long timestamp;

    /**
     * 当前设备安装app uuid
     */

    public String uuid;

    /**
     * Caller-supplied id with no default. RecordInfoDBUtil.save matches it together with code,
     * wmOrderViewIds and nodeJson to skip duplicate rows.
     */
    public int fingerprintId;

    /**
     * 当前页面包含WmOrderView的fingerprintId集合
     */
    public String wmOrderViewIds;

    /**
     * 异常代码
     */
    public int code;

    /**
     * 节点信息 Json
     */
    public String nodeJson;


    /**
     * Every field except id is filled here. The returned object is not stored; callers pass it to
     * RecordInfoDBUtil.save.
     */
    public static OrderFingerPrint createRecordInfo(int fingerprintId, String wmOrderViewIds, int code, String nodeJson) {
        if (PatchProxy.isSupport(new Object[]{fingerprintId, wmOrderViewIds, code, nodeJson}, null, changeQuickRedirect, true, "50f0ea65f8411d9e1b7d5087cf3ccbdd", 4611686018427387904L))
            return (OrderFingerPrint) PatchProxy.accessDispatch(new Object[]{fingerprintId, wmOrderViewIds, code, nodeJson}, null, changeQuickRedirect, true, "50f0ea65f8411d9e1b7d5087cf3ccbdd");

        OrderFingerPrint orderFingerPrint = new OrderFingerPrint();
        orderFingerPrint.utmMedium = Build.BRAND;
        orderFingerPrint.appVersion = DeviceInfo2.appVersion;
        // Uses server time, not the device clock, so RecordInfoDBUtil.cleanExpired's seven-day
        // cutoff, also on server time, compares like with like.
        orderFingerPrint.timestamp = TimeUtil2.getServerTimeMillis();
        orderFingerPrint.uuid = DeviceInfo2.getSessionId();
        orderFingerPrint.fingerprintId = fingerprintId;
        orderFingerPrint.wmOrderViewIds = wmOrderViewIds;
        orderFingerPrint.code = code;
        JSONObject nodeObj = null;
        // Null or empty input is not parsed. Malformed JSON is only printed, leaving nodeObj null.
        // For example, "{\"a\":1}" parses, while "" or "abc" falls through to the empty object
        // below.
        if (!TextHighlightUtils.isEmptyOrNullText(nodeJson)) {
            try {
                nodeObj = new JSONObject(nodeJson);
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
        if (nodeObj == null) {
            // Guarantees an object to hold the token, so nodeJson is always a JSON object string,
            // such as {"token":...} for empty input.
            nodeObj = new JSONObject();
        }
        try {
            // The token is stored inside nodeJson, so it is also part of the duplicate match in
            // RecordInfoDBUtil.save.
            nodeObj.put("token", PoiUserHelper.getAccessToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        orderFingerPrint.nodeJson = nodeObj.toString();

        return orderFingerPrint;
    }

    /**
     * 查询结果转换为实体类
     */
    public static OrderFingerPrint parseOrderFingerPrintFromCursor(Cursor cursor) {
        if (PatchProxy.isSupport(new Object[]{cursor}, null, changeQuickRedirect, true, "7f12579162ccaae7b1eb9c89260f2cfc", 4611686018427387904L))
            return (OrderFingerPrint) PatchProxy.accessDispatch(new Object[]{cursor}, null, changeQuickRedirect, true, "7f12579162ccaae7b1eb9c89260f2cfc");

        // Delegates column-to-field mapping to the table mapper registered for this class. The
        // cursor must already sit on the row to read.
        return DbManager.getInstance().getMapper(OrderFingerPrint.class).fromCursor(cursor);
    }

    public JSONObject getUploadJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5790c4cbc24849c7c298fe9cac377c9b", 4611686018427387904L))
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5790c4cbc24849c7c298fe9cac377c9b");

        try {
            Gson gson = new Gson();
            // Gson writes the instance fields, with nodeJson as an escaped string.
            JSONObject jsonObject = new JSONObject(gson.toJson(this));
            // Replaces that string with the parsed object, so the server gets nested JSON.
            // Malformed nodeJson throws JSONException here.
            jsonObject.put("nodeJson", new JSONObject(nodeJson));
            // 节点信息中含有 token，不写入日志
            JSONObject logObject = new JSONObject(jsonObject.toString());
            // Removing the key from a copy leaves the returned jsonObject intact.
            logObject.remove("nodeJson");
            AppLogger.logDebug(logObject.toString());
            return jsonObject;

        } catch (JSONException e) {
            e.printStackTrace();
            // The uploader skips a null result and sends the other records.
            return null;
        }

    }


    @Override
    public String toString() {
        // Unlike getUploadJson, this keeps nodeJson as a plain string.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
