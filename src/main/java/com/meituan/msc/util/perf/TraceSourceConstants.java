/*
 * Source tags that CompositeTracer.add compares; any other tag is routed to Java.
 */
package com.meituan.msc.util.perf;

public interface TraceSourceConstants {

    String JAVA_METHOD = "javaMethod";

    String JAVA = "java";
    String JS = "js";
    String CPP = "cpp";
}
