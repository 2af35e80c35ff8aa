/*
 * Callback pair that marks the start and the stop of a group print run.
 */
package com.sankuai.wme.printer.group;

public interface GroupPrintCallback {
   void onStart();
   void onStop();
}
