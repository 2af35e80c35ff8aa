package com.meituan.msi.addapter.storage;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Arguments of setAppStorageStrategy: whether the app's storage is cleaned automatically.
 */
@MsiSupport
public class SetAppStorageStrategyParam {
    public boolean autoCleanEnabled;
}
