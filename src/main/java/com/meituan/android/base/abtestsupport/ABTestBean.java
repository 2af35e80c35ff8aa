/*
 * Holds one A/B test definition: a key, an optional display title, the candidate values and a
 * default value. It is Serializable, so a list of these beans can travel in an Intent extra;
 * ABTestDevConfigActivity reads them back with getSerializableExtra. The two- and three-argument
 * constructors chain down to the four-argument one, and only that one assigns fields. When no
 * default is passed in, the first value becomes the default. Each constructor first asks
 * PatchProxy whether a patched body should run instead of the code shown.
 */
package com.meituan.android.base.abtestsupport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

public class ABTestBean implements Serializable {
    /**
     * Static redirect passed to every PatchProxy call in this class; when PatchProxy.isSupport
     * reports support, accessDispatch runs in place of the constructor body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String defaultValue;
    private String key;
    private String title;
    /**
     * Candidate values for the test; the three-argument constructor takes element 0 as the
     * default.
     */
    private String[] values;

    public ABTestBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d91000da3122ca3f8b480bcc2a3c6d2a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d91000da3122ca3f8b480bcc2a3c6d2a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Chains to the three-argument form with a null title, so the default is still derived from
     * values[0].
     */
    public ABTestBean(String key, String[] values) {
        this(key, null, values);
        if (PatchProxy.isSupport(new Object[]{key, values}, this, changeQuickRedirect, false, "96e0f373ed0af888b1ac7ea09ebc4da8", 4611686018427387904L, new Class[]{String.class, String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, values}, this, changeQuickRedirect, false, "96e0f373ed0af888b1ac7ea09ebc4da8", new Class[]{String.class, String[].class}, Void.TYPE);
        }
    }

    /**
     * Example: values {"A","B"} give defaultValue "A", while null or {} give null, because the
     * length check guards the index.
     */
    public ABTestBean(String key, String title, String[] values) {
        // The first value serves as the default
        this(key, title, values, values == null || values.length <= 0 ? null : values[0]);
        if (PatchProxy.isSupport(new Object[]{key, title, values}, this, changeQuickRedirect, false, "a3a46b40763a9af1aff96a33797fee64", 4611686018427387904L, new Class[]{String.class, String.class, String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, title, values}, this, changeQuickRedirect, false, "a3a46b40763a9af1aff96a33797fee64", new Class[]{String.class, String.class, String[].class}, Void.TYPE);
        }
    }

    /**
     * Sets the fields; when a patch handles the call it returns before assigning, so all four
     * fields stay null unless the patch sets them.
     */
    public ABTestBean(String key, String title, String[] values, String defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, title, values, defaultValue}, this, changeQuickRedirect, false, "030b7a3e05f4800d62344423ff3f0672", 4611686018427387904L, new Class[]{String.class, String.class, String[].class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, title, values, defaultValue}, this, changeQuickRedirect, false, "030b7a3e05f4800d62344423ff3f0672", new Class[]{String.class, String.class, String[].class, String.class}, Void.TYPE);
            return;
        }
        this.key = key;
        this.title = title;
        this.values = values;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns the stored array itself rather than a copy, so changes the caller makes to its
     * elements show up in this bean.
     */
    public String[] getValues() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.values;
    }

    public void setValues(String[] values) {
        this.values = values;
    }

    public String getTitle() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDefaultValue() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
