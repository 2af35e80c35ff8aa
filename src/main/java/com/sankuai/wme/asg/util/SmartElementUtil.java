/*
 * Holds JavaScript source strings to be evaluated in a web page. Two of them find an element whose
 * text matches a pattern, scroll it into view and return its bounding rectangle as JSON. The
 * reference variant collects every match, sorts them top to bottom and then left to right, and
 * returns the first whose top is at or below the bottom of the reference text's element, or null.
 * Another string hides dialog classes by injecting a style rule. Inputs go in through %s format
 * slots or the HOLDER placeholder tokens.
 */
package com.sankuai.wme.asg.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SmartElementUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2972032273761635845L);
    }

    /**
     * HOLDER_1 sits inside single quotes in FETCH_ELEMENT_IN_WEB's call, so whatever text replaces
     * it becomes a JavaScript string literal that is passed as the matcher.
     */
    public final static String HOLDER_1 = "#ASG_PARAM1#";
    public final static String HOLDER_2 = "#ASG_PARAM2#";

    /**
     * The %s slot sits inside the quotes of includes(...), so the first text node that contains
     * the formatted text matches, and the rectangle of that node's parent element is stringified.
     */
    public static String web_script = "JSON.stringify(" +
            "document.createNodeIterator(document, NodeFilter.SHOW_TEXT, { " +
            "acceptNode(node) { return node.textContent.includes('%s') ? NodeFilter.FILTER_ACCEPT : NodeFilter.FILTER_REJECT } })" +
            ".nextNode().parentElement.getBoundingClientRect());";

    /**
     * 查找第一个文本匹配的元素，滚动到可见区域并返回其位置
     **/
    public static String FETCH_ELEMENT_IN_WEB = "(function(matcher) {\n" +
            "   const iterator = document.createNodeIterator(document, NodeFilter.SHOW_TEXT, " +
            "(node) => new RegExp(matcher).test(node.textContent) ? NodeFilter.FILTER_ACCEPT : NodeFilter.FILTER_REJECT);\n" +
            "   const element = iterator.nextNode().parentElement;\n" +
            "   element.scrollIntoViewIfNeeded(true);\n" +
            "   return JSON.stringify(element.getBoundingClientRect());\n" +
            "})('" + HOLDER_1 + "');\n";

    /**
     * 查找位于参照文本下方的第一个匹配元素，滚动到可见区域并返回其位置
     **/
    public static String FETCH_ELEMENT_IN_WEB_REFER = "(function(matcher, ref) {\n" +
            "   const matcherIter = document.createNodeIterator(document, NodeFilter.SHOW_TEXT, " +
            "(node) => new RegExp(matcher).test(node.textContent) ? NodeFilter.FILTER_ACCEPT : NodeFilter.FILTER_REJECT);\n" +
            "   const matches = [];\n" +
            "   let currentNode;\n" +
            "   while (currentNode = matcherIter.nextNode()) {\n" +
            "       matches.push(currentNode.parentElement);\n" +
            "   }\n" +
            "   matches.sort((a, b) => {\n" +
            "       const ra = a.getBoundingClientRect(), rb = b.getBoundingClientRect();\n" +
            "       return ra.y == rb.y ? ra.x - rb.x : ra.y - rb.y;\n" +
            "   });\n" +
            "\n" +
            "   const refIter = document.createNodeIterator(document, NodeFilter.SHOW_TEXT, " +
            "(node) => new RegExp(ref).test(node.textContent) ? NodeFilter.FILTER_ACCEPT : NodeFilter.FILTER_REJECT);\n" +
            "   const refRect = refIter.nextNode().parentElement.getBoundingClientRect();\n" +
            "   for (const match of matches) {\n" +
            "       if (match.getBoundingClientRect().top >= refRect.bottom) {\n" +
            "           match.scrollIntoViewIfNeeded(true);\n" +
            "           return JSON.stringify(match.getBoundingClientRect());\n" +
            "       }\n" +
            "   }\n" +
            "   return null;\n" +
            "})('%s', '%s')";

    /**
     * Adds a style rule that hides elements with class NewGuid or Remind. !important lets the rule
     * win over the page's own display rules, and the head check skips appending when document.head
     * is absent.
     */
    public static final String HIDE_DIALOG_IN_WEB_PAGE = "var ASGDialogHideStyle = document.createElement('style');\n" +
            "ASGDialogHideStyle.innerText = '.NewGuid,.Remind{display: none !important;}';\n" +
            "if (document && document.head) {\n" +
            "    document.head.appendChild(ASGDialogHideStyle);\n" +
            "}";
}
