/*
 * Single-method callback that receives a PipExitReason and answers with a boolean.
 */
package com.meituan.msi.pip;

public interface PipExitInterceptor {

    boolean intercept(PipExitReason pipExitReason);
}
