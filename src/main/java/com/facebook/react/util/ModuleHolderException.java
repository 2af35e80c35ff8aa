/*
 * Unchecked exception that wraps a throwable as its cause, so callers need not declare it and the
 * original stack trace stays attached.
 */
package com.facebook.react.util;

/**
 * 该异常用于创建实例化异常信息，会显示原始异常信息
 * 该异常继承于RuntimeException异常
 */
public class ModuleHolderException extends RuntimeException {
    static {
        com.meituan.android.paladin.Paladin.record("863f27f998e6bd1007b34ba7c526a354");
    }

    public ModuleHolderException(Throwable cause) {
        super(cause);
    }
}
