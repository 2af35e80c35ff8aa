/*
 * Keeps report events in a local SQLite table and gives them back in batches of the oldest rows.
 * insertEvents writes a whole list as one multi-row INSERT. queryEvents reads up to 200 rows,
 * splits them by storage age into events it returns and ids it deletes straight away, and
 * deleteEvents/deleteByIds remove rows by the id that queryEvents copies into sequenceId. The
 * custom map of each event is stored either as a flattened key:value string or as JSON, chosen by
 * HadesBizReporter.getCustomCacheParseFlag() when the row is written, and readCustom picks
 * whichever column is filled. Errors in the query, insert and delete paths are logged through
 * HadesBizReporter.store under LOG_TAG rather than thrown.
 */
package com.meituan.android.hades.report.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.hades.report.HadesBizEvent;
import com.meituan.android.hades.report.HadesBizReporter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * SQLiteOpenHelper calls onCreate or onUpgrade the first time getReadableDatabase or
 * getWritableDatabase opens the database named by dbName.
 */
public final class BizEventSqlHelper extends SQLiteOpenHelper implements BizEventDao {

    public static final String LOG_TAG = "SQLiteOperator";

    /**
     * onUpgrade has steps for old versions 1 to 3, so raising this value needs a matching new case
     * placed before default.
     */
    public static final int DB_VERSION = 4;

    public static final String TABLE_NAME = "hades_biz_sql";

