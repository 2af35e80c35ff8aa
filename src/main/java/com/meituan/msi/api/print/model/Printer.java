/*
 * Printer description that the create, delete, update and query models extend; only puid is
 * required, and unset numeric fields stay zero.
 */
package com.meituan.msi.api.print.model;

import com.google.gson.JsonObject;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class Printer {
    @MsiParamChecker(required = true)
    public String puid;
    public String type;
    public String brand;
    public int paperSize;
    public String instruction;
    public int baudRate;
    public JsonObject info;
}
