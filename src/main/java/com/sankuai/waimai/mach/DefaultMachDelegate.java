/* Stand-in for the Mach rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.mach;

/** The engine's default host delegate; the app passes it unchanged to MachInitConfig. */
public class DefaultMachDelegate {
}
