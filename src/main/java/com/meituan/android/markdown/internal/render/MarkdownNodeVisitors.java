package com.meituan.android.markdown.internal.render;

import android.support.annotation.NonNull;

import com.meituan.android.markdown.internal.spans.FixedLineHeightSpan;
import com.meituan.android.markdown.theme.MarkdownTheme;
import com.meituan.android.markdown.theme.ThemeAttributes;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.Prop;

import org.commonmark.node.BulletList;
import org.commonmark.node.Heading;
import org.commonmark.node.ListBlock;
import org.commonmark.node.ListItem;
import org.commonmark.node.Node;
import org.commonmark.node.OrderedList;
import org.commonmark.node.ThematicBreak;

/**
 * 自定义 commonmark 节点渲染器
 */
public final class MarkdownNodeVisitors {
  public static final String VISITOR_MANAGER_TAG = "VisitorManager";
  /** 有序列表 / 无序列表上下文 */
  public static final Prop<MarkdownTheme.MarkdownTag> LIST_CONTEXT_TAG = Prop.of("list-context-tag");

  /**
   * Attributes are read from this field on every render call, so replacing it affects only nodes
   * rendered afterwards.
   */
  public MarkdownTheme theme;

  public MarkdownNodeVisitors(MarkdownTheme theme) {
    this.theme = theme;
  }

  /**
   * 注册自定义节点渲染器. List items keep Markwon's core visitor, which sets the item type and number
   * that MarkdownSpanFactory's list item spans read; createListItemVisitor sets neither.
   */
  public void configureVisitor(@NonNull MarkwonVisitor.Builder builder) {
    builder.on(Heading.class, createHeadingVisitor());
    builder.on(BulletList.class, createBulletListVisitor());
    builder.on(OrderedList.class, createOrderedListVisitor());
    builder.on(ThematicBreak.class, createThematicBreakVisitor());
  }

  /** ListItem 是列表项目的类 */
  @NonNull
  private MarkwonVisitor.NodeVisitor<ListItem> createListItemVisitor() {
    return new MarkwonVisitor.NodeVisitor() {
      @Override
      public final void visit(@NonNull MarkwonVisitor builder, @NonNull Node node) {
        a(builder, (ListItem) node);
      }

      private void a(@NonNull MarkwonVisitor builder, @NonNull ListItem listItem) {
        // 紧凑列表项，没有空状行的列表类型
        final boolean tight = isTightListItem(listItem);

        if (!tight) {
          builder.ensureNewLine();
        }

        // The offset is taken after the leading builder.ensureNewLine() call for non-tight items, so that
        // call's output lies outside this item's range.
        final int length = builder.length();
        builder.visitChildren(listItem);

        // tight or not
        CoreProps.PARAGRAPH_IS_IN_TIGHT_LIST.set(builder.renderProps(), tight);
        // not required, but can be useful
        final MarkdownTheme.MarkdownTag listTag = getListTag(listItem);
        if (listTag != null) {
          getListContextTag().set(builder.renderProps(), listTag);
        }
        // 如果不声明  span 是不会生效的
        builder.setSpansForNodeOptional(listItem, length);

        // apply padding if possible (if it's last top-level element - no padding will be applied)
        if (!tight && builder.hasNext(listItem)) {
          builder.ensureNewLine();
        }

        // 2 更好体验的代码，为未上下留白做兼容的代码
        if (!tight && builder.hasNext(listItem) && !isLastParagraph(listItem)) {
          final ThemeAttributes themeAttributes = theme.getAttributes(MarkdownTheme.MarkdownTag.PARAGRAPH);
          applyIndent(builder, themeAttributes.paddingBottom);
        }
      }
    };
  }

  /** 标题渲染，从声明 {@link Spanned} 缓存开始到结束 */
  @NonNull
  private MarkwonVisitor.NodeVisitor<Heading> createHeadingVisitor() {
    return new MarkwonVisitor.NodeVisitor() {
      @Override
      public final void visit(@NonNull MarkwonVisitor builder, @NonNull Node node) {
        a(builder, (Heading) node);
      }

      private void a(@NonNull MarkwonVisitor builder, @NonNull Heading heading) {
        builder.ensureNewLine();

        final int length = builder.length();
        builder.visitChildren(heading);

        CoreProps.HEADING_LEVEL.set(builder.renderProps(), heading.getLevel());

        // 如果不声明  span 是不会生效的
        builder.setSpansForNodeOptional(heading, length);

        if (builder.hasNext(heading)) {
          builder.ensureNewLine();
          final ThemeAttributes themeAttributes = getHeadingTheme(heading.getLevel());
          applyIndent(builder, themeAttributes.paddingBottom);
        }
      }
    };
  }

