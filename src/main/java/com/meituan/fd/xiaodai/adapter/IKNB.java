package com.meituan.fd.xiaodai.adapter;

/**
 * The host app's web container as the loan SDK uses it. Its implementation (WMKNB) is not in the
 * sources, and BasicAdapter only holds it, so no member is declared here.
 */
public interface IKNB {
}
