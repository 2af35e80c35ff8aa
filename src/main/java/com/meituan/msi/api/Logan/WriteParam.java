/*
 * Carries the input of an MSI log-write call: type, content text, custom tags, business id and
 * level, where level starts at 0 unless the caller sets it.
 */
package com.meituan.msi.api.Logan;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class WriteParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int logType;

    //日志内容
    public String logString;

    //日志的自定义tags
    public String[] logTags;

    //日志对应的业务name
    public String logBizId;

    public int logLevel = 0;

    static {
        Paladin.record(-1698005823123150103L);
    }
}
