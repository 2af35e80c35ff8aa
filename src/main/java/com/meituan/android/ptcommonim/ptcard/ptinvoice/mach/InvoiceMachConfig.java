package com.meituan.android.ptcommonim.ptcard.ptinvoice.mach;

import com.meituan.android.ptcommonim.base.mach.BaseMachConfig;

/**
 * Mach renderer settings of the invoice card.
 */
public class InvoiceMachConfig extends BaseMachConfig {
}
