// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.devsupport.interfaces;

/** One frame of a JS stack shown in a red box. */
public interface StackFrame {
    String getFile();

    String getMethod();

    int getLine();

    int getColumn();
}
