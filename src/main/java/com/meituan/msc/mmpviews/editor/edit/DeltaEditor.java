/*
 * Keeps a Delta document model and a BaseEditor's text in step, and exports the content as delta
 * JSON, HTML and plain text. setContents parses a serialized delta, normalizes its line endings
 * and renders it: toRenderBlocks splits the ops into one RenderBlock per line, and renderBlocks
 * writes each block into the editor through updateInput, replaceInput and insertBlockEmbed. The
 * edit methods first change currentDelta, then rebuild renderBlocks, then either mirror the change
 * in the editor or leave it alone, depending on isInline. A loading-image counter held by
 * currentDelta is reset and recounted whenever blocks are rebuilt, and while it is above zero
 * rendering does not call resetInput.
 */
package com.meituan.msc.mmpviews.editor.edit;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.editor.delta.Delta;
import com.meituan.msc.mmpviews.editor.delta.Op;
import com.meituan.msc.mmpviews.editor.delta.RenderBlock;
import com.meituan.msc.mmpviews.editor.utils.EditorUtils;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.DensityUtil2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 富文本编辑器 Delta 编辑类
 * 用于操作 Delta 数据结构，管理文本和图片的插入、删除、格式化等操作
 */
public final class DeltaEditor implements IEditor {
    /**
     * Keys of the JSON object built by getContents; that object also has an "html" entry.
     */
    public static final String TEXT_KEY = "text";
    public static final String DELTA_KEY = "delta";
    public static final String EMPTY = "";
    // 当前文档的 Delta 数据
    public Delta currentDelta;
    // 渲染块列表
    public List<RenderBlock> renderBlocks;
    // 编辑器引用
    public WeakReference<BaseEditor> editorRef;

    static {
        Paladin.record(-5764926764419519765L);
    }

    /**
     * The editor is held through a WeakReference, so every operation first checks getEditor() and
     * does nothing once the editor has been collected.
     */
    public DeltaEditor(BaseEditor editor) {
        currentDelta = new Delta();
        renderBlocks = new ArrayList<>();
        editorRef = new WeakReference<>(editor);
        // Renders the empty delta, which renderDelta extends with a single trailing newline.
        renderDelta(0, currentDelta);
    }

    /**
     * 设置编辑器内容
     */
    @Override
    public void setContents(String delta) {
        // Parsed before the editor is cleared, so parsing happens even when no editor is attached.
        Delta newDelta = new Delta(delta);

        // 确保编辑器引用有效
        BaseEditor editor = getEditor();
        // Clearing the editor first keeps the new content from being inserted in front of the old
        // text.
        if (editor != null) {
            clearEditor(editor);
            currentDelta = new Delta();
            currentDelta.append(new Delta("\n", null));
        }

        // 规范化换行符
        currentDelta = normalizeDelta(newDelta);
        renderDelta(0, currentDelta);
    }

    /**
     * 获取编辑器内容为 JSON 格式
     */
    @Override
    public JSONObject getContents() {
        JSONObject res = new JSONObject();
        BaseEditor editor = getEditor();
        try {
            // Once the editor is gone, empty placeholders are returned instead of stale model
            // content.
            if (editor == null) {
                res.put(DELTA_KEY, new JSONObject());
                res.put("html", EMPTY);
                res.put(TEXT_KEY, EMPTY);
                return res;
            }
            // The delta is re-parsed from its string form, so the returned JSON does not share
            // state with currentDelta.
            JSONObject delta = new JSONObject(currentDelta.toString());
            String html = toHtml(renderBlocks);
            // An empty editor is reported as a single newline, which matches the trailing newline
            // the delta model always keeps.
            String text = TextUtils.isEmpty(editor.getText()) ? "\n" : editor.getText().toString();
            res.put(DELTA_KEY, delta);
            res.put("html", html);
            res.put(TEXT_KEY, text);
        } catch (JSONException e) {
            // Keys written before the exception stay in res, so the caller can receive a partly
            // filled object.
            e.printStackTrace();
        }

        return res;
    }

    /**
     * 获取编辑器引用
     */
    private BaseEditor getEditor() {
        return editorRef != null ? editorRef.get() : null;
    }

