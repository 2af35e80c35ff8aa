/*
 * Holds a named one-click configuration as public string fields: a name plus several URL variants.
 * Equality and hashing compare name, url, h5url_b, h5url_c and url_c with null-aware checks, so
 * two instances that differ only in urlHttps are equal and hash alike. The six-argument
 * constructor, equals and hashCode each first ask PatchProxy whether to dispatch; when it does,
 * the dispatched result is returned instead of running the method's own body.
 */
package com.meituan.banma.errand.common.oneclick;

import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OneClickConfiguration extends BaseBean {
    /**
     * Static hook shared by all instances and passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String h5url_b;
    public String h5url_c;
    public String name;
    public String url;
    /**
     * Set by the constructor but left out of both equals and hashCode, which keeps the two
     * consistent with each other.
     */
    public String urlHttps;
    public String url_c;

    static {
        com.meituan.android.paladin.b.a("c845b19fa5d78a0b6bc171ff137ec3dc");
    }

    /**
     * Leaves every field null; two such instances are equal and both hash to 0.
     */
    public OneClickConfiguration() {
    }

    public OneClickConfiguration(String name, String url, String urlHttps, String h5url_b, String h5url_c, String url_c) {
        Object[] params = new Object[]{name, url, urlHttps, h5url_b, h5url_c, url_c};
        ChangeQuickRedirect changeQuickRedirect = OneClickConfiguration.changeQuickRedirect;
        // When dispatch happens, the call replaces the assignments below entirely, so none of the
        // six fields is set by this constructor.
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "5e4312e7d33293f9d39234620e930172", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "5e4312e7d33293f9d39234620e930172");
            return;
        }
        this.name = name;
        this.url = url;
        this.urlHttps = urlHttps;
        this.h5url_b = h5url_b;
        this.h5url_c = h5url_c;
        this.url_c = url_c;
    }

    @Override
    public boolean equals(Object obj) {
        Object[] params = {obj};
        ChangeQuickRedirect changeQuickRedirect = OneClickConfiguration.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "850e07f257bdf66f603540619e9fa560", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "850e07f257bdf66f603540619e9fa560")).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            // Comparing getClass rather than using instanceof means an instance of a subclass
            // never equals a plain OneClickConfiguration.
            if (obj != null && getClass() == obj.getClass()) {
                OneClickConfiguration configuration = (OneClickConfiguration) obj;
                String thisName = this.name;
                // Two nulls count as equal; a null against a non-null value, or two unequal
                // strings, ends the comparison with false.
                if (thisName == null ? configuration.name != null : !thisName.equals(configuration.name)) {
                    return false;
                }
                String thisUrl = this.url;
                if (thisUrl == null ? configuration.url != null : !thisUrl.equals(configuration.url)) {
                    return false;
                }
                String thisH5urlB = this.h5url_b;
                if (thisH5urlB == null ? configuration.h5url_b != null : !thisH5urlB.equals(configuration.h5url_b)) {
                    return false;
                }
                String thisH5urlC = this.h5url_c;
                if (thisH5urlC == null ? configuration.h5url_c != null : !thisH5urlC.equals(configuration.h5url_c)) {
                    return false;
                }
                String thisUrlC = this.url_c;
                String otherUrlC = configuration.url_c;
                return thisUrlC != null ? thisUrlC.equals(otherUrlC) : otherUrlC == null;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OneClickConfiguration.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "f2124dfec8c17df57235537609fb60e5", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "f2124dfec8c17df57235537609fb60e5")).intValue();
        }
        String thisName = this.name;
        // Uses the usual 31-multiplier chain in the same field order as equals, with null fields
        // adding 0; if only url_c is set to "a" (hash 97), every earlier step stays 0 and the
        // result is 97.
        int nameUrlHash = (((thisName != null ? thisName.hashCode() : 0) * 31) + (this.url != null ? this.url.hashCode() : 0)) * 31;
        String thisH5urlB = this.h5url_b;
        int withH5urlBHash = (nameUrlHash + (thisH5urlB != null ? thisH5urlB.hashCode() : 0)) * 31;
        String thisH5urlC = this.h5url_c;
        int withH5urlCHash = (withH5urlBHash + (thisH5urlC != null ? thisH5urlC.hashCode() : 0)) * 31;
        String thisUrlC = this.url_c;
        return withH5urlCHash + (thisUrlC != null ? thisUrlC.hashCode() : 0);
    }
}
