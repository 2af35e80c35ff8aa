package com.sankuai.meituan.retrofit2;

/**
 * Holds {@link Part}, a multipart part under another name.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    public static final class Part extends ag.b {

        Part(r headers, RequestBody body) {
            super(headers, body);
        }

        public static Part create(String name, String filename, RequestBody body) {
            if (name == null) {
                throw new NullPointerException("name == null");
            }
            return new Part(formDataHeaders(name, filename), body);
        }
    }
}