    /**
     * 渲染 Delta 内容到编辑器
     *
     * @param initialIndex 初始索引位置
     * @param delta        要渲染的 Delta
     */
    private void renderDelta(int initialIndex, Delta delta) {
        BaseEditor editor = getEditor();
        if (editor == null) return;
        if (delta == null) return;
        if (editor.getText() == null) {
            new SpannableStringBuilder("");
        }

        // Every line must end with "\n" so that toRenderBlocks closes the last line as a block;
        // this appends to the passed delta, which is currentDelta in both callers.
        if (!delta.endWithNewLine()) {
            delta.append(new Delta().insert("\n", null));
        }

        // Rebuilding the blocks also recounts loading images, and renderBlocks reads that count
        // below.
        renderBlocks = toRenderBlocks(delta);
        renderBlocks(initialIndex, renderBlocks, editor);
    }

    /**
     * 渲染多个块
     *
     * @param initialIndex 初始索引
     * @param blocks       渲染块列表
     * @param editor       编辑器实例
     */
    private void renderBlocks(int initialIndex, List<RenderBlock> blocks, BaseEditor editor) {
        if (blocks == null || blocks.isEmpty()) {
            return;
        }

        if (editor == null) {
            return;
        }

        int cursor = initialIndex;
        // Read before any block is written, so the decision whether to call resetInput rests on
        // the count toRenderBlocks just produced.
        boolean hasLoadingImages = hasLoadingImages();

        for (RenderBlock block : blocks) {
            cursor = renderDeltaOps(editor, cursor, block.delta, block.attributes, block.parsedAttributes);
            // Each block is written as its ops followed by one newline character, so the cursor
            // moves on by one more.
            editor.updateInput(cursor, "\n");
            cursor++;
            Map<String, Object> blockAttributes = block.parsedAttributes == null ? new HashMap<>() : block.parsedAttributes;
            for (String key : blockAttributes.keySet()) {
                // Line-level attributes cover the whole line including its newline. For example,
                // block "ab" starting at 0 writes offsets 0 to 1, puts the newline at 2 and leaves
                // cursor at 3, so each attribute spans 0 to 3.
                editor.replaceInput(initialIndex, cursor - initialIndex, key, blockAttributes.get(key));
            }
            initialIndex = cursor;
        }

        Editable editable = editor.getText();
        if (editable != null && editable.length() > 0) {
            // Drops the newline written after the last block. For example, "ab\ncd\n" yields
            // blocks "ab" and "cd", which are written as "ab\ncd\n" and end up as "ab\ncd".
            editable.delete(editable.length() - 1, editable.length());
        }

        // While images are still loading, resetInput is left for later.
        if (!hasLoadingImages) {
            editor.resetInput();
        }
    }

    /**
     * 渲染 Delta 操作
     *
     * @param editor 编辑器实例
     * @param index  当前索引
     * @param delta  Delta 数据
     * @return 新的索引位置
     */
    private int renderDeltaOps(BaseEditor editor, int index, Delta delta, Map<String, Object> blockAttributes, Map<String, Object> parsedAttributes) {
        int cursor = index;

        for (Op op : delta.ops) {
            // Used for every op to move the cursor, whether it holds text or an embed.
            int length = Op.length(op);
            Map<String, Object> attributes = (op.attributes != null) ? op.attributes : new HashMap<>();
            boolean isEmbed = false;

            if (op.insert != null) {
                if (op.insert instanceof String) {
                    editor.updateInput(cursor, (String) op.insert);
                    // 应用格式化属性
                    attributes = filterInlineAttributes(attributes, true);
                    // This may add a lineHeight entry to the block's parsedAttributes, which
                    // renderBlocks then applies to the whole line; if parsedAttributes is null,
                    // the computed value is kept only in a local map.
                    applyLineHeight(attributes, blockAttributes, parsedAttributes);
                } else if (op.insert instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> insertMap = (Map<String, Object>) op.insert;
                    // The embed's type is the first key of its insert map, and the value under
                    // that key is passed on as the embed data.
                    String type = insertMap.keySet().iterator().next();
                    if (type == null) {
                        continue;
                    }
                    // Only keys from IMAGE_ATTRS are passed with the embed; a non-null return
                    // marks the op as rendered, so its attributes are not applied again as spans.
                    isEmbed = (editor.insertBlockEmbed(cursor, type, insertMap.get(type), getBlockAttributes(attributes)) != null);
                }
            }

            if (!isEmbed) {
                for (String format : attributes.keySet()) {
                    // Text ops, and embeds for which insertBlockEmbed returned null, get each
                    // attribute as a span over [cursor, cursor + length).
                    editor.replaceInput(cursor, length, format, attributes.get(format));
                }
            }

            // Advances by the op length even when an embed was not rendered, so later offsets
            // still match the model.
            cursor += length;
        }
        return cursor;
    }

