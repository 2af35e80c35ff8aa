package com.sankuai.waimai.alita.core.mlmodel.predictor.bean;

import com.sankuai.waimai.alita.core.mlmodel.operator.OperatorCall;
import com.sankuai.wme.utils.GsonProvider2;

import org.json.JSONObject;

import java.util.List;

/**
 * The feature section of a bundle: the model's input tensors.
 */
public class TensorInfo {

    public List<TensorSpec> inputs;

    public static TensorInfo parse(JSONObject json) {
        return GsonProvider2.getGson().fromJson(json.toString(), TensorInfo.class);
    }

    /** One tensor: its name, element type and shape. */
    public static class TensorSpec {
        public String name;
        public String dtype;
        public int[] shape;
    }

    /** Predictor settings shared by all predictor configs: the operators run on the output. */
    public static class PredictorConfig {
        public List<OperatorCall> operators;
    }
}
