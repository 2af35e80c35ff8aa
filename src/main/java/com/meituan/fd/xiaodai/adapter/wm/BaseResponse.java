package com.meituan.fd.xiaodai.adapter.wm;

/**
 * Body of a loan SDK response; {@link ApiResponseExtend} adds the status and error around the
 * data.
 */
public class BaseResponse<D> {

    public D data;
}
