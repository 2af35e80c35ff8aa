package com.sankuai.meituan.retrofit2;

/**
 * A {@link FormBody}, as service methods marked FormUrlEncoded send it. {@code a()} is the number
 * of fields; {@code a(i)}, {@code b(i)}, {@code c(i)} and {@code d(i)} are the encoded name, name,
 * encoded value and value of field i.
 */
public final class o extends FormBody {

    o(okhttp3.FormBody body) {
        super(body);
    }

    public int a() {
        return size();
    }

    public String a(int index) {
        return encodedName(index);
    }

    public String b(int index) {
        return name(index);
    }

    public String c(int index) {
        return encodedValue(index);
    }

    public String d(int index) {
        return value(index);
    }

    /**
     * Builds an {@link o}: {@code a(name, value)} adds a field, {@code b(name, value)} an already
     * encoded one, {@code a()} builds.
     */
    public static final class a extends FormBody.Builder {

        public a a(String name, String value) {
            add(name, value);
            return this;
        }

        public a b(String name, String value) {
            addEncoded(name, value);
            return this;
        }

        public o a() {
            return new o(builder.build());
        }
    }
}
