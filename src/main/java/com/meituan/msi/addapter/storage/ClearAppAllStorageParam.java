/*
 * Request parameter naming which storage types to clear, as a list of strings.
 */
package com.meituan.msi.addapter.storage;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

@MsiSupport
public class ClearAppAllStorageParam {
    static {
        Paladin.record(-5671952185893431498L);
    }

    public List<String> types;
}
