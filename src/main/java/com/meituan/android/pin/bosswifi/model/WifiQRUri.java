package com.meituan.android.pin.bosswifi.model;

/**
 * A Wi-Fi network in the "WIFI:" QR text form read by the system Wi-Fi settings pages, e.g.
 * WIFI:T:WPA;S:my-ssid;P:secret;; (toString gives this text). Built with WifiQRUriBuilder.
 */
public final class WifiQRUri {
    public final String ssid;
    public final String password;
    public final Type type;
    public final boolean autoConnect;

    private WifiQRUri(WifiQRUriBuilder builder) {
        this.ssid = builder.ssid;
        this.password = builder.password;
        this.type = builder.type != null ? builder.type : Type.NOPASS;
        this.autoConnect = builder.autoConnect;
    }

    /**
     * Backslash, semicolon, comma, colon and double quote are escaped with a backslash, as the
     * format requires. The password is left out for open networks.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WIFI:");
        sb.append("T:").append(type.value).append(';');
        sb.append("S:").append(escape(ssid)).append(';');
        if (type != Type.NOPASS) {
            sb.append("P:").append(escape(password)).append(';');
        }
        sb.append(';');
        return sb.toString();
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == ';' || c == ',' || c == ':' || c == '"') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public enum Type {
        WPA("WPA"),
        WEP("WEP"),
        NOPASS("nopass");

        public final String value;

        Type(String value) {
            this.value = value;
        }

        /**
         * Maps a scan result capabilities string such as "[WPA2-PSK-CCMP][ESS]": any WPA or SAE
         * entry gives WPA, a WEP entry gives WEP, anything else (or null) an open network.
         */
        public static Type fromCapabilities(String capabilities) {
            if (capabilities == null) {
                return NOPASS;
            }
            String caps = capabilities.toUpperCase();
            if (caps.contains("WPA") || caps.contains("SAE")) {
                return WPA;
            }
            if (caps.contains("WEP")) {
                return WEP;
            }
            return NOPASS;
        }
    }

    public static final class WifiQRUriBuilder {
        public String ssid;
        public String password;
        public Type type;
        public boolean autoConnect;

        public WifiQRUri build() {
            return new WifiQRUri(this);
        }
    }
}
