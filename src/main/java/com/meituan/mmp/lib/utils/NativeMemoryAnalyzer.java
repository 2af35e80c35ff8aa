/*
 * Reads the process's own memory map file line by line and sizes each mapping as its end address
 * minus its start address. It totals these sizes by mapping path and also by keyword-defined
 * groups such as code, dalvik, malloc and webview. getNativeMemoryUsage returns the group totals
 * as a map of bytes, while buildMemoryReport formats the group and per-path totals into a text
 * table sorted largest first. Both parsers build the same splitting rules and keyword table and
 * keep their own totals per call, so no call order is needed. Each PatchProxy check lets a
 * registered patch replace a method's body.
 */
package com.meituan.mmp.lib.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Native 内存映射统计
 * 1. 统计 /proc/self/maps 中各映射所占的内存
 * 2. 按照类别统计
 */
public final class NativeMemoryAnalyzer {

    /**
     * Passed to every PatchProxy check in the outer class's methods to look up a replacement for
     * the method being called.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String MAPS_PATH = "/proc/self/maps";

    /**
     * When true, parseMapsByCategory logs every trimmed maps line through TraceLogger;
     * buildMemoryReport does not read it.
     */
    public static boolean debug = false;

    static {
        Paladin.record(2683620466577736539L);
    }

