/*
 * Declares openDocument as an extendable API method taking OpenDocumentParam and reporting through
 * MsiCallback.
 */
package com.meituan.msi.api.file;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.bean.MsiCallback;

public interface IFileApi {
    //为扩展接口预留接口
    @MsiApiMethod(isExtendable = true, name = "openDocument", request = OpenDocumentParam.class)
    void openDocument(OpenDocumentParam params, MsiCallback callback);
}
