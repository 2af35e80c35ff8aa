package com.meituan.ssologin.entity;

/**
 * How login pages show their messages: the system toast or the SDK's own toast.
 */
public enum ToastType {
    SystemToast,
    CustomToast
}
