/*
 * Runs each incoming location point through a fusion pipeline and returns a handle to the point
 * the caller should use, or 0. fusionLocationMain reuses the cached result when the same input
 * object comes in again. Otherwise fusionLocation gathers space-speed metrics, GPS stability over
 * recent mars points, an indoor score and the Kalman engine's filter verdict, then picks an
 * output: the new point, the best or newest recent valid point, or a point held back by the
 * first-point delay rules. State lives in one lazily created singleton whose config thresholds are
 * read once at construction, while its windows, counters and timestamps carry over between calls.
 * Each call builds one JSON log object that the stages fill and printToastAndUpload2Babal flushes
 * at the end.
 */
package com.sankuai.meituan.location.core.algorithm.fusionlocation;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.sankuai.meituan.location.core.InnerMTLocation;
import com.sankuai.meituan.location.core.algorithm.controller.IndoorPredictController;
import com.sankuai.meituan.location.core.algorithm.fusionlocation.bean.MtFusionBean;
import com.sankuai.meituan.location.core.algorithm.fusionlocation.controller.GpsStateController;
import com.sankuai.meituan.location.core.algorithm.fusionlocation.featues.GnssFeature;
import com.sankuai.meituan.location.core.algorithm.fusionlocation.strategy.GpsStabilityDetection;
import com.sankuai.meituan.location.core.algorithm.fusionlocation.strategy.KalmanFilterFusionEngine;
import com.sankuai.meituan.location.core.algorithm.fusionlocation.strategy.SpacePositionStability;
import com.sankuai.meituan.location.core.algorithm.fusionlocation.utils.FusionUtils;
import com.sankuai.meituan.location.core.algorithm.fusionlocation.utils.MathUtils;
import com.sankuai.meituan.location.core.algorithm.fusionlocation.utils.SizeLimitedList;
import com.sankuai.meituan.location.core.config.FusionLocationConfig;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.logs.LogManager;
import com.sankuai.meituan.location.core.utils.LocationUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all cross-call fusion state; the instance itself is passed to
 * KalmanFilterFusionEngine.enter, so its public fields are shared with that engine.
 */
public class FusionLocationManager {
    public static final String TAG = "FusionLocationManager ";
    public static volatile FusionLocationManager mFusionLocationManager;
    /**
     * Extras keys written onto location points: MODIFY_ACC holds the accuracy after the
     * modify-accuracy strategy, IS_MODIFIED_ACC is "1" or "0", IS_FILTER is "TRUE"/"FALSE" for
     * navigation-instant calls, and DELAY_TIME holds the remaining delay in milliseconds.
     */
    public static final String MODIFY_ACC = "modify_acc";
    public static final String IS_MODIFIED_ACC = "is_modified_acc";
    public static final String IS_FILTER = "is_filter";
    public static final String DELAY_TIME = "fusion_delay_time";

    /**
     * Capacity arguments for the point lists below; the lists are also trimmed by time window
     * inside fusionLocation and getSpaceSpeedStability.
     */
    public static int LOCATION_NUM = 6;
    public static int CACHE_POOL_SIZE = 30;

    // 时间窗口的点队列
    public SizeLimitedList<Pair<Long, InnerMTLocation>> validMtLocation = new SizeLimitedList<>(LOCATION_NUM);
    /**
     * Only mars-provider points go here, and it feeds GpsStabilityDetection.
     */
    public SizeLimitedList<Pair<Long, InnerMTLocation>> allGpsMtLocation = new SizeLimitedList<>(LOCATION_NUM);
    /**
     * Every valid input is recorded here when the modify-accuracy strategy is on, and it feeds
     * SpacePositionStability.
     */
    public SizeLimitedList<Pair<Long, InnerMTLocation>> allMtLocation = new SizeLimitedList<>(CACHE_POOL_SIZE);

    /**
     * Remembers the last input object and its fusion result so a repeated call with the same
     * object skips the pipeline.
     */
    public MtFusionBean mFusionBean = new MtFusionBean();

    public int consecutivePassPointCounter = 0;
    public int consecutiveFilterPointCounter = 0;
    /**
     * Reset to -1 on every pipeline run and set only for mars points; any other value turns the
     * GNSS status listener off, and the indoor listener reads it.
     */
    public int gpsStabilityDetectionResult = -1;

