/*
 * An interface with no methods, implemented by the handle-backed IBusinessPayPortalImpl.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

public interface IBusinessPayPortal {

}
