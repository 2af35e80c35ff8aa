package com.meituan.msc.jse.bridge;

/**
 * A Java object exposed to JS: its function names and, at the same positions, the functions.
 */
public interface JavaFunctionsInterface {

    String[] getFunctionNames();

    JavaCallback[] getFunctions();
}
