/*
 * Implements com.bumptech.glide.request.b by passing every method, including the LoadStats getter
 * and setter, to the instance given to the constructor. It adds no behavior of its own.
 */
package com.squareup.picasso;

public final class RequestDelegate implements com.bumptech.glide.request.b {
    /**
     * This field is set once in the constructor. If it is null, the first forwarded call throws
     * NullPointerException.
     */
    private com.bumptech.glide.request.b delegate;

    public RequestDelegate(com.bumptech.glide.request.b delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void c() {
        delegate.c();
    }

    @Override
    public final void f() {
        delegate.f();
    }

    @Override
    public final void d() {
        delegate.d();
    }

    @Override
    public final boolean e() {
        return delegate.e();
    }

    @Override
    public final boolean g() {
        return delegate.g();
    }

    @Override
    public final boolean h() {
        return delegate.h();
    }

    @Override
    public final boolean i() {
        return delegate.i();
    }

    @Override
    public final boolean j() {
        return delegate.j();
    }

    @Override
    public final boolean k() {
        return delegate.k();
    }

    @Override
    public final void a() {
        delegate.a();
    }

    @Override
    public final void a(LoadStats loadStats) {
        delegate.a(loadStats);
    }

    @Override
    public final LoadStats b() {
        return delegate.b();
    }

    private com.bumptech.glide.request.b getDelegate() {
        return delegate;
    }

}
