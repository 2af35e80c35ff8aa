/*
 * Hands out process-wide unique integer ids for channel messages. gen draws each id from a shared
 * atomic counter. equals and hashCode compare only that integer, so two instances carrying the
 * same id are treated as the same key in hash-based collections.
 */
package io.flutter.utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Desc: Channel message with MessageSequenceId
 */

public class MessageSequenceId{
    private int mId = 0;

    /**
     * MIN_ID is a compile-time constant, so it is inlined here despite being declared below; the
     * counter starts at 1000000, and the first gen returns 1000001.
     */
    static private AtomicInteger baseId = new AtomicInteger(MessageSequenceId.MIN_ID);
    static private final int MIN_ID = 1000000;
    private MessageSequenceId(){
    }

    static public MessageSequenceId gen(){
        synchronized (MessageSequenceId.class) {
            MessageSequenceId id = new MessageSequenceId();
            id.mId = baseId.incrementAndGet();
            return id;
        }
    }

    public int getId() {
        return mId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj == this)
            return true;
        if (obj instanceof MessageSequenceId) {
            MessageSequenceId o = (MessageSequenceId)obj;
            return this.mId == o.mId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returning the id itself keeps hashCode consistent with equals.
        return mId;
    }
}
