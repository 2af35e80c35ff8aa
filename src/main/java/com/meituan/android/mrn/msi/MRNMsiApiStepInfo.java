/*
 * Holds timing for one API step: ApiInvocation.startStep sets apiName, scope and startTime, and
 * the invocation's result or error setter later fills cost in milliseconds.
 */
package com.meituan.android.mrn.msi;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class MRNMsiApiStepInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long startTime;
    public long cost;

    public String apiName;
    public String scope;

    static {
        Paladin.record(7269022258672020745L);
    }

    public MRNMsiApiStepInfo(String apiName, String scope) {
        this.apiName = apiName;
        this.scope = scope;
    }
}
