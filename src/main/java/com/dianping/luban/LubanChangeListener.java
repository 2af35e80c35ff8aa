package com.dianping.luban;

import dianping.com.nvlinker.stub.ILubanChangeListener;

/**
 * Told when a Luban module's data changes (module name and its new data). Written from its callers
 * (not the original): LubanService keeps these beside the linker's ILubanChangeListener ones.
 */
public interface LubanChangeListener extends ILubanChangeListener {
}
