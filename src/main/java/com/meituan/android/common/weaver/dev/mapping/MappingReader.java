package com.meituan.android.common.weaver.dev.mapping;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads an obfuscation mapping file (ProGuard/R8 text format) and feeds every line to a
 * {@link MappingProcessor}:
 * <pre>
 * com.foo.Bar -&gt; a.b:
 *     int count -&gt; a
 *     12:34:void run(int):56:78 -&gt; b
 * </pre>
 * Member lines are only reported while the processor has accepted their class. The stream is closed
 * when {@link #pump} returns.
 */
public class MappingReader {

    private final InputStream inputStream;

    public MappingReader(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void pump(MappingProcessor processor) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        try {
            String className = null;
            String newClassName = null;
            String line;
            while ((line = reader.readLine()) != null) {
                String trimmed = line.trim();
                if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                    continue;
                }
                if (!Character.isWhitespace(line.charAt(0))) {
                    // Class line: "name -> newName:"
                    className = null;
                    newClassName = null;
                    int arrow = trimmed.indexOf("->");
                    if (arrow < 0 || !trimmed.endsWith(":")) {
                        continue;
                    }
                    String name = trimmed.substring(0, arrow).trim();
                    String newName = trimmed.substring(arrow + 2, trimmed.length() - 1).trim();
                    if (processor.processClassMapping(name, newName)) {
                        className = name;
                        newClassName = newName;
                    }
                } else if (className != null) {
                    processMember(processor, className, newClassName, trimmed);
                }
            }
        } finally {
            reader.close();
        }
    }

    private static void processMember(MappingProcessor processor, String className, String newClassName, String line) {
        int arrow = line.indexOf("->");
        if (arrow < 0) {
            return;
        }
        String newName = line.substring(arrow + 2).trim();
        String left = line.substring(0, arrow).trim();
        int open = left.indexOf('(');
        if (open < 0) {
            // Field line: "type name"
            int space = left.indexOf(' ');
            if (space < 0) {
                return;
            }
            processor.processFieldMapping(className, left.substring(0, space).trim(), left.substring(space + 1).trim(),
                    newClassName, newName);
            return;
        }
        int close = left.indexOf(')', open);
        if (close < 0) {
            return;
        }
        // Optional "start:end:" before the return type and ":newStart:newEnd" after the arguments.
        int startLine = 0;
        int endLine = 0;
        String head = left.substring(0, open);
        String[] lines = head.split(":");
        if (lines.length == 3) {
            startLine = parseInt(lines[0]);
            endLine = parseInt(lines[1]);
            head = lines[2];
        }
        int newStartLine = startLine;
        int newEndLine = endLine;
        String tail = left.substring(close + 1);
        if (tail.startsWith(":")) {
            String[] newLines = tail.substring(1).split(":");
            newStartLine = parseInt(newLines[0]);
            newEndLine = newLines.length > 1 ? parseInt(newLines[1]) : newStartLine;
        }
        head = head.trim();
        int space = head.indexOf(' ');
        if (space < 0) {
            return;
        }
        String returnType = head.substring(0, space).trim();
        String methodName = head.substring(space + 1).trim();
        String ownerClass = className;
        // An inlined method of another class is written as "other.Class.method".
        int dot = methodName.lastIndexOf('.');
        if (dot > 0) {
            ownerClass = methodName.substring(0, dot);
            methodName = methodName.substring(dot + 1);
        }
        String arguments = left.substring(open + 1, close);
        processor.processMethodMapping(ownerClass, startLine, endLine, returnType, methodName, arguments,
                newClassName, newStartLine, newEndLine, newName);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
