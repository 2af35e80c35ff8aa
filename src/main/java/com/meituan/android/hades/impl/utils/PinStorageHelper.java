/*
 * Persists pin-process bookkeeping in one CIPStorageCenter instance named "hades_pin_base", opened
 * with the argument 2. It stores a close timestamp as a long, and lists of main-process activity
 * records, screen change records and a boot scene wrapper as Gson JSON strings. Each getter and
 * setter reopens the storage through CIPStorageCenter.instance and pairs a key constant with a
 * GsonStorageAdapter built from the matching TypeToken, so a setter's value is read back with the
 * same type. Getters supply defaults when nothing is stored.
 */
package com.meituan.android.hades.impl.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.hades.monitor.risk.MainProcessActiveRecord;
import com.meituan.android.hades.monitor.risk.ProcessBootSceneRecordWrapper;
import com.meituan.android.hades.monitor.risk.ScreenChangeRecord;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class PinStorageHelper {
    public static final String logTag = "PinBaseStorageHelper";
    /**
     * 关闭pin进程的时间戳,默认为 0
     */
    public static final String closeProcessTimeKey = "pin_key_close_process_time";
    /**
     * 主进程活跃记录列表
     */
    public static final String activeRecordKey = "pin_key_p_a_r";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 屏幕状态变化记录列表
     */
    public static final String screenChangeKey = "pin_key_s_c_r_l";
    /**
     * pin进程启动场景记录
     */
    public static final String bootSceneKey = "pin_key_p_b_s_r_w";

    static {
        Paladin.record(7367220239538625998L);
    }

    /**
     * Shared by every GsonStorageAdapter through getGson; a Gson instance can be reused across
     * threads.
     */
    public static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    private static CIPStorageCenter getStorage(Context context) {
        return CIPStorageCenter.instance(context, "hades_pin_base", 2);
    }

    //****************** ↓↓↓↓↓↓↓↓↓↓↓ get,set ↓↓↓↓↓↓↓↓↓↓↓↓↓

    public static void setCloseProcessTime(Context context, long time) {
        // The long is boxed into a Long so it fits PatchProxy's Object[] argument list; when a
        // redirect applies, the storage write below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, new Long(time)}, null, changeQuickRedirect, true, "16037bae23da74a7432e9864ae81da5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(time)}, null, changeQuickRedirect, true, "16037bae23da74a7432e9864ae81da5f");
            return;
        }
        CIPStorageCenter.instance(context, "hades_pin_base", 2).setLong(closeProcessTimeKey, time);
    }

    public static long getCloseProcessTime(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "855df273b08d253920491f35c84ed760", 4611686018427387904L)) {
            return (Long)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "855df273b08d253920491f35c84ed760");
        }
        // Returns 0 when no close time has been stored.
        return CIPStorageCenter.instance(context, "hades_pin_base", 2).getLong(closeProcessTimeKey, 0);
    }

    public static void setActiveRecords(Context context, List<MainProcessActiveRecord> records) {
        if (PatchProxy.isSupport(new Object[]{context, records}, null, changeQuickRedirect, true, "edeb3fefd1cc3518eb2d75ce216f3fbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, records}, null, changeQuickRedirect, true, "edeb3fefd1cc3518eb2d75ce216f3fbb");
            return;
        }
        // The anonymous TypeToken subclass keeps the full generic type
        // List<MainProcessActiveRecord>. With a raw List, Gson would rebuild the elements as maps
        // instead of record objects.
        CIPStorageCenter.instance(context, "hades_pin_base", 2).setObject(activeRecordKey, records, new GsonStorageAdapter<List<MainProcessActiveRecord>>(new TypeToken<List<MainProcessActiveRecord>>() {
        }));
    }

    public static List<MainProcessActiveRecord> getActiveRecords(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "8e98a8e539b4a1c96354d1dbc730ef6c", 4611686018427387904L)) {
            return (List)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "8e98a8e539b4a1c96354d1dbc730ef6c");
        }
        // A new empty ArrayList is passed as the default, so each call with nothing stored gets
        // its own mutable list.
        return CIPStorageCenter.instance(context, "hades_pin_base", 2).getObject(activeRecordKey, new GsonStorageAdapter<List<MainProcessActiveRecord>>(new TypeToken<List<MainProcessActiveRecord>>() {
        }), new ArrayList<MainProcessActiveRecord>());
    }

    public static List<ScreenChangeRecord> getScreenChangeRecords(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "f7fcaf052dee6a19bab9c9c297114fea", 4611686018427387904L)) {
            return (List)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "f7fcaf052dee6a19bab9c9c297114fea");
        }
        // Read with the same list TypeToken that setScreenChangeRecords writes with, so the stored
        // JSON maps back to ScreenChangeRecord elements.
        return CIPStorageCenter.instance(context, "hades_pin_base", 2).getObject(screenChangeKey, new GsonStorageAdapter<List<ScreenChangeRecord>>(new TypeToken<List<ScreenChangeRecord>>() {
        }), new ArrayList<ScreenChangeRecord>());
    }

    public static void setScreenChangeRecords(Context context, List<ScreenChangeRecord> records) {
        if (PatchProxy.isSupport(new Object[]{context, records}, null, changeQuickRedirect, true, "4d85cb90c8cccc63ecb590a4b388686b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, records}, null, changeQuickRedirect, true, "4d85cb90c8cccc63ecb590a4b388686b");
            return;
        }
        // Writes under screenChangeKey; getScreenChangeRecords reads that key back.
        CIPStorageCenter.instance(context, "hades_pin_base", 2).setObject(screenChangeKey, records, new GsonStorageAdapter<List<ScreenChangeRecord>>(new TypeToken<List<ScreenChangeRecord>>() {
        }));
    }

    public static void setProcessBootRecord(Context context, ProcessBootSceneRecordWrapper data) {
        if (PatchProxy.isSupport(new Object[]{context, data}, null, changeQuickRedirect, true, "21d40ba8025c0bcd78ae39d2f027acb4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, data}, null, changeQuickRedirect, true, "21d40ba8025c0bcd78ae39d2f027acb4");
            return;
        }
        // Stores one wrapper object, not a list, under bootSceneKey.
        CIPStorageCenter.instance(context, "hades_pin_base", 2).setObject(bootSceneKey, data, new GsonStorageAdapter<ProcessBootSceneRecordWrapper>(new TypeToken<ProcessBootSceneRecordWrapper>() {
        }));
    }

    public static ProcessBootSceneRecordWrapper getProcessBootRecord(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "c8beb78eb0976111c95fe3021be1215c", 4611686018427387904L)) {
            return (ProcessBootSceneRecordWrapper)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "c8beb78eb0976111c95fe3021be1215c");
        }
        // The default is a new ProcessBootSceneRecordWrapper rather than null, so callers get an
        // object even before any record is saved.
        return CIPStorageCenter.instance(context, "hades_pin_base", 2).getObject(bootSceneKey, new GsonStorageAdapter<ProcessBootSceneRecordWrapper>(new TypeToken<ProcessBootSceneRecordWrapper>() {
        }), new ProcessBootSceneRecordWrapper());
    }


    /**
     * Bridges CIPStorageCenter's string storage and Gson: serializeAsString writes JSON with the
     * shared Gson, and deserializeFromString parses it back using the TypeToken's full Type.
     */
    private static final class GsonStorageAdapter<T> implements ObjectStringConverter<T> {

        public static ChangeQuickRedirect changeQuickRedirect;
        public TypeToken<T> typeToken;

        public GsonStorageAdapter(TypeToken<T> typeToken) {
            this.typeToken = typeToken;
        }

        @Override
        public final String serializeAsString(T t) {
            return PinStorageHelper.getGson().toJson(t);
        }

        @Override
        public final T deserializeFromString(String s) {
            // typeToken.getType() is used instead of a raw class so generic element types survive;
            // malformed JSON makes Gson throw here.
            return PinStorageHelper.getGson().fromJson(s, typeToken.getType());
        }
    }

}
