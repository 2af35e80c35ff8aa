/* Stand-in for the Mach rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.mach;

import java.util.Map;

/** One node of a parsed template; events maps event names to their values or ScriptAction handlers. */
public class TemplateNode {
    public Map<String, Object> events;
}
