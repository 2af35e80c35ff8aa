/*
 * Pretty-prints JSON text one character at a time, inserting newlines and tab indentation around
 * braces, brackets and commas and a space after colons. It does no parsing, so these characters
 * inside string literals are reformatted as well.
 */
package com.sankuai.meituan.dev.horn;

public final class JsonFormatter {

    /**
     * Returns that many tab characters; zero or a negative count gives an empty string.
     */
    private static String indent(int number) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < number; i++) {
            result.append('\t');
        }
        return result.toString();
    }

    /**
     * offset tracks nesting depth: each '{' or '[' raises it and each '}' or ']' lowers it. Input
     * such as {"a":[1,2]} becomes {, then tab "a": [, then two tabs 1, and two tabs 2 on their own
     * lines, then tab ], then }. A null argument throws.
     */
    public static String formatJson(String jsonStr) {
        StringBuffer result = new StringBuffer();
        char last = '\0';//记录前一个字符
        int offset = 0;//偏移量
        int length = jsonStr.length();
        for (int i = 0; i < length; i++) {
            char current = jsonStr.charAt(i);
            if (current == '{') {
                offset++;
                result.append(current + "\n");
                result.append(indent(offset));
            } else if (current == '}') {
                offset--;
                result.append("\n");
                result.append(indent(offset));
                result.append(current);
            } else if (current == ',') {
                result.append(current + "\n");
                result.append(indent(offset));
            } else if (current == ':') {
                result.append(current + " ");
            } else if (current == '[') {
                offset++;
                // An empty array stays on one line: '[' is appended alone here, and at ']' the
                // previous character is '[', so no newline is added.
                if (i + 1 < length && jsonStr.charAt(i + 1) == ']') {
                    result.append(current);
                } else {
                    result.append(current + "\n");
                    result.append(indent(offset));
                }
            } else if (current == ']') {
                offset--;
                if (last == '[') {
                    result.append(current);
                } else {
                    result.append("\n" + indent(offset) + current);
                }
            } else {
                result.append(current);
            }
            last = current;
        }

        return result.toString();
    }
}
