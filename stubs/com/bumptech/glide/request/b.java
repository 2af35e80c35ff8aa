// Stand-in for the Glide fork's request interface com.bumptech.glide.request.b (Glide's Request plus load stats) (not the original).
package com.bumptech.glide.request;

import com.squareup.picasso.LoadStats;

/**
 * A load request: begin, pause, clear, state queries, recycle, and the stats of the load.
 */
public interface b {
    // begin
    void c();

    // pause
    void f();

    // clear
    void d();

    // isPaused
    boolean e();

    // isRunning
    boolean g();

    // isComplete
    boolean h();

    // isResourceSet
    boolean i();

    // isCancelled
    boolean j();

    // isFailed
    boolean k();

    // recycle
    void a();

    void a(LoadStats loadStats);

    LoadStats b();
}
