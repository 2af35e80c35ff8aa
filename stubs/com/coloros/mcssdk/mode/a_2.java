// Stand-in for the old OPPO (ColorOS) push SDK's app message (the SDK is not served by any registry; not the original): a() gives the message content.
package com.coloros.mcssdk.mode;

public class a_2 {
    private String content;

    public String a() {
        return content;
    }
}
