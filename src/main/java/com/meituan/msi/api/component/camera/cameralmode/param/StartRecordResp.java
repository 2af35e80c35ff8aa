/*
 * Plain result holder for a started recording, carrying tempThumbPath, tempVideoPath and uri as
 * set by its only constructor.
 */
package com.meituan.msi.api.component.camera.cameralmode.param;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class StartRecordResp {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3256122837644982289L);
    }
    public String tempThumbPath;
    public String tempVideoPath;
    public String uri;

    /**
     * Stores the three strings as given, with no checks, so any may be null.
     */
    public StartRecordResp(String tempThumbPath, String tempVideoPath, String uri) {
        this.tempThumbPath = tempThumbPath;
        this.tempVideoPath = tempVideoPath;
        this.uri = uri;
    }
}
