// Stand-in for com.dianping.archive.Unarchiver of Dianping's archive library (not the original): reads an archived object from its bytes.
package com.dianping.archive;

/**
 * Reads the archived object in a byte array. Like DPObject here, no archive decoder runs: the
 * object read is a new model object from the factory.
 */
public class Unarchiver {

    private final byte[] bytes;

    public Unarchiver(byte[] bytes) {
        this.bytes = bytes;
    }

    public <T> T readObject(DecodingFactory<T> factory) {
        return new DPObject(bytes).decodeToObject(factory);
    }
}
