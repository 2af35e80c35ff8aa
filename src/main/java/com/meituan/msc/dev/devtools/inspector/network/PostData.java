package com.meituan.msc.dev.devtools.inspector.network;

/**
 * One field of a request body: its name, its value as text, its kind (1 text, 2 raw bytes) and
 * whether it is a file.
 */
public interface PostData {

    String getName();

    String getValue();

    int getType();

    boolean isFile();
}
