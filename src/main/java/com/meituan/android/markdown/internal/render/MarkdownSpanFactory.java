/*
 * Builds the Markwon span factories for paragraphs, headings, list items and links, registers them
 * on a spans-factory builder, and takes all styling from a MarkdownTheme. configureSpansFactory is
 * the entry point. Each create method returns an anonymous SpanFactory; when Markwon renders a
 * node, that factory reads the node's RenderProps, resolves ThemeAttributes and hands them to a
 * private helper that builds the span array. Every method first asks PatchProxy whether the static
 * changeQuickRedirect takes the call, and if so returns the dispatched result instead of running
 * its body. The class keeps no per-render state: the theme and link listener are captured when
 * each factory is created.
 */
package com.meituan.android.markdown.internal.render;

import android.support.annotation.NonNull;

import com.meituan.android.markdown.api.LinkClickListener;
import com.meituan.android.markdown.internal.spans.CircleBulletSpan;
import com.meituan.android.markdown.internal.spans.ClickSelfSpan;
import com.meituan.android.markdown.internal.spans.LabelMarginSpan;
import com.meituan.android.markdown.internal.spans.LineHeightPaddingSpan;
import com.meituan.android.markdown.internal.spans.MetricStyleSpan;
import com.meituan.android.markdown.internal.spans.ThemedTextSpan;
import com.meituan.android.markdown.theme.MarkdownTheme;
import com.meituan.android.markdown.theme.ThemeAttributes;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.CoreProps;

import org.commonmark.node.Heading;
import org.commonmark.node.Link;
import org.commonmark.node.ListItem;
import org.commonmark.node.Paragraph;

import java.util.ArrayList;

