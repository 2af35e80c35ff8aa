package com.meituan.msi.pip;

/**
 * Why a picture-in-picture window is being left; handed to PipExitInterceptor. No exit path in
 * this build names a reason yet.
 */
public class PipExitReason {
}