    private void applyLineHeight(Map<String, Object> attributes,
                                 Map<String, Object> blockAttributes,
                                 Map<String, Object> parsedAttributes) {
        // Only text that carries a fontSize can change the line height.
        if (attributes == null || !attributes.containsKey("fontSize")) return;
        if (parsedAttributes == null) {
            parsedAttributes = new HashMap<>();
        }
        double fontSizePx = MSCViewUtil.toPxInt(attributes.get("fontSize"));

        if (blockAttributes == null) {
            blockAttributes = new HashMap<>();
        }

        // The block's lineHeight is resolved to pixels against the editor's current text size.
        if (blockAttributes.containsKey("lineHeight")) {
            double lineHeightPx = MSCViewUtil.parseLength(
                    (String) blockAttributes.get("lineHeight"),
                    getEditor().getTextSize()
            );

            // A line height smaller than the font would clip the text, so it is raised to the font
            // size converted to dp. For example, a 30 px line height with a 48 px font becomes
            // pxToDp(48).
            if (lineHeightPx < fontSizePx) {
                String normalized = DensityUtil2.pxToDp((float) fontSizePx) + "";
                parsedAttributes.put("lineHeight", normalized);
            }

        } else {
            // When the block has no lineHeight, the font size converted to dp becomes the line
            // height.
            String normalized = DensityUtil2.pxToDp((float) fontSizePx) + "";
            parsedAttributes.put("lineHeight", normalized);
        }
    }

    /**
     * 获取普通属性
     */
    private Map<String, Object> getInlineAttributes(Map<String, Object> attributes) {
        // Passing false keeps only keys listed in BLOCK_STYLE_PROPS.
        return filterInlineAttributes(attributes, false);
    }

    /**
     * 过滤普通属性
     */
    private Map<String, Object> filterInlineAttributes(Map<String, Object> attributes, boolean isInline) {
        return filterAttributes(EditorUtils.HtmlConstants.BLOCK_STYLE_PROPS, attributes, isInline);
    }

    /**
     * 获取块级属性
     */
    private Map<String, Object> getBlockAttributes(Map<String, Object> attributes) {
        // Passing false keeps only keys listed in IMAGE_ATTRS.
        return filterBlockAttributes(attributes, false);
    }

    /**
     * 过滤块级属性
     */
    private Map<String, Object> filterBlockAttributes(Map<String, Object> attributes, boolean isInline) {
        return filterAttributes(EditorUtils.HtmlConstants.IMAGE_ATTRS, attributes, isInline);
    }

    /**
     * 属性过滤
     */
    private Map<String, Object> filterAttributes(Set<String> allowedKeys, Map<String, Object> attributes, boolean isInline) {
        // Always returns a new map, even for null or empty input, so callers may iterate over or
        // change the result.
        if (attributes == null || attributes.isEmpty()) return new HashMap<>();
        Map<String, Object> filtered = new HashMap<>();
        for (String key : attributes.keySet()) {
            // With isInline false, keys in allowedKeys are kept; with true, keys outside it are
            // kept. For example, given allowedKeys {width} and attributes {width, bold}, false
            // yields {width} and true yields {bold}.
            boolean allowed = isInline != allowedKeys.contains(key);
            if (allowed) {
                filtered.put(key, attributes.get(key));
            }
        }
        return filtered;
    }

