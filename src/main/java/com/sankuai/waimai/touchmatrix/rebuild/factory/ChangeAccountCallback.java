package com.sankuai.waimai.touchmatrix.rebuild.factory;

/**
 * Callback a MessageDisplayer is handed with a message; no displayer in the sources calls into it,
 * so it declares no methods.
 */
public interface ChangeAccountCallback {
}
