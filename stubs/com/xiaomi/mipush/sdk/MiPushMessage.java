// Stand-in for the Xiaomi push SDK's com.xiaomi.mipush.sdk.MiPushMessage (the pushed message put in an intent as "key_message"), not the original: only the member XiaomiMessageRedirectImpl reads.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