    /**
     * 将 Delta 转换为渲染块
     */
    private List<RenderBlock> toRenderBlocks(Delta delta) {
        // The counter is recounted from zero here, adding one for each image op met below.
        resetLoadingImageCount();
        List<RenderBlock> blocks = new ArrayList<>();
        Delta lineDelta = new Delta();

        for (int i = 0; i < delta.ops.size(); i++) {
            Op op = delta.ops.get(i);
            Object insert = op.insert;

            // An op without an insert ends the conversion; the ops after it are ignored.
            if (insert == null) {
                break;
            }

            if (insert instanceof String) {
                // The limit -1 keeps trailing empty strings, so "ab\n" gives ["ab", ""] and "\n\n"
                // gives three empty chunks, which makes two empty lines.
                String[] chunks = ((String) insert).split("\n", -1);
                if (chunks.length == 0) {
                    break;
                }
                // Every chunk except the last is closed by a newline in this op, so it ends the
                // current line. The line's attributes come from this op, the one holding the
                // newline, filtered to BLOCK_STYLE_PROPS.
                for (int j = 0; j < chunks.length - 1; j++) {
                    lineDelta.insert(chunks[j], op.attributes);
                    blocks.add(new RenderBlock(RenderBlock.RenderBlockType.BLOCK_COMMON, getInlineAttributes(op.attributes), lineDelta));
                    lineDelta = new Delta();
                }
                // Text after the last newline stays in lineDelta and joins the ops that follow
                // until the next newline.
                String str = chunks[chunks.length - 1];
                if (!str.isEmpty()) {
                    lineDelta.insert(str, op.attributes);
                }
            } else if (insert instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> embedMap = (Map<String, Object>) insert;
                String type = embedMap.keySet().iterator().next();
                if (type == null) {
                    break;
                }
                // Images stay inside the current line and are counted as loading.
                if (isImageType(type)) {
                    incrementLoadingImageCount();
                    lineDelta.push(op);
                } else {
                    // Any other embed closes the pending line, if that line has content, and
                    // becomes a block of its own with no delta.
                    if (lineDelta.length() > 0) {
                        blocks.add(new RenderBlock(RenderBlock.RenderBlockType.BLOCK_COMMON, new HashMap<>(), lineDelta));
                    }
                    lineDelta = new Delta();
                    blocks.add(new RenderBlock(RenderBlock.RenderBlockType.BLOCK_EMBED, getInlineAttributes(op.attributes), null));
                }
            }
        }

        // Content after the final newline still becomes a block, one without line attributes.
        if (lineDelta.length() > 0) {
            blocks.add(new RenderBlock(RenderBlock.RenderBlockType.BLOCK_COMMON, new HashMap<>(), lineDelta));
        }
        return blocks;
    }

    /**
     * 判断是否为图片类型
     */
    private boolean isImageType(String type) {
        return "image".equals(type);
    }

    /**
     * 删除文本
     */
    public void deleteText(int index, int length, boolean isInline) {
        BaseEditor editor = getEditor();
        if (editor == null) return;
        // Creating a delta when none exists lets the deletion run on an empty model.
        if (currentDelta == null) {
            currentDelta = new Delta();
        }
        currentDelta.deleteAt(index, length);
        renderBlocks = toRenderBlocks(currentDelta);
        // Clears the image count that toRenderBlocks just built, so the resetInput call below is
        // not held back by images.
        resetLoadingImageCount();
        if (!isInline) {
            Editable editable = editor.getText();
            // 验证范围
            if (editable != null && index < editable.length()) {
                // The end is clamped to the text length; for example, with 10 characters, index 8
                // and length 5 delete offsets 8 to 9. An index at or past the end deletes nothing.
                int end = Math.min(index + length, editable.length());
                editor.setText(editable.delete(index, end));
            }
        }
        editor.resetInput();
    }

    /**
     * 清空编辑器并重置为仅含换行的内容
     */
    private void clearContents() {
        // Leaves the model as a single newline, the smallest valid document.
        BaseEditor editor = getEditor();
        if (editor == null) return;
        clearEditor(editor);
        currentDelta = new Delta();
        currentDelta.append(new Delta("\n", null));
    }

    @Override
    public void insertText(String text) {

    }

    /**
     * 清空编辑器内容
     */
    private void clearEditor(BaseEditor editor) {
        Editable editable = editor.getText();
        // An editor without text, or with empty text, is left untouched.
        if (editable == null || TextUtils.isEmpty(editable)) return;
        editable.clear();
    }

