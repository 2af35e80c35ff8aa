/*
 * Predicate whose test casts each node to TreeNode and passes it with the held map to
 * ShadowViewLinter.countByNodeName; the map is the caller's own instance, so whatever is stored
 * there stays visible afterwards.
 */
package com.meituan.msc.dev.performance;

import com.meituan.msc.common.support.java.util.function.Predicate;

import java.util.Map;

public final class MapKeyPredicate implements Predicate {

    public final Map map;

    public MapKeyPredicate(Map map) {
        this.map = map;
    }

    private static Predicate forMap(Map map) {
        return new MapKeyPredicate(map);
    }

    @Override
    public final boolean test(Object node) {
        return ShadowViewLinter.countByNodeName(this.map, (TreeNode) node);
    }
}
