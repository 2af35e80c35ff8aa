/*
 * Uploads stored link data in batches from its own looper thread, either on demand from the
 * real-time key-value store or per tick from the database. Each tick is posted through the lazily
 * created handler. It advances reportCounter, records a status in statusHistory at that same
 * index, may be held back by checkThrottle, and then asks collectReportableIds which links are
 * due. Both paths meet in reportEntities, which groups entities by link, splits them into batches
 * and sends each batch with a ReportCallback. The callback's result tasks are posted back here, so
 * the counter, history, uploadingIds and interval caches are used on this one looper, apart from
 * putLinkTypeInterval, which writes directly.
 */
package com.meituan.banma.matrix.link.handler;

import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.banma.matrix.Matrix2;
import com.meituan.banma.matrix.config.ReportConfig2;
import com.meituan.banma.matrix.link.monitor.LinkMonitor;
import com.meituan.banma.matrix.link.report.LinkReporter;
import com.meituan.banma.matrix.link.storage.IotDatabase;
import com.meituan.banma.matrix.link.storage.LinkStorage;
import com.meituan.banma.matrix.link.storage.entity.DataEntity;
import com.meituan.banma.matrix.link.storage.entity.LinkInfo;
import com.meituan.banma.matrix.log.MatrixLog;
import com.meituan.banma.matrix.net.MatrixNetConfig;
import com.meituan.banma.matrix.time.TimeManager;
import com.meituan.banma.matrix.utils.CollectionUtils2;
import com.meituan.banma.matrix.utils.JsonUtils2;
import com.meituan.banma.matrix.utils.StringCodec;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IotReportThread extends HandlerThread {
    /**
     * The counter wraps back to 0 when it reaches this value, and statusHistory is cleared at the
     * same moment, so the history never holds more than 1000 entries.
     */
    public static final int MAX_REPORT_COUNT = 1000;
    public static final String THREAD_NAME = "IotReportThread";
    public static ChangeQuickRedirect changeQuickRedirect;
    public Handler handler;
    /**
     * Database row ids currently in an upload. reportEntities skips rows already here so a slow
     * request is not sent twice, and the result tasks remove them again.
     */
    public Set<Long> uploadingIds = new HashSet();
    /**
     * Report interval in seconds per link type, set through putLinkTypeInterval; a link type
     * missing here falls back to LinkReporter.reportCountLimit.
     */
    public Map<String, Integer> intervalByLinkType = new HashMap();
    /**
     * Interval in ticks per link id. It is computed the first time the id is seen in
     * collectReportableIds and then reused, so later changes to intervalByLinkType do not reach
     * links already cached.
     */
    public Map<Long, Integer> intervalById = new HashMap();
    /**
     * Starts at -1 so the first tick lands on 0; after each tick it equals the index of that
     * tick's statusHistory entry.
     */
    public int reportCounter = -1;
    // one entry per tick: 0 paused, 1 reported successfully, 2 reported without a confirmed success
    public List<Integer> statusHistory = new ArrayList();

    static {
        Paladin.record(-9026334414374058950L);
    }

    public IotReportThread(String str) {
        super(str);
    }

    @Override
    public final void onLooperPrepared() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Each method here first asks PatchProxy whether a replacement is registered for its key;
        // if one is, the replacement runs and the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d5192a3083f2f130053809dcecb0c43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d5192a3083f2f130053809dcecb0c43");
            return;
        }
        super.onLooperPrepared();
    }

    /**
     * HandlerThread.getLooper waits until the thread has started its loop and returns null if the
     * thread is not alive, so start() has to come before the first post.
     */
    private Handler ensureHandler() {
        if (this.handler == null) {
            this.handler = new Handler(getLooper());
        }
        return this.handler;
    }

    public final void startRealTimeReport() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da1da5fdb0871af0ca060715ab0bd907", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da1da5fdb0871af0ca060715ab0bd907");
            return;
        }
        // The real-time upload runs on this thread rather than the caller's, so it is serialised
        // with ticks and result tasks.
        ensureHandler().post(new Runnable() {
            @Override
            public final void run() {
                IotReportThread.this.reportRealTimeData();
            }
        });
    }

    public final void tick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "73d7d57f04fbe7cdde21b9dea95408a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "73d7d57f04fbe7cdde21b9dea95408a3");
            return;
        }
        ensureHandler().post(new Runnable() {
            @Override
            public final void run() {
                // Counter and history advance together so that statusHistory.get(reportCounter) is
                // this tick's entry. The entry starts as 2 and is changed to 0 below if throttled,
                // or to 1 by a later success task.
                IotReportThread.this.reportCounter++;
                if (IotReportThread.this.reportCounter >= MAX_REPORT_COUNT) {
                    IotReportThread.this.reportCounter = 0;
                    IotReportThread.this.statusHistory.clear();
                }
                IotReportThread.this.statusHistory.add(2);
                // With throttling on, a held-back tick is marked 0 and counted by LinkMonitor as a
                // pause, and nothing is read from the database.
                if (ReportConfig2.throttleSwitch == 1 && !IotReportThread.this.checkThrottle()) {
                    IotReportThread.this.statusHistory.set(IotReportThread.this.reportCounter, 0);
                    LinkMonitor.getInstance().dispatch("iotLinkPauseTime", null, 1);
                    return;
                }
                IotReportThread.this.reportOfflineCache();
            }
        });
    }

    private boolean checkThrottle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "02da2ee0a0b652520dd8d416de45c277", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "02da2ee0a0b652520dd8d416de45c277");
        }
        int lookback = ReportConfig2.throttleLookback;
        int pauseCount = ReportConfig2.throttlePauseCount;
        int counter = this.reportCounter;
        // Until the counter has reached both lookback and pauseCount there is too little history
        // to judge, and every tick reports.
        if (counter >= lookback && counter >= pauseCount) {
            int i = counter - 1;
            int paused = 0;
            // a recent success lets the tick report; otherwise it reports only after pauseCount paused ticks in a row
            while (true) {
                // The scan runs newest first over the previous max(lookback, pauseCount) ticks,
                // and pauses are counted only among the newest pauseCount of them. Example: with
                // counter 10, lookback 5 and pauseCount 3, ticks 9 down to 5 are scanned. With no
                // 1 among them, the tick reports only if 7, 8 and 9 are all 0, so after a run
                // without success every fourth tick goes through. With pauseCount 0 the count
                // stays 0 and the tick reports.
                if (i < this.reportCounter - lookback && i < this.reportCounter - pauseCount) {
                    return paused == pauseCount;
                }
                if (this.statusHistory.get(i) == 1) {
                    return true;
                }
                if (this.statusHistory.get(i) == 0 && i >= this.reportCounter - pauseCount) {
                    paused++;
                }
                i--;
            }
        }
        return true;
    }

    public void putLinkTypeInterval(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1bec0e02d46e7b962f8214397a4a9eed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1bec0e02d46e7b962f8214397a4a9eed");
            return;
        }
        // Takes effect only for link ids not yet in intervalById, and writes the map on the
        // calling thread without posting to the handler.
        this.intervalByLinkType.put(str, Integer.valueOf(i));
    }

    private void reportOfflineCache() {
        MatrixLog.verbose("IotReportThread", "report offline cache data");
        List<Long> list = collectReportableIds();
        // With no due link, no query is made. Otherwise the pending rows of the due links are
        // read, with ReportConfig2.queryLimit passed to the dao, and sent with fromDatabase true.
        if (list.size() > 0) {
            Long[] lArr = new Long[list.size()];
            list.toArray(lArr);
            try {
                reportEntities(IotDatabase.getInstance().getDataDao().getPendingDataByLinkIds(lArr, ReportConfig2.queryLimit), true);
            } catch (SQLiteDatabaseCorruptException e2) {
                Logger2.logException("IotReportThread", e2);
                IotDatabase.reset();
            } catch (Throwable th) {
                Logger2.logException("IotReportThread", th);
            }
        }
    }

    private void reportRealTimeData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed9e5959e900236fc327d1663d8acde6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed9e5959e900236fc327d1663d8acde6");
            return;
        }
        // loadedKeys holds keys already handed out and not yet released, so an entry in flight is
        // not parsed again until a result task calls removeLoadedKeys.
        LinkStorage linkStorage = LinkStorage.getInstance();
        Object[] storageArgs = new Object[0];
        ChangeQuickRedirect storageRedirect = LinkStorage.changeQuickRedirect;
        List realTimeEntities;
        if (PatchProxy.isSupport(storageArgs, linkStorage, storageRedirect, false, "d4f9b7deb03519fba906a658ef7f50c5", 4611686018427387904L)) {
            realTimeEntities = (List) PatchProxy.accessDispatch(storageArgs, linkStorage, storageRedirect, false, "d4f9b7deb03519fba906a658ef7f50c5");
        } else {
            realTimeEntities = new ArrayList<>();
            Map all = linkStorage.storage.getAll();
            if (all != null) {
                // stored entries not loaded before are parsed and remembered as loaded
                for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                    // Non-string values and values that do not parse into a DataEntity are neither
                    // added nor marked, so they are tried again on every call.
                    if (entry.getValue() instanceof String && !linkStorage.loadedKeys.contains(entry.getKey())) {
                        DataEntity dataEntity = JsonUtils2.fromJson18((String) entry.getValue(), DataEntity.class);
                        if (dataEntity != null) {
                            realTimeEntities.add(dataEntity);
                            ((List) linkStorage.loadedKeys).add(entry.getKey());
                        }
                    }
                }
            }
        }
        MatrixLog.verbose("IotReportThread", " start reportRealTimeData");
        // With fromDatabase false, reportEntities renumbers these entities instead of checking
        // uploadingIds.
        reportEntities(realTimeEntities, false);
    }

    private void reportEntities(List<DataEntity> list, boolean fromDatabase) {
        Object[] objArr = {list, fromDatabase ? (byte) 1 : 0};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a817d1a85f0465a35d4179296241b6a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a817d1a85f0465a35d4179296241b6a7");
            return;
        }
        if (list != null && !list.isEmpty()) {
            HashMap<Long, List<DataEntity>> hashMap = new HashMap<>();
            int i = 0;
            for (DataEntity dataEntity : list) {
                // Database rows already in uploadingIds are skipped, and the rest are grouped by
                // link id. Real-time entities get ids 0, 1, 2 and so on in list order. These ids
                // are what the upload-id map and the later delete use to tell which entities
                // failed.
                if (!fromDatabase || !this.uploadingIds.contains(dataEntity.getId())) {
                    if (!hashMap.containsKey(dataEntity.getLinkId())) {
                        hashMap.put(Long.valueOf(dataEntity.getLinkId()), new ArrayList());
                    }
                    ((List) hashMap.get(Long.valueOf(dataEntity.getLinkId()))).add(dataEntity);
                    if (fromDatabase) {
                        // The id is added before the request is sent and stays in the set until a
                        // result task removes it.
                        this.uploadingIds.add(dataEntity.getId());
                    } else {
                        dataEntity.setId((long) i);
                        i++;
                    }
                }
            }
            // Links without LinkInfo are skipped, so their entities are not sent. Each link's
            // entities go out in batches of reportBatchSize, and every batch gets its own request
            // and ReportCallback.
            for (Long linkId : hashMap.keySet()) {
                LinkInfo linkInfoById = LinkReporter.getInstance().getLinkInfoById(linkId.longValue());
                if (linkInfoById != null) {
                    for (List list2 : CollectionUtils2.partition(hashMap.get(linkId), ReportConfig2.reportBatchSize)) {
                        Object[] uploadArgs = {list2, linkInfoById, fromDatabase ? (byte) 1 : 0};
                        ChangeQuickRedirect uploadRedirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(uploadArgs, this, uploadRedirect, false, "6dc9f1b5ff60cb174227b8e53d8206e3", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(uploadArgs, this, uploadRedirect, false, "6dc9f1b5ff60cb174227b8e53d8206e3");
                        } else {
                            // Same steps as uploadEntities. The fresh map is filled by the payload
                            // builder with upload id to entity id and handed to the callback for
                            // the fail-list lookup.
                            HashMap hashMap2 = new HashMap();
                            Pair payload = buildUploadPayload(DataEntity.reportEntity(list2), linkInfoById, hashMap2);
                            Map queryParams = MatrixNetConfig.getOkHttpInterceptorList().getQueryParams();
                            queryParams.put("uploadList", (String) payload.first);
                            // reportTimestamp is the corrected time in whole seconds; isCompress
                            // is 1 when the payload was compressed and 2 otherwise.
                            queryParams.put("reportTimestamp", String.valueOf(TimeManager.getCorrectedTime() / 1000));
                            queryParams.put("isCompress", linkInfoById.isCompressed() ? 1 : 2);
                            queryParams.put("bmMessageType", linkInfoById.getLinkType());
                            Matrix2.getInstance().config.report2(ReportConfig2.reportUrl, queryParams, new ReportCallback(this, fromDatabase, list2, hashMap2, payload, linkInfoById));
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the request body and the record count, and fills map with upload id to entity id.
     * Array-data links use the column layout; other links send a JSON array with one object per
     * record found in the data.
     */
    private Pair<String, Integer> buildUploadPayload(List<DataEntity> list, LinkInfo linkInfo, Map<Integer, Long> map) {
        Object[] objArr = {list, linkInfo, map};
        ChangeQuickRedirect changeQuickRedirect = IotReportThread.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bebd1c4f4b6171d40b03f6eead886add", 4611686018427387904L)) {
            return (Pair) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bebd1c4f4b6171d40b03f6eead886add");
        } else if (linkInfo.isArrayData()) {
            return buildArrayPayload(list, linkInfo, map);
        } else {
            JsonParser jsonParser = new JsonParser();
            int i = 0;
            ArrayList arrayList = new ArrayList();
            for (DataEntity dataEntity : list) {
                try {
                    // An entity's data may be one object or an array of them, and a parse error
                    // logs and skips only that entity. The count also rises for array items that
                    // are not objects, although appendJsonRecord drops those.
                    JsonElement element = jsonParser.parse(dataEntity.getData());
                    if (element.isJsonObject()) {
                        i++;
                        appendJsonRecord(arrayList, element, dataEntity, map);
                    } else if (element.isJsonArray()) {
                        for (JsonElement item : element.getAsJsonArray()) {
                            i++;
                            appendJsonRecord(arrayList, item, dataEntity, map);
                        }
                    }
                } catch (Exception e) {
                    Logger2.logException("IotReportThread", new Throwable("Illegal dataentity"));
                }
            }
            String json = JsonUtils2.getGson().toJson(arrayList);
            // Compression follows the link's flag, matching the isCompress parameter sent with the
            // request.
            if (linkInfo.isCompressed()) {
                json = StringCodec.compress(json);
            }
            return new Pair<>(json, Integer.valueOf(i));
        }
    }

    /**
     * Tags the record with uploadId (its position in the output list) and the send time in
     * seconds, and maps that position back to the entity id. Example: entity 42 holding two
     * objects, after three earlier records, gets uploadIds 3 and 4, both mapped to 42, so either
     * one failing keeps entity 42.
     */
    private void appendJsonRecord(List<JsonObject> list, JsonElement jsonElement, DataEntity dataEntity, Map<Integer, Long> map) {
        Object[] objArr = {list, jsonElement, dataEntity, map};
        ChangeQuickRedirect changeQuickRedirect = IotReportThread.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "75c77266de5471de3ec72aa54e735dbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "75c77266de5471de3ec72aa54e735dbf");
        } else if (jsonElement.isJsonObject()) {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            int size = list.size();
            asJsonObject.addProperty("uploadId", Integer.valueOf(size));
            asJsonObject.addProperty("reportTime", Long.valueOf(TimeManager.getCorrectedTime() / 1000));
            list.add(asJsonObject);
            map.put(Integer.valueOf(size), Long.valueOf(dataEntity.getId()));
        }
    }

    /**
     * Turns records into columns: keys come from the first record only, and each column lists that
     * key's value from each record in order. Example: {"a":1,"b":2} then {"a":3} give a = "[1,3]"
     * and b = "[2,null]", each column stored as a JSON string, plus reportTime.
     */
    private Pair<String, Integer> buildArrayPayload(List<DataEntity> list, LinkInfo linkInfo, Map<Integer, Long> map) {
        Object[] objArr = {list, linkInfo, map};
        ChangeQuickRedirect changeQuickRedirect = IotReportThread.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0f1f06a9cb30d9f4c9b21394378a48c4", 4611686018427387904L)) {
            return (Pair) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0f1f06a9cb30d9f4c9b21394378a48c4");
        }
        JsonParser jsonParser = new JsonParser();
        if (list != null && list.size() > 0) {
            // one array per key of the first record, filled from every record
            HashMap<String, JsonArray> hashMap = new HashMap<>();
            // If the first record does not parse there are no keys, and only reportTime is sent.
            JsonElement firstElement = parseQuietly(jsonParser, list.get(0).getData());
            if (firstElement.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : firstElement.getAsJsonObject().entrySet()) {
                    String key = entry.getKey();
                    if (!hashMap.containsKey(key)) {
                        hashMap.put(key, new JsonArray());
                    }
                }
            }
            for (DataEntity dataEntity : list) {
                JsonElement element = parseQuietly(jsonParser, dataEntity.getData());
                if (element.isJsonObject()) {
                    for (String key : hashMap.keySet()) {
                        // A record missing a key adds a JSON null, because Gson turns a null add
                        // into JsonNull, so every column keeps the same length.
                        hashMap.get(key).add(element.getAsJsonObject().get(key));
                    }
                }
            }
            JsonObject jsonObject = new JsonObject();
            for (String key : hashMap.keySet()) {
                jsonObject.addProperty(key, JsonUtils2.getGson().toJson((JsonElement) hashMap.get(key)));
            }
            jsonObject.addProperty("reportTime", Long.valueOf(TimeManager.getCorrectedTime() / 1000));
            String json = JsonUtils2.getGson().toJson(jsonObject);
            if (linkInfo.isCompressed()) {
                json = StringCodec.compress(json);
            }
            // The count covers every entity, including ones that did not parse. The upload-id map
            // stays empty on this path, so a fail list in the reply cannot keep any of these
            // entities.
            return new Pair<>(json, Integer.valueOf(list.size()));
        }
        // Empty or null input gives an empty body and a count of 0.
        return new Pair<>("", Integer.valueOf(0));
    }

    /**
     * Returns JsonNull on a parse failure, so callers' isJsonObject checks skip that record.
     */
    private static JsonElement parseQuietly(JsonParser parser, String data) {
        try {
            return parser.parse(data);
        } catch (Exception e) {
            Logger2.logException("IotReportThread", new Throwable("Illegal dataentity"));
            return JsonNull.INSTANCE;
        }
    }

    /**
     * These static accessors let ReportCallback and its tasks reach the private state and methods;
     * the tasks call them from this thread's handler.
     */
    public static int setReportCounter(IotReportThread iotReportThread, int reportCounter) {
        iotReportThread.reportCounter = reportCounter;
        return reportCounter;
    }

    public static void reportRealTimeData(IotReportThread iotReportThread) {
        iotReportThread.reportRealTimeData();
    }

    public static int getReportCounter(IotReportThread iotReportThread) {
        return iotReportThread.reportCounter;
    }

    public static List getStatusHistory(IotReportThread iotReportThread) {
        return iotReportThread.statusHistory;
    }

    public static boolean checkThrottle(IotReportThread iotReportThread) {
        return iotReportThread.checkThrottle();
    }

    public static Handler getHandler(IotReportThread iotReportThread) {
        return iotReportThread.handler;
    }

    public static void reportOfflineCache(IotReportThread iotReportThread) {
        iotReportThread.reportOfflineCache();
    }

    /**
     * Releases the entities' ids from uploadingIds so later ticks may send those rows again; the
     * result tasks call this for database batches.
     */
    public static void removeUploaded(IotReportThread iotReportThread, List list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, iotReportThread, changeQuickRedirect2, false, "063ec16bd6c3d4a9e9d0d540c6784e98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, iotReportThread, changeQuickRedirect2, false, "063ec16bd6c3d4a9e9d0d540c6784e98");
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            iotReportThread.uploadingIds.remove(Long.valueOf(((DataEntity) it.next()).getId()));
        }
    }

    /**
     * For database entities only: each entity whose id is not in list2 gets status 1, and the
     * whole list is then written back, unchanged entities included.
     */
    private void markEntitiesStatus(List list, List<Long> list2, boolean fromDatabase) {
        Object[] objArr = {list, list2, fromDatabase ? (byte) 1 : 0};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b7835fa229ec9994743e6d3ed6056e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b7835fa229ec9994743e6d3ed6056e4");
        } else if (fromDatabase) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                DataEntity dataEntity = (DataEntity) it.next();
                if (list2 == null || !list2.contains(Long.valueOf(dataEntity.getId()))) {
                    dataEntity.setStatus(1);
                }
            }
            IotDatabase.getInstance().getDataDao().updateData(list);
        }
    }

    /**
     * Deletes the batch entities whose ids are not in list2, from the database or from LinkStorage
     * depending on fromDatabase. A null or empty list2 deletes all of them, and delete failures
     * are only logged.
     */
    public static void saveEntities(IotReportThread iotReportThread, List list, List<Long> list2, boolean fromDatabase) {
        Object[] objArr = {list, list2, fromDatabase ? (byte) 1 : 0};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, iotReportThread, changeQuickRedirect2, false, "8f4493d030ca9527c14885cb56d98225", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, iotReportThread, changeQuickRedirect2, false, "8f4493d030ca9527c14885cb56d98225");
            return;
        }
        List arrayList = new ArrayList();
        if (list2 == null || list2.size() <= 0) {
            arrayList.addAll(list);
        } else {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                DataEntity dataEntity = (DataEntity) it.next();
                if (!list2.contains(Long.valueOf(dataEntity.getId()))) {
                    arrayList.add(dataEntity);
                }
            }
        }
        if (arrayList.size() != 0) {
            try {
                if (fromDatabase) {
                    IotDatabase.getInstance().getDataDao().deleteData(arrayList);
                } else {
                    LinkStorage.getInstance().deleteEntities(arrayList);
                }
            } catch (Throwable th) {
                MatrixLog.infoThrowable("IotReportThread", th);
            }
        }
    }

    /**
     * Same as the static removeUploaded, called on the instance.
     */
    private void removeUploaded(List<DataEntity> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "063ec16bd6c3d4a9e9d0d540c6784e98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "063ec16bd6c3d4a9e9d0d540c6784e98");
            return;
        }
        for (DataEntity dataEntity : list) {
            this.uploadingIds.remove(Long.valueOf(dataEntity.getId()));
        }
    }

    /**
     * Same as the static saveEntities, called on the instance.
     */
    private void saveEntities(List<DataEntity> list, List<Long> list2, boolean fromDatabase) {
        Object[] objArr = {list, list2, fromDatabase ? (byte) 1 : 0};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8f4493d030ca9527c14885cb56d98225", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8f4493d030ca9527c14885cb56d98225");
            return;
        }
        List arrayList = new ArrayList();
        if (list2 != null && list2.size() > 0) {
            for (DataEntity dataEntity : list) {
                if (!list2.contains(Long.valueOf(dataEntity.getId()))) {
                    arrayList.add(dataEntity);
                }
            }
        } else {
            arrayList.addAll(list);
        }
        if (arrayList.size() != 0) {
            try {
                if (fromDatabase) {
                    IotDatabase.getInstance().getDataDao().deleteData(arrayList);
                } else {
                    LinkStorage.getInstance().deleteEntities(arrayList);
                }
            } catch (Throwable th) {
                MatrixLog.infoThrowable("IotReportThread", th);
            }
        }
    }

    /**
     * Sends one batch for one link; reportEntities runs the same steps inline under the same
     * redirect key.
     */
    private void uploadEntities(List<DataEntity> list, LinkInfo linkInfo, boolean fromDatabase) {
        Object[] objArr = {list, linkInfo, fromDatabase ? (byte) 1 : 0};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6dc9f1b5ff60cb174227b8e53d8206e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6dc9f1b5ff60cb174227b8e53d8206e3");
            return;
        }
        HashMap hashMap = new HashMap();
        Pair payload = buildUploadPayload(DataEntity.reportEntity(list), linkInfo, hashMap);
        Map queryParams = MatrixNetConfig.getOkHttpInterceptorList().getQueryParams();
        queryParams.put("uploadList", (String) payload.first);
        queryParams.put("reportTimestamp", String.valueOf(TimeManager.getCorrectedTime() / 1000));
        queryParams.put("isCompress", linkInfo.isCompressed() ? 1 : 2);
        queryParams.put("bmMessageType", linkInfo.getLinkType());
        Matrix2.getInstance().config.report2(ReportConfig2.reportUrl, queryParams, new ReportCallback(this, fromDatabase, list, hashMap, payload, linkInfo));
    }

    private List<Long> collectReportableIds() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "20f26636ea35bc0382fea1987b0ce76d", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "20f26636ea35bc0382fea1987b0ce76d");
        }
        List<Long> list = new ArrayList<>();
        LinkReporter linkReporter = LinkReporter.getInstance();
        Object[] reporterArgs = new Object[0];
        ChangeQuickRedirect reporterRedirect = LinkReporter.changeQuickRedirect;
        // Every link in LinkReporter's cache is considered on each tick.
        List linkInfos = PatchProxy.isSupport(reporterArgs, linkReporter, reporterRedirect, false, "bb60a872ed7ff159e6cc71cfe8b86203", 4611686018427387904L)
                ? (ArrayList) PatchProxy.accessDispatch(reporterArgs, linkReporter, reporterRedirect, false, "bb60a872ed7ff159e6cc71cfe8b86203")
                : new ArrayList<>(linkReporter.linkInfoCache.values());
        // a link is due every (its interval / tick length) ticks; a tick counts as at least 60 seconds
        int reportSeconds = (int) (LinkReporter.getReportInterval() / 1000L);
        // Example: a 30 s report interval still counts as a 60 s tick, while a 120 s interval
        // counts as 120 s.
        int tickSeconds = 60;
        if (reportSeconds > 60) {
            tickSeconds = reportSeconds;
        }
        Iterator it = linkInfos.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            LinkInfo linkInfo = (LinkInfo) it.next();
            // The interval in ticks is fixed the first time a link id is seen: the type's
            // interval, or reportCountLimit, divided by the tick length, and never below 1.
            if (!this.intervalById.containsKey(Long.valueOf(linkInfo.getId()))) {
                int i = LinkReporter.reportCountLimit;
                if (this.intervalByLinkType.containsKey(linkInfo.getLinkType())) {
                    i = this.intervalByLinkType.get(linkInfo.getLinkType()).intValue();
                }
                int i2 = i / tickSeconds;
                if (i2 < 1) {
                    i2 = 1;
                }
                this.intervalById.put(Long.valueOf(linkInfo.getId()), Integer.valueOf(i2));
            }
            // reportCounter has already been advanced by tick, so the link is due when the next
            // value is a multiple of its interval. Example: 300 s with 60 s ticks gives 5, so the
            // link is due on counters 4, 9, 14 and so on; the wrap at 1000 restarts this cycle.
            if ((this.reportCounter + 1) % this.intervalById.get(Long.valueOf(linkInfo.getId())).intValue() == 0) {
                list.add(Long.valueOf(linkInfo.getId()));
            }
        }
        return list;
    }
}
