// Stand-in for the MTNN inference SDK's tensor data types (outside code no registry serves; not the original): only the codes callers compare.
package com.meituan.itc.android.mtnn;

public final class DType {
    public static final int DataType_DT_UNKNOW = 0;
    public static final int DataType_DT_FLOAT = 1;
    public static final int DataType_DT_int = 2;
    public static final int DataType_DT_int8 = 3;
    public static final int DataType_DT_uint8 = 4;

    private DType() {
    }
}