    /**
     * Each method first passes this field to PatchProxy.isSupport, and when that returns true the
     * result comes from PatchProxy.accessDispatch and the rest of the method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private interface SqlStatements {
        /**
         * The column order fixes the cursor indices used when reading: id is 0, saveTime is 11,
         * custom_json is 12 and sessionId is 13. This statement has no encrypt column, so a table
         * built by onCreate or rebuildTable lacks the column that the version 1 upgrade adds.
         */
        String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS hades_biz_sql (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modelName` TEXT, `eventType` TEXT, `eventTime` INTEGER NOT NULL, `channel` TEXT, `source` TEXT, `resourceId` TEXT, `wifiName` TEXT, `network` TEXT, `cityId` TEXT, `custom` TEXT, `saveTime` INTEGER NOT NULL, `custom_json` TEXT, `sessionId` TEXT)";

        String ADD_ENCRYPT_COLUMN_SQL = "ALTER TABLE %s ADD COLUMN encrypt INTEGER NOT NULL DEFAULT %d";

        /**
         * Takes the table name and a row limit, and returns the oldest events first.
         */
        String SELECT_EVENTS_SQL = "SELECT * FROM %s ORDER BY eventTime ASC LIMIT %d";

        /**
         * The second %s receives the comma-joined placeholder tuples built in insertEvents, with
         * one slot for each of the 13 listed columns.
         */
        String INSERT_EVENTS_SQL = "INSERT INTO %s (modelName,eventType,eventTime,channel,source,resourceId,wifiName,network,cityId,custom,saveTime,custom_json,sessionId) VALUES %s";

        String DROP_TABLE_SQL = "DROP TABLE IF EXISTS hades_biz_sql";

        String ADD_CUSTOM_JSON_COLUMN_SQL = "ALTER TABLE %s ADD COLUMN custom_json TEXT";

        String ADD_SESSION_ID_COLUMN_SQL = "ALTER TABLE %s ADD COLUMN sessionId TEXT";
    }

    public static final Gson MAP_GSON;
    static {
        Paladin.record(-9188923796122507650L);
        // The adapter applies only when deserializing Map<String, Object>. It copies each
        // top-level entry and keeps the values as JsonElement trees instead of converting them to
        // Java types, and input that is not a JSON object throws, which jsonToMap catches.
        MAP_GSON = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {
        }.getType(), new JsonDeserializer() {
            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                if (PatchProxy.isSupport(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, "71ed4d33286ed4d117fdce31e0ad6828", 4611686018427387904L)) {
                    return (Map) PatchProxy.accessDispatch(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, "71ed4d33286ed4d117fdce31e0ad6828");
                }
                HashMap<String, Object> events = new HashMap<>();

                JsonObject rootObj = json.getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> entries = rootObj.entrySet();
                for (Map.Entry<String, JsonElement> entry : entries) {
                    events.put(entry.getKey(), entry.getValue());
                }

                return events;
            }

            private Map<String, Object> parseMap(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                if (PatchProxy.isSupport(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, "71ed4d33286ed4d117fdce31e0ad6828", 4611686018427387904L)) {
                    return (Map) PatchProxy.accessDispatch(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, "71ed4d33286ed4d117fdce31e0ad6828");
                }
                HashMap<String, Object> events = new HashMap<>();

                JsonObject rootObj = json.getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> entries = rootObj.entrySet();
                for (Map.Entry<String, JsonElement> entry : entries) {
                    events.put(entry.getKey(), entry.getValue());
                }

                return events;
            }
        }).create();
    }

    /**
     * Plain Gson, which turns JSON numbers in an Object-typed map into Double values.
     */
    public static final Gson GSON =new Gson();

    /**
     * A flag of 2 selects MAP_GSON and any other value selects GSON. The custom adapter only
     * deserializes, so toJson output is the same either way and only jsonToMap differs.
     */
    private static Gson getGson() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a456cd05d1048ec4aaaeb16b1c71f65c", 4611686018427387904L)) {
            return (Gson) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a456cd05d1048ec4aaaeb16b1c71f65c");
        } else if (HadesBizReporter.getCustomCacheParseFlag() == 2) {
            return MAP_GSON;
        } else {
            return GSON;
        }
    }

    public BizEventSqlHelper(@NonNull Context context, String dbName) {
        super(context, dbName, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (PatchProxy.isSupport(new Object[]{db}, this, changeQuickRedirect, false, "862e0152bd4909ce49af69aa32cc12ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{db}, this, changeQuickRedirect, false, "862e0152bd4909ce49af69aa32cc12ef");
            return;
        }
        db.execSQL(SqlStatements.CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (PatchProxy.isSupport(new Object[]{db, oldVersion, newVersion}, this, changeQuickRedirect, false, "69d49a92c9e863b9d1767ceb12696615", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{db, oldVersion, newVersion}, this, changeQuickRedirect, false, "69d49a92c9e863b9d1767ceb12696615");
            return;
        }
        boolean upgraded;
        // The cases fall through, so every step from the old version upward runs in turn. For
        // example, oldVersion 2 adds custom_json and then sessionId. The first step that fails
        // breaks out with upgraded set to false, and any version with no case counts as upgraded.
        switch (oldVersion) {
            case 1:
                if (!execSafely(db, String.format(Locale.US, SqlStatements.ADD_ENCRYPT_COLUMN_SQL, TABLE_NAME, 0))) {
                    upgraded = false;
                    break;
                }
            case 2:
                if (!execSafely(db, String.format(Locale.US, SqlStatements.ADD_CUSTOM_JSON_COLUMN_SQL, TABLE_NAME))) {
                    upgraded = false;
                    break;
                }
            case 3:
                if (!execSafely(db, String.format(Locale.US, SqlStatements.ADD_SESSION_ID_COLUMN_SQL, TABLE_NAME))) {
                    upgraded = false;
                    break;
                }
            default:
                upgraded = true;
                break;
        }

        // 任一升级语句执行失败时，销毁并重建表
        if (!upgraded) {
            rebuildTable(db);
        }
    }

    /**
     * Runs one statement in its own transaction and returns true only if it completed. Any
     * Throwable is logged with the SQL text and gives false, which sends onUpgrade to
     * rebuildTable.
     */
    private boolean execSafely(SQLiteDatabase db, String sql) {
        if (PatchProxy.isSupport(new Object[]{db, sql}, this, changeQuickRedirect, false, "ceb0552ec71344d40e4af3a54f029f1d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{db, sql}, this, changeQuickRedirect, false, "ceb0552ec71344d40e4af3a54f029f1d");
        }
        boolean success = false;

        db.beginTransaction();
        try {
            db.execSQL(sql);
            db.setTransactionSuccessful();
            success = true;
        } catch (Throwable e) {
            HadesBizReporter.store.saveString(LOG_TAG, "ExecSQL error: " + sql + ", error is: " + e.getLocalizedMessage());
        } finally {
            db.endTransaction();
        }
        return success;
    }

    /**
     * Drops and recreates the table in one transaction, so every stored event is lost. If that
     * fails, the transaction ends without being marked successful and the error is only logged.
     */
    private void rebuildTable(final SQLiteDatabase db) {
        if (PatchProxy.isSupport(new Object[]{db}, this, changeQuickRedirect, false, "90e4a166a8b1e6f7621ef45dda7c1aa8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{db}, this, changeQuickRedirect, false, "90e4a166a8b1e6f7621ef45dda7c1aa8");
            return;
        }
        db.beginTransaction();
        try {
            db.execSQL(SqlStatements.DROP_TABLE_SQL);
            onCreate(db);
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            HadesBizReporter.store.saveString(LOG_TAG, e.getLocalizedMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns events that are fewer than expiredDays days old, in a fixed-size array. A slot holds
     * null where its row was expired, and those expired rows are deleted before returning. Returns
     * null when there are no rows or on any error, and an expiredDays of zero or less marks every
     * row as expired.
     */
    @Nullable
    @Override
    public HadesBizEvent[] queryEvents(int expiredDays) {
        if (PatchProxy.isSupport(new Object[]{new Integer(expiredDays)}, this, changeQuickRedirect, false, "9f301f699b7269da4735019b3f2fa4c6", 4611686018427387904L)) {
            return (HadesBizEvent[]) PatchProxy.accessDispatch(new Object[]{new Integer(expiredDays)}, this, changeQuickRedirect, false, "9f301f699b7269da4735019b3f2fa4c6");
        }
        Cursor cursor = null;

        try {
            SQLiteDatabase db = getReadableDatabase();
            // Only the 200 oldest rows by eventTime are read on each call, so a larger backlog is
            // drained over several calls.
            cursor = db.rawQuery(String.format(Locale.US, SqlStatements.SELECT_EVENTS_SQL, TABLE_NAME, 200), null);

            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }

            // Both arrays have one slot per row, and the two are filled at the same index.
            HadesBizEvent[] events = new HadesBizEvent[cursor.getCount()];
            long[] expiredEventIds = new long[cursor.getCount()];
            cursor.moveToFirst();

            // 有效事件与过期事件 id 共用同一下标
            int index = 0;
            do {
                // Null modelName and eventType become empty strings, while the optional text
                // fields stay null.
                HadesBizEvent bizEvent = new HadesBizEvent
                        .Builder(
                        cursor.isNull(1) ? "" : cursor.getString(1),
                        cursor.isNull(2) ? "" : cursor.getString(2),
                        cursor.getLong(3))
                        .addChannel(cursor.isNull(4) ? null : cursor.getString(4))
                        .addSource(cursor.isNull(5) ? null : cursor.getString(5))
                        .addResourceId(cursor.isNull(6) ? null : cursor.getString(6))
                        .addWifiName(cursor.isNull(7) ? null : cursor.getString(7))
                        .addNetwork(cursor.isNull(8) ? null : cursor.getString(8))
                        .addCityId(cursor.isNull(9) ? null : cursor.getString(9))
                        .addCustom(readCustom(cursor))
                        .addSessionId(cursor.isNull(13) ? null : cursor.getString(13))
                        .build();
                bizEvent.sequenceId = cursor.getLong(0);
                bizEvent.saveTime = cursor.getLong(11);

                // Age is counted in whole days by integer division. With saveTime 2.5 days ago the
                // age is 2, so the event is kept when expiredDays is 3 and expired when it is 2.
                if (expiredDays > 0 && ((System.currentTimeMillis() - bizEvent.saveTime) / 86400000L < expiredDays)) {
                    events[index++] = bizEvent;
                } else {
                    expiredEventIds[index++] = bizEvent.sequenceId;
                }
            } while (cursor.moveToNext());

            // The id array still holds 0 in the slots of kept events, and those zeros match no row
            // because AUTOINCREMENT ids start at 1.
            deleteByIds(expiredEventIds);
            return events;
        } catch (Throwable e) {
            HadesBizReporter.store.saveString(LOG_TAG, e.getLocalizedMessage());
        } finally {
            closeQuietly(cursor);
        }

        return null;
    }

    /**
     * 批量保存事件
     */
    @Override
    public void insertEvents(List<HadesBizEvent> events) {
        if (PatchProxy.isSupport(new Object[]{events}, this, changeQuickRedirect, false, "6b2c428348542e47b03ca22506adbe24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{events}, this, changeQuickRedirect, false, "6b2c428348542e47b03ca22506adbe24");
            return;
        }
        // A null list throws here, before the try, so the exception reaches the caller. An empty
        // list produces "VALUES " with no tuples, and the resulting SQL error is logged.
        int eventCount = events.size();
        try {
            StringBuilder builder = new StringBuilder();
            List<Object> args = new ArrayList<>();

            for (int i = 0; i < eventCount; i++) {
                HadesBizEvent event = events.get(i);
                args.add(event.modelName);
                args.add(event.eventType);
                args.add(event.eventTime);
                args.add(event.channel);
                args.add(event.source);
                args.add(event.resourceId);
                args.add(event.wifiName);
                args.add(event.network);
                args.add(event.cityId);
                // With flag 0 the map goes into custom as a flat string and custom_json is null;
                // any other flag stores null in custom and JSON in custom_json. In both cases
                // saveTime is the current time when the row is inserted.
                if (HadesBizReporter.getCustomCacheParseFlag() == 0) {
                    args.add(flattenMap(event.custom));
                    args.add(System.currentTimeMillis());
                    args.add(null);
                } else {
                    args.add(null);
                    args.add(System.currentTimeMillis());
                    args.add(mapToJson(event.custom));
                }
                args.add(event.sessionId);
                // Thirteen arguments were just added for this event, matching the thirteen
                // placeholders. Each event adds 13 bound parameters, so SQLite's limit on bound
                // parameters caps how large one batch can be.
                builder.append("(?,?,?,?,?,?,?,?,?,?,?,?,?)");
                if (i < eventCount - 1) {
                    builder.append(',');
                }
            }

            SQLiteDatabase db = getWritableDatabase();
            // All rows are written in one statement, so one bad value fails the whole batch and
            // nothing from it is stored.
            db.execSQL(String.format(Locale.US, SqlStatements.INSERT_EVENTS_SQL, TABLE_NAME, builder.toString()), args.toArray());
        } catch (Exception e) {
            HadesBizReporter.store.saveString(LOG_TAG, e.getLocalizedMessage());
        }
    }

    @Override
    public int removeAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4356afb312665a75176757f5a93b7348", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4356afb312665a75176757f5a93b7348");
        }
        try {
            // The "1" clause makes delete report how many rows it removed.
            return getWritableDatabase().delete(TABLE_NAME, "1", null);
        } catch (Throwable e) {
            HadesBizReporter.store.saveString(LOG_TAG, e.getLocalizedMessage());
        }

        // Zero is returned both when the table was empty and when the delete failed.
        return 0;
    }

    @Override
    public int deleteEvents(List<HadesBizEvent> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "889eafa4bb8b1e299e9bc1dfe9805cd3", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "889eafa4bb8b1e299e9bc1dfe9805cd3");
        }
        // Only sequenceId is used, which is the row id set by queryEvents; a null list throws
        // before any database work.
        long[] ids = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ids[i] = list.get(i).sequenceId;
        }
        return deleteByIds(ids);
    }


    /**
     * Deletes the given row ids in one transaction and returns the number of rows removed, or 0 on
     * error.
     */
    @Override
    public int deleteByIds(long... ids) {
        if (PatchProxy.isSupport(new Object[]{ids}, this, changeQuickRedirect, false, "cd4ec38489315b3e198eaf993cadaa50", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{ids}, this, changeQuickRedirect, false, "cd4ec38489315b3e198eaf993cadaa50");
        }
        int length = ids.length;
        String[] values = new String[length];
        for (int i = 0; i < length; i++) {
            values[i] = String.valueOf(ids[i]);
        }

        StringBuilder where;
        // For example, ids {5, 9, 12} produce " id in (?,?,? ) " with the values bound as strings.
        // An empty array leaves " id in (" unclosed, so the delete throws, the error is logged and
        // 0 is returned.
        if (length == 1) {
            where = new StringBuilder(" id = ? ");
        } else {
            where = new StringBuilder(" id in (");
            while (length > 0) {
                where.append("?");
                length--;
                if (length == 0) {
                    where.append(" ) ");
                } else {
                    where.append(",");
                }
            }
        }

        int effectedCount = 0;
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.beginTransaction();
            effectedCount = db.delete(TABLE_NAME, where.toString(), values);
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            HadesBizReporter.store.saveString(LOG_TAG, e.getLocalizedMessage());
        } finally {
            // db stays null if getWritableDatabase threw, and endTransactionSafely skips that
            // case.
            endTransactionSafely(db);
        }

        return effectedCount;
    }

    /**
     * Ends the transaction, commits it only if setTransactionSuccessful was called, and swallows
     * any exception so it cannot hide an earlier one.
     */
    private void endTransactionSafely(SQLiteDatabase db) {
        if (PatchProxy.isSupport(new Object[]{db}, this, changeQuickRedirect, false, "4ba3456daed6eae33d226a633f9d9b0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{db}, this, changeQuickRedirect, false, "4ba3456daed6eae33d226a633f9d9b0d");
            return;
        }
        if (db != null) {
            try {
                db.endTransaction();
            } catch (Throwable e) {
                // NOOP
            }
        }
    }

    /**
     * 将 k-v 型的 map 转换成单一字符串
     * 已废弃
     */
    @Deprecated
    private String flattenMap(Map<String, Object> custom) {
        if (PatchProxy.isSupport(new Object[]{custom}, this, changeQuickRedirect, false, "5748486ea5403aa1e8f733f183feee93", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{custom}, this, changeQuickRedirect, false, "5748486ea5403aa1e8f733f183feee93");
        }
        // A null or empty map gives an empty string, which readCustom later treats as no custom
        // data.
        if (custom == null || custom.isEmpty()) {
            return "";
        }
        Set<String> keySet = custom.keySet();
        String[] keys = custom.keySet()
                .toArray(new String[keySet.size()]);
        // Keys are sorted so the same map always flattens to the same string.
        Arrays.sort(keys);

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            // Values are trimmed, and an entry whose value is blank is left out, although its
            // separating comma is still added. For example, {b:" 2 ", a:"1"} gives "a:1,b:2",
            // while {a:"", b:"x"} gives ",b:x". A null value prints as "null".
            if (String.valueOf(custom.get(keys[i])).trim().length() > 0) {
                builder.append(keys[i]).append(":").append(String.valueOf(custom.get(keys[i])).trim());
            }

            if (i != keys.length - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 解析字符串到 k-v 型的 map
     * 已废弃
     */
    @Deprecated
    private Map<String, Object> parseFlatMap(String flatted) {
        if (PatchProxy.isSupport(new Object[]{flatted}, this, changeQuickRedirect, false, "4048d572b1cb72d44872c1b1b528dd8c", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{flatted}, this, changeQuickRedirect, false, "4048d572b1cb72d44872c1b1b528dd8c");
        }
        // Splits on commas and then on colons, so "a:1,b:2" gives {a:"1", b:"2"} with every value
        // a String.
        String[] attrs = flatted.split(",");
        Map<String, Object> map = new HashMap<>();
        for (String attr : attrs) {
            String[] values = attr.split(":");
            // A piece without exactly one colon keeps its key with an empty value: "x" gives
            // {x:""}, and "a:b:c" gives {a:""}.
            if (values.length == 2) {
                map.put(values[0].trim(), values[1]);
            } else {
                map.put(values[0].trim(), "");
            }
        }

        return map;
    }


    /**
     * 优先从 custom_json 字段读取自定义字段，否则解析 custom 字段中的拼接字符串
     * @return 两个字段都为空时返回 null
     */
    @Nullable
    private Map<String, Object> readCustom(Cursor cursor) {
        if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect, false, "40ea57e01930810abbff867f3431819f", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect, false, "40ea57e01930810abbff867f3431819f");
        }
        // Index 12 is custom_json and index 10 is custom. Either column counts as present only
        // when it is non-null and non-empty.
        if (!cursor.isNull(12) && !TextUtils.isEmpty(cursor.getString(12))) {
            return jsonToMap(cursor.getString(12));
        }

        if (!cursor.isNull(10) && !TextUtils.isEmpty(cursor.getString(10))) {
            return parseFlatMap(cursor.getString(10));
        }
        return null;
    }

    /**
     * Returns null for a null map or when serialization throws, and insertEvents then stores null
     * in custom_json.
     */
    @Nullable
    private String mapToJson(Map<String, Object> bizEvents) {
        if (PatchProxy.isSupport(new Object[]{bizEvents}, this, changeQuickRedirect, false, "0da6220125e155ef2344bfe853e5ead7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bizEvents}, this, changeQuickRedirect, false, "0da6220125e155ef2344bfe853e5ead7");
        }
        String jsonString = null;
        if (bizEvents == null) {
            return null;
        }
        try {
            jsonString = getGson().toJson(bizEvents);
        } catch (Exception e) {
            HadesBizReporter.store.saveString("SQLiteOperator", "mapToString, " + e.getLocalizedMessage());
        }
        return jsonString;
    }

    /**
     * Returns an empty map when parsing throws. With GSON the numbers come back as Double, and
     * with MAP_GSON the top-level values stay JsonElement.
     */
    @NonNull
    private Map<String, Object> jsonToMap(String jsonString) {
        if (PatchProxy.isSupport(new Object[]{jsonString}, this, changeQuickRedirect, false, "780a96973735a7785bec85cdc92a3774", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{jsonString}, this, changeQuickRedirect, false, "780a96973735a7785bec85cdc92a3774");
        }
        Map<String, Object> res = new HashMap<>();
        try {
            res = getGson().fromJson(jsonString, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            HadesBizReporter.store.saveString(LOG_TAG, "jsonToMap" + e.getLocalizedMessage());
        }
        return res;
    }

    /**
     * Cursor is Closeable, so queryEvents uses this to close its cursor in finally. A null
     * argument is ignored, and an IOException from close is swallowed.
     */
    private void closeQuietly(Closeable closeable) {
        if (PatchProxy.isSupport(new Object[]{closeable}, this, changeQuickRedirect, false, "d577db029c066093a5e69992e7a360da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{closeable}, this, changeQuickRedirect, false, "d577db029c066093a5e69992e7a360da");
            return;
        }
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // NOOP
            }
        }
    }
}
