package com.sankuai.meituan.retrofit2;

import java.util.List;

/**
 * A {@link MultipartBody}, as service methods marked Multipart send it. {@code e} is the
 * multipart/form-data type; {@link a} builds, {@link b} is a part.
 */
public final class ag extends MultipartBody {
    public static final MediaType2 e = FORM;

    ag(String boundary, MediaType2 type, List<Part> parts) {
        super(boundary, type, parts);
    }

    /**
     * Builds an {@link ag}: {@code a(type)} sets the type, {@code a(part)} adds a part,
     * {@code a()} builds.
     */
    public static final class a extends MultipartBody.Builder {

        public a a(MediaType2 type) {
            setType(type);
            return this;
        }

        public a a(MultipartBody.Part part) {
            addPart(part);
            return this;
        }

        public ag a() {
            if (parts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            return new ag(boundary, type, parts);
        }
    }

    /**
     * A part; {@code a(name, filename, body)} makes a form-data part.
     */
    public static class b extends MultipartBody.Part {

        b(r headers, RequestBody body) {
            super(headers, body);
        }

        public static b a(String name, String filename, RequestBody body) {
            if (name == null) {
                throw new NullPointerException("name == null");
            }
            return new b(formDataHeaders(name, filename), body);
        }
    }
}
