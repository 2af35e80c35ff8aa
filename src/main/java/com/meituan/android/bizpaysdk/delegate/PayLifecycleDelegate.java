/*
 * Receives the MTBizPayInfo when the pay activity is entered and left, and when a pay result
 * arrives.
 */
package com.meituan.android.bizpaysdk.delegate;

import android.support.annotation.NonNull;

import com.meituan.android.bizpaysdk.model.MTBizPayInfo;

public interface PayLifecycleDelegate {

    void enterPayActivity(@NonNull final MTBizPayInfo info);

    void leavePayActivity(@NonNull final MTBizPayInfo info);

    void payResult(@NonNull final MTBizPayInfo info);
}
