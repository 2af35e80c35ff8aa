package com.meituan.android.yoda.bean;

import com.meituan.android.yoda.retrofit.Error;

import java.io.Serializable;
import java.util.Map;

/**
 * Answer of a verification request: status (0 with error set means failed), the error and the
 * answer's values (e.g. "prompt", "action").
 */
public class YodaResult implements Serializable {
    public int status;
    public Error error;
    public Map<String, Object> data;
}
