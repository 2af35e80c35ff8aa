/*
 * Wraps one stack frame and pulls readable pieces out of it, mainly for formatLocation, which
 * builds a prefix naming the file, line, class and method. Most helpers cut traceText, the frame's
 * toString form such as "com.a.B.m(B.java:12)", at '(', ')', ':' or '.'. The class and method
 * helpers read traceElement directly.
 */
package com.sankuai.meituan.retail.util.logtrack;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CallerInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public StackTraceElement traceElement;
    public String traceText;

    static {
        Paladin.record(-4348286455542998532L);
    }

    /**
     * Stores the frame and caches its text once, so every helper parses the same string.
     */
    public CallerInfo(StackTraceElement stackTraceElement) {
        Object[] objArr = {stackTraceElement};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch registered for the constructor replaces the assignments below and leaves both
        // fields null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "06d1ff10bcadf03d367bb0071cb6b5f2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "06d1ff10bcadf03d367bb0071cb6b5f2");
            return;
        }
        this.traceElement = stackTraceElement;
        this.traceText = stackTraceElement.toString();
    }

    private String getFileBaseName() {
        String fileLocation = getFileLocation();
        // Returns the text before the first '.', so "B.java:12" gives "B".
        return fileLocation.substring(0, fileLocation.indexOf(46));
    }

    private String getFileNameWithExtension() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered patch replaces this helper's body in the same way as for the others.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "33f74c3c18b52e7a5388f49b61daa994", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "33f74c3c18b52e7a5388f49b61daa994");
        }
        String fileLocation = getFileLocation();
        // Returns the text before ':', so "B.java:12" gives "B.java".
        return fileLocation.substring(0, fileLocation.indexOf(58));
    }

    // Text between the parentheses of the stack frame, e.g. "File.java:12"
    private String getFileLocation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7defc68320a70e03ca28ab6a67b609cc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7defc68320a70e03ca28ab6a67b609cc");
        }
        // The start is just past '(' and the end is at ')', each clamped to [0, length-1]. For
        // "a.B.m(B.java:12)" (length 16), start is 6 and end is 15, giving "B.java:12". With no
        // '(', the start falls back to 0.
        int indexOf = this.traceText.indexOf(40) + 1;
        int indexOf2 = this.traceText.indexOf(41);
        if (indexOf <= 0) {
            indexOf = 0;
        }
        if (indexOf >= this.traceText.length() - 1) {
            indexOf = this.traceText.length() - 1;
        }
        if (indexOf2 <= 0) {
            indexOf2 = 0;
        }
        if (indexOf2 >= this.traceText.length() - 1) {
            indexOf2 = this.traceText.length() - 1;
        }
        return this.traceText.substring(indexOf, indexOf2);
    }

    private String getFullClassName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea37754b83b4430975907701aa18a173", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea37754b83b4430975907701aa18a173");
        }
        return this.traceElement.getClassName();
    }

    private String getSimpleClassName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d3590b8bc2a87a5807313c512f01d19", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d3590b8bc2a87a5807313c512f01d19");
        }
        String className = this.traceElement.getClassName();
        // Drops the package, so "com.a.Outer$Inner" gives "Outer$Inner".
        return className.substring(className.lastIndexOf(46) + 1);
    }

    private String getInnerClassName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d046aca5aa7e87fffbaf1c9940791aea", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d046aca5aa7e87fffbaf1c9940791aea");
        }
        String className = this.traceElement.getClassName();
        // Returns the same text as getSimpleClassName, but only when the class name contains '$';
        // top-level classes give "".
        return !className.contains("$") ? "" : className.substring(className.lastIndexOf(46) + 1);
    }

    private String getMethodName() {
        return this.traceElement.getMethodName();
    }

    private String getPackageName() {
        String className = this.traceElement.getClassName();
        // Returns everything before the last '.', so "com.a.B" gives "com.a".
        return className.substring(0, className.lastIndexOf(46));
    }

    public final String formatLocation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1bd7c89c1a961ef05202b8b0584633cd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1bd7c89c1a961ef05202b8b0584633cd");
        }
        // Yields "[ (B.java:12) Outer$Inner#run] " for a nested class and "[ (B.java:12) #run] "
        // for a top-level one, because getInnerClassName is empty there.
        return new StringBuilder().append("[ (").append(getFileLocation()).append(") ").append(getInnerClassName()).append("#").append(this.traceElement.getMethodName()).append("] ").toString();
    }
}
