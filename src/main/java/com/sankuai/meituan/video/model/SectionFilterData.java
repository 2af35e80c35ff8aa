/*
 * Holds one time range in milliseconds, with a color and the filter class to apply over it, and
 * gives the range tests for comparing two such sections. Callers can order a list by start time
 * with the static sort, then classify each pair as equal, containing, contained, or overlapping at
 * one edge. Every method first asks PatchProxy whether a replacement is registered; if so, the
 * call is handed over and the body is skipped.
 */
package com.sankuai.meituan.video.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.video.filter.gpuimage.Filter2;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class SectionFilterData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = 1L;

    /**
     * Start and end are only compared, never checked, so a range with endMs below startMs is kept
     * as given.
     */
    public int startMs;
    public int endMs;
    /**
     * The constructor does not set color, so it stays 0 unless assigned directly.
     */
    public int color;
    public Class<? extends Filter2> filterClass;

    static {
        Paladin.record(1570759931784079187L);
    }

    public SectionFilterData() {
    }

    public SectionFilterData(int startMs, int endMs, Class<? extends Filter2> filterClass) {
        Object[] args = {new Integer(startMs), new Integer(endMs), filterClass};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "59241eb2d2b487070f146a0f76fd07a3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "59241eb2d2b487070f146a0f76fd07a3");
            return;
        }
        this.startMs = startMs;
        this.endMs = endMs;
        this.filterClass = filterClass;
    }

    /**
     * Selection sort by startMs that reorders the caller's list in place, so the list must be
     * mutable; an empty list is left as is.
     */
    public static void sortSectionFilterDataList(List<SectionFilterData> list) {
        Object[] args = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "98156eda247cb56e1d8d72063f8b8dd9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "98156eda247cb56e1d8d72063f8b8dd9");
            return;
        }
        List linkedList = new LinkedList();
        while (list.size() > 0) {
            SectionFilterData sectionFilterData = list.get(0);
            // Strict < keeps the earliest of equal starts, so ties keep their order; starts 300,
            // 100, 200 come out as 100, 200, 300.
            for (int i = 1; i < list.size(); i++) {
                if (list.get(i).startMs < sectionFilterData.startMs) {
                    sectionFilterData = list.get(i);
                }
            }
            linkedList.add(sectionFilterData);
            // remove(Object) drops the first element matching by equals; equals is not overridden
            // here, so that is the same object just picked.
            list.remove(sectionFilterData);
        }
        list.clear();
        list.addAll(linkedList);
        linkedList.clear();
    }

    /**
     * True only when this range covers the other and is strictly larger: [0,1000] holds [0,500]
     * and [200,1000], but not an equal [0,1000]. A null argument throws.
     */
    public boolean isContain(SectionFilterData sectionFilterData) {
        Object[] args = {sectionFilterData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "86b358e7afad425e39c14d2916a0eb7e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "86b358e7afad425e39c14d2916a0eb7e");
        }
        return (this.startMs < sectionFilterData.startMs && this.endMs > sectionFilterData.endMs) || (this.startMs == sectionFilterData.startMs && this.endMs > sectionFilterData.endMs) || (this.startMs < sectionFilterData.startMs && this.endMs == sectionFilterData.endMs);
    }

    /**
     * Mirror of isContain: [0,500] is contained by [0,1000], while identical ranges give false.
     */
    public boolean isContainedBy(SectionFilterData sectionFilterData) {
        Object[] args = {sectionFilterData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8cf7b1b7c66aaaf8fdf6e766136cde29", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "8cf7b1b7c66aaaf8fdf6e766136cde29");
        }
        return (this.startMs > sectionFilterData.startMs && this.endMs < sectionFilterData.endMs) || (this.startMs == sectionFilterData.startMs && this.endMs < sectionFilterData.endMs) || (this.startMs > sectionFilterData.startMs && this.endMs == sectionFilterData.endMs);
    }

    public boolean isEqual(SectionFilterData sectionFilterData) {
        Object[] args = {sectionFilterData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f883903092e8956179fabade05453234", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "f883903092e8956179fabade05453234");
        }
        return this.startMs == sectionFilterData.startMs && this.endMs == sectionFilterData.endMs;
    }

    /**
     * True when this start lies strictly inside the other range: start 200 against [100,300] is
     * true, while start 100 or 300 is false.
     */
    public boolean isLeftWrappedBy(SectionFilterData sectionFilterData) {
        Object[] args = {sectionFilterData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a89f4b26e575031a82d1a85e9d561911", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "a89f4b26e575031a82d1a85e9d561911");
        }
        int start = this.startMs;
        return start > sectionFilterData.startMs && start < sectionFilterData.endMs;
    }

    /**
     * Same strict test on the end: end 250 against [100,300] is true, while an end of 300 is
     * false.
     */
    public boolean isRightWrappedBy(SectionFilterData sectionFilterData) {
        Object[] args = {sectionFilterData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7d3ed8e27d6dc62c2c602a0a951e3874", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "7d3ed8e27d6dc62c2c602a0a951e3874");
        }
        int end = this.endMs;
        return end < sectionFilterData.endMs && end > sectionFilterData.startMs;
    }
}
