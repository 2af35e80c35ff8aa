package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.EventSource;
import com.sankuai.meituan.retrofit2.raw.EventSourceListener;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * An {@link EventSource} over a call: the response must be 200 with type text/event-stream, its
 * body is then read line by line and each blank line ends an event.
 */
final class RealEventSource implements EventSource {
    private final ClientCall call;
    private final EventSourceListener listener;

    RealEventSource(Request request, RawCall.Factory callFactory, List<Interceptor2> interceptors,
            EventSourceListener listener) {
        this.call = new ClientCall(callFactory, interceptors);
        this.call.request = request;
        this.listener = listener;
    }

    @Override
    public Request request() {
        return call.request;
    }

    @Override
    public void connect() {
        Platform.background(new Runnable() {
            @Override
            public void run() {
                Response<ResponseBody> response;
                try {
                    response = call.execute();
                } catch (Throwable t) {
                    listener.onFailure(RealEventSource.this, t, null);
                    return;
                }
                processResponse(response);
            }
        });
    }

    private void processResponse(Response<ResponseBody> response) {
        Response2 raw = response.raw();
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        MediaType2 type = body == null ? null : MediaType2.parse(body.contentType());
        if (!response.isSuccessful() || type == null || !"text".equals(type.type())
                || !"event-stream".equals(type.subtype())) {
            if (body != null) {
                body.close();
            }
            listener.onFailure(this, response.isSuccessful()
                    ? new IllegalStateException("Invalid content-type: " + type) : null, raw);
            return;
        }
        listener.onOpen(this, raw);
        try {
            readEvents(body);
        } catch (IOException e) {
            if (!call.isCanceled()) {
                listener.onFailure(this, e, raw);
            }
            return;
        } finally {
            body.close();
        }
        if (!call.isCanceled()) {
            listener.onClosed(this);
        }
    }

    private void readEvents(ResponseBody body) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(body.source(), ResponseBody.UTF_8));
        String id = null;
        String type = null;
        StringBuilder data = null;
        String line;
        while (!call.isCanceled() && (line = reader.readLine()) != null) {
            if (line.isEmpty()) {
                if (data != null) {
                    listener.onEvent(this, id, type, data.toString());
                }
                type = null;
                data = null;
                continue;
            }
            if (line.startsWith(":")) {
                continue;
            }
            int colon = line.indexOf(':');
            String field = colon == -1 ? line : line.substring(0, colon);
            String value = colon == -1 ? "" : line.substring(colon + 1);
            if (value.startsWith(" ")) {
                value = value.substring(1);
            }
            if ("data".equals(field)) {
                if (data == null) {
                    data = new StringBuilder(value);
                } else {
                    data.append('\n').append(value);
                }
            } else if ("event".equals(field)) {
                type = value;
            } else if ("id".equals(field)) {
                id = value;
            }
        }
    }

    @Override
    public void cancel() {
        call.cancel();
    }
}
