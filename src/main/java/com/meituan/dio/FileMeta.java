package com.meituan.dio;

/**
 * One entry of a dio archive: its path inside the archive, where its data starts in the archive
 * file and how long it is, and its options (path masked, data encrypted).
 */
public final class FileMeta {
    /**
     * Whether archive paths use '/' whatever the platform's separator.
     */
    public static boolean useUnixSeparator = true;

    public final String name;
    public final int dataOffset;
    public final int dataLength;
    public final Options options;

    public FileMeta(String name, int dataOffset, int dataLength, Options options) {
        this.name = name;
        this.dataOffset = dataOffset;
        this.dataLength = dataLength;
        this.options = options;
    }

    public String getName() {
        return name;
    }

    /**
     * The entry flags as the writer stores them: bit 0 masks the path, bit 1 encrypts the data.
     */
    public static final class Options {
        public final boolean pathMasked;
        public final boolean encrypted;

        public Options(int bits) {
            BitFlags flags = new BitFlags(bits);
            this.pathMasked = flags.flagOne;
            this.encrypted = flags.flagTwo;
        }
    }
}
