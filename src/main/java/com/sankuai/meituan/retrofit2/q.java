package com.sankuai.meituan.retrofit2;

/**
 * One header line: name in {@code a}, value in {@code b}. {@link Header} and {@link Header2} are
 * the same header under their other names.
 */
public class q {
    public final String a;
    public final String b;

    public q(String a, String b) {
        this.a = a;
        this.b = b;
    }

    public String getName() {
        return a;
    }

    public String getValue() {
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof q)) {
            return false;
        }
        q other = (q) o;
        return (a == null ? other.a == null : a.equals(other.a))
                && (b == null ? other.b == null : b.equals(other.b));
    }

    @Override
    public int hashCode() {
        return 31 * (a == null ? 0 : a.hashCode()) + (b == null ? 0 : b.hashCode());
    }

    @Override
    public String toString() {
        return a + ": " + b;
    }
}
