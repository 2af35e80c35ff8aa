/*
 * Plays scripted in-app guides. A JSON guide is parsed into a RootBean plus a list of step
 * objects, and each step is wrapped in a task on the shared TinySyncExecutor. The executor is
 * started only if the current page URL matches the guide's entrance pattern. After its computed
 * delay, each task feeds its step back through handleMessage into the signal listener, which acts
 * by step type: a synthetic tap, a highlight layer, navigation, or a pause that waits for a URL or
 * an "asg_continue" local broadcast before advancing the queue. Per-guide state lives in maps
 * keyed by asgId, and runs are closed through notifyRunSuccess or notifyRunError, both of which
 * call notifyFinishPlay to clear the queue, timers, pause polling and popup interception.
 */
package com.sankuai.wme.asg.monitor;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.sankuai.wme.asg.event.AutoDismissAction;
import com.sankuai.wme.asg.event.AutoDismissCallBack;
import com.sankuai.wme.asg.event.LayerAction;
import com.sankuai.wme.asg.event.NavigatorAction;
import com.sankuai.wme.asg.event.SpeakAction;
import com.sankuai.wme.asg.model.AsgMindModel;
import com.sankuai.wme.asg.model.LayerBean;
import com.sankuai.wme.asg.model.RectDataBean;
import com.sankuai.wme.asg.model.RootBean;
import com.sankuai.wme.asg.signal.OnSignalEventListener;
import com.sankuai.wme.asg.task.BaseSyncTask;
import com.sankuai.wme.asg.task.TinySyncExecutor;
import com.sankuai.wme.asg.util.ASGSearchManager;
import com.sankuai.wme.asg.util.ASGSearchManagerCallBack;
import com.sankuai.wme.asg.util.FailReason;
import com.sankuai.wme.asg.util.FakeImageClass;
import com.sankuai.wme.asg.util.GsonUtil;
import com.sankuai.wme.asg.util.SLog;
import com.sankuai.wme.asg.util.SmartDensityUtil;
import com.sankuai.wme.asg.view.DataUtil;
import com.sankuai.wme.asg.wrapper.ASGConfig;
import com.sankuai.wme.asg.wrapper.DynamicDataCallBack;
import com.sankuai.wme.asg.wrapper.IPlayCallBack;
import com.sankuai.wme.asg.wrapper.ISmartGuide;
import com.sankuai.wme.asg.wrapper.MindAsgManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide instance reached through getInstance. init must be called with the Application
 * before playSource, because playSource, closeCurrentPlay and the notify methods dereference
 * mSmartConfig, layerAction and autoDismissAction, which init creates.
 */
public class SmartGuideSDK implements ISmartGuide {
    public static final String TAG = "ASGCoreSDK";

    /**
     * Maintained by the lifecycle callbacks: set on create and resume, and cleared only when that
     * same activity is destroyed, so it can still point to a paused activity.
     */
    public Activity mCurrentActivity;

    public ASGConfig getSmartConfig() {
        return mSmartConfig;
    }

    /**
     * Supplies the host hooks used throughout: current page URL, reporting, page opening, popup
     * interception and dynamic content requests.
     */
    public ASGConfig mSmartConfig;
    /**
     * Guards registerAppLifeCycle so the lifecycle callbacks are added once even if init runs
     * again.
     */
    public boolean mHasRegisterApp = false;

    public Application mContext;
    public static SmartGuideSDK sInstance;
    public NavigatorAction navigatorAction;
    public AutoDismissAction autoDismissAction;
    public LayerAction layerAction;
    public IPlayCallBack mPlayCallBack;
    /**
     * Callbacks keyed by asgId, added in play and removed on success, error or timeout.
     * mPlayCallBack holds the callback of the most recently played guide and serves as the
     * fallback when this map has none for an id.
     */
    public HashMap<String, IPlayCallBack> mCallBackHashMap = new HashMap<>();

    /**
     * Parsed guide headers keyed by asgId. play adds an entry only for a non-empty id, and success
     * or error removes it. Steps are stamped with their asgId so the listener and layer code can
     * look their guide up here.
     */
    public ConcurrentHashMap<String, RootBean> rootBeanHashMap = new ConcurrentHashMap<>();

    public SpeakAction speakAction;

    /**
     * Display size in pixels, -1 until init measures it. The listener multiplies step ratios by
     * these values to get tap coordinates.
     */
    public int mHeightPixels = -1;
    public int mWidthPixels = -1;

    public boolean isTest;

