/*
 * Filters lists of module environments and environment groups by a search string. For modules, the
 * keyword is first converted with CharacterParser.getPinyinInitials and each entry is tested
 * through matchesEntry. For groups, the raw keyword is matched against names while walking down
 * the group tree. Both public filters return the caller's own list when the constraint is null or
 * empty, and a new list otherwise.
 */
package com.sankuai.meituan.switchtestenv;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.List;

public final class SearchFilter {

    static {
        Paladin.record(-3257667929178655287L);
    }

    /**
     * Returns the same list object, not a copy, when there is nothing to search for. With a real
     * keyword and a null or empty items list, the result is a new empty list.
     */
    public static List<SwitchTestEnv.ModuleEnv> filterItems(CharSequence constraint, List<SwitchTestEnv.ModuleEnv> items) {
        if (constraint == null) {
            return items;
        }
        final String keyWord = constraint.toString();
        if (TextUtils.isEmpty(keyWord)) {
            return items;
        }
        // Converted once here and passed down, so matchesEntry does not redo the conversion of the
        // keyword for every entry.
        final String prefixString = CharacterParser.getPinyinInitials(keyWord);
        ArrayList<SwitchTestEnv.ModuleEnv> moduleEnvs = new ArrayList<SwitchTestEnv.ModuleEnv>();
        if (items != null && items.size() > 0) {
            for (SwitchTestEnv.ModuleEnv item : items) {
                if (matchesEntry(item, prefixString, keyWord)) {
                    moduleEnvs.add(item);
                }
            }
        }
        return moduleEnvs;
    }

    public static List<SwitchTestEnv.EnvGroup> filterNodes(CharSequence constraint, List<SwitchTestEnv.EnvGroup> nodeItems) {
        if (constraint == null) {
            return nodeItems;
        }
        final String keyWord = constraint.toString();
        if (TextUtils.isEmpty(keyWord)) {
            return nodeItems;
        }
        final List<SwitchTestEnv.EnvGroup> filtered = new ArrayList<SwitchTestEnv.EnvGroup>();
        if (nodeItems != null && nodeItems.size() > 0) {
            for (SwitchTestEnv.EnvGroup node : nodeItems) {
                collectMatchingNodes(keyWord, node, filtered);
            }
        }
        return filtered;
    }

    /**
     * Depth-first search that stops at the first match on each branch. A matching group is added
     * whole and its children are not visited, while the matching descendants of a non-matching
     * group are added flat to output. For example, with keyword "pay", a group named "Pay" is
     * added alone even if one of its children is named "PayGate".
     */
    private static void collectMatchingNodes(String keyword, SwitchTestEnv.EnvGroup node, List<SwitchTestEnv.EnvGroup> output) {
        if (node == null) {
            return;
        }
        if (!TextUtils.isEmpty(node.name) && containsIgnoreCase(keyword, node.name)) {
            output.add(node);
            return;
        }
        if (node.children != null && node.children.size() > 0) {
            for (SwitchTestEnv.EnvGroup child : node.children) {
                collectMatchingNodes(keyword, child, output);
            }
        }
    }

    // 各地址用转换后的关键字匹配，模块名再分别按首字母和原关键字匹配
    private static boolean matchesEntry(SwitchTestEnv.ModuleEnv entry, String prefix, String raw) {
        if (entry == null) {
            return false;
        }
        if (containsIgnoreCase(prefix, entry.envHttpUrl)) {
            return true;
        }
        if (containsIgnoreCase(prefix, entry.envHttpsUrl)) {
            return true;
        }
        if (containsIgnoreCase(prefix, entry.prodHttpUrl)) {
            return true;
        }
        if (containsIgnoreCase(prefix, entry.prodHttpsUrl)) {
            return true;
        }
        if (containsIgnoreCase(prefix, entry.effectUrl)) {
            return true;
        }
        if (matchesText(prefix, entry.moduleName)) {
            return true;
        }
        if (containsIgnoreCase(raw, entry.moduleName)) {
            return true;
        }
        return false;
    }

    private static boolean matchesText(String keyWord, String source) {
        return containsIgnoreCase(keyWord, CharacterParser.getPinyinInitials(source));
    }

    private static boolean containsIgnoreCase(String needle, String haystack) {
        if (TextUtils.isEmpty(needle) || TextUtils.isEmpty(haystack)) {
            return false;
        }
        return haystack.toLowerCase().contains(needle.toLowerCase());
    }
}
