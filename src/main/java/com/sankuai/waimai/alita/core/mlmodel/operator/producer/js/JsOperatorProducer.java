/*
 * Runs one operator call as a script task: the call's method name, the feature value and its
 * arguments are packed into a JSON object, the bundle's script is loaded through the shared
 * ScriptEngine, and the task that loading returns is run with that object. The script's reply is
 * parsed, and the list under its "data" key goes to the caller's callback as a success. Every
 * failure is reported through the same callback's error path: an empty method name, a
 * parameter-building exception, a load failure, an empty task key, or a missing or unparsable
 * result. getRequiredKeys lists the feature keys that the bundle configuration declares.
 */
package com.sankuai.waimai.alita.core.mlmodel.operator.producer.js;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.alita.bundle.model.BundleModel;
import com.sankuai.waimai.alita.core.engine.EngineCallback;
import com.sankuai.waimai.alita.core.engine.ScriptEngine;
import com.sankuai.waimai.alita.core.jsexecutor.AlitaJSValue;
import com.sankuai.waimai.alita.core.mlmodel.operator.Operator;
import com.sankuai.waimai.alita.core.mlmodel.operator.OperatorCall;
import com.sankuai.waimai.alita.core.mlmodel.operator.OperatorCallback;
import com.sankuai.waimai.alita.core.mlmodel.operator.util.OperatorCallbacks;
import com.sankuai.waimai.alita.core.utils.AlitaLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Alita Js离线方案的算子管理
 */
public final class JsOperatorProducer implements Operator {

    /**
     * Delimiter for the bundle's featureKeys string, which holds all the keys in one comma-joined
     * string.
     */
    public static final String SEPARATOR = ",";
    public static final String KEY_OP_NAME = "opName";
    public static final String KEY_FEATURE = "feature";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KEY_OP_PARAMS = "opParams";

    /**
     * The bundle whose script is loaded on each execute call; execute reads it without a null
     * check, so it must be non-null by then.
     */
    public BundleModel bundle;

    static {
        Paladin.record(-4238492583507093942L);
    }


    /**
     * Only stores the bundle; no script is loaded until execute runs.
     */
    public JsOperatorProducer(@NonNull BundleModel bundle) {
        this.bundle = bundle;
    }

    /**
     * Returns null when there is no bundle, no config or an empty featureKeys string. Otherwise it
     * returns the split keys without empty pieces, for example "a,,b," becomes [a, b].
     */
    @Override
    @Nullable
    public List<String> getRequiredKeys() {
        if (bundle != null && bundle.bundleConfig != null) {
            String featureConfig = bundle.bundleConfig.featureKeys;
            if (!TextUtils.isEmpty(featureConfig)) {
                List<String> requiredKeyList = new ArrayList<>();

                //特征组件，用逗号分隔，以字符串形式传递过来，需要自己做切割
                String[] array = featureConfig.split(SEPARATOR);
                if (array != null) {
                    for (String k : array) {
                        if (!TextUtils.isEmpty(k)) {
                            requiredKeyList.add(k);
                        }
                    }
                }

                // This list can be empty but is never null, for example when featureKeys is just
                // ",".
                return requiredKeyList;
            }
        }
        return null;
    }