    /**
     * Poll counter for the auto-continue pause. It is reset to 0 before each pause step and
     * incremented once per poll.
     */
    public Integer currentTryCount = 0;
    /**
     * Listener for the "asg_continue" local broadcast of a manual pause. At most one is registered
     * at a time, because runPauseAction unregisters the previous one first.
     */
    public BroadcastReceiver receiver;
    /**
     * Drives the auto-continue URL poll with message what 0. It is replaced on each such pause and
     * emptied by notifyFinishPlay.
     */
    public Handler handler;

    /**
     * Id of the guide most recently passed to playSource, used by closeCurrentPlay and the pause
     * paths when reporting errors.
     */
    public String asgId;

    /**
     * Entry point for the queued tasks: forwards one step object to the signal listener, which
     * checks that the guide may still run before acting.
     */
    @Override
    public void handleMessage(JSONObject message) {
        mOnSignalEventListener.onMessage(message);
    }

    /**
     * Lazily creates the shared instance with double-checked locking on the class.
     */
    public static SmartGuideSDK getInstance() {

        if (sInstance == null) {
            synchronized (SmartGuideSDK.class) {
                if (sInstance == null) {
                    sInstance = new SmartGuideSDK();
                }
            }
        }
        return sInstance;
    }

    public SmartGuideSDK() {

    }

    /**
     * 停止正在播放的指南
     */
    public void closeCurrentPlay() {
        // Acts only while a layer can be dismissed; with no layer showing, a running guide is left
        // alone. The stop is reported as -6 through notifyRunError, so callback, reporting,
        // back-page and teardown logic all run.
        boolean layerWindowShown = layerAction.canDisMiss();
        if (layerWindowShown) {
            layerAction.dismiss();
            if (asgId == null) {
                asgId = "not find asgid";
            }
            notifyRunError(asgId, -6, "code stop");
        }
    }

    /**
     * 初始化SDK
     */
    public void init(@NonNull Application context, ASGConfig config) {
        // The action objects are created here before the lifecycle hook and display metrics, and
        // every later playback method dereferences them.
        mContext = context;
        mSmartConfig = config;
        navigatorAction = new NavigatorAction();
        autoDismissAction = new AutoDismissAction();
        layerAction = new LayerAction();
        registerAppLifeCycle(mContext);
        initConstant();
    }

    private void initConstant() {
        // Measured once at init; this code does not re-read the size later.
        mHeightPixels = SmartDensityUtil.getDisplayHeightPixels(getApp());
        mWidthPixels = SmartDensityUtil.getDisplayWidthPixels(getApp());
    }

