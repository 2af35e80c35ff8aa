package com.sankuai.waimai.alita.core.mlmodel.predictor.bean;

/**
 * Element type of a model input's data.
 */
public enum DataType {
    INT32,
    FLOAT32
}
