/*
 * Accumulates integer totals per integer key in a public HashMap. addCount adds a delta to a key's
 * running total, while putAllCounts copies entries in and replaces the totals of keys already
 * present rather than summing them.
 */
package com.dianping.networklog.report;

import android.annotation.SuppressLint;
import android.support.annotation.VisibleForTesting;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

@VisibleForTesting
public class CountMap {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final Map<Integer, Integer> counts = new HashMap<>();

    static {
        Paladin.record(-793407818760256272L);
    }

    @SuppressLint({"UseSparseArrays"})
    public CountMap() {
    }

    public Map<Integer, Integer> getCounts() {
        return this.counts;
    }

    public void addCount(Integer key, int delta) {
        int current;
        Object[] args = {key, new Integer(delta)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "439988dac185411a91054bc49ff890c7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "439988dac185411a91054bc49ff890c7");
            return;
        }
        // A missing key starts from 0, so addCount(5, 3) followed by addCount(5, -1) leaves key 5
        // at 2.
        if (this.counts.containsKey(key)) {
            current = this.counts.get(key).intValue();
        } else {
            current = 0;
        }
        this.counts.put(key, Integer.valueOf(current + delta));
    }

    public void putAllCounts(Map<Integer, Integer> counts) {
        // A null map is ignored. With {1=4} held, passing {1=2} leaves 1=2, not 6.
        if (counts != null) {
            this.counts.putAll(counts);
        }
    }
}
