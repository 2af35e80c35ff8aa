// Stand-in for the Honor push SDK's message (the SDK is not served by any registry; not the original): d is the message data.
package com.hihonor.push.sdk;

public class d {
    public String d;
}
