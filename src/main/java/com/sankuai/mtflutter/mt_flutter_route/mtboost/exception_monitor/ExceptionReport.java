/*
 * Turns an error message and its Dart-style stack trace into a report with a short summary
 * (exception type, method name, source package, category) and optional extras. parseHeader pulls
 * prefixed lines such as flapId and caught_in from the message; the constructor then runs
 * resolveSummary, which tries the PlatformException rule, then a scan of stack frames, then the
 * message's first line. A category passed in or parsed from caught_in is kept; only a null one
 * takes the derived value.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost.exception_monitor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ExceptionReport {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4879285983946009994L);
    }

    @NonNull
    public final String message;
    @NonNull
    public final String stackTrace;
    @Nullable
    public final String category;
    @Nullable
    public final Map<String, String> extras;

    @NonNull
    public final String exceptionType;
    @NonNull
    public final String methodName;
    @Nullable
    public final String source;

    /**
     * Parsing here lets header values reach the constructor; a message containing the line
     * caught_in: zone gives category zone.
     */
    public static ExceptionReport create(@NonNull String message, @NonNull String stackTrace) {
        Object[] args = {message, stackTrace};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5fcb74081055534cbae39a8c1cb79bfb",
                4611686018427387904L)) {
            return (ExceptionReport) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "5fcb74081055534cbae39a8c1cb79bfb");
        }
        Object[] headerInfo = parseHeader(message);
        return new ExceptionReport(message, stackTrace, (String) headerInfo[0], (Map<String, String>) headerInfo[1]);
    }

    public ExceptionReport(@NonNull String message, @NonNull String stackTrace, @Nullable String category, @Nullable Map<String, String> extras) {
        this.message = message;
        this.stackTrace = stackTrace;
        // Only null extras trigger a re-parse, so a caller's map, even an empty one, is kept as
        // given; a message with no flapId line still leaves extras null.
        if (extras == null) {
            Object[] headerInfo = parseHeader(message);
            extras = (Map<String, String>) headerInfo[1];
        }
        this.extras = extras;

        // message and stackTrace must already be assigned here, because resolveSummary and its
        // helpers read both fields.
        String[] summary = resolveSummary();
        this.exceptionType = summary[0];
        this.methodName = summary[1];
        this.source = summary[2];
        if (category == null && summary[3] != null) {
            category = summary[3];
        }
        this.category = category;
    }

    private static Object[] parseHeader(@NonNull String src) {
        Object[] args = {src};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5ddd88e765c56467e1dbcd6cd76f9f07",
                4611686018427387904L)) {
            return (Object[]) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "5ddd88e765c56467e1dbcd6cd76f9f07");
        }
        String appModule = null;
        String flapId = null;
        String category = null;

        Object[] result = new Object[2];
        // Each prefix must start the line exactly, only its first occurrence counts, and the loop
        // stops once all three are found. Lines moduleName: shop and flapId: 42 give extras flapId
        // 42, flutterType is_flap, flapModule shop, and category null.
        String[] lines = src.split("\n");
        for (String str : lines) {
            if (appModule == null && str.startsWith("moduleName:")) {
                appModule = str.substring("moduleName:".length()).trim();
            }
            if (flapId == null && str.startsWith("flapId:")) {
                flapId = str.substring("flapId:".length()).trim();
            }
            if (category == null && str.startsWith("caught_in:")) {
                category = str.substring("caught_in:".length()).trim();
            }
            if (appModule != null && flapId != null && category != null) {
                break;
            }
        }
        result[0] = category;
        // The map exists only when a flapId line was found, so a moduleName line alone is not
        // recorded and result[1] stays null, which makes both getters return null.
        if (flapId != null) {
            Map<String, String> extras = new HashMap<>();
            extras.put("flapId", flapId);
            extras.put("flutterType", "is_flap");
            if (appModule != null) {
                extras.put("flapModule", appModule);
            }
            result[1] = extras;
        }
        return result;
    }

    @Nullable
    public String getFlapModule() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0e85710b77c66fb3075bb6f9d2dc651b",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "0e85710b77c66fb3075bb6f9d2dc651b");
        }
        return extras != null ? extras.get("flapModule") : null;
    }

    @Nullable
    public String getFlapId() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "30caafe3ef5b28faadb88eea6ef8a220",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "30caafe3ef5b28faadb88eea6ef8a220");
        }
        return extras != null ? extras.get("flapId") : null;
    }

    /**
     * @return String[]{exceptionType, methodName, source, category}
     */
    private String[] resolveSummary() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "de9b713287f725a4d935cfe4cc3567e8",
                4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "de9b713287f725a4d935cfe4cc3567e8");
        }
        String[] result = new String[4]; // 分别对应exceptionType、methodName、source、category

        // Short-circuit order: frames are scanned only when the PlatformException rule fails, and
        // whichever rule succeeds has already filled the slots.
        boolean found = resolvePlatformException(result) || resolveFromStack(result);
        if (!found) {
            // Fallback keeps the message's first line cut to 100 characters, so a 150-character
            // line keeps its first 100; an empty first line becomes Unknown error, and source and
            // category stay null.
            String topLine = message.split("\n", -1)[0];
            if (topLine.length() > 100) {
                topLine = topLine.substring(0, 100);
            }
            result[0] = topLine.isEmpty() ? "Unknown error" : topLine;
            result[1] = "Unknown method";
        }

        return result;
    }

    private boolean resolveFromStack(String[] result) {
        Object[] args = {result};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "96c08ecf3d9f4130f28095c91f1375d5",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "96c08ecf3d9f4130f28095c91f1375d5");
        }
        // Joining the two texts means frames in the message are found before those in the stack
        // trace; with MULTILINE each line is matched on its own.
        String text = message + "\n" + stackTrace;
        // #0 _ChannelBuffers.readSize (dart:typed_data/typed_data_patch.dart:3417:9)
        Matcher matcher = Pattern.compile("^#\\d+\\s*(.+)\\s*\\((.+)\\)\\s*$", Pattern.MULTILINE).matcher(text);
        String method = null;
        String exceptionType = null;
        String source = null;
        // Group 2 is the text inside the last parentheses of a frame line, such as
        // dart:typed_data/typed_data_patch.dart:3417:9 in the example above, and group 1 is the
        // text before them.
        while (matcher.find()) {
            String sourceInfo = matcher.group(2);
            boolean isSystem = DartExceptionMonitor.getInstance().isSystemError(sourceInfo);
            // The first frame is always taken; later frames replace it only when not system
            // errors, and the loop ends at the first non-system frame, so the result is the first
            // non-system frame or else the first frame.
            if (method == null || !isSystem) { // 已经找到符合要求的，但如果发现dart:+没找到符合要求的，则继续找
                exceptionType = matcher.group(1);
                method = exceptionType + " (" + sourceInfo + ")";
                if (sourceInfo.startsWith("package:")) {
                    // For package:foo/bar.dart:10:5 the source becomes foo, the text up to the
                    // first slash.
                    String appModule = sourceInfo.substring("package:".length()).split("/")[0];
                    source = appModule;
                }
            }
            if (!isSystem) {
                break;
            }
        }
        if (method != null) {
            // Slot 0 gets the frame name joined with its location in parentheses and slot 1 the
            // bare frame name; slot 3 stays null, so the category comes only from the header or
            // the caller.
            result[0] = method;
            result[1] = exceptionType;
            result[2] = source;
            return true;
        } else {
            return false;
        }
    }

    private boolean resolvePlatformException(String[] result) {
        Object[] args = {result};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "862c3b6d87ce9870f57f839b050a6900",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "862c3b6d87ce9870f57f839b050a6900");
        }
        // PlatformException(error, BridgeError(FlutterMethodNotImplemented, This method was not implementedFailed to handle method call, null), null)
        if (!message.startsWith("PlatformException(")) {
            return false;
        }
        String topLine = stackTrace.split("\n")[0];
        if (!topLine.startsWith("#0")) {
            return false;
        }

        String method = topLine.substring(2).trim(); // top line starts with #0
        String exceptionType = null;
        // Only a top frame in MethodChannel._invokeMethod qualifies, and name: and method: plus a
        // word must share one line since .+ stops at newlines; PlatformException(error, name: foo
        // method: bar) yields PlatformException(name: foo method: bar).
        if (method.startsWith("MethodChannel._invokeMethod")) {
            Matcher matcher = Pattern.compile("^PlatformException\\([\\s\\S]*(name:.+method:\\s*\\w+)").matcher(message);
            if (matcher.find()) {
                exceptionType = String.format("PlatformException(%s)", matcher.group(1));
                result[0] = exceptionType;
                result[1] = method;
                // These fixed values tag channel failures; the category is used only when the
                // report got none from its header or caller.
                result[2] = "flutter";
                result[3] = "method channel";
                return true;
            }
        }
        return false;
    }
}
