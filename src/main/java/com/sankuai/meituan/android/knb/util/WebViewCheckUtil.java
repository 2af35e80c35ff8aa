/*
 * Checks whether a page from an allowed host carries a marker element, and reads the outcome back
 * through the browser console. onPageFinished filters the URL with isWhiteHosts, defines a
 * JavaScript function in the page, then runs it with the CHECK_ELEMENT name. onConsoleMessage
 * recognises the resulting log line using the same host filter and name.
 */
package com.sankuai.meituan.android.knb.util;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class WebViewCheckUtil {
    private static final String CHECK_ELEMENT = "meituan_check";
    private static final String CHECK_JS = "function jsVendorCheck(b){var f=-1;try{var a=document.getElementsByName(b);if(a&&a.length>0){var d=a[0];if(d.tagName.toLowerCase()===\"meta\"){f=0;var c=document.getElementById(b);if(c){f=1;if(c.clientHeight==0){f=2}}}}}catch(g){}console.log(b+\"://www.vendor.example/\"+f)};";
    /**
     * These four values match the codes the injected script can log, from -1 through 2.
     */
    private static final int RET_ALL_FINE = 2;
    private static final int RET_NOCHECK = -1;
    private static final int RET_PAGE_MISS = 0;
    private static final int RET_STATIC_RES_MISS = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    public WebViewCheckUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da638b3f2d4a496a3fe1944d5862e880", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da638b3f2d4a496a3fe1944d5862e880", new Class[0], Void.TYPE);
        }
    }

    /**
     * True only for a non-empty host that, once lowercased, ends with one of three domain
     * suffixes. Mixed-case hosts therefore match, but because each suffix starts with a dot, a
     * bare domain without a subdomain does not.
     */
    private static boolean isWhiteHosts(String str) {
        boolean z = true;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "51d3d445f07ea0680dddaffc2336d3fd", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "51d3d445f07ea0680dddaffc2336d3fd", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (!TextUtils.isEmpty(str)) {
            String lowerCase = str.toLowerCase();
            if (!(lowerCase.endsWith(".vendor.example") || lowerCase.endsWith(".partner-one.example") || lowerCase.endsWith(".partner-two.example"))) {
                z = false;
            }
            return z;
        } else {
            return false;
        }
    }

    public static void onPageFinished(WebView webView, String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{webView, str}, null, changeQuickRedirect, true, "e13d2cdb9b2ec41c10de7d7151014bc5", 4611686018427387904L, new Class[]{WebView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webView, str}, null, changeQuickRedirect, true, "e13d2cdb9b2ec41c10de7d7151014bc5", new Class[]{WebView.class, String.class}, Void.TYPE);
        } else if (isWhiteHosts(Uri.parse(str).getHost())) {
            // The first load only defines the function and must come before the second, which runs
            // it. The script starts at -1, becomes 0 when the first element with that name is a
            // meta tag, 1 when an element with that id also exists, and 2 when that element's
            // clientHeight is 0. It then logs the code as the last path segment of a URL-shaped
            // console line.
            webView.loadUrl("javascript:function jsVendorCheck(b){var f=-1;try{var a=document.getElementsByName(b);if(a&&a.length>0){var d=a[0];if(d.tagName.toLowerCase()===\"meta\"){f=0;var c=document.getElementById(b);if(c){f=1;if(c.clientHeight==0){f=2}}}}}catch(g){}console.log(b+\"://www.vendor.example/\"+f)};");
            webView.loadUrl("javascript:jsVendorCheck('meituan_check')");
        }
    }

    public static boolean onConsoleMessage(String str, String str2) {
        Exist.b(Exist.a() ? 1 : 0);
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "c60ce7413e5d29696883b60fd7ba84f0", 4611686018427387904L, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "c60ce7413e5d29696883b60fd7ba84f0", new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        try {
            // The page URL must pass the host filter and the message must contain CHECK_ELEMENT.
            // The parse only checks that the last path segment is an integer, so a line ending in
            // /2 or /-1 returns true whatever the code. A non-numeric or missing segment, a null
            // message, or any other exception returns false.
            if (isWhiteHosts(Uri.parse(str).getHost()) && str2.contains(CHECK_ELEMENT)) {
                Integer.valueOf(Uri.parse(str2).getLastPathSegment()).intValue();
                return true;
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }
}
