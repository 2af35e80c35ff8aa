// Stand-in for MRN's MRNContainerType (com.meituan.android.mrn.container, not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.container;

/**
 * Which kind of standard container hosts a page; reported with white-screen checks.
 */
public enum MRNContainerType {
    CONTAINER_TYPE_STANDARD_ACTIVITY,
    CONTAINER_TYPE_STANDARD_FRAGMENT;

    /** The type as reported: the constant's name. */
    public String getType() {
        return name();
    }
}
