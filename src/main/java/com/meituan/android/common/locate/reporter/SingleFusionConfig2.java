/*
 * Caches single-source fusion tuning read from the "single_fusion_config" JSON string: an open
 * state, a business key list, per-channel delay strings, outdoor thresholds and several flags. The
 * constructor loads the stored string once. save parses a new object into the same fields and
 * queues its text on the caller's editor. isBizAllowed gates each business by openState.
 * getGearsDelay and getGpsDelay use resolveDelay to pick a delay from a channel string by the
 * business key's position in bizKeys. Several fields are static, so parseJson writes their values
 * into the class rather than into one instance.
 */
package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.sankuai.common.utils.NumberUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单源融合调参方案存储类
 */
public class SingleFusionConfig2 {

    /**
     * Created lazily under the class lock with a double null check; the Context only matters on
     * the first call.
     */
    public static volatile SingleFusionConfig2 instance;

    public String fusionConfig;

    //单源融合打开状态，如果指定指定業務生效，打开不代表全部生效，-1，0保持关闭状态，1：只对指定业务生效，2：所有业务生效
    public int openState = 0;

    /**
     * Static, yet written through this in parseJson; resolveDelay reads it to find the index of a
     * business key.
     */
    public static String bizKeys;

    /**
     * Comma-separated delay values that line up index by index with bizKeys, for example bizKeys
     * "a,b" with "100,200".
     */
    public static String gearsDelayTime;

    public static String nlpDelayTime;

    public static String gpsDelayTime;

    public boolean isOpenBabel = true;

    /**
     * Static; the default matches the fallback that parseJson passes to optDouble.
     */
    public static double outDoorScoreThr = 0.3;

    public static double outDoorWaitAcc = 300;

    public boolean isOpenEmptyExecute = false;

    public boolean newFusionAlgorithm = false;

    /**
     * The default 100 is the same value parseJson uses as fallback.
     */
    public int selectDistanceThreshold = 100;

    public static SingleFusionConfig2 getInstance(final Context context) {
        if (instance == null) {
            synchronized (SingleFusionConfig2.class) {
                if (instance == null) {
                    instance = new SingleFusionConfig2(context);
                }
            }
        }
        return instance;
    }

    public SingleFusionConfig2(final Context context) {
        if (context != null && context.getApplicationContext() != null) {
            final SharedPreferences sharedPreferences = LocatePreferences.getSharedPreferences(context.getApplicationContext());
            if (sharedPreferences != null) {
                load(sharedPreferences);
            }
        }
    }


    private void load(final SharedPreferences sharedPreferences) {
        this.fusionConfig = sharedPreferences.getString("single_fusion_config", "");
        // Empty or absent config leaves every field at its initial value.
        if ("".equals(fusionConfig)) {
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(this.fusionConfig);
        } catch (JSONException e) {
            LogUtils2.logMessage("prevent shaking new json exception");
            return;
        }
        parseJson(jsonObject);
    }

    private void parseJson(JSONObject jsonObject) {

        if (null == jsonObject) {
            return;
        }
        // Each key is guarded by has(), so absent keys keep their current value; a present value
        // of the wrong type takes the fallback given to the opt call.
        if (jsonObject.has("open_single_fusion_state")) {
            this.openState = jsonObject.optInt("open_single_fusion_state", 0);
        }
        if (jsonObject.has("bizkeys")) {
            this.bizKeys = jsonObject.optString("bizkeys", "");
        }
        if (jsonObject.has("gears_delay_time")) {
            this.gearsDelayTime = jsonObject.optString("gears_delay_time", "");
        }
        if (jsonObject.has("nlp_delay_time")) {
            this.nlpDelayTime = jsonObject.optString("nlp_delay_time", "");
        }
        if (jsonObject.has("gps_delay_time")) {
            this.gpsDelayTime = jsonObject.optString("gps_delay_time", "");
        }
        if (jsonObject.has("is_open_babel")) {
            this.isOpenBabel = jsonObject.optBoolean("is_open_babel", true);
        }
        if (jsonObject.has("out_door_score_thr")) {
            this.outDoorScoreThr = jsonObject.optDouble("out_door_score_thr", 0.3);
        }
        if (jsonObject.has("out_door_wait_acc")) {
            this.outDoorWaitAcc = jsonObject.optDouble("out_door_wait_acc", 300);
        }
        if (jsonObject.has("is_open_empty_execute")) {
            this.isOpenEmptyExecute = jsonObject.optBoolean("is_open_empty_execute", false);
        }
        if (jsonObject.has("new_fusion_algorithm")) {
            this.newFusionAlgorithm = jsonObject.optBoolean("new_fusion_algorithm", false);
        }
        if (jsonObject.has("select_distance_threshold")) {
            this.selectDistanceThreshold = jsonObject.optInt("select_distance_threshold", 100);
        }
    }