  /** 无序列表渲染，从声明 {@link Spanned} 缓存开始到结束 */
  @NonNull
  private MarkwonVisitor.NodeVisitor<BulletList> createBulletListVisitor() {
    return new MarkwonVisitor.NodeVisitor() {
      @Override
      public final void visit(@NonNull MarkwonVisitor builder, @NonNull Node node) {
        a(builder, (BulletList) node);
      }

      private void a(@NonNull MarkwonVisitor builder, @NonNull BulletList bulletList) {
        // Here the start offset is taken before builder.ensureNewLine(), unlike the heading and list item
        // visitors, so the range begins ahead of that call's output.
        final int length = builder.length();
        builder.ensureNewLine();
        builder.visitChildren(bulletList);
        // 如果不声明  span 是不会生效的
        builder.setSpansForNodeOptional(bulletList, length);
        if (builder.hasNext(bulletList)) {
          builder.ensureNewLine();
          final ThemeAttributes themeAttributes =
              theme.getAttributes(MarkdownTheme.MarkdownTag.UNORDERED_LIST);
          applyIndent(builder, themeAttributes.paddingBottom);
        }
      }
    };
  }

  /** 有序列表渲染，从声明 {@link Spanned} 缓存开始到结束 */
  @NonNull
  private MarkwonVisitor.NodeVisitor<OrderedList> createOrderedListVisitor() {
    return new MarkwonVisitor.NodeVisitor() {
      @Override
      public final void visit(@NonNull MarkwonVisitor builder, @NonNull Node node) {
        a(builder, (OrderedList) node);
      }

      private void a(@NonNull MarkwonVisitor builder, @NonNull OrderedList orderedList) {
        // Same order as the bullet list: the offset is recorded before builder.ensureNewLine().
        final int length = builder.length();
        builder.ensureNewLine();
        builder.visitChildren(orderedList);
        // 如果不声明  span 是不会生效的
        builder.setSpansForNodeOptional(orderedList, length);
        if (builder.hasNext(orderedList)) {
          builder.ensureNewLine();
          final ThemeAttributes themeAttributes =
              theme.getAttributes(MarkdownTheme.MarkdownTag.ORDERED_LIST);
          applyIndent(builder, themeAttributes.paddingBottom);
        }
      }
    };
  }

  @NonNull
  private MarkwonVisitor.NodeVisitor<ThematicBreak> createThematicBreakVisitor() {
    return new MarkwonVisitor.NodeVisitor() {
      @Override
      public final void visit(@NonNull MarkwonVisitor builder, @NonNull Node node) {
        a(builder, (ThematicBreak) node);
      }

      private void a(@NonNull MarkwonVisitor builder, @NonNull ThematicBreak thematicBreak) {
        // Only a newline character is appended, with no span or padding.
        builder.builder().append('\n');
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
  private boolean isTightListItem(@NonNull ListItem listItem) {
    // Without a parent, or when the grandparent is not a ListBlock, the item counts as not tight.
    final Node parent = listItem.getParent();
    if (parent != null) {
      final Node grandParent = parent.getParent();
      if (grandParent instanceof ListBlock) {
        final ListBlock list = (ListBlock) grandParent;
        return list.isTight();
      }
    }
    return false;
  }

  /**
   * False when the parent is null or the parent's parent is not a ListBlock. Otherwise true when
   * parent.getNext() is null or listItem.getNext() is a ListItem.
   */
  private boolean isLastParagraph(@NonNull ListItem listItem) {
    final Node parent = listItem.getParent();
    if (parent == null) {
      return false;
    } else if (parent.getParent() instanceof ListBlock) {
      // listItem = listItem || one paragraph
      return parent.getNext() == null || listItem.getNext() instanceof ListItem;
    }
    return false;
  }

  /**
   * 为了 Span 产生的便捷性增加空格展位，同时解决上下边界的问题
   */
  private void applyIndent(MarkwonVisitor builder, int indent) {
    // A zero or negative indent appends nothing, so neither the placeholder space nor a span is
    // added.
    if (indent <= 0) {
      return;
    }
    // The offset is read before the space is appended, so the span set at this offset starts at
    // that space. For example, with 40 characters built and indent 12, the space lands at 40 and
    // FixedLineHeightSpan(12) is set from 40.
    final int length = builder.length();
    builder.builder().append(" ");
    builder.setSpans(length, new FixedLineHeightSpan(indent));
  }

  /**
   * 有序 / 无序列表上下文
   */
  private MarkdownTheme.MarkdownTag getListTag(@NonNull ListItem listItem) {
    // Returns null when the grandparent is neither a BulletList nor an OrderedList. The visitor then leaves the list
    // context tag unset.
    final Node parent = listItem.getParent();
    if (parent != null) {
      final Node parentNode = parent.getParent();
      if (parentNode instanceof BulletList) {
        return MarkdownTheme.MarkdownTag.UNORDERED_LIST;
      } else if (parentNode instanceof OrderedList) {
        return MarkdownTheme.MarkdownTag.ORDERED_LIST;
      }
    }

    return null;
  }

  public static Prop<MarkdownTheme.MarkdownTag> getListContextTag() {
    return LIST_CONTEXT_TAG;
  }
}
