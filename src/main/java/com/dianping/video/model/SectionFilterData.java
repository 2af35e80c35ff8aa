/*
 * Describes one filtered time section of a video, from startMs to endMs, with a color and the
 * filter it applies. Comparison methods classify how two sections overlap, and a static sort
 * orders a list by start time in place. getFilterType turns a known filter class into an integer
 * code and clears the class. Most methods first offer the call to a registered Robust patch.
 */
package com.dianping.video.model;

import com.dianping.video.videofilter.gpuimage.GPUImageFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageSeventiesFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageSoulEscapeFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageTrembleFilter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class SectionFilterData implements Serializable {
    public static final long serialVersionUID = 1L;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Section bounds in milliseconds. The comparisons below treat them as a range where startMs is
     * meant to be at most endMs, but nothing here enforces it.
     */
    public int startMs;
    public int endMs;

    public int color;
    /**
     * Filter set by class. getFilterType replaces three known classes with a FILTER_ code and
     * nulls this field.
     */
    public Class<? extends GPUImageFilter> filterClass;

    /**
     * Integer filter code, either one of the FILTER_ constants or 0 until set.
     */
    public int filterType;

    public static final int FILTER_TREMBLE = 1;
    public static final int FILTER_SOUL_ESCAPE = 2;
    public static final int FILTER_SEVENTIES = 3;

    static {
        Paladin.record(-2470575350218239035L);
    }

    /**
     * True when this section covers other and at least one edge is strictly outside it. For
     * example, this [0,1000] contains other [0,500] through the equal-start clause, but [0,500]
     * does not contain [0,500]. A null other throws NullPointerException.
     */
    public boolean isContain(SectionFilterData other) {
        Object[] args = {other};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e18366f0e616f4e28aedceced27b3672",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "e18366f0e616f4e28aedceced27b3672");
        }
        return startMs < other.startMs && endMs > other.endMs
                || startMs == other.startMs && endMs > other.endMs
                || startMs < other.startMs && endMs == other.endMs;
    }

    /**
     * Mirror of isContain: true when other covers this with at least one strict edge. For example,
     * this [200,1000] is contained by other [0,1000] through the equal-end clause.
     */
    public boolean isContainedBy(SectionFilterData other) {
        Object[] args = {other};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ad835ade67608ba762c102c5e00a5936",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "ad835ade67608ba762c102c5e00a5936");
        }
        return startMs > other.startMs && endMs < other.endMs
                || startMs == other.startMs && endMs < other.endMs
                || startMs > other.startMs && endMs == other.endMs;
    }

    /**
     * True when this section's end lies strictly inside other. For example, this [0,600] and other
     * [500,1000] give 600<1000 and 600>500, so the result is true. The start is not checked, so a
     * section fully inside other also passes.
     */
    public boolean isRightWrappedBy(SectionFilterData other) {
        Object[] args = {other};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f09129a7d83a9b3ed3643eaca39dfa6d",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f09129a7d83a9b3ed3643eaca39dfa6d");
        }
        return endMs < other.endMs && endMs > other.startMs;
    }

    /**
     * True when this section's start lies strictly inside other. For example, this [800,1500] and
     * other [500,1000] give 800>500 and 800<1000. Touching edges, such as a start of 1000, give
     * false.
     */
    public boolean isLeftWrappedBy(SectionFilterData other) {
        Object[] args = {other};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "70652881d76d258688a08fec9a12248f",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "70652881d76d258688a08fec9a12248f");
        }
        return startMs > other.startMs && startMs < other.endMs;
    }

    /**
     * Compares only the bounds, so sections with different filters or colors still count as equal.
     */
    public boolean isEqual(SectionFilterData other) {
        Object[] args = {other};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5b7861e060ce94461635b78885d4383e",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5b7861e060ce94461635b78885d4383e");
        }
        return startMs == other.startMs && endMs == other.endMs;
    }

    /**
     * Selection sort by startMs into a temporary LinkedList, then copied back into the same list
     * object. Each pass picks the first element holding the smallest start because the comparison
     * is strict, so ties keep their relative order. Sorting [300,100,100'] yields [100,100',300].
     * The work is quadratic, and remove(Object) matches through equals, which this class does not
     * override. An empty list is left unchanged.
     */
    public static void sortSectionFilterDataList(List<SectionFilterData> filterDataList) {
        Object[] args = {filterDataList};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "10575c814b94b037b18c0731ef795cb8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "10575c814b94b037b18c0731ef795cb8");
            return;
        }
        List<SectionFilterData> sortedFilterDataList = new LinkedList<>();
        while (filterDataList.size() > 0) {
            SectionFilterData tmpFilterData = filterDataList.get(0);
            for (int i = 1; i < filterDataList.size(); ++i) {
                if (filterDataList.get(i).startMs < tmpFilterData.startMs) {
                    tmpFilterData = filterDataList.get(i);
                }
            }
            sortedFilterDataList.add(tmpFilterData);
            filterDataList.remove(tmpFilterData);
        }
        filterDataList.clear();
        filterDataList.addAll(sortedFilterDataList);
        sortedFilterDataList.clear();
    }

    /**
     * Call order matters: the first call on a known class sets filterType and nulls filterClass,
     * and later calls just return the stored code. For example, GPUImageTrembleFilter gives 1. Any
     * other class, or null, leaves filterType as it was.
     */
    public int getFilterType() {
        if (filterClass == GPUImageTrembleFilter.class) {
            filterClass = null;
            filterType = FILTER_TREMBLE;
        } else if (filterClass == GPUImageSoulEscapeFilter.class) {
            filterClass = null;
            filterType = FILTER_SOUL_ESCAPE;
        } else if (filterClass == GPUImageSeventiesFilter.class) {
            filterClass = null;
            filterType = FILTER_SEVENTIES;
        }
        return filterType;
    }
}
