/* Stand-in for the Mach rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.mach.parser;

/** A script handler parsed from a template's event attributes (e.g. a click or report handler). */
public class ScriptAction {
    /** Name of the template script function the handler calls. */
    public String methodName;
}
