/*
 * Lints the tree of shadow nodes behind a ReactRootView for nodes that could be removed, and
 * builds a Markdown report from the results. lint finds the root view, builds a TreeNode tree of
 * ViewInfo2 values, counts nodes by display name and measures the share of leaf nodes. It then
 * runs an ordered list of rules, and each node is credited only to the first rule that claims it.
 * The results are split into a certain set (terminal rules) and a possible set (other rules), and
 * are copied onto PerfTracer2 events whose reactId matches a node's view id. buildReport and
 * writeFile only read the public fields that lint fills in, so lint must run first.
 */
package com.meituan.msc.dev.performance;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.annotation.UiThread;
import android.util.Pair;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.StreamUtils;
import com.meituan.msc.dev.performance.rule.EmptyCustomComponentRule;
import com.meituan.msc.dev.performance.rule.EmptyTextRule;
import com.meituan.msc.dev.performance.rule.InvisibleNodeRule;
import com.meituan.msc.dev.performance.rule.NoChildNodeRule;
import com.meituan.msc.dev.performance.rule.ObscuredNodeRule;
import com.meituan.msc.dev.performance.rule.OffScreenNodeRule;
import com.meituan.msc.dev.performance.rule.OnlyChildRule;
import com.meituan.msc.dev.performance.rule.PerformanceRule;
import com.meituan.msc.dev.performance.rule.SingleChainRule;
import com.meituan.msc.dev.performance.rule.UnstyledCustomComponentRule;
import com.meituan.msc.dev.performance.rule.UnstyledViewTextRule;
import com.meituan.msc.dev.performance.rule.ViewTextNestingRule;
import com.meituan.msc.uimanager.UIImplementation;
import com.meituan.msc.util.perf.PerfClock;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.msc.views.ReactRootView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.json.JSONException;

public final class ShadowViewLinter {
    public final List<PerformanceRule> rules = new ArrayList<>();
    /**
     * Nodes claimed by terminal rules; together with possibleRedundantNodes it decides which
     * matches a later rule must drop.
     */
    public final Set<TreeNode<ViewInfo2>> certainRedundantNodes = new HashSet<>();
    public final Set<TreeNode<ViewInfo2>> possibleRedundantNodes = new HashSet<>();
    public View rootView;
    public boolean rootFound = false;
    public TreeNode<ViewInfo2> shadowRoot;
    public Set<Integer> viewIds;
    /**
     * Margin, in screen sizes, that OffScreenNodeRule and the report's in-screen definition use.
     */
    public float screenRatio;
    public int totalViews = 0;
    public float validRatio;
    /**
     * Display name to node count, in descending order of count.
     */
    public Map<String, Integer> nodeCounts;