    /**
     * @return 按类别汇总的内存大小（字节）
     */
    public static Map<String, Long> getNativeMemoryUsage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns bytes per group. A group with no matching mapping is absent from the map rather
        // than zero, and an unreadable file gives an empty map.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d212fd6947cf3ed9d35c98dcc916ed0d", 4611686018427387904L) ? (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d212fd6947cf3ed9d35c98dcc916ed0d") : parseMapsByCategory("/proc/self/maps");
    }

    private static Map<String, Long> parseMapsByCategory(String mapsFile) {
        Object[] objArr = {mapsFile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "48d3f80ba5eb3df7662f012baebc6df2", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "48d3f80ba5eb3df7662f012baebc6df2");
        }
        BufferedReader br = null;
        Map<String, Long> output = new HashMap<>();
        // Ordered group name to keywords. A mapping's path is lowercased and tested with contains
        // against each keyword, so ".so" also matches a path like "libfoo.so.1".
        Map<String, String[]> categories = new LinkedHashMap<>();
        categories.put("code", new String[]{".apk", ".dex", ".vdex", ".odex", ".oat", ".art", ".so"});
        categories.put("dalvik", new String[]{"dalvik"});
        categories.put("malloc", new String[]{"libc_malloc"});
        categories.put("webview", new String[]{"webview", "chrom"});
        categories.put("render", new String[]{"kgsl"});
        categories.put("font", new String[]{".ttc", ".ttf", ".otf"});
        categories.put("stack", new String[]{"stack"});
        categories.put("thread", new String[]{"thread"});
        categories.put("cips", new String[]{"/kv"});
        // Checked after the table is built; a null or empty path yields an empty map without
        // opening a file.
        if (mapsFile == null || mapsFile.length() <= 0) {
            return new HashMap();
        }
        try {
            br = new BufferedReader(new FileReader(mapsFile));
            Map<String, Long> categoryMap = new HashMap<>();
            String line;
            while (true) {
                line = br.readLine();
                if (line != null) {
                    String line2 = line.trim();
                    if (debug) {
                        TraceLogger.log("NativeMemoryHeapAnalysis", line2);
                    }
                    // Runs of two or more spaces collapse to one before splitting, so the padding
                    // before the path column does not produce empty fields. A full line splits
                    // into address, permissions, offset, device, inode and path.
                    String[] sl = line2.replaceAll(" {2,}", " ").split(" ");
                    if (sl.length > 6) {
                        // Rejoins every field after the sixth into the path with single spaces, so
                        // a path containing spaces stays one category key.
                        for (int i = 6; i < sl.length; i++) {
                            sl[5] = sl[5] + " " + sl[i];
                        }
                    }
                    // Fewer than five fields cannot be a maps entry. A line with exactly five
                    // fields is a mapping with no path and is counted under "unknown".
                    if (sl.length < 5) {
                        System.out.println("skiped line " + line);
                    } else {
                        String address = sl[0];
                        String category = "unknown";
                        if (sl.length >= 6) {
                            category = sl[5];
                        }
                        long size = 0;
                        if (categoryMap.containsKey(category)) {
                            size = categoryMap.get(category);
                        }
                        // Example: "7f00000000-7f00001000" splits into two hex halves, and
                        // 0x7f00001000 minus 0x7f00000000 adds 4096 bytes. An address without
                        // exactly one dash is skipped without a message.
                        String[] addr = address.split("-");
                        if (addr.length == 2) {
                            try {
                                // Both hex parses run before any map is updated, so a
                                // NumberFormatException leaves every total unchanged for this
                                // line.
                                long size2 = size + (Long.parseLong(addr[1], 16) - Long.parseLong(addr[0], 16));
                                categoryMap.put(category, size2);
                                // The break only stops the remaining keywords of the same group,
                                // so one path can count in several groups. A path containing both
                                // "webview" and ".so" adds its size to both webview and code, so
                                // group totals can overlap.
                                for (Map.Entry<String, String[]> entry : categories.entrySet()) {
                                    String myCategory = entry.getKey();
                                    for (String substr : entry.getValue()) {
                                        if (category.toLowerCase().contains(substr)) {
                                            long customSize = 0;
                                            if (output.containsKey(myCategory)) {
                                                customSize = output.get(myCategory);
                                            }
                                            output.put(myCategory, customSize + (Long.parseLong(addr[1], 16) - Long.parseLong(addr[0], 16)));
                                            // 每个类别只按第一个命中的关键字计入一次
                                            break;
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                // Catches a parse failure for a single line; reading then
                                // continues with the next line.
                                e.printStackTrace();
                                System.out.println("skiped line " + line);
                            }
                        }
                    }
                } else {
                    // End of file: the reader is closed on this normal path before the totals are
                    // returned.
                    try {
                        br.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    return output;
                }
            }
        } catch (IOException e3) {
            // A read failure discards any partial totals and returns an empty map.
            e3.printStackTrace();
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            return new HashMap();
        } catch (Throwable th2) {
            // Any other failure closes the reader and propagates to the caller.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            throw th2;
        }
    }

    /**
     * Builds a Summary section of group totals, a Details section of per-path totals, then a Total
     * line. Each figure is bytes divided by 1024 and truncated, so a 1500-byte total prints as 1
     * kB.
     */
    private static String buildMemoryReport(String mapsFile) {
        Object[] objArr = {mapsFile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c2b12e4783ab895073843e00ec3fcdbb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c2b12e4783ab895073843e00ec3fcdbb");
        }
        BufferedReader br = null;
        Map<String, String[]> categories = new LinkedHashMap<>();
        categories.put("code", new String[]{".apk", ".dex", ".vdex", ".odex", ".oat", ".art", ".so"});
        categories.put("dalvik", new String[]{"dalvik"});
        categories.put("malloc", new String[]{"libc_malloc"});
        categories.put("webview", new String[]{"webview", "chrom"});
        categories.put("render", new String[]{"kgsl"});
        categories.put("font", new String[]{".ttc", ".ttf", ".otf"});
        categories.put("stack", new String[]{"stack"});
        categories.put("thread", new String[]{"thread"});
        categories.put("cips", new String[]{"/kv"});
        StringBuilder output = new StringBuilder();
        // A null or empty path returns an empty string without opening a file.
        if (mapsFile == null || mapsFile.length() <= 0) {
            return output.toString();
        }
        try {
            br = new BufferedReader(new FileReader(mapsFile));
            Map<String, Long> categoryMap = new HashMap<>();
            Map<String, Long> customCategoryMap = new HashMap<>();
            while (true) {
                String line = br.readLine();
                if (line != null) {
                    String line2 = line.trim();
                    String[] sl = line2.replaceAll(" {2,}", " ").split(" ");
                    if (sl.length > 6) {
                        for (int i = 6; i < sl.length; i++) {
                            sl[5] = sl[5] + " " + sl[i];
                        }
                    }
                    if (sl.length < 5) {
                        System.out.println("skiped line " + line);
                    } else {
                        String address = sl[0];
                        String category = "unknown";
                        if (sl.length >= 6) {
                            category = sl[5];
                        }
                        // A path not seen before reads as null and starts from zero.
                        Long size = categoryMap.get(category);
                        if (size == null) {
                            size = new Long(0);
                        }
                        String[] addr = address.split("-");
                        if (addr.length == 2) {
                            try {
                                categoryMap.put(category, Long.valueOf(size.longValue() + (Long.parseLong(addr[1], 16) - Long.parseLong(addr[0], 16))));
                                for (Map.Entry<String, String[]> entry : categories.entrySet()) {
                                    String myCategory = entry.getKey();
                                    for (String substr : entry.getValue()) {
                                        if (category.toLowerCase().contains(substr)) {
                                            Long customSize = customCategoryMap.get(myCategory);
                                            if (customSize == null) {
                                                customSize = new Long(0);
                                            }
                                            customCategoryMap.put(myCategory, Long.valueOf(customSize.longValue() + (Long.parseLong(addr[1], 16) - Long.parseLong(addr[0], 16))));
                                            // 每个类别只按第一个命中的关键字计入一次
                                            break;
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                System.out.println("skiped line " + line);
                            }
                        }
                    }
                } else {
                    // Text is only appended after the whole file has been read, so a failure
                    // before this point leaves the output empty.
                    long total = 0;
                    Set<Map.Entry<String, Long>> entries2 = customCategoryMap.entrySet();
                    List<Map.Entry<String, Long>> mappingList2 = new ArrayList<>(entries2);
                    // Sorts group totals largest first by comparing the second entry's value
                    // against the first.
                    Collections.sort(mappingList2, new Comparator<Map.Entry<String, Long>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final int compare(Map.Entry<String, Long> entry2, Map.Entry<String, Long> entry22) {
                            Object[] objArr2 = {entry2, entry22};
                            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                            return PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "78f49ed2f8a496e8fb632aed080e87b8", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "78f49ed2f8a496e8fb632aed080e87b8")).intValue() : entry22.getValue().compareTo(entry2.getValue());
                        }

                        private int compareByValueDesc(Map.Entry<String, Long> o1, Map.Entry<String, Long> o2) {
                            Object[] objArr2 = {o1, o2};
                            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                            return PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "78f49ed2f8a496e8fb632aed080e87b8", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "78f49ed2f8a496e8fb632aed080e87b8")).intValue() : o2.getValue().compareTo(o1.getValue());
                        }
                    });
                    output.append("============Summarry==============\n");
                    for (Map.Entry<String, Long> entry2 : mappingList2) {
                        // "%10d" right-aligns the kilobytes in a ten-character column, followed by
                        // the group name.
                        output.append(String.format("%10d kB    %s", Long.valueOf(entry2.getValue().longValue() / 1024), entry2.getKey()));
                        output.append('\n');
                    }
                    output.append("============Details==============\n");
                    Set<Map.Entry<String, Long>> entries22 = categoryMap.entrySet();
                    List<Map.Entry<String, Long>> mappingList22 = new ArrayList<>(entries22);
                    // Per-path totals are sorted the same way, largest first.
                    Collections.sort(mappingList22, new Comparator<Map.Entry<String, Long>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final int compare(Map.Entry<String, Long> entry3, Map.Entry<String, Long> entry23) {
                            return compareByValueDesc(entry3, entry23);
                        }

                        private int compareByValueDesc(Map.Entry<String, Long> o1, Map.Entry<String, Long> o2) {
                            return o2.getValue().compareTo(o1.getValue());
                        }
                    });
                    for (Map.Entry<String, Long> entry22 : mappingList22) {
                        output.append(String.format("%10d kB    %s", Long.valueOf(entry22.getValue().longValue() / 1024), entry22.getKey()));
                        output.append('\n');
                        // Total sums the per-path map, where each mapping is counted once, not the
                        // group totals, which can overlap and leave mappings out.
                        total += entry22.getValue().longValue();
                    }
                    output.append(String.format("%10d kB    Total", Long.valueOf(total / 1024)));
                    output.append('\n');
                    // Leaves the loop so the reader is closed after the try block below.
                    break;
                }
            }
        } catch (IOException e3) {
            // Output is only filled after reading completes, so a read failure returns an empty
            // string.
            e3.printStackTrace();
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            return output.toString();
        } catch (Throwable th) {
            // Any other failure closes the reader and propagates to the caller.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            throw th;
        }
        try {
            // A failure while closing is printed, and the finished report is still returned.
            br.close();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return output.toString();
    }
}
