/*
 * Finds the shadow nodes under a root that match a selector made of comma-separated groups, each a
 * space-separated chain of id ("#x") or class (".a.b") tokens. select wraps selectGroups, which
 * splits on commas and passes each group to selectCompound; that method tokenizes the chain and
 * starts selectChain at the root. selectChain builds a matcher for the current token, and
 * selectDescendants walks the tree, moving to the next token on each match. A node that reaches
 * the end of the chain is a hit. LinkedHashSet keeps each hit once in first-found order, and
 * firstOnly stops the walk at the first hit.
 */
package com.meituan.msc.utils;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.msc.mmpviews.scroll.MPScrollShadowNode;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.wxs.WxsWrappedShadowNode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * CssSelectorParser 是一个支持 ">>>" 组合符的 CSS 选择器子集解析器。
 * <p>
 * 负责把选择器字符串（例如 "#id .class1 .class2"）拆解为逐层匹配的结构，
 * 并在给定根节点上遍历查找命中集合。
 */
public final class CssSelectorParser {

    /**
     * 并列选择器之间的逗号分隔符（如 "#a,.b"）。
     */
    public static final String COMMA = ",";
    /**
     * 选择器链中各级选择器之间的分隔符。
     */
    public static final String SPACE = " ";
    /**
     * 透传组合符。
     */
    public static final String CHILD_COMBINATOR = ">>>";
    /**
     * id 选择器前缀。
     */
    public static final String HASH = "#";
    /**
     * class 选择器前缀。
     */
    public static final String DOT = ".";
    /**
     * Log tag prefixed to the failure message that select writes.
     */
    public static final String TAG = "[CssSelectorParser]";

    /**
     * 在 root 下选择符合 selector 的节点；firstOnly=true 命中第一个就返回。
     */
    public static Set<ShadowNode> select(ShadowNode root, String selector, boolean firstOnly) {
        // Any exception thrown while matching is logged and becomes an empty set, so callers see
        // no hits rather than an error.
        try {
            return selectGroups(root, selector, firstOnly);
        } catch (Exception e) {
            ReporterLogger.d(TAG, String.format("fail to parse selector, err[%s]", e));
            return new LinkedHashSet<>();
        }
    }

    /**
     * 按逗号切分后逐一匹配。
     */
    private static Set<ShadowNode> selectGroups(ShadowNode root, String selectorText, boolean firstOnly) {
        Set<ShadowNode> results = new LinkedHashSet<>();
        if (root == null || TextUtils.isEmpty(selectorText)) {
            return results;
        }

        // Commas are not escaped, so "#a, .b" yields "#a" and " .b", and the second is trimmed; an
        // empty group such as the tail of "#a," is skipped.
        String[] groups = selectorText.split(COMMA);
        for (String group : groups) {
            String trimmed = group.trim();
            if (trimmed.isEmpty()) {
                continue;
            }
            results.addAll(selectCompound(root, trimmed, firstOnly));
            // With firstOnly, later groups are not evaluated once a group has produced a node.
            if (firstOnly && !results.isEmpty()) {
                return results;
            }
        }

        return results;
    }

    /**
     * 按空格切分成选择器链后，从 root 开始逐级匹配。
     */
    private static Set<ShadowNode> selectCompound(ShadowNode root, String selectorText, boolean firstOnly) {
        Set<ShadowNode> results = new LinkedHashSet<>();
        if (root == null || TextUtils.isEmpty(selectorText)) {
            return results;
        }

        List<String> tokens = new ArrayList<>();
        // Runs of spaces give empty pieces that are dropped, so "#a   .b" becomes the two tokens
        // "#a" and ".b".
        for (String token : selectorText.split(SPACE)) {
            String trimmed = token.trim();
            if (!TextUtils.isEmpty(trimmed)) {
                tokens.add(trimmed);
            }
        }
        if (tokens.isEmpty()) {
            return results;
        }

        // 从 root 自身和所有子孙开始查找符合链头的节点
        return selectChain(root, root.getParent(), tokens, 0, firstOnly);
    }

