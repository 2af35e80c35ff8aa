/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.bundle;

/** A loaded Mach Pro bundle, by name and version. */
public class MachProBundle {
    public String name;
    public String version;
}
