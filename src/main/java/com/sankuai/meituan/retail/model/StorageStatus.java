/*
 * Serializable storage status holding a checkbox flag, a URL and an int code, of which only the
 * value 2 counts as signed.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

public class StorageStatus implements Serializable {
    public int isShowCheckBox;
    public String retailStorageUrl;
    public int getStorageKey;

    public boolean isSigned() {
        return getStorageKey == 2;
    }

    static {
        Paladin.record(3913117097530669657L);
    }
}
