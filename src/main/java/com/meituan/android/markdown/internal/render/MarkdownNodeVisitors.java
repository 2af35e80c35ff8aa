package com.meituan.android.markdown.internal.render;

import android.support.annotation.NonNull;

import com.meituan.android.markdown.internal.spans.FixedLineHeightSpan;
import com.meituan.android.markdown.theme.MarkdownTheme;
import com.meituan.android.markdown.theme.ThemeAttributes;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.n;
import io.noties.markwon.q;

import org.commonmark.node.d;
import org.commonmark.node.m;
import org.commonmark.node.t;
import org.commonmark.node.v;
import org.commonmark.node.w;
import org.commonmark.node.x;
import org.commonmark.node.y;

/**
 * 自定义 commonmark 节点渲染器
 */
public final class MarkdownNodeVisitors {
  public static final String VISITOR_MANAGER_TAG = "VisitorManager";
  /** 有序列表 / 无序列表上下文 */
  public static final q<MarkdownTheme.MarkdownTag> LIST_CONTEXT_TAG = q.a("list-context-tag");

  /**
   * Attributes are read from this field on every render call, so replacing it affects only nodes
   * rendered afterwards.
   */
  public MarkdownTheme theme;

  public MarkdownNodeVisitors(MarkdownTheme theme) {
    this.theme = theme;
  }

  /** x 是列表项目的类 */
  @NonNull
  private n.c<x> createListItemVisitor() {
    return new n.c() {
      @Override
      public final void a(@NonNull n builder, @NonNull v node) {
        a(builder, (x) node);
      }

      private void a(@NonNull n builder, @NonNull x listItem) {
        // 紧凑列表项，没有空状行的列表类型
        final boolean tight = isTightListItem(listItem);

        if (!tight) {
          builder.d();
        }

        // The offset is taken after the leading builder.d() call for non-tight items, so that
        // call's output lies outside this item's range.
        final int length = builder.f();
        builder.a(listItem);

        // tight or not
        CoreProps.f.a(builder.b(), tight);
        // not required, but can be useful
        final MarkdownTheme.MarkdownTag listTag = getListTag(listItem);
        if (listTag != null) {
          getListContextTag().a(builder.b(), listTag);
        }
        // 如果不声明  span 是不会生效的
        builder.b(listItem, length);

        // apply padding if possible (if it's last top-level element - no padding will be applied)
        if (!tight && builder.b(listItem)) {
          builder.d();
        }

        // 2 更好体验的代码，为未上下留白做兼容的代码
        if (!tight && builder.b(listItem) && !isLastParagraph(listItem)) {
          final ThemeAttributes themeAttributes = theme.getAttributes(MarkdownTheme.MarkdownTag.PARAGRAPH);
          applyIndent(builder, themeAttributes.paddingBottom);
        }
      }
    };
  }

  /** 标题渲染，从声明 {@link Spanned} 缓存开始到结束 */
  @NonNull
  private n.c<m> createHeadingVisitor() {
    return new n.c() {
      @Override
      public final void a(@NonNull n builder, @NonNull v node) {
        a(builder, (m) node);
      }

      private void a(@NonNull n builder, @NonNull m heading) {
        builder.d();

        final int length = builder.f();
        builder.a(heading);

        CoreProps.d.a(builder.b(), heading.c());

        // 如果不声明  span 是不会生效的
        builder.b(heading, length);

        if (builder.b(heading)) {
          builder.d();
          final ThemeAttributes themeAttributes = getHeadingTheme(heading.c());
          applyIndent(builder, themeAttributes.paddingBottom);
        }
      }
    };
  }

  /** 无序列表渲染，从声明 {@link Spanned} 缓存开始到结束 */
  @NonNull
  private n.c<d> createBulletListVisitor() {
    return new n.c() {
      @Override
      public final void a(@NonNull n builder, @NonNull v node) {
        a(builder, (d) node);
      }

      private void a(@NonNull n builder, @NonNull d bulletList) {
        // Here the start offset is taken before builder.d(), unlike the heading and list item
        // visitors, so the range begins ahead of that call's output.
        final int length = builder.f();
        builder.d();
        builder.a(bulletList);
        // 如果不声明  span 是不会生效的
        builder.b(bulletList, length);
        if (builder.b(bulletList)) {
          builder.d();
          final ThemeAttributes themeAttributes =
              theme.getAttributes(MarkdownTheme.MarkdownTag.UNORDERED_LIST);
          applyIndent(builder, themeAttributes.paddingBottom);
        }
      }
    };
  }