    public void registerAppLifeCycle(Application context) {
        // Returns without registering when the Application is null or on a second call.
        if (context == null) { return; }
        if (mHasRegisterApp) { return; }
        mHasRegisterApp = true;
        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                SLog.d(TAG, "Activity Created: " + activity.getLocalClassName());
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Cleared only when the destroyed activity is the tracked one, so destroying a
                // background activity keeps the current reference.
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }
        });
    }

    @Nullable
    public Activity getTopActivity() {
        return mCurrentActivity;
    }

    @NonNull
    public Application getApp() {
        return mContext;
    }

    /**
     * 播放一个指南
     *
     * @param source 指南的JSON字符串
     */
    public void playSource(String source, IPlayCallBack callBack) {
        if (handler != null) {
            // An earlier pause poll that is still waiting is cancelled here and reports -3 under
            // its own guide before this guide is queued.
            if (handler.hasMessages(0)) {
                handler.removeCallbacksAndMessages(null);
                notifyRunError(asgId, -3, "pause error");
            }
        }
        RootBean rootBean = new RootBean();
        try {
            // JSON errors, including a missing "entries" array for getJSONArray, are only printed;
            // for such a source the callback is not called.
            JSONObject rootObj = new JSONObject(source);
            rootBean.parseJSON(rootObj);
            JSONArray asgArray = rootObj.getJSONArray("entries");
            this.asgId = rootBean.asgId;
            // The start is reported before any step is queued or the entrance page is checked.
            mSmartConfig.getUserAbility().reportASGStartRaptor(this.asgId);
            ArrayList<JSONObject> asgItemDatas = new ArrayList<>();
            for (int i = 0; i < asgArray.length(); i++) {
                try {
                    JSONObject asgObj = asgArray.optJSONObject(i);
                    asgItemDatas.add(asgObj);
                } catch (Exception e) {
                    SLog.e(TAG, e);
                }
            }
            SLog.i(TAG, "asgItemDatas: \n" + asgItemDatas);
            SLog.i(TAG, "asgItemDatas size():" + asgItemDatas.size());
            // Raw entry count, which modifyCurrentStep later uses as the upper bound of the
            // current step.
            rootBean.sumCount = asgItemDatas.size();

            //如果是动态内容，则请求下 动态数据内容
            if (rootBean.dynamicContent) {
                // The guide plays only after the dynamic content arrives. onFailure has an empty
                // body, so a failed request plays nothing and calls no callback.
                mSmartConfig.getUserAbility().requestDynamicContent(rootBean.dynamicContentURL, rootBean.asgId, new DynamicDataCallBack() {
                    @Override
                    public void onSuccess(JSONObject dynamicData) {
                        play(source, callBack, rootBean, asgItemDatas, dynamicData);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                });
            } else {
                play(source, callBack, rootBean, asgItemDatas, null);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues every step of a parsed guide and starts the executor. The source string is used only
     * for mind guides, which are deserialized whole and handed to MindAsgManager; those bypass the
     * queue, maps and callbacks below. Other guides get two passes over their steps. The first
     * rewrites each step's data in place. The second computes delays and enqueues one task per
     * step.
     */
    private void play(String source, IPlayCallBack callBack, RootBean rootBean, ArrayList<JSONObject> asgItemDatas, JSONObject dynamicData) {
        //mind
        if ("mind".equalsIgnoreCase(rootBean.asgType)) {
            AsgMindModel mindModel = GsonUtil.fromJson(source, AsgMindModel.class);
            if (satisfyPlayCondition(mindModel.entranceUrl)) {
                MindAsgManager.getInstance().play(mindModel, callBack);
            }
            return;
        }
        // Drops queued steps from an earlier guide and turns on popup interception, so it must run
        // before the new tasks are enqueued.
        notifyStartPlay();
        mCallBackHashMap.put(rootBean.asgId, callBack);
        mPlayCallBack = callBack;
        if (!TextUtils.isEmpty(rootBean.asgId)) {
            rootBeanHashMap.put(rootBean.asgId, rootBean);
        }

        // Seed delays for steps of an unrecognised type. After each step these are overwritten
        // with that step's delays, so an unrecognised step reuses its predecessor's values; the
        // first such step uses 500 and 0.
        long beforeDelay = 500;
        long afterDelay = 0;
        int count = 0;

        for (int i = 0; i < asgItemDatas.size(); i++) {
            //合并动态内容，并标记连续的全屏样式
            JSONObject asgItemObj = asgItemDatas.get(i);
            JSONObject dataObj = asgItemObj.optJSONObject("data");
            if (dataObj == null) {
                continue;
            }
            try {
                String layoutStyle = dataObj.optString("layoutStyle");
                // Dynamic content is keyed by 1-based step position: the step at index 0 takes its
                // title, desc and voice from key "1".
                if (dynamicData != null && dynamicData.optJSONObject(String.valueOf(i + 1)) != null) {
                    JSONObject nextContentObj = dynamicData.optJSONObject(String.valueOf(i + 1));
                    dataObj.putOpt("title", nextContentObj.optString("title"));
                    dataObj.putOpt("desc", nextContentObj.optString("desc"));
                    dataObj.putOpt("voice", nextContentObj.optString("voice"));
                }
                // Marks a full-screen step whose next step is also full-screen. For the last step,
                // get(i + 1) throws and the catch below only logs it, so the last step is never
                // marked.
                if ("guide_full_screen".equalsIgnoreCase(layoutStyle)) {
                    JSONObject dataNextObj = asgItemDatas.get(i + 1).optJSONObject("data");
                    if (dataNextObj != null) {
                        String nextLayoutStyle = dataNextObj.optString("layoutStyle");
                        if ("guide_full_screen".equalsIgnoreCase(nextLayoutStyle)) {
                            dataObj.put("needDelayDismiss", true);
                        }
                    }
                }
            } catch (Exception e) {
                SLog.d(TAG, "nextAsgItemException: " + e.getMessage());
            }

        }
        for (int i = 0; i < asgItemDatas.size(); i++) {
            JSONObject asgItemObj = asgItemDatas.get(i);
            final String type = asgItemObj.optString("type");
            // A missing delayInfo leaves both delays at 0 before the per-type additions. "before"
            // is the wait before the step is signalled, and "finish" is the wait before a click or
            // navigate step advances the queue.
            JSONObject delayInfo = asgItemObj.optJSONObject("delayInfo");
            long itemBeforeDelay = 0;
            long itemAfterDelay = 0;
            if (delayInfo != null) {
                itemBeforeDelay = delayInfo.optLong("before");
            }
            if (delayInfo != null) {
                itemAfterDelay = delayInfo.optLong("finish");
            }
            try {
                // Every step is stamped with its guide's id and back title, so the listener and
                // needClearUI can find the guide in rootBeanHashMap.
                asgItemObj.put("asgId", rootBean.asgId);
                asgItemObj.put("asgName", rootBean.backTitle);
            } catch (Exception e) {
                SLog.d(TAG, "save exception" + e.getMessage());
            }

            // Worked example with delayInfo {before:100, finish:300}. A click step waits 300 ms,
            // then advances 500 ms after signalling. A navigate step waits 200 ms and advances
            // after 500 ms. A layer step waits 110 ms. A pause step keeps 100 and 300.
            if ("click_event".equalsIgnoreCase(type)) {
                itemAfterDelay += 200;
                itemBeforeDelay += 200;
            } else if ("layer_event".equalsIgnoreCase(type)) {
                itemBeforeDelay += 10;
                int step = asgItemObj.optInt("isStep");
                if (step == 1) {
                    try {
                        // Only layer steps with isStep 1 get a running index: 0 for the first such
                        // step, 1 for the next, and other steps do not consume an index.
                        asgItemObj.put("count", 0);
                        int index = count++;
                        asgItemObj.put("index", index);
                    } catch (Exception e) {
                        SLog.d(TAG, "save exception" + e.getMessage());
                    }
                }
            } else if ("navigate_event".equalsIgnoreCase(type)) {
                itemAfterDelay += 200;
                itemBeforeDelay += 100;
            } else if (!"pause_event".equalsIgnoreCase(type)) {
                // 其他类型沿用上一步的延时
                itemBeforeDelay = beforeDelay;
                itemAfterDelay = afterDelay;
            }

            // Runs after asgId has been put on the step, so needClearUI can look up the guide's
            // showCover flag.
            Boolean isOnlyFullScreen = needClearUI(asgItemObj);
            final long finalAfterDelay = itemAfterDelay;
            final long finalPreDelay = itemBeforeDelay;
            // doTask signals the step after its before-delay. Click and navigate steps then call
            // executeNext themselves after the after-delay. Layer and pause steps do not call
            // executeNext here; a pause step advances through runPauseAction. doClear dismisses
            // the layer.
            BaseSyncTask syncTask = new BaseSyncTask(rootBean.asgId,isOnlyFullScreen) {
                @Override
                public void doTask() {
                    // A Handler built with no looper binds to the calling thread's looper, so
                    // doTask has to run on a thread that has one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SmartGuideSDK.this.handleMessage(asgItemObj);
                            Log.v(TAG, "mOnSignalEventListener.onMessage Before -===>" + asgItemObj.toString());
                            if ("click_event".equalsIgnoreCase(type) || "navigate_event".equalsIgnoreCase(type)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        TinySyncExecutor.getInstance().executeNext();
                                    }
                                }, finalAfterDelay);
                            }
                        }
                    }, finalPreDelay);

                }

                @Override
                public void doClear() {
                    SmartGuideSDK.this.layerAction.dismiss();
                }
            };
            // Remembered so the next unrecognised-type step copies these values.
            beforeDelay = itemBeforeDelay;
            afterDelay = itemAfterDelay;
            TinySyncExecutor.getInstance().enqueue(syncTask);
        }
        // The entrance check happens after all steps are queued. When it fails, the steps stay
        // queued without starting, and the callback gets -5 directly rather than through
        // notifyRunError.
        if (satisfyPlayCondition(rootBean.entranceUrl)) {
            setASGRunning(true);
            TinySyncExecutor.getInstance().start();
        } else {
            mPlayCallBack.onError(-5, "当前页面非ASG页面", 0);
        }
    }

    /**
     * Decides the flag passed to each task. The result is true unless the guide shows a cover and
     * the step is a layer whose data has a non-empty actions array or rectData with nodeType
     * "cal". Example: with showCover set, a layer step with plain rectData yields true, while the
     * same step with one action yields false.
     */
    private boolean needClearUI(JSONObject asgItemObj) {
        String asgId = asgItemObj.optString("asgId");
        if (asgId != null && rootBeanHashMap.get(asgId) != null && !rootBeanHashMap.get(asgId).showCover) {
            return true;
        }
        if (asgItemObj == null) {
            return true;
        }
        final String type = asgItemObj.optString("type");
        if ("click_event".equalsIgnoreCase(type) ||
                "navigate_event".equalsIgnoreCase(type) || "pause_event".equalsIgnoreCase(type)) {
            return true;
        } else if ("layer_event".equalsIgnoreCase(type)) {
            JSONObject dataObj = asgItemObj.optJSONObject("data");
            if (dataObj != null) {
                JSONArray array = dataObj.optJSONArray("actions");
                if (array != null && array.length() > 0) {
                    return false;
                }
                JSONObject rectObj = dataObj.optJSONObject("rectData");
                if (rectObj != null) {
                    String nodeType = rectObj.optString("nodeType", "");
                    if ("cal".equalsIgnoreCase(nodeType)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * 当前Fragment是否允许显示，当前页面URL是否是mRootBean中的URL，如果是则显示
     */
    private boolean canShowFragment(LayerBean layerBean) {
        final int LAYER_STEP = 1;
        if (layerBean.asgId != null) {
            RootBean rootBean = rootBeanHashMap.get(layerBean.asgId);
            if (rootBean != null && rootBean.currentStep == LAYER_STEP) {
                if (satisfyPlayCondition(rootBean.entranceUrl)) {
                    return true;
                } else {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    private boolean satisfyPlayCondition(@NonNull String entranceUrl) {
        String currentPageURL = getSmartConfig().getUserAbility().getPageUrl();
        SLog.e("currentPageURL" + currentPageURL + entranceUrl);
        if (entranceUrl == null) {
            return true;
        }
        if (!TextUtils.isEmpty(entranceUrl) && !TextUtils.isEmpty(currentPageURL)) {
            //关键字匹配
            Pattern pattern = Pattern.compile(entranceUrl);
            Matcher matcher = pattern.matcher(currentPageURL);
            if (matcher.find()) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * 打开手机无障碍服务
     */
    public void checkAccessPermission() {
        Activity activity = getTopActivity();
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            e.printStackTrace();
        }
    }

    /**
     * 触发屏幕 (x,y)点击事件
     */
    public void performAnyClickEvent(int rawX, int rawY) {
        // Coordinates go to MotionEvent.obtain unchanged, so they must be in the decor view's
        // coordinate space; the listener derives them from screen ratios.
        SLog.d(TAG, "---->>performAnyClickEvent: rawX: " + rawX + " - rawY ： " + rawY);
        Activity activity = getTopActivity();
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // The down event has downTime t and eventTime t+100. The up event uses t+1000 and t+1100,
        // so the two events carry different downTimes.
        long dowmTime = SystemClock.uptimeMillis();
        long upTime = SystemClock.uptimeMillis() + 100;
        decorView.dispatchTouchEvent(MotionEvent.obtain(dowmTime, upTime, MotionEvent.ACTION_DOWN, rawX, rawY, 0));
        decorView.dispatchTouchEvent(MotionEvent.obtain(dowmTime + 1000, upTime + 1000, MotionEvent.ACTION_UP, rawX, rawY, 0));
    }

    /**
     * Set true when a guide's queue starts and false in notifyFinishPlay. It is volatile so that
     * asgRunning sees writes made on other threads.
     */
    public volatile boolean mASGRunning = false;

    public boolean mConsumeEvent = false;

    /**
     * Same dispatch with no precomputed highlight rect.
     */
    private void realPerformAction(JSONObject asgItemObj, String action, int x, int y) {
        realPerformAction(asgItemObj, action, x, y, null);
    }

    /**
     * 按事件类型分发执行
     */
    private void realPerformAction(JSONObject asgItemObj, String action, int x, int y, RectF rectF) {
        if ("click_event".equalsIgnoreCase(action)) {
            performAnyClickEvent(x, y);
        } else if ("layer_event".equalsIgnoreCase(action)) {
            showLayer(asgItemObj, rectF);
        } else if ("navigate_event".equalsIgnoreCase(action)) {
            navigatorAction.runNavigate(asgItemObj);
        } else if ("pause_event".equalsIgnoreCase(action)) {
            currentTryCount = 0;
            dismissLayer();
            runPauseAction(asgItemObj);
        }
    }

    /**
     * Builds a LayerBean from the step and takes the guide's backTitleTheme when the step has
     * none. When needSearch is true, the target is located asynchronously. Otherwise, the passed
     * rectF (null except for "cal" steps) and the rectData give the highlight directly.
     */
    private void showLayer(JSONObject asgItemObj, RectF rectF) {
        JSONObject dataObj = asgItemObj.optJSONObject("data");
        JSONObject rectObj = dataObj.optJSONObject("rectData");
        JSONObject backUpRectObj = dataObj.optJSONObject("backUpRectData");
        RectDataBean backUpRectDataBean = null;
        if (backUpRectObj != null) {
            backUpRectDataBean = new Gson().fromJson(backUpRectObj.toString(), RectDataBean.class);
        }
        LayerBean layerBean = LayerBean.create();
        layerBean.rectDataBean = rectObj == null ? null : new Gson().fromJson(rectObj.toString(), RectDataBean.class);
        layerBean.backupRectDataBean = backUpRectDataBean;
        layerBean.refreshByJson(asgItemObj);
        final RootBean rootBean = rootBeanHashMap.get(layerBean.asgId);
        if (layerBean.backTitleTheme == null) {
            layerBean.backTitleTheme = rootBean.backTitleTheme;
        }
        if (layerBean.needSearch()) {
            logCurrentTopURL();
            ASGSearchManager.getInstance().search(getApp(), layerBean, new ASGSearchManagerCallBack() {
                @Override
                public void onResult(String reg, RectF rectF) {
                    // A search that yields no reg ends the run with -100.
                    if (reg == null) {
                        notifyRunError(layerBean.asgId, -100, "reg == null");
                        return;
                    }
                    // The layer is shown only when the returned reg equals the step's rectData
                    // reg, ignoring case. A result for another reg is ignored, with no error and
                    // no layer.
                    if (layerBean.rectDataBean != null && layerBean.rectDataBean.getReg().equalsIgnoreCase(reg)) {
                        rectF = DataUtil.getLightRectF(rectF, rectObj == null ? null : new Gson().fromJson(rectObj.toString(), RectDataBean.class));
                        layerBean.lightRectF = rectF;
                        Activity activity = getTopActivity();
                        // The layer needs a FragmentActivity; any other top activity ends the run
                        // with -4. A page mismatch while at step 1 ends it with -5.
                        if (!(activity instanceof FragmentActivity)) {
                            notifyRunError(layerBean.asgId, -4, "container is not fragmentActivity ...");
                            return;
                        }
                        boolean canShow = canShowFragment(layerBean);
                        if (!canShow) {
                            notifyRunError(layerBean.asgId, -5, "currentpage URL is not entryURL");
                            return;
                        }
                        refreUIAndSpeak(layerBean);
                    }
                }

                @Override
                public void onFail(FailReason reason, String nodeReg, Integer currentFindCount) {
                    // URL failures report -7 and other failures report -4. Each ends the run
                    // through notifyRunError before the layer is dismissed again.
                    if (reason == FailReason.URL) {
                        SmartGuideSDK.getInstance().notifyRunError(layerBean.asgId, -7, "URL error" + layerBean.nodeReg);
                    } else {
                        SmartGuideSDK.getInstance().notifyRunError(layerBean.asgId, -4, "after retrying ten times still can not find the textElement : " + layerBean.nodeReg);
                    }
                    SLog.i("intervalUpdatePage and dismiss");
                    dismissLayer();
                }
            });
        } else {
            rectF = DataUtil.getLightRectF(rectF, rectObj == null ? null : new Gson().fromJson(rectObj.toString(), RectDataBean.class));
            layerBean.lightRectF = rectF;
            refreUIAndSpeak(layerBean);
        }
    }

    private void logCurrentTopURL() {
        String currentPagetURL = getSmartConfig().getUserAbility().getPageUrl();
        SLog.i("currentPagetURL" + currentPagetURL);
    }

    /**
     * Supports two pause modes. With autoContinue, the page URL is polled every retryInterval ms
     * (default 200) until it matches autoContinueURL, and then the queue advances; past
     * maxRetryCount polls (default 3000, about 600 s at the default interval) the run ends with
     * -3. Otherwise, the queue advances on the first "asg_continue" local broadcast. A step
     * without data uses neither mode.
     */
    private void runPauseAction(JSONObject asgItemObj) {
        JSONObject pauseBean = asgItemObj.optJSONObject("data");
        if (pauseBean != null) {
            boolean autoContinue = pauseBean.optBoolean("autoContinue");
            String autoContinueURL = pauseBean.optString("autoContinueURL");
            final Integer retryInterval = pauseBean.optInt("retryInterval", 200);
            final Integer maxRetryCount = pauseBean.optInt("maxRetryCount", 3000);
            if (autoContinue && autoContinueURL != null) {
                final String regex = autoContinueURL;
                handler = new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        SLog.i(TAG, "handleMessage: " + currentTryCount);
                        currentTryCount++;
                        // The counter is incremented before the check, so with maxRetryCount 3 the
                        // first three polls compare URLs and the fourth ends the run.
                        if (currentTryCount > maxRetryCount) {
                            notifyRunError(asgId, -3, "pause error");
                            return;
                        }
                        String currentURL = getSmartConfig().getUserAbility().getPageUrl();
                        SLog.i(TAG, "currentURL " + currentURL);
                        // Pattern.matches requires the whole URL to match, unlike the find used
                        // for entrance checks.
                        if (currentURL != null && Pattern.matches(regex, currentURL)) {
                            TinySyncExecutor.getInstance().executeNext();
                        } else {
                            handler.sendEmptyMessageDelayed(0, retryInterval);
                        }

                    }
                };
                handler.sendEmptyMessageDelayed(0, retryInterval);
            } else {
                // Any receiver from an earlier pause is unregistered first, so only one can
                // advance the queue.
                if (receiver != null) {
                    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
                }
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Advances the queue and then unregisters itself, so one broadcast
                        // releases one pause.
                        TinySyncExecutor.getInstance().executeNext();
                        if (receiver != null) {
                            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
                        }
                    }
                };
                LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter("asg_continue"));
            }
        }
    }

    /**
     * Handles one queued step. It stops if GuideManager reports the guide as cancelled. For every
     * non-pause step it restarts the auto-dismiss timer, and it drops the step when the guide is
     * unknown. It then picks the target: a positive radioY means a tap at ratio times screen size;
     * otherwise rectData is used, and nodeType "cal" computes a highlight rect from image data in
     * that JSON.
     */
    public OnSignalEventListener mOnSignalEventListener = new OnSignalEventListener() {
        @Override
        public void onMessage(JSONObject message) {

            // 判断用户是否cancle掉
            if (!GuideManager.getInstance().canRunGuide()) {
                SLog.e(TAG, "已被用户终止");
                return;
            }
            String action = message.optString("type");
            SLog.i(TAG, "---->>message: " + message);
            SLog.e(TAG, "---->>action: " + action);
            String asgId = message.optString("asgId");
            JSONObject dataObj = message.optJSONObject("data");
            double radioY = dataObj.optDouble("radioY", 0);
            double radioX = dataObj.optDouble("radioX", 0);
            RootBean rootBean = rootBeanHashMap.get(asgId);
            // Each step cancels the previous timer. A pause step starts no new timer, so a pause
            // can wait without this timeout.
            autoDismissAction.cancleTimer();
            if (!"pause_event".equalsIgnoreCase(action)) {
                if (rootBean == null) {
                    SLog.e(TAG, "RootBean === null + action");
                    return;
                }
                autoDismissAction.startTimer(rootBean, new AutoDismissCallBack() {
                    @Override
                    public void timerFireCallBack() {
                        // On timeout, the run ends with -3, but only while a layer is showing.
                        if (layerAction.canDisMiss()) {
                            layerAction.dismiss();
                            notifyRunError(asgId, -3, "no response timeOut");
                        }
                    }
                });
            }
            if (radioY > 0) {
                // Example: radioX 0.5 and radioY 0.25 on a 1080x2340 screen give a tap at (540,
                // 585). A radioY of 0 or less takes the rect branch even when radioX is set.
                int x = (int) (radioX * mWidthPixels);
                int y = (int) (radioY * mHeightPixels);
                realPerformAction(message, action, x, y);
            } else {
                JSONObject rectJSON = dataObj.optJSONObject("rectData");
                RectDataBean rectDataBean = null;
                if (rectJSON != null) {
                    rectDataBean = new Gson().fromJson(rectJSON.toString(), RectDataBean.class);
                    rectDataBean.asgId = asgId;
                }
                if (rectDataBean != null && rectDataBean.nodeType != null && rectDataBean.nodeType.equalsIgnoreCase("cal")) {
                    FakeImageClass fakeImageClass = DataUtil.getImageClassFromJSON(rectJSON);
                    RectF rectF = DataUtil.getFakeImageRectF(mWidthPixels, mHeightPixels, rectDataBean, fakeImageClass);
                    realPerformAction(message, action, 0, 0, rectF);
                } else {
                    realPerformAction(message, action, 0, 0);
                }
            }
        }
    };

    public int getHeight() {
        return mHeightPixels;
    }

    public int getWidth() {
        return mWidthPixels;
    }

    public boolean asgRunning() {
        SLog.i("mASGRunning: " + mASGRunning);
        return mASGRunning;
    }

    public void setASGRunning(boolean running) {
        SLog.i("setASGRunning: " + running);
        mASGRunning = running;
    }

    public boolean consumeEvent() {
        return mConsumeEvent;
    }

    /**
     * 通知开始播放动画
     */
    public void notifyStartPlay() {
        // Marks the guide runnable for the listener's cancel check, drops queued tasks, and asks
        // the host to hold back popups while the guide plays.
        GuideManager.getInstance().setRunGuide(true);
        TinySyncExecutor.getInstance().clear();
        if (mSmartConfig != null && mSmartConfig.getUserAbility() != null) {
            mSmartConfig.getUserAbility().interceptPopup(true);
        }
    }

    /**
     * 通知结束播放动画
     */
    public void notifyFinishPlay(String asgId) {
        // Tears down shared playback state in this order: timer, speech, runnable flag, queue,
        // running flag, any pause poll and pause receiver, then host popup interception. It leaves
        // the callback and root-bean maps to the success and error paths.
        SLog.i("notifyFinishPlay " + asgId);
        autoDismissAction.cancleTimer();
        stopSpeak();
        GuideManager.getInstance().setRunGuide(false);
        TinySyncExecutor.getInstance().clear();
        setASGRunning(false);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (receiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
            receiver = null;
        }
        if (mSmartConfig != null && mSmartConfig.getUserAbility() != null) {
            mSmartConfig.getUserAbility().interceptPopup(false);
        }

    }

    /**
     * 通知执行错误
     */
    public void notifyRunError(String asgId, int errCode, String errMsg) {
        // Ends a run with an error. Shared state is torn down first. The guide's RootBean is then
        // removed to read the step reached (-1 if unknown), and the guide's callback, or else the
        // last-played one, gets onError with that step. The error is reported only when some
        // callback exists. Finally, the guide's backUrl is opened if set and the layer is
        // dismissed.
        SLog.i(asgId + " : notifyRunError " + errMsg);
        autoDismissAction.cancleTimer();
        AIFindManager.getInstance().clear();
        notifyFinishPlay(asgId);
        RootBean bean = rootBeanHashMap.remove(asgId);
        int currentStep = -1;
        if (bean != null) {
            currentStep = bean.currentStep;
        }
        IPlayCallBack callBack = mCallBackHashMap.remove(asgId);
        if (callBack == null) {
            if (mPlayCallBack != null) {
                callBack = mPlayCallBack;
            }
        }
        if (callBack != null) {
            callBack.onError(errCode, errMsg, currentStep);
            mSmartConfig.getUserAbility().reportRaptor(asgId, currentStep, errCode, "func", null, null);
        }
        if (bean != null && !TextUtils.isEmpty(bean.backUrl)) {
            mSmartConfig.getUserAbility().openPage(getTopActivity(), bean.backUrl);
        }
        dismissLayer();
    }

    /**
     * Stores sumCount minus the given value, clamped to -1..sumCount. With sumCount 5: an argument
     * of 2 gives 3, -1 gives 5, and 10 gives -1.
     */
    public void modifyCurrentStep(String asgId, int currentStep) {
        if (!TextUtils.isEmpty(asgId)) {
            RootBean bean = rootBeanHashMap.get(asgId);
            if (bean != null) {
                bean.currentStep = Math.min(bean.sumCount - currentStep, bean.sumCount);
                bean.currentStep = Math.max(bean.currentStep, -1);
            }
        }
    }

    /**
     * Calls the guide's callback, or else the last-played one, then opens finishUrl if set and
     * reports sumCount as the step reached. It then tears down like the error path; no back page
     * is opened on success.
     */
    public void notifyRunSuccess(String asgId) {
        IPlayCallBack callBack = mCallBackHashMap.remove(asgId);
        if (callBack != null) {
            callBack.onSuccess();
        } else {
            if (mPlayCallBack != null) {
                mPlayCallBack.onSuccess();
            }
        }
        RootBean bean = rootBeanHashMap.remove(asgId);
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.finishUrl)) {
                mSmartConfig.getUserAbility().openPage(getTopActivity(), bean.finishUrl);
            }
            mSmartConfig.getUserAbility().reportRaptor(asgId, bean == null ? 100 : bean.sumCount, 0, "func", null, null);
        }
        AIFindManager.getInstance().clear();
        SLog.i(asgId + " : notifyRunSuccess ");
        notifyFinishPlay(asgId);
        dismissLayer();
    }


    /**
     * Only sends -3 with step 0 to the guide's own callback and removes that callback. Unlike
     * notifyRunError, it neither falls back to mPlayCallBack nor stops the queue nor removes the
     * RootBean.
     */
    public void notifyRunTimeOut(String asgId) {
        SLog.i(asgId + " : notifyRunTimeOut ");
        IPlayCallBack callBack = mCallBackHashMap.remove(asgId);
        if (callBack != null) {
            callBack.onError(-3, "notifyRunTimeOut", 0);
        }
    }

    /**
     * Cancels any pending target search first, so the search stops along with the layer.
     */
    public void dismissLayer() {
        ASGSearchManager.getInstance().cancleSearch();
        if (layerAction.canDisMiss()) {
            layerAction.dismiss();
        }
    }

    /**
     * Shows the layer on the current top activity, then speaks its voice text if it has any.
     */
    public void refreUIAndSpeak(LayerBean layerBean) {
        layerAction.updateLayer(getTopActivity(), layerBean);
        String voice = layerBean.voice;
        speak(voice);
    }

    /**
     * Skips null or empty text. The speaker is created on first use and reused afterwards.
     */
    public void speak(String voice) {
        if (TextUtils.isEmpty(voice)) {
            return;
        }
        if (speakAction == null) {
            speakAction = new SpeakAction();
        }
        speakAction.speak(voice);
    }

    private void stopSpeak() {
        if (speakAction != null) { speakAction.stop(); }
    }
}
