/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.base;

import java.util.HashMap;

/** A script object passed to and from native code: string keys to values, maps and arrays. */
public class MachMap extends HashMap<String, Object> {
}
