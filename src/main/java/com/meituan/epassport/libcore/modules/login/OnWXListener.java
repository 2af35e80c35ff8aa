/*
 * A deprecated listener with one no-argument hook, wxIconClick.
 */
package com.meituan.epassport.libcore.modules.login;

@Deprecated
public interface OnWXListener {
    void wxIconClick();
}
