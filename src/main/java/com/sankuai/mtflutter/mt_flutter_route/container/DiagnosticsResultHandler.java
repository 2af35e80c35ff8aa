/*
 * Completes a diagnostics dump. It receives the Flutter side's reply to the fetch call and appends
 * one "widget state" line to the report that RouteManager.dumpDiagnostics already built. It then
 * hands the trimmed text to the callback, once for whichever of the three outcomes arrives.
 */
package com.sankuai.mtflutter.mt_flutter_route.container;

import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

import io.flutter.plugin.common.MethodChannel;

public final class DiagnosticsResultHandler implements MethodChannel.Result {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final RouteManager routeManager;
    /**
     * Shared with dumpDiagnostics; it already holds newline-terminated lines, so trim only strips
     * the trailing whitespace of the finished report.
     */
    public final StringBuilder builder;
    public final RouteManager.DiagnosticsCallback callback;


    public DiagnosticsResultHandler(RouteManager routeManager, StringBuilder sb, RouteManager.DiagnosticsCallback callback) {
        this.routeManager = routeManager;
        this.builder = sb;
        this.callback = callback;
    }

    @Override
    public final void success(@Nullable Object o) {

        // The Dart reply is appended through its toString, and a null reply prints as "null".
        this.builder.append("widget state: ").append(o);
        this.callback.onResult(this.builder.toString().trim());
    }

    @Override
    public final void error(String s, @Nullable String s1, @Nullable Object o) {

        // Only the error message is reported, not the code or details; a null message is appended
        // as "null".
        this.builder.append("widget state: ").append(s1);
        this.callback.onResult(this.builder.toString().trim());

    }

    @Override
    public final void notImplemented() {

        this.builder.append("widget state: unable to retrieve");
        this.callback.onResult(this.builder.toString().trim());

    }
}