    // 最近一次输入的点及时间
    public long mLastInputPointTime = System.currentTimeMillis();
    public InnerMTLocation mLastInputLocation;
    // 最近一次返回的点及时间
    public long mLastOutputPointTime = System.currentTimeMillis();
    public InnerMTLocation mLastOutputLocation;
    public long mCurrentInputPointTime = System.currentTimeMillis();
    public long mCurrentOutputPointTime = System.currentTimeMillis();

    //定位时延功能相关数据变量
    public long mFirstLocationTime = System.currentTimeMillis();
    public InnerMTLocation mFirstInputLocation;

    //点序列计数器
    public int locationSequenceNumber = 0;

    /**
     * locationDelayStrategyIsValid turns on when a first or post-timeout point is poor enough to
     * delay, and turns off once a better point arrives; the two flags record which trigger started
     * it, for the log.
     */
    public boolean locationDelayStrategyIsValid = false;
    public boolean globalFirstPointDelay = false;
    public boolean backGroundFirstPointDelay = false;

    /**
     * 时间相关阈值
     **/
    // 窗口时间大小
    public long timeWindowDuration = FusionLocationConfig.getInstance().getTimeWindowDuration();

    /**
     * 点选点策略相关
     **/
    // 是否开启选点策略
    public boolean isOpenChoosePointStrategy = FusionLocationConfig.getInstance().isOpenChoosePointStrategy();

    /**
     * 滤波策略相关
     **/
    // 是否开启滤波策略
    public boolean isOpenFilteringStrategy = FusionLocationConfig.getInstance().isOpenFilteringStrategy();
    //定位通用时延时间阈值
    public long locationGeneralDelayTimeThreshold = FusionLocationConfig.getInstance().getLocationGeneralDelayTimeThreshold();
    //mars点定位精度阈值
    public int marsLocationDelayByAccThreshold = FusionLocationConfig.getInstance().getMarsLocationDelayByAccThreshold();
    //网络点室内定位精度阈值
    public int gearsIndoorLocationDelayByAccThreshold = FusionLocationConfig.getInstance().getGearsIndoorLocationDelayByAccThreshold();
    //网络点室外定位精度阈值
    public int gearsOutdoorLocationDelayByAccThreshold = FusionLocationConfig.getInstance().getGearsOutdoorLocationDelayByAccThreshold();

    /**
     * 修改精度策略相关
     **/
    // 是否开启修改精度策略
    public boolean isOpenModifyAccStrategy = FusionLocationConfig.getInstance().isOpenModifyAccStrategy();
    // 速度时空标准差的阈值
    public double modifyAccSpeedVarianceThreshold = FusionLocationConfig.getInstance().getModifyAccSpeedVarianceThreshold();
    // 速度时空最大最小值的差的绝对值的阈值
    public double modifyAccSpeedMaxMeanDiffThreshold = FusionLocationConfig.getInstance().getModifyAccSpeedMaxMeanDiffThreshold();
    // 修改精度的上限
    public double modifyAccUpperBound = FusionLocationConfig.getInstance().getModifyAccUpperBound();
    // 指数衰减的初始值
    public double exponentialDecayInitialValue = FusionLocationConfig.getInstance().getExponentialDecayInitialValue();

    // 记录当前点是否是改过点
    public boolean currentIsModifiedAcc = false;
    // 记录修改精度的时间，用于指数衰减修改精度
    public long modifyAccTime = System.currentTimeMillis();

    // 传给GPS稳定性检测的优化版本开关
    public final boolean startOptimizedVer =
            FusionLocationConfig.getInstance().getStartOptimizedVer();

    //点类型
    public static final String NAVI_INSTANT_TAG = "navi_instant";

    public static final String SPACE_SPEED_MAX = "spaceSpeedMax";
    public static final String SPACE_SPEED_MIN = "spaceSpeedMin";
    public static final String SPACE_SPEED_MEAN = "spaceSpeedMean";
    public static final String SPACE_SPEED_VARIANCE = "spaceSpeedVariance";
    public static final String GNSS_STATUS_SCORE = "gnssStatusScore";

    public static final String FUSION_LOCATION_VERSION = "v9";
    /**
     * Device manufacturer and model, added to every pipeline log.
     */
    public static final String carrier = Build.MANUFACTURER;
    public static final String model = Build.MODEL;


