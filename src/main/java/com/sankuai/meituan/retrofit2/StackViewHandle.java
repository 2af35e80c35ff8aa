package com.sankuai.meituan.retrofit2;

/**
 * A finer error code of a failed request: the code and the kind of error it comes from (1 for
 * an HTTP status).
 */
public final class StackViewHandle {
    public final int subCode;
    public final int type;

    public StackViewHandle(int subCode, int type) {
        this.subCode = subCode;
        this.type = type;
    }

    @Override
    public String toString() {
        return "SubCode{" + subCode + ", type=" + type + "}";
    }
}
