// Stand-in for MRN's MRNHostHolder (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

/**
 * Remembers the MRN page in front: its instance (which also hosts its React instance) and its
 * engine. Nothing is held until a page sets them.
 */
public class MRNHostHolder {
    private static final MRNHostHolder INSTANCE = new MRNHostHolder();

    private volatile MRNInstance currentInstance;
    private volatile MRNEngine engine;

    public static MRNHostHolder getInstance() {
        return INSTANCE;
    }

    public void setCurrent(MRNInstance instance, MRNEngine engine) {
        this.currentInstance = instance;
        this.engine = engine;
    }

    /** Host of the page in front (gives its React instance manager), or null. */
    public MRNInstance getHost() {
        return currentInstance;
    }

    public MRNInstance getCurrentInstance() {
        return currentInstance;
    }

    public MRNEngine getEngine() {
        return engine;
    }
}
