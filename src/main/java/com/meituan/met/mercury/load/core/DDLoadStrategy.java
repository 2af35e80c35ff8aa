package com.meituan.met.mercury.load.core;

/**
 * How a load request picks between the local copy of a resource and the network.
 */
public enum DDLoadStrategy {
    /** Use the local copy; go to the network only when there is none. */
    LOCAL_FIRST,
    /** Only the local copy. */
    LOCAL_ONLY,
    /** The local copy, or the network when the local one is missing. */
    LOCAL_OR_NET,
    /** Download a bundle whose data is already known. */
    LOCAL_DOWNLOAD,
    /** Ask the network first; fall back to the local copy. */
    NET_FIRST,
    /** Only the network. */
    NET_ONLY,
    /** The cached meta data, or the network. */
    CACHEMETA_OR_NET,
    /** Only fetch the meta data, for preloading. */
    PRELOAD_META,
    /** The bundles listed by the server. */
    REMOTE_BUNDLES,
    /** A version named by the caller. */
    SPECIFIED
}
