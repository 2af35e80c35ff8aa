/*
 * Logging hook for the service, with a default that prints to standard output only while the
 * service's debug flag is set.
 */
package com.meituan.android.httpdns;

public interface HttpDnsLogger {

    HttpDnsLogger DEFAULT = new HttpDnsLogger() {
        @Override
        public final void log(String message) {
            if (HttpDnsService.getInstance().debug) {
                System.out.println("HttpDnsService: " + message);
            }
        }
    };

    void log(String message);

}
