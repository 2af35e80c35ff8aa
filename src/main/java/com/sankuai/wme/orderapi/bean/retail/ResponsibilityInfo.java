/*
 * Serializable value object for a responsibility notice: a description, a link label and a link
 * target. Instances compare and hash by value over those three strings.
 */
package com.sankuai.wme.orderapi.bean.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class ResponsibilityInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 4686800361185907723L;

    static {
        Paladin.record(6921156058139812857L);
    }

    public String description;
    public String linkText;
    public String linkUrl;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof returns false for null and lets a subclass instance compare equal to this
        // class.
        if (!(o instanceof ResponsibilityInfo)) return false;
        ResponsibilityInfo that = (ResponsibilityInfo) o;
        return Objects.equals(description, that.description) &&
                Objects.equals(linkText, that.linkText) &&
                Objects.equals(linkUrl, that.linkUrl);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects always share a hash
        // code, including when fields are null.
        return Objects.hash(description, linkText, linkUrl);
    }
}
