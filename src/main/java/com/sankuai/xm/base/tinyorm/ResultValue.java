package com.sankuai.xm.base.tinyorm;

/**
 * A holder that a callback fills in so that the code waiting for it can read the result.
 */
public class ResultValue<T> {

    private volatile T mValue;

    public ResultValue() {
    }

    public ResultValue(T value) {
        mValue = value;
    }

    public T getValue() {
        return mValue;
    }

    public void setValue(T value) {
        mValue = value;
    }
}