    public void insertText2(int index, String text, boolean isInline) {
        // Null or empty text changes neither the model nor the editor.
        if (TextUtils.isEmpty(text)) return;
        BaseEditor editor = getEditor();
        if (editor == null) return;
        // The text is inserted without attributes.
        currentDelta.insertTextAt(index, text);
        renderBlocks = toRenderBlocks(currentDelta);
        // With isInline false, the text is also written into the editor at the same index.
        if (!isInline) {
            editor.updateInput(index, text);
        }
        editor.resetInput();
    }

    @Override
    public void insertImage(JSONObject imageJson) {

    }

    /**
     * 应用格式化属性
     */
    public void applyFormat(int start, int length, String key, Object value) {
        BaseEditor editor = getEditor();
        // Changes only the editor's spans; currentDelta stays as it was.
        if (editor != null) editor.replaceInput(start, length, key, value);
    }

    /**
     * 替换文本
     */
    public void replaceText(int index, int replaceLength, String text, boolean isInline) {
        // The range is removed from the model only; insertText2 then inserts the new text and
        // rebuilds the blocks.
        currentDelta.deleteAt(index, replaceLength);
        insertText2(index, text, isInline);
    }

    /**
     * 在指定位置插入图片
     */
    public void insertImageAt(int index, JSONObject image) {
        BaseEditor editor = getEditor();
        if (editor == null) return;
        Op lastImageOp = currentDelta.insertImageAt(index, image);
        renderBlocks = toRenderBlocks(currentDelta);
        // The blocks have already been rebuilt, so an insert that yields no embed op still updates
        // renderBlocks.
        if (lastImageOp == null || !(lastImageOp.insert instanceof Map)) {
            return;
        }
        // The count is set to exactly one for this image, replacing whatever toRenderBlocks
        // counted for the whole document.
        resetLoadingImageCount();
        incrementLoadingImageCount();
        @SuppressWarnings("unchecked")
        Map<String, Object> insertMap = (Map<String, Object>) lastImageOp.insert;
        Object imageData = insertMap.get("image");
        // Only IMAGE_ATTRS keys from the op's attributes go to the editor.
        Map<String, Object> format = lastImageOp.attributes != null ? getBlockAttributes(lastImageOp.attributes) : new HashMap<>();
        editor.insertBlockEmbed(index, "image", imageData, format);
    }

    /**
     * 替换指定位置的图片
     */
    public void replaceImage(int index, int replaceLength, JSONObject newImage) {
        // The old range is removed from the model, and insertImageAt then renders the new image at
        // the same index.
        currentDelta.deleteAt(index, replaceLength);
        insertImageAt(index, newImage);
    }

    /**
     * 增加正在加载的图片计数
     */
    private int incrementLoadingImageCount() {
        // The counter is stored on currentDelta, so assigning a new Delta to currentDelta starts
        // from that Delta's own count.
        return currentDelta.loadingImageCount.incrementAndGet();
    }

    /**
     * 减少正在加载的图片计数
     */
    public int decrementLoadingImageCount() {
        // Public, so code outside this class can lower the count; renderBlocks calls resetInput
        // only while the count is zero or less.
        return currentDelta.loadingImageCount.decrementAndGet();
    }

    /**
     * 重置正在加载的图片计数
     */
    private void resetLoadingImageCount() {
        currentDelta.loadingImageCount.set(0);
    }

    /**
     * 检查是否有正在加载的图片
     */
    private boolean hasLoadingImages() {
        return currentDelta.loadingImageCount.get() > 0;
    }

    /**
     * 规范化 Delta（处理换行符）
     */
    private Delta normalizeDelta(Delta delta) {
        Delta normalized = new Delta();
        for (Op op : delta.ops) {
            // Embeds pass through unchanged; only string inserts are rewritten.
            if (op.insert instanceof String) {
                String text = (String) op.insert;
                // "\r\n" is replaced first so that it becomes one newline rather than two.
                text = text.replace("\r\n", "\n")
                        .replace("\r", "\n");
                normalized.insert(text, op.attributes);
            } else {
                normalized.push(op);
            }
        }
        return normalized;
    }

