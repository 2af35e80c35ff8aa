/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.adapter;

/** Describes the app that hosts the engine. */
public interface EnvironmentAdapter {
}
