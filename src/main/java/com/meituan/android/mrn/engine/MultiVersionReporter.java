/*
 * Builds and logs a report of MRN bundles that are present locally in two or more versions.
 * reportMultiVersion first indexes the local bundles twice: by name, collecting each name's
 * distinct versions into a BundleVersions, and by dependency complete name, collecting the
 * complete names of the local bundles that declare it. For every name with at least two versions
 * it turns each version into a VersionRecord whose reason code comes from registry usage,
 * dependents and presence among the current bundles. The records are merged into the common
 * monitor tags together with the clean type and sent through Babel. Nothing is sent when the Horn
 * switch is off.
 */
package com.meituan.android.mrn.engine;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.common.logging.FLog;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.mrn.config.horn.HornSwitches;
import com.meituan.android.mrn.debug.DebugMode;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiVersionReporter {
    /**
     * When a redirect is set here and PatchProxy reports support for a method, that call is
     * dispatched through PatchProxy and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2652741001533008705L);
    }

    /**
     * One version of a bundle as it appears in the report. reason starts at -1. reportMultiVersion
     * sets it to 1, 2 or 0, and leaves it at -1 when the version is found among the current
     * bundles but has no usage and no dependents.
     */
    public static final class VersionRecord {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<String> mainBundles;
        public int reason = -1;
        public String version;

        public VersionRecord(String version) {
            this.version = version;
        }

        /**
         * Produces the entry stored in versionList. The mainBundle key is added only for a
         * non-empty list, so a version with no dependents has no such key rather than an empty
         * list.
         */
        private Map<String, Object> toMap() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "61cc7eff38c1aafb638aa3c356553fc8", 4611686018427387904L)) {
                return (Map) PatchProxy.accessDispatch(args, this, redirect, false, "61cc7eff38c1aafb638aa3c356553fc8");
            }
            HashMap map = new HashMap();
            map.put("version", this.version);
            map.put("reason", Integer.valueOf(this.reason));
            List<String> mainBundles = this.mainBundles;
            if (mainBundles != null && mainBundles.size() > 0) {
                map.put("mainBundle", this.mainBundles);
            }
            return map;
        }

        @Override
        @NonNull
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("{version=");
            sb.append(this.version);
            sb.append("reason=");
            sb.append(this.reason);
            sb.append("mainBundle=");
            List<String> mainBundles = this.mainBundles;
            sb.append(mainBundles != null ? mainBundles.toString() : "");
            return sb.toString();
        }
    }

    /**
     * Collects the distinct versions of one bundle name together with the type of the first bundle
     * seen under that name. versions stays null until a non-empty version is added.
     */
    public static final class BundleVersions {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public int type;
        public List<String> versions;

        public BundleVersions(String name, int type) {
            this.name = name;
            this.type = type;
        }

        /**
         * Ignores null or empty versions and versions already present, so the list keeps
         * first-seen order without duplicates; contains is a linear scan.
         */
        private void addVersion(String version) {
            Object[] args = {version};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "f7534ff255fed6731e36e595e25679b3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "f7534ff255fed6731e36e595e25679b3");
            } else if (TextUtils.isEmpty(version)) {
            } else {
                if (this.versions == null) {
                    this.versions = new ArrayList();
                }
                if (this.versions.contains(version)) {
                    return;
                }
                this.versions.add(version);
            }
        }
    }

    public static void reportMultiVersion(List<MRNBundle> currentBundles, List<MRNBundle> localBundles, int cleanType) {
        Object[] args = {currentBundles, localBundles, Integer.valueOf(cleanType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "958bada0ed3023c1f2fffc1fcaa69540", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "958bada0ed3023c1f2fffc1fcaa69540");
            return;
        }
        boolean enabled = HornSwitches.INSTANCE.isMultiVersionReportEnabled();
        if (!enabled) {
            return;
        }
        // dependentsByBundle maps a dependency's complete name to the complete names of the local
        // bundles that declare it. versionsByName maps a bundle name to its BundleVersions.
        HashMap dependentsByBundle = new HashMap();
        HashMap versionsByName = new HashMap();
        if (localBundles != null && localBundles.size() > 0) {
            for (MRNBundle bundle : localBundles) {
                // Null bundles and bundles with an empty name are skipped entirely, and so are
                // their dependencies.
                if (bundle != null && !TextUtils.isEmpty(bundle.name)) {
                    List<MRNBundle.MRNBundleDependency> dependencies = bundle.dependencies;
                    if (dependencies != null && dependencies.size() > 0) {
                        for (MRNBundle.MRNBundleDependency dependency : dependencies) {
                            String completeName = dependency.getCompleteName();
                            List dependents = (List) dependentsByBundle.get(completeName);
                            if (dependents == null) {
                                dependents = new ArrayList();
                                dependentsByBundle.put(completeName, dependents);
                            }
                            dependents.add(bundle.getCompleteName());
                        }
                    }
                    BundleVersions bundleVersions = (BundleVersions) versionsByName.get(bundle.name);
                    if (bundleVersions == null) {
                        bundleVersions = new BundleVersions(bundle.name, bundle.bundleType);
                        versionsByName.put(bundle.name, bundleVersions);
                    }
                    String version = bundle.version;
                    // Repeats addVersion's steps inline, including its dispatch check under the
                    // same key through BundleVersions' redirect.
                    Object[] versionArgs = {version};
                    ChangeQuickRedirect versionRedirect = BundleVersions.changeQuickRedirect;
                    if (PatchProxy.isSupport(versionArgs, bundleVersions, versionRedirect, false, "f7534ff255fed6731e36e595e25679b3", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(versionArgs, bundleVersions, versionRedirect, false, "f7534ff255fed6731e36e595e25679b3");
                    } else if (!TextUtils.isEmpty(version)) {
                        if (bundleVersions.versions == null) {
                            bundleVersions.versions = new ArrayList();
                        }
                        if (!bundleVersions.versions.contains(version)) {
                            bundleVersions.versions.add(version);
                        }
                    }
                }
            }
        }
        ArrayList records = new ArrayList();
        if (versionsByName.size() > 0) {
            for (Map.Entry entry : (Set<Map.Entry>) versionsByName.entrySet()) {
                String bundleKey = (String) entry.getKey();
                BundleVersions entryVersions = (BundleVersions) entry.getValue();
                // Only names with at least two distinct versions produce a record. For example,
                // local bundles "a" 1.0 and "a" 1.0 give one version and no record, while "a" 1.0
                // and "a" 2.0 give a record with two versionList entries.
                if (entryVersions.versions != null && entryVersions.versions.size() >= 2) {
                    HashMap record = new HashMap();
                    record.put("bundleName", entryVersions.name);
                    record.put("bundleType", Integer.valueOf(entryVersions.type));
                    ArrayList versionList = null;
                    for (String version : entryVersions.versions) {
                        VersionRecord versionRecord = new VersionRecord(version);
                        // bundleKey is the bundle name used as the map key, so the lookup key is
                        // name_version, for example "a_2.0". Dependents are found only if a
                        // dependency's getCompleteName produced exactly that string.
                        versionRecord.mainBundles = (List) dependentsByBundle.get(bundleKey + "_" + version);
                        // The reason is picked in this order: 1 if the registry reports this name
                        // and version as used; otherwise 2 if some local bundle depends on it;
                        // otherwise 0 if no current bundle has the same name and version;
                        // otherwise it stays -1.
                        if (BundleUsageRegistry.getInstance().getUsedBundle(entryVersions.name, version) != null) {
                            versionRecord.reason = 1;
                        } else {
                            if (versionRecord.mainBundles != null && versionRecord.mainBundles.size() > 0) {
                                versionRecord.reason = 2;
                            } else {
                                boolean found = false;
                                // Scans currentBundles linearly for an entry matching both name
                                // and version. TextUtils.equals counts two nulls as equal.
                                Iterator<MRNBundle> it = currentBundles.iterator();
                                while (true) {
                                    if (it.hasNext()) {
                                        MRNBundle next = it.next();
                                        if (TextUtils.equals(next.name, entryVersions.name) && TextUtils.equals(next.version, version)) {
                                            found = true;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                if (!found) {
                                    versionRecord.reason = 0;
                                }
                            }
                        }
                        // The list is created on the first version. Because at least two versions
                        // reach this point, it is non-null by the check after the loop.
                        if (versionList == null) {
                            versionList = new ArrayList();
                        }
                        versionList.add(versionRecord.toMap());
                    }
                    if (versionList != null) {
                        record.put("versionList", versionList);
                    }
                    records.add(record);
                }
            }
        }
        // Entries are written straight into the map returned by getCommonTags. cleanType and
        // haveMultiVersion (1 with records, 0 without) are always set, so an event is sent even
        // when no bundle has multiple versions.
        Map reportData = com.meituan.android.mrn.monitor.MRNMonitor.getCommonTags();
        if (records.size() > 0) {
            reportData.put("records", records);
            reportData.put("haveMultiVersion", 1);
        } else {
            reportData.put("haveMultiVersion", 0);
        }
        reportData.put("cleanType", Integer.valueOf(cleanType));
        // The full report is printed to the log only in debug mode.
        if (DebugMode.isEnabled()) {
            FLog.i("[MRNBundleReporter@reportMultiBundle]", "MultiBundles: " + reportData.toString());
        }
        // Sends one event tagged MRNBundleMultiVersion on the prism-report-mrn channel with value
        // 0; all report data travels in the optional map.
        Babel.log(new Log.Builder("").tag("MRNBundleMultiVersion").optional(reportData).reportChannel("prism-report-mrn").value(0L).lv4LocalStatus(true).build());
    }
}
