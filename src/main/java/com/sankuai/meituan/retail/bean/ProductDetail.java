/*
 * Holds a product's name, spec, unit and UPC code as public mutable strings. Its getters and
 * setters are private, so other classes read and write the fields directly.
 */
package com.sankuai.meituan.retail.bean;

public final class ProductDetail {
    public String name;
    public String spec;
    public String unit;
    public String upcCode;

    private String getName() {
        return this.name;
    }

    private void setName(String name) {
        this.name = name;
    }

    private String getUpcCode() {
        return this.upcCode;
    }

    private void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    private String getUnit() {
        return this.unit;
    }

    private void setUnit(String unit) {
        this.unit = unit;
    }

    private String getSpec() {
        return this.spec;
    }

    private void setSpec(String spec) {
        this.spec = spec;
    }
}
