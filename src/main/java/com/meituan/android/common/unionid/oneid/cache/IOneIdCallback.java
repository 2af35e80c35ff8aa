// Stand-in for com.meituan.android.common.unionid.oneid.cache.IOneIdCallback of the unionid library (not the original): receives the OneID, empty when none is known.
package com.meituan.android.common.unionid.oneid.cache;

public interface IOneIdCallback {
    void call(String oneId);
}
