/*
 * A start and stop hook pair. NoOpLifecycleCallbacks implements both as empty final methods for
 * callers that need an instance doing nothing.
 */
package com.squareup.picasso;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();

     final class NoOpLifecycleCallbacks implements LifecycleCallbacks {
         @Override
         public final void onStart() {
         }

         @Override
         public final void onStop() {
         }
     }
}
