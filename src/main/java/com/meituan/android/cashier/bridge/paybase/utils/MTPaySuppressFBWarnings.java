package com.meituan.android.cashier.bridge.paybase.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tells the static bug checker which of its warnings to leave out for the annotated code; the
 * values are the checker's bug pattern names.
 */
@Retention(RetentionPolicy.CLASS)
public @interface MTPaySuppressFBWarnings {

    String[] value();
}
