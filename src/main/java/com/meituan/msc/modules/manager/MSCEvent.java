package com.meituan.msc.modules.manager;

/**
 * An event of a runtime handed to its listeners: its name and the data it carries.
 */
public class MSCEvent {
    public final String name;
    public final Object data;

    public MSCEvent(String name, Object data) {
        this.name = name;
        this.data = data;
    }

}
