package com.squareup.picasso;

/**
 * NO_CACHE skips the memory cache lookup, NO_STORE does not store the result in it.
 */
public enum MemoryPolicy {
    NO_CACHE,
    NO_STORE
}
