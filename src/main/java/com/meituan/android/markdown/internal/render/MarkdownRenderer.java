package com.meituan.android.markdown.internal.render;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.text.TextUtils;

import com.meituan.android.markdown.api.LinkClickListener;
import com.meituan.android.markdown.api.RenderResultCallback;
import com.meituan.android.markdown.theme.MarkdownTheme;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Markwon-backed renderer: the theme's spans come from {@link MarkdownSpanFactory}, the custom node
 * rendering from {@link MarkdownNodeVisitors}. A new Markwon instance is built whenever the theme or
 * the link listener changes; asynchronous renders run on {@link #renderExecutor}.
 */
public class MarkdownRenderer implements com.meituan.android.markdown.api.MarkdownRenderer {
    public final Context context;
    public final ExecutorService renderExecutor = Executors.newSingleThreadExecutor();
    public MarkdownTheme theme = new MarkdownTheme();
    public LinkClickListener linkClickListener;
    public volatile Markwon markwon;

    public MarkdownRenderer(Context context) {
        this.context = context;
        this.markwon = buildMarkwon();
    }

    private Markwon buildMarkwon() {
        final MarkdownTheme currentTheme = theme;
        final LinkClickListener currentListener = linkClickListener;
        final MarkdownNodeVisitors visitors = new MarkdownNodeVisitors(currentTheme);
        final MarkdownSpanFactory spanFactory = new MarkdownSpanFactory();
        return Markwon.builder(context).usePlugin(new AbstractMarkwonPlugin() {
            @Override
            public void configureVisitor(@NonNull MarkwonVisitor.Builder builder) {
                visitors.configureVisitor(builder);
            }

            @Override
            public void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder builder) {
                spanFactory.configureSpansFactory(builder, currentTheme, currentListener);
            }
        }).build();
    }

    @Nullable
    @Override
    public Spanned parseMarkdown(@Nullable String markdown) {
        if (TextUtils.isEmpty(markdown)) {
            return null;
        }
        return markwon.toMarkdown(markdown);
    }

    @Override
    public void renderMarkdown(@Nullable final String markdown, final RenderResultCallback callback) {
        renderExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Spanned result = parseMarkdown(markdown);
                    if (callback != null) {
                        callback.onRendered(result);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFailed(e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void setTheme(MarkdownTheme theme) {
        if (theme == null) {
            return;
        }
        this.theme = theme;
        this.markwon = buildMarkwon();
    }

    @Nullable
    @Override
    public MarkdownTheme getTheme() {
        return theme;
    }

    @Override
    public void setLinkClickListener(LinkClickListener listener) {
        this.linkClickListener = listener;
        this.markwon = buildMarkwon();
    }
}
