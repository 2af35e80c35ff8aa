/*
 * Keeps a registry of sessions and periodically gathers their serialized data, splits it into
 * "logs" and "tsd" groups, wraps it with the environment JSON and posts it to a collection
 * endpoint. Gathering runs off the caller's thread. A fixed-rate timer takes each session's cached
 * string and clears its database, while reportSession reads each session's stored string instead.
 * The filled lists go to the report thread, where each string is parsed into a JSON object under
 * its group key. The singleton is built lazily; realease cancels its timer and drops the instance.
 */
package com.meituan.android.common.performance.serialize;

import android.text.TextUtils;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.thread.Task;
import com.meituan.android.common.performance.thread.ThreadManager;
import com.meituan.android.common.performance.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * session管理类
 */
public class SessionManager {
    /**
     * volatile so the double-checked lock in getInstance never hands out a partly built manager.
     */
    private volatile static SessionManager mInstance = null;
    /**
     * A concurrent map lets sessions register or unregister while a report pass is walking the
     * keys.
     */
    private ConcurrentHashMap<String, ISession> mSessionMap;
    /**
     * Timer body; FROM_CACHE makes each pass take cached data and clear each session's database.
     */
    private final Task mReportTask = new Task() {
        @Override
        public void schedule() {
            startReportSession(FROM_CACHE);
        }
    };
    /**
     * Milliseconds, so 30 * MINUTE is 1,800,000 ms.
     */
    private static final int MINUTE = 60 * 1000;
    private static final int FROM_DB = 1;
    private static final int FROM_CACHE = 2;

    public SessionManager() {
        mSessionMap = new ConcurrentHashMap<String, ISession>();
        // Any Throwable from scheduling is swallowed so construction still succeeds, though then
        // no periodic report runs.
        try {
            ThreadManager.getInstance().postIO(new Task() {
                @Override
                public void schedule() {
                    CacheDBHelper.getInstance();// 提前初始化好数据库
                }
            });
            // First run comes 30 minutes after construction, then one every 30 minutes.
            ThreadManager.getInstance().scheduleAtFixedRate(mReportTask, 30 * MINUTE, 30 * MINUTE);// 定时上报
        } catch (Throwable t) {
        }
        LogUtil.d("PerformanceManager", "启动session定时上报");
    }

    public static SessionManager getInstance() {
        if (mInstance == null) {
            synchronized (SessionManager.class) {
                // Checked again under the lock so two threads that both saw null cannot each build
                // a manager.
                if (mInstance == null) {
                    mInstance = new SessionManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 上报数据库中的session数据
     */
    public void reportSession() {
        // Runs on the IO thread and reads stored session data without clearing it.
        ThreadManager.getInstance().postIO(new Task() {
            @Override
            public void schedule() {
                startReportSession(FROM_DB);
            }
        });
    }

    /**
     * 将session数据组装上报
     */
    private void startReportSession(int from) {
        List<String> logsDataLists = new ArrayList<>();
        List<String> tsdDataLists = new ArrayList<>();
        for (String key : mSessionMap.keySet()) {
            ISession session = mSessionMap.get(key);
            // A session unregistered after its key was seen returns null here and is skipped.
            if (session == null) {
                continue;
            }
            String sessionString = "";
            if (from == FROM_CACHE) {
                // clearDB runs straight after the read, so once this pass ends the gathered string
                // is the only copy.
                sessionString = session.getSession();// 读取缓存数据后清除数据库
                session.clearDB();
            } else if (from == FROM_DB) {
                sessionString = session.getSessionFromDB();
            }
            // Null or empty strings are dropped before grouping.
            if (TextUtils.isEmpty(sessionString)) {
                continue;
            }
            // Sessions whose type is neither "logs" nor "tsd" contribute nothing.
            if (TextUtils.equals(session.getType(), "logs")) {
                logsDataLists.add(sessionString);
            } else if (TextUtils.equals(session.getType(), "tsd")) {
                tsdDataLists.add(sessionString);
            }
        }
        // No report task is posted when both lists are empty.
        if (logsDataLists.size() != 0 || tsdDataLists.size() != 0) {
            ThreadManager.getInstance().postReport(new Task() {
                @Override
                public void schedule() {
                    report(logsDataLists, tsdDataLists);
                }
            });
        }
    }

    /**
     * 上报数据
     */
    private void report(List<String> logsDataLists, List<String> tsdDataLists) {

        JSONObject dataObject = new JSONObject();
        JSONObject envObject = PerformanceManager.getEnvironment().getEnvironment();

        // A JSONException here is ignored, leaving "env" out of the payload.
        try {
            dataObject.put("env", envObject);
        } catch (JSONException e) {

        }

        // Group keys appear only for non-empty lists; with two tsd strings and no logs the payload
        // holds just "env" and "tsd".
        if (logsDataLists.size() > 0) {
            JSONArray logsArray = new JSONArray();
            addArrayData(logsDataLists, logsArray);
            try {
                dataObject.put("logs", logsArray);
            } catch (JSONException e) {

            }
        }
        if (tsdDataLists.size() > 0) {
            JSONArray tsdArray = new JSONArray();
            addArrayData(tsdDataLists, tsdArray);
            try {
                dataObject.put("tsd", tsdArray);
            } catch (JSONException e) {

            }
        }
        // The whole payload is sent as one JSON string.
        NetReport.report("http://collect.example/api/collect", dataObject.toString());
    }


    private void addArrayData(List<String> list, JSONArray array) {
        // Null or empty input leaves the array untouched.
        if (list == null || list.size() == 0 || array == null) {
            return;
        }

        for (String str : list) {
            JSONObject obj = null;
            try {
                obj = new JSONObject(str);
            } catch (JSONException e) {
                // Strings that do not parse as a JSON object are skipped, so ["{\"a\":1}", "x"]
                // yields an array of one object.
                continue;
            }
            array.put(obj);
        }

    }

    /**
     * 注册object为session，如果重复注册，忽略之后的注册
     */
    public void registerSession(ISession session) {
        // The first session stored under a key stays; later ones with the same key are ignored. A
        // null session throws NullPointerException at getKey.
        mSessionMap.putIfAbsent(session.getKey(), session);
    }

    /**
     * 注销已注册的session
     */
    public void unRegisterSession(ISession session) {
        // Removal is by key, so it drops whatever session holds that key, even a different object.
        mSessionMap.remove(session.getKey());
    }

    public void realease() {
        // Clears the static reference and stops this manager's periodic report. The next
        // getInstance builds a new manager, which schedules its own timer.
        mReportTask.cancel();
        mInstance = null;
    }
}