  /** 有序列表渲染，从声明 {@link Spanned} 缓存开始到结束 */
  @NonNull
  private n.c<w> createOrderedListVisitor() {
    return new n.c() {
      @Override
      public final void a(@NonNull n builder, @NonNull v node) {
        a(builder, (w) node);
      }

      private void a(@NonNull n builder, @NonNull w orderedList) {
        // Same order as the bullet list: the offset is recorded before builder.d().
        final int length = builder.f();
        builder.d();
        builder.a(orderedList);
        // 如果不声明  span 是不会生效的
        builder.b(orderedList, length);
        if (builder.b(orderedList)) {
          builder.d();
          final ThemeAttributes themeAttributes =
              theme.getAttributes(MarkdownTheme.MarkdownTag.ORDERED_LIST);
          applyIndent(builder, themeAttributes.paddingBottom);
        }
      }
    };
  }

  @NonNull
  private n.c<y> createThematicBreakVisitor() {
    return new n.c() {
      @Override
      public final void a(@NonNull n builder, @NonNull v node) {
        a(builder, (y) node);
      }

      private void a(@NonNull n builder, @NonNull y thematicBreak) {
        // Only a newline character is appended, with no span or padding.
        builder.c().a('\n');
      }
    };
  }

  private ThemeAttributes getHeadingTheme(int level) {
    // Only level 1 gets H1 attributes. Every other value uses H2.
    if (level == 1) {
      return theme.getAttributes(MarkdownTheme.MarkdownTag.H1);
    } else {
      return theme.getAttributes(MarkdownTheme.MarkdownTag.H2);
    }
  }

  /**
   * 是否是紧凑列表项，没有空状行，或者段落标签的
   *
   * <pre>
   *   - here
   *   - there
   *
   *   - that
   * </pre>
   */
  private boolean isTightListItem(@NonNull x listItem) {
    // Without a parent, or when the grandparent is not a t, the item counts as not tight.
    final v parent = listItem.a();
    if (parent != null) {
      final v grandParent = parent.bN_();
      if (grandParent instanceof t) {
        final t list = (t) grandParent;
        return list.d();
      }
    }
    return false;
  }

  /**
   * False when the parent is null or the parent's parent is not a t. Otherwise true when
   * parent.h() is null or listItem.h() is an x.
   */
  private boolean isLastParagraph(@NonNull x listItem) {
    final v parent = listItem.a();
    if (parent == null) {
      return false;
    } else if (parent.bN_() instanceof t) {
      // listItem = listItem || one paragraph
      return parent.h() == null || listItem.h() instanceof x;
    }
    return false;
  }

  /**
   * 为了 Span 产生的便捷性增加空格展位，同时解决上下边界的问题
   */
  private void applyIndent(n builder, int indent) {
    // A zero or negative indent appends nothing, so neither the placeholder space nor a span is
    // added.
    if (indent <= 0) {
      return;
    }
    // The offset is read before the space is appended, so the span set at this offset starts at
    // that space. For example, with 40 characters built and indent 12, the space lands at 40 and
    // FixedLineHeightSpan(12) is set from 40.
    final int length = builder.f();
    builder.c().a(" ");
    builder.a(length, new FixedLineHeightSpan(indent));
  }

  /**
   * 有序 / 无序列表上下文
   */
  private MarkdownTheme.MarkdownTag getListTag(@NonNull x listItem) {
    // Returns null when the grandparent is neither d nor w. The visitor then leaves the list
    // context tag unset.
    final v parent = listItem.a();
    if (parent != null) {
      final v parentNode = parent.bN_();
      if (parentNode instanceof d) {
        return MarkdownTheme.MarkdownTag.UNORDERED_LIST;
      } else if (parentNode instanceof w) {
        return MarkdownTheme.MarkdownTag.ORDERED_LIST;
      }
    }

    return null;
  }

  public static q<MarkdownTheme.MarkdownTag> getListContextTag() {
    return LIST_CONTEXT_TAG;
  }
}
