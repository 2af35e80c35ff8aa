package com.sankuai.waimai.alita.core.mlmodel.predictor.bean;

import com.sankuai.waimai.alita.core.mlmodel.operator.OperatorCall;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The predictor section of a bundle: the predictors to run, plus the post-processing operators
 * (each parsed by OperatorCall.parse).
 */
public class PredictorConfig extends TensorInfo.PredictorConfig {

    public List<JSONObject> predictors;

    public static PredictorConfig parse(JSONObject json) {
        PredictorConfig config = new PredictorConfig();
        config.predictors = new ArrayList<>();
        JSONArray predictorArray = json.optJSONArray("predictors");
        if (predictorArray != null) {
            for (int i = 0; i < predictorArray.length(); i++) {
                JSONObject item = predictorArray.optJSONObject(i);
                if (item != null) {
                    config.predictors.add(item);
                }
            }
        }
        config.operators = new ArrayList<>();
        JSONArray operatorArray = json.optJSONArray("operators");
        if (operatorArray != null) {
            for (int i = 0; i < operatorArray.length(); i++) {
                OperatorCall call = OperatorCall.parse(operatorArray.optJSONObject(i));
                if (call != null) {
                    config.operators.add(call);
                }
            }
        }
        return config;
    }
}
