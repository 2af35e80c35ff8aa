package com.dianping.imagemanager.image.loader;

import com.dianping.imagemanager.utils.ImageUri;
import com.dianping.imagemanager.utils.downloadphoto.BaseImageRequest;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * The requests for one image that are served together by a single load: their entries (request
 * and listener), the session's state, and the load parameters taken from them (the first
 * request's address and content type, the largest wanted size, ARGB_8888 if any request wants it).
 * Callers iterate and remove entries while holding the session's lock.
 */
public class BaseSession<Request extends BaseImageRequest> {

    private final LinkedList<SessionEntry<Request>> entries = new LinkedList<>();
    private volatile SessionState state = SessionState.PENDING;

    public synchronized void add(SessionEntry<Request> entry) {
        if (entry != null) {
            entries.add(entry);
        }
    }

    public synchronized boolean isEmpty() {
        return entries.isEmpty();
    }

    public synchronized int size() {
        return entries.size();
    }

    public Iterator<SessionEntry<Request>> getIterator() {
        return entries.iterator();
    }

    /**
     * Removes the entry the iterator last returned.
     */
    public void remove(Iterator<SessionEntry<Request>> iterator) {
        iterator.remove();
    }

    public SessionState getState() {
        return state;
    }

    public void setState(SessionState state) {
        this.state = state;
    }

    private synchronized Request firstRequest() {
        return entries.isEmpty() ? null : entries.getFirst().request;
    }

    public ImageUri getImageUri() {
        Request request = firstRequest();
        return request == null ? null : request.imageUri();
    }

    public int getContentType() {
        Request request = firstRequest();
        return request == null ? 0 : request.getContentType();
    }

    public synchronized int getMaxWidth() {
        int max = 0;
        for (SessionEntry<Request> entry : entries) {
            max = Math.max(max, entry.request.getWidth());
        }
        return max;
    }

    public synchronized int getMaxHeight() {
        int max = 0;
        for (SessionEntry<Request> entry : entries) {
            max = Math.max(max, entry.request.getHeight());
        }
        return max;
    }

    public synchronized boolean isARGB8888() {
        for (SessionEntry<Request> entry : entries) {
            if (entry.request.isARGB8888()) {
                return true;
            }
        }
        return false;
    }
}
