/*
 * Payload dispatched with each ttsStateEvent, holding the event id, session id, message and error
 * details.
 */
package com.meituan.msi.speech.base;

import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class TtsStateEventResponse {

    public int eventId;
    public String sessionId;
    public String message;
    public int errorCode;
    public String errorMsg;

}
