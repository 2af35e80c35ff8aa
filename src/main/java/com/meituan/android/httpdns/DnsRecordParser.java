/*
 * Turns a JSON DNS response into a DnsRecord and copies the result onto an optional DnsEvent.
 * After Gson parsing, the record must report state "success" and name the queried host, or an
 * error message is set and null is returned. Any run that does not yield at least one IP address
 * marks the event as a server error.
 */
package com.meituan.android.httpdns;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DnsRecordParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3552063413798815199L);
    }

    public static DnsRecord parseRecord(String json, String originalHost, DnsEvent event) {
        Object[] args = new Object[]{json, originalHost, event};
        ChangeQuickRedirect redirect = DnsRecordParser.changeQuickRedirect;
        // When a patch redirect is registered for this call, its dispatched result replaces the
        // parsing below.
        if (PatchProxy.isSupport(args, null, redirect, true, "c9b6645a73d6ae9b6f4b49ca3fc57cec",
                6917529027641081856L)) {
            return (DnsRecord) PatchProxy.accessDispatch(args, null, redirect, true,
                    "c9b6645a73d6ae9b6f4b49ca3fc57cec");
        }
        boolean success = false;
        try {
            if (CharSequenceUtils.isEmpty(json)) {
                DnsEvent.setErrorMessage(event, "empty response");
                return null;
            }
            Gson gson = new Gson();
            DnsRecord record = gson.fromJson(json, DnsRecord.class);
            if (record == null) {
                DnsEvent.setErrorMessage(event, "gson parse error");
                return null;
            }
            if (!"success".equals(record.getState())) {
                DnsEvent.setErrorMessage(event, CharSequenceUtils.isEmpty(record.getDetail())
                                              ? "no detail" : record.getDetail());
                return null;
            }
            // originalHost must be non-null, and the response's domain must equal it exactly.
            if (!originalHost.equals(record.getDomain())) {
                DnsEvent.setErrorMessage(event, "hostname not match");
                return null;
            }
            // ttl is scaled to milliseconds, so a ttl of 60 sets expiry 60000 ms after now; the
            // long cast keeps large ttl values from overflowing int.
            record.setExpireTime(System.currentTimeMillis() + 1000 * (long) record.getTtl());
            // an empty ip list is reported as an error, but the record is still returned
            if (IpListUtils.isEmpty(record.getIpv4()) && IpListUtils.isEmpty(record.getIpv6())) {
                DnsEvent.setErrorMessage(event, "ip list empty");
            } else {
                success = true;
            }
            if (event != null) {
                event.ipv4 = record.getIpv4();
                event.ipv6 = record.getIpv6();
                event.clientIp = record.getClientIP();
            }
            return record;
        } catch (JsonSyntaxException e) {
            DnsEvent.setErrorMessage(event, "json syntax error");
            return null;
        } finally {
            // success is set only when an IP list is present, so records with no IPs and every
            // early return, including JSON syntax errors, get the serverError type.
            if (!success) {
                DnsEvent.setErrorType(event, "serverError");
            }
        }
    }
}
