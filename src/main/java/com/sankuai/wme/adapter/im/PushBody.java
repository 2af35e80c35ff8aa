/*
 * Serializable model of an IM push message, holding sender and receiver ids, a badge count, type
 * fields, a styled text body and an Extension.
 */
package com.sankuai.wme.adapter.im;

import java.io.Serializable;

public class PushBody implements Serializable {

    public int badge;
    public long toUid;
    public String toUuid ;


    /**
     * Nested text payload with font styling; it is Serializable so it can travel with its
     * enclosing PushBody.
     */
    public static class Body implements Serializable{

        public String fontName;
        public int fontSize;
        public String text;
        public boolean bold;

    }

    public String fromName;
    public long fromUid;

    public long cts;


    public String messageType;


    public String type;
    public String fromUuid;

    public PushBody.Body body;
    public Extension extension;
}
