/*
 * Receives two remote configurations through Horn and turns them into static state. One callback
 * reads the switch, sample rates, active time, queue length and per-module delays for the entry
 * that matches this Android app id. The other callback parses comparison rules with Gson,
 * precomputes each group's anchor path into ComputeNode lists and hands the rules to
 * CompareManager. getInstance registers both callbacks, and the sampling methods then read the
 * static fields. generateAnchorNodeList splits the last path segment on dots into typed nodes and
 * attaches rest positions to the node their "../" count points back to.
 */
package com.dianping.ELinkToLog.Compare.HornConfig;

import android.text.TextUtils;

import com.dianping.ELinkToLog.Compare.CompareManager;
import com.dianping.ELinkToLog.Compare.ComputeNode;
import com.dianping.ELinkToLog.Compare.Utils;
import com.dianping.ELinkToLog.ELinkLog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.mrn.config.AppInfoProvider;
import com.meituan.android.mrn.config.AppInfo2;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompareHorn {

    static {
        Paladin.record(-9083255525401351287L);
    }

    /**
     * 激活时间
     */
    public static volatile int mActiveTime = 0;
    /**
     * 是否开启比对
     */
    public static volatile boolean mIsCompareOn = false;
    /**
     * 比对采样率
     */
    public static volatile double mCompareSample = 0.0;
    /**
     * 计算错误采样率
     */
    public static volatile double mComputeErrorSample = 0.0;

    public final Random random = new Random();
    public static volatile CompareHorn instance = null;
    /**
     * Sample rates are scaled by this into integer draws. A rate of 0.05 passes when
     * nextInt(1000000) < 50000, about 5% of calls.
     */
    public static final int reportMax = 1000000;

    public boolean isCompareEnable(Double sample) {
        // A NaN argument falls back to the global compare sample. The argument must not be null,
        // since it is unboxed for isNaN.
        sample = Double.isNaN(sample) ? mCompareSample : sample;
        // optDouble gives NaN for a missing key, so an absent rate makes this always false.
        return mIsCompareOn && !Double.isNaN(sample) && random.nextInt(reportMax) < (int) (sample * reportMax);
    }

    public boolean isComputeErrorEnable() {
        return mIsCompareOn && !Double.isNaN(mComputeErrorSample) && random.nextInt(reportMax) < (int) (mComputeErrorSample * reportMax);
    }

    public int getActiveTime() {
        return mActiveTime;
    }

    public boolean getIsCompareOn() {
        return mIsCompareOn;
    }

    /**
     * 获取请求模块单独配置的延迟时长, 返回-1表示不生效
     */
    public int getDelayMs(String name) {
        Integer result = delayHashMap.get(name);
        return result == null ? -1 : result;
    }

    /**
     * Lazy double-checked creation. Both callbacks are registered only once, with the first
     * instance, so the static fields keep their defaults until configuration arrives after this
     * call.
     */
    public static CompareHorn getInstance() {
        if (instance == null) {
            synchronized (CompareHorn.class) {
                if (instance == null) {
                    instance = new CompareHorn();
                    Horn.register("ELink_COMPARE_CONFIG", compareConfigCallback);
                    Horn.register("ELINK_CONSISTENCY_RULE", consistencyRuleCallback);
                }
            }
        }
        return instance;
    }

    public static final HornCallback compareConfigCallback = new HornCallback() {
        @Override
        public final void onChanged(boolean isExist, String s) {
            if (isExist && !TextUtils.isEmpty(s)) {
                try {
                    JSONObject baseJson = new JSONObject(s);
                    // Missing keys give 0 or NaN, so each update resets these values instead of
                    // keeping the previous ones.
                    mActiveTime = baseJson.optInt("activeTime");
                    mCompareSample = baseJson.optDouble("compareSample");
                    mComputeErrorSample = baseJson.optDouble("computeSample");

                    JSONArray switchList = baseJson.optJSONArray("switch");
                    // The queue length defaults to 10, the same as CompareModelQueue.MAX_SIZE.
                    CompareManager.getInstance().setNeedCompareQueMax(baseJson.optInt("queueLength", 10));
                    // Delays are rebuilt on every update, so modules dropped from the config lose
                    // their delay. mIsCompareOn, however, is written only when a matching entry is
                    // found and otherwise keeps its previous value.
                    delayHashMap.clear();
                    if (switchList != null && switchList.length() > 0) {
                        for (int i = 0; i < switchList.length(); i++) {
                            JSONObject switchJson = switchList.getJSONObject(i);
                            int extractAppID = switchJson.optInt("appID");
                            String extractPlatForm = switchJson.optString("platform");
                            int extractIsCompareOn = switchJson.optInt("on");

                            AppInfo2 appInfo = AppInfoProvider.getAppInfo();
                            int localAppID = appInfo != null ? appInfo.getAppId() : -1;
                            String localPlatForm = "android";
                            // Only the first entry whose platform equals android (ignoring case)
                            // and whose app id equals the local one is applied; the break ends the
                            // scan. Without app info the local id is -1, so only an entry carrying
                            // -1 matches.
                            if (localPlatForm.equalsIgnoreCase(extractPlatForm) && extractAppID == localAppID) {
                                mIsCompareOn = (extractIsCompareOn != 0);

                                JSONArray moduleList = switchJson.optJSONArray("module");
                                if (moduleList != null) {
                                    for (int j = 0; j < moduleList.length(); j++) {
                                        JSONObject moduleJson = moduleList.optJSONObject(j);
                                        if (moduleJson != null) {
                                            String api = moduleJson.optString("name");
                                            // A missing delayMs becomes -1 and is filtered out
                                            // below, so getDelayMs reports -1 for such modules.
                                            int delayTime = moduleJson.optInt("delayMs", -1);

                                            //名称非空且延迟合法才记录
                                            if (!TextUtils.isEmpty(api) && delayTime >= 0) {
                                                delayHashMap.put(api, delayTime);
                                            }
                                        }
                                    }

                                }
                                break;
                            }
                        }
                    }
                } catch (JSONException throwable) {
                    // A malformed switch entry stops the rest of the loop, and fields already set
                    // stay as they are.
                    ELinkLog.e(throwable);
                }

            }
        }
    };

    public static final ConcurrentHashMap<String, Integer> delayHashMap = new ConcurrentHashMap<>();

    public static final HornCallback consistencyRuleCallback = new HornCallback() {
        @Override
        public final void onChanged(boolean isExist, String s) {
            if (isExist && !TextUtils.isEmpty(s)) {
                try {
                    JSONObject json = new JSONObject(s);
                    JSONArray rulesJsonArray = json.optJSONArray("rules");

                    if (rulesJsonArray != null) {
                        if (rulesJsonArray.length() > 0) {
                            Gson gson = new Gson();
                            ELinkCompareRule[] rules = gson.fromJson(rulesJsonArray.toString(), ELinkCompareRule[].class);
                            for (ELinkCompareRule rule : rules) {
                                if (rule != null && rule.groups != null) {
                                    for (ELinkCompareGroup group : rule.groups) {
                                        // Node lists are built in place on the parsed rules before
                                        // setRuleConfigArray publishes them.
                                        generateAnchorNodeList(group.anchor, group.restComputeItems);
                                    }
                                }
                            }
                            // A missing or empty rules array leaves the previously set rules
                            // untouched.
                            CompareManager.getInstance().setRuleConfigArray(rules);
                        }
                    }
                } catch (JSONException e) {
                    ELinkLog.e(e);
                } catch (JsonParseException e) {
                    ELinkLog.e(e);
                }
            }
        }
    };

    /**
     * Matches name[index]: "items[2]" gives name items and index 2.
     */
    public static final String ARRAY_INDEX_PATTERN = "(\\w+)\\[(\\d+)\\]";
    public static final String TAG_KEY = "key()";
    public static final String TAG_VALUE = "value()";
    public static final String TAG_ARR = "[*]";
    public static final String TAG_OBJ = "{*}";

    public static Pattern arrayIndexPattern = Pattern.compile(ARRAY_INDEX_PATTERN);

    /**
     * Counts ".." components. "../../price" gives 2, and "a/b" gives 0.
     */
    private static int depthOfPosition(String position) {
        if (Utils.isTextEmpty(position)) {
            return 0;
        }
        int depth = 0;
        String[] components = position.split("/");
        for (String component : components) {
            if (component.equals("..")) {
                depth++;
            }
        }
        return depth;
    }

    public static void generateAnchorNodeList(PositionInfo anchor, List<PositionInfo> restComputeItems) {
        if (anchor == null || Utils.isTextEmpty(anchor.position)) {
            return;
        }

        String position = anchor.position;
        int lastSlashIndex = position.lastIndexOf('/');
        // Only the text after the last slash forms the path. "../list[*].name" yields
        // "list[*].name", and a position without a slash is used whole.
        String relativePosition = position.substring(lastSlashIndex + 1);
        if (relativePosition == null) {
            return;
        }
        // Splits on literal dots: "list[*].name" gives an array node list and a base object node
        // name.
        String[] computeItems = relativePosition.split("\\.");
        if (computeItems.length == 0) {
            return;
        }

        List<ComputeNode> nodeList = new ArrayList<>();
        for (String computeItem : computeItems) {
            ComputeNode computeNode = new ComputeNode();

            if (TAG_KEY.equals(computeItem)) {
                computeNode.mToComputeUnit.name = computeItem;
                computeNode.mToComputeUnit.type = ComputeUnitType.ComputeUnitTypeObjectKey;
            } else if (TAG_VALUE.equals(computeItem)) {

                computeNode.mToComputeUnit.name = computeItem;
                computeNode.mToComputeUnit.type = ComputeUnitType.ComputeUnitTypeObjectValue;
            } else if (computeItem.endsWith(TAG_ARR)) {

                // For "list[*]" the name is the text before the first bracket, "list".
                computeNode.mToComputeUnit.name = computeItem.substring(0, computeItem.indexOf("["));
                computeNode.mToComputeUnit.type = ComputeUnitType.ComputeUnitTypeArray;
            } else if (computeItem.endsWith(TAG_OBJ)) {
                computeNode.mToComputeUnit.name = computeItem.substring(0, computeItem.indexOf("{"));
                computeNode.mToComputeUnit.type = ComputeUnitType.ComputeUnitTypeAllObject;
            } else {
                Matcher indexMatcher = arrayIndexPattern.matcher(computeItem);
                // find searches anywhere in the item, so "x[3]y" still yields name x and index 3.
                if (indexMatcher.find()) {
                    computeNode.mToComputeUnit.name = indexMatcher.group(1);
                    computeNode.mToComputeUnit.index = Integer.parseInt(indexMatcher.group(2));
                    computeNode.mToComputeUnit.type = ComputeUnitType.ComputeUnitTypeArrayIndex;
                } else {
                    computeNode.mToComputeUnit.name = computeItem;
                    computeNode.mToComputeUnit.type = ComputeUnitType.ComputeUnitTypeBaseObject;
                }
            }
            nodeList.add(computeNode);
        }
        if (restComputeItems != null) {
            for (PositionInfo positionInfo : restComputeItems) {
                int depth = depthOfPosition(positionInfo.position);
                // A rest position that climbs more levels than the anchor has nodes is skipped; an
                // anchor with 2 nodes accepts depths 0 and 1.
                if (depth > nodeList.size() - 1) {
                    continue;
                }
                // Parses the rest position into its own nodeList, with no rest items of its own.
                generateAnchorNodeList(positionInfo, null);

                if (positionInfo.nodeList != null && positionInfo.nodeList.size() > 0) {
                    // 按 "../" 的层数从末尾往前定位挂载的节点
                    ComputeNode computeNode = nodeList.get(nodeList.size() - depth - 1);
                    if (computeNode.mRelatedPositionInfoList == null) {
                        computeNode.mRelatedPositionInfoList = new ArrayList<>();
                    }
                    computeNode.mRelatedPositionInfoList.add(positionInfo);
                }
            }
        }
        // nodeList is set only after all rest positions are attached. The early returns above
        // leave anchor.nodeList unchanged.
        anchor.nodeList = nodeList;
    }
}
