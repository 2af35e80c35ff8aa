/*
 * Captures a snapshot of one Android view for performance inspection and renders trees of such
 * snapshots as indented XML-like text. generate reads the view's class, its shadow node's class,
 * its text or image URL, its visible bounds and the shadow node's native class, element id and
 * style. It resolves the shadow node through the given UIImplementation or the view's MSCContext.
 * generateXMLFromTree then walks a TreeNode of snapshots depth first, escaping attribute values
 * and optionally adding redundant tags that callers attached with addRedundantTag.
 */
package com.meituan.msc.dev.performance;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.msc.mmpviews.image.MPRoundImageView;
import com.meituan.msc.mmpviews.text.MPTextView;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.UIImplementation;
import com.meituan.msc.views.image.LoadLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ViewInfo2 {
    public String viewClassName;
    public String displayName;
    public int reactId;
    public String textContent; // only for TextView & ImageView
    public Rect bounds;
    /**
     * Held weakly so the snapshot does not keep the view alive; getView returns null once the view
     * has been collected.
     */
    public WeakReference<View> viewRef;

    public String nativeClass;
    public String elementId;
    public String style;
    public List<String> redundantTags;

    /**
     * Uses the Java class name when the stored display name is null or empty.
     */
    public final String getDisplayName() {
        return TextUtils.isEmpty(displayName) ? viewClassName : displayName;
    }

    public final boolean hasPropertyTexts() {
        return !TextUtils.isEmpty(nativeClass) || !TextUtils.isEmpty(elementId) || !TextUtils.isEmpty(style);
    }

    /**
     * Prefers the shadow node's view class and falls back to the Java class name when no shadow
     * node resolves.
     */
    private static String getNodeClass(View view, UIImplementation uiImplementation) {
        ShadowNode shadowNode = getNodeForView(view, uiImplementation);
        if (shadowNode != null) {
            return shadowNode.getViewClass();
        }
        return view.getClass().getName();
    }

    private String joinRedundantTags() {
        if (redundantTags.isEmpty()) {
            return "";
        }
        return String.join(",", redundantTags);
    }

    // 收集冗余标签
    private List<String> collectRedundantTags() {
        return redundantTags;
    }

    // 生成冗余标签
    void addRedundantTag(String tag) {
        redundantTags.add(tag);
    }

    private ViewInfo2(View view, String className, String displayName, String textContent,
            int reactId) {
        redundantTags = new ArrayList<>();
        viewRef = new WeakReference<>(view);
        this.viewClassName = className;
        this.displayName = displayName;
        this.textContent = textContent;
        this.reactId = reactId;
    }

    /**
     * Resolves the shadow node by the view id. A null UIImplementation returns null at once,
     * without trying the context. Otherwise a miss retries with the UIImplementation held by the
     * view's MSCContext, or by its lifecycle state when the context has none.
     */
    private static ShadowNode getNodeForView(View view, UIImplementation uiImplementation) {
        if (uiImplementation == null) {
            return null;
        }
        ShadowNode shadowNode = uiImplementation.resolveShadowNode(view.getId());
        if (shadowNode == null) {
            if (view.getContext() instanceof MSCContext) {
                MSCContext mscContext = (MSCContext) view.getContext();
                UIImplementation impl = mscContext.getUIImplementation();
                if (impl == null) {
                    impl = mscContext.mpLifecycleState.getUIImplementation();
                }
                uiImplementation = impl;
            }

            if (uiImplementation != null) {
                shadowNode = uiImplementation.resolveShadowNode(view.getId());
            }
        }
        return shadowNode;
    }

    public static ViewInfo2 generate(View view, UIImplementation uiImplementation) {
        if (view == null) {
            return null;
        }
        String viewClassName = view.getClass().getName();
        String displayName = getNodeClass(view, uiImplementation);
        int reactId = view.getId();
        ViewInfo2 viewInfo;
        // MPTextView is tested before TextView and reads text from its inner TextView, using an
        // empty string when there is none. Image views record the source's original URL or
        // "unknown". Other views keep textContent null, which is later printed as an empty
        // attribute.
        if (view instanceof MPTextView) {
            TextView textView = ((MPTextView) view).getImpl();
            CharSequence text = textView != null ? textView.getText() : "";
            viewInfo = new ViewInfo2(view,
                    viewClassName, displayName, String.valueOf(text),
                    reactId);
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            viewInfo = new ViewInfo2(view,
                    viewClassName, displayName, String.valueOf(text),
                    reactId);
        } else if (view instanceof MPRoundImageView) {
            MPRoundImageView imageView = (MPRoundImageView) view;
            LoadLogger lazyLoadImageListener = imageView.getImageSource();
            String imgSrc = lazyLoadImageListener != null
                    ? String.valueOf(
                            lazyLoadImageListener.originalUrl)
                    : "unknown";
            viewInfo = new ViewInfo2(view, viewClassName, displayName,
                    imgSrc, reactId);
        } else if (view instanceof ViewGroup) {
            viewInfo = new ViewInfo2(view, viewClassName, displayName, null,
                    reactId);
        } else {
            viewInfo = new ViewInfo2(view, viewClassName, displayName, null,
                    reactId);
        }

        // The shadow node is resolved again here; when none is found, the native class, element id
        // and style stay null.
        ShadowNode shadowNode = getNodeForView(view, uiImplementation);
        if (shadowNode != null) {
            viewInfo.nativeClass = shadowNode.getNativeClass();
            viewInfo.elementId = shadowNode.getElementId();
            viewInfo.style = shadowNode.getStyle();
        }
        viewInfo.bounds = ViewUtils2.getVisibleRect(view);
        return viewInfo;
    }

    /**
     * Escapes XML attribute characters and turns line breaks into a literal backslash-n; & is
     * replaced first so the entities added afterwards are not escaped twice. For example, a<b&c
     * becomes a&lt;b&amp;c, and null becomes an empty string.
     */
    private static String escapeNewlines(String textContent) {
        if (textContent == null)
            return "";
        return textContent.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\n", "\\n");
    }

    public final View getView() {
        return viewRef.get();
    }

    // 递归添加每一层节点
    private static void addNodeToXml(TreeNode<ViewInfo2> node, StringBuilder xmlBuilder,
            int indentLevel, boolean expand, boolean showTag) {
        // Builds indentLevel NUL characters and turns each into four spaces, so level 2 gives
        // eight spaces.
        String indent = new String(new char[indentLevel]).replace("\0", "    ");

        ViewInfo2 info = node.value;
        String tag = info.getDisplayName();
        xmlBuilder.append(indent).append("<").append(tag).append(String.format(
                " reactId=\"%s\" id=\"%s\" class=\"%s\" style=\"%s\" textContent=\"%s\"",
                info.reactId, escapeNewlines(info.elementId),
                escapeNewlines(info.nativeClass), escapeNewlines(info.style),
                escapeNewlines(info.textContent)));

        // The redundantTag attribute appears only when requested and when the node has at least
        // one tag, joined with commas.
        if (showTag && !TextUtils.isEmpty(info.joinRedundantTags())) {
            xmlBuilder.append(String.format(" redundantTag=\"%s\"", info.joinRedundantTags()));
        }
        // 如果有子节点，则继续递归
        if (expand && node.hasChildren()) {
            xmlBuilder.append(">\n");

            // 递归处理子节点
            for (TreeNode<ViewInfo2> child : node.children) {
                addNodeToXml(child, xmlBuilder, indentLevel + 1, true, showTag);
            }

            // 添加父节点的结束标签
            xmlBuilder.append(indent).append("</").append(tag).append(">\n");
        } else {
            xmlBuilder.append(" />\n");
        }
    }

    // 主方法：根据树形结构递归生成 XML
    public static String generateXMLFromTree(TreeNode<ViewInfo2> root, boolean expand, boolean showTags) {
        StringBuilder xmlBuilder = new StringBuilder();
        addNodeToXml(root, xmlBuilder, 0, expand, showTags);
        return xmlBuilder.toString();
    }

    private String getNativeClass() {
        return nativeClass;
    }

    private void setNativeClass(String nativeClass) {
        this.nativeClass = nativeClass;
    }

    private String getStyle() {
        return style;
    }

    private void setStyle(String style) {
        this.style = style;
    }

    private String getTextContent() {
        return textContent;
    }

    private int getReactId() {
        return reactId;
    }

    private String getElementId() {
        return elementId;
    }

    private void setElementId(String elementId) {
        this.elementId = elementId;
    }

    private Rect getBounds() {
        return bounds;
    }

}