    /**
     * Double-checked locking; the volatile field makes sure a thread that sees a non-null
     * reference also sees a fully constructed manager.
     */
    public static FusionLocationManager getInstance() {
        if (mFusionLocationManager == null) {
            synchronized (FusionLocationManager.class) {
                if (mFusionLocationManager == null) {
                    mFusionLocationManager = new FusionLocationManager();
                }
            }
        }
        return mFusionLocationManager;
    }

    /**
     * 融合流程主入口函数
     *
     * @param mtNewLocation          传入的定位点
     * @param locationTag            传入的定位类型
     * @param isAllowHighQuality     是否允许高质量
     * @param fusionLocationDeviceId 写入日志的token
     * @return 融合后定位点的句柄，无结果时为0
     */
    public long fusionLocationMain(InnerMTLocation mtNewLocation, int locationTag, boolean isAllowHighQuality, String fusionLocationDeviceId) {
        // One log object per call: every stage writes into it and it is flushed once at the end,
        // even when the pipeline returns null.
        JSONObject pipelineLogContent = new JSONObject();

        Log.d(TAG, "fusionLocationMain: loc:" + mtNewLocation.getProvider() + "," + mtNewLocation.getLatitude() + "," + mtNewLocation.getLongitude());
        // Null when lat/lon are invalid, otherwise the cached or freshly fused point; a thrown
        // error inside the pipeline yields the raw input.
        InnerMTLocation fusionLocation = removeRepeatFusionLocation(mtNewLocation, pipelineLogContent, isAllowHighQuality);
        try {
            switch (locationTag) {
                case 1:
                    // For tag 1 the caller always gets its own input back; IS_FILTER only records
                    // whether fusion would have chosen a different point.
                    mtNewLocation.setExtras(IS_FILTER, !mtNewLocation.equal(fusionLocation) ? "TRUE" : "FALSE");
                    fusionLocation = mtNewLocation;
                    pipelineLogContent.put("mAdopter", "NaviInstant");
                    break;
                case 2:
                    pipelineLogContent.put("mAdopter", "Timer");
                    break;
            }
            pipelineLogContent.put("token", TextUtils.isEmpty(fusionLocationDeviceId) ? "" : fusionLocationDeviceId);
        } catch (Throwable e) {
            LocateLog.reportException(getClass().getName(), e);
        }

        printToastAndUpload2Babal(pipelineLogContent);

        // A null result is reported to the caller as handle 0.
        return fusionLocation == null ? 0 : fusionLocation.getLocationHandle();
    }

    /**
     * 记录融合日志，并按配置上传
     *
     * @param object 日志内容包
     */
    private void printToastAndUpload2Babal(JSONObject object) {
        // The log is always recorded locally; the two config switches add extra output channels on
        // top of that.
        LogManager.getInstance().recordLog(LogManager.LogType.FUSION_LOG, FusionUtils.getToastContent(object));
        LocateLog.d(TAG + object.toString());
        if (FusionLocationConfig.getInstance().isUploadLogan()) {
            LocateLog.d(object.toString());
        }
        if (FusionLocationConfig.getInstance().isUploadSniffer()) {
            LogFusionReporter.getInstance().report(object.toString());
        }
    }


    /**
     * 过滤重复融合定位点
     *
     * @param mtNewLocation 定位输入点
     * @param pipelineLogContent log内容
     * @return 融合结果
     */
    private InnerMTLocation removeRepeatFusionLocation(InnerMTLocation mtNewLocation, JSONObject pipelineLogContent, boolean isAllowHighQuality) {
        // Invalid coordinates clear the cached bean so the next valid point is never matched
        // against a stale result.
        if (LocationUtils.isValidLatLon(mtNewLocation)) {
            InnerMTLocation fusionLocation = getRepeatFusionLocation(mtNewLocation);
            if (fusionLocation != null) {
                return fusionLocation;
            } else {
                // The bean is initialised with the new input before fusing, so a later call with
                // this same object finds it in getRepeatFusionLocation.
                mFusionBean.init(mtNewLocation);
                fusionLocation = fusionLocation(mtNewLocation, pipelineLogContent, isAllowHighQuality);
                // A null pipeline result leaves whatever the bean's fusionLocation already holds,
                // and null is still returned to the caller.
                mFusionBean.fusionLocation = fusionLocation != null ? fusionLocation : mFusionBean.fusionLocation;
                return fusionLocation;
            }
        } else {
            mFusionBean.clear();
        }
        return null;
    }

