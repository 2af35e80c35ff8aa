package com.meituan.doraemon.sdk.update.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Date;

/***
 * update info
 */
public class UpdateInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    /***
     * to check whether update is needed
     */
    public boolean hasUpdate;

    public Date date;

    /*** update version ***/
    public String version;

    /***
     * download URL
     */
    public String downloadURL;
    /***
     * the min sdk version
     */
    public String minSDKVersion;

    /***
     * md5
     */
    public String md5;

    static {
        // Runs once, when the class is first initialized, before any instance exists.
        Paladin.record("7e9a17bb01e493617e99925018bffd85");
    }

}
