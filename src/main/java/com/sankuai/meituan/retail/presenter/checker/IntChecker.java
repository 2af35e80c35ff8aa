/*
 * Wraps a precomputed integer flag as a Candidate: isSelected is true for any type other than 0,
 * and getTitle returns the message given at construction.
 */
package com.sankuai.meituan.retail.presenter.checker;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.util.checker.Candidate;

public final class IntChecker implements Candidate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String message;
    public int type;

    static {
        Paladin.record(8024284464915289259L);
    }

    public IntChecker(int i, String str) {
        this.type = i;
        this.message = str;
    }

    @Override // com.sankuai.meituan.retail.util.checker.Candidate
    public String getTitle() {
        return this.message;
    }

    @Override // com.sankuai.meituan.retail.util.checker.Candidate
    public boolean isSelected() {
        return this.type != 0;
    }

    /**
     * Ignored; the outcome is fixed by type when the object is built.
     */
    @Override // com.sankuai.meituan.retail.util.checker.Candidate
    public void setSelected(boolean z) {
    }
}
