/*
 * Holds an original component name together with its replacement. Equality and hashing compare
 * both fields, and either field may be null.
 */
package com.meituan.android.mrn.config;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 源组件名和重命名后组件名实体类
 */
public final class ComponentRenamePair {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String oldName;
    public String newName;

    static {
        Paladin.record(-5457599397891649031L);
    }

    public ComponentRenamePair() {
    }

    public ComponentRenamePair(String oldName, String newName) {
        this.oldName = oldName;
        this.newName = newName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ComponentRenamePair)) {
            return false;
        }

        ComponentRenamePair pair = (ComponentRenamePair) obj;
        // TextUtils.equals treats two nulls as equal, so pairs that share a null field still
        // match.
        return TextUtils.equals(this.oldName, pair.oldName) && TextUtils.equals(this.newName, pair.newName);
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0, which keeps hashCode consistent with the null-tolerant equals.
        // For example, (null, "B") hashes to 31 * 0 + 66 = 66.
        int result = oldName != null ? oldName.hashCode() : 0;
        result = 31 * result + (newName != null ? newName.hashCode() : 0);
        return result;
    }
}
