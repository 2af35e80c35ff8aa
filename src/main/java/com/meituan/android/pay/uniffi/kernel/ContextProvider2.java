/*
 * Supplies a RequestContext on demand to whatever code holds this provider.
 */
package com.meituan.android.pay.uniffi.kernel;

public interface ContextProvider2 {
  
  RequestContext getContext();
  
}
