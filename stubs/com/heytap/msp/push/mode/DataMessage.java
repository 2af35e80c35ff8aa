// Stand-in for the HeyTap (OPPO) push SDK's pass-through message (the SDK is not served by any registry; not the original): the message content.
package com.heytap.msp.push.mode;

public class DataMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
