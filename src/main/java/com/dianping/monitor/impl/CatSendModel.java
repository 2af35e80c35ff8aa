/*
 * Plain holder pairing a content string with a url, without behavior.
 */
package com.dianping.monitor.impl;

import com.meituan.robust.ChangeQuickRedirect;

public class CatSendModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String catContent;
    public String url;
}
