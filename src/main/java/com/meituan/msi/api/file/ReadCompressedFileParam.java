/*
 * Request bean for reading a compressed file; both filePath and compressionAlgorithm are marked
 * required, and the algorithm names are not restricted here.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class ReadCompressedFileParam {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-808379012988168010L);
    }

    @MsiParamChecker(required = true)
    public String filePath;

    @MsiParamChecker(required = true)
    public String compressionAlgorithm;
}
