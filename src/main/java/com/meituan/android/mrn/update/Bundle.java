/*
 * Serializable record of one bundle entry: name, version, download url, md5, tag data and a nested
 * list of entries of the same type. Equality and hashing use only bundleName and bundleVersion, so
 * entries that differ just in url, md5 or tags count as the same bundle in sets and maps.
 */
package com.meituan.android.mrn.update;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class Bundle implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bundleName;
    public String bundleVersion;
    public String url;
    public String md5;
    public String version;
    public String tags;
    public List<String> tagList;

    /**
     * Entries of the same type nested under this one; they take no part in equals or hashCode.
     */
    public List<Bundle> meta;

    static {
        Paladin.record("add018f791f024cd48c5338dd06a664f");
    }

    @Override
    public boolean equals(Object o) {
        Object[] objArr = {o};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e084520652270d4a866abb8218fc408d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e084520652270d4a866abb8218fc408d")).booleanValue();
        } else if (this == o) {
            return true;
        } else {
            // Uses getClass rather than instanceof, so a subclass instance is never equal to a
            // plain Bundle, even with the same name and version.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Bundle bundle = (Bundle) o;
            String thisName = this.bundleName;
            if (thisName == null ? bundle.bundleName != null : !thisName.equals(bundle.bundleName)) {
                return false;
            }
            String thisVersion = this.bundleVersion;
            return thisVersion != null ? thisVersion.equals(bundle.bundleVersion) : bundle.bundleVersion == null;
        }
    }

    @Override
    public int hashCode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "264b3ece2ce16e5bf0c38d61efb915b4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "264b3ece2ce16e5bf0c38d61efb915b4")).intValue();
        }
        String thisName = this.bundleName;
        int i = 0;
        // Computes 31 * name hash + version hash, with 0 for a null field; for example, a null
        // name and version "a" give 0 * 31 + 97 = 97. It reads the same two fields as equals, so
        // equal bundles always hash alike.
        int hashCode = (thisName != null ? thisName.hashCode() : 0) * 31;
        String thisVersion = this.bundleVersion;
        if (thisVersion != null) {
            i = thisVersion.hashCode();
        }
        return hashCode + i;
    }
}
