// Stand-in for com.meituan.android.interfaces.JsCommandResult of the MTNB bridge library: a command's result sent back to the page (not the original).
package com.meituan.android.interfaces;

public class JsCommandResult {
    /** callbackId or handlerId of the call this result answers */
    public String id;
    public Object data;
    /** state code read by the response handlers (10 done, 11 failed, 12 in progress) */
    public int status;
    public Object extra;
}
