/*
 * Serializable holder for a single int that Gson reads and writes under the JSON key result; the
 * constructor stores the value after the same PatchProxy redirect check used in the other classes,
 * and the getter and setter pass it through unchanged.
 */
package com.meituan.epassport.network.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class IntResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("result")
    private int result;

    static {
        b.a("29e8854d6f19eef3e5163430248bb61b");
    }

    /**
     * There is no no-argument constructor, so every instance built in code must supply a value.
     */
    public IntResult(int result) {
        Object[] os = {new Integer(result)};
        ChangeQuickRedirect changeQuickRedirect = IntResult.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d8a7b7b956b83cc618c356474a633569",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "d8a7b7b956b83cc618c356474a633569");
            return;
        }
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
