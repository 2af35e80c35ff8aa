/*
 * Gathers model input features and turns each one into a validated value for a model run,
 * reporting through a ResultCallback posted on the caller's Executor. Each config is either an
 * index into the caller's TensorBuffer list or a scene/module/featureName path into JSON fetched
 * through FeatureManager. process sorts the configs, and JSON fetches (dispatchFeatures,
 * toFeatureItems) run before any per-feature work. processInputs then fans out one
 * processOneFeature call per named config. Each call runs the config's operators via
 * FeatureProcessor, and a TaskListenerGroup gathers the outcomes into alias-keyed value and
 * parameter maps.
 */
package com.sankuai.waimai.alita.core.mlmodel.preprocess;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.waimai.alita.core.base.util.CallbackUtil;
import com.sankuai.waimai.alita.core.base.util.JsonTableUtil;
import com.sankuai.waimai.alita.core.dataupload.UploadRecord;
import com.sankuai.waimai.alita.core.feature.FeatureCallback;
import com.sankuai.waimai.alita.core.feature.FeatureConfig;
import com.sankuai.waimai.alita.core.feature.FeatureManager;
import com.sankuai.waimai.alita.core.mlmodel.operator.OperatorListener;
import com.sankuai.waimai.alita.core.mlmodel.operator.util.OperatorTypes;
import com.sankuai.waimai.alita.core.mlmodel.predictor.bean.TensorBuffer;
import com.sankuai.waimai.alita.core.tasklistener.TaskListener;
import com.sankuai.waimai.alita.core.tasklistener.TaskListenerGroup;
import com.sankuai.waimai.alita.core.utils.AlitaLog;
import com.sankuai.waimai.alita.core.utils.IoUtils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 输入特征的查找与预处理
 */
public final class AlitaMLFeatureProcessHelper {

    /**
     * Entry point; it returns at once and reports the outcome later on the executor. A null or
     * empty configList, or any input-feature config whose index falls outside inputList, ends the
     * run with a single onError before any feature is fetched.
     */
    public void process(@NonNull Executor executor,
                        @Nullable List<AlitaMLFeatureProcessConfig> configList,
                        @Nullable List<TensorBuffer> inputList,
                        @NonNull UploadRecord.DataUploadContext uploadContext,
                        @Nullable ResultCallback resultCallback) {
        // Reported through scheduleError rather than thrown, so callers see every failure the same
        // way, on the executor.
        if (configList == null || configList.isEmpty()) {
            scheduleError(executor, resultCallback, new Exception("config list is empty"));
            return;
        }
        // Configs are split by source so that only JSON-backed ones are sent to FeatureManager;
        // input-backed ones need no fetch.
        final List<AlitaMLFeatureProcessConfig> fileConfigList = new ArrayList<>();
        final List<AlitaMLFeatureProcessConfig> inputConfigList = new ArrayList<>();
        // Cleared by the first input config whose index is negative, not below inputList.size(),
        // or has no inputList at all; the loop then stops, so later configs are never checked.
        boolean isInputValid = true;
        for (final AlitaMLFeatureProcessConfig config : configList) {
            if (config == null) {
                continue;
            }
            if (!config.useInputFeature) {
                //外部特征
                fileConfigList.add(config);
            } else {
                //输入数据
                final int index = config.inputConfig.index;
                if (inputList == null || index < 0 || index >= inputList.size()) {
                    //索引非法
                    isInputValid = false;
                    break;
                }
                inputConfigList.add(config);
            }
        }

        // Checked before any fetch, so a bad index never triggers a FeatureManager dispatch.
        if (!isInputValid) {
            scheduleError(executor, resultCallback, new Exception("inputList is null, or inputConfig.index is out of size"));
            return;
        }
        //特征缓存
        final Map<String, JSONObject> featureMap = new HashMap<>();

        // Three routes: only JSON features fetch with the whole list; a mix fetches with just the
        // JSON configs but still processes the whole list; only input features skip the fetch and
        // use the empty featureMap above.
        if (inputConfigList.isEmpty()) {
            //只有外部特征
            processConfigs(executor, configList, configList, inputList, uploadContext, resultCallback);
        } else if (!fileConfigList.isEmpty()) {
            //同时有外部特征和输入数据
            processConfigs(executor, fileConfigList, configList, inputList, uploadContext, resultCallback);
        } else {
            //只有输入数据
            processInputs(executor, featureMap, inputList, configList, resultCallback);
        }
    }

