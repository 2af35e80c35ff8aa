// Stand-in for com.dianping.jscore.model.Decoding of Dianping's JS engine binding (jscore), not the original.
package com.dianping.jscore.model;

/**
 * A Java object that reads its members from an archived JS object.
 */
public interface Decoding {

    void decode(Unarchived unarchived) throws ArchiveException;
}