    /**
     * 解析配置信息到缓存，并写入存储
     */
    public void save(JSONObject jsonObject, SharedPreferences.Editor editor) {
        if (null == jsonObject) {
            return;
        }

        fusionConfig = jsonObject.toString();

        // Parsing errors are swallowed here so that the raw string is still queued to the editor
        // below.
        try {
            parseJson(jsonObject);
        } catch (Exception e) {
        }
        editor.putString("single_fusion_config", fusionConfig);
    }

    public boolean isOpenBabel() {
        return isOpenBabel;
    }

    public boolean isBizAllowed(String bizKey) {
        boolean bizAllowed = false;
        if (this.openState == 1) {
            //调参，只有指定业务生效
            if (!TextUtils.isEmpty(this.bizKeys)) {
                // Commas around both sides force whole-entry matching: bizKeys "a,bc" with key
                // "bc" gives true, while key "b" gives false.
                bizAllowed = ("," + this.bizKeys + ",").contains
                        ("," + bizKey + ",");
            }
        } else if (this.openState == 2) {
            //调参，所有业务都生效
            bizAllowed = true;
        }
        return bizAllowed;
    }

    //户外得分阈值
    public double getOutDoorScoreThr() {
        return outDoorScoreThr;
    }

    /**
     * Returns 0 whenever resolveDelay cannot pick a configured value.
     */
    public long getGearsDelay(String bizKey) {
        return resolveDelay(gearsDelayTime, bizKey, 0L);
    }

    //户外等待gps精度
    public double getOutDoorWaitAcc() {
        return outDoorWaitAcc;
    }

    public long getGpsDelay(String bizKey) {
        return resolveDelay(gpsDelayTime, bizKey, 0L);
    }

    public boolean isOpenEmptyExecute() {
        return isOpenEmptyExecute;
    }

    // 是否使用新聚合算法
    public boolean isNewFusionAlgorithm() {
        return newFusionAlgorithm;
    }

    // 选取的距离阈值
    public int getSelectDistanceThreshold() {
        return selectDistanceThreshold;
    }

    /**
     * 根据到业务和延迟时间配置选取最终的延迟执行时间
     *
     * @param delayConfig 分通道延迟的配置内容，约定通过,进行分通道的分割
     * @param bizKey      触发定位的业务凭证，分通道根据此bizKey选取对应的延迟时间
     * @param defaultTime 默认时间值
     * @return 延迟时间
     */
    private long resolveDelay(String delayConfig, String bizKey, long defaultTime) {
        // Any one of the three inputs being empty returns defaultTime without further parsing.
        if (TextUtils.isEmpty(bizKey) || TextUtils.isEmpty(bizKeys) || TextUtils.isEmpty(delayConfig)) {
            return defaultTime;
        }
        //bizKey的默认的选项
        long delayTime = defaultTime;
        int selectPos = -1;

        // With a single business key, delayConfig is read as one number without comparing bizKey:
        // "500" gives 500, and a non-number gives defaultTime.
        if (bizKeys.contains(",")) {
            String[] bizKeysArray = bizKeys.split(",");
            // split drops trailing empty strings, so a value made only of commas such as ",,"
            // yields length 0.
            if (bizKeysArray.length == 0) {
                return defaultTime;
            }
            // The first exact, case-sensitive match sets the index; a key that is not listed
            // leaves selectPos at -1.
            for (int index = 0; index < bizKeysArray.length; index++) {
                String item = bizKeysArray[index];
                if (bizKey.equals(item)) {
                    selectPos = index;
                    break;
                }
            }
        } else {
            delayTime = NumberUtils.parseLong(delayConfig, defaultTime);
            return delayTime;
        }

        // If bizKeys has several entries but delayConfig has no comma, the else branch returns
        // defaultTime.
        if (delayConfig.contains(",")) {
            String[] delayTimeArray = delayConfig.split(",");
            if (delayTimeArray.length == 0) {
                return defaultTime;
            }

            String[] bizKeysArray = bizKeys.split(",");
            // Both lists must have the same length, so bizKeys "a,b,c" with delays "100,200"
            // returns defaultTime.
            if (bizKeysArray.length != delayTimeArray.length) {
                return defaultTime;
            }

            // bizKey不在配置的业务列表中
            if (selectPos < 0) {
                return defaultTime;
            }

            // Trace: bizKeys "a,b,c", delayConfig "100,200,300", bizKey "b" gives selectPos 1, so
            // "200" is parsed with defaultTime passed as fallback.
            delayTime = NumberUtils.parseLong(delayTimeArray[selectPos], defaultTime);
        } else {
            delayTime = defaultTime;
        }
        return delayTime;
    }
}
