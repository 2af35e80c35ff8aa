/*
 * Cleans up each incoming location before it is returned, by filtering unstable points, replacing
 * them with earlier accepted points, and holding back poor first fixes. fuseLocation is the entry
 * point: it calls fuseWithCache, which returns the cached result when the same input object is
 * seen again and otherwise runs processLocation; logResult then reports the JSON log built along
 * the way. processLocation keeps three time-windowed histories on the singleton, toggles the GPS
 * listener from a stability check, and asks LocationFusionAdapter for an indoor/outdoor score. It
 * then asks FusionStrategy whether to filter the point and runs a delay window for poor first or
 * post-background fixes. Per-point results are written into the location's Bundle extras under
 * fusion_delay_time, is_modified_acc and modify_acc.
 */
package com.meituan.android.common.locate.fusionlocation;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.controller.LocationFusionAdapter;
import com.meituan.android.common.locate.controller.StrategyController;
import com.meituan.android.common.locate.fusionlocation.bean.FusionState;
import com.meituan.android.common.locate.fusionlocation.controller.GpsListenerController;
import com.meituan.android.common.locate.fusionlocation.featues.FeatureConfig;
import com.meituan.android.common.locate.fusionlocation.strategy.FusionStrategy;
import com.meituan.android.common.locate.fusionlocation.strategy.HistoryStrategy;
import com.meituan.android.common.locate.fusionlocation.strategy.SpaceSpeedStats;
import com.meituan.android.common.locate.fusionlocation.utils.FusionUtils2;
import com.meituan.android.common.locate.fusionlocation.utils.GeoMath;
import com.meituan.android.common.locate.fusionlocation.utils.TimedLocationList;
import com.meituan.android.common.locate.loader.LocationStrategy;
import com.meituan.android.common.locate.loader.strategy.NaviInstant;
import com.meituan.android.common.locate.loader.strategy.Timer;
import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.common.locate.provider.AppConfig2;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.reporter.BizNameReporter;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.util.ToastUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton whose public, unsynchronized fields carry state from one processed point
 * to the next, so call order across points matters.
 */
