package com.meituan.android.recce.events;

/**
 * An event of one view for the Host layer: the view's tag, the event id (the index of the event
 * prop that subscribed to it, such as 152 for click) and a payload. The static methods build
 * one; an event without an id is sent as a custom event ({@link JsonEvent}) that carries its
 * name in the payload.
 */
public abstract class RecceEventFactory extends Event2<RecceEventFactory> {

    public final int tag;
    public final int eventId;

    public RecceEventFactory(int viewTag, int eventId) {
        super(viewTag);
        this.tag = viewTag;
        this.eventId = eventId;
    }

    @Override
    public String type() {
        return TYPE_VIEW;
    }

    public static RecceEventFactory create(int viewTag, int eventId, final String name, final String data) {
        return new RecceEventFactory(viewTag, eventId) {
            @Override
            public String name() {
                return name;
            }

            @Override
            public String data() {
                return data;
            }
        };
    }

    public static RecceEventFactory create(int viewTag, final String name, final String data) {
        return new JsonEvent(viewTag) {
            @Override
            public String name() {
                return name;
            }

            @Override
            public String getPayload() {
                return data;
            }
        };
    }

    public static RecceEventFactory createEvent(int viewTag, int eventId, String name, String data) {
        return create(viewTag, eventId, name, data);
    }

    /**
     * An event with no payload.
     */
    public static RecceEventFactory createEvent(int viewTag, int eventId, String name) {
        return create(viewTag, eventId, name, null);
    }

    public static RecceEventFactory createEvent(int viewTag, String name, String data) {
        return create(viewTag, name, data);
    }
}
