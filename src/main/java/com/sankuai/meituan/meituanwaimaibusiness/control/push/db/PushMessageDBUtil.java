/*
 * Buffers received push messages in a local table and reads them back in pages for upload.
 * savePushMessage and removePushMessageByPage post their database work to the DB thread and return
 * at once. queryPushMessage reads on the caller's thread, takes up to 200 of the oldest rows and
 * raises the shared mUpLoading flag, which only setUpLoading clears. transformToJSON turns such a
 * page into a JSON array of upload records. Every method first asks PatchProxy.isSupport whether a
 * replacement is registered under changeQuickRedirect; if so, accessDispatch runs it and the body
 * below is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push.db;

import android.content.Context;
import android.database.Cursor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.thread.ThreadManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class PushMessageDBUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared across threads: queryPushMessage sets it, setUpLoading sets or clears it, and
     * isUpLoading reads it. volatile makes each write visible to other threads, but a read through
     * isUpLoading followed by setUpLoading is two separate steps, not one atomic check-and-set.
     */
    private static volatile boolean mUpLoading;

    static {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b0bf1bcc74da8b79fc441a2d9f3d2276", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b0bf1bcc74da8b79fc441a2d9f3d2276", new Class[0], Void.TYPE);
        } else {
            // Starts cleared, so isUpLoading reports false until the first queryPushMessage or
            // setUpLoading(true).
            mUpLoading = false;
        }
    }

    public PushMessageDBUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d5275822513e8486aa2fa5961032edd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d5275822513e8486aa2fa5961032edd", new Class[0], Void.TYPE);
        }
    }

    public static boolean isUpLoading() {
        Exist.record(Exist.check() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bd9ce2db1dd4e6c9106927d863b0ca30", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bd9ce2db1dd4e6c9106927d863b0ca30", new Class[0], Boolean.TYPE)).booleanValue() : mUpLoading;
    }

    public static void setUpLoading(boolean upLoading) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(upLoading ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "dadcb7f5d1011d0a0c0377e91fbdf02d", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(upLoading ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "dadcb7f5d1011d0a0c0377e91fbdf02d", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            mUpLoading = upLoading;
        }
    }

    public static void savePushMessage(Context context, final PushMessage pushMessage) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, pushMessage}, null, changeQuickRedirect, true, "90f05a71e0d3ff760939b0e91aa7022c", 4611686018427387904L, new Class[]{Context.class, PushMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, pushMessage}, null, changeQuickRedirect, true, "90f05a71e0d3ff760939b0e91aa7022c", new Class[]{Context.class, PushMessage.class}, Void.TYPE);
        } else {
            // The write runs later on the DB thread, so the message may not be stored yet when
            // this method returns, and a queryPushMessage right after it can miss this message.
            ThreadManager.getInstance().post(ThreadManager.ThreadType.DB, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    Exist.record(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80e43440c09f2306d08920c9fb772ee0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80e43440c09f2306d08920c9fb772ee0", new Class[0], Void.TYPE);
                    } else {
                        // The runnable holds the caller's PushMessage object itself, not a
                        // snapshot, so changes made to it before the DB thread reaches this line
                        // are what DbHelper.replace receives.
                        DbHelper.replace(pushMessage);
                    }
                }
            });
        }
    }

    public static ArrayList<PushMessage> queryPushMessage() {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "da8842f8a7bdfc035c33a205da744147", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "da8842f8a7bdfc035c33a205da744147", new Class[0], ArrayList.class);
        }
        // The read happens on the calling thread. The flag is raised even when the page is empty,
        // so a caller that gets an empty list still has to lower it with setUpLoading(false).
        ArrayList<PushMessage> arrayList = queryPushMessageByPage();
        setUpLoading(true);
        return arrayList;
    }

    public static void removePushMessageByPage(final ArrayList<PushMessage> arrayList) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{arrayList}, null, changeQuickRedirect, true, "8feb0a60375475c8a5a27743ee6c5729", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, null, changeQuickRedirect, true, "8feb0a60375475c8a5a27743ee6c5729", new Class[]{ArrayList.class}, Void.TYPE);
        } else {
            ThreadManager.getInstance().post(ThreadManager.ThreadType.DB, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    Exist.record(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e2fbbeb21b5c15fadba40a3e2dcb432", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e2fbbeb21b5c15fadba40a3e2dcb432", new Class[0], Void.TYPE);
                    } else {
                        // The runnable holds the caller's list itself, so DbHelper.deleteList sees
                        // whatever the list contains when the DB thread runs, not when this method
                        // was called.
                        DbHelper.deleteList(arrayList);
                    }
                }
            });
        }
    }

    private static ArrayList<PushMessage> queryPushMessageByPage() {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c9d770743aa5543986760b3fae5e19db", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c9d770743aa5543986760b3fae5e19db", new Class[0], ArrayList.class);
        }
        ArrayList<PushMessage> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // oldest messages first, one page of 200 rows
            cursor = DbHelper.rawQuery("SELECT * FROM " + DbManager.getInstance().getMapper(PushMessage.class).getTableName() + " ORDER BY _id asc LIMIT 200", null);
            // A null cursor or a result with no rows skips the loop and returns an empty list,
            // never null.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // A do/while fits here because getCount() > 0 means moveToFirst lands on a row.
                // Each pass parses the current row, and the loop ends once moveToNext moves past
                // the last row.
                do {
                    arrayList.add(PushMessage.parsePushMsgFromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            // Runs even when parsePushMsgFromCursor throws, so the cursor is closed and the
            // exception still reaches the caller.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return arrayList;
    }

    public static JSONArray transformToJSON(ArrayList<PushMessage> arrayList) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{arrayList}, null, changeQuickRedirect, true, "a6144070354b2897402ce625c8db3134", 4611686018427387904L, new Class[]{ArrayList.class}, JSONArray.class)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[]{arrayList}, null, changeQuickRedirect, true, "a6144070354b2897402ce625c8db3134", new Class[]{ArrayList.class}, JSONArray.class);
        }
        JSONArray jsonArray = new JSONArray();
        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++) {
                PushMessage pushMessage = arrayList.get(i);
                // A null entry is skipped and gets no JSON object at its index.
                if (pushMessage != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("extend_one", pushMessage.extend_one);
                        jsonObject.put("extend_two", pushMessage.extend_two);
                        jsonObject.put("extend_three", pushMessage.extend_three);
                        jsonObject.put("msgContent", pushMessage.message);
                        // pushmsgid must hold a decimal long. Otherwise Long.parseLong throws
                        // NumberFormatException, which the handler below catches, so only this
                        // message is dropped.
                        jsonObject.put("msgId", Long.parseLong(pushMessage.pushmsgid));
                        jsonObject.put("netType", pushMessage.netType);
                        jsonObject.put("pushId", pushMessage.pushId);
                        jsonObject.put("pushSdk", pushMessage.pushSdk);
                        jsonObject.put("pushTraceCode", pushMessage.pushTraceCode);
                        jsonObject.put("receive_time", pushMessage.receive_time);
                        jsonObject.put("wmOrderId", pushMessage.wm_order_view_id);
                        jsonObject.put("wmPoiId", pushMessage.wmPoiId);
                        // Writing at index i keeps each record at its list position. org.json
                        // fills any gap below i with null, so a skipped entry before a later
                        // successful one leaves a null slot: the list [a, null, c] gives [{a},
                        // null, {c}]. A skipped last entry just makes the array shorter.
                        jsonArray.put(i, jsonObject);
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return jsonArray;
    }
}