    static {
        Paladin.record(5671265843023570746L);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @UiThread
    public final void lint(UIImplementation uiImplementation, View rootView, Set<Integer> viewIds, float screenRatio) {
        this.rootView = rootView;
        this.screenRatio = screenRatio;
        this.viewIds = viewIds;

        rules.clear();
        rules.add(new InvisibleNodeRule());
        rules.add(new EmptyTextRule());
        rules.add(new UnstyledCustomComponentRule());
        rules.add(new UnstyledViewTextRule());
        rules.add(new EmptyCustomComponentRule());
        rules.add(new OffScreenNodeRule(screenRatio));
        rules.add(new ObscuredNodeRule());
        rules.add(new NoChildNodeRule());
        rules.add(new ViewTextNestingRule());
        rules.add(new SingleChainRule());
        rules.add(new OnlyChildRule());

        // Every statistic below reads shadowRoot, so lint stops here if no ReactRootView was
        // found, and the fields keep whatever an earlier call left in them.
        buildShadowTree(uiImplementation);

        if (!rootFound) {
            return;
        }

        nodeCounts = collectNodeNameCounts(Collections.singletonList(shadowRoot));

        validRatio = calcValidRatio(Collections.singletonList(shadowRoot));

        runRules();

        tagRedundantNodes();

        // Runs after tagRedundantNodes and uses a different attribute key, so perf events can
        // carry both "redundant" and "must".
        tagRequiredNodes();
    }

    /**
     * Times 1000 empty begin/end trace pairs inside an outer trace and records the total in
     * milliseconds; for example, 2,500,000 ns gives spendTime 2.5.
     */
    public final void benchmarkTraceOverhead() {
        PerfTracer2.begin("TraceToolBenchmarkTotal");
        int count = 1000;
        long startTimeNs = System.nanoTime();
        for (int i = 0; i < count; i++) {
            PerfTracer2.begin("TestTrace").arg("ttb_arg1", 1).arg("ttb_arg2", 2);
            PerfTracer2.end("TestTrace").arg("ttb_arg3", 3).arg("ttb_arg4", 4);
        }
        long endTimeNs = System.nanoTime();
        long nanoTime = endTimeNs - startTimeNs;
        PerfTracer2.end("TraceToolBenchmarkTotal").arg("spendTime", nanoTime / 1E6);
    }

    private void tagRequiredNodes() {
        // Marks the perf events of every descendant of the shadow root with must=true.
        List<TreeNode<ViewInfo2>> all = shadowRoot.getDescendants();
        annotateNodes(all, "must", true);
    }

    private void tagRedundantNodes() {
        // Runs after runRules has filtered the match lists, so each node appears in at most one
        // rule here, and its "redundant" value is the name of the first rule that claimed it.
        for (PerformanceRule rule : rules) {
            String ruleName = rule.getDisplayName();
            annotateNodes(rule.matchedNodes, "redundant", ruleName);
        }
    }

    private void buildShadowTree(UIImplementation uiImplementation) {
        // Both values are reset so that a second lint call on the same instance does not add to
        // the old count or keep a stale root flag.
        totalViews = 0;
        rootFound = false;
        ViewUtils2.traverseViews(new ViewPredicate(this), false, Collections.singletonList(rootView), true);
        // Builds the tree from whatever rootView the view traversal left in the field, limited to
        // the given viewIds.
        shadowRoot = ViewTreeBuilder.createTree(rootView, uiImplementation, viewIds);
        shadowRoot.traverse(new NodePredicate(this));
    }

    @SuppressLint("DefaultLocale")
    public final String buildReport() {
        // Without a root there is no tree to describe, so a fixed "not an MSC page" text is
        // returned.
        if (!rootFound) {
            return "非MSC页面";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("## 总结\n\n");

        sb.append(String.format("View（有相应Shadow节点的View） 总数: %s\n\n", totalViews));

        sb.append(String.format("有效信息率（非ViewGroup节点总数 / 所有节点总数）：%.2f%%\n\n", validRatio * 100));

        PerformanceRule offScreenRuleResult = RuleFinder.findRule(rules, OffScreenNodeRule.class);
        int offNodeCount = offScreenRuleResult.matchedNodes.size();
        // With screenRatio 1, this prints the in-screen range as -1 < y < 2 screen heights, and
        // the same for widths.
        sb.append(String.format("View在屏内定义：View定位满足「 -%s倍屏高 < y < %s倍屏高 且 -%s倍屏宽 < x < %s倍屏宽 」以内的节点\n\n", screenRatio, screenRatio + 1, screenRatio, screenRatio + 1));

        sb.append(String.format("屏内 View 总数: %s\n\n", totalViews - offNodeCount));

        // The percentages below use totalViews, the number counted by the node traversal, as the
        // denominator.
        sb.append(String.format("屏外节点比例（屏外节点总数 / 所有节点总数）：%.2f%%\n\n", (float) offNodeCount / totalViews * 100.0F));

        sb.append(String.format("一定可以删掉的节点数： %s 个，占比 %.2f%%\n\n", certainRedundantNodes.size(), (float) certainRedundantNodes.size() / totalViews * 100.0F));

        sb.append(String.format("可能可以删掉的节点数： %s 个，占比 %.2f%%\n\n", possibleRedundantNodes.size(), (float) possibleRedundantNodes.size() / totalViews * 100.0F));

        sb.append("\n## 一定可删的冗余节点（后面的规则不会命中已被前面规则命中的节点）\n\n");

        // Lists terminal rules first and non-terminal rules in the next section, each in its
        // registration order.
        for (PerformanceRule rule : rules) {
            if (!rule.isTerminal()) {
                continue;
            }
            Collection<TreeNode<ViewInfo2>> nodes = rule.matchedNodes;
            sb.append(String.format("View列表 - %s（%s） %s 个：\n\n", rule.getName(), rule.getDescription(), nodes.size()));
            appendNodeList(sb, nodes);
        }

        sb.append("\n## 可能可删的冗余节点（后面的规则不会命中已被前面规则命中的节点）\n\n");
        for (PerformanceRule rule : rules) {
            if (rule.isTerminal()) {
                continue;
            }
            Collection<TreeNode<ViewInfo2>> nodes = rule.matchedNodes;
            sb.append(String.format("View列表 - %s（%s） %s 个：\n\n", rule.getName(), rule.getDescription(), nodes.size()));
            appendNodeList(sb, nodes);
        }

        sb.append("\n## 节点计数：\n\n");
        appendCounts(sb, nodeCounts);

        sb.append("\n## 节点列表：\n\n");
        sb.append("```xml\n");
        sb.append(ViewInfo2.generateXMLFromTree(shadowRoot, true, true));
        sb.append("```");
        return sb.toString();
    }

    public final void writeFile(File file) throws IOException {
        String content = buildReport();
        // The return value of mkdirs is ignored; an existing directory is fine, and a failure
        // shows up as an IOException from FileWriter.
        file.getParentFile().mkdirs();
        FileWriter fileWriter = null;
        try {
            // Passing false truncates any existing file instead of appending to it.
            fileWriter = new FileWriter(file, false);
            fileWriter.write(content);
        } finally {
            // Runs even if write throws, so the writer is closed while the IOException still
            // propagates.
            StreamUtils.closeQuietly(fileWriter);
        }
    }

    private void appendNodeList(StringBuilder sb, Collection<TreeNode<ViewInfo2>> nodes) {
        // Empty rules add only their heading line, with no empty xml block.
        if (nodes == null || nodes.isEmpty()) {
            return;
        }
        sb.append("```xml\n");
        for (TreeNode<ViewInfo2> node : nodes) {
            sb.append(ViewInfo2.generateXMLFromTree(node, false, false));
        }
        sb.append("```\n\n");
    }

    private void runRules() {
        // The sets are cleared first because each rule's filter checks them for claims made by
        // earlier rules in this run.
        certainRedundantNodes.clear();
        possibleRedundantNodes.clear();
        for (PerformanceRule rule : rules) {
            PerfTracer2.begin("handleShadowViewLintRule").arg("rule", rule.getName());
            // reset
            rule.reset();
            shadowRoot.traverse(new RulePredicate(rule));
            // annotate
            for (TreeNode<ViewInfo2> node : rule.matchedNodes) {
                // Tagging happens before filtering, so a node's own tags list every rule that
                // matched it, while the report and perf data credit only the first rule.
                node.value.addRedundantTag(rule.getDisplayName());
            }
            // filter out nodes already claimed by an earlier rule
            Iterator<TreeNode<ViewInfo2>> iterator = rule.matchedNodes.iterator();
            while (iterator.hasNext()) {
                TreeNode<ViewInfo2> node = iterator.next();
                if (certainRedundantNodes.contains(node) || possibleRedundantNodes.contains(node)) {
                    iterator.remove();
                }
            }
            // Filtered matches go to exactly one set, depending on whether the rule is terminal.
            if (rule.isTerminal()) {
                certainRedundantNodes.addAll(rule.matchedNodes);
            } else {
                possibleRedundantNodes.addAll(rule.matchedNodes);
            }
            PerfTracer2.end("handleShadowViewLintRule");
        }
    }

    private static void annotateNodes(Collection<TreeNode<ViewInfo2>> nodes, final String attr, final Object value) {
        // Both the recorded and the pending trace events are tagged, so events still open during
        // lint also get the attribute.
        if (nodes.isEmpty()) {
            return;
        }
        tagPerfDataByViewId(nodes, PerfTracer2.getEvents(), attr, value);
        tagPerfDataByViewId(nodes, PerfTracer2.getPendingEvents(), attr, value);
    }

    private static void tagPerfDataByViewId(Collection<TreeNode<ViewInfo2>> nodes, List<PerfClock> perfClocks, String attr, Object value) {
        if (nodes.isEmpty()) {
            return;
        }
        if (perfClocks.isEmpty()) {
            return;
        }
        // For each event, the value is written to every node whose view id equals the event's
        // reactId; matching is a nested loop of events times nodes.
        for (PerfClock gap : perfClocks) {
            if (gap.data == null) {
                continue;
            }
            // optInt returns 0 when reactId is missing or not numeric, so such events are skipped
            // by the next check.
            int viewId = gap.data.optInt("reactId");

            if (viewId == 0) {
                continue;
            }
            for (TreeNode<ViewInfo2> node : nodes) {
                View view = node.value.getView();
                if (view == null || view.getId() != viewId) {
                    continue;
                }
                try {
                    gap.data.put(attr, value);
                } catch (JSONException e) {
                    // put only fails for values JSON cannot hold, such as a non-finite number;
                    // here the failure is rethrown unchecked.
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private void appendCounts(StringBuilder sb, Map<?, ?> counts) {
        for (Map.Entry<?, ?> entry : counts.entrySet()) {
            sb.append("- ");
            sb.append(entry.getKey());
            sb.append(": ");
            sb.append(entry.getValue());
            sb.append('\n');
        }
        sb.append("\n\n");
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private Map<String, Integer> collectNodeNameCounts(List<TreeNode<ViewInfo2>> topNodes) {
        // Counts each display name once per node visited, then copies the counts into pairs so
        // they can be sorted.
        final Map<String, Integer> map = new HashMap<>();
        TreeNode.traverseAll(node -> {
            String nodeName = node.value.getDisplayName();
            Integer now = map.get(nodeName);
            if (now != null) {
                map.put(nodeName, now + 1);
            } else {
                map.put(nodeName, 1);
            }
            return false;
        }, true, topNodes);
        List<Pair<String, Integer>> entryList = new ArrayList<>(map.size());
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            entryList.add(new Pair<>(entry.getKey(), entry.getValue()));
        }
        // Sorted highest count first; for example {view=5, text=2} becomes view then text.
        // Collections.sort is stable, so equal counts keep the HashMap's iteration order.
        Collections.sort(entryList, PairComparator.getInstance());
        // A LinkedHashMap keeps the sorted order when the report iterates over the counts.
        Map<String, Integer> result = new LinkedHashMap<>();
        entryList.forEach(new MapPairConsumer(result));
        return result;
    }

    /**
     * Returns leaf nodes divided by all nodes; for example, a root with three leaf children gives
     * (4 - 1) / 4 = 0.75.
     */
    private static float calcValidRatio(List<TreeNode<ViewInfo2>> topNodes) {
        final AtomicInteger vg_count = new AtomicInteger(0);
        final AtomicInteger all_count = new AtomicInteger(0);
        TreeNode.traverseAll(node -> {
            if (node.hasChildren()) {
                vg_count.incrementAndGet();
            }
            all_count.incrementAndGet();
            return false;
        }, true, topNodes);
        // The cast to float comes before the division; integer division would truncate every ratio
        // below 1 to 0.
        return (float) (all_count.get() - vg_count.get()) / all_count.get();
    }

    /**
     * Walks the real view hierarchy and keeps the UIImplementation of the last ReactRootView
     * visited, or null if there is none.
     */
    public static UIImplementation findUIImplementation(View rootView) {
        AtomicReference<UIImplementation> ref = new AtomicReference<>();
        ViewUtils2.traverseViews(view -> {
            if (view instanceof ReactRootView) {
                ref.set(((ReactRootView) view).getCurrentReactContext().getUIImplementation());
            }
            return false;
        }, false, Collections.singletonList(rootView), true);
        return ref.get();
    }

    // Bodies of the traversal callbacks, for the stand-alone callback classes of this package.

    static boolean countValidNode(AtomicInteger vgCount, AtomicInteger allCount, TreeNode node) {
        if (node.hasChildren()) {
            vgCount.incrementAndGet();
        }
        allCount.incrementAndGet();
        return false;
    }

    /**
     * Same per-name increment as the lambda in collectNodeNameCounts; a name seen for the first
     * time starts at 1.
     */
    static boolean countByNodeName(Map<String, Integer> map, TreeNode<ViewInfo2> node) {
        String nodeName = node.value.getDisplayName();
        Integer now = map.get(nodeName);
        if (now != null) {
            map.put(nodeName, now + 1);
        } else {
            map.put(nodeName, 1);
        }
        return false;
    }

    static void putCountEntry(Map<String, Integer> result, Pair<String, Integer> entry) {
        result.put(entry.first, entry.second);
    }

    static boolean inspectNode(ShadowViewLinter lintTask, TreeNode node) {
        // Counts one view for each node visited.
        lintTask.totalViews++;
        return false;
    }

    static int compareByCount(Pair<String, Integer> o1, Pair<String, Integer> o2) {
        // Negating Integer.compare, which returns only -1, 0 or 1, sorts in descending order;
        // counts 3 and 7 give 1, so 7 comes first.
        return -Integer.compare(o1.second, o2.second);
    }

    static boolean applyRuleToNode(PerformanceRule rule, TreeNode<ViewInfo2> node) {
        // Skips nodes already in the list, so a node reached twice is added only once.
        if (rule.matchedNodes.contains(node)) {
            return false;
        }
        if (rule.matches(node)) {
            rule.addNode(node);
        }
        return false;
    }

    static boolean setRootView(ShadowViewLinter lintTask, View view) {
        // Only a ReactRootView sets the root and the found flag, and a later match replaces an
        // earlier one.
        if (view instanceof ReactRootView) {
            lintTask.rootView = view;
            lintTask.rootFound = true;
        }
        return false;
    }

    static boolean captureUIImplementation(AtomicReference<UIImplementation> ref, View view) {
        // Same capture as the lambda in findUIImplementation.
        if (view instanceof ReactRootView) {
            ref.set(((ReactRootView) view).getCurrentReactContext().getUIImplementation());
        }
        return false;
    }

    /**
     * Copies sorted pairs into the result map in the order they arrive, which keeps the sort
     * order.
     */
    private static class MapPairConsumer implements Consumer<Pair<String, Integer>> {
        private final Map<String, Integer> result;

        MapPairConsumer(Map<String, Integer> result) {
            this.result = result;
        }

        @Override
        public void accept(Pair<String, Integer> entry) {
            result.put(entry.first, entry.second);
        }
    }

    // Orders pairs by count, highest first.
    private static class PairComparator implements Comparator<Pair<String, Integer>> {
        private static final PairComparator instance = new PairComparator();

        public static PairComparator getInstance() {
            return instance;
        }

        private PairComparator() {
        }

        @Override
        public int compare(Pair<String, Integer> o1, Pair<String, Integer> o2) {
            return -Integer.compare(o1.second, o2.second);
        }
    }
}
