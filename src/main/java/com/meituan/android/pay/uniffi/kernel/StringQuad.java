/*
 * Holds four nullable strings with value equality. equals compares all four fields in order
 * through Objects.equals, so null fields match only null. hashCode combines the same four fields
 * with Objects.hash, which keeps equal quads hashing alike.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Objects;

public final class StringQuad {

        static {
            Paladin.record(-1749237423533282398L);
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        public String first;
        public String second;
        public String third;
        public String fourth;

        public StringQuad(String first, String second, String third, String fourth) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
        }

/**
 * These private accessors plain-read or plain-write one field each. Other code reaches the public
 * fields directly.
 */
private String getFirst() {
            return this.first;
        }

private String getSecond() {
            return this.second;
        }

private String getThird() {
            return this.third;
        }

private String getFourth() {
            return this.fourth;
        }
private void setFirst(String first) {
            this.first = first;
        }

private void setSecond(String second) {
            this.second = second;
        }

private void setThird(String third) {
            this.third = third;
        }

private void setFourth(String fourth) {
            this.fourth = fourth;
        }

    @Override
    public final boolean equals(Object other) {
        // Because instanceof is false for null, equals(null) returns false rather than throwing.
        if (!(other instanceof StringQuad)) {
            return false;
        }
        StringQuad t = (StringQuad) other;
        // Example: ("a", null, "c", "d") equals another ("a", null, "c", "d"), but not ("a", "",
        // "c", "d"), since Objects.equals(null, "") is false.
        return (
            Objects.equals(this.first, t.first) &&
            Objects.equals(this.second, t.second) &&
            Objects.equals(this.third, t.third) &&
            Objects.equals(this.fourth, t.fourth)
        );
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, so changing a field through its public reference
        // changes the hash too.
        return Objects.hash(first, second, third, fourth);
    }
}
