/*
 * Response bean holding the read content as a raw byte array rather than a string.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class ReadCompressedFileResponse {

    static {
        Paladin.record(1799166330745678128L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public byte[] data;
}