    /**
     * 加载外部特征
     */
    private void processConfigs(@NonNull final Executor executor,
                                @NonNull List<AlitaMLFeatureProcessConfig> fileConfigList,
                                @NonNull final List<AlitaMLFeatureProcessConfig> configList,
                                @Nullable final List<TensorBuffer> inputList,
                                @NonNull final UploadRecord.DataUploadContext uploadContext,
                                @Nullable final ResultCallback resultCallback) {

        // Filled once by the fetch callback and then read by every processOneFeature call; it maps
        // each top-level key of the fetched JSON to its object.
        final Map<String, JSONObject> featureMap = new HashMap<>();

        // The callback may run on whatever thread FeatureManager uses; processInputs and
        // scheduleError hand work back to the executor.
        dispatchFeatures(executor, fileConfigList, new FeatureCallback() {
            @Override
            public void onSuccess(@Nullable JSONObject jsonObject) {
                // Must run before processInputs, because loadJsonFeature reads features only from
                // this map.
                collectJsonEntries(featureMap, jsonObject);
                // Exposes the fetched JSON to the upload record, keyed as in featureMap.
                uploadContext.featureMap = featureMap;
                processInputs(executor, featureMap, inputList, configList, resultCallback);
            }

            @Override
            public void onError(@Nullable Exception e) {
                AlitaMLFeatureProcessHelper.this.scheduleError(executor, resultCallback, e);
            }
        });
    }

    /**
     * 处理所有特征
     */
    private void processInputs(@NonNull final Executor executor,
                               @NonNull final Map<String, JSONObject> featureMap,
                               @Nullable final List<TensorBuffer> inputList,
                               @NonNull final List<AlitaMLFeatureProcessConfig> configList,
                               @Nullable final ResultCallback resultCallback) {


        // One task listener per alias; onComplete gets every alias's TaskResult once the group
        // decides all tasks are done.
        TaskListenerGroup<String, Object, Exception> group = new TaskListenerGroup<String, Object, Exception>(executor) {
            @Override
            public void onComplete(@NonNull Map<String, TaskResult<Object>> resultMap) {
                // valueMap holds alias to processed value; paramMap holds alias to the props
                // gathered while loading and running operators, and only for aliases whose props
                // are non-empty.
                Map<String, Object> valueMap = new HashMap<>();
                Map<String, Object> paramMap = new HashMap<>();
                // Partial success counts: one usable FeatureResult is enough to report onSuccess,
                // and failed aliases are simply left out of valueMap.
                boolean success = false;
                for (Map.Entry<String, TaskResult<Object>> entry : resultMap.entrySet()) {
                    if (entry == null) {
                        continue;
                    }
                    final String alias = entry.getKey();
                    final TaskResult<Object> taskResult = entry.getValue();
                    // Only entries carrying a FeatureResult count; a failed task, or one whose
                    // data is another type, is skipped.
                    if (TextUtils.isEmpty(alias) || taskResult == null || !(taskResult.data instanceof FeatureResult)) {
                        continue;
                    }
                    success = true;
                    valueMap.put(alias, ((FeatureResult) taskResult.data).value);

                    // Input features always add env.* keys in loadImageFeature, so they always
                    // appear in paramMap; a JSON feature appears only if its operators added
                    // props.
                    Map<String, Object> params = ((FeatureResult) taskResult.data).params;
                    if (params != null && !params.isEmpty())
                        paramMap.put(alias, params);
                }
                // Exactly one callback is posted for the whole run, whatever the number of
                // aliases.
                if (success) {
                    scheduleResult(executor, resultCallback, valueMap, paramMap);
                } else {
                    scheduleError(executor, resultCallback, new Exception("result is empty"));
                }
            }
        };

        // Stays true only if no config reaches processOneFeature, e.g. all null, invalid, or
        // unnamed; then no task is started and the error below is the only report.
        boolean errorOccurred = true;
        for (AlitaMLFeatureProcessConfig config : configList) {
            // An input-feature config may fail isValid() and still be processed, as long as it has
            // a name; JSON configs must pass isValid().
            if (config == null
                    || !config.isValid() && !(config.useInputFeature && !TextUtils.isEmpty(config.name))) {
                continue;
            }
            // The config name is the alias and the key in both result maps.
            final String alias = config.name;
            if (TextUtils.isEmpty(alias)) {
                continue;
            }
            // The listener is taken from the group before processing starts, so the group knows
            // about this alias before any result comes back.
            final TaskListener<Object, Exception> taskListener = group.get(alias);
            // Adapts the OperatorListener shape used by FeatureProcessor to the group's
            // TaskListener.
            final OperatorListener listener = new OperatorListener() {
                @Override
                public void onSuccess(@Nullable Object result) {
                    taskListener.onSuccess(result);
                }

                @Override
                public void onError(@Nullable Exception e) {
                    taskListener.onError(e);
                }
            };
            processOneFeature(executor, featureMap, inputList, config, listener);
            // Set after the call, so it marks that at least one feature was started, not that it
            // succeeded.
            errorOccurred = false;
        }

        // Scheduled as a plain error; no group onComplete is relied on here because no task was
        // started.
        if (errorOccurred) {
            scheduleError(executor, resultCallback, new Exception("none result is available"));
        }
    }

