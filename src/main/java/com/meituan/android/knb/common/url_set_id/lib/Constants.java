package com.meituan.android.knb.common.url_set_id.lib;

import java.util.regex.Pattern;

/**
 * Layout and codes of an urlSetId. An id is a fixed-length hex string:
 * match mode, protocol code, port code, host match length, host mask length, path match length,
 * path mask length, then the host and path mask codes followed by the URL hash (together
 * HASH_MAX_CODE characters), and last the auto-increment id.
 */
public final class Constants {

    public static final Pattern HOST_DELIMITERS = Pattern.compile("\\.");
    public static final Pattern PATH_DELIMITERS = Pattern.compile("/");

    public static final Pattern URL_SET_ID_PATTERN = Pattern.compile("^[0-9a-fA-F]{"
            + (UrlSetIdIndex.HOST_MASK.getValue() + UrlSetIdLength.HASH_MAX_CODE.getValue()
            + UrlSetIdLength.AUTO_INCREMENT_ID.getValue()) + "}$");

    public enum MatchModeType {
        EXACT("0"),
        WILDCARD("1"),
        PREFIX("2"),
        SUFFIX("3");

        private final String value;

        MatchModeType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum ProtocolCode {
        EXACT_MATCH("1");

        private final String value;

        ProtocolCode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum PortCode {
        EXACT_MATCH("1");

        private final String value;

        PortCode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum WildcardBinaryMask {
        COMMON("1");

        private final String value;

        WildcardBinaryMask(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum UrlSetIdIndex {
        MATCH_MODE(0),
        PROTOCOL(1),
        PORT(2),
        HOST_MATCH_LENGTH(3),
        HOST_MASK_LENGTH(4),
        PATH_MATCH_LENGTH_START(5),
        PATH_MASK_LENGTH(6),
        HOST_MASK(7);

        private final int value;

        UrlSetIdIndex(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum UrlSetIdLength {
        HOST_MIN_MASK_CODE(0),
        HOST_MAX_MASK_CODE(4),
        PATH_MIN_MASK_CODE(0),
        PATH_MAX_MASK_CODE(4),
        HASH_MAX_CODE(16),
        AUTO_INCREMENT_ID(4);

        private final int value;

        UrlSetIdLength(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
