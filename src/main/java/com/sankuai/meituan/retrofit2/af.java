package com.sankuai.meituan.retrofit2;

import java.util.Date;

/**
 * Timings of one exchange, taken while it runs: {@code a} start, {@code b}/{@code c} name lookup
 * start and end, {@code d}/{@code e} connect start and end, {@code f}/{@code g} TLS handshake
 * start and end, {@code h}/{@code i} request start and end, {@code j} response start,
 * {@code k} end, and {@code m} the milliseconds from start to the first response byte. A phase
 * that did not happen (a reused connection needs no lookup) stays null.
 */
public final class af {
    public Date a;
    public Date b;
    public Date c;
    public Date d;
    public Date e;
    public Date f;
    public Date g;
    public Date h;
    public Date i;
    public Date j;
    public Date k;
    public long m;
}