    /**
     * 处理一个特征的数据
     */
    private void processOneFeature(@NonNull Executor executor,
                                   @NonNull Map<String, JSONObject> featureMap,
                                   @Nullable List<TensorBuffer> inputList,
                                   @NonNull final AlitaMLFeatureProcessConfig config,
                                   @Nullable final OperatorListener listener) {

        // Logging only; the two branches print the fields that identify each source.
        if (config.useInputFeature) {
            AlitaLog.log("AlitaMLFeatureProcessHelper.processOneFeature(): " +
                    "alias = " + config.name + "" +
                    "isUseInputFeature = true" +
                    ", index = " + config.inputConfig.index);
        } else {
            AlitaLog.log("AlitaMLFeatureProcessHelper.processOneFeature(): " +
                    "alias = " + config.name + "" +
                    "isUseInputFeature = false" +
                    ", size = " + config.outSize +
                    ", feature = " + config.scene + "." + config.module + "." + config.featureName
                    + "$" + config.featureSuffix);
        }
        final Object obj;
        // Filled by loadImageFeature with env.* sizes and passed to the operators, which may add
        // more; the same map ends up as FeatureResult.params.
        Map<String, Object> props = new HashMap<>();

        // Input features come from inputList and JSON features from the fetched featureMap.
        if (config.useInputFeature) {
            //处理输入
            obj = loadImageFeature(inputList, config, props);
        } else {
            //取得特征定义
            obj = loadJsonFeature(featureMap, config);
        }
        // A missing input buffer, or an invalid JSON config, gives null and fails this alias only.
        // A JSON feature that is simply absent gives an empty list instead and goes on to the
        // operators.
        if (obj == null) {
            AlitaLog.log("AlitaMLFeatureProcessHelper.processOneFeature(): " +
                    "process failed" +
                    ", alias = " + config.name +
                    ", feature is null");
            FeatureProcessor.notifyError(executor, listener, new Exception("feature not found"));
            return;
        }
        // Runs config.operators over the loaded value on the executor; the checks below apply to
        // the final operator output.
        FeatureProcessor.process(executor, obj, props, config.operators, new OperatorListener() {
            @Override
            public void onSuccess(@Nullable Object result) {
                // A null operator output is routed through this listener's own onError so it is
                // logged and reported the same way as other failures.
                if (result == null) {
                    onError(new Exception("result is null"));
                } else {
                    boolean isOk = true;
                    // JSON features must end as a List of Number; any other type, including a
                    // scalar the operators did not turn into a list, fails this alias.
                    if(!config.useInputFeature) {
                        //非图像特征对结果强校验
                        if (result instanceof java.util.List) {
                            // Checks that result is a List whose elements are all Number.
                            isOk = OperatorTypes.isCollectionOf(result, List.class, Number.class);
                            if (isOk) {
                                List<Number> list = (List<Number>) result;
                                int outSize = config.outSize;
                                int size = list.size();
                                // Pads with zeros or cuts to exactly outSize. E.g. outSize 5 and
                                // [1,2,3] gives [1,2,3,0,0], added in place to the operator's
                                // list; outSize 2 and [1,2,3,4] gives the view [1,2].
                                if (outSize > size) {
                                    final int num = config.outSize - size;
                                    for (int i = 0; i < num; i++) {
                                        list.add(0);
                                    }
                                } else {
                                    // subList returns a view of the operator's list, not a copy;
                                    // when size equals outSize the whole list is kept.
                                    list = list.subList(0, outSize);
                                }
                                // The log prints result: after padding it shows the padded list,
                                // but after truncation it shows the untruncated list.
                                AlitaLog.log("AlitaMLFeatureProcessHelper.processOneFeature(): " +
                                        "process success" +
                                        ", alias = " + config.name +
                                        ", result = " + JsonTableUtil.toJson(result));
                                final FeatureResult featureResult = new FeatureResult();
                                featureResult.params = props;
                                featureResult.value = list;
                                FeatureProcessor.notifySuccess(executor, listener, featureResult);
                            } else {
                                onError(new Exception("result type is not Number"));
                            }
                        }else{
                            onError(new Exception("data type of result is not support" +
                                    ", type = " + result.getClass().getSimpleName()));
                        }
                    }else{
                        //图像特征可是byte[]、float[]、int[]
                        if((result instanceof byte[]) || (result instanceof int[])|| (result instanceof float[])){
                            // Image output is passed through untouched, as a primitive array, with
                            // no size check.
                            final FeatureResult featureResult = new FeatureResult();
                            featureResult.params = props;
                            featureResult.value = result;
                            FeatureProcessor.notifySuccess(executor, listener, featureResult);
                        }else{
                            onError(new Exception("data type of result is not support" +
                                    ", type = " + result.getClass().getSimpleName()));
                        }
                    }
                }
            }

            // Every failure of this alias ends here and is passed to the group through the
            // caller's listener.
            @Override
            public void onError(@Nullable Exception e) {
                AlitaLog.log("AlitaMLFeatureProcessHelper.processOneFeature(): " +
                        "process failed" +
                        ", alias = " + config.name +
                        ", e = " + JsonTableUtil.toJson(e));
                FeatureProcessor.notifyError(executor, listener, e);
            }
        });
    }

