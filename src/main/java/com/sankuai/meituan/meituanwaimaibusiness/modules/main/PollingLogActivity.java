/*
 * Shows polling logs for a chosen date range in two switchable tabs: a report list of name and
 * value pairs and a detail grid with one row per log entry. On creation it builds the grid's
 * column headers, starts two background queries for today, binds both adapters and opens the
 * report tab. Each query's callback stores its result in a field and refreshes its adapter, so the
 * date dialog only needs to start new queries. The share menu writes the latest report to a text
 * file on the IO thread and shares it when the write succeeds.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.polling.log.PollingLog;
import com.sankuai.wme.polling.log.PollingLogStats;
import com.sankuai.meituan.meituanwaimaibusiness.ui.excel.ABTestConfigAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.ui.excel.MTExcel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.sankuai.wme.utils.FileUtil2;

public class PollingLogActivity extends BaseTitleBackActivity {

    private MTExcel mMTExcel;
    private RecyclerView mReportRecycleView;
    private View mReportTab;
    private View mDetailTab;

    private List<PollingLog> mPollingLogList = null;
    private List<TitleColumn> mTopList;

    /**
     * Order matters: bindLog fills cells by index in this same order, and initTopData treats
     * indices 7 and up, the Arg columns, as double width.
     */
    private String[] mTitleArray = {"Time", "Action", "Network", "Charging", "ScreenOff", "Background", "IgnoringBattery", "Arg1", "Arg2", "Arg3"};
    private SimpleDateFormat mTitleDateFormat = new SimpleDateFormat("MM-dd");

    /**
     * Written by the report query's callback and read by saveReport on the IO thread, which copies
     * the reference once before writing.
     */
    private volatile List<BasicNameValuePair> mReportList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initTopData must run before bindView, which hands mTopList to the grid adapter; the list
        // of logs is still null at that point until the query callback sets it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.polling_log_activity);
        initView();
        initTopData();
        initContentData();
        bindView();
    }

    private void initView() {
        mMTExcel = findViewById(R.id.mt_excel);
        mReportRecycleView = findViewById(R.id.report_recycle_view);
        mReportRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mReportTab = findViewById(R.id.report);
        mDetailTab = findViewById(R.id.detail);
    }

    private void bindView() {
        mMTExcel.setAdapter(mDetailAdapter);
        mDetailAdapter.setData(mTopList, mPollingLogList);
        mMTExcel.getContentView().setBackgroundColor(0xFFB0E2FF);
        mReportRecycleView.setAdapter(mReportAdapter);
        mReportTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReport();
            }
        });
        mDetailTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetail();
            }
        });
        // The report tab is the one shown first.
        showReport();
    }

    private void initTopData() {
        mTopList = new ArrayList<>();
        // For example, at density 2.0 a normal column is 240 px wide and each Arg column 480 px.
        int baseWidth = dp2px(120);
        for (int i = 0; i < mTitleArray.length; i++) {
            // the trailing argument columns are twice as wide and of kind 1
            if (i >= 7) {
                mTopList.add(new TitleColumn(mTitleArray[i], baseWidth * 2, 1));
            } else {
                mTopList.add(new TitleColumn(mTitleArray[i], baseWidth, 0));
            }
        }
    }

    private void initContentData() {
        final Calendar calendar = Calendar.getInstance();
        // The time is moved to 00:00:00 of today and the end to the same time a day later, so the
        // title shows today's date as both start and end.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        final long start = calendar.getTimeInMillis();
        updateTitle(mTitleDateFormat.format(new Date(start)), mTitleDateFormat.format(new Date(start)));
        calendar.add(Calendar.DATE, 1);
        final long end = calendar.getTimeInMillis();
        startQueryPollingData(start, end);
    }

    /**
     * The result is truncated, so 120 dp at density 1.5 gives 180 px and a fractional product is
     * rounded down.
     */
    private int dp2px(int dps) {
        return (int) (dps * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 are the ones matched in onOptionsItemSelected.
        menu.add(0, 0, 0, "选择日期");
        menu.add(0, 1, 1, "分享报告");
        return true;
    }

    private void updateTitle(String start, String end) {
        // saveReport also uses this title as the report's file name.
        setTitle("日志(" + start + "至" + end + ")");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes to the base class, id 0 opens the date dialog, id 1 shares the report, and any
        // other id is still reported as handled.
        if (item.getItemId() == android.R.id.home) {
            return super.onOptionsItemSelected(item);
        } else if (item.getItemId() == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.polling_log_time, null);
            final DatePicker startTime = view.findViewById(R.id.startTime);
            final DatePicker endTime = view.findViewById(R.id.endTime);
            final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("选择起止日期").setView(view)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final Calendar calendar = Calendar.getInstance();
                            // The start is midnight of the picked start date.
                            calendar.set(startTime.getYear(), startTime.getMonth(), startTime.getDayOfMonth(), 0, 0, 0);
                            final long start = calendar.getTimeInMillis();
                            // The three-argument set leaves hour, minute and second at the zeros
                            // set above, so temp is midnight of the end date and is used only for
                            // the title.
                            calendar.set(endTime.getYear(), endTime.getMonth(), endTime.getDayOfMonth());
                            final long temp = calendar.getTimeInMillis();
                            updateTitle(mTitleDateFormat.format(start), mTitleDateFormat.format(temp));
                            // query up to the start of the day after the end date
                            calendar.add(Calendar.DATE, 1);
                            final long end = calendar.getTimeInMillis();
                            startQueryPollingData(start, end);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();
            dialog.show();
            return true;
        } else if (item.getItemId() == 1) {
            // The file is written off the main thread, and sharing is skipped when saveReport
            // returns null.
            new ThreadManager.Task<Void, File>() {
                @Override
                public File doInBackground(Void param) {
                    return saveReport();
                }

                @Override
                public void onCallback(File file) {
                    if (file != null) {
                        FileUtil2.shareFile(getApplicationContext(), file, "分享");
                    }
                }
            }.post(ThreadManager.ThreadType.IO);
            return true;
        }
        return true;
    }

    private void startQueryPollingData(final long start, final long end) {
        // Both tasks are posted with the same range, and each callback updates only its own field
        // and adapter.
        new ThreadManager.Task<Void, List<PollingLog>>() {
            @Override
            public List<PollingLog> doInBackground(Void param) {
                return PollingLogStats.queryLogs(start, end);
            }

            @Override
            public void onCallback(List<PollingLog> pollingLogs) {
                mPollingLogList = pollingLogs;
                // The single-argument setData passes only the new rows, and the columns set in
                // bindView stay as they were.
                mDetailAdapter.setData(mPollingLogList);
            }
        }.post(ThreadManager.ThreadType.DB);
        new ThreadManager.Task<Void, List<BasicNameValuePair>>() {
            @Override
            public List<BasicNameValuePair> doInBackground(Void param) {
                return PollingLogStats.buildReport(start, end);
            }

            @Override
            public void onCallback(List<BasicNameValuePair> pollingReport) {
                mReportList = pollingReport;
                mReportAdapter.notifyDataSetChanged();
            }
        }.post(ThreadManager.ThreadType.DB);
    }

    /**
     * Header cells come from createTextHolder and bindTextHolder, and log rows from
     * createLogRowHolder and bindLogRowHolder; the kind argument is not read by these methods.
     */
    public ABTestConfigAdapter mDetailAdapter = new ABTestConfigAdapter() {
        @Override
        public RecyclerView.ViewHolder createTextHolder(ViewGroup parent, int kind) {
            TextView text = new TextView(PollingLogActivity.this);
            text.setBackgroundResource(R.drawable.polling_log_item_bg);
            // Header cells are 40 dp high and as wide as their text.
            text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(40)));
            return new TextHolder(text);
        }

        @Override
        public void bindTextHolder(RecyclerView.ViewHolder holder, int kind, Item item) {
            TextHolder textHolder = (TextHolder) holder;
            TitleColumn column = (TitleColumn) item;
            textHolder.textView.setText(column.getTitle());
        }

        @Override
        public RecyclerView.ViewHolder createLogRowHolder(ViewGroup parent, int kind) {
            LinearLayout linearLayout = new LinearLayout(PollingLogActivity.this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // One cell is made per column, using that column's width, so a row has as many cells
            // as mTitleArray has titles and bindLog's indices 0 to 9 line up with them.
            List<Item> columns = getColumns();
            List<TextView> cells = new ArrayList<>();
            for (int i = 0; i < columns.size(); i++) {
                TextView cell = new TextView(PollingLogActivity.this);
                cell.setBackgroundResource(R.drawable.polling_log_item_bg);
                cell.setLayoutParams(new ViewGroup.LayoutParams(columns.get(i).getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
                cells.add(cell);
                linearLayout.addView(cell);
            }
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new LogRowHolder(linearLayout, cells);
        }

        @Override
        public void bindLogRowHolder(RecyclerView.ViewHolder holder, int kind, Object data) {
            LogRowHolder logRowHolder = (LogRowHolder) holder;
            PollingLog log = (PollingLog) data;
            logRowHolder.bindLog(log);
        }
    };

    private void showReport() {
        // showReport and showDetail each hide one view and show the other, and mark the matching
        // tab as selected.
        mMTExcel.setVisibility(View.GONE);
        mReportRecycleView.setVisibility(View.VISIBLE);
        mReportTab.setSelected(true);
        mDetailTab.setSelected(false);
    }

    private void showDetail() {
        mMTExcel.setVisibility(View.VISIBLE);
        mReportRecycleView.setVisibility(View.GONE);
        mReportTab.setSelected(false);
        mDetailTab.setSelected(true);
    }

    /**
     * Each report pair is shown as one "name:value" line in the platform's one-line list layout.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mReportAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BasicNameValuePair report = mReportList.get(position);
            TextView textView = holder.itemView.findViewById(android.R.id.text1);
            textView.setText(report.getName() + ":" + report.getValue());
        }

        @Override
        public int getItemCount() {
            // Before the first report arrives, mReportList is null and the list is empty.
            return mReportList == null ? 0 : mReportList.size();
        }
    };

    /**
     * The file name comes from the current title, so exporting the same date range again
     * overwrites the earlier file. IO errors are printed, and null is returned instead of the
     * File.
     */
    private File saveReport() {
        final String title = getTitle().toString();
        // Copying the field once keeps the whole write on one list, even if a new report replaces
        // the field meanwhile.
        final List<BasicNameValuePair> reportList = mReportList;
        final File outPutFile = new File(FileUtil2.getCacheDir(getApplicationContext()), title + ".txt");
        FileOutputStream outputStream = null;
        try {
            // The cache directory is created when it is missing, so that opening the stream does
            // not fail.
            if (!outPutFile.getParentFile().exists()) {
                outPutFile.getParentFile().mkdirs();
            }
            outputStream = new FileOutputStream(outPutFile);
            // The first line is the title, and each pair follows on its own CRLF-ended line in
            // UTF-8. A null report still gives a file holding only the title.
            outputStream.write((title + "\r\n").getBytes("utf-8"));
            if (reportList != null) {
                for (BasicNameValuePair pair : reportList) {
                    outputStream.write((pair.getName() + ":" + pair.getValue() + "\r\n").getBytes("utf-8"));
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on every path, and an error while closing is ignored, so a file
            // that was written is still returned.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return outPutFile;
    }

    /**
     * Describes one grid column: its header text, its width in px and a kind value, 0 for normal
     * columns and 1 for Arg columns, which getKind returns.
     */
    public static class TitleColumn extends ABTestConfigAdapter.Item {
        private String title;
        private int width;
        private int kind;

        public TitleColumn(String title, int width, int kind) {
            this.title = title;
            this.width = width;
            this.kind = kind;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getKind() {
            return kind;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class TextHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TextHolder(TextView view) {
            super(view);
            this.textView = view;
        }
    }

    public static class LogRowHolder extends RecyclerView.ViewHolder {
        /**
         * Formats the log time down to milliseconds for the first cell.
         */
        private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        private List<TextView> cells;

        public LogRowHolder(View view, List<TextView> cells) {
            super(view);
            this.cells = cells;
        }

        public void bindLog(PollingLog data) {
            cells.get(0).setText(timeFormat.format(new Date(data.time)));
            cells.get(1).setText(data.action);
            cells.get(2).setText(data.networkType);
            cells.get(3).setText(data.isCharging ? "Yes" : "No");
            // The ScreenOff and Background cells invert their flags, so a log taken with the
            // screen off shows "Yes" under ScreenOff.
            cells.get(4).setText(data.isScreenOn ? "No" : "Yes");
            cells.get(5).setText(data.isForeground ? "No" : "Yes");
            cells.get(6).setText(data.isIgnoringBattery);
            cells.get(7).setText(data.arg1);
            cells.get(8).setText(data.arg2);
            cells.get(9).setText(data.arg3);
            // highlight failures and starts whose arg2 exceeds 1.5 times arg1
            if ("FAIL".equalsIgnoreCase(data.action)) {
                itemView.setBackgroundColor(0x50FF0000);
            } else if ("START".equalsIgnoreCase(data.action) && Integer.parseInt(data.arg2) > (int) (1.5F * Integer.parseInt(data.arg1))) {
                itemView.setBackgroundColor(0x50E07C00);
            } else {
                // Holders are recycled, so the background must be reset here, or a reused row
                // would keep the highlight of an earlier log.
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

}
