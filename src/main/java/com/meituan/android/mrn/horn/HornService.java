// Stand-in for MRN's HornService (com.meituan.android.mrn.horn, not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.horn;

/**
 * The horn (remote switch) service MRN is given by the host through HornServiceHolder.setService.
 * No caller in the tree reads anything from it.
 */
public interface HornService {
}
