package com.meituan.android.yoda.interfaces;

/** Answer of the verification service to a page's data request; the data comes as it was sent. */
public interface DataCallback extends RequestCallback<Object> {
}
