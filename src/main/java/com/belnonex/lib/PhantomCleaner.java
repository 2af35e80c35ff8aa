/*
 * Runs a cleanup action after a registered object becomes phantom reachable. register wraps the
 * object in a CleanupReference tied to this instance's ReferenceQueue and stores it in refs. The
 * constructor starts a daemon CleanerThread that blocks on that queue, runs each enqueued
 * reference's action, then drops the reference from refs. Each instance owns its own queue, set
 * and thread.
 */
package com.belnonex.lib;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cleaner backed by phantom references; a daemon thread waits for registered
 * objects to be enqueued and runs their cleaning actions.
 */
public final class PhantomCleaner implements Cleaner {
  private static final class CleanerThread extends Thread {
    final ReferenceQueue<Object> queue;
    final Set<PhantomReference<?>> refs;

    public CleanerThread(ReferenceQueue<Object> queue, Set<PhantomReference<?>> refs) {
      this.queue = queue;
      this.refs = refs;
    }

    public final void run() {
      try {
        while (true) {
          // remove() blocks until the collector enqueues a reference; register only ever ties
          // CleanupReference objects to this queue, so the cast holds.
          PhantomCleaner.CleanupReference cleanupReference = (PhantomCleaner.CleanupReference)this.queue.remove();
          cleanupReference.runAction();
          this.refs.remove(cleanupReference);
        }
      } catch (InterruptedException interruptedException) {
        // Restores the interrupt flag and lets the loop, and so the thread, end.
        Thread.currentThread().interrupt();
      }
    }
  }

  private static final class CleanupReference extends PhantomReference<Object> {
    private final Runnable action;

    CleanupReference(Object referent, ReferenceQueue<Object> queue, Runnable action) {
      super(referent, queue);
      this.action = action;
    }

    final void runAction() {
      Runnable runnable = this.action;
      if (runnable != null)
        runnable.run();
    }
  }

  private final ReferenceQueue<Object> queue = new ReferenceQueue();

  /**
   * Keeps each reference strongly reachable until it is processed, because a reference object that
   * is itself collected is never enqueued.
   */
  private final Set<PhantomReference<?>> refs = Collections.newSetFromMap(new ConcurrentHashMap<PhantomReference<?>, Boolean>());

  private final Thread thread = new CleanerThread(this.queue, this.refs);

  PhantomCleaner() {
    this.thread.setDaemon(true);
    this.thread.start();
  }

  public final Runnable register(Object object, Runnable action) {
    PhantomCleaner.CleanupReference cleanupReference = new PhantomCleaner.CleanupReference(object, this.queue, action);
    this.refs.add(cleanupReference);
    return action;
  }
}
