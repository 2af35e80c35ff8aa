/*
 * Request fields for an image preview call: a required list of URLs whose elements are checked as
 * strings, an optional current entry, a menu flag that defaults to true and a privacy parameter
 * object.
 */
package com.meituan.msi.api.image;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.common.MtPrivacyParam;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

@MsiSupport
public class PreviewImageParam {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7930432424920151489L);
    }

    @MsiParamChecker(required = true, genericClass = String.class)
    public ArrayList<String> urls;
    public String current;
    public boolean showmenu = true;

    public MtPrivacyParam _mt;
}