    /**
     * 获取图像特征
     */
    private Object loadImageFeature(@Nullable List<TensorBuffer> inputList,
                                    @Nullable AlitaMLFeatureProcessConfig config,
                                    @NonNull Map<String, Object> props) {
        // Returns null when inputList or config is null, the index is past the end, or the buffer
        // has no data; processOneFeature then reports feature not found.
        Object obj = null;
        if (inputList != null && config != null) {
            final int index = config.inputConfig.index;
            // Only the upper bound is checked here; negative indices were already rejected in
            // process.
            if (inputList.size() > index) {
                final TensorBuffer tensorBuffer = inputList.get(index);
                if (tensorBuffer.data != null) {
                    obj = tensorBuffer.data;
                    // offset and length are read as width and height, and the same values fill
                    // both the origin and current entries for the operators.
                    props.put("env.originWidth", tensorBuffer.offset);
                    props.put("env.originHeight", tensorBuffer.length);
                    props.put("env.width", tensorBuffer.offset);
                    props.put("env.height", tensorBuffer.length);
                    // The channel count is fixed at 3 whatever the buffer holds.
                    props.put("env.channel", 3);
                }
            }
        }
        return obj;
    }

    /**
     * 获取基于json的特征
     */
    @Nullable
    private Object loadJsonFeature(@NonNull final Map<String, JSONObject> featureMap,
                                   @Nullable final AlitaMLFeatureProcessConfig config) {
        // Turns a raw JSON value into the shape the operators take: arrays become Lists, a missing
        // feature becomes an empty List, and other values pass through unchanged.
        Object result = null;
        if (config != null && config.isValid()) {
            Object tempResult = findFeatureValue(featureMap, config);

            // With a featureSuffix, each element must be a JSONObject and only its suffix field is
            // kept. E.g. suffix "v" over [{"v":1},{"w":2},3] gives [1]; without a suffix all
            // non-null elements are kept.
            if (tempResult instanceof JSONArray) {
                List<Object> array = new ArrayList<>();
                final String suffix = config.featureSuffix;
                final JSONArray jsonArray = (JSONArray) tempResult;
                final int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    final Object temp = jsonArray.opt(i);
                    if (temp == null) {
                        continue;
                    }
                    if (TextUtils.isEmpty(suffix)) {
                        array.add(temp);
                    } else if (temp instanceof JSONObject) {
                        final JSONObject json = (JSONObject) temp;
                        final Object item = json.opt(suffix);
                        if (item != null)
                            array.add(item);
                    }
                }
                result = array;
            } else if (tempResult == null) {
                result = new ArrayList<>();
            } else if (tempResult.getClass().isArray()) {
                final int length = Array.getLength(tempResult);
                List<Object> array = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    array.add(Array.get(tempResult, i));
                }
                result = array;
            } else {
                result = tempResult;
            }
        }
        return result;
    }

    /**
     * 通过已获取的json对象获取特征值
     */
    @Nullable
    private Object findFeatureValue(@NonNull final Map<String, JSONObject> featureMap,
                                    @Nullable final AlitaMLFeatureProcessConfig config) {
        // Walks featureMap[scene], then module, then featureName; any missing level gives null.
        Object tempResult = null;
        if (config != null && config.isValid()) {
            // The scene is a top-level key of the fetched JSON, as collected by
            // collectJsonEntries.
            final JSONObject sceneJson = featureMap.get(config.scene);
            if (sceneJson != null) {
                final JSONObject moduleJson = sceneJson.optJSONObject(config.module);
                if (moduleJson != null) {
                    tempResult = moduleJson.opt(config.featureName);
                }
            }
        }
        return tempResult;
    }

    /**
     * 缓存json对应的字段及对象
     */
    private void collectJsonEntries(@NonNull Map<String, JSONObject> featureMap, @Nullable JSONObject obj) {
        // A null response leaves featureMap empty, so every JSON feature later loads as an empty
        // list.
        if (obj != null) {
            for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                final String key = it.next();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                // Top-level values that are not JSONObjects are dropped, since findFeatureValue
                // expects scene objects.
                final JSONObject json = obj.optJSONObject(key);
                if (json == null) {
                    continue;
                }
                featureMap.put(key, json);
            }
        }
    }

    /**
     * 获取特征
     */
    private void dispatchFeatures(@NonNull final Executor executor, @Nullable List<AlitaMLFeatureProcessConfig> configList, FeatureCallback callback) {
        // Failures are posted to the executor, like the success path, so the callback never runs
        // on the caller's stack.
        if (configList != null) {
            final List<FeatureConfig> dispatchList = toFeatureItems(configList);
            if (!dispatchList.isEmpty()) {
                FeatureManager.getInstance().dispatch(executor, dispatchList, callback);
            } else {
                // Reached when no config has a scene, a module and a featureName, so there is
                // nothing to fetch.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        CallbackUtil.notifyError(callback, new Exception("configList is empty"));
                    }
                });
            }
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    CallbackUtil.notifyError(callback, new Exception("configList is null"));
                }
            });
        }
    }

    /**
     * 通过处理配置列表生成任务列表
     */
    @NonNull
    private List<FeatureConfig> toFeatureItems(@NonNull List<AlitaMLFeatureProcessConfig> configList) {
        // Merges configs into one FeatureConfig per ProcessKey, so several features from the same
        // source are fetched in one request.
        if (IoUtils.isEmpty(configList)) {
            return Collections.emptyList();
        }
        List<FeatureConfig> dispatchList = new ArrayList<>();
        // HashMap keyed by ProcessKey, so grouping depends on that class's equals and hashCode.
        Map<AlitaMLFeatureProcessConfig.ProcessKey, Set<String>> groupMap = new HashMap<>();
        for (AlitaMLFeatureProcessConfig config : configList) {
            String featureName = config.featureName;
            String scene = config.scene;
            String module = config.module;
            // scene and module only need to be non-null, while featureName must be non-empty.
            if (scene == null || module == null || TextUtils.isEmpty(featureName)) {
                continue;
            }
            // Configs with equal keys share one set, and the set drops duplicate names; two
            // configs asking for "a" and one for "b" under one key give one request.
            AlitaMLFeatureProcessConfig.ProcessKey key = config.key;
            Set<String> keySet = groupMap.get(key);
            if (keySet == null) {
                keySet = new HashSet<>();
                groupMap.put(key, keySet);
            }
            keySet.add(featureName);
        }
        // Output order follows HashMap iteration and is not fixed.
        for (Map.Entry<AlitaMLFeatureProcessConfig.ProcessKey, Set<String>> entry : groupMap.entrySet()) {
            AlitaMLFeatureProcessConfig.ProcessKey key = entry.getKey();
            FeatureConfig item = new FeatureConfig();
            item.source = key.source;
            item.name = key.name;
            item.featureKey = key.featureKey;
            item.realTime = key.realTime;
            // E.g. the set {"a","b"} becomes "a,b", or "b,a", since HashSet order is not fixed.
            item.featureNames = TextUtils.join(",", entry.getValue());
            dispatchList.add(item);
        }
        return dispatchList;
    }

    /**
     * 将结果调度在指定线程回调
     */
    private void scheduleResult(@NonNull Executor executor,
                                @Nullable final ResultCallback callback,
                                @Nullable final Map<String, Object> result,
                                @NonNull final Map<String, Object> props) {
        // The callback always runs on the executor; a null callback drops the result silently.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onSuccess(result, props);
            }
        });
    }

    /**
     * 将错误调度在指定线程回调
     */
    private void scheduleError(@NonNull Executor executor,
                               @Nullable final ResultCallback callback,
                               @Nullable final Exception e) {
        // Same scheduling as scheduleResult; the exception may be null, as when FeatureManager
        // reports a null error.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onError(e);
            }
        });
    }

    /**
     * 对特征分组
     */
    @Nullable
    private <K, V> Map<K, List<V>> groupBy(@Nullable List<V> values, KeyExtractor<K, V> keyExtractor) {
        // Groups values into lists by extracted key, keeping input order within each list; returns
        // null for a null input list and an empty map for an empty one.
        Map<K, List<V>> result = null;

        if (values != null) {
            result = new HashMap<>();

            for (V input : values) {
                // Null values and values whose key is null are left out of every group.
                if (input == null) {
                    continue;
                }
                final K key = keyExtractor.keyOf(input);
                if (key == null) {
                    continue;
                }

                List<V> outputs = result.get(key);
                if (outputs == null) {
                    outputs = new ArrayList<>();
                    result.put(key, outputs);
                }
                outputs.add(input);
            }
        }
        return result;
    }


    /**
     * Called at most once per process call, on its executor. result maps alias to value, a padded
     * List of Number or a primitive array; props maps alias to that feature's props.
     */
    public interface ResultCallback {
        void onSuccess(@Nullable Map<String, Object> result, @NonNull Map<String, Object> props);

        void onError(@Nullable Exception e);
    }

    /**
     * One alias's output: params is the props map handed to the operators, value the checked
     * operator result.
     */
    static final class FeatureResult {

        public Map<String, Object> params;

        public Object value;
    }

    /**
     * Supplies the grouping key for groupBy; returning null leaves the value out.
     */
    private interface KeyExtractor<K, V> {

        K keyOf(@NonNull V value);
    }


}
