package com.meituan.android.yoda.bean;

import java.io.Serializable;
import java.util.List;

/** One section of the country/region code list: its title (an initial) and its entries. */
public class CountryCodeBean implements Serializable {

    private final String title;
    private final List<CountryCodeItem> items;

    public CountryCodeBean(String title, List<CountryCodeItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<CountryCodeItem> getItems() {
        return items;
    }

    /** A country or region and its dialling code ("+86"). */
    public static class CountryCodeItem implements Serializable {

        private final String name;
        private final String code;

        public CountryCodeItem(String name, String code) {
            this.name = name;
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
