// Stand-in for MRN's IMrnService (com.meituan.android.mrn.base.service, not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.base.service;

/**
 * A service MrnServiceHub finds through ServiceLoader by key and calls with a parameter of type P,
 * getting a result of type R.
 */
public interface IMrnService<P, R> {
    R invoke(P param);
}
