// Stand-in for Snare's crash report (outside code, not served by a registry; not the original).
package com.meituan.snare;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One crash as handed to a CrashCallback: its type, the reporter's tag and the crash text.
 */
public class CrashReport {
    private final int crashType;
    private final String tag;
    private final String content;
    private final String guid = java.util.UUID.randomUUID().toString();

    public CrashReport(int crashType, String tag, String content) {
        this.crashType = crashType;
        this.tag = tag;
        this.content = content;
    }

    /**
     * A report for a crash file found on disk; content holds the file's path.
     */
    public CrashReport(String path) {
        this(0, null, path);
    }

    public int getCrashType() {
        return crashType;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }

    /** A random id for this report, made when it is created. */
    public String getGuid() {
        return guid;
    }

    /** First line of a tombstone file as JavaCrashHandler writes it; the stack follows. */
    private static final String TOMBSTONE_HEADER = "****************Tombstone****************";
    /** Line that ends the stack; the named fields follow it. */
    private static final String SPLIT_PREFIX = "--- ---";
    /** Field names JavaCrashHandler writes after the stack, each on its own line before its value. */
    private static final Set<String> FIELD_NAMES = new HashSet<>(Arrays.asList("Crash type", "Crash UUID",
            "Start time", "Crash time", "Process name", "Pid", "Tid", "Thread name", "App version", "processABI",
            "dfpid", "maxMemApp", "totalMemPhone", "totalMemApp", "App state", "Chrome version",
            "WebView PackageName", "APK Hash", "API level", "OS version", "ABI list", "Manufacturer", "Brand",
            "Model", "Build fingerprint", "Rooted", "MRN JS Details", "OOMPage", "appLaunched", "release change",
            "HprofFile", "Main thread", "Memory map", "Logcat", "Memory info", "FD info", "Other threads",
            "Catch Throwable"));

    private String stack;
    private Map<String, String> sections;

    /**
     * The crash stack: the text between the tombstone header and the field split of the file at
     * content. Empty when the file cannot be read.
     */
    public String getStack() {
        parse();
        return stack;
    }

    /**
     * The named fields of the file at content ("Logcat", "FD info", "Thread name", ...), each mapped
     * to its value; a value spans the lines up to the next field name. Empty when the file cannot be
     * read.
     */
    public Map<String, String> getSections() {
        parse();
        return sections;
    }

    /** True when the file's "Crash type" field is "java". */
    public boolean isJavaCrash() {
        return "java".equals(getSections().get("Crash type"));
    }

    private synchronized void parse() {
        if (sections != null) {
            return;
        }
        StringBuilder stackText = new StringBuilder();
        Map<String, String> fields = new HashMap<>();
        if (content != null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(content), "UTF-8"))) {
                String line;
                boolean inStack = true;
                String name = null;
                StringBuilder value = null;
                while ((line = reader.readLine()) != null) {
                    if (inStack) {
                        if (line.startsWith(SPLIT_PREFIX)) {
                            inStack = false;
                        } else if (!line.equals(TOMBSTONE_HEADER)) {
                            stackText.append(line).append('\n');
                        }
                    } else if (FIELD_NAMES.contains(line)) {
                        if (name != null) {
                            fields.put(name, value.toString());
                        }
                        name = line;
                        value = new StringBuilder();
                    } else if (name != null) {
                        if (value.length() > 0) {
                            value.append('\n');
                        }
                        value.append(line);
                    }
                }
                if (name != null) {
                    fields.put(name, value.toString());
                }
            } catch (Exception ignored) {
                // An unreadable file gives an empty stack and no fields.
            }
        }
        stack = stackText.toString();
        sections = fields;
    }
}
