/*
 * Marks audit views handed out as panels; it adds nothing to AuditStatusView.
 */
package com.sankuai.meituan.retail.audit;

public interface AuditStatusPanel extends AuditStatusView {


}
