/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.instance;

/**
 * One queued component command: opType 101 creates a component (params: id, tag, parent id);
 * any other opType is a method call on component params[0] with arguments params[1].
 */
public final class MPCommand {
    public final int opType;
    public final Object[] params;

    public MPCommand(int opType, Object[] params) {
        this.opType = opType;
        this.params = params;
    }
}
