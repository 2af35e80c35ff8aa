/*
 * Plain holder of recording options: timeout, selfieMirror, and an _mt block whose quality, mute
 * and orientation default to null, false and 0.
 */
package com.meituan.msi.api.component.camera.cameralmode.param;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.common.MtPrivacyParam;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class StartRecordParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2818389203520504280L);
    }
    public int timeout;
    public boolean selfieMirror;
    public MtParam _mt;

    @MsiSupport
    public static class MtParam extends MtPrivacyParam {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Boxed so that null can mean no value, unlike the primitives beside it.
         */
        public Integer quality = null;
        public boolean mute = false;
        public int orientation = 0;
    }
}
