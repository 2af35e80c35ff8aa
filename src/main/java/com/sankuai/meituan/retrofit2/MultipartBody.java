package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * A multipart body: each part has its own headers and body, separated by a boundary.
 */
public class MultipartBody implements RequestBody {
    public static final MediaType2 MIXED = MediaType2.parse("multipart/mixed");
    public static final MediaType2 FORM = MediaType2.parse("multipart/form-data");

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final byte[] CRLF = {'\r', '\n'};
    private static final byte[] DASHDASH = {'-', '-'};

    final String boundary;
    final MediaType2 type;
    final List<Part> parts;

    MultipartBody(String boundary, MediaType2 type, List<Part> parts) {
        this.boundary = boundary;
        this.type = type;
        this.parts = Collections.unmodifiableList(new ArrayList<>(parts));
    }

    public String boundary() {
        return boundary;
    }

    public List<Part> parts() {
        return parts;
    }

    @Override
    public String contentType() {
        return type + "; boundary=" + boundary;
    }

    /**
     * The length of the whole body, or -1 when a part does not know its length.
     */
    @Override
    public long contentLength() throws IOException {
        CountingStream counter = new CountingStream();
        long bodies = writeOrCount(counter, false);
        return bodies == -1 ? -1 : counter.count + bodies;
    }

    @Override
    public void writeTo(OutputStream sink) throws IOException {
        writeOrCount(sink, true);
    }

    /**
     * Writes the framing, and the part bodies too when writeBodies is set; returns the summed
     * length of the part bodies, or -1 when one is unknown.
     */
    private long writeOrCount(OutputStream out, boolean writeBodies) throws IOException {
        long bodies = 0;
        byte[] boundaryBytes = boundary.getBytes(UTF_8);
        for (Part part : parts) {
            out.write(DASHDASH);
            out.write(boundaryBytes);
            out.write(CRLF);
            if (part.headers != null) {
                for (Header2 header : part.headers.headers) {
                    out.write((header.name + ": " + header.value).getBytes(UTF_8));
                    out.write(CRLF);
                }
            }
            String contentType = part.body.contentType();
            if (contentType != null) {
                out.write(("Content-Type: " + contentType).getBytes(UTF_8));
                out.write(CRLF);
            }
            long length = part.body.contentLength();
            if (length != -1) {
                out.write(("Content-Length: " + length).getBytes(UTF_8));
                out.write(CRLF);
            } else if (!writeBodies) {
                return -1;
            }
            out.write(CRLF);
            if (writeBodies) {
                part.body.writeTo(out);
            } else {
                bodies += length;
            }
            out.write(CRLF);
        }
        out.write(DASHDASH);
        out.write(boundaryBytes);
        out.write(DASHDASH);
        out.write(CRLF);
        return bodies;
    }

    /**
     * Quotes a name or file name for Content-Disposition, escaping newlines and quotes.
     */
    static String quoted(String key) {
        StringBuilder target = new StringBuilder("\"");
        for (int i = 0, len = key.length(); i < len; i++) {
            char ch = key.charAt(i);
            switch (ch) {
                case '\n':
                    target.append("%0A");
                    break;
                case '\r':
                    target.append("%0D");
                    break;
                case '"':
                    target.append("%22");
                    break;
                default:
                    target.append(ch);
                    break;
            }
        }
        return target.append('"').toString();
    }

    private static final class CountingStream extends OutputStream {
        long count;

        @Override
        public void write(int b) {
            count++;
        }

        @Override
        public void write(byte[] b, int off, int len) {
            count += len;
        }
    }

    public static class Part {
        public final r headers;
        public final RequestBody body;

        Part(r headers, RequestBody body) {
            this.headers = headers;
            this.body = body;
        }

        static r formDataHeaders(String name, String filename) {
            StringBuilder disposition = new StringBuilder("form-data; name=");
            disposition.append(quoted(name));
            if (filename != null) {
                disposition.append("; filename=").append(quoted(filename));
            }
            return r.a(Collections.singletonList(new Header2("Content-Disposition", disposition.toString())));
        }

        public static Part createFormData(String name, String value) {
            return createFormData(name, null, RequestBodyBuilder.build(value.getBytes(UTF_8), null));
        }

        public static Part createFormData(String name, String filename, RequestBody body) {
            if (name == null) {
                throw new NullPointerException("name == null");
            }
            return new Part(formDataHeaders(name, filename), body);
        }

        public RequestBody body() {
            return body;
        }
    }

    public static class Builder {
        final String boundary;
        MediaType2 type = MIXED;
        final List<Part> parts = new ArrayList<>();

        public Builder() {
            this(UUID.randomUUID().toString());
        }

        public Builder(String boundary) {
            this.boundary = boundary;
        }

        public Builder setType(MediaType2 type) {
            if (type == null) {
                throw new NullPointerException("type == null");
            }
            this.type = type;
            return this;
        }

        public Builder addPart(Part part) {
            if (part == null) {
                throw new NullPointerException("part == null");
            }
            parts.add(part);
            return this;
        }

        public Builder addFormDataPart(String name, String value) {
            return addPart(Part.createFormData(name, value));
        }

        public Builder addFormDataPart(String name, String filename, RequestBody body) {
            return addPart(Part.createFormData(name, filename, body));
        }

        public MultipartBody build() {
            if (parts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            return new MultipartBody(boundary, type, parts);
        }
    }
}
