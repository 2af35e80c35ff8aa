package com.sankuai.waimai.alita.core.mlmodel.predictor.bean;

/**
 * One model input: its tensor spec, its element type and the data of that type (only the array
 * matching dataType is used).
 */
public class InputItem {
    public TensorInfo.TensorSpec info;
    public DataType dataType;
    public int[] int32Data;
    public float[] float32Data;
}
