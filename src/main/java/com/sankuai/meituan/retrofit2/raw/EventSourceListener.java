package com.sankuai.meituan.retrofit2.raw;

/**
 * Receives what happens on an {@link EventSource}; all methods are called on its background thread.
 */
public abstract class EventSourceListener {

    /**
     * The server accepted the connection and the event stream begins.
     */
    public void onOpen(EventSource eventSource, Response2 response) {
    }

    /**
     * One event; id and type are null when the server sent none.
     */
    public void onEvent(EventSource eventSource, String id, String type, String data) {
    }

    /**
     * The server ended the stream.
     */
    public void onClosed(EventSource eventSource) {
    }

    /**
     * The connection failed or was refused; response is null when there was none.
     */
    public void onFailure(EventSource eventSource, Throwable t, Response2 response) {
    }
}
