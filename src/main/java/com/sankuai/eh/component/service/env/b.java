// Stand-in for the EH (web container) SDK's host environment provider (outside SDK piece absent from the tree; not the original): only the members the app implements.
package com.sankuai.eh.component.service.env;

/**
 * Values the host supplies to EH pages on request: a() city id, b() latitude, c() longitude,
 * d() user id, e() access token, f() uuid, g() WeChat app id, h() device fingerprint, j() account
 * id, k() poi id; a(url) adds the host's parameters to a url.
 */
public abstract class b {

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract String f();

    public abstract String g();

    public abstract String h();

    public abstract String j();

    public abstract String k();

    public abstract String a(String url);
}
