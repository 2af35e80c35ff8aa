/*
 * Keeps an in-memory string map for one project and config id pair, backed by a JSON copy kept in
 * ConfigFileWrapper and refreshed over HTTP either as a whole file or for selected keys. The
 * public requestFile methods decide whether to send now or arm a task on a shared Timer. They base
 * this on last-request times stored in ConfigFileWrapper and on the MatrixConst intervals. The
 * private requestFile builds the address and body, posts through HttpSchedulerWrapper, and routes
 * each reply to a success or failure handler. On success the map is cleared or pruned, merged with
 * the reply, written back and announced to listeners; on either outcome a follow-up timer is
 * armed. The inner MatrixKeysCache tracks which keys still wait to be fetched.
 */
package com.sankuai.xm.matrix;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.extendwrapper.ConfigFileWrapper;
import com.sankuai.xm.extendwrapper.HttpSchedulerWrapper;
import com.sankuai.xm.network.Request;
import com.sankuai.xm.network.Response;
import com.sankuai.xm.network.httpurlconnection.HttpCallback;
import com.sankuai.xm.network.httpurlconnection.HttpJsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatrixFile {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mProjectId;
    private String mFileId;
    /**
     * Registered listeners, with no duplicates; guarded by this object's lock and copied before
     * each notification.
     */
    private List<IMatrixFileListener> mListReceiver;
    /**
     * Current values by key, all held as strings; filled by loadData, pruned by
     * updateMapByResponse, serialized by getSPDataString, and guarded by this object's lock.
     */
    private HashMap<String, String> mMapKeyValue;
    /**
     * Set once the stored copy has been merged; volatile, so the flag written on one thread is
     * seen by the others.
     */
    private volatile boolean mLoadLocalDataFinish;
    /**
     * Stays 0 until setCommonInfo receives a positive id; sent in both the query string and the
     * body as decimal text.
     */
    private long mUid;
    private String mAppVersion;
    /**
     * One Timer runs both the file task and the keys task on its single background thread.
     */
    private Timer mTimer;
    /**
     * The pending whole-file task, or null when none is held; replaced only under this lock.
     */
    private TimerTask mTimerTaskFile;
    /**
     * The pending keyed task, or null when none is held; replaced only under this lock.
     */
    private TimerTask mTimerTaskKeys;
    private MatrixKeysCache mKeysCache;
    /**
     * Rules sent with whole-file requests; replaced by setFileRules and handed out as copies by
     * getFileRules.
     */
    public HashMap<String, Object> mFileRules;

    public MatrixFile(String projectId, String configId) {
        // Every method here starts with this guard: when PatchProxy.isSupport reports a redirect,
        // the call goes to PatchProxy.accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{projectId, configId}, this, changeQuickRedirect, false, "d36cfc66eea0e42b77e6cd8a3fc58d3c", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{projectId, configId}, this, changeQuickRedirect, false, "d36cfc66eea0e42b77e6cd8a3fc58d3c", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Nothing is loaded or requested during construction; callers run loadLocalData,
        // setCommonInfo and requestFile themselves.
        this.mProjectId = projectId;
        this.mFileId = configId;
        this.mMapKeyValue = new HashMap<>();
        this.mListReceiver = new ArrayList();
        this.mTimer = new Timer();
        this.mLoadLocalDataFinish = false;
        this.mUid = 0L;
        this.mAppVersion = "";
        this.mKeysCache = new MatrixKeysCache();
        this.mFileRules = new HashMap<>();
    }

    /**
     * Registering a listener that is already in the list has no effect, so each listener gets at
     * most one callback per change.
     */
    public void registerListener(IMatrixFileListener listener) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "d723258a2f3fc8b6b0e8b2b08f16b735", 6917529027641081856L, new Class[]{IMatrixFileListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "d723258a2f3fc8b6b0e8b2b08f16b735", new Class[]{IMatrixFileListener.class}, Void.TYPE);
            } else if (!this.mListReceiver.contains(listener)) {
                this.mListReceiver.add(listener);
            }
        }
    }

    /**
     * The removal applies to later notifications; a notification already running iterates its own
     * copy of the list.
     */
    public void unregisterListener(IMatrixFileListener listener) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "4bf04f5309b869a1fdbc318d23fcebb6", 6917529027641081856L, new Class[]{IMatrixFileListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "4bf04f5309b869a1fdbc318d23fcebb6", new Class[]{IMatrixFileListener.class}, Void.TYPE);
            } else {
                this.mListReceiver.remove(listener);
            }
        }
    }

    /**
     * Merges the JSON stored under getDataKeyName into the map the first time it runs; later calls
     * do nothing. A missing entry is read as "", which adds nothing.
     */
    public void loadLocalData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8619c53b123997083807bfcb2f1f920", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8619c53b123997083807bfcb2f1f920", new Class[0], Void.TYPE);
            return;
        }
        if (!this.mLoadLocalDataFinish) {
            loadData(ConfigFileWrapper.getInstance().getString(getDataKeyName(), ""));
            // The flag is set even when the stored text fails to parse, so a bad stored copy is
            // not parsed again.
            this.mLoadLocalDataFinish = true;
        }
    }

    /**
     * Cancels only the pending file and keys tasks. The map, the stored copy, the listeners and
     * the key cache stay as they are. A request already posted can still complete, and its handler
     * then arms a new task.
     */
    public void clearData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a00e97f3ab9b393de1d8eb506cc20d94", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a00e97f3ab9b393de1d8eb506cc20d94", new Class[0], Void.TYPE);
            return;
        }
        clearTimerFile();
        clearTimerKeys();
    }

    /**
     * An absent key yields "", so callers cannot tell a missing key from an empty value.
     */
    public String getStringValue(String key) {
        String str;
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "1fea6a5c6864ed0697f94a2fcd192333", 6917529027641081856L, new Class[]{String.class}, String.class)) {
                str = (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "1fea6a5c6864ed0697f94a2fcd192333", new Class[]{String.class}, String.class);
            } else {
                String value = this.mMapKeyValue.get(key);
                str = value != null ? value : "";
            }
        }
        return str;
    }

    /**
     * A uid of 0 or below keeps the previous uid, so a later call cannot reset it to 0. The
     * version is replaced on every call. Both are read when a request is built, so they reach the
     * server only if set before requestFile.
     */
    public void setCommonInfo(long uid, String version) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid), version}, this, changeQuickRedirect, false, "691acc1a9c2ceac42bb5b73866b59440", 6917529027641081856L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid), version}, this, changeQuickRedirect, false, "691acc1a9c2ceac42bb5b73866b59440", new Class[]{Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        if (uid > 0) {
            this.mUid = uid;
        }
        this.mAppVersion = version;
    }

    /**
     * A whole-file request that reuses the rules already held in mFileRules.
     */
    public void requestFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdaa32cf38979f37c724d23c18db23a4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdaa32cf38979f37c724d23c18db23a4", new Class[0], Void.TYPE);
        } else {
            requestFile(null, null);
        }
    }

    // With keys given only those keys are requested, otherwise the whole file is requested.
    public void requestFile(HashMap<String, Long> listKeys, HashMap<String, Object> listFileRule) {
        if (PatchProxy.isSupport(new Object[]{listKeys, listFileRule}, this, changeQuickRedirect, false, "a87226182b421a3d2da5d7a0b2b1f177", 6917529027641081856L, new Class[]{HashMap.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listKeys, listFileRule}, this, changeQuickRedirect, false, "a87226182b421a3d2da5d7a0b2b1f177", new Class[]{HashMap.class, HashMap.class}, Void.TYPE);
            return;
        }
        // bFile is true for null or empty keys; for example, requestFile(new HashMap<>(), rules)
        // is a whole-file request and replaces the file rules.
        boolean bFile = listKeys == null || listKeys.size() <= 0;
        if (bFile) {
            // A null rule map leaves the previous file rules in place.
            setFileRules(listFileRule);
        }
        if (!bFile) {
            // Each entry maps a key to the minimum time in milliseconds between requests for that
            // key. Keys are recorded first, so both the timer path and the immediate path read
            // them back from the cache.
            this.mKeysCache.cacheKeys(listKeys, listFileRule);
            if (!isReachKeysRequestTime()) {
                // Only reached while the interval has not passed, so the elapsed time lies
                // strictly between 0 and the interval. With an interval of 60000 ms and a last
                // keyed request 20000 ms ago, the task fires in 40000 ms, when the interval ends.
                startRequestTimerKeys(MatrixConst.TIMER_REQUEST_KEYS_TIME - getTimerDelayTimeKeys(System.currentTimeMillis(), readKeysLastRequestTime()));
            } else {
                // Sends every pending key in the cache, not only the ones passed in, together with
                // all rules collected so far.
                requestFile(this.mKeysCache.getRequestKeys(), this.mKeysCache.getRequestRules(), bFile);
            }
        } else if (!isReachFileRequestTime()) {
            // Same timing rule as the keyed branch, measured against the whole-file clock and
            // interval.
            startRequestTimerFile(MatrixConst.TIMER_REQUEST_FILE_TIME - getTimerDelayTimeFile(System.currentTimeMillis(), readFileLastRequestTime()));
        } else {
            requestFile(null, getFileRules(), bFile);
        }
    }

    /**
     * Shared send path for both kinds of request; bFile selects which clock is stamped and which
     * follow-up timer the result handlers arm.
     */
    private void requestFile(final Set<String> listKeys, final HashMap<String, Object> listFileRule, final boolean bFile) {
        if (PatchProxy.isSupport(new Object[]{listKeys, listFileRule, new Byte(bFile ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5efe6886f32ce759a7ad537f45610758", 6917529027641081856L, new Class[]{Set.class, HashMap.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listKeys, listFileRule, new Byte(bFile ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5efe6886f32ce759a7ad537f45610758", new Class[]{Set.class, HashMap.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A keyed request with no pending key is not sent and does not stamp the request time,
        // whether it comes from requestFile or from the keys timer.
        if (!bFile && listKeys.isEmpty()) {
            return;
        }
        // The last-request time is stamped before sending, so it holds even when the request
        // fails. Keys are marked as requested now, so a concurrent getRequestKeys leaves them out.
        // After a failure they stay marked until cacheKeys finds that their interval has passed.
        if (!bFile) {
            writeKeysLastRequestTime();
            this.mKeysCache.updateCache(listKeys);
        } else {
            writeFileLastRequestTime();
        }
        HttpJsonRequest httpRequest = new HttpJsonRequest(getRequestAddress());
        httpRequest.setIsSharkDisable(true);
        // Keys and rules are copied into the body now; later changes to the cache or the rules do
        // not affect this request.
        httpRequest.setParams(getRequestBody(listKeys, listFileRule));
        httpRequest.setCallBack(new HttpCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Response response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "c554318428191bc4988e1ccc42683610", 6917529027641081856L, new Class[]{Response.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "c554318428191bc4988e1ccc42683610", new Class[]{Response.class}, Void.TYPE);
                    return;
                }
                StringBuilder strCode = new StringBuilder();
                StringBuilder strMsg = new StringBuilder();
                // A reply counts as failed when its JSON carries a non-empty "code" field; the
                // message is collected but not used here.
                MatrixFile.this.getResponseErrorCode(response.getData(), strCode, strMsg);
                if (!strCode.toString().isEmpty()) {
                    MatrixFile.this.dealRequestFailResult(bFile);
                } else {
                    // listKeys is passed on so that the success path can drop requested keys that
                    // are missing from the reply.
                    MatrixFile.this.dealRequestSucResult(response.getData(), bFile, listKeys);
                }
            }

            @Override
            public void onFailure(Request request) {
                if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "445a81330afbec8f0fcaa147f3ab803f", 6917529027641081856L, new Class[]{Request.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "445a81330afbec8f0fcaa147f3ab803f", new Class[]{Request.class}, Void.TYPE);
                } else {
                    // A transport failure changes no data; it only arms the same follow-up timer
                    // as a failed reply.
                    MatrixFile.this.dealRequestFailResult(bFile);
                }
            }
        });
        // Returns once the request is posted; the outcome arrives later through the callback
        // above.
        HttpSchedulerWrapper.getInstance().postRequest(httpRequest);
    }

    /**
     * Builds the query string from the ids, the uid and the version, each appended as it is. For
     * example, project "p", file "f", uid 7 and version "1.0" end in
     * "?prjid=p&cfgid=f&uid=7&version=1.0".
     */
    private String getRequestAddress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59157ccf44c74c8947f23b0266b2630a", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59157ccf44c74c8947f23b0266b2630a", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("https://config.example/matrix/api/filter");
        sb.append("?");
        sb.append("prjid").append("=").append(this.mProjectId);
        sb.append("&");
        sb.append("cfgid").append("=").append(this.mFileId);
        sb.append("&");
        sb.append("uid").append("=").append(this.mUid + "");
        sb.append("&");
        sb.append("version").append("=").append(this.mAppVersion);
        return sb.toString();
    }

    /**
     * "keyList" is present only when keys are given, while "ruleInfo" is always present. Rules are
     * put after uid and version, so a rule named "uid" replaces it. Keys {"a"}, rules {"city":1},
     * uid 7 and version "1.0" give keyList ["a"] and ruleInfo
     * {"uid":"7","version":"1.0","city":1}. On a JSONException, entries already added stay and the
     * rest are left out.
     */
    private HashMap<String, Object> getRequestBody(Set<String> listKeys, HashMap<String, Object> listFileRule) {
        if (PatchProxy.isSupport(new Object[]{listKeys, listFileRule}, this, changeQuickRedirect, false, "7fbe308ddf0349150dd6cc43af0be391", 6917529027641081856L, new Class[]{Set.class, HashMap.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{listKeys, listFileRule}, this, changeQuickRedirect, false, "7fbe308ddf0349150dd6cc43af0be391", new Class[]{Set.class, HashMap.class}, HashMap.class);
        }
        HashMap<String, Object> map = new HashMap<>();
        try {
            if (listKeys != null && listKeys.size() > 0) {
                JSONArray jsonArray = new JSONArray(listKeys);
                map.put("keyList", jsonArray);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", this.mUid + "");
            jsonObject.put("version", this.mAppVersion);
            if (listFileRule != null && listFileRule.size() > 0) {
                for (String key : listFileRule.keySet()) {
                    jsonObject.put(key, listFileRule.get(key));
                }
            }
            map.put("ruleInfo", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Results go into the caller's builders. Text that is not a JSON object leaves both builders
     * empty, so the caller takes the success path.
     */
    private void getResponseErrorCode(String data, StringBuilder strCode, StringBuilder strMsg) {
        if (PatchProxy.isSupport(new Object[]{data, strCode, strMsg}, this, changeQuickRedirect, false, "75183410c5c71b53ad05fb1e9de477d2", 6917529027641081856L, new Class[]{String.class, StringBuilder.class, StringBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, strCode, strMsg}, this, changeQuickRedirect, false, "75183410c5c71b53ad05fb1e9de477d2", new Class[]{String.class, StringBuilder.class, StringBuilder.class}, Void.TYPE);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.optString("code");
            if (!TextUtils.isEmpty(code)) {
                strCode.append(code);
                String msg = jsonObject.optString("message");
                if (!TextUtils.isEmpty(msg)) {
                    strMsg.append(msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * loadLocalData runs first so the stored values are in memory before writeDataToLocal
     * overwrites the stored copy with the map. Otherwise a keyed reply would persist only the keys
     * held in memory, and a later loadLocalData would lay old stored values over new ones. Pruning
     * and merging share one lock so readers never see the pruned map without the new values.
     */
    private void dealRequestSucResult(String response, boolean bFile, Set<String> listKeys) {
        if (PatchProxy.isSupport(new Object[]{response, new Byte(bFile ? (byte) 1 : (byte) 0), listKeys}, this, changeQuickRedirect, false, "f6dc0b981269cfd721305776f7c30fb8", 6917529027641081856L, new Class[]{String.class, Boolean.TYPE, Set.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response, new Byte(bFile ? (byte) 1 : (byte) 0), listKeys}, this, changeQuickRedirect, false, "f6dc0b981269cfd721305776f7c30fb8", new Class[]{String.class, Boolean.TYPE, Set.class}, Void.TYPE);
            return;
        }
        loadLocalData();
        synchronized (this) {
            updateMapByResponse(response, bFile, listKeys);
            loadData(response);
        }
        // Storing and notifying happen outside the lock, so listeners can call getStringValue from
        // their callback.
        writeDataToLocal();
        notifyMatrixFileChange();
        // A whole-file success re-polls after the full interval; the keys timer is rearmed only
        // while keys are still pending.
        if (bFile) {
            startRequestTimerFile(MatrixConst.TIMER_REQUEST_FILE_TIME);
        } else {
            startKeysTimerByCache();
        }
    }

    /**
     * Leaves the data untouched and arms the same follow-up timer as a success, so failures are
     * retried on the normal schedule.
     */
    private void dealRequestFailResult(boolean bFile) {
        if (PatchProxy.isSupport(new Object[]{new Byte(bFile ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5a9c28cb875a2644de1c32c9c0654ba6", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(bFile ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5a9c28cb875a2644de1c32c9c0654ba6", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (bFile) {
            startRequestTimerFile(MatrixConst.TIMER_REQUEST_FILE_TIME);
        } else {
            startKeysTimerByCache();
        }
    }

    /**
     * Returns the time elapsed since the last file request, replaced by the full interval when it
     * is at least the interval or negative, which happens after the clock moves back. Callers
     * subtract the result from the interval, so those two cases give a wait of 0. With an interval
     * of 60000, a current time of 100000 and a last request at 70000, it returns 30000 and the
     * wait is 30000.
     */
    public long getTimerDelayTimeFile(long timeCurrent, long timeLastRequest) {
        if (PatchProxy.isSupport(new Object[]{new Long(timeCurrent), new Long(timeLastRequest)}, this, changeQuickRedirect, false, "8fa2fa10dae2a711fc646b53cfbd7179", 6917529027641081856L, new Class[]{Long.TYPE, Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Long(timeCurrent), new Long(timeLastRequest)}, this, changeQuickRedirect, false, "8fa2fa10dae2a711fc646b53cfbd7179", new Class[]{Long.TYPE, Long.TYPE}, Long.TYPE)).longValue();
        }
        long delta = timeCurrent - timeLastRequest;
        if (delta >= MatrixConst.TIMER_REQUEST_FILE_TIME) {
            return MatrixConst.TIMER_REQUEST_FILE_TIME;
        }
        if (delta < 0) {
            return MatrixConst.TIMER_REQUEST_FILE_TIME;
        }
        return delta;
    }

    /**
     * Same calculation as getTimerDelayTimeFile, using the keys interval.
     */
    public long getTimerDelayTimeKeys(long timeCurrent, long timeLastRequest) {
        if (PatchProxy.isSupport(new Object[]{new Long(timeCurrent), new Long(timeLastRequest)}, this, changeQuickRedirect, false, "647e99c00a94da2ababbd606cc9cf78c", 6917529027641081856L, new Class[]{Long.TYPE, Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Long(timeCurrent), new Long(timeLastRequest)}, this, changeQuickRedirect, false, "647e99c00a94da2ababbd606cc9cf78c", new Class[]{Long.TYPE, Long.TYPE}, Long.TYPE)).longValue();
        }
        long delta = timeCurrent - timeLastRequest;
        if (delta >= MatrixConst.TIMER_REQUEST_KEYS_TIME) {
            return MatrixConst.TIMER_REQUEST_KEYS_TIME;
        }
        if (delta < 0) {
            return MatrixConst.TIMER_REQUEST_KEYS_TIME;
        }
        return delta;
    }

    /**
     * Cancels the previous file task first, so at most one is pending. The task reads the file
     * rules when it fires, not when it is scheduled, so rules set in between are sent.
     */
    private void startRequestTimerFile(long milliSecond) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{new Long(milliSecond)}, this, changeQuickRedirect, false, "d1db53aaa054b362b01178596620b70c", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(milliSecond)}, this, changeQuickRedirect, false, "d1db53aaa054b362b01178596620b70c", new Class[]{Long.TYPE}, Void.TYPE);
                return;
            }
            clearTimerFile();
            this.mTimerTaskFile = new TimerTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8077e8de0e96f75758283a0b6df8f564", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8077e8de0e96f75758283a0b6df8f564", new Class[0], Void.TYPE);
                    } else {
                        MatrixFile.this.requestFile(null, MatrixFile.this.getFileRules(), true);
                    }
                }
            };
            this.mTimer.schedule(this.mTimerTaskFile, milliSecond);
        }
    }

    /**
     * Cancels the previous keys task first. When the task fires, it reads the pending keys and
     * rules at that moment. If no keys are pending, the private requestFile returns without
     * sending, and no further task is armed.
     */
    private void startRequestTimerKeys(long milliSecond) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{new Long(milliSecond)}, this, changeQuickRedirect, false, "6ec7f628673f9140cc7bc1e776aa11a7", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(milliSecond)}, this, changeQuickRedirect, false, "6ec7f628673f9140cc7bc1e776aa11a7", new Class[]{Long.TYPE}, Void.TYPE);
                return;
            }
            clearTimerKeys();
            this.mTimerTaskKeys = new TimerTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3290e8390dbbf1258cc385befe597ddd", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3290e8390dbbf1258cc385befe597ddd", new Class[0], Void.TYPE);
                    } else {
                        MatrixFile.this.requestFile(MatrixFile.this.mKeysCache.getRequestKeys(), MatrixFile.this.mKeysCache.getRequestRules(), false);
                    }
                }
            };
            this.mTimer.schedule(this.mTimerTaskKeys, milliSecond);
        }
    }

    /**
     * A task that is already running still completes; a pending one will not run. The field is
     * cleared so that a second call does nothing.
     */
    private void clearTimerFile() {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa0b26087f8f3351991666746a2dc6db", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa0b26087f8f3351991666746a2dc6db", new Class[0], Void.TYPE);
            } else if (this.mTimerTaskFile != null) {
                this.mTimerTaskFile.cancel();
                this.mTimerTaskFile = null;
            }
        }
    }

    /**
     * Same as clearTimerFile, for the keys task.
     */
    private void clearTimerKeys() {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7882f814326adad9ac8523c06660abd", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7882f814326adad9ac8523c06660abd", new Class[0], Void.TYPE);
            } else if (this.mTimerTaskKeys != null) {
                this.mTimerTaskKeys.cancel();
                this.mTimerTaskKeys = null;
            }
        }
    }

    /**
     * Pending keys here are ones that cacheKeys added or re-enabled while a request was out. They
     * get a new task after the full keys interval; with none pending, any keys task is cancelled.
     */
    private void startKeysTimerByCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf83ff010bedf3ab3b97324b0ef7af37", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf83ff010bedf3ab3b97324b0ef7af37", new Class[0], Void.TYPE);
        } else if (this.mKeysCache.getRequestKeys().size() > 0) {
            startRequestTimerKeys(MatrixConst.TIMER_REQUEST_KEYS_TIME);
        } else {
            clearTimerKeys();
        }
    }

    /**
     * The list is copied under the lock and the callbacks run outside it. A listener can therefore
     * register or unregister during its callback without a ConcurrentModificationException and
     * without holding this lock. Listeners get only the ids and read values through
     * getStringValue.
     */
    private void notifyMatrixFileChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b357f7065236c3d35c8e6eb30e77e50", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b357f7065236c3d35c8e6eb30e77e50", new Class[0], Void.TYPE);
            return;
        }
        List<IMatrixFileListener> listTemp = null;
        synchronized (this) {
            listTemp = new ArrayList<>();
            listTemp.addAll(this.mListReceiver);
        }
        for (IMatrixFileListener listener : listTemp) {
            listener.onMatrixFileChanged(this.mProjectId, this.mFileId);
        }
    }

    /**
     * Overwrites the stored copy with the whole map; an empty map is stored as "", which
     * loadLocalData then reads as no data.
     */
    private void writeDataToLocal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c13544e98fcda5cf1c52f35c03eb04e3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c13544e98fcda5cf1c52f35c03eb04e3", new Class[0], Void.TYPE);
        } else {
            ConfigFileWrapper.getInstance().put(getDataKeyName(), getSPDataString());
        }
    }

    /**
     * Project "p1" with file "f2" gives "p1_f2".
     */
    private String getDataKeyName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fed34a0b956e27f691b36e8bb11dc3c1", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fed34a0b956e27f691b36e8bb11dc3c1", new Class[0], String.class);
        }
        return this.mProjectId + "_" + this.mFileId;
    }

    /**
     * Produces a flat JSON object of string values, which loadData reads back unchanged. An empty
     * map or a serialization error yields "".
     */
    private String getSPDataString() {
        String str;
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48a598dd3539397026c53dcbbad07063", 6917529027641081856L, new Class[0], String.class)) {
                str = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48a598dd3539397026c53dcbbad07063", new Class[0], String.class);
            } else if (this.mMapKeyValue.size() <= 0) {
                str = "";
            } else {
                try {
                    JSONObject jsonObject = new JSONObject();
                    for (String key : this.mMapKeyValue.keySet()) {
                        jsonObject.put(key, this.mMapKeyValue.get(key));
                    }
                    str = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    str = "";
                }
            }
        }
        return str;
    }

    /**
     * Stored apart from the data, so whole-file and keyed requests keep separate clocks; for
     * example "p1_f2_file_last_request_time".
     */
    private String getFileLastRequestTimeKeyName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a5d29afb16c209fa541a2dbb9f9da2c", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a5d29afb16c209fa541a2dbb9f9da2c", new Class[0], String.class);
        }
        return this.mProjectId + "_" + this.mFileId + "_file_last_request_time";
    }

    /**
     * Returns 0 when the time was never written, so the first due check measures the time elapsed
     * since the epoch.
     */
    private long readFileLastRequestTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c28022ff37430b694aa291325c3c6007", 6917529027641081856L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c28022ff37430b694aa291325c3c6007", new Class[0], Long.TYPE)).longValue();
        }
        return ConfigFileWrapper.getInstance().getLong(getFileLastRequestTimeKeyName(), 0L);
    }

    private void writeFileLastRequestTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9e9e0e0d9740a80800e27e6b4fc1f3e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9e9e0e0d9740a80800e27e6b4fc1f3e", new Class[0], Void.TYPE);
        } else {
            ConfigFileWrapper.getInstance().put(getFileLastRequestTimeKeyName(), System.currentTimeMillis());
        }
    }

    // A stored time in the future also counts as due.
    private boolean isReachFileRequestTime() {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63867162f842e3e866ed28699e286b7c", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63867162f842e3e866ed28699e286b7c", new Class[0], Boolean.TYPE)).booleanValue();
        }
        long curTime = System.currentTimeMillis();
        long lastRequestTime = readFileLastRequestTime();
        // With an interval of 60000 ms, a last request 10000 ms ago is not due, and one 60000 ms
        // ago is due.
        if (curTime <= lastRequestTime) {
            z = true;
        } else if (curTime - lastRequestTime >= MatrixConst.TIMER_REQUEST_FILE_TIME) {
            z = true;
        }
        return z;
    }

    private String getKeysLastRequestTimeKeyName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ce9a846586f80bc627682957d0cfd22", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ce9a846586f80bc627682957d0cfd22", new Class[0], String.class);
        }
        return this.mProjectId + "_" + this.mFileId + "_keys_last_request_time";
    }

    private long readKeysLastRequestTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6de491e4e75ecf0932f6905c36e3774c", 6917529027641081856L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6de491e4e75ecf0932f6905c36e3774c", new Class[0], Long.TYPE)).longValue();
        }
        return ConfigFileWrapper.getInstance().getLong(getKeysLastRequestTimeKeyName(), 0L);
    }

    private void writeKeysLastRequestTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b61b190137b23b111b7d28e9c9b5b2cb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b61b190137b23b111b7d28e9c9b5b2cb", new Class[0], Void.TYPE);
        } else {
            ConfigFileWrapper.getInstance().put(getKeysLastRequestTimeKeyName(), System.currentTimeMillis());
        }
    }

    /**
     * Same rule as isReachFileRequestTime, using the keys clock and the keys interval; a stored
     * time in the future also counts as due.
     */
    private boolean isReachKeysRequestTime() {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4819673a32f55a44cc215f2f43c68ab5", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4819673a32f55a44cc215f2f43c68ab5", new Class[0], Boolean.TYPE)).booleanValue();
        }
        long curTime = System.currentTimeMillis();
        long lastRequestTime = readKeysLastRequestTime();
        if (curTime <= lastRequestTime) {
            z = true;
        } else if (curTime - lastRequestTime >= MatrixConst.TIMER_REQUEST_KEYS_TIME) {
            z = true;
        }
        return z;
    }

    /**
     * Merges into the map without clearing it, so keys absent from data keep their values. Each
     * value is stored as text through optString; for example, {"a":1,"b":true} gives "1" and
     * "true". Text that fails to parse throws before any put, which leaves the map unchanged.
     */
    private void loadData(String data) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "930461dd9a689a1c8f1c09290d49963e", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "930461dd9a689a1c8f1c09290d49963e", new Class[]{String.class}, Void.TYPE);
                return;
            }
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Iterator<String> it = jsonObject.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        String value = jsonObject.optString(key);
                        this.mMapKeyValue.put(key, value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A whole-file reply clears the map first, so keys dropped from the file disappear. A keyed
     * reply removes only requested keys that are missing from it, and leaves the others alone.
     * With map {a,b,c}, requested {a,b} and reply {"a":"1"}, b is removed, c is kept, and loadData
     * then sets a to "1". A reply that fails to parse removes nothing.
     */
    private void updateMapByResponse(String response, boolean bFile, Set<String> listKeys) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{response, new Byte(bFile ? (byte) 1 : (byte) 0), listKeys}, this, changeQuickRedirect, false, "04b26548751dd622aee0f981c918767b", 6917529027641081856L, new Class[]{String.class, Boolean.TYPE, Set.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{response, new Byte(bFile ? (byte) 1 : (byte) 0), listKeys}, this, changeQuickRedirect, false, "04b26548751dd622aee0f981c918767b", new Class[]{String.class, Boolean.TYPE, Set.class}, Void.TYPE);
                return;
            }
            if (bFile) {
                this.mMapKeyValue.clear();
            } else if (listKeys != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    for (String key : listKeys) {
                        if (!jsonObject.has(key)) {
                            this.mMapKeyValue.remove(key);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replaces the whole rule set; a null map is ignored, and an empty map clears the rules.
     */
    private void setFileRules(HashMap<String, Object> rule) {
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{rule}, this, changeQuickRedirect, false, "12b35651e6320d01ce3be7dbb667439f", 6917529027641081856L, new Class[]{HashMap.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{rule}, this, changeQuickRedirect, false, "12b35651e6320d01ce3be7dbb667439f", new Class[]{HashMap.class}, Void.TYPE);
                return;
            }
            if (rule != null) {
                this.mFileRules.clear();
                this.mFileRules.putAll(rule);
            }
        }
    }

    /**
     * Returns a copy, so a request built from it is not affected by a later setFileRules.
     */
    private HashMap<String, Object> getFileRules() {
        HashMap<String, Object> map;
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39d92dc83a69a8c506b99aa2965bc317", 6917529027641081856L, new Class[0], HashMap.class)) {
                map = (HashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39d92dc83a69a8c506b99aa2965bc317", new Class[0], HashMap.class);
            } else {
                map = new HashMap<>();
                map.putAll(this.mFileRules);
            }
        }
        return map;
    }

    /**
     * Per-key fetch state for keyed requests. Its methods lock on the cache object rather than on
     * MatrixFile, so they never wait for the outer lock. mRules accumulates across cacheKeys calls
     * and is never cleared here.
     */
    private class MatrixKeysCache {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Maps each key seen by cacheKeys to its KeyItemInfo; entries are never removed.
         */
        private HashMap<String, KeyItemInfo> mMapKeyValue;
        private HashMap<String, Object> mRules;

        public MatrixKeysCache() {
            if (PatchProxy.isSupport(new Object[]{MatrixFile.this}, this, changeQuickRedirect, false, "245eb28462743473dedc7e5e1025bb8c", 6917529027641081856L, new Class[]{MatrixFile.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MatrixFile.this}, this, changeQuickRedirect, false, "245eb28462743473dedc7e5e1025bb8c", new Class[]{MatrixFile.class}, Void.TYPE);
                return;
            }
            this.mMapKeyValue = new HashMap<>();
            this.mRules = new HashMap<>();
        }

        /**
         * Keys unknown to the cache are ignored; every marked key gets the same timestamp.
         */
        public void updateCache(Set<String> listKeys) {
            synchronized (this) {
                if (PatchProxy.isSupport(new Object[]{listKeys}, this, changeQuickRedirect, false, "bf3c006c330f1e3b7d28a3d43bfd806b", 6917529027641081856L, new Class[]{Set.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{listKeys}, this, changeQuickRedirect, false, "bf3c006c330f1e3b7d28a3d43bfd806b", new Class[]{Set.class}, Void.TYPE);
                    return;
                }
                long time = System.currentTimeMillis();
                for (String key : listKeys) {
                    if (this.mMapKeyValue.containsKey(key)) {
                        KeyItemInfo info = this.mMapKeyValue.get(key);
                        info.bRequested = true;
                        info.lastRequestTime = time;
                    }
                }
            }
        }

        // Known keys become requestable again once their interval has passed; new keys are requestable at once.
        public void cacheKeys(HashMap<String, Long> listKeys, HashMap<String, Object> listRules) {
            synchronized (this) {
                if (PatchProxy.isSupport(new Object[]{listKeys, listRules}, this, changeQuickRedirect, false, "fa56402bee11c88aff073d577b9cb65d", 6917529027641081856L, new Class[]{HashMap.class, HashMap.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{listKeys, listRules}, this, changeQuickRedirect, false, "fa56402bee11c88aff073d577b9cb65d", new Class[]{HashMap.class, HashMap.class}, Void.TYPE);
                    return;
                }
                if (listRules != null) {
                    // Rules with an existing name overwrite the earlier value; rules from earlier
                    // calls stay.
                    this.mRules.putAll(listRules);
                }
                if (listKeys != null) {
                    // A key "a" with a 30000 ms interval that was last requested 40000 ms ago
                    // becomes pending again; one requested 10000 ms ago stays marked. A key that
                    // was never sent has lastRequestTime 0, so it becomes pending again on its
                    // next call.
                    Long now = Long.valueOf(System.currentTimeMillis());
                    for (String key : listKeys.keySet()) {
                        Long value = listKeys.get(key);
                        if (this.mMapKeyValue.containsKey(key)) {
                            KeyItemInfo info = this.mMapKeyValue.get(key);
                            if (now.longValue() - info.lastRequestTime >= value.longValue()) {
                                info.bRequested = false;
                            }
                        } else {
                            KeyItemInfo info2 = new KeyItemInfo();
                            this.mMapKeyValue.put(key, info2);
                            info2.bRequested = false;
                        }
                    }
                }
            }
        }

        /**
         * Returns a new set of keys not yet requested, which is empty when every key is marked;
         * the caller may change it freely.
         */
        public Set<String> getRequestKeys() {
            Set<String> set;
            synchronized (this) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f933603c7556034bc6a7fd6047fe2c5a", 6917529027641081856L, new Class[0], Set.class)) {
                    set = (Set) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f933603c7556034bc6a7fd6047fe2c5a", new Class[0], Set.class);
                } else {
                    Set<String> set2 = new HashSet<>();
                    for (String key : this.mMapKeyValue.keySet()) {
                        boolean bRequested = this.mMapKeyValue.get(key).bRequested;
                        if (!bRequested) {
                            set2.add(key);
                        }
                    }
                    set = set2;
                }
            }
            return set;
        }

        /**
         * Returns a copy of all collected rules, so the body built from it does not change with
         * later cacheKeys calls.
         */
        public HashMap<String, Object> getRequestRules() {
            HashMap<String, Object> map;
            synchronized (this) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3de98ec206ab9d6cdd8ad30d22f337e", 6917529027641081856L, new Class[0], HashMap.class)) {
                    map = (HashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3de98ec206ab9d6cdd8ad30d22f337e", new Class[0], HashMap.class);
                } else {
                    HashMap<String, Object> map2 = new HashMap<>();
                    map2.putAll(this.mRules);
                    map = map2;
                }
            }
            return map;
        }

        /**
         * lastRequestTime stays 0 until updateCache stamps it; bRequested false means the key
         * waits to be fetched.
         */
        private class KeyItemInfo {
            public static ChangeQuickRedirect changeQuickRedirect;
            public long lastRequestTime = 0;
            public boolean bRequested = false;

            private KeyItemInfo() {
            }
        }
    }

    /**
     * Called after each successful reply, once the new values are in the map and written to
     * storage; it receives only the ids of the changed file.
     */
    public interface IMatrixFileListener {
        void onMatrixFileChanged(String projectId, String fileId);
    }
}
