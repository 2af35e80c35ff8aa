/*
 * Turns CPU snapshots from AppCpuTracker into a readable text report of per-thread CPU usage. The
 * constructor takes a baseline snapshot. Each sample() diffs it against a new snapshot into report
 * and then makes the new snapshot the baseline. formatReport renders the latest report as a
 * header, a summed process line and one line per thread, using printUsageLine and printPercent.
 * Each method first checks PatchProxy and runs the dispatched version instead when it reports
 * support.
 */
package com.meituan.metrics.util;

import android.annotation.SuppressLint;

import com.meituan.metrics.util.AppCpuTracker.CpuSnapshot;
import com.meituan.metrics.util.AppCpuTracker.PerformanceReport;
import com.meituan.metrics.util.AppCpuTracker.ThreadCpuUsage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 格式化CPU使用报告
 */
public final class CpuUsageFormatter {
    /**
     * Shared by every instance and passed to each PatchProxy check, which decides whether a
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int pid;
    public CpuSnapshot lastSnapshot;
    /**
     * Stays null until sample() runs with a baseline present; formatReport then returns a
     * placeholder text.
     */
    public PerformanceReport report;

    public CpuUsageFormatter(int pid) {
        this.pid = pid;
        // Taking the baseline here lets the first sample() call already produce a report.
        lastSnapshot = AppCpuTracker.takeSnapshot();
    }

    /**
     * 计算性能数据
     */
    public final void sample() {
        CpuSnapshot currentSnapshot = AppCpuTracker.takeSnapshot();
        // With no baseline, report keeps whatever value it had; either way the current snapshot
        // becomes the next baseline.
        if (lastSnapshot != null) {
            report = AppCpuTracker.computeReport(lastSnapshot, currentSnapshot);
        }
        lastSnapshot = currentSnapshot;
    }

