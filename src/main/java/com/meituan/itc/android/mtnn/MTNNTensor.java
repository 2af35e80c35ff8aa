// Stand-in for the MTNN inference SDK's tensor (outside code no registry serves; not the original): no model runs, so no tensor is ever handed out; the members are those callers use.
package com.meituan.itc.android.mtnn;

public class MTNNTensor {
    private int dataType = DType.DataType_DT_UNKNOW;
    private int[] shape = new int[0];
    private float[] floatData = new float[0];
    private int[] intData = new int[0];

    public int getDataType() {
        return dataType;
    }

    public void setShape(int[] shape) {
        this.shape = shape;
    }

    public int getElementCount() {
        int count = 1;
        for (int dim : shape) {
            count *= dim;
        }
        return count;
    }

    public float[] getFloatData() {
        return floatData;
    }

    public void setFloatData(float[] data) {
        floatData = data;
    }

    public int[] getIntData() {
        return intData;
    }

    public void setIntData(int[] data) {
        intData = data;
    }
}
