/*
 * Samples and reports the file tree under each configured storage root. report scans every root to
 * its own depth with FileNode.scanFiles, which drives a FileNodeVisitor through
 * FileDeleter.traverse. It then sums the root sizes, serialises all trees as {"files":[...]} and
 * sends one "cips.filestructure" event. Missing roots are skipped. isSampled returns true whenever
 * AppContextHolder.logEnabled is set, and otherwise makes a random draw against the configured
 * rate.
 */
package com.meituan.android.cipstorage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上送MTStorage目录文件信息
 * 采样率由配置决定
 * 数据上报上限，超出时上送空对象
 */
public final class FileStructureReporter extends BaseCleanTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String STORAGE_OWNER = "storageOwner";

    /**
     * Limit on the serialised JSON length in characters. A longer payload is replaced by
     * EMPTY_JSON.
     */
    public static final long MAX_JSON_LENGTH = 330_000;
    public static final String EMPTY_JSON = "{}";

    @Override
    public final boolean isSampled(CleanContext context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9b4423a8c35202846be0ac3a2c364217", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9b4423a8c35202846be0ac3a2c364217");
        }
        // When logging is enabled, no random draw is made.
        return AppContextHolder.logEnabled || shouldSample(context);
    }

    /**
     * 上送各目录的文件结构，eg:
     * {
     * "files":[
     * {
     * "name":"MTGroupBuy",
     * "size":10000
     * "files":[
     * {
     * "name":"buy1",
     * "size":123
     * },
     * {
     * "name":"buy2",
     * "size":1234
     * }
     * ],
     * }
     * ]
     * }
     */
    @Override
    public final void report(CleanContext context) {
        // Each entry is read as a root name and the depth at which its listing stops.
        Map<String, Integer> cleanerRoots = context.l();

        List<FileNode> nodeList = new ArrayList<>();
        long totalSize = 0;
        for (Map.Entry<String, Integer> entry : cleanerRoots.entrySet()) {
            String root = entry.getKey();
            int depth = entry.getValue();

            FileNode node = FileNode.create(root).scanFiles(depth);
            // scanFiles returns null for a missing root, so that root adds neither a node nor any
            // size.
            if (node != null) {
                nodeList.add(node);
                // node.size is the root's size, set by the visitor when the traversal closes the
                // root.
                totalSize += node.size;
            }
        }
        String json = FileNode.toJsonString(nodeList);
        // Example: a 400,000-character payload becomes "{}", but totalSize is still sent
        // unchanged.
        if (json.length() > MAX_JSON_LENGTH) {
            json = EMPTY_JSON;
        }
        AppContextHolder.reportEventFull("cips.filestructure", "", totalSize, Collections.<String, Object>emptyMap(), false, "m2", json);
    }

    @Override
    public final String getOwner() {
        return STORAGE_OWNER;
    }

    private static boolean shouldSample(CleanContext context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "25c3907e74057eb1433321742a86cbdd", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "25c3907e74057eb1433321742a86cbdd");
        }
        double rate = context.m();
        // Rates of exactly 0 and 1 are answered without a draw.
        if (rate == 0) {
            return false;
        }
        if (rate == 1) {
            return true;
        }
        Random random = new Random();
        // nextDouble is uniform in [0, 1), so a rate of 0.25 samples about one run in four. A rate
        // above 1 always passes, and a negative rate never does.
        return random.nextDouble() < rate;
    }

    /**
     * Mutable tree node. The parent link lets the visitor climb back up. children stays null until
     * a child is added, and toJson leaves out the files key while it is null.
     */
    static final class FileNode {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public long size;
        public List<FileNode> children;
        public FileNode parent;

        public FileNode() {
        }

        public static FileNode create(String name) {
            if (PatchProxy.isSupport(new Object[]{name}, null, changeQuickRedirect, true, "74938736e6e52c615c8d30d8c18f0f54", 4611686018427387904L)) {
                return (FileNode) PatchProxy.accessDispatch(new Object[]{name}, null, changeQuickRedirect, true, "74938736e6e52c615c8d30d8c18f0f54");
            }
            FileNode root = new FileNode();
            root.name = name;
            return root;
        }

        /**
         * Creates the child list on first use and links child and parent both ways.
         */
        private FileNode addChild(String name) {
            if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "84c95b12830fabb0e20275b6d965febb", 4611686018427387904L)) {
                return (FileNode) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "84c95b12830fabb0e20275b6d965febb");
            }
            FileNode child = FileNode.create(name);
            child.parent = this;
            if (children == null) {
                children = new ArrayList<>();
            }
            children.add(child);
            return child;
        }

        private FileNode scanFiles(int depthToReport) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(depthToReport)}, this, changeQuickRedirect, false, "eae8a6ac8f5bef4e16be3bfb0b83bc37", 4611686018427387904L)) {
                return (FileNode) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(depthToReport)}, this, changeQuickRedirect, false, "eae8a6ac8f5bef4e16be3bfb0b83bc37");
            }
            // A null or non-existent File means no tree is built.
            File file = FileDeleter.getFile(name);
            if (file == null || !file.exists()) {
                return null;
            }
            // The cursor starts empty, so the first visited file maps onto this node instead of a
            // new child.
            final FileNode[] holder = new FileNode[]{null};
            FileNodeVisitor visitor = new FileNodeVisitor(this, holder, depthToReport);
            FileDeleter.traverse(file, visitor);
            // Returns this node after the visitor has filled in its sizes and children.
            return this;
        }

        private JSONObject toJson() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71d481a9193e31a6fd4d0f46a92958af", 4611686018427387904L)) {
                return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71d481a9193e31a6fd4d0f46a92958af");
            }
            try {
                JSONObject json = new JSONObject();
                json.put("name", name);
                json.put("size", size);
                // Children are serialised recursively, depth-first.
                if (children != null) {
                    final JSONArray array = new JSONArray();
                    for (FileNode node : children) {
                        array.put(node.toJson());
                    }
                    json.put("files", array);
                }
                return json;
            } catch (Throwable e) {
                return null;
            }
        }

        public static String toJsonString(List<FileNode> nodes) {
            if (PatchProxy.isSupport(new Object[]{nodes}, null, changeQuickRedirect, true, "6258675d94be0c578ff98c37860ef04b", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{nodes}, null, changeQuickRedirect, true, "6258675d94be0c578ff98c37860ef04b");
            }
            final JSONArray root = new JSONArray();
            // A null list yields {"files":[]}. Top-level nodes whose toJson returned null are left
            // out.
            if (nodes != null) {
                for (FileNode node : nodes) {
                    JSONObject object = node.toJson();
                    if (object != null) {
                        root.put(object);
                    }
                }
            }
            JSONObject object = new JSONObject();
            try {
                object.putOpt("files", root);
            } catch (Throwable e) {
            }
            return object.toString();
        }
    }

}