public class FusionLocationManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile FusionLocationManager instance;
    /**
     * Read only when the history lists below are constructed, so changing it later does not resize
     * existing lists.
     */
    public static int maxMainHistory = 6;//主流程历史的最大点数
    public static int maxSpaceHistory = 30;//空间速度历史的最大点数
    /**
     * Pairs of arrival time in ms and location for points that passed the filter. They are pruned
     * by the time window on each accepted point and serve as the fallback source when a point is
     * filtered.
     */
    public TimedLocationList<Pair<Long, MtLocation>> locationHistory = new TimedLocationList<>(maxMainHistory);//主流程的历史
    /**
     * Holds only points from the mars provider, pruned by the time window and fed to
     * HistoryStrategy.checkGpsStability.
     */
    public TimedLocationList<Pair<Long, MtLocation>> marsHistory = new TimedLocationList<>(maxMainHistory);//mars主流程的历史
    /**
     * Filled only while spaceSpeedEnabled is true; every valid point is added, whether or not it
     * is later filtered.
     */
    public TimedLocationList<Pair<Long, MtLocation>> spaceSpeedHistory = new TimedLocationList<>(maxSpaceHistory);//空间速度的历史
    /**
     * A copy-on-write list, so readers iterating it do not fail while recordSample appends.
     */
    public List<LocationSample> samples = new CopyOnWriteArrayList<>();
    /**
     * Holds the last input object and its result; getCachedResult compares against it by identity.
     */
    public FusionState fusionState = new FusionState();//当前状态，缓存点结果
    public int mainCount = 0;//主流程次数，暂时没用
    public int spaceCount = 0;//空间计算次数，暂时没用
    public LocationSample lastSample;
    /**
     * Reset to -1 for every point and set to another value only by the mars branch, so any
     * non-mars point counts as -1 for the GPS listener decision and for the adapter callback.
     */
    public int gpsStability = -1;//是否室外稳定,只给mars判断
    /**
     * This field and the three below are overwritten at the end of every successful
     * processLocation run with that run's input and output.
     */
    public long lastInputTime = System.currentTimeMillis();//上次位置的时间
    public MtLocation lastInputLocation;//上次的输入位置
    public long lastReturnTime = System.currentTimeMillis();//上次位置的返回时间
    public MtLocation lastOutputLocation;//上次的输出位置

    /**
     * Set once at the start of processLocation and used as "now" by every helper in that run. The
     * pruning loops declare a local of the same name, so they read this field through
     * this.currentTime.
     */
    public long currentTime = System.currentTimeMillis();//记录当前时间
    public long returnTime = System.currentTimeMillis();
    public long delayStartTime = System.currentTimeMillis();
    /**
     * The point that opened the current delay window; later points must beat its accuracy and
     * coordinates to end the delay.
     */
    public MtLocation pendingLocation;//延迟返回位置
    /**
     * Incremented before any decision, so the value 1 marks the first valid, uncached point this
     * instance has handled.
     */
    public int pointSequence = 0;//点的序列，用于判断首点
    /**
     * Set when a delay window opens and cleared only when a better point arrives inside the
     * window.
     */
    public boolean delayActive = false;//标志延迟是否启用
    /**
     * This flag and backgroundFlag record whether the open delay was started by the first point or
     * by a return from background; they only choose which log entry is written when the delay
     * ends.
     */
    public boolean firstPointFlag = false;
    public boolean backgroundFlag = false;

    //
    // 以下为动态配置项
    //
    //空间速度的时间窗口
    public long timeWindow = BizNameReporter.getInstance(AppContextHolder.getAppContext()).getTimeWindow();
    //选最优策略可用
    public boolean pickBestEnabled = BizNameReporter.getInstance(AppContextHolder.getAppContext()).isPickBestEnabled();
    //延迟返回策略可用
    public boolean fusionEnabled = BizNameReporter.getInstance(AppContextHolder.getAppContext()).isDelayReturnEnabled();
    //延迟返回时长
    public long maxDelayTime = BizNameReporter.getInstance(AppContextHolder.getAppContext()).getDelayReturnTime();
    //触发延迟的精度阈值（mars）
    public int marsAccThreshold = BizNameReporter.getInstance(AppContextHolder.getAppContext()).getMarsAccThreshold();
    //触发延迟的精度阈值（网络定位）
    public int gearsNetAccThreshold = BizNameReporter.getInstance(AppContextHolder.getAppContext()).getGearsNetAccThreshold();
    //触发延迟的精度阈值（GPS定位）
    public int gearsGpsAccThreshold = BizNameReporter.getInstance(AppContextHolder.getAppContext()).getGearsGpsAccThreshold();

    //为了监测卡头使用
    public boolean spaceSpeedEnabled = BizNameReporter.getInstance(AppContextHolder.getAppContext()).isSpaceSpeedEnabled();//空间速度监测是否可用
    /**
     * Like the other config fields, read once when the singleton is built. The mars and
     * accepted-history pruning re-read getTimeWindow on every point, while space-speed pruning
     * uses the cached timeWindow.
     */
    public double spaceSpeedVarianceLimit = BizNameReporter.getInstance(AppContextHolder.getAppContext()).getSpaceSpeedVarianceLimit();//空间速度方差限制
    /**
     * Despite its name, this limit is compared with the gap between the maximum and the mean space
     * speed, not with the mean itself.
     */
    public double spaceSpeedMeanLimit = BizNameReporter.getInstance(AppContextHolder.getAppContext()).getSpaceSpeedMeanLimit();//空间速度平均值限制
    /**
     * Upper cap on the scaled accuracy written to modify_acc.
     */
    public double maxModifiedAccuracy = BizNameReporter.getInstance(AppContextHolder.getAppContext()).getMaxModifiedAccuracy();
    /**
     * Passed as the second argument to GeoMath.interpolate when scaling accuracy in
     * modifyAccuracy.
     */
    public double minModifiedAccuracy = BizNameReporter.getInstance(AppContextHolder.getAppContext()).getMinModifiedAccuracy();
    /**
     * Marks an accuracy-modification period of up to 15 s that starts at modifyStartTime;
     * modifyAccuracy clears it once that time has passed.
     */
    public boolean accuracyModified = false;
    public long modifyStartTime = System.currentTimeMillis();
    /**
     * Final and read once; passed through to the mars stability check.
     */
    public final boolean gpsFilterEnabled = BizNameReporter.getInstance(AppContextHolder.getAppContext()).isGpsFilterEnabled();//GPS点卡点过滤是否可用


    /**
     * Double-checked locking: the unsynchronized first test keeps the common path lock-free, and
     * the second test inside the lock stops two threads from each creating an instance.
     */
    public static FusionLocationManager getInstance() {
        if (instance == null) {
            synchronized (FusionLocationManager.class) {
                if (instance == null) {
                    instance = new FusionLocationManager();
                }
            }
        }

        return instance;
    }

    /**
     * Returns null until getInstance or the constructor has assigned the static field.
     */
    public static FusionLocationManager peekInstance() {
        return instance;
    }

    /**
     * Gives 0 when the location or its extras are null, or when no delay was recorded.
     */
    public long getFusionDelayTime(MtLocation location) {
        if (location == null) {
            return 0;
        }
        Bundle extras = location.getExtras();
        return extras == null ? 0 : extras.getLong("fusion_delay_time", 0);
    }


    /*
     * 入口函数，融合处理后返回结果
     */
    public MtLocation fuseLocation(MtLocation location, LocationStrategy mAdopter, String bizName, String token) {
        // Starts as the raw input, so a JSON failure before fuseWithCache returns still hands back
        // the caller's location.
        MtLocation result = location;
        JSONObject log = new JSONObject();
        // Guarantees extras exist, so the putBoolean below cannot hit a null Bundle. The location
        // itself must be non-null here.
        if (location.getExtras() == null) {
            location.setExtras(new Bundle());
        }
        try {
            // May return null for invalid coordinates, or when a filtered point has no accepted
            // history to fall back on.
            result = fuseWithCache(location, log);
            if (mAdopter instanceof NaviInstant) {
                // Identity comparison: is_filter is true when fusion dropped the point or
                // substituted another object.
                location.getExtras().putBoolean("is_filter", location != result);
                //NaviInstant返回原始位置
                result = location;
                log.put("mAdopter", "NaviInstant");
            } else if (mAdopter instanceof Timer) {
                log.put("mAdopter", "Timer");
            }
            log.put("bizName", bizName);
            log.put("token", TextUtils.isEmpty(token) ? "" : token);
        } catch (JSONException e) {
            LogUtils2.log("fusionLocationMain:" + e.getMessage());
        }
        // Runs even after a JSONException, so a partly filled log is still reported.
        logResult(log);
        return result;
    }

    //结果只缓存一次，只有在输入与缓存输入相同时才使用缓存。
    private MtLocation fuseWithCache(MtLocation location, JSONObject log) {
        // An invalid point clears the cached input and result, so no later call can be served a
        // stale cached result.
        if (LocationUtils.isValidLatLon(location)) {
            // A hit needs the very same object and a stored result; the hit returns before
            // processLocation, so no per-point log fields are added.
            MtLocation cachedResult = getCachedResult(location);
            if (cachedResult != null) {
                return cachedResult;
            }
            // The input is recorded before processing, but a null result does not overwrite the
            // stored result.
            fusionState.setInput(location);
            MtLocation fusionResult = processLocation(location,log);
            if (fusionResult != null) {
                fusionState.result = fusionResult;
            }
            return fusionResult;
        } else {
            fusionState.reset();
            return null;
        }
    }

    /**
     * Uses == rather than equals, so an equal but newly created location is processed again.
     */
    private MtLocation getCachedResult(final MtLocation inputLocation) {
        final MtLocation cachedInput = fusionState.input;
        if (cachedInput != null) {
            if (cachedInput == inputLocation) {
                if (fusionState.result != null) {
                    return fusionState.result;
                }
            }
        }
        return null;
    }


    /**
     * Adds the location to the history and periodically clears it.
     */
    //检测位置质量的主流程
    private MtLocation processLocation(MtLocation location,JSONObject log) {
        if (location == null || !LocationUtils.isValidLatLon(location)) {
            return null;
        } else {
            MtLocation returnLocation = null;
            try {
                // This timestamp is shared by all pruning, delay and modification checks for this
                // point.
                currentTime = System.currentTimeMillis();
                pointSequence++;

                //添加公共元素
                log.put("fusionVersion","v9");
                log.put("model",model);
                log.put("carrier",manufacturer);
                log.put("clientTS", currentTime);
                log.put("点类型",location.getProvider());
                log.put("点序列",pointSequence);
                // Coordinates are included only when lat/lng logging is enabled; the other
                // attributes are always logged.
                StringBuilder inputLocationSb=new StringBuilder();
                if(BizNameReporter.getInstance(AppContextHolder.getAppContext()).isLogLatLngEnabled()){
                    inputLocationSb.append("lat-");
                    inputLocationSb.append(FusionUtils2.format(location.getLatitude()));
                    inputLocationSb.append("|lng-");
                    inputLocationSb.append(FusionUtils2.format(location.getLongitude()));
                }
                inputLocationSb.append("|provider-");
                inputLocationSb.append(location.getProvider());
                inputLocationSb.append("|orgtime-");
                inputLocationSb.append(location.getTime());
                inputLocationSb.append("|acc-");
                inputLocationSb.append(location.getAccuracy());
                inputLocationSb.append("|speed-");
                inputLocationSb.append(FusionUtils2.formatShort(location.getSpeed()));
                inputLocationSb.append("|bear-");
                inputLocationSb.append(FusionUtils2.formatShort(location.getBearing()));
                inputLocationSb.append("|from-");
                inputLocationSb.append(location.getFrom());

                log.put("inputLocation",inputLocationSb);
                log.put("isAllowHighQuality", StrategyController.getInstance().hasBizNameMatch());


                // Computed before the filter decision, so even points that are later filtered
                // enter spaceSpeedHistory.
                final HashMap<String, Object> spaceSpeedStats = getSpaceSpeedStats(location);//计算得到最大最小平均和方差
                gpsStability = -1;
                //判定是否室内还是室外
                if("mars".equals(location.getProvider())){
                    // Mars points are stored under this run's currentTime, not under the fix's own
                    // time.
                    marsHistory.add(new Pair<Long, MtLocation>(currentTime, location));//放入主流程历史

                    long time = BizNameReporter.getInstance(AppContextHolder.getAppContext()).getTimeWindow();
                    long currentTime = marsHistory.get(0).first;
                    // Drops entries older than the window from the front. With a 10000 ms window,
                    // entries at 0, 4000 and 15000, and now at 15000, the first two are removed
                    // (15000 > 10000 and 11000 > 10000) and the third stays.
                    while (this.currentTime - currentTime > time) {
                        marsHistory.remove(0);//删除
                        if (marsHistory.size() > 0) {
                            currentTime = marsHistory.get(0).first;
                        }
                        else{
                            break;
                        }
                    }
                    gpsStability = HistoryStrategy.checkGpsStability(marsHistory,log,gpsFilterEnabled);//获取当前gps点的稳定性
                }
                log.put("gpsStabilityResult",gpsStability);

                //判定室外是否开启GPS定位
                if(StrategyController.getInstance().hasBizNameMatch()){
                    if(BizNameReporter.getInstance(AppContextHolder.getAppContext()).isGnssStatusControlEnabled()){
                        if(gpsStability == -1){
                            if(!GpsListenerController.getInstance().isGpsListenerOpen()){
                                LogUtils.log("fusion::setGpsListenerState open");
                                GpsListenerController.getInstance().setGpsListenerState(true);
                                log.put("GnssStatus状态","已重启，GPS点目前不稳定");
                            }
                        }else{
                            if(GpsListenerController.getInstance().isGpsListenerOpen()){
                                LogUtils.log("fusion::setGpsListenerState close");
                                GpsListenerController.getInstance().setGpsListenerState(false);
                                log.put("GnssStatus状态","已关闭，室外稳定状态");
                            }
                        }
                    }

                }else{
                    if(GpsListenerController.getInstance().isGpsListenerOpen()){
                        LogUtils.log("fusion::setGpsListenerState close");
                        GpsListenerController.getInstance().setGpsListenerState(false);
                        log.put("GnssStatus状态","已关闭，离开打车首页");
                    }
                }


                log.put("gnssStatusIsOpen",GpsListenerController.getInstance().isGpsListenerOpen());

                // Replaced on every point so that the adapter's putLog writes into this point's
                // log object rather than an earlier one.
                LocationFusionAdapter.getInstance().setCallback(new LocationFusionAdapter.Callback() {
                    @Override
                    public int getGpsStability() {
                        return peekInstance().gpsStability;
                    }

                    //添加多元对象接口
                    @Override
                    public void putLog(String key, Object value) {
                        try {
                            log.put(key,value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }});
                final Pair<String, Double> branchInfo = LocationFusionAdapter.getInstance().evaluate(location);
                // The score threshold is inclusive: a second value of exactly 0.5 counts as high
                // quality.
                boolean isHighQuality = branchInfo.second >= 0.5;
                log.put("融合室内外",isHighQuality);

                //和延迟初始化相关
                if (location.getExtras() == null) {
                    location.setExtras(new Bundle());
                }
                // These defaults are reset on each point so that values from a previous pass over
                // the same object do not leak; later steps overwrite them.
                location.getExtras().putLong("fusion_delay_time", 0);
                location.getExtras().putInt("is_modified_acc", 0);
                location.getExtras().putFloat("modify_acc",location.getAccuracy());

                //卡点流程判定
                boolean isFilter = FusionStrategy.shouldFilter(location,isHighQuality,log,instance);

                //点可用流程
                if (!isFilter) {
                    //根据空间速度情况修改精度
                    modifyAccuracy(location, log, spaceSpeedStats);//响应方差很大和Mean很大时，认为是卡点

                    //放入次主流程历史
                    locationHistory.add(new Pair<Long, MtLocation>(currentTime, location));

                    // Same front pruning as the mars history, applied only when a point is
                    // accepted.
                    long time = BizNameReporter.getInstance(AppContextHolder.getAppContext()).getTimeWindow();
                    long currentTime = locationHistory.get(0).first;
                    while (this.currentTime - currentTime > time) {
                        locationHistory.remove(0);//删除
                        if (locationHistory.size() > 0) {
                            currentTime = locationHistory.get(0).first;
                        }
                        else{
                            break;
                        }
                    }
                    //点可用，返回原点
                    returnLocation=location;
                } else {
                    //最优选点流程，抓取近期可用点中最高精度点
                    if (locationHistory.size() >= 1) {
                        if (pickBestEnabled) {
                            // Needs at least five accepted points. Because of <=, ties go to the
                            // latest entry: accuracies 20, 10, 10 select the third.
                            if (locationHistory.size() >= 5) {
                                double minAcc = Double.MAX_VALUE;
                                for (int t = 0; t < locationHistory.size(); t++) {
                                    final Pair<Long, MtLocation> validLocation = locationHistory.get(t);
                                    if (validLocation.second.getAccuracy() <= minAcc) {
                                        returnLocation = validLocation.second;
                                        minAcc = validLocation.second.getAccuracy();
                                    }
                                }
                                log.put("选点策略", true);
                            } else {
                                // With fewer points, the newest accepted point is returned.
                                returnLocation = locationHistory.get(locationHistory.size() - 1).second;
                            }
                        } else {
                            returnLocation = locationHistory.get(locationHistory.size() - 1).second;
                        }
                        // Mutates the substitute's own extras, so a delay value it carried from an
                        // earlier pass is cleared.
                        returnLocation.getExtras().putLong("fusion_delay_time", 0);
                    }

                }
                //延迟返回流程：首点或特定事件后精度不合格时触发延迟
                if (fusionEnabled == true && (pointSequence == 1 || FusionStrategy.returnedFromBackground)) {
                    firstPointFlag=false;
                    backgroundFlag=false;
                    if (("mars".equals(location.getProvider())&&location.getAccuracy() >= marsAccThreshold)||
                            ("gears".equals(location.getProvider())&& isHighQuality && location.getAccuracy() >= gearsNetAccThreshold)
                            ||("gears".equals(location.getProvider())&& !isHighQuality && location.getAccuracy() >= gearsGpsAccThreshold)) {
                        delayActive = true;
                        if (pointSequence == 1) {
                            firstPointFlag = true;
                        }
                        else if (FusionStrategy.returnedFromBackground) {
                            backgroundFlag = true;
                        }
                        location.getExtras().putLong("fusion_delay_time", maxDelayTime);
                        delayStartTime = currentTime;
                        pendingLocation = location;
                        returnLocation = location;
                    }
                }
                // The strict > excludes the point that opened the window, since its currentTime
                // equals delayStartTime. Only later points within maxDelayTime reach this block.
                if (fusionEnabled == true && (delayActive == true) && (currentTime > delayStartTime) && ((currentTime - delayStartTime) <= maxDelayTime)) {
                    // To end the delay, a point must be more accurate and differ in both latitude
                    // and longitude; a change in only one coordinate keeps the delay open.
                    if (location.getAccuracy() < pendingLocation.getAccuracy() && location.getLatitude() != pendingLocation.getLatitude() && location.getLongitude() != pendingLocation.getLongitude()) {
                        delayActive = false;
                        if (isFilter) {
                            // A filtered point that ends the delay is still added to the accepted
                            // history, which makes it available as a future fallback.
                            locationHistory.add(new Pair<Long, MtLocation>(currentTime, location));
                            log.put("飘点放行", true);
                        }
                        if (firstPointFlag == true) {
                            log.put("首点修正", "全局" + pointSequence);
                            firstPointFlag = false;
                        } else if (backgroundFlag == true) {
                            log.put("首点修正", "后台" + pointSequence);
                            backgroundFlag = false;
                        }
                        returnLocation = location;
                    } else {
                        // Publishes the remaining wait: with maxDelayTime 3000 and 1000 ms
                        // elapsed, the value is 2000. Filtered points keep their substitute.
                        location.getExtras().putLong("fusion_delay_time", maxDelayTime - (currentTime - delayStartTime));
                        if (!isFilter) {
                            returnLocation = location;
                        }
                    }
                }
                // The output summary is logged only when a point is returned; a null result leaves
                // no output fields.
                if(returnLocation!=null){
                    StringBuilder outputLocationSb=new StringBuilder();
                    if(BizNameReporter.getInstance(AppContextHolder.getAppContext()).isLogLatLngEnabled()){
                        outputLocationSb.append("lat-");
                        outputLocationSb.append(FusionUtils2.format(returnLocation.getLatitude()));
                        outputLocationSb.append("|lng-");
                        outputLocationSb.append(FusionUtils2.format(returnLocation.getLongitude()));
                    }
                    outputLocationSb.append("|provider-");
                    outputLocationSb.append(returnLocation.getProvider());
                    outputLocationSb.append("|orgtime-");
                    outputLocationSb.append(returnLocation.getTime());
                    outputLocationSb.append("|acc-");
                    outputLocationSb.append(returnLocation.getAccuracy());
                    outputLocationSb.append("|speed-");
                    outputLocationSb.append(FusionUtils2.formatShort(returnLocation.getSpeed()));
                    outputLocationSb.append("|bear-");
                    outputLocationSb.append(FusionUtils2.formatShort(returnLocation.getBearing()));
                    outputLocationSb.append("|from-");
                    outputLocationSb.append(returnLocation.getFrom());
                    if (returnLocation.getExtras() != null) {
                        log.put("fusion_delay_time", returnLocation.getExtras().getLong("fusion_delay_time", 0));
                        log.put("is_modified_acc", returnLocation.getExtras().getInt("is_modified_acc", 0));
                    }
                    log.put("outputLocation",outputLocationSb);

                }

                returnTime = System.currentTimeMillis();
                log.put("returnTS", returnTime);

                //把当前位置缓存
                lastInputTime = currentTime;
                lastInputLocation = location;
                lastReturnTime = returnTime;
                lastOutputLocation = returnLocation;
                AppConfig2.init(AppContextHolder.getAppContext());
                // For one particular comparison package, the raw input is returned with the filter
                // flag and toast text in its extras, bypassing the fused result.
                if ("com.meituan.mars.compareapp".equals(AppConfig2.getPackageName())) {
                    location.getExtras().putBoolean("isFilterGpsPoint",isFilter);
                    location.getExtras().putString("fusion_toast",FusionUtils2.toToastText(log));
                    return location;
                }
                return returnLocation;
            } catch (Exception e) {
                LogUtils2.log("fusionLocationMain:" + e.getMessage());
                return location;
            }
        }
    }

    /**
     * When disabled, returns a map holding only spaceSpeedIsValid=false, which makes
     * modifyAccuracy skip its work. When enabled, it adds the point, prunes with the cached
     * timeWindow and delegates the statistics to SpaceSpeedStats.
     */
    private HashMap<String, Object> getSpaceSpeedStats(MtLocation location) {
        final HashMap<String, Object> spaceSpeedStats;
        spaceSpeedStats = new HashMap<>();
        spaceSpeedStats.put("spaceSpeedIsValid",false);
        if(spaceSpeedEnabled) {
            final Pair<Long, MtLocation> newPair = new Pair<>(currentTime, location);
            spaceSpeedHistory.add(newPair);
            long currentTime = spaceSpeedHistory.get(0).first;
            while (this.currentTime - currentTime > timeWindow) {
                spaceSpeedHistory.remove(0);//删除
                if (spaceSpeedHistory.size() > 0) {
                    currentTime = spaceSpeedHistory.get(0).first;
                } else {
                    break;
                }
            }
            return SpaceSpeedStats.computeSpaceSpeed(spaceSpeedHistory);
        }
        return spaceSpeedStats;
    }

    private void modifyAccuracy(MtLocation location, JSONObject log, HashMap<String, Object> spaceSpeedStats) throws JSONException {
        //根据空间速度情况修改精度
        if (spaceSpeedEnabled) {
            // An accuracy-modification period lasts 15 s from modifyStartTime; after that, the
            // next trigger starts a new one with dt reset to 0.
            if (accuracyModified &&(currentTime - modifyStartTime > 15 * 1000)) {
                accuracyModified = false;
            }
            if ((boolean) FusionUtils2.toBoolean(spaceSpeedStats.get("spaceSpeedIsValid"), false)) {
                // Missing statistics default to -1.0.
                final Double spaceSpeedMax = (double) FusionUtils2.toDouble(spaceSpeedStats.get("spaceSpeedMax"), -1.0);
                final Double spaceSpeedMin = (double) FusionUtils2.toDouble(spaceSpeedStats.get("spaceSpeedMin"), -1.0);
                final Double spaceSpeedMean = (double) FusionUtils2.toDouble(spaceSpeedStats.get("spaceSpeedMean"), -1.0);
                final Double spaceSpeedVariance = (double) FusionUtils2.toDouble(spaceSpeedStats.get("spaceSpeedVariance"), -1.0);
                log.put("spaceSpeedMax", FusionUtils2.formatShort(spaceSpeedMax));
                log.put("spaceSpeedMin", FusionUtils2.formatShort(spaceSpeedMin));
                log.put("spaceSpeedMean", FusionUtils2.formatShort(spaceSpeedMean));
                log.put("spaceSpeedVariance", FusionUtils2.formatShort(spaceSpeedVariance));
                // Applies only to mars points. Any one of these triggers scaling: variance above
                // its limit, max minus mean above its limit, speed more than 10 away from the
                // reference speed, a specific last-result string, or an open GPS listener with a
                // gnssStatusScore of at least 4.5. A missing score defaults to 10.0 and so passes.
                if ("mars".equals(location.getProvider()) && ((spaceSpeedVariance > spaceSpeedVarianceLimit ||/*Max与Mean之差过大*/(Math.abs(spaceSpeedMax - spaceSpeedMean) > spaceSpeedMeanLimit) || /*速度与参考速度相差大于10*/(Math.abs(FusionStrategy.referenceSpeed - location.getSpeed()) > 10) || /*连续放点逻辑*/("放-主流程连续卡点>60".equals(FusionStrategy.lastResult)) || /*GNSS状态评分*/(GpsListenerController.getInstance().isGpsListenerOpen()&& FusionUtils2.toDouble(FeatureConfig.getFeatures().get("gnssStatusScore"),10.0)>=4.5)))) {
                    float oldAcc = location.getAccuracy();
                    float newAcc = 0;
                    if(!accuracyModified) {
                         // The scale factor comes from GeoMath.interpolate, whose first argument
                         // is dt: 0 on the first trigger, then seconds since modifyStartTime. The
                         // scaled value is capped, so oldAcc 30 with a factor of 2 and a cap of 50
                         // gives 50.
                         newAcc = (float) Math.min(oldAcc * GeoMath.interpolate(0, minModifiedAccuracy, 15, 1), maxModifiedAccuracy);
                         modifyStartTime = currentTime;
                         accuracyModified = true;
                    }else{
                         double dt = Math.abs(currentTime - modifyStartTime)/1000.0;
                         newAcc = (float) Math.min(oldAcc * GeoMath.interpolate(dt, minModifiedAccuracy, 15, 1), maxModifiedAccuracy);
                    }
                    // Stored only in the extras, so consumers must read modify_acc to see the
                    // change.
                    location.getExtras().putFloat("modify_acc",newAcc);
                    location.getExtras().putInt("is_modified_acc",1);
                    log.put("modify_acc", FusionUtils2.format(oldAcc) + "->" + FusionUtils2.format(newAcc));
                }
            }
        }
    }

    /**
     * Each sink is independent: a toast for the comparison package, a platform report and an error
     * report, each gated by its own flag.
     */
    private void logResult(JSONObject log) {
        String s = FusionUtils2.toToastText(log);
        if ("com.meituan.mars.compareapp".equals(AppConfig2.getPackageName())) {
            LogUtils.log("FusionLocationManager\ttoast\t" + s);
            ToastUtils2.show(s);
        }

        if(BizNameReporter.getInstance(AppContextHolder.getAppContext()).isPlatformLogEnabled()){
            LogUtils2.report(log.toString(),2);
        }

        if(BizNameReporter.getInstance(AppContextHolder.getAppContext()).isErrorLogEnabled()){
            ErrorInfo2.getInstance().report(log.toString());
        }
    }

    /**
     * Logged under the keys carrier and model respectively.
     */
    public static final String manufacturer = Build.MANUFACTURER;
    public static final String model = Build.MODEL;

    /**
     * The constructor stores the wall-clock time in startTime and the caller's timestamp argument
     * in timestamp.
     */
    private static class LocationSample {
        public long startTime;
        public long endTime;
        public long timestamp;
        public float value;

        public LocationSample(long startTime, float value) {
            this.startTime = System.currentTimeMillis();
            this.timestamp = startTime;
            this.value = value;
        }
    }

    /**
     * Closes the previous sample by stamping its endTime with the current time, then appends the
     * new one; the newest sample's endTime stays 0 until the next call.
     */
    public void recordSample(long timestamp, float value) {
        if (lastSample != null) {
            lastSample.endTime = System.currentTimeMillis();
        }
        lastSample = new LocationSample(timestamp, value);
        samples.add(lastSample);
    }

}
