package com.meituan.android.common.fingerprint.info;

/**
 * The collected device fingerprint. Only its item type is used in the sources.
 */
public class FingerprintInfo {

    /**
     * One collected value, keyed "A1".."A57": the data when collecting it succeeded, else the
     * reason it failed.
     */
    public static class FingerItem<T> {
        public String key;
        public boolean success;
        public T data;
        public String reason;

        public FingerItem(String key, boolean success, T data, String reason) {
            this.key = key;
            this.success = success;
            this.data = data;
            this.reason = reason;
        }
    }
}
