package com.meituan.dio;

import java.io.IOException;
import java.io.InputStream;

/**
 * Something that can be opened for reading more than once; each call gives a new stream the caller
 * closes.
 */
public interface InputSource {
    InputStream openStream() throws IOException;
}
