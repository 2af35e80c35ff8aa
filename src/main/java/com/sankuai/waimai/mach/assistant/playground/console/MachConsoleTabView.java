/*
 * Shows a console of coloured, timestamped log rows in a ListView backed by logItems. append2
 * posts each entry to the view's message queue, where appendLog builds the row text from an
 * optional label prefix, the time and the message, and adds it through the adapter. A scroll
 * listener keeps stickToBottom true only while the last row is fully in view, and only then does a
 * new row scroll the list to its end. show scrolls to the first row and hide scrolls to the last.
 */
package com.sankuai.waimai.mach.assistant.playground.console;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MachConsoleTabView extends FrameLayout implements MachPlaygroundConsole {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(898823106972319572L);
    }

    /**
     * Scratch buffer reused for every row; it is emptied at the start of appendLog, which runs
     * only from runnables posted to this view.
     */
    public StringBuilder logBuilder = new StringBuilder();

    /**
     * Timestamp with a trailing space, for example "[09:05:03.042] " for 9:05:03 and 42 ms.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("[HH:mm:ss.SSS] ", Locale.getDefault());

    public ListView logList;

    /**
     * Backing list of logAdapter; adding or clearing through the adapter changes this list.
     */
    public List<LogItem> logItems = new ArrayList<>();

    public ArrayAdapter<LogItem> logAdapter;

    // 当前是否滚动到底部
    public boolean stickToBottom;

    /**
     * Row prefixes for append2 types 0 and 1; the one-argument constructor leaves both empty, so
     * then no prefix is written.
     */
    public String upLabel;
    public String downLabel;

    public MachConsoleTabView(@NonNull Context context, String upLabel, String downLabel) {
        super(context);
        this.upLabel = upLabel;
        this.downLabel = downLabel;
        // The inflated layout must provide the tv_console_screen list before initList looks it up.
        inflate(context, Paladin.trace(R.layout.mach_assistant_playground_console_tab_layout), this);
        initList();
    }

    public MachConsoleTabView(@NonNull Context context) {
        this(context, "", "");
    }

    private void initList() {
        logList = (ListView) findViewById(R.id.tv_console_screen);
        // Each row uses the log item layout, and ArrayAdapter fills tv_log_item with
        // LogItem.toString, which is the row text.
        logAdapter = new ArrayAdapter<LogItem>(getContext(),
                Paladin.trace(R.layout.mach_assistant_playground_console_layout_log_item),
                R.id.tv_log_item, logItems) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @NonNull
            @Override
            public final View getView(int position, @Nullable View convertView,
                                      @NonNull ViewGroup parent) {
                if (PatchProxy.isSupport(
                        new Object[]{position, convertView, parent},
                        this,
                        changeQuickRedirect,
                        false,
                        "466debf589c45d85eb5f8945cb19afb6",
                        4611686018427387904L)) {
                    return (View) PatchProxy.accessDispatch(
                            new Object[]{position, convertView, parent},
                            this,
                            changeQuickRedirect,
                            false,
                            "466debf589c45d85eb5f8945cb19afb6");
                } else {
                    // super.getView inflates or reuses the row and sets its text; the colour is
                    // set on every call, so a reused row never keeps the previous item's colour.
                    View itemView = super.getView(position, convertView, parent);
                    LogItem item = getItem(position);
                    if (null != item) {
                        TextView textView = (TextView) itemView.findViewById(R.id.tv_log_item);
                        textView.setTextColor(item.color);
                    }
                    return itemView;
                }
            }
        };
        logList.setAdapter(logAdapter);
        logList.setOnScrollListener(new AbsListView.OnScrollListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public final void onScroll(AbsListView view, int firstVisibleItem,
                                       int visibleItemCount,
                                       int totalItemCount) {
                if (PatchProxy.isSupport(
                        new Object[]{view, firstVisibleItem, visibleItemCount, totalItemCount},
                        this,
                        changeQuickRedirect,
                        false,
                        "2d0b31f88f3577b51e50314b541c42f7",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(
                            new Object[]{view, firstVisibleItem, visibleItemCount, totalItemCount},
                            this,
                            changeQuickRedirect,
                            false,
                            "2d0b31f88f3577b51e50314b541c42f7");
                } else if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // The last row is on screen, and stickToBottom holds only if that row ends
                    // at or above the list's inner bottom edge. With height 800 and bottom padding
                    // 16, a row ending at 784 counts, and one ending at 820 does not. An empty
                    // list has no child and gives false.
                    View lastChild = view.getChildAt(view.getChildCount() - 1);
                    stickToBottom = lastChild != null
                            && lastChild.getBottom() + view.getPaddingBottom() <= view.getHeight();
                } else {
                    // Rows below the visible ones exist, so the list is not at its end.
                    stickToBottom = false;
                }
            }
        });
    }

    @Override
    public final void append2(String log, int color, int type) {
        if (PatchProxy.isSupport(new Object[]{log, color, type}, this, changeQuickRedirect, false, "a0ff98bbb12da43730989bf72e8c6b43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{log, color, type}, this, changeQuickRedirect, false, "a0ff98bbb12da43730989bf72e8c6b43");
        } else {
            // The append is posted instead of run directly, so append2 may be called off the
            // view's thread; type 0 takes upLabel, 1 takes downLabel and any other value takes no
            // prefix.
            post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    appendLog(log, color, type == 0 ? upLabel : type == 1 ? downLabel : "");
                }
            });
        }
    }

    @Override
    public final void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4832aa331d05d094adb3147a5eb1c832", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4832aa331d05d094adb3147a5eb1c832");
        } else {
            // Runs directly rather than posted; it empties logItems and refreshes the list.
            logAdapter.clear();
        }
    }

    private void appendLog(String log, @ColorInt int color, String prefix) {
        if (PatchProxy.isSupport(new Object[]{log, color, prefix}, this, changeQuickRedirect, false, "3d87bcad049b23fbd7a8e16025777dca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{log, color, prefix}, this, changeQuickRedirect, false, "3d87bcad049b23fbd7a8e16025777dca");
        } else {
            // Drops the text the previous row left in the shared buffer.
            logBuilder.delete(0, logBuilder.length());
            // With prefix ↑ and message ok at 10:00:01.005 the row reads "↑[10:00:01.005] ok"; an
            // empty or null prefix is skipped.
            if (!TextUtils.isEmpty(prefix)) {
                logBuilder.append(prefix);
            }
            logBuilder.append(timeFormat.format(new Date()))
                    .append(log);
            LogItem item = new LogItem();
            item.text = logBuilder.toString();
            item.color = color;
            logAdapter.add(item);
            // Only while the last row was fully in view is a posted scroll to the end requested;
            // otherwise the list stays where the user left it.
            if (stickToBottom) {
                post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        hide();
                    }
                });
            }
        }
    }

    @Override
    public final void show() {
        logList.setSelection(0);
    }

    @Override
    public final void hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9964e0dbc6bd6e9b3ad17479fa2c76a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9964e0dbc6bd6e9b3ad17479fa2c76a9");
        } else {
            // Selects the last row, so with 5 rows it selects index 4.
            logList.setSelection(logAdapter.getCount() - 1);
        }
    }

    /**
     * One console row: its text, which toString returns for the adapter, and its text colour.
     */
    private static final class LogItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String text;
        @ColorInt
        public int color;

        @NonNull
        @Override
        public final String toString() {
            return text;
        }
    }
}
