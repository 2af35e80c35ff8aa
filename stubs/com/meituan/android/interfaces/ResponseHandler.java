// Stand-in for com.meituan.android.interfaces.ResponseHandler of the MTNB bridge library: turns a command result into the page's reply (not the original).
package com.meituan.android.interfaces;

public interface ResponseHandler {
    void handerResult(JsCommandResult jsCommandResult);
}
