/*
 * Extracts comparable values from a JSON response according to a configured rule, then compares
 * two such models and reports differences and extraction errors. generateComputeItemList runs each
 * rule group's anchor PositionInfo through calculatePositionInfo, which walks that position's node
 * list recursively. calculateCore resolves one node against the current JSON value and calls back
 * once for each value it yields, so arrays and objects fan out into several results. When a path
 * ends, the value is transformed and stored in a ComputedItem tagged with the group id, together
 * with values of related positions collected on the way. isComparedFail and
 * reportComputeErrorIfNeeded then read the resulting mComputedItemList and mComputeErrorList.
 */
package com.dianping.ELinkToLog.Compare;

import com.dianping.ELinkToLog.Compare.HornConfig.CompareHorn;
import com.dianping.ELinkToLog.Compare.HornConfig.ELinkCompareGroup;
import com.dianping.ELinkToLog.Compare.HornConfig.ELinkCompareRule;
import com.dianping.ELinkToLog.Compare.HornConfig.PositionInfo;
import com.dianping.ELinkToLog.Compare.HornConfig.ToComputeUnit;
import com.sankuai.meituan.android.knb.KNBWebManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompareModel {

    /**
     * Keys of the synthetic object built for each entry in the ComputeUnitTypeAllObject case, so
     * later nodes can read the entry's key or value by these names.
     */
    public static final String PARSE_KEY = "key()";
    public static final String PARSE_VALUE = "value()";
    /**
     * Values of PositionInfo.type; they choose which of a ComputedItem's three maps receives an
     * extracted value.
     */
    public static final String TYPE_COMPARE = "COMPARE";
    public static final String TYPE_CONDITION = "CONDITION";
    public static final String TYPE_CUSTOM = "CUSTOM";

    // 以group为单位，生成的比价对象
    public List<ComputedItem> mComputedItemList = new ArrayList<>();
    public ELinkCompareRule mELinkCompareRule;
    /**
     * Holds the items of the last generateComputeItemList run; that method replaces this list
     * rather than appending to it.
     */
    public long mExpireTime;
    public String mApiPath;
    public String mUrl;
    public JSONObject mOtherCommonParams = new JSONObject();
    public String mTraceId;
    /**
     * Created lazily on the first group with errors and only appended to afterwards, so errors
     * from repeated runs accumulate.
     */
    public ArrayList<ComputeError> mComputeErrorList;

    /**
     * Stores the value under positionInfo.key in the map matching positionInfo.type and returns
     * the same item; an unknown type leaves the item unchanged, and a null item or position yields
     * null.
     */
    public ComputedItem putElementMap(ComputedItem computedItem, PositionInfo positionInfo, Object object) {
        if (null == computedItem || null == positionInfo) return null;
        switch (positionInfo.type) {
            case TYPE_COMPARE:
                computedItem.putCompareHashMap(positionInfo.key, object);
                break;
            case TYPE_CONDITION:
                computedItem.putConditionHashMap(positionInfo.key, object);
                break;
            case TYPE_CUSTOM:
                computedItem.putCustomHashMap(positionInfo.key, object);
                break;
            default:
                break;
        }
        return computedItem;
    }

    /**
     * 获取其他公参
     *
     * @param request
     * @param httpClient
     * @param computeStartTime
     * @param startTime
     */
    public void parseOtherCommonParams(JSONObject request, String httpClient, long computeStartTime, long startTime) {
        try {
            // The duration is measured up to this call, so this method should run right after the
            // computation it times has finished.
            mOtherCommonParams.put("computeDuration", System.currentTimeMillis() - computeStartTime);
            mOtherCommonParams.put("startTime", startTime);
            mOtherCommonParams.put("httpClient", httpClient);
            mOtherCommonParams.put("request", request);
            mOtherCommonParams.put("traceId", mTraceId);
            // userId is added only when a web environment is available; otherwise the key is
            // absent.
            if (null != KNBWebManager.getEnvironment()) {
                mOtherCommonParams.put("userId", KNBWebManager.getEnvironment().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成比价对象列表
     *
     * @param root
     */
    public void generateComputeItemList(JSONObject root) {
        // Without a root or rule groups nothing runs and the previous mComputedItemList is kept.
        if (null == root || null == mELinkCompareRule || null == mELinkCompareRule.groups) return;

        List<ComputedItem> computedItemList = new ArrayList<>();

        for (ELinkCompareGroup compareGroup : mELinkCompareRule.groups) {
            if (null == compareGroup) continue;

            // 如果preCondition为空则进行对比计算
            if (null == compareGroup.preCondition || Utils.isTextEmpty(compareGroup.preCondition.position) || null == compareGroup.preCondition.value) {
                // do nothing
            } else {
                // The position is read as a single top-level key of root, not as a path; optString
                // does not throw when the key is absent.
                String positionValue = root.optString(compareGroup.preCondition.position);
                if (!compareGroup.preCondition.value.contains(positionValue)) {
                    continue;
                }
            }

            // Each group gets its own error map, so a ComputeError holds only that group's failed
            // positions, keyed by PositionInfo.key, with duplicates collapsing.
            HashMap<String, PositionInfo> errorMap = new HashMap<>();

            // 计算所有对比组
            calculatePositionInfo(compareGroup.anchor, compareGroup.id, root, 0, null, computedItemList, errorMap);

            if (errorMap.size() > 0) {
                // 如果该组有计算错误，则添加至错误列表
                if (null == mComputeErrorList) {
                    mComputeErrorList = new ArrayList<>();
                }
                mComputeErrorList.add(new ComputeError(errorMap, compareGroup));
            }
        }

        mComputedItemList = computedItemList;
    }

    /**
     * 执行位置计算的核心方法
     *
     * @param root
     * @param toComputeUnit
     * @param callback
     */
    public void calculateCore(Object root, ToComputeUnit toComputeUnit, CoreCallback callback) {
        if (null == root || null == toComputeUnit) {
            callback.failCallback();
            return;
        }

        switch (toComputeUnit.type) {
            case ComputeUnitTypeArray:
                JSONArray jsonArray;
                // An empty name means root itself must be the array; otherwise the array is looked
                // up by name in root as an object.
                if (Utils.isTextEmpty(toComputeUnit.name)) {
                    if (!(root instanceof JSONArray)) {
                        callback.failCallback();
                        return;
                    }
                    jsonArray = (JSONArray) root;
                } else {
                    if (!(root instanceof JSONObject)) {
                        callback.failCallback();
                        return;
                    }
                    try {
                        jsonArray = ((JSONObject) root).getJSONArray(toComputeUnit.name);
                    } catch (JSONException e) {
                        callback.failCallback();
                        return;
                    }
                }
                if (null == jsonArray) {
                    callback.failCallback();
                    return;
                }
                // An empty array produces no callbacks at all, so the path yields neither items
                // nor errors.
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        callback.successCallback(jsonArray.get(i));
                    } catch (JSONException e) {
                        callback.failCallback();
                        return;
                    }
                }
                break;
            case ComputeUnitTypeAllObject:
                if (!(root instanceof JSONObject)) {
                    callback.failCallback();
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    if (!Utils.isTextEmpty(toComputeUnit.name)) {
                        jsonObject = ((JSONObject) root).getJSONObject(toComputeUnit.name);
                    } else {
                        jsonObject = (JSONObject) root;
                    }
                } catch (JSONException e) {
                    callback.failCallback();
                    return;
                }
                if (null == jsonObject) {
                    callback.failCallback();
                    return;
                }


                // Each entry is passed on as an object with the PARSE_KEY and PARSE_VALUE fields;
                // for example, {"a":1} yields {"key()":"a","value()":1}.
                try {
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {

                        String key = keys.next();
                        Object valueItem = jsonObject.get(key);

                        JSONObject item = new JSONObject();
                        item.put(PARSE_KEY, key);
                        item.put(PARSE_VALUE, valueItem);
                        callback.successCallback(item);
                    }
                } catch (JSONException e) {
                    callback.failCallback();
                    return;
                }
                break;
            case ComputeUnitTypeArrayIndex:
                JSONArray jsonArray1;
                if (Utils.isTextEmpty(toComputeUnit.name)) {
                    if (!(root instanceof JSONArray)) {
                        callback.failCallback();
                        return;
                    }
                    jsonArray1 = (JSONArray) root;
                } else {
                    if (!(root instanceof JSONObject)) {
                        callback.failCallback();
                        return;
                    }
                    try {
                        jsonArray1 = ((JSONObject) root).getJSONArray(toComputeUnit.name);
                    } catch (JSONException e) {
                        callback.failCallback();
                        return;
                    }
                }
                if (null == jsonArray1) {
                    callback.failCallback();
                    return;
                }
                try {
                    // An index outside the array throws, and the broader Exception catch turns
                    // this into a failure.
                    callback.successCallback(jsonArray1.get(toComputeUnit.index));
                } catch (Exception e) {
                    callback.failCallback();
                    return;
                }
                break;
            // These three cases behave the same, each reading the member named by the unit from
            // root.
            case ComputeUnitTypeBaseObject:
                if (!(root instanceof JSONObject)) {
                    callback.failCallback();
                    return;
                }
                try {
                    callback.successCallback(((JSONObject) root).get(toComputeUnit.name));
                } catch (JSONException e) {
                    callback.failCallback();
                    return;
                }
                break;
            case ComputeUnitTypeObjectValue:
                if (!(root instanceof JSONObject)) {
                    callback.failCallback();
                    return;
                }
                try {
                    callback.successCallback(((JSONObject) root).get(toComputeUnit.name));
                } catch (JSONException e) {
                    callback.failCallback();
                    return;
                }
                break;
            case ComputeUnitTypeObjectKey:
                if (!(root instanceof JSONObject)) {
                    callback.failCallback();
                    return;
                }
                try {
                    callback.successCallback(((JSONObject) root).get(toComputeUnit.name));
                } catch (JSONException e) {
                    callback.failCallback();
                    return;
                }
                break;
            default:
                callback.failCallback();
                break;
        }
    }

    /**
     * Lets calculateCore drive the recursion in calculatePositionInfo; both methods may be called
     * in one calculateCore run.
     */
    public interface CoreCallback {
        void successCallback(Object object);

        void failCallback();
    }

    /**
     * 合并两个ComputedItem的HashMap
     *
     * @param computedItem1 计算结果1
     * @param computedItem2 计算结果2
     */
    public void mergeComputedItem(ComputedItem computedItem1, ComputedItem computedItem2) {
        // putAll runs from item2 into item1, so on equal keys item2's values overwrite item1's.
        if (null == computedItem1 || null == computedItem2) return;
        computedItem1.getCompareHashMap().putAll(computedItem2.getCompareHashMap());
        computedItem1.getConditionHashMap().putAll(computedItem2.getConditionHashMap());
        computedItem1.getCustomHashMap().putAll(computedItem2.getCustomHashMap());
    }


    public static final String TRANSFORM_TYPE_REGEX = "regex";

    /**
     * 将原始value按照规则，转换为期望取得的值
     *
     * @param originalValue
     * @param transformType
     * @param transformRule
     * @return
     */
    public Object transform2Value(Object originalValue, String transformType, String transformRule) {
        // The value passes through unchanged when there is no transform type or rule, and also
        // when the type is not recognised.
        if (null == originalValue || Utils.isTextEmpty(transformType) || Utils.isTextEmpty(transformRule)) {
            return originalValue;
        }
        switch (transformType) {
            case TRANSFORM_TYPE_REGEX:
                try {
                    // The rule must contain a capturing group, because group(1) is returned; for
                    // example, rule "(\\d+)" on "abc123" gives the string "123". With no group,
                    // the thrown exception is logged and null is returned.
                    Pattern pattern = Pattern.compile(transformRule);
                    Matcher matcher = pattern.matcher(originalValue.toString());
                    if (matcher.find()) {
                        return matcher.group(1);
                    }
                    // A null result means no match; calculatePositionInfo records that as an error
                    // for this position.
                    return null;
                } catch (Exception e) {
                    CompareLog.e(e);
                    return null;
                }
            default:
                return originalValue;
        }

    }


    /**
     * compute the positionInfo.
     *
     * @param positionInfo  The position info object.
     * @param groupId       The compare group ID.
     * @param root          The current value to compute from.
     * @param index         The index of the node in positionInfo.nodeList.
     * @param where         A computedItem which is passed forward.
     * @param computedItems Compute results.
     * @param errorMap      The error map for error PositionInfo.
     */
    public void calculatePositionInfo(final PositionInfo positionInfo, final String groupId, final Object root, final int index, final ComputedItem where, List<ComputedItem> computedItems, HashMap<String, PositionInfo> errorMap) {
        // positionInfo is null? return.
        if (null == positionInfo || null == positionInfo.nodeList) return;

        List<ComputeNode> list = positionInfo.nodeList;
        // Past the last node, root is the final extracted value. For example, nodes [Array "list",
        // BaseObject "price"] on {"list":[{"price":1},{"price":2}]} reach this branch twice and
        // produce two items, holding 1 and 2.
        if (index >= list.size()) {
            final ComputedItem outComputedItem = new ComputedItem();
            // id.
            outComputedItem.mId = groupId;

            // execute transform.
            Object originValue = transform2Value(root, positionInfo.transformType, positionInfo.transformRule);

            // the output computeItem has an effect.
            if (null != originValue) {
                putElementMap(outComputedItem, positionInfo, originValue);
                if (null != where) {
                    // Values carried in from related positions are merged after the extracted
                    // value, so on a key clash they win.
                    mergeComputedItem(outComputedItem, where);
                }
                computedItems.add(outComputedItem);
            } else {
                // value error, add it to the error map.
                errorMap.put(positionInfo.key, positionInfo);
            }
        } else {
            ComputeNode node = list.get(index);
            if (null == node) return;

            // Without related positions the incoming item is passed on as is and shared by all
            // branches of this path.
            ComputedItem newComputedItem = where;

            if (null != node.mRelatedPositionInfoList) {
                // A fresh copy is used so values added here do not leak into sibling branches that
                // share where.
                newComputedItem = new ComputedItem();
                mergeComputedItem(newComputedItem, where);
                for (PositionInfo info : node.mRelatedPositionInfoList) {
                    List<ComputedItem> tmpComputedItems = new ArrayList<>();
                    HashMap<String, PositionInfo> tmpErrorMap = new HashMap<>();
                    // Each related position is computed from the current node's value, starting at
                    // its own first node with no carried values.
                    calculatePositionInfo(info, groupId, root, 0, null, tmpComputedItems, tmpErrorMap);

                    if (tmpComputedItems.size() > 0) {
                        // Only the first result is kept, even when the related position yielded
                        // several.
                        mergeComputedItem(newComputedItem, tmpComputedItems.get(0));
                    }

                    if (tmpErrorMap.size() > 0) {
                        errorMap.putAll(tmpErrorMap);
                        // A failed CUSTOM position is recorded but tolerated; any other type
                        // abandons this whole branch, so it adds no item.
                        if (!TYPE_CUSTOM.equals(info.type)) {
                            return;
                        }
                    } else if (tmpComputedItems.size() != 1) {
                        errorMap.put(info.key, info);
                        if (!TYPE_CUSTOM.equals(info.type)) {
                            return;
                        }
                    }
                }
            }

            final ComputedItem finalNewComputedItem = newComputedItem;
            // Each value yielded by the node continues with the next node; a failure marks the
            // whole position as errored.
            calculateCore(root, node.mToComputeUnit, new CoreCallback() {
                @Override
                public void successCallback(Object object) {
                    calculatePositionInfo(positionInfo, groupId, object, index + 1, finalNewComputedItem, computedItems, errorMap);
                }

                @Override
                public void failCallback() {
                    errorMap.put(positionInfo.key, positionInfo);
                }
            });
        }
    }

    /**
     * 获取匹配的group
     *
     * @param groupId
     * @return
     */
    public ELinkCompareGroup getMatchedGroup(String groupId) {
        // Linear scan that returns the first group whose id equals groupId, or null when none
        // matches or the input is missing.
        if (null == mELinkCompareRule || null == mELinkCompareRule.groups || null == groupId) return null;

        for (ELinkCompareGroup group : mELinkCompareRule.groups) {
            if (groupId.equals(group.id)) {
                return group;
            }
        }
        return null;
    }

    /**
     * 比较两轮时间中同组id下是不是有对比结果相同的
     *
     * @param compareModel
     * @return
     */
    public boolean isComparedFail(CompareModel compareModel, String traceId) {
        // Every item of this model is checked against every item of the other. The first pair that
        // ComputedItem.isComparedFail flags is reported, if its group's sample allows it, and the
        // method returns false. It returns true when no pair is flagged, which includes either
        // list being empty.
        for (ComputedItem computedItem : mComputedItemList) {
            for (ComputedItem toCompareItem : compareModel.mComputedItemList) {
                if (computedItem.isComparedFail(toCompareItem, traceId, compareModel.mUrl)) {
                    ELinkCompareGroup group = getMatchedGroup(computedItem.mId);
                    if (CompareHorn.getInstance().isCompareEnable(group.compareSample)) {
                        CompareBabelLog.getInstance().reportCompareInfo(this, compareModel, computedItem, toCompareItem);
                    }

                    // 第一个比较发现差异，就退出
                    return false;
                }
            }
        }
        // 遍历完都没有发现问题，就返回比较是OK的
        return true;
    }
    
    /**
     * 检查是否需要上报计算错误信息，上报计算错误的Item
     */
    public void reportComputeErrorIfNeeded() {
        // 开关打开时，上报各组别的计算错误
        if (CompareHorn.getInstance().isComputeErrorEnable()) {
            // Sends one parse-error report for each group that had errors, carrying that group's
            // error map and this model.
            if (null != mComputeErrorList) {
                for (ComputeError computeError : mComputeErrorList) {
                    CompareBabelLog.getInstance().reportParseError(computeError.mCompareGroup, computeError.mComputeErrorMap, this);
                }
            }
        }
    }

    /**
     * Pairs one group's failed positions with the group itself; as a non-static inner class each
     * instance also holds a reference to its CompareModel.
     */
    public class ComputeError {
        public ComputeError(HashMap<String, PositionInfo> errorMap, ELinkCompareGroup compareGroup) {
            this.mComputeErrorMap = errorMap;
            this.mCompareGroup = compareGroup;
        }

        public HashMap<String, PositionInfo> mComputeErrorMap;
        public ELinkCompareGroup mCompareGroup;
    }
}
