/*
 * A Callback2 predicate that accepts a perf clock when NativeRenderer's named put-tags check
 * passes for the tag name fixed at construction.
 */
package com.meituan.msc.render.rn;

import com.meituan.msc.util.perf.PerfClock;
import com.meituan.msc.util.perf.analyze.Callback2;

public final class TagNameFilter implements Callback2 {
    public final String tagName;

    public TagNameFilter(String tagName) {
        this.tagName = tagName;
    }

    private static Callback2 create(String tag) {
        return new TagNameFilter(tag);
    }

    // 按标签名筛选性能打点，由 NativeRenderer 提供判断
    @Override
    public boolean test(Object clock) {
        // An argument that is not a PerfClock fails the cast.
        return NativeRenderer.acceptPutTagsClockNamed(tagName, (PerfClock) clock);
    }
}
