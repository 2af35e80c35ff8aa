/*
 * Starts a thread that prepares a Looper, builds a Handler around the given callback and then
 * loops. The Handler is returned to the caller only after it exists, because the caller blocks
 * until then. The base run publishes the looper under the thread's own lock and calls
 * onLooperPrepared. The anonymous subclass overrides onLooperPrepared to create the Handler and
 * wake the waiting caller.
 */
package com.quaretec.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

public class LooperThread extends Thread {
  public static Handler startHandlerThread(String name, Handler.Callback cb) {
    return startHandlerThreadWith(name, null, cb);
  }

  /**
   * The holder lock is taken before start, so notifyAll in onLooperPrepared cannot fire until wait
   * has released the lock. If start or wait throws, the exception is swallowed and the returned
   * value may be null.
   */
  private static Handler startHandlerThreadWith(String name, final Runnable runnable, final Handler.Callback cb) {
    final Handler[] holder = new Handler[1];
    Thread thread = new LooperThread() {
      @Override
      public final void run() {
        if (runnable != null) {
          runnable.run();
        }
        // super.run performs prepare, onLooperPrepared and loop, so the optional runnable runs
        // before any Looper exists.
        super.run();
      }

      @Override
      protected final void onLooperPrepared(Looper looper) {
        synchronized (holder) {
          holder[0] = new Handler(looper, cb);
          holder.notifyAll();
        }
      }
    };

    // block until the new thread has created its handler
    synchronized (holder) {
      try {
        if (name != null) {
          thread.setName(name);
        }
        thread.start();
        holder.wait();
      } catch (Throwable t) {
      }
    }

    return holder[0];
  }

  private int priority = 0;
  private Looper looper;

  public LooperThread() {
  }

  protected void onLooperPrepared(Looper looper) {
    throw null;
  }

  @Override
  public void run() {
    try {
      Process.myTid();
      Looper.prepare();
      synchronized (this) {
        this.looper = Looper.myLooper();
        this.notifyAll();
      }

      // priority is never changed from 0, so the thread runs at default priority.
      Process.setThreadPriority(this.priority);
      this.onLooperPrepared(this.looper);
      // loop blocks until the looper quits. Any throwable from setup or the loop ends the thread
      // silently.
      Looper.loop();
    } catch (Throwable t) {
    }

  }
}
