/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.container;

/** Makes page adapters; a(String) tells whether it serves the named bundle. */
public abstract class f {
    public abstract e a();

    public abstract boolean a(String bundleName);
}
