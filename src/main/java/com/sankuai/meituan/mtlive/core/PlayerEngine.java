package com.sankuai.meituan.mtlive.core;

/**
 * A player engine that VodPlayerSelector names by class; it lists the native libraries it needs.
 */
public abstract class PlayerEngine {

    public abstract String[] getNativeLibraries();
}
