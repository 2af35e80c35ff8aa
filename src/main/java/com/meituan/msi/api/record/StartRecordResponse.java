/*
 * Carries the result of starting a recording back to the caller as one public path field, marked
 * with MsiSupport.
 */
package com.meituan.msi.api.record;

import com.meituan.android.paladin.b;
import com.meituan.msi.annotations.MsiSupport;

/**
 * 录音response
 */
@MsiSupport
public class StartRecordResponse {

    /**
     * 临时文件路径（本地路径）
     */
    public String tempFilePath;

    static {
        b.a("7d0dc9ca36f3d91274d7ae15c8cc6a95");
    }
}
