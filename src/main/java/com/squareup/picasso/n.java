/*
 * Carries the measurements of one image load: the source URL; the network image's format, size and
 * byte count; the decoded bitmap's format, size and alpha; the target view's size; a cache flag,
 * module and page name; and a load-source code and a sampled flag. Values are filled one at a time
 * through the public setters and start as null, 0 or false. r() flattens fifteen of them into a
 * map under snake_case keys.
 */
package com.squareup.picasso;

import java.util.HashMap;
import java.util.Map;

public final class n {
    private String a; // url
    private String b; // net format
    private int d; // net width
    private int e; // net height
    private int c; // net bytes
    private String g; // bitmap format
    private int h; // bitmap width
    private int i; // bitmap height
    private int m; // bitmap has alpha
    private int j; // view width
    private int k; // view height
    private int l; // venus has alpha
    private boolean n; // from cache
    private String o; // module
    private String f; // page name
    /**
     * Set by a(boolean) and read by c(); it is not part of the r() map.
     */
    private boolean q;
    /**
     * Load-source code, set by a(int) and read by b(); it is also left out of r().
     */
    private int p;

    private String j() {
        return a;
    }

    public final void a(String url) {
        this.a = url;
    }

    public final String a() {
        return b;
    }

    public final int b() {
        return p;
    }

    public final void b(String netFormat) {
        this.b = netFormat;
    }

    public final boolean c() {
        return q;
    }

    /**
     * a(String), a(boolean) and a(int) differ only by parameter type, so the argument's type
     * decides which field is written: a(1) sets p, and a(true) sets q.
     */
    public final void a(boolean sampled) {
        this.q = sampled;
    }

    public final void a(int loadSource) {
        this.p = loadSource;
    }

    public final int d() {
        return c;
    }

    public final void b(int netBytes) {
        this.c = netBytes;
    }

    public final int e() {
        return d;
    }

    public final void c(int netWidth) {
        this.d = netWidth;
    }

    public final int f() {
        return e;
    }

    public final void d(int netHeight) {
        this.e = netHeight;
    }

    private String k() {
        return f;
    }

    private void e(String pageName) {
        this.f = pageName;
    }

    public final String g() {
        return g;
    }

    public final void c(String bitmapFormat) {
        this.g = bitmapFormat;
    }

    public final int h() {
        return h;
    }

    public final void e(int bitmapWidth) {
        this.h = bitmapWidth;
    }

    public final int i() {
        return i;
    }

    public final void f(int bitmapHeight) {
        this.i = bitmapHeight;
    }

    private int l() {
        return j;
    }

    public final void g(int viewWidth) {
        this.j = viewWidth;
    }

    private int m() {
        return k;
    }

    public final void h(int viewHeight) {
        this.k = viewHeight;
    }

    private int n() {
        return l;
    }

    public final void i(int venusHasAlpha) {
        this.l = venusHasAlpha;
    }

    private int o() {
        return m;
    }

    public final void j(int bitmapHasAlpha) {
        this.m = bitmapHasAlpha;
    }

    private boolean p() {
        return n;
    }

    public final void b(boolean fromCache) {
        this.n = fromCache;
    }

    public final void d(String module) {
        this.o = module;
    }

    private String q() {
        return o;
    }

    /**
     * Ints go in boxed as Integer and from_cache as Boolean; HashMap allows null values, so unset
     * string fields appear as null entries rather than being dropped.
     */
    private Map<String, Object> r() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("url", a);
        map.put("net_format", b);
        map.put("net_width", d);
        map.put("net_height", e);
        map.put("net_bytes", c);
        map.put("bitmap_format", g);
        map.put("bitmap_width", h);
        map.put("bitmap_height", i);
        map.put("bitmap_has_alpha", m);
        map.put("page_name", f);
        map.put("view_width", j);
        map.put("view_height", k);
        map.put("venus_has_alpha", l);
        map.put("from_cache", n);
        map.put("module", o);
        return map;
    }
}