    /**
     * 按选择器链逐级匹配，支持 ">>>" 透传组合符。
     *
     * @param node      当前候选节点
     * @param tokens    整条选择器链（已按空格切分）
     * @param index     tokens 中下一个待匹配的索引
     * @param firstOnly 是否只返回第一个匹配项
     */
    private static Set<ShadowNode> selectChain(ShadowNode node, @Nullable ShadowNode parent, List<String> tokens, int index, boolean firstOnly) {
        Set<ShadowNode> results = new LinkedHashSet<>();
        if (node == null || tokens == null || index < 0) {
            return results;
        }
        // An index past the last token means every token matched along this path, so the node
        // itself is a hit.
        if (tokens.size() <= index) {
            results.add(node);
            return results;
        }

        // ">>>" is skipped, and the next token is matched against descendants just as with a plain
        // space; a chain starting with ">>>" matches nothing.
        if (TextUtils.equals(tokens.get(index), CHILD_COMBINATOR)) {
            if (index == 0) {
                return results;
            }
            index++;
        }
        if (index >= tokens.size()) {
            return results;
        }

        // A token starting with neither "#" nor ".", such as a tag name, matches nothing, so its
        // chain yields an empty set.
        String token = tokens.get(index);
        if (token.startsWith(HASH)) {
            // Everything after "#" is the id, so "#a.b" looks for a node whose id is exactly
            // "a.b".
            final String id = token.substring(1);
            results.addAll(selectDescendants(node, parent, tokens, index, firstOnly, new NodeMatcher() {
                @Override
                public boolean matches(ShadowNode node) {
                    return node != null && TextUtils.equals(node.getId(), id);
                }
            }));
        } else if (token.startsWith(DOT)) {
            // ".a.b" splits into "", "a", "b"; the leading empty piece counts as matched, so each
            // named class must be present.
            final String[] classNames = token.split("\\.");
            results.addAll(selectDescendants(node, parent, tokens, index, firstOnly, new NodeMatcher() {
                @Override
                public boolean matches(ShadowNode node) {
                    String className = node.getClassName();
                    String compId = node.getClassPrefix();
                    if (TextUtils.isEmpty(className)) {
                        return false;
                    }
                    int matchedCount = 0;
                    for (int i = 0; i < classNames.length; i++) {
                        if (TextUtils.isEmpty(classNames[i])) {
                            matchedCount++;
                            continue;
                        }
                        for (String existingClassName : className.split(SPACE)) {
                            // Each name is prefixed with getClassPrefix() and compared with the
                            // space-separated entries of getClassName(): with prefix "p-" and
                            // class name "p-a x p-b", ".a.b" reaches 3 of 3 and matches, while
                            // "p-a x" reaches only 2.
                            if (TextUtils.equals(existingClassName, compId + classNames[i])) {
                                matchedCount++;
                                break;
                            }
                        }
                    }
                    return matchedCount == classNames.length;
                }
            }));
        }

        return results;
    }

    /**
     * 在 node 及其所有子孙中，找出满足 matcher 的节点，
     * 并继续按 tokens 中剩余的链段往下推进。
     *
     * @param firstOnly 是否只返回第一个匹配项
     */
    private static Set<ShadowNode> selectDescendants(ShadowNode node, @Nullable ShadowNode parent, List<String> tokens, int index, boolean firstOnly, NodeMatcher matcher) {
        Set<ShadowNode> results = new LinkedHashSet<>();
        if (node == null || matcher == null) {
            return results;
        }

        // Only at the head of a chain is the start node itself tested, so the root can match the
        // first token; later tokens can match only strict descendants of the previous match.
        if (index == 0 && matcher.matches(node)) {
            results.addAll(selectChain(node, parent, tokens, index + 1, firstOnly));
            if (firstOnly && !results.isEmpty()) {
                return results;
            }
        }

        // For a scroll node, bare or wrapped in WxsWrappedShadowNode, the count comes from
        // isRefresherEnabled() and the children from getChildNode(i) instead of
        // getChildCount()/getChildAt(i).
        boolean isScroll = node instanceof MPScrollShadowNode;
        MPScrollShadowNode scrollComp = null;
        int size;
        if (isScroll) {
            size = ((MPScrollShadowNode) node).isRefresherEnabled();
        } else if (node instanceof WxsWrappedShadowNode && ((WxsWrappedShadowNode) node).getShadowNode() instanceof MPScrollShadowNode) {
            scrollComp = (MPScrollShadowNode) ((WxsWrappedShadowNode) node).getShadowNode();
            size = scrollComp.isRefresherEnabled();
        } else {
            size = node.getChildCount();
        }
        for (int i = 0; i < size; i++) {
            ShadowNode child;
            if (scrollComp != null) {
                child = scrollComp.getChildNode(i);
            } else if (isScroll) {
                child = ((MPScrollShadowNode) node).getChildNode(i);
            } else {
                child = node.getChildAt(i);
            }

            if (matcher.matches(child)) {
                results.addAll(selectChain(child, node, tokens, index + 1, firstOnly));
                if (firstOnly && !results.isEmpty()) {
                    return results;
                }
            }

            // The same token is also searched below the child, which gives descendant semantics:
            // "#a .b" finds .b at any depth under #a; at index 0 the child is tested again through
            // the head check, and the set absorbs the repeat.
            if (results.isEmpty() || !firstOnly) {
                results.addAll(selectChain(child, node, tokens, index, firstOnly));
                if (firstOnly && !results.isEmpty()) {
                    return results;
                }
            }
        }

        return results;
    }

    /**
     * Per-token test created inline in selectChain, capturing the parsed id or class names.
     */
    private interface NodeMatcher {
        // 判断节点是否满足当前这一层选择器（id/class 等）
        boolean matches(ShadowNode node);
    }
}