    /**
     * 融合结果缓存：同一输入点直接返回上次的融合结果
     */
    private InnerMTLocation getRepeatFusionLocation(InnerMTLocation mtNewLocation) {
        InnerMTLocation fusionLocation = null;
        // Reference equality: only the very same object counts as a repeat, and an equal-valued
        // copy is fused again and counts toward locationSequenceNumber.
        if (mFusionBean.originalLocation != null
                && mFusionBean.originalLocation == mtNewLocation
                && mFusionBean.fusionLocation != null) {
            fusionLocation = mFusionBean.fusionLocation;
        }
        return fusionLocation;
    }

    /**
     * 融合主流程
     */
    private InnerMTLocation fusionLocation(InnerMTLocation mtNewLocation, JSONObject pipelineLogContent, boolean isAllowHighQuality) {

        // 输入值为空
        if (mtNewLocation == null || !LocationUtils.isValidLatLon(mtNewLocation)) {
            return null;
        }
        // 返回值
        InnerMTLocation returnMTLocation = null;
        try {
            // One timestamp per input, shared by every window, the delay timing and the
            // modify-accuracy timing for this point.
            mCurrentInputPointTime = System.currentTimeMillis();
            // Counts points that reach the pipeline; the value 1 is what triggers the global
            // first-point delay below.
            locationSequenceNumber++;

            pipelineLogContent.put("fusionVersion", FUSION_LOCATION_VERSION);
            pipelineLogContent.put("model", model);
            pipelineLogContent.put("carrier", carrier);
            pipelineLogContent.put("clientTS", mCurrentInputPointTime);
            pipelineLogContent.put("点类型", mtNewLocation.getProvider());
            pipelineLogContent.put("点序列", locationSequenceNumber);

            //输入点日志格式
            StringBuilder inputLocationBuilder = new StringBuilder();
            // Coordinates go into the log only when isUploadLocInfo allows it; the other fields
            // are always logged.
            if (FusionLocationConfig.getInstance().isUploadLocInfo()) {
                inputLocationBuilder.append("lat-").append(FusionUtils.getFormatStr6(mtNewLocation.getLatitude())).
                        append("|lng-").append(FusionUtils.getFormatStr6(mtNewLocation.getLongitude()));
            }
            inputLocationBuilder.append("|provider-").append(mtNewLocation.getProvider())
                    .append("|orgtime-").append(mtNewLocation.getTimestamp())
                    .append("|acc-").append(mtNewLocation.getAccuracy())
                    .append("|speed-").append(FusionUtils.getFormatStr2(mtNewLocation.getSpeed()))
                    .append("|bear-").append(FusionUtils.getFormatStr2(mtNewLocation.getBearing()))
                    .append("|from-").append(mtNewLocation.getFrom());
            pipelineLogContent.put("inputLocation", inputLocationBuilder);
            pipelineLogContent.put("isAllowHighQuality", isAllowHighQuality);

            // s&d指标获取
            final HashMap<String, Object> spaceSpeedStabilityDetection = getSpaceSpeedStability(mtNewLocation);

            // gps稳定性检测
            gpsStabilityDetectionResult = -1;
            // Only mars points enter the GPS window, so for any other provider the result stays
            // -1.
            if ("mars".equals(mtNewLocation.getProvider())) {
                allGpsMtLocation.add(new Pair<>(mCurrentInputPointTime, mtNewLocation));
                long windowSize = FusionLocationConfig.getInstance().getTimeWindowDuration();
                long locTime = allGpsMtLocation.get(0).first;
                // Drops points older than the window from the front. For example, with a 10000 ms
                // window, entries at 0 and 4000 and an input at 12000: 12000-0 is over 10000 so
                // the first is removed, and 12000-4000 is 8000 so the loop stops. The size check
                // keeps get(0) from running on an empty list.
                while (mCurrentInputPointTime - locTime > windowSize) {
                    allGpsMtLocation.remove(0);
                    if (allGpsMtLocation.size() <= 0) {
                        break;
                    }
                    locTime = allGpsMtLocation.get(0).first;
                }
                gpsStabilityDetectionResult = GpsStabilityDetection.gpsStabilityDetection(allGpsMtLocation, pipelineLogContent,startOptimizedVer);
            }
            pipelineLogContent.put("gpsStabilityResult", gpsStabilityDetectionResult);

            //允许高质量时按GPS稳定性开关GnssStatus监听，否则关闭监听
            if (isAllowHighQuality) {
                // With high quality allowed and the smart switch on, a non -1 stability result
                // closes the GNSS status listener and -1 reopens it; without high quality it is
                // always closed. Each branch changes the state only when it differs, so it is not
                // toggled on every point.
                if (FusionLocationConfig.getInstance().isSmartCloseGnssStatus()) {
                    if (gpsStabilityDetectionResult != -1) {
                        if (GpsStateController.getInstance().isGpsStateRunning()) {
                            LocateLog.d("fusion::setGpsListenerState close");
                            GpsStateController.getInstance().setGpsListenerState(false);
                            pipelineLogContent.put("GnssStatus状态", "已关闭，室外稳定状态");
                        }
                    } else {
                        if (!GpsStateController.getInstance().isGpsStateRunning()) {
                            LocateLog.d("fusion::setGpsListenerState open");
                            GpsStateController.getInstance().setGpsListenerState(true);
                            pipelineLogContent.put("GnssStatus状态", "已重启，GPS点目前不稳定");
                        }
                    }
                }
            } else {
                if (GpsStateController.getInstance().isGpsStateRunning()) {
                    LocateLog.d("fusion::setGpsListenerState close");
                    GpsStateController.getInstance().setGpsListenerState(false);
                    pipelineLogContent.put("GnssStatus状态", "已关闭，离开打车首页");
                }
            }
            pipelineLogContent.put("gnssStatusIsOpen", GpsStateController.getInstance().isGpsStateRunning());
            // 设置融合室内外日志打印接口
            IndoorPredictController.getInstance().registerIndoorPredictListener(new IndoorPredictController.IndoorPredictListener() {
                @Override
                public int gpsStabilityDetectionResult() {
                    // Reads the field through the singleton reference, which is this same instance
                    // once getInstance has created it.
                    return mFusionLocationManager.gpsStabilityDetectionResult;
                }

                @Override
                public void putLog(String key, Object val) {
                    try {
                        pipelineLogContent.put(key, val);
                    } catch (Throwable e) {
                        LocateLog.reportException(getClass().getName(), e);
                    }
                }
            });

            // 融合室内外判断
            final Pair<String, Double> indoorIdentificationRet = IndoorPredictController.getInstance().indoorPredict(mtNewLocation, isAllowHighQuality, false);
            // A score of exactly 0.5 already counts as indoor.
            final boolean isIndoor = indoorIdentificationRet.second >= 0.5;

            pipelineLogContent.put("融合室内外", isIndoor);

            // 位置预处理
            mtNewLocation.setExtras(DELAY_TIME, "0"); // 默认时延为0
            mtNewLocation.setExtras(IS_MODIFIED_ACC, "0"); // 默认未改精度
            mtNewLocation.setExtras(MODIFY_ACC, String.valueOf(mtNewLocation.getAccuracy()));//默认精度

            //点进入KF
            boolean isFilterPoint = KalmanFilterFusionEngine.enter(mtNewLocation, isIndoor, pipelineLogContent, mFusionLocationManager, isAllowHighQuality);

            // 修改精度策略判定，默认精度缓存进点队列
            if (!isFilterPoint){
                modifyAcc(mtNewLocation, pipelineLogContent, spaceSpeedStabilityDetection, isAllowHighQuality);
                // Accepted points join the valid window only after modifyAcc, so the stored object
                // already carries its modified-accuracy extras.
                validMtLocation.add(new Pair<>(mCurrentInputPointTime, mtNewLocation));
                // 滑动窗口处理
                long windowSize = FusionLocationConfig.getInstance().getTimeWindowDuration();
                long locTime = validMtLocation.get(0).first;
                while (mCurrentInputPointTime - locTime > windowSize) {
                    validMtLocation.remove(0);
                    if (validMtLocation.size() <= 0) {
                        break;
                    }
                    locTime = validMtLocation.get(0).first;
                }
                returnMTLocation = mtNewLocation;
            } else {
                // For a rejected point the answer comes from earlier accepted points; with an
                // empty window returnMTLocation stays null unless the delay logic sets it.
                if (validMtLocation.size() >= 1) {
                    if (isOpenChoosePointStrategy) {
                        double minAccVal = Double.MAX_VALUE;
                        // With five or more points the lowest accuracy value wins, and <= lets a
                        // later point win a tie. For example, accuracies 20, 15, 30, 15, 40 pick
                        // the second 15 at index 3. With fewer points the newest one is used.
                        if (validMtLocation.size() >= 5) {
                            for (int i = 0; i < validMtLocation.size(); i++) {
                                if (validMtLocation.get(i).second.getAccuracy() <= minAccVal) {
                                    minAccVal = validMtLocation.get(i).second.getAccuracy();
                                    returnMTLocation = validMtLocation.get(i).second;
                                }
                            }
                            pipelineLogContent.put("选点策略", true);
                        } else {
                            returnMTLocation = validMtLocation.get(validMtLocation.size() - 1).second;
                        }
                    } else {
                        returnMTLocation = validMtLocation.get(validMtLocation.size() - 1).second;
                    }
                    if (returnMTLocation != null) {
                        // The reused point is an earlier object that may still carry a nonzero
                        // DELAY_TIME from when it was first seen, so that value is reset to 0.
                        returnMTLocation.setExtras(DELAY_TIME, "0");
                    }
                }
            }
            // 定位时延策略，先判断第一个活动点如何时延
            if (isOpenFilteringStrategy && (locationSequenceNumber == 1 || KalmanFilterFusionEngine.isTimeOut)) {
                globalFirstPointDelay = false;
                backGroundFirstPointDelay = false;
                // A point counts as poor when its accuracy is at or above the threshold for its
                // provider, with gears using separate indoor and outdoor thresholds; other
                // providers never start a delay.
                if (("mars".equals(mtNewLocation.getProvider()) &&
                        mtNewLocation.getAccuracy() >= marsLocationDelayByAccThreshold) ||
                        ("gears".equals(mtNewLocation.getProvider()) && isIndoor && mtNewLocation.getAccuracy() >= gearsIndoorLocationDelayByAccThreshold) ||
                        ("gears".equals(mtNewLocation.getProvider()) && !isIndoor && mtNewLocation.getAccuracy() >= gearsOutdoorLocationDelayByAccThreshold)
                ) {
                    locationDelayStrategyIsValid = true;
                    if (locationSequenceNumber == 1) {
                        globalFirstPointDelay = true;
                    } else if (KalmanFilterFusionEngine.isTimeOut) {
                        backGroundFirstPointDelay = true;
                    }
                    mtNewLocation.setExtras(DELAY_TIME, String.valueOf(locationGeneralDelayTimeThreshold));
                    mFirstLocationTime = mCurrentInputPointTime;
                    mFirstInputLocation = mtNewLocation;
                    returnMTLocation = mtNewLocation;
                }
            }
            // 开启延时后时延逻辑
            if (isOpenFilteringStrategy && locationDelayStrategyIsValid &&
                    mCurrentInputPointTime > mFirstLocationTime &&
                    mCurrentInputPointTime - mFirstLocationTime <= locationGeneralDelayTimeThreshold) {// 对时延内输入点进行准出判断
                // A later point ends the delay only when its accuracy is lower and both its
                // latitude and longitude differ from the first point; a change in just one
                // coordinate does not count.
                if (mtNewLocation.getAccuracy() < mFirstInputLocation.getAccuracy() &&
                        mtNewLocation.getLatitude() != mFirstInputLocation.getLatitude() &&
                        mtNewLocation.getLongitude() != mFirstInputLocation.getLongitude()) {// 精度小于首点则立即返回，并关断时延策略
                    locationDelayStrategyIsValid = false;// 关断时延策略
                    if (isFilterPoint) {
                        // A rejected point released this way is added to the valid window so later
                        // rejected points can pick it; this add does not trim the window.
                        validMtLocation.add(new Pair<>(mCurrentInputPointTime, mtNewLocation));
                        pipelineLogContent.put("飘点放行", true);
                    }
                    if (globalFirstPointDelay) {
                        pipelineLogContent.put("首点修正", "全局" + locationSequenceNumber);
                        globalFirstPointDelay = false;
                    } else if (backGroundFirstPointDelay) {
                        pipelineLogContent.put("首点修正", "后台" + locationSequenceNumber);
                        backGroundFirstPointDelay = false;
                    }
                    returnMTLocation = mtNewLocation;
                } else {// 精度大于首点，则更新时延策略延迟时间
                    // Otherwise DELAY_TIME becomes the time left. For example, a threshold of 3000
                    // ms with the first point at 10000 and this one at 11200 gives "1800".
                    mtNewLocation.setExtras(DELAY_TIME,
                            String.valueOf(locationGeneralDelayTimeThreshold -
                                    (mCurrentInputPointTime - mFirstLocationTime)));
                    // A rejected point gets the updated delay extra but is not returned, so the
                    // earlier choice from the valid window stands.
                    if (!isFilterPoint) {// 虽然延迟点但是不能认为是飘点
                        returnMTLocation = mtNewLocation;
                    }
                }
            }
            // アウトプットポイント
            if (returnMTLocation != null) {
                StringBuilder outputLocationBuilder = new StringBuilder();
                if (FusionLocationConfig.getInstance().isUploadLocInfo()) {
                    outputLocationBuilder.append("lat-").append(FusionUtils.getFormatStr6(returnMTLocation.getLatitude())).
                            append("|lng-").append(FusionUtils.getFormatStr6(returnMTLocation.getLongitude()));
                }
                outputLocationBuilder.append("|provider-").append(returnMTLocation.getProvider())
                        .append("|orgtime-").append(returnMTLocation.getTimestamp())
                        .append("|acc-").append(returnMTLocation.getAccuracy())
                        .append("|speed-").append(FusionUtils.getFormatStr2(returnMTLocation.getSpeed()))
                        .append("|bear-").append(FusionUtils.getFormatStr2(returnMTLocation.getBearing()))
                        .append("|from-").append(returnMTLocation.getFrom());
                // Output-side logging reads the extras from the returned point, which may be an
                // earlier point rather than the current input.
                pipelineLogContent.put(DELAY_TIME, returnMTLocation.getExtras(DELAY_TIME));
                pipelineLogContent.put(IS_MODIFIED_ACC, returnMTLocation.getExtras(IS_MODIFIED_ACC));
                pipelineLogContent.put("outputLocation", outputLocationBuilder);
            }

            mCurrentOutputPointTime = System.currentTimeMillis();
            pipelineLogContent.put("returnTS", mCurrentOutputPointTime);

            // 最近一次输入的点，所有点，时间，位置等更新
            mLastInputPointTime = mCurrentInputPointTime;
            mLastInputLocation = mtNewLocation;
            mLastOutputPointTime = mCurrentOutputPointTime;
            mLastOutputLocation = returnMTLocation;
            return returnMTLocation;
        } catch (Throwable e) {
            LocateLog.reportException(getClass().getName(), e);
        }
        // Reached only through the catch, so a failure anywhere in the pipeline hands back the
        // unprocessed input.
        return mtNewLocation;
    }