    /**
     * 将渲染块转换为 HTML
     */
    private String toHtml(List<RenderBlock> blocks) {
        StringBuilder htmlBuilder = new StringBuilder();
        StringBuilder lineBuilder = new StringBuilder();

        // With no blocks, the result is a single pair of tags with an empty tag name.
        if (blocks == null || blocks.isEmpty()) {
            lineBuilder
                    .append(openTag("", null))
                    .append("")
                    .append(closeTag(""));
            htmlBuilder.append(lineBuilder);
            return htmlBuilder.toString();
        }

        for (RenderBlock block : blocks) {
            Delta delta = block.delta;
            // An empty line becomes an empty tag carrying only the line's style attribute.
            if (delta == null || delta.ops == null || delta.ops.isEmpty() || delta.length() == 0) {
                HtmlTag tag = createStyleTag(block.attributes);
                lineBuilder.append(openTag("", tag.attributes))
                        .append("")
                        .append(closeTag(""));
                continue;
            }

            for (int i = 0; i < delta.ops.size(); i++) {
                Op op = delta.ops.get(i);

                // Each text op is HTML-escaped and wrapped in the tag chosen by createStyleTag,
                // together with its style attribute.
                if (op.insert instanceof String) {
                    HtmlTag tag = createStyleTag(op.attributes);
                    lineBuilder.append(openTag(tag.tagName, tag.attributes))
                            .append(TextUtils.htmlEncode((String) op.insert))
                            .append(closeTag(tag.tagName));

                } else if (op.insert instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> embedMap = (Map<String, Object>) op.insert;
                    // Only image embeds produce output; other embed types are left out of the
                    // HTML.
                    if (embedMap.containsKey("image")) {
                        HtmlTag tag = createStyleTag(op.attributes);
                        String src = (String) embedMap.get("image");
                        if (!TextUtils.isEmpty(src)) {
                            tag.putAttribute("src", src);
                        }
                        lineBuilder.append(openTag("", tag.attributes));
                        lineBuilder.append(closeTag("img"));
                    }
                }
            }

        }
        // All lines share one outer wrapper, without separators between them.
        return openTag("", null) + lineBuilder + closeTag("");
    }

    /**
     * 创建 HTML 标签
     */
    private HtmlTag createStyleTag(Map<String, Object> attributes) {
        HtmlTag tag = new HtmlTag();
        if (attributes == null || attributes.isEmpty()) {
            return tag;
        }

        StringBuilder styleBuilder = new StringBuilder();

        for (String key : attributes.keySet()) {
            Object value = attributes.get(key);
            if (value == null) continue;

            // A truthy key from TAG_MAP sets the tag name; if several match, the last one in
            // HashMap iteration order wins.
            if (EditorUtils.HtmlConstants.TAG_MAP.containsKey(key) && EditorUtils.isTruthy(value)) {
                tag.tagName = EditorUtils.HtmlConstants.TAG_MAP.get(key);
            } else if (value instanceof String) {
                styleBuilder.append(EditorUtils.toKebabCase(key))
                        .append(':')
                        .append(value)
                        .append(';');
            }
        }

        // The style attribute is always set, even as an empty string, whenever attributes were
        // given.
        tag.putAttribute("style", styleBuilder.toString());
        return tag;
    }

    /**
     * 生成开始标签
     */
    private String openTag(String tagName, Map<String, String> attrs) {
        StringBuilder tagBuilder = new StringBuilder();
        tagBuilder.append("<").append(tagName);

        if (attrs != null && !attrs.isEmpty()) {
            // Attribute values are HTML-escaped, and their order follows the map's iteration
            // order.
            for (String key : attrs.keySet()) {
                tagBuilder.append(" ").append(key)
                        .append("=\"")
                        .append(TextUtils.htmlEncode(String.valueOf(attrs.get(key))))
                        .append("\"");
            }
        }

        return tagBuilder.append(">").toString();
    }

    /**
     * 生成关闭标签
     */
    private String closeTag(String tagName) {
        return "</" + tagName + ">";
    }

    /**
     * 判断操作是否为换行符
     */
    private boolean isNewlineOp(Op op) {
        return op != null && op.insert == "\n";
    }

    /**
     * HTML 标签封装类
     */
    private static final class HtmlTag {
        String tagName;
        Map<String, String> attributes;

        HtmlTag() {
            // The defaults of an empty name and an empty map let openTag and putAttribute work
            // without null checks.
            tagName = "";
            attributes = new HashMap<>();
        }

        void putAttribute(String key, String value) {
            attributes.put(key, value);
        }
    }
}
