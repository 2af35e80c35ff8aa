package com.meituan.passport.pojo;

/**
 * A country (area) code chosen in the country chooser: its code, its name and the page that asked
 * for it (from).
 */
public class CountryData {
    private final String code;
    private final String name;
    private final String from;

    public CountryData(String code, String name, String from) {
        this.code = code;
        this.name = name;
        this.from = from;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getFrom() {
        return from;
    }
}
