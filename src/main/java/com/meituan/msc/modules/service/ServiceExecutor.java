package com.meituan.msc.modules.service;

/**
 * The JS service instance a page's logic runs in; identified by its name (the engine's name,
 * shown by debuggers).
 */
public class ServiceExecutor {
    private final String name;

    public ServiceExecutor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
