/*
 * Compares HTTP-DNS answers with system DNS answers per host, keeps running counters as a JSON
 * list in a ReportCache, and periodically sends that list through a ReportSender. recordResult and
 * recordState load the whole list, bump a counter keyed by host and state, and write the whole
 * list back. reportCachedData, which loads, clears and sends, is synchronized on the same instance
 * as those methods, so a flush never lands in the middle of a load-modify-save. A main-looper
 * Handler starts the flush every 20 minutes and runs the work on the AsyncTask pool. Most methods
 * first ask PatchProxy whether to hand the call to accessDispatch and skip their own body.
 */
package com.meituan.android.httpdns;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DnsTrace {

    /**
     * Checked by every PatchProxy.isSupport call in this class, including the constructor, which
     * run their own body only when that check reports false.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * State codes stored in DnsReportData.state; each host gets at most one counter per state, and
     * reportData maps each code to a different report text.
     */
    public static int STATE_DIFFERENT = 1;
    public static int STATE_OK = 2;
    public static int STATE_FAIL = 3;
    /**
     * Bound to the main looper, so the timer callback runs on the main thread; only the work it
     * posts goes to a background pool.
     */
    private Handler handler;
    /**
     * Holds the JSON text of the counter list; load and save always move the whole list at once.
     */
    private ReportCache cache;
    private ReportSender sender;

    /**
     * reportData always passes "httpDnsReport" as key, the host as origin, an outcome text as
     * accessIp and the decimal count as result.
     */
    public interface ReportSender {
        void report(String key, String origin, String accessIp, String result);
    }

    public interface ReportCache {
        /**
         * Expected to return the JSON last given to save, or empty when nothing is stored.
         */
        String load();

        boolean save(String data);

        /**
         * Called by reportCachedData right after loading, so counters recorded afterwards start a
         * new list.
         */
        void clear();
    }

    /**
     * Used by the timer Runnable to re-arm the timer on the enclosing instance.
     */
    public static void reschedule(DnsTrace trace) {
        trace.scheduleReport();
    }

    /**
     * Handler must be assigned before scheduleReport, because scheduleReport returns without
     * arming the timer when handler is null.
     */
    private DnsTrace(ReportCache cache, ReportSender sender) {
        if (PatchProxy.isSupport(new Object[]{cache, sender}, this, quickRedirect, false, "ebe8b96865ceae68002c02e7561800b7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{cache, sender}, this, quickRedirect, false, "ebe8b96865ceae68002c02e7561800b7");
            return;
        }

        handler = new Handler(Looper.getMainLooper());
        this.cache = cache;
        this.sender = sender;
        scheduleReport();
    }


    // Posts a report of the cached data after 20 minutes; each run schedules the next one.
    private void scheduleReport() {

        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8abd27bb3ba5077f0a1bac889104a9f2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8abd27bb3ba5077f0a1bac889104a9f2");
            return;
        }

        if (handler == null) {
            return;
        }

        final Runnable sender = new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            public final void run() {

                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fabcc4314bb1a5d2451e4a7acf2e61ae", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fabcc4314bb1a5d2451e4a7acf2e61ae");
                    return;
                }

                // Re-arms before the background work starts, so the 20-minute cycle continues even
                // if execute throws and is caught below.
                DnsTrace.reschedule(DnsTrace.this);

                try {
                    // Moves the cache read, JSON parsing and sender calls off the main thread that
                    // the Handler runs on.
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                        public static ChangeQuickRedirect quickRedirect;

                        public final void run() {

                            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7b82462a92997db8f3fbb34ac1a285c3", 6917529027641081856L)) {
                                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7b82462a92997db8f3fbb34ac1a285c3");
                                return;
                            }
                            DnsTrace.this.reportCachedData();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        handler.postDelayed(sender, 20 * 60 * 1000);
    }

    /**
     * Returns true when at least one non-empty HTTP-DNS address also appears in localDns. Example:
     * httpDns [a, b] and localDns [b] give true, and [a] against [c] gives false.
     */
    private boolean hasMatchingAddress(List<DnsRecord> httpDns, List<DnsRecord> localDns){


        if (PatchProxy.isSupport(new Object[]{httpDns, localDns}, this, quickRedirect, false, "bc92a4a26c4a7be9163d6d3ddb220295", 6917529027641081856L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{httpDns,localDns}, this, quickRedirect, false, "bc92a4a26c4a7be9163d6d3ddb220295");
        }

        // Two null lists, or two empty lists, count as a match; a single null list never matches.
        if (httpDns == null && localDns == null) {
            return true;
        }
        if (httpDns == null || localDns == null) {
            return false;
        }

        if (httpDns.isEmpty() && localDns.isEmpty()) {
            return true;
        }
        // Null records and records with empty addresses are skipped, so a list of only such
        // records yields false, as does an empty httpDns against a non-empty localDns.
        for (DnsRecord d : httpDns) {
            if (d == null) {
                continue;
            }

            if (TextUtils.isEmpty(d.getAddress())) {
                continue;
            }

            String address = d.getAddress();

            if (containsAddress(address, localDns)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Linear scan with TextUtils.equals; an empty address or an empty or null list is never a
     * match.
     */
    private boolean containsAddress(String address, List<DnsRecord> records){


        if (PatchProxy.isSupport(new Object[]{address, records}, this, quickRedirect, false, "d7c546fb88e099a7d03bdad52253a45c", 6917529027641081856L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{address,records}, this, quickRedirect, false, "d7c546fb88e099a7d03bdad52253a45c");
        }

        if (TextUtils.isEmpty(address)) {
            return false;
        }
        if (records == null || records.isEmpty()) {
            return false;
        }

        for (DnsRecord r : records) {
            if (r == null) {
                continue;
            }
            if (TextUtils.isEmpty(r.getAddress())) {
                continue;
            }
            if (TextUtils.equals(r.getAddress(), address)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flushes all counters: loads the list, clears the cache, then sends one report per entry.
     * Clearing happens even when parsing failed, so unreadable cache text is discarded rather than
     * retried.
     */
    public final synchronized void reportCachedData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b2bef576c509da2b6e5cdecba2b19795", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b2bef576c509da2b6e5cdecba2b19795");
            return;
        }

        if (sender == null) {
            return;
        }

        if (cache == null) {
            return;
        }

        // Loading before clear is required, because clear would otherwise wipe the data that is
        // about to be sent.
        List<DnsReportData> datas = loadReportData();

        cache.clear();

        if (datas == null) {
            return;
        }
        for (DnsReportData data : datas) {
            reportData(data, sender);
        }
    }

    /**
     * Returns null when there is no cache, when the cache text is empty, or when Gson fails to
     * parse it; callers treat null as an empty list.
     */
    private synchronized List<DnsReportData> loadReportData() {

        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "aa80f6a9cefe29f2888fedc5abf03841", 6917529027641081856L)) {
            return (List<DnsReportData>) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "aa80f6a9cefe29f2888fedc5abf03841");
        }

        if (cache == null) {
            return null;
        }

        String cacheData = cache.load();

        if (TextUtils.isEmpty(cacheData)) {
            return null;
        }

        Gson gson = new Gson();
        List<DnsReportData> datas = null;
        try {
            // The anonymous TypeToken keeps the generic element type, so Gson builds DnsReportData
            // objects instead of untyped maps.
            datas = gson.fromJson(cacheData, new TypeToken<List<DnsReportData>>() {

            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datas;
    }

    /**
     * Only the three known state codes produce a report; any other state sends nothing. Example:
     * state DIFFERENT, host h, httpdnsIp [a], localdnsIp [b], count 3 sends accessIp
     * "httpDns:a---localDns:b-" and result "3".
     */
    private void reportData(DnsReportData data, ReportSender sender) {

        if (PatchProxy.isSupport(new Object[]{data, sender}, this, quickRedirect, false, "6c6c7165a28cffb384b61467af11c68c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{data, sender}, this, quickRedirect, false, "6c6c7165a28cffb384b61467af11c68c");
            return;
        }

        if (data == null) {
            return;
        }

        if (data.state == STATE_DIFFERENT) {
            String httpdnsAddress = "httpDns:" + joinAddresses(data.httpdnsIp);
            String localdnsAddress = "localDns:" + joinAddresses(data.localdnsIp);
            sender.report("httpDnsReport", data.host, httpdnsAddress + "--" + localdnsAddress, data.count + "");
        }
        if (data.state == STATE_OK) {
            sender.report("httpDnsReport", data.host, "httpDnsOK", data.count + "");
        }
        if (data.state == STATE_FAIL) {
            sender.report("httpDnsReport", data.host, "httpDnsFail", data.count + "");
        }
    }

    /**
     * Joins with a trailing "-" after every element: [a, b] gives "a-b-", and null or empty gives
     * "".
     */
    private String joinAddresses(List<String> addresses) {

        if (PatchProxy.isSupport(new Object[]{addresses}, this, quickRedirect, false, "5dc8e867ebbdb70997bdf5e254d7ee32", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{addresses}, this, quickRedirect, false, "5dc8e867ebbdb70997bdf5e254d7ee32");
        }

        if (addresses == null || addresses.isEmpty()) {
            return "";
        }
        String temp = "";
        for (String s : addresses) {
            temp += s + "-";
        }
        return temp;
    }


    /**
     * Reads the cached list fresh on each call, so the returned object is a copy; changing it does
     * not change the cache unless the list is saved again.
     */
    private DnsReportData findReportData(String host, int state) {

        if (PatchProxy.isSupport(new Object[]{host, state}, this, quickRedirect, false, "8fde667fdfedb59d46813d093f409eed", 6917529027641081856L)) {
            return (DnsReportData) PatchProxy.accessDispatch(new Object[]{host, state}, this, quickRedirect, false, "8fde667fdfedb59d46813d093f409eed");
        }

        List<DnsReportData> list = loadReportData();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return findInList(list, host, state);
    }

    /**
     * Returns the first entry whose host and state both match; TextUtils.equals lets a null host
     * match an entry with a null host.
     */
    private DnsReportData findInList(List<DnsReportData> list, String host, int state) {

        if (PatchProxy.isSupport(new Object[]{list, host, state}, this, quickRedirect, false, "0e8d128a2048bcc41c83d42b6e9eb410", 6917529027641081856L)) {
            return (DnsReportData) PatchProxy.accessDispatch(new Object[]{list, host, state}, this, quickRedirect, false, "0e8d128a2048bcc41c83d42b6e9eb410");
        }

        DnsReportData data = null;
        for (DnsReportData temp : list) {
            if (temp == null) {
                continue;
            }
            if (TextUtils.equals(host, temp.host) && temp.state == state) {
                data = temp;
                break;
            }
        }
        return data;
    }

    /**
     * Finds or creates the counter for host and state, then adds one, so a new entry starts at 1.
     * The list is changed in place, and the caller must save it for the change to persist.
     */
    private DnsReportData incrementReport(List<DnsReportData> list, String host, int state) {

        if (PatchProxy.isSupport(new Object[]{list, host, state}, this, quickRedirect, false, "c2aec4c3205f0258e508bb26feca2130", 6917529027641081856L)) {
            return (DnsReportData) PatchProxy.accessDispatch(new Object[]{list, host, state}, this, quickRedirect, false, "c2aec4c3205f0258e508bb26feca2130");
        }

        DnsReportData data = findInList(list, host, state);
        if (data == null) {
            data = new DnsReportData();
            data.count = 0;
            data.state = state;
            data.host = host;
            list.add(data);
        }
        data.count++;
        return data;
    }

    /**
     * Records one resolution that has both answer lists. A shared address increments the OK
     * counter, and no shared address increments the DIFFERENT counter and merges both address sets
     * into it.
     */
    private synchronized void recordResult(List<DnsRecord> httpDns, List<DnsRecord> localDns) {

        if (PatchProxy.isSupport(new Object[]{httpDns, localDns}, this, quickRedirect, false, "d311cb92ce7e0de3a74800e7b64a64d0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{httpDns, localDns}, this, quickRedirect, false, "d311cb92ce7e0de3a74800e7b64a64d0");
            return;
        }

        if (cache == null) {
            return;
        }

        // An empty or missing list on either side records nothing, so hasMatchingAddress's
        // both-empty case is never reached from here.
        if (httpDns == null || localDns == null || httpDns.isEmpty() || localDns.isEmpty()) {

            return;
        }

        // The host key comes from the first HTTP-DNS record's name; the local records' names are
        // not read.
        DnsRecord first = httpDns.get(0);
        if (first == null) {
            return;
        }
        if (TextUtils.isEmpty(first.getName())) {
            return;
        }

        String host = first.getName();

        if (hasMatchingAddress(httpDns, localDns)) {
            recordOk(host);
            return;
        }

        // Example: two mismatches for host h give one DIFFERENT entry with count 2, whose address
        // lists hold the distinct addresses seen in both calls.
        List<DnsReportData> list = loadReportData();
        if (list == null) {
            list = new ArrayList<>();
        }

        DnsReportData report = incrementReport(list, host, STATE_DIFFERENT);

        fillAddresses(report, httpDns, localDns);

        // Saving the whole list is what persists the increment and the merged addresses made on
        // the loaded copy.
        saveReportData(list);
    }

    private void recordOk(String host){

        if (PatchProxy.isSupport(new Object[]{host}, this, quickRedirect, false, "7e05f680a4343e3c1d01b0bb69c598fe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, quickRedirect, false, "7e05f680a4343e3c1d01b0bb69c598fe");
            return;
        }
        recordState(host, STATE_OK);
    }

    private void recordFail(String host){

        if (PatchProxy.isSupport(new Object[]{host}, this, quickRedirect, false, "cae20952940eb5e18d561df87e7c5555", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, quickRedirect, false, "cae20952940eb5e18d561df87e7c5555");
            return;
        }
        recordState(host, STATE_FAIL);
    }

    /**
     * Load, increment and save happen under one lock, so two concurrent calls for the same host
     * cannot both read count 1 and write 2.
     */
    private synchronized void recordState(String host, int state){


        if (PatchProxy.isSupport(new Object[]{host, state}, this, quickRedirect, false, "168088a9e298fe03b140c9ee6b8a4b0c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{host,state}, this, quickRedirect, false, "168088a9e298fe03b140c9ee6b8a4b0c");
            return;
        }

        if (cache == null) {
            return;
        }

        List<DnsReportData> list = loadReportData();
        if (list == null) {
            list = new ArrayList<>();
        }
        DnsReportData data = incrementReport(list, host, state);
        if (data == null) {
            return;
        }

        saveReportData(list);
    }


    /**
     * Creates the address lists on first use and then appends only addresses not already present,
     * so repeated mismatches widen the sets without duplicates.
     */
    private void fillAddresses(DnsReportData data, List<DnsRecord> httpdns, List<DnsRecord> localdns) {

        if (PatchProxy.isSupport(new Object[]{data, httpdns, localdns}, this, quickRedirect, false, "9d382c014916459e6ae598b98e149625", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{data, httpdns,localdns}, this, quickRedirect, false, "9d382c014916459e6ae598b98e149625");
            return;
        }

        if (data == null) {
            return;
        }
        if (httpdns == null || localdns == null) {
            return;
        }

        if (data.httpdnsIp == null) {
            data.httpdnsIp = new ArrayList<>();
        }
        if (data.localdnsIp == null) {
            data.localdnsIp = new ArrayList<>();
        }

        appendAddresses(data.httpdnsIp, httpdns);
        appendAddresses(data.localdnsIp, localdns);
    }

    /**
     * Appends each non-empty address from orig to dest unless dest already has it, keeping the
     * order in which addresses first appear.
     */
    private void appendAddresses(List<String> dest, List<DnsRecord> orig) {

        if (PatchProxy.isSupport(new Object[]{dest, orig}, this, quickRedirect, false, "672f3c04d35a3a6deade6f20894ce91c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{dest, orig}, this, quickRedirect, false, "672f3c04d35a3a6deade6f20894ce91c");
            return;
        }

        if (orig == null || dest == null) {
            return;
        }

        for (DnsRecord record : orig) {
            String address = record.getAddress();
            if (TextUtils.isEmpty(address)) {
                continue;
            }
            if (containsString(address, dest)) {
                continue;
            }
            dest.add(address);
        }
    }

    /**
     * Exact string comparison; an empty value or empty list always gives false.
     */
    private boolean containsString(String orig, List<String> dest) {

        if (PatchProxy.isSupport(new Object[]{orig, dest}, this, quickRedirect, false, "e5e48fe62269a5d724cb58591980988b", 6917529027641081856L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{orig, dest}, this, quickRedirect, false, "e5e48fe62269a5d724cb58591980988b");
        }

        if (TextUtils.isEmpty(orig)) {
            return false;
        }
        if (dest == null || dest.isEmpty()) {
            return false;
        }

        for (String s : dest) {
            if (TextUtils.equals(s, orig)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Serializes the whole list with Gson and replaces the cached text with it.
     */
    private synchronized void saveReportData(List<DnsReportData> list) {

        if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "c85a0f5f3c3d9f74a73ffefd3f102ca8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "c85a0f5f3c3d9f74a73ffefd3f102ca8");
            return;
        }

        if (cache == null) {
            return;
        }

        Gson gson = new Gson();
        String toSave = null;
        try {
            toSave = gson.toJson(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cache.save(toSave);
    }

    /**
     * Serialized and parsed by Gson; the static field is left out because Gson skips static fields
     * by default.
     */
    public static class DnsReportData {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Number of times this host reached this state since the last flush.
         */
        public long count;
        public List<String> httpdnsIp;
        public List<String> localdnsIp;
        public int state;
        public String host;
    }

    /**
     * Wraps each address's textual form in a DnsRecord with only the address set, skipping empty
     * ones.
     */
    private static List<DnsRecord> toDnsRecords(List<InetAddress> list){

        if (PatchProxy.isSupport(new Object[]{list}, null, quickRedirect, true, "4468a0a2165e942f092ca667cc933ea2", 6917529027641081856L)) {
            return (List<DnsRecord>) PatchProxy.accessDispatch(new Object[]{list}, null, quickRedirect, true, "4468a0a2165e942f092ca667cc933ea2");
        }


        List<DnsRecord> result = new ArrayList<>();
        for (InetAddress ip : list) {
            String dottedDecimalIp = ip.getHostAddress();
            if (TextUtils.isEmpty(dottedDecimalIp)) {
                continue;
            }
            DnsRecord record = new DnsRecord();
            record.setAddress(dottedDecimalIp);
            result.add(record);
        }
        return result;
    }

    /**
     * Resolves through the system resolver with InetAddress.getAllByName, which blocks; returns
     * null for an empty host or when the lookup throws UnknownHostException.
     */
    private static List<InetAddress> resolveHost(String host){

        if (PatchProxy.isSupport(new Object[]{host}, null, quickRedirect, true, "bce82864dc6953896ec2b93fd0fcd38d", 6917529027641081856L)) {
            return (List<InetAddress>) PatchProxy.accessDispatch(new Object[]{host}, null, quickRedirect, true, "bce82864dc6953896ec2b93fd0fcd38d");
        }

        if (TextUtils.isEmpty(host)) {
            return null;
        }

        List<InetAddress> localIps = null;
        try {
            localIps = Arrays.asList(InetAddress.getAllByName(host));
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return localIps;
    }
}
