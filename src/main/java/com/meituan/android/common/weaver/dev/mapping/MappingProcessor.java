/*
 * Callbacks a mapping reader makes per entry, each with original and new names; MappingHelper's
 * implementation expects a class's method calls to follow that class's own call.
 */
package com.meituan.android.common.weaver.dev.mapping;

public interface MappingProcessor {
    boolean processClassMapping(String className, String newClassName);

    void processFieldMapping(String className, String fieldName, String fieldType, String originalFieldName,
                             String newFieldName);

    void processMethodMapping(String className, int startLine, int endLine, String returnType, String methodName,
                              String arguments, String newClassName, int newStartLine, int newEndLine,
                              String newMethodName);
}
