/*
 * Decides per URL whether the path filter applies. When filtering is on, it returns true for any
 * URL with a non-empty path, except paths listed exactly in a configured JSON list, which are
 * exempt. One lazily created shared instance reads its switches and list from PrivacyEncryptConfig
 * at construction. setBlockedPaths can replace the list later, and isBlocked reads it without
 * locking.
 */
package com.sankuai.wme.encryption;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.PrivacyEncryptConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;

public class UrlPathFilter {

    /**
     * Volatile, so a thread reading it in getInstance sees a fully constructed object.
     */
    public static volatile UrlPathFilter instance;
    public static ChangeQuickRedirect   changeQuickRedirect;
    public volatile boolean             enabled       = true;
    /**
     * Master switch for isBlocked; while it is false, every URL returns false.
     */
    public volatile boolean             filterEnabled = false;
    /**
     * Exact paths exempt from isBlocked; the copy-on-write list lets isBlocked iterate while
     * setBlockedPaths changes the contents.
     */
    public List<String>                 blockedPaths  = new CopyOnWriteArrayList<>();

    static {
        Paladin.record(5512579526547507682L);
    }

    public UrlPathFilter() {
        // Both switches and the list are read once, when the shared instance is first created.
        enabled = PrivacyEncryptConfig.isPrivacyEncryptSwitchOn();
        filterEnabled = PrivacyEncryptConfig.isPrivacyEncryptEnabled();
        setBlockedPaths(PrivacyEncryptConfig.getDisableEncryptUrlList());
    }

    public static UrlPathFilter getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "", 4611686018427387904L)) {
            return (UrlPathFilter) PatchProxy.accessDispatch(args, null, redirect, true, "");
        }
        // Double-checked locking: the second null test under the class lock stops two racing
        // threads from each creating an instance.
        if (instance == null) {
            synchronized (UrlPathFilter.class) {
                if (instance == null) {
                    instance = new UrlPathFilter();
                }
            }
        }
        return instance;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }

    /**
     * 批量设置过滤的路径（JSON 数组字符串）
     */
    public final void setBlockedPaths(String pathListJsonString) {
        Object[] args = {pathListJsonString};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        // Clearing first means a null, empty or malformed string leaves the list empty; the
        // JSONArray constructor parses the whole string before any entry is added, so a parse
        // error adds nothing. Empty entries are skipped, non-string items are kept in string form,
        // and duplicates are kept.
        blockedPaths.clear();
        if (!TextUtils.isEmpty(pathListJsonString)) {
            try {
                JSONArray jsonArray = new JSONArray(pathListJsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String path = jsonArray.optString(i);
                    if (!TextUtils.isEmpty(path)) {
                        blockedPaths.add(path);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isEnabled() {
        return enabled;
    }

    /**
     * 开关开启且URL路径不在列表中时返回 true
     */
    public final boolean isBlocked(String url) {
        Object[] args = {url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "");
        }
        // Returns false when filtering is off or the URL is empty.
        if (!filterEnabled || TextUtils.isEmpty(url)) {
            return false;
        }

        // Only the decoded path counts: scheme, host, query and fragment are ignored, and a URL
        // with no path returns false.
        Uri uri = Uri.parse(url);
        String path = uri.getPath();

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        for (String pattern : blockedPaths) {
            try {
                // 与路径完全相等
                if (!TextUtils.isEmpty(pattern) && pattern.equals(path)) {
                    return false;
                }
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
        }

        return true;
    }
}
