/*
 * Keeps DataEntity records as JSON strings in a key-value store named iot_link_storage, reached
 * through one shared instance. saveEntity writes each entity under a free key built from its type
 * and time and records that key in the entity's extra field. loadEntities returns stored entries
 * not yet handed out and remembers their keys in loadedKeys so the next call skips them.
 * deleteEntities removes a handled batch from the store, and removeLoadedKeys forgets their keys
 * so they are no longer skipped.
 */
package com.meituan.banma.matrix.link.storage;

import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.CommonInit;
import com.meituan.banma.matrix.link.storage.entity.DataEntity;
import com.meituan.banma.matrix.utils.JsonUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LinkStorage {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keys returned by loadEntities and not yet released by removeLoadedKeys; contains and remove
     * on it take time linear in its size.
     */
    public final List<String> loadedKeys = new ArrayList();
    public final CIPStorageCenter storage = CIPStorageCenter.instance(CommonInit.getApplication(), "iot_link_storage", 2);

    /**
     * INSTANCE is built when SingletonHolder is first touched, which class initialization does at
     * most once even under concurrent calls, so getInstance needs no lock.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final LinkStorage INSTANCE = new LinkStorage();

        public SingletonHolder() {
        }

        public static LinkStorage get() {
            return INSTANCE;
        }
    }

    static {
        Paladin.record(1976216798014593416L);
    }

    public static LinkStorage getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "32faf8721b7028cdb4f21869fd3950fb", 4611686018427387904L) ? (LinkStorage) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "32faf8721b7028cdb4f21869fd3950fb") : SingletonHolder.get();
    }

    private LinkStorage() {
    }

    public void saveEntity(DataEntity dataEntity) {
        Object[] objArr = {dataEntity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8df47c092833aa40807607c9b7c6f376", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8df47c092833aa40807607c9b7c6f376");
            return;
        }
        // Example: type gps at time 1000 gives gps_1000. If that key already holds a non-empty
        // string, the loop tries gps_1000_1, then gps_1000_1_1, until one is free, so entities
        // with equal type and time never overwrite each other.
        String str = dataEntity.getType() + "_" + dataEntity.getTime();
        while (!TextUtils.isEmpty(this.storage.getString(str, ""))) {
            str = str + "_1";
        }
        // The key goes into extra before serializing, so the saved JSON carries it and a loaded
        // entity can later be deleted or released by that key.
        dataEntity.setExtra(str);
        this.storage.setString(str, JsonUtils2.toJson8(dataEntity));
    }

    private List<DataEntity> loadEntities() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d4f9b7deb03519fba906a658ef7f50c5", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d4f9b7deb03519fba906a658ef7f50c5");
        }
        ArrayList arrayList = new ArrayList();
        // A null map from the store yields an empty list rather than an error.
        Map<String, ?> all = this.storage.getAll();
        if (all == null) {
            return arrayList;
        }
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            // Only string values not yet handed out are parsed. An entry whose JSON yields null is
            // skipped and its key is not recorded, so it is parsed again on every call.
            if ((entry.getValue() instanceof String) && !this.loadedKeys.contains(entry.getKey())) {
                DataEntity dataEntity = JsonUtils2.fromJson18((String) entry.getValue(), DataEntity.class);
                if (dataEntity != null) {
                    arrayList.add(dataEntity);
                    this.loadedKeys.add(entry.getKey());
                }
            }
        }
        return arrayList;
    }

    public void removeLoadedKeys(List<DataEntity> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99026a57a7e4c3fc9407a2792c89e392", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99026a57a7e4c3fc9407a2792c89e392");
            return;
        }
        for (DataEntity dataEntity : list) {
            // Matches by the key saved in extra; an entity whose key is absent from loadedKeys is
            // ignored.
            this.loadedKeys.remove(dataEntity.getExtra());
        }
    }

    public void deleteEntities(List<DataEntity> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63acddab107b1df438be0ab93cc2bfe2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "63acddab107b1df438be0ab93cc2bfe2");
            return;
        }
        for (DataEntity dataEntity : list) {
            // Only the store entry is removed; the key stays in loadedKeys until removeLoadedKeys
            // is called for the same entities.
            this.storage.remove(dataEntity.getExtra());
        }
    }
}
