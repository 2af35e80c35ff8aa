/*
 * URI codes that PCorpBindFinish and PCorpUnbindFinish stamp on their packets in marshall.
 */
package com.sankuai.xm.proto.corporation;

import com.meituan.robust.ChangeQuickRedirect;

public class CorpUris {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int URI_CORP_BIND = 52494436;
    public static final int URI_CORP_UNBIND = 52494437;
}
