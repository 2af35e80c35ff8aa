/*
 * Decides whether a URL is blocked, using two lists built from JSON string arrays. Each entry
 * starting with a backtick becomes a regex matched against the whole URL. Any other entry is
 * compared case-insensitively with the URL's last path segment, which getCommand extracts. A
 * non-empty whitelist takes precedence: block blocks anything not on it, and the blacklist is
 * consulted only when the whitelist is empty.
 */
package com.dianping.nvnetwork.tunnel;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Pattern;

import org.json.JSONArray;

public class BlackWhiteList {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Object[] blackList;
    private Object[] whiteList;
    
    static {
        
        b.a("8e6640820afb4eef15444447ccd1b804");
    }
    
    public BlackWhiteList(final JSONArray jsonArray, final JSONArray jsonArray2) throws Exception {
        if (PatchProxy.isSupport(new Object[] { jsonArray, jsonArray2 }, (Object)this, BlackWhiteList.changeQuickRedirect, false, "d578fa789a6eb0b78c808b5942a7e2cd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] { jsonArray, jsonArray2 }, (Object)this, BlackWhiteList.changeQuickRedirect, false, "d578fa789a6eb0b78c808b5942a7e2cd");
            return;
        }
        this.whiteList = this.compileList(jsonArray);
        this.blackList = this.compileList(jsonArray2);
    }
    
    /**
     * Returns the text between the last '/' (code 47) and the first '?' (code 63). For
     * "/a/b/get.bin?x=1", '?' is at 12 and the last '/' before it at 4, giving "get.bin". For
     * "get" with no slash the start is 0, giving "get". Null or empty input gives "".
     */
    public static String getCommand(final String s) {
        if (PatchProxy.isSupport(new Object[] { s }, (Object)null, BlackWhiteList.changeQuickRedirect, true, "54d48fbcc26992e6bec0dfda9b9c3d50", 6917529027641081856L)) {
            return (String)PatchProxy.accessDispatch(new Object[] { s }, (Object)null, BlackWhiteList.changeQuickRedirect, true, "54d48fbcc26992e6bec0dfda9b9c3d50");
        }
        if (s == null || s.length() == 0) {
            return "";
        }
        int index = s.indexOf(63);
        if (index < 0) {
            index = s.length();
        }
        final int lastIndex = s.lastIndexOf(47, index);
        int lastIndex2;
        if (lastIndex < 0) {
            lastIndex2 = -1;
        }
        else {
            lastIndex2 = lastIndex;
        }
        return s.substring(lastIndex2 + 1, index);
    }
    
    private Object[] compileList(final JSONArray jsonArray) throws Exception {
        if (PatchProxy.isSupport(new Object[] { jsonArray }, (Object)this, BlackWhiteList.changeQuickRedirect, false, "35e1e3c97a8167e4bd53ad7f9dcd3956", 6917529027641081856L)) {
            return (Object[])PatchProxy.accessDispatch(new Object[] { jsonArray }, (Object)this, BlackWhiteList.changeQuickRedirect, false, "35e1e3c97a8167e4bd53ad7f9dcd3956");
        }
        // A null array yields an empty list, which for the whitelist switches block over to
        // blacklist mode.
        if (jsonArray == null) {
            return new Object[0];
        }
        final int length = jsonArray.length();
        final Object[] array = new Object[length];
        for (int i = 0; i < length; ++i) {
            // Entries are read in array order and inList stops at the first match, so order only
            // affects speed.
            array[i] = this.compile(jsonArray.getString(i));
        }
        return array;
    }
    
    private Object compile(final String s) {
        if (PatchProxy.isSupport(new Object[] { s }, (Object)this, BlackWhiteList.changeQuickRedirect, false, "f6c085902cbbd3088587f26b649d27c3", 6917529027641081856L)) {
            return PatchProxy.accessDispatch(new Object[] { s }, (Object)this, BlackWhiteList.changeQuickRedirect, false, "f6c085902cbbd3088587f26b649d27c3");
        }
        // An empty entry makes charAt throw, and the exception propagates out of the constructor.
        // An invalid regex after the backtick does the same.
        if (s.charAt(0) == '`') {
            return Pattern.compile(s.substring(1));
        }
        return s;
    }
    
    /**
     * Returns true to block. With whitelist [get] and an empty blacklist, "/x/GET?y" passes and
     * "/x/put" is blocked. With no whitelist, only URLs matched by the blacklist are blocked.
     */
    public boolean block(final String s) {
        if (PatchProxy.isSupport(new Object[] { s }, (Object)this, BlackWhiteList.changeQuickRedirect, false, "2f934316bb46f9c878419c0f578a9623", 6917529027641081856L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { s }, (Object)this, BlackWhiteList.changeQuickRedirect, false, "2f934316bb46f9c878419c0f578a9623");
        }
        final String command = getCommand(s);
        if (this.whiteList.length == 0) {
            return this.inList(s, command, this.blackList);
        }
        return !this.inList(s, command, this.whiteList);
    }
    
    private boolean inList(final String s, final String s2, final Object[] array) {
        if (PatchProxy.isSupport(new Object[] { s, s2, array }, (Object)this, BlackWhiteList.changeQuickRedirect, false, "c9f5d71e49e6df431a637951b4a767ce", 6917529027641081856L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { s, s2, array }, (Object)this, BlackWhiteList.changeQuickRedirect, false, "c9f5d71e49e6df431a637951b4a767ce");
        }
        for (final Object o : array) {
            if (o instanceof String && s2.equalsIgnoreCase((String)o)) {
                return true;
            }
            // matches() must cover the whole URL including its query, unlike the plain string
            // entries, which see only the command.
            if (o instanceof Pattern && ((Pattern)o).matcher(s).matches()) {
                return true;
            }
        }
        return false;
    }
}
