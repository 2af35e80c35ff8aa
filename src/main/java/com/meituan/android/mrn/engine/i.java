// Stand-in for the MRN engine's running instance (MRN SDK not in the tree, not the original): only the two page name fields callers read.
package com.meituan.android.mrn.engine;

public class i {
    public String o;
    public String p;
}
