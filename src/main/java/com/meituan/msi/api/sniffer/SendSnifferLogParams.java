/*
 * Request body for sendSnifferLog. Business, module and type are marked required, status is
 * limited to 0 or 1, and describe and extra are optional.
 */
package com.meituan.msi.api.sniffer;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class SendSnifferLogParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    @MsiParamChecker(required = true)
    public String business;

    @MsiParamChecker(required = true)
    public String module;

    @MsiParamChecker(required = true)
    public String type;

    /**
     * Defaults to 0, which takes the Sniffer.normal path in SnifferApi; 1 selects Sniffer.smell,
     * which also sends describe.
     */
    @MsiParamChecker(max = 1, min = 0)
    public int status = 0;

    public String describe;
    public JsonObject extra;

    static {
        Paladin.record(-1531971511696726031L);
    }
}
