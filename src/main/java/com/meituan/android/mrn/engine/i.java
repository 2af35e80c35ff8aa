// Stand-in for the MRN engine's running instance (MRN SDK not in the tree, not the original): only the two page name fields callers read.
package com.meituan.android.mrn.engine;

public class i {
    public String o;
    public String p;
    /** The bundle the instance runs, once loaded. */
    public MRNBundle bundle;
    /** The name of the bundle the instance was asked to run, before it is loaded. */
    public String bundleName;
}
