// Stand-in for com.dianping.jscore.model.ArchiveException of Dianping's JS engine binding (jscore), not the original.
package com.dianping.jscore.model;

/**
 * An archived value could not be read.
 */
public class ArchiveException extends Exception {

    public ArchiveException(String message) {
        super(message);
    }
}
