package com.squareup.picasso.model;

/**
 * Downloader settings, built through c.a.
 */
public class c {
    private final int cdnPort;

    c(int cdnPort) {
        this.cdnPort = cdnPort;
    }

    public int b() {
        return cdnPort;
    }

    public static final class a {
        private int cdnPort;

        public a a(int port) {
            this.cdnPort = port;
            return this;
        }

        public c a() {
            return new c(cdnPort);
        }
    }
}
