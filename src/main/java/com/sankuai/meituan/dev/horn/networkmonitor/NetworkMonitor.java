/*
 * Collects network events and init-failure reports that other components send as local broadcasts,
 * and keeps them in static lists shared by the whole process. registerNetworkReceiver and
 * registerInitFailReceiver each install one LocalBroadcastManager receiver, guarded by a volatile
 * flag that is checked again under the shared lock, so repeated calls add no second receiver. Each
 * network broadcast becomes a NetworkRecord numbered by the current record count. It is passed
 * through shouldRecord against the filters list, then appended and reported to
 * FloatBallManager.updateBall. registerActivityCallbacks counts started activities, so the float
 * ball can be shown again when the app returns to the foreground and destroyed when the count
 * drops to zero.
 */
package com.sankuai.meituan.dev.horn.networkmonitor;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.sankuai.meituan.dev.horn.view.FloatBallManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NetworkMonitor {

    /**
     * Network records in arrival order; stays null until the first addRecord, so callers of
     * getRecords or getRecordList must handle null.
     */
    public static List<NetworkRecord> records;
    //记录listener初始化异常的堆栈信息
    public static List<InitFailRecord> initFailures;
    //需要过滤的过滤器，是指想要获得的结果匹配的type或responseMap的key
    public static List<String> filters;

    /**
     * Each flag is read once without the lock for a fast exit and again inside synchronized(lock);
     * volatile makes a write by one thread visible to the unlocked read in another.
     */
    public static volatile boolean lifecycleRegistered = false;
    public static volatile boolean networkReceiverRegistered = false;
    public static volatile boolean initFailReceiverRegistered = false;
    /**
     * One monitor shared by all three register methods, so registrations of different kinds also
     * wait on each other.
     */
    public static final Object lock = new Object();

    /**
     * Count of activities started and not yet stopped, kept by the lifecycle callbacks below.
     */
    public static int activityCount = 0;

    /**
     * Registers lifecycle callbacks at most once; the outer check skips locking after
     * registration, the inner one stops a thread that waited on the lock from registering a second
     * time.
     */
    public static void registerActivityCallbacks(final Application application) {
        if (lifecycleRegistered) return;
        synchronized (lock) {
            if (lifecycleRegistered) return;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // If the callbacks were registered after an activity had started, that
                    // activity's stop drives the count below zero; resetting to 0 lets the
                    // foreground check below still fire.
                    if (getActivityCount() < 0) {
                        NetworkMonitor.setActivityCount(0);
                    }
                    // A count of 0 before the increment means the app is coming to the foreground;
                    // the ball is shown again only when FloatBallManager.shown is set.
                    if (NetworkMonitor.getActivityCount() == 0) {
                        if (FloatBallManager.shown) {
                            FloatBallManager.show(application);
                        }
                    }

                    // Incremented after the check so that the first started activity sees 0.
                    NetworkMonitor.incrementActivityCount();
                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // When the last started activity stops, the count goes from 1 to 0 and the
                    // ball is destroyed; a count that goes negative skips the destroy.
                    NetworkMonitor.decrementActivityCount();
                    if (NetworkMonitor.getActivityCount() == 0) {
                        FloatBallManager.destroy(application);
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            });
            lifecycleRegistered = true;
        }

    }

    /**
     * Installs at most one receiver for network broadcasts; the extra null check on
     * networkReceiver also blocks a second receiver if the flag is false while the field is
     * already set.
     */
    public static void registerNetworkReceiver(Context context) {
        if (networkReceiverRegistered) return;
        synchronized (lock) {
            if (networkReceiverRegistered) return;
            if (networkReceiver != null) return;
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Every string extra may be null when the sender left it out; the values go
                    // into the record unchanged.
                    String type = intent.getStringExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_TYPE");

                    // Index is 1-based and counts stored records: with 3 records the new one gets
                    // 4. Filtered-out broadcasts are never stored, so the next stored record
                    // reuses their number, and after clearRecords numbering restarts at 1.
                    int index = 1;
                    if (NetworkMonitor.getRecords() != null) {
                        index = NetworkMonitor.getRecords().size() + 1;
                    }

                    String url = intent.getStringExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_URL");

                    String method = intent.getStringExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_METHOD");

                    String source = intent.getStringExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_SOURCE");

                    String os = intent.getStringExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_OS");

                    // -1 marks a missing receive time; any negative value falls back to the
                    // current clock.
                    long receiveTime = intent.getLongExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_RECEIVE_TIME", -1);
                    SimpleDateFormat format = new SimpleDateFormat("");
                    String time;
                    if (receiveTime < 0) {
                        time = format.format(System.currentTimeMillis());
                    } else {
                        time = format.format(receiveTime);
                    }


                    // Only the two known Android values are rewritten before storing; any other os
                    // string is kept as sent.
                    if (!TextUtils.isEmpty(os)) {
                        if (os.equals("android")) {
                            os = "";
                        } else if (os.equals("android_test")) {
                            os = "";
                        }
                    }

                    // A map extra is kept only when it is a HashMap; a missing extra or any other
                    // Serializable type leaves the map null.
                    HashMap<String, String> responseMap = null;
                    if (intent.getSerializableExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_RESPONSE_MAP") != null && intent.getSerializableExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_RESPONSE_MAP") instanceof HashMap) {
                        responseMap = (HashMap) intent.getSerializableExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_RESPONSE_MAP");
                    }

                    HashMap<String, String> requestMap = null;
                    if (intent.getSerializableExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_REQUEST_MAP") != null && intent.getSerializableExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_REQUEST_MAP") instanceof HashMap) {
                        requestMap = (HashMap) intent.getSerializableExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_REQUEST_MAP");
                    }
                    // The size argument is the number of response entries, 0 when no response map
                    // was sent.
                    NetworkRecord record = new NetworkRecord(time, type, String.valueOf(index), method, source, os, responseMap == null ? 0 : responseMap.size(), url, requestMap, responseMap);
                    // Rejected records return before addRecord and updateBall, so neither the list
                    // nor the ball sees them.
                    if (!shouldRecord(record)) {
                        return;
                    }


                    NetworkMonitor.addRecord(record);

                    // The ball receives the same index that was stored in the record.
                    FloatBallManager.updateBall(index, method, type);
                }
            };
            // Registered on the app-local LocalBroadcastManager, so only broadcasts sent through
            // it inside this process reach the receiver.
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER");
            LocalBroadcastManager.getInstance(context).registerReceiver(networkReceiver, filter);
            networkReceiverRegistered = true;
        }
    }

    /**
     * Same once-only pattern as registerNetworkReceiver, with its own flag and the shared lock.
     */
    public static void registerInitFailReceiver(Context context) {
        if (initFailReceiverRegistered) return;
        synchronized (lock) {
            if (initFailReceiverRegistered) return;
            if (initFailReceiver != null) return;
            initFailReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String stack = intent.getStringExtra("KEY_BROADCAST_HORN_DEVELOPER_TOOL_INIT_FAIL_STACK");
                    SimpleDateFormat format = new SimpleDateFormat("");
                    // The time is when the broadcast arrives; unlike network broadcasts, no
                    // receive-time extra is read.
                    String time = format.format(System.currentTimeMillis());

                    InitFailRecord record = new InitFailRecord(time, stack);
                    NetworkMonitor.addInitFailure(record);
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_INIT_FAIL");
            LocalBroadcastManager.getInstance(context).registerReceiver(initFailReceiver, filter);
            initFailReceiverRegistered = true;
        }
    }


    /**
     * get activity count
     *
     * @return activity count
     */
    public static int getActivityCount() {
        return activityCount;
    }

    /**
     * set activity count
     *
     * @param count count
     */
    public static int setActivityCount(int count) {
        // Returns the new value, since an assignment expression yields the assigned count.
        return activityCount = count;
    }

    /**
     * increment activity count
     *
     * @return activity count before incrementing
     */
    public static int incrementActivityCount() {
        return activityCount++;
    }

    /**
     * decrement activity count
     *
     * @return activity count before decrementing
     */
    public static int decrementActivityCount() {
        return activityCount--;
    }

    /**
     * get all records
     *
     * @return records
     */
    public static List getRecords() {
        // Returns the same list as getRecordList, but untyped; null before any record is added.
        return records;
    }

    /**
     * append a network record
     *
     * @param record record
     */
    private static void appendRecord(NetworkRecord record) {
        if (records == null) {
            records = new ArrayList();
        }
        records.add(record);
    }

    /**
     * append a network record
     *
     * @param record record
     */
    public static void addRecord(NetworkRecord record) {
        // The list is created on the first add, which is why readers see null before any record
        // arrives.
        if (records == null) {
            records = new ArrayList();
        }
        records.add(record);
    }

    /**
     * get all records
     *
     * @return records
     */
    public static List<NetworkRecord> getRecordList() {
        return records;
    }

    /**
     * clear records
     */
    public static void clearRecords() {
        // The ball is reset to index 0 with empty method and type only when a list exists;
        // clearing before the first record leaves the ball as it is.
        if (records != null) {
            records.clear();
            FloatBallManager.updateBall(0, "", "");
        }
    }

    /**
     * append listener initFailure stack
     *
     * @param failRecord init failure stack
     */
    private static void appendInitFailure(InitFailRecord failRecord) {
        if (initFailures == null) {
            initFailures = new ArrayList();
        }
        initFailures.add(failRecord);
    }

    /**
     * add listener init failure
     *
     * @param failRecord init failure stack
     */
    public static void addInitFailure(InitFailRecord failRecord) {
        // Created on the first failure, so getInitFailures returns null until a report arrives.
        if (initFailures == null) {
            initFailures = new ArrayList();
        }
        initFailures.add(failRecord);
    }

    /**
     * get all initFailures
     *
     * @return initFailures
     */
    public static List<InitFailRecord> getInitFailures() {
        return initFailures;
    }

    /**
     * clear all initFailures
     */
    private static void clearInitFailures() {
        if (initFailures != null) {
            initFailures.clear();
        }
    }

    /**
     * get all filters
     *
     * @return filter
     */
    public static List<String> getFilters() {
        return filters;
    }

    /**
     * clear all filters
     */
    private static void clearFilters() {
        if (filters != null) {
            filters.clear();
        }
    }

    /**
     * add a filter
     *
     * @param filter filter
     */
    public static void addFilter(String filter) {
        // Duplicates are kept; a filter added twice matches the same records as once.
        if (filters == null) {
            filters = new ArrayList();
        }
        filters.add(filter);
    }

    /**
     * remove a filter
     *
     * @param index filter index
     */
    public static void removeFilter(int index) {
        // Indexes at or above the current size are ignored, as is any call made before a filter
        // exists.
        if (filters != null && filters.size() > index) {
            filters.remove(index);
        }
    }


    /**
     * With no filters every non-null record passes. Otherwise a GET passes if its type contains
     * any filter as a substring, a POST passes if any response-map key contains any filter, and
     * any other method fails. Example: filters ["ab"]; GET with type "xaby" passes, POST whose
     * only key is "k" fails.
     */
    private static boolean matchesFilter(NetworkRecord record) {
        if (record == null) {
            return false;
        }
        if (NetworkMonitor.filters == null || NetworkMonitor.filters.size() == 0) {
            return true;
        }

        // equals is case-sensitive, so a method "get" matches neither branch and is rejected
        // whenever filters exist.
        if (record.method.equals("GET")) {
            for (String filter : NetworkMonitor.filters) {
                if (record.type.contains(filter)) {
                    return true;
                }
            }
        } else if (record.method.equals("POST")) {
            // A POST with no response entries has no key to match, so it is rejected.
            if (record.responseMap == null || record.responseMap.size() == 0) {
                return false;
            } else {
                //对于没有匹配的情况，判断有没有匹配filter
                for (String filter : NetworkMonitor.filters) {
                    for (String key : record.responseMap.keySet()) {
                        if (key.contains(filter)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;

    }


    /**
     * Called by the network receiver before storing; false means the record is dropped.
     */
    public static boolean shouldRecord(NetworkRecord record) {
        if (record == null) {
            return false;
        }
        return matchesFilter(record);
    }

    /**
     * 监控网络请求
     **/
    public static BroadcastReceiver networkReceiver;
    /**
     * Kept in static fields so the register methods can see that a receiver already exists; each
     * is assigned under the lock.
     */
    public static BroadcastReceiver initFailReceiver;

}
