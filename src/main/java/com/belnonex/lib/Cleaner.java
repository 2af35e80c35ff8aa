package com.belnonex.lib;

/**
 * Runs a cleaning action once a registered object has been garbage collected.
 */
public interface Cleaner {
  /**
   * Registers an object with its cleaning action.
   * When the object is eventually GC'ed the cleaning action will run.
   *
   * @param obj the object to be registered
   * @param cleaningAction the cleaning action to run when the object is unreachable
   * @return the given cleaning action
   */
  Runnable register(Object obj, Runnable cleaningAction);
}
