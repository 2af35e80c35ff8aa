/*
 * Contract for an audit hint on one field: check whether hints show, hide them, or show a
 * before-change or auditor-changed state.
 */
package com.sankuai.meituan.retail.audit;

import android.support.annotation.Nullable;

public interface AuditStatusView {

    boolean isTipsVisible();

    void hideTips();

    void showBeforeChange(@Nullable String changeBefore, boolean isRevertSupported);

    void showChangedByAuditor(@Nullable String changeBefore);
}