    /**
     * Completes asynchronously: the callback fires from the engine callbacks, or at once with an
     * error when the parameters cannot be built.
     */
    @Override
    public void execute(@NonNull Object feature, @NonNull Map<String, Object> attachedDataMap, @NonNull final OperatorCall operatorCall, @Nullable final OperatorCallback callback) {

        AlitaLog.log("AlitaJSOperatorProducer.operate(): opName = " + operatorCall.method);

        // 检测OPERATOR参数
        final JSONObject finalJsonObject = new JSONObject();
        // Becomes true only after opName, feature and opParams have all been written without an
        // exception. Any exception leaves it false, and the call ends with the "operator config is
        // not available" error below.
        boolean isOperatorConfigAvailable = false;
        if (!TextUtils.isEmpty(operatorCall.method)) {
            try {
                finalJsonObject.putOpt(KEY_OP_NAME, operatorCall.method);

                // A List feature is copied element by element into a JSONArray so the script
                // receives a JSON array. Any other object is stored as it is.
                if (feature instanceof List) {
                    JSONArray newFeatureArray = new JSONArray();
                    for (Object o : (List) feature) {
                        newFeatureArray.put(o);
                    }
                    finalJsonObject.putOpt(KEY_FEATURE, newFeatureArray);
                } else {
                    finalJsonObject.putOpt(KEY_FEATURE, feature);
                }

                JSONArray ops = new JSONArray();
                if (operatorCall.args != null) {
                    for (Object o : operatorCall.args) {
                        // Null arguments are dropped, which moves later arguments to lower
                        // positions; args [1, null, "x"] become opParams [1, "x"].
                        if (o != null) {
                            ops.put(o);
                        }
                    }
                }

                finalJsonObject.putOpt(KEY_OP_PARAMS, ops);
                isOperatorConfigAvailable = true;

                AlitaLog.log("AlitaJSOperatorProducer.operate(): params = " + ops.toString());

            } catch (Exception e) {
                AlitaLog.log("AlitaJSOperatorProducer.operate(): make params failed, e = " + e.toString());
            }

        }
        AlitaLog.log("AlitaJSOperatorProducer.operate(): isOperatorConfigAvailable = " + isOperatorConfigAvailable);

        // The script is only loaded once the parameter object is complete, so a bad call never
        // reaches the engine.
        if (isOperatorConfigAvailable) {

            // 加载js文件
            AlitaLog.log("AlitaJSOperatorProducer.operate(): loadScript : bundle = " + bundle.bundleId);
            // The task key that loading returns identifies what runTask executes next, so runTask
            // can only start inside this success callback.
            ScriptEngine.getInstance().loadScript(bundle, new EngineCallback() {

                                      @Override
                                      public void onSuccess(@Nullable String taskKey, @Nullable AlitaJSValue result) {

                                          AlitaLog.log("AlitaJSOperatorProducer.operate.loadScript.onSuccess(): loadScript success : bundle = " + bundle.bundleId + ", taskKey = " + taskKey);

                                          // An empty key goes to this callback's own onFailed,
                                          // which logs it and reports the error to the caller.
                                          if (!TextUtils.isEmpty(taskKey)) {

                                              List<Object> arguments = new ArrayList<>();
                                              // The script receives a single argument, the object
                                              // {opName, feature, opParams} built above.
                                              arguments.add(finalJsonObject);

                                              AlitaLog.log("AlitaJSOperatorProducer.operate(): runTask : bundle = " + bundle.bundleId + ", taskKey = " + taskKey + ", arg[0] = " + arguments.get(0).toString());

                                              // This inner callback's onFailed handles both engine
                                              // failures and the result-parsing failures raised in
                                              // its onSuccess.
                                              ScriptEngine.getInstance().runTask(taskKey, arguments, new EngineCallback() {

                                                  @Override
                                                  public void onSuccess(@Nullable String taskKey, @Nullable AlitaJSValue result) {

                                                      AlitaLog.log("AlitaJSOperatorProducer.operate.runTask.onSuccess(): runTask success : bundle = " + bundle.bundleId + ", taskKey = " + taskKey + ", result = " + (result != null ? result.stringValue() : "null"));

                                                      if (result != null) {

                                                          try {
                                                              // The result string must be a JSON object. For
                                                              // example, {"data":[0.2,0.8]} yields the result list
                                                              // [0.2, 0.8].
                                                              JSONObject reusltObject = new JSONObject(result.stringValue());

                                                              // optJSONArray returns null when "data" is absent or
                                                              // is not an array. An empty array still gives an
                                                              // empty list and counts as success.
                                                              JSONArray jsonArray = reusltObject.optJSONArray("data");
                                                              List<Object> resultList = null;
                                                              if (jsonArray != null) {
                                                                  resultList = new ArrayList<>();
                                                                  int length = jsonArray.length();
                                                                  for (int i = 0; i < length; i++) {
                                                                      resultList.add(jsonArray.get(i));
                                                                  }
                                                              }

                                                              if (resultList != null) {
                                                                  OperatorCallbacks.notifySuccess(callback, resultList);
                                                              } else {
                                                                  // Reached when "data" is missing or is not an array.
                                                                  // The failure goes through this callback's onFailed,
                                                                  // so it is logged and reported like an engine error.
                                                                  onFailed(new Exception("result list is empty"));
                                                              }
                                                          } catch (Exception e) {
                                                              // Any exception in the parsing block, including a
                                                              // result string that is not valid JSON, ends here
                                                              // with this fixed message.
                                                              onFailed(new Exception("result is not json array"));
                                                          }
                                                      } else {
                                                          onFailed(new Exception("result is null"));
                                                      }
                                                  }

                                                  @Override
                                                  public void onFailed(@Nullable Exception e) {
                                                      AlitaLog.log("AlitaJSOperatorProducer.operate.runTask.onFailed(): runTask failed : bundle = " + bundle.bundleId + ", taskKey = " + taskKey + ", e = " + (e != null ? e.toString() : "null"));
                                                      // The engine's exception, which may be null, is
                                                      // passed to the caller unchanged.
                                                      OperatorCallbacks.notifyError(callback, e);
                                                  }
                                              });
                                          } else {
                                              onFailed(new Exception("taskKey is empty"));
                                          }
                                      }

                                      @Override
                                      public void onFailed(@Nullable Exception e) {
                                          AlitaLog.log("AlitaJSOperatorProducer.operate.loadScript.onFailed(): loadScript failed : bundle = " + bundle.bundleId + ", e = " + (e != null ? e.toString() : "null"));
                                          // A load failure ends the call before any task runs.
                                          OperatorCallbacks.notifyError(callback, e);
                                      }
                                  }

                    );

                } else

        {
            // Only reached when the method name was empty or building the parameters threw an
            // exception.
            OperatorCallbacks.notifyError(
                    callback,
                    new Exception("operator config is not available"));
        }

    }
}
