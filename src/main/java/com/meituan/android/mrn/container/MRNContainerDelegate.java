// Stand-in for MRN's MRNContainerDelegate (com.meituan.android.mrn.container, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.container;

import com.meituan.android.mrn.engine.MRNInstance;

/**
 * The engine side of one MRN page: the instance that runs it and the bundle and component it
 * shows.
 */
public class MRNContainerDelegate {
    /** The MRN instance running this page; null until the page has an engine. */
    public MRNInstance mInstance;
    protected String bundleName;
    protected String componentName;

    public String getBundleName() {
        return bundleName;
    }

    public String getComponentName() {
        return componentName;
    }
}