    /**
     * 修改精度策略，指数衰减到15s
     *
     * @param inputLocation               当前输入点
     * @param pipelineLogContent              日志收集器
     * @param spaceSpeedStabilityDetection 修改精度策略
     * @param isAllowHighQuality          是否允许高质量
     */
    private void modifyAcc(InnerMTLocation inputLocation, JSONObject pipelineLogContent,
                           HashMap<String, Object> spaceSpeedStabilityDetection, boolean isAllowHighQuality) throws JSONException {
        if (!isOpenModifyAccStrategy) {
            return;
        }

        // A modification episode lasts 15 seconds from modifyAccTime; after that the next trigger
        // restarts the decay from time zero.
        if (currentIsModifiedAcc && mCurrentInputPointTime - modifyAccTime > 15 * 1000) {
            currentIsModifiedAcc = false;
        }

        // When the strategy is on, the flag comes from SpacePositionStability; when it is off this
        // method has already returned, so the false default from getSpaceSpeedStability is never
        // read here.
        if (FusionUtils.getBooleanValue(spaceSpeedStabilityDetection.get("spaceSpeedIsValid"), false)) {
            // The -1 fallbacks are passed for metrics absent from the map.
            double spaceSpeedMax = FusionUtils.getDoubleValue(spaceSpeedStabilityDetection.get(SPACE_SPEED_MAX), -1);
            double spaceSpeedMin = FusionUtils.getDoubleValue(spaceSpeedStabilityDetection.get(SPACE_SPEED_MIN), -1);
            double spaceSpeedMean = FusionUtils.getDoubleValue(spaceSpeedStabilityDetection.get(SPACE_SPEED_MEAN), -1);
            double spaceSpeedVariance = FusionUtils.getDoubleValue(spaceSpeedStabilityDetection.get(SPACE_SPEED_VARIANCE), -1);

            pipelineLogContent.put(SPACE_SPEED_MAX, FusionUtils.getFormatStr2(spaceSpeedMax));
            pipelineLogContent.put(SPACE_SPEED_MIN, FusionUtils.getFormatStr2(spaceSpeedMin));
            pipelineLogContent.put(SPACE_SPEED_MEAN, FusionUtils.getFormatStr2(spaceSpeedMean));
            pipelineLogContent.put(SPACE_SPEED_VARIANCE, FusionUtils.getFormatStr2(spaceSpeedVariance));

            // Only mars points are modified. Any single trigger is enough: high speed variance, a
            // large max-minus-mean gap, more than 10 of difference between the engine's two-point
            // speed and the reported speed, the engine's specific flying-point reason, or a GNSS
            // score of 4.5 or more while the status listener runs. The score lookup's fallback of
            // 10 already meets 4.5.
            if ("mars".equals(inputLocation.getProvider())
                    && (spaceSpeedVariance > modifyAccSpeedVarianceThreshold
                    || Math.abs(spaceSpeedMax - spaceSpeedMean) > modifyAccSpeedMaxMeanDiffThreshold
                    || Math.abs(KalmanFilterFusionEngine.speedBetween2Points - inputLocation.getSpeed()) > 10
                    || "放-主流程连续卡点>60".equals(KalmanFilterFusionEngine.mCurrentPointIsFlyingReason)
                    || (GpsStateController.getInstance().isGpsStateRunning()
                    && FusionUtils.getDoubleValue(GnssFeature.getGnssFeature(isAllowHighQuality).get(GNSS_STATUS_SCORE), 10) >= 4.5))) {
                double oldAcc = inputLocation.getAccuracy();
                float modifyAcc;

                // The first trigger of an episode evaluates the decay at elapsed 0 and stamps
                // modifyAccTime; later triggers pass the seconds since then, for example 7500 ms
                // becomes 7.5.
                if (!currentIsModifiedAcc) {
                    // The decay factor scales the original accuracy and the result is capped at
                    // modifyAccUpperBound. For example, with an original 10, a factor of 3 and a
                    // bound of 50, the result is 30.
                    modifyAcc = (float) Math.min(MathUtils.exponentialDecay(0,
                                    exponentialDecayInitialValue,
                                    15, 1) * oldAcc,
                            modifyAccUpperBound);
                    modifyAccTime = mCurrentInputPointTime;
                    currentIsModifiedAcc = true;
                } else {
                    modifyAcc = (float) Math.min(MathUtils.exponentialDecay(Math.abs(mCurrentInputPointTime - modifyAccTime) / 1000.0,
                                    exponentialDecayInitialValue,
                                    15, 1) * oldAcc,
                            modifyAccUpperBound);
                }
                // Only the extras change; getAccuracy still returns the original value, which the
                // choose-point and delay logic keep comparing.
                inputLocation.setExtras(MODIFY_ACC, String.valueOf(modifyAcc));
                inputLocation.setExtras(IS_MODIFIED_ACC, "1");
                pipelineLogContent.put(MODIFY_ACC, FusionUtils.getFormatStr6(oldAcc) + "->" + FusionUtils.getFormatStr6(modifyAcc));
            }
        }
    }

