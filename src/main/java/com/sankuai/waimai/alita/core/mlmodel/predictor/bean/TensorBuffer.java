/*
 * Plain mutable holder of a byte array with public length and offset fields.
 */
package com.sankuai.waimai.alita.core.mlmodel.predictor.bean;

public final class TensorBuffer {

    public byte[] data;
    public int length;
    public int offset;
}
