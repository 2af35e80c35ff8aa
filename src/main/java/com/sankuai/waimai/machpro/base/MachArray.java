/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.base;

import java.util.ArrayList;

/** A script array passed to and from native code. */
public class MachArray extends ArrayList<Object> {
}
