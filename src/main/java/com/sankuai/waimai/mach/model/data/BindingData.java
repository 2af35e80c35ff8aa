package com.sankuai.waimai.mach.model.data;

/**
 * The bindings a MachJSEngine evaluation hands back with the view tree; its callers read no members.
 */
public class BindingData {
}
