/*
 * Adds a result string and an existence flag to every field of TokenBaseModel.
 */
package com.meituan.epassport.base.network.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class NormalResponse extends TokenBaseModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3901991898259102077L);
    }

    public String result;
    /**
     * The field and the isExist() method share a name, which Java allows; the flag is false unless
     * set.
     */
    public boolean isExist;

    public String getResult() {
        return result;
    }

    public boolean isExist() {
        return isExist;
    }
}