    /**
     * 格式化性能数据报告
     * @param now 仅传给补丁分发，不参与格式化
     * @return 打印的报告
     */
    @SuppressLint("SimpleDateFormat")
    public final String formatReport(long now) {
        Object[] args = {new Long(now)};
        ChangeQuickRedirect changeQuickRedirect = CpuUsageFormatter.changeQuickRedirect;
        // When PatchProxy reports support, the dispatched result is returned and none of the
        // formatting below runs.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "933425dbb6310b2ce01cdffbc5972645",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "933425dbb6310b2ce01cdffbc5972645");
        }
        // Before any successful sample() there is nothing to format.
        if (report == null) {
            return "No CPU data available";
        }
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // calls.
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw, false);
        pw.println("");
        pw.print("CPU usage from ");
        pw.print(report.duration);
        pw.print("ms ago");
        pw.print(" (");
        pw.print(df.format(new Date(report.startTime)));
        pw.print(" to ");
        pw.print(df.format(new Date(report.endTime)));
        pw.print("):");
        pw.println();

        long totalCpuTime = 0;
        long totalMinorFaults = 0;
        long totalMajorFaults = 0;
        // Totals are summed as long and cast to int only when printed. With a 1000 ms duration and
        // threads of 300 ms and 500 ms, the total is 800, halved to 400 + 400, giving "80% …: 40%
        // user + 40% kernel". The cast applies before halving, so an odd 7 ms prints as 3 + 3.
        for (ThreadCpuUsage threads : report.threads) {
            totalCpuTime += threads.cpuTimeMs;
            totalMinorFaults += threads.minorFaults;
            totalMajorFaults += threads.majorFaults;
        }

        // the CPU time is split evenly between user and kernel
        printUsageLine(pw, pid, "main", "R",
                (int) report.duration,
                (int) totalCpuTime / 2, (int) totalCpuTime / 2, 0, 0, 0, 0,
                (int) totalMinorFaults, (int) totalMajorFaults);

        // The process line is always printed, but the thread header only appears when there is at
        // least one thread.
        if (!report.threads.isEmpty()) {
            pw.println("thread stats:");

            for (ThreadCpuUsage thread : report.threads) {
                // Every thread line uses the whole report duration as its denominator, so each
                // percentage is that thread's share of the interval.
                printUsageLine(pw, thread.tid, thread.name, String.valueOf(thread.state),
                        (int) report.duration,
                        (int) thread.cpuTimeMs / 2, (int) thread.cpuTimeMs / 2, 0, 0, 0, 0,
                        (int) thread.minorFaults, (int) thread.majorFaults);
            }
        }
        // Flushing before reading sw makes sure all printed text is in the returned string.
        pw.flush();
        return sw.toString();
    }


    /**
     * print percent
     *
     * @param pw    the writer
     * @param value the usage
     * @param base  the total cpu time period
     */
    private void printPercent(PrintWriter pw, long value, long base) {
        Object[] args = {pw, new Long(value), new Long(base)};
        ChangeQuickRedirect changeQuickRedirect = CpuUsageFormatter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7782b4953095377353e8f920a9a4aa2b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7782b4953095377353e8f920a9a4aa2b");
            return;
        }
        // A zero base prints "0" with no decimal and skips the division.
        if (base == 0) {
            pw.print("0");
            return;
        }
        // percentage in tenths; the decimal digit is printed only below 10%
        long pcent = (value * 1000) / base;
        // The result is in tenths of a percent. For value 57 and base 1000, pcent is 57, ones is 5
        // and the digit is 7, printing "5.7". For value 250, pcent is 250 and ones is 25, printing
        // "25".
        long ones = pcent / 10;
        pw.print(ones);
        if (ones < 10) {
            long tens = pcent - ones * 10;
            // A zero tenths digit is dropped, so 50/1000 prints "5" rather than "5.0".
            if (tens != 0) {
                pw.print('.');
                pw.print(tens);
            }
        }
    }

    /**
     * print usage line
     *
     * @param pw              the writer
     * @param pid             thread or process id, not printed when negative
     * @param threadName      thread or process name
     * @param name            state shown in parentheses
     * @param denominatorTime cpu global time segment
     * @param user            cpu user time
     * @param sys             cpu sys time
     * @param iow             cpu iow time
     * @param irq             cpu irq time
     * @param softIrq         cpu softIrq time
     * @param idle            cpu idle time
     * @param minorFaults     minor page faults
     * @param majorFaults     major page faults
     */
    private void printUsageLine(PrintWriter pw, int pid, String threadName, String name,
                                int denominatorTime, int user, int sys, int iow, int irq, int softIrq, int idle,
                                int minorFaults, int majorFaults) {
        Object[] args = {pw, new Integer(pid), threadName, name, new Integer(denominatorTime), new Integer(user),
                new Integer(sys), new Integer(iow), new Integer(irq), new Integer(softIrq), new Integer(idle),
                new Integer(minorFaults), new Integer(majorFaults)};
        ChangeQuickRedirect changeQuickRedirect = CpuUsageFormatter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1c1f023366546db196523619fe968219",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1c1f023366546db196523619fe968219");
            return;
        }
        // Replacing zero with 1 avoids printPercent's "0" shortcut. A zero-length interval then
        // shows each value over 1, so 3 prints as "300".
        if (denominatorTime == 0) {
            denominatorTime = 1;
        }
        // The leading column is the sum of all six components over the denominator.
        printPercent(pw, user + sys + iow + irq + softIrq + idle, denominatorTime);
        pw.print("% ");
        // A negative id prints only the name and state, with no "id/" prefix.
        if (pid >= 0) {
            pw.print(pid);
            pw.print("/");
        }
        pw.print(threadName + "(" + name + ")");
        pw.print(": ");
        printPercent(pw, user, denominatorTime);
        pw.print("% user + ");
        printPercent(pw, sys, denominatorTime);
        pw.print("% kernel");
        // Optional components are printed only when positive. formatReport always passes 0 for
        // them, so its lines show only user and kernel.
        if (iow > 0) {
            pw.print(" + ");
            printPercent(pw, iow, denominatorTime);
            pw.print("% iowait");
        }
        if (irq > 0) {
            pw.print(" + ");
            printPercent(pw, irq, denominatorTime);
            pw.print("% irq");
        }
        if (softIrq > 0) {
            pw.print(" + ");
            printPercent(pw, softIrq, denominatorTime);
            pw.print("% softirq");
        }
        if (idle > 0) {
            pw.print(" + ");
            printPercent(pw, idle, denominatorTime);
            pw.print("% idle");
        }
        // The faults suffix is added only when at least one count is positive, and each count only
        // when it is nonzero.
        if (minorFaults > 0 || majorFaults > 0) {
            pw.print(" / faults:");
            if (minorFaults > 0) {
                pw.print(" ");
                pw.print(minorFaults);
                pw.print(" minor");
            }
            if (majorFaults > 0) {
                pw.print(" ");
                pw.print(majorFaults);
                pw.print(" major");
            }
        }
        pw.println();
    }
}