    /**
     * 空间位置稳定性S，时间速度稳定性D
     *
     * @param mtNewLocation 定位输入点
     * @return 空间稳定性结果
     */
    private HashMap<String, Object> getSpaceSpeedStability(InnerMTLocation mtNewLocation) {
        HashMap<String, Object> spaceSpeedStabilityDetection = new HashMap<>();
        // Without the modify-accuracy strategy the caller gets only this invalid flag; with it,
        // the map is replaced wholesale by SpacePositionStability's result.
        spaceSpeedStabilityDetection.put("spaceSpeedIsValid", false);

        if (isOpenModifyAccStrategy) {
            Pair<Long, InnerMTLocation> mtLocationRecord = new Pair<>(mCurrentInputPointTime, mtNewLocation);
            allMtLocation.add(mtLocationRecord);
            long locTime = allMtLocation.get(0).first;
            // Trims with the timeWindowDuration captured at construction, whereas the GPS and
            // valid windows in fusionLocation read the duration from config on every call.
            while (mCurrentInputPointTime - locTime > timeWindowDuration) { // 滑动窗口
                allMtLocation.remove(0);
                if (allMtLocation.size() <= 0) {
                    break;
                }
                locTime = allMtLocation.get(0).first;
            }

            // 空间算法指标
            spaceSpeedStabilityDetection = SpacePositionStability.getSpacePositionStability(allMtLocation);
        }
        return spaceSpeedStabilityDetection;
    }
}