public final class MarkdownSpanFactory {
    /**
     * Static redirect consulted by every method's PatchProxy check; nothing in this class assigns
     * it, so it holds null unless it is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is loaded, before any factory is built.
        Paladin.record(-2738568591188005044L);
    }

    // Registers this factory's spans: paragraphs, headings, list items and links
    public void configureSpansFactory(MarkwonSpansFactory.Builder builder, MarkdownTheme theme, LinkClickListener linkClickListener) {
        // The theme is captured here but getAttributes is only called inside getSpans, so
        // attributes are looked up at render time, once per node, not at registration.
        builder.setFactory(Paragraph.class, createTagFactory(theme));
        builder.setFactory(Heading.class, createHeadingFactory(theme));
        builder.setFactory(ListItem.class, createListItemFactory(theme));
        builder.setFactory(Link.class, createClickFactory(linkClickListener));
    }

    // Paragraph spans, styled by the enclosing list's tag when one is set
    private SpanFactory createTagFactory(final MarkdownTheme theme) {
        Object[] objArr = {theme};
        ChangeQuickRedirect changeQuickRedirect = MarkdownSpanFactory.changeQuickRedirect;
        // If the redirect accepts the call, its result replaces the factory built below and the
        // body is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b73931a7fbc3ff15230d8223ca225afd", 4611686018427387904L)) {
            return (SpanFactory) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b73931a7fbc3ff15230d8223ca225afd");
        }
        return new SpanFactory() {
            @Override
            public Object getSpans(@NonNull MarkwonConfiguration hVar, @NonNull RenderProps sVar) {
                ThemeAttributes themeAttributes;
                Object[] objArr2 = {hVar, sVar};
                // Unqualified here, changeQuickRedirect names the local captured from
                // createTagFactory, so this check sees the redirect as it was when the factory was
                // created, not the static field's current value.
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "a7509b9e97c573b26129f6ce6171f136", 4611686018427387904L)) {
                    return PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "a7509b9e97c573b26129f6ce6171f136");
                }
                // The tag is read under the key returned by
                // MarkdownNodeVisitors.getListContextTag; null means no tag was set for this node,
                // and the plain paragraph style is used.
                MarkdownTheme.MarkdownTag markdownTag = sVar.get(MarkdownNodeVisitors.getListContextTag());
                if (markdownTag != null) {
                    themeAttributes = theme.getAttributes(markdownTag);
                    // merge is called on the paragraph attributes with the tag's attributes as its
                    // argument; if the paragraph lookup yields null, the tag's attributes are used
                    // unchanged.
                    ThemeAttributes a = theme.getAttributes(MarkdownTheme.MarkdownTag.PARAGRAPH);
                    if (a != null) {
                        themeAttributes = a.merge(themeAttributes);
                    }
                } else {
                    // Without a list tag only the paragraph attributes apply and no merge happens.
                    themeAttributes = theme.getAttributes(MarkdownTheme.MarkdownTag.PARAGRAPH);
                }
                // Calls through the outer instance so that a redirect on paragraphSpans also
                // applies here.
                return MarkdownSpanFactory.this.paragraphSpans(themeAttributes);
            }
        };
    }

    private SpanFactory createHeadingFactory(final MarkdownTheme theme) {
        Object[] objArr = {theme};
        ChangeQuickRedirect changeQuickRedirect = MarkdownSpanFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "503fb34ded0a561794dc8a1fab61ca36", 4611686018427387904L)) {
            return (SpanFactory) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "503fb34ded0a561794dc8a1fab61ca36");
        }
        return new SpanFactory() {
            @Override
            public Object getSpans(@NonNull MarkwonConfiguration hVar, @NonNull RenderProps sVar) {
                // The same level feeds both the theme choice and ThemedTextSpan, so headingTheme
                // and headingSpans always agree on the level.
                int intValue = CoreProps.HEADING_LEVEL.get(sVar).intValue();
                return MarkdownSpanFactory.this.headingSpans(hVar, intValue, MarkdownSpanFactory.this.headingTheme(theme, intValue));
            }
        };
    }

    private SpanFactory createListItemFactory(final MarkdownTheme theme) {
        Object[] objArr = {theme};
        ChangeQuickRedirect changeQuickRedirect = MarkdownSpanFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9e7d82677e0e68d3b694015de425ddfe", 4611686018427387904L)) {
            return (SpanFactory) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9e7d82677e0e68d3b694015de425ddfe");
        }
        return new SpanFactory() {
            @Override
            public Object getSpans(@NonNull MarkwonConfiguration hVar, @NonNull RenderProps sVar) {
                // Any item type other than BULLET is treated as ordered.
                if (CoreProps.LIST_ITEM_TYPE.get(sVar) == CoreProps.ListItemType.BULLET) {
                    return MarkdownSpanFactory.this.bulletListSpans(theme);
                }
                // The item's number comes from RenderProps; for example, the third item of a list
                // starting at 1 gives 3, which orderedListSpans turns into the label "3.".
                int intValue = CoreProps.ORDERED_LIST_ITEM_NUMBER.get(sVar).intValue();
                return MarkdownSpanFactory.this.orderedListSpans(hVar, theme, intValue);
            }
        };
    }

    private SpanFactory createClickFactory(final LinkClickListener linkClickListener) {
        Object[] objArr = {linkClickListener};
        ChangeQuickRedirect changeQuickRedirect = MarkdownSpanFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4ef545846b183fdbd71cd4a43598a498", 4611686018427387904L)) {
            return (SpanFactory) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4ef545846b183fdbd71cd4a43598a498");
        }
        return new SpanFactory() {
            @Override
            public Object getSpans(@NonNull MarkwonConfiguration hVar, @NonNull RenderProps sVar) {
                // The destination is read per node at render time, so each link span carries its
                // own target while all share the one listener.
                return MarkdownSpanFactory.this.clickSelfSpan(hVar, sVar, linkClickListener);
            }
        };
    }

    private ThemeAttributes headingTheme(MarkdownTheme markdownTheme, int i) {
        Object[] objArr = {markdownTheme, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = MarkdownSpanFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "566853b725b4176d1d9ceee0faae60fb", 4611686018427387904L)) {
            return (ThemeAttributes) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "566853b725b4176d1d9ceee0faae60fb");
        }
        // Only level 1 gets H1 styling; levels 2 through 6, and any other value, fall through to
        // H2.
        if (i == 1) {
            return markdownTheme.getAttributes(MarkdownTheme.MarkdownTag.H1);
        }
        return markdownTheme.getAttributes(MarkdownTheme.MarkdownTag.H2);
    }

    private Object[] paragraphSpans(ThemeAttributes themeAttributes) {
        Object[] objArr = {themeAttributes};
        ChangeQuickRedirect changeQuickRedirect = MarkdownSpanFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fea1a029ee86eede7149bbf65991a495", 4611686018427387904L)) {
            return (Object[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fea1a029ee86eede7149bbf65991a495");
        }
        // Spans are returned in the order they are added; both receive the same attributes object.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new MetricStyleSpan(themeAttributes));
        arrayList.add(new LineHeightPaddingSpan(themeAttributes));
        return arrayList.toArray();
    }

    private Object[] headingSpans(MarkwonConfiguration hVar, int i, ThemeAttributes themeAttributes) {
        Object[] objArr = {hVar, Integer.valueOf(i), themeAttributes};
        ChangeQuickRedirect changeQuickRedirect = MarkdownSpanFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "15227c26d96ddd7c9b1f2aa33bd46b80", 4611686018427387904L)) {
            return (Object[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "15227c26d96ddd7c9b1f2aa33bd46b80");
        }
        // The first span also gets the Markwon theme and the raw level, so headings can still
        // differ by level even though levels 2 to 6 share the H2 attributes.
        return new Object[]{new ThemedTextSpan(hVar.theme(), i, themeAttributes), new LineHeightPaddingSpan(themeAttributes)};
    }

    private Object[] bulletListSpans(MarkdownTheme markdownTheme) {
        Object[] objArr = {markdownTheme};
        ChangeQuickRedirect changeQuickRedirect = MarkdownSpanFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3c027e24d7e60c0351ae984906ef3fe1", 4611686018427387904L)) {
            return (Object[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3c027e24d7e60c0351ae984906ef3fe1");
        }
        // Both lookups must return non-null attributes; a null from either makes the assignment
        // below throw NullPointerException.
        ThemeAttributes a = markdownTheme.getAttributes(MarkdownTheme.MarkdownTag.PARAGRAPH);
        ThemeAttributes a2 = markdownTheme.getAttributes(MarkdownTheme.MarkdownTag.UNORDERED_LIST);
        // Overwrites the text colour on the object getAttributes returned with the paragraph
        // colour, before either span is built, so both spans see the paragraph colour.
        a2.textColor = a.textColor;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new LineHeightPaddingSpan(a2));
        arrayList.add(new CircleBulletSpan(a2));
        return arrayList.toArray();
    }

    private Object[] orderedListSpans(MarkwonConfiguration hVar, MarkdownTheme markdownTheme, int i) {
        Object[] objArr = {hVar, markdownTheme, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = MarkdownSpanFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e14fdea9bb52a85069c820929bfda3c9", 4611686018427387904L)) {
            return (Object[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e14fdea9bb52a85069c820929bfda3c9");
        }
        ThemeAttributes a = markdownTheme.getAttributes(MarkdownTheme.MarkdownTag.PARAGRAPH);
        ThemeAttributes a2 = markdownTheme.getAttributes(MarkdownTheme.MarkdownTag.ORDERED_LIST);
        a2.textColor = a.textColor;
        // The label is the item number followed by a period, so 12 becomes "12."; the colour copy
        // above happens first, as in bulletListSpans.
        return new Object[]{new LabelMarginSpan(hVar.theme(), i + ".", a2), new LineHeightPaddingSpan(a2)};
    }

    private Object clickSelfSpan(MarkwonConfiguration hVar, RenderProps sVar, LinkClickListener linkClickListener) {
        Object[] objArr = {hVar, sVar, linkClickListener};
        ChangeQuickRedirect changeQuickRedirect = MarkdownSpanFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e5515730c781e89e4b8b2b3181412fbb", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e5515730c781e89e4b8b2b3181412fbb");
        }
        // The span receives the destination from this node's RenderProps, together with the link
        // resolver from the Markwon configuration and the listener captured by createClickFactory.
        return new ClickSelfSpan(hVar.theme(), CoreProps.LINK_DESTINATION.get(sVar), hVar.linkResolver(), linkClickListener);
    }
}
