/*
 * Shows the polling log records stored for a date range in two views that the user switches
 * between with two tabs: a wide table with one column per field, and a list of name:value report
 * lines. onCreate builds the views and the column headers, starts the query for today, then
 * attaches the adapters and shows the report tab. startQueryPollingData runs two independent
 * background tasks, one for the table rows and one for the report. Each task writes its result
 * into a field on completion and refreshes its adapter. The options menu either picks a new start
 * and end date and queries again, or writes the current report to a text file on an IO thread and
 * shares it.
 */
package com.sankuai.wme.polling.log;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.excel.ExcelAdapter;
import com.sankuai.wme.baseui.widget.excel.MTExcel;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.CacheUtils;
import com.sankuai.wme.utils.LogUtils;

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

public class PollingLogActivity extends BaseTitleBackActivity {

    /**
     * Table rows; null until the first query finishes, so bindView hands the adapter null at first
     * and the query result replaces it later.
     */
    private List<PollingLog> mPollingLogList = null;
    /**
     * Volatile because saveReport reads it on an IO thread while query completion assigns it;
     * readers copy it to a local before use.
     */
    private volatile List<BasicNameValuePair> mReportList;

    /**
     * Ten column titles; their index order must match the cell indexes written in
     * LogRowHolder.bind.
     */
    private String[] mTitleArray = new String[] {"Time", "Action", "Network", "Charging", "ScreenOff", "Background", "IgnoringBattery", "Arg1", "Arg2", "Arg3"};
    private List<HeaderCell> mTopList;

    private MTExcel mMTExcel;

    private SimpleDateFormat mTitleDateFormat = new SimpleDateFormat("MM-dd");

    private RecyclerView mReportRecycleView;
    private View mReportTab;
    private View mDetailTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.polling_log_activity);
        initView();
        initTopData();
        initContentData();
        bindView();
    }

    private void initView() {
        mMTExcel = (MTExcel) findViewById(R.id.mt_excel);
        mReportRecycleView = (RecyclerView) findViewById(R.id.report_recycle_view);
        mReportRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mReportTab = findViewById(R.id.report);
        mDetailTab = findViewById(R.id.detail);
    }

    private void bindView() {
        mMTExcel.setAdapter(mDetailAdapter);
        mDetailAdapter.setData(mTopList, mPollingLogList);
        mMTExcel.getTopTitleRecyclerView().setBackgroundColor(0xffb0e2ff);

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

        showReport();
    }

    private void initTopData() {
        mTopList = new ArrayList<>();
        // Converted to pixels once; with density 2.0 this is 240 px, so the three wide columns get
        // 480 px.
        int itemWidth = dp2px(120);
        for (int i = 0; i < mTitleArray.length; i++) {
            // the Arg1..Arg3 columns are twice as wide
            if (i >= 7) {
                // View type 1 marks the double-width columns; the other columns use type 0.
                mTopList.add(new HeaderCell(mTitleArray[i], itemWidth * 2, 1));
            } else {
                mTopList.add(new HeaderCell(mTitleArray[i], itemWidth, 0));
            }

        }
    }

    private void initContentData() {
        Calendar calendar = Calendar.getInstance();
        // Moves the calendar to today at 00:00:00, so start is the beginning of the current day.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        long start = calendar.getTimeInMillis();

        // The default range is a single day, so the title shows the same date twice.
        updateTitle(mTitleDateFormat.format(new Date(start)), mTitleDateFormat.format(new Date(start)));

        // end is the following midnight, one day after start.
        calendar.add(Calendar.DATE, 1);
        long end = calendar.getTimeInMillis();

        startQueryPollingData(start, end);
    }

    private int dp2px(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // The cast truncates; with density 1.5, 25 dp gives 37 px, not 37.5.
        return (int) (dp * density);
    }


    /**
     * Describes one column: its title, its width in pixels, used by both header and body cells,
     * and a view type returned to the table adapter.
     */
    public static final class HeaderCell extends ExcelAdapter.Item {
        private String text;
        private int width;
        private int type;

        public HeaderCell(String text, int width, int type) {
            this.text = text;
            this.width = width;
            this.type = type;
        }

        @Override
        public int getWidth() {
            return this.width;
        }

        @Override
        public int getViewType() {
            return this.type;
        }

        public String getText() {
            return this.text;
        }

    }


    /**
     * Holds one table row; cells are in column order, with index i drawn under header i.
     */
    public static final class LogRowHolder extends RecyclerView.ViewHolder {

        private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        private List<TextView> cells;

        public LogRowHolder(View itemView, List<TextView> cells) {
            super(itemView);

            this.cells = cells;
        }

        public void bind(PollingLog pollingLog) {
            // time is epoch milliseconds, shown with millisecond precision.
            cells.get(0).setText(timeFormat.format(new Date(pollingLog.time)));
            cells.get(1).setText(pollingLog.action);
            cells.get(2).setText(pollingLog.networkType);

            cells.get(3).setText(pollingLog.isCharging ? "Yes" : "No");
            // Inverted on purpose: the ScreenOff column shows "Yes" when the screen is not on, and
            // Background (next line) shows "Yes" when the app is not in the foreground.
            cells.get(4).setText(pollingLog.isScreenOn ? "No" : "Yes");
            cells.get(5).setText(pollingLog.isForeground ? "No" : "Yes");
            cells.get(6).setText(pollingLog.isIgnoringBattery);

            cells.get(7).setText(pollingLog.arg1);
            cells.get(8).setText(pollingLog.arg2);
            cells.get(9).setText(pollingLog.arg3);

            // highlight failures and starts whose arg2 exceeds 1.5 times arg1
            if ("FAIL".equalsIgnoreCase(pollingLog.action)) {
                itemView.setBackgroundColor(0x50ff0000);
            } else if ("START".equalsIgnoreCase(pollingLog.action) && (Integer.parseInt(pollingLog.arg2) > (int)(Integer.parseInt(pollingLog.arg1) * 1.5f))) {
                itemView.setBackgroundColor(0x50e07c00);
            } else {
                // Recycled holders keep their old background, so rows that match neither case must
                // reset it.
                itemView.setBackgroundColor(0);
            }
        }
    }

    /**
     * Created as a field initializer, before onCreate, so it only touches the activity through
     * callbacks that run after the views exist.
     */
    public ExcelAdapter<HeaderCell, RecyclerView.ViewHolder, PollingLog, RecyclerView.ViewHolder> mDetailAdapter = new ExcelAdapter<HeaderCell, RecyclerView.ViewHolder, PollingLog, RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateBodyViewHolder(ViewGroup parent, int viewType) {
            LinearLayout linearLayout = new LinearLayout(PollingLogActivity.this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            List<TextView> views = new ArrayList<>();

            // items is the header list given through setData. The loop builds one TextView per
            // header, each as wide as that header, so body columns line up under their titles.
            List topList = items;
            for (int i = 0; i < topList.size(); i++) {
                TextView textView = new TextView(PollingLogActivity.this);
                textView.setBackgroundResource(R.drawable.polling_log_item_bg);
                textView.setLayoutParams(new ViewGroup.LayoutParams(((HeaderCell) topList.get(i)).getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
                views.add(textView);
                linearLayout.addView(textView);
            }

            // A row fills the parent's width, and its height wraps the tallest cell.
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LogRowHolder logRowHolder = new LogRowHolder(linearLayout, views);
            return logRowHolder;
        }

        @Override
        public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position, HeaderCell fistItem) {
            // Header cells are always created by onCreateTopViewHolder, so the casts to TextHolder
            // and HeaderCell hold.
            TextHolder viewHolder = (TextHolder) holder;
            HeaderCell textItem = fistItem;
            viewHolder.textView.setText(textItem.getText());
        }

        @Override
        public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(PollingLogActivity.this);
            textView.setBackgroundResource(R.drawable.polling_log_item_bg);
            // Every header cell is 40 dp tall.
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(40)));
            TextHolder holder = new TextHolder(textView);
            return holder;
        }

        @Override
        public void onBindBodyViewHolder(RecyclerView.ViewHolder holder, int position, PollingLog rowData) {
            // The cast holds because onCreateBodyViewHolder only returns LogRowHolder.
            LogRowHolder logRowHolder = (LogRowHolder) holder;
            PollingLog pollingLog = rowData;
            logRowHolder.bind(pollingLog);
        }
    };

    /**
     * Wraps a single TextView so header binding can set its text directly.
     */
    public static final class TextHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public TextHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }

    /**
     * Report list adapter; each pair is shown as "name:value" in a standard one-line list row.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mReportAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {};
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BasicNameValuePair pair = mReportList.get(position);
            ((TextView)holder.itemView.findViewById(android.R.id.text1)).setText(pair.getName() + ":" + pair.getValue());
        }

        @Override
        public int getItemCount() {
            // Before the first report query returns, the list shows no rows.
            return mReportList != null ? mReportList.size() : 0;
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 are matched in onOptionsItemSelected: 0 opens the date-range dialog,
        // and 1 saves and shares the report.
        menu.add(0, 0, 0, "选择日期");
        menu.add(0, 1, 1, "分享报告");
        return true;
    }

    private void updateTitle(String start, String end) {
        setTitle("日志(" + start + "至" + end + ")");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home/up button is left to the base class.
            return super.onOptionsItemSelected(item);
        } else if (item.getItemId() == 0) {
            final View view = LayoutInflater.from(this).inflate(R.layout.polling_log_time, null);
            final DatePicker startPicker = (DatePicker)view.findViewById(R.id.startTime);
            final DatePicker endPicker = (DatePicker)view.findViewById(R.id.endTime);

            AlertDialog.Builder builder = new AlertDialog.Builder(PollingLogActivity.this)
                    .setTitle("选择起止日期")
                    .setView(view)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Calendar calendar = Calendar.getInstance();
                            // The start is midnight of the picked start date.
                            calendar.set(startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth(), 0, 0, 0);
                            long start = calendar.getTimeInMillis();

                            // The three-argument set keeps hour, minute and second at 0 from the
                            // call above, so end is midnight of the picked end date.
                            calendar.set(endPicker.getYear(), endPicker.getMonth(), endPicker.getDayOfMonth());
                            long end = calendar.getTimeInMillis();

                            // DateFormat.format(Object) accepts a Long, so the raw millisecond
                            // values format directly.
                            updateTitle(mTitleDateFormat.format(start), mTitleDateFormat.format(end));

                            // real query end
                            calendar.add(Calendar.DATE, 1);
                            // Moving end to the midnight after the end date puts the whole end day
                            // in the query; picking day D to day E queries through the end of day
                            // E.
                            end = calendar.getTimeInMillis();

                            startQueryPollingData(start, end);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        // Cancel does nothing beyond dismissing the dialog.
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            builder.create().show();
        } else if (item.getItemId() == 1) {

            // The file is written off the UI thread, and sharing happens in onPostExecute; a null
            // result from a failed write skips sharing.
            new ThreadManager.ThreadTask<Void, File>() {
                @Override
                public void onPostExecute(File file) {
                    if (file != null) {
                        CacheUtils.shareFile(getApplicationContext(), file, "分享");
                    }
                }

                @Override
                public File doInBackground(Void aVoid) {
                    return saveReport();
                }
            }.execute(ThreadManager.ThreadType.IO);

        }

        return true;
    }

    private void startQueryPollingData(final long start, final long end) {
        // The table task and the report task are independent; each writes only its own field, so
        // neither depends on which finishes first.
        new ThreadManager.ThreadTask<Void, List<PollingLog>>() {
            @Override
            public List<PollingLog> doInBackground(Void aVoid) {
                return PollingLogStats.queryLogs(start, end);
            }

            @Override
            public void onPostExecute(List<PollingLog> pollingLogList) {
                mPollingLogList = pollingLogList;
                // setBodyItems replaces all rows with the new query result.
                mDetailAdapter.setBodyItems(mPollingLogList);
            }
        }.execute(ThreadManager.ThreadType.DB);

        new ThreadManager.ThreadTask<Void, List<BasicNameValuePair>>() {
            @Override
            public List<BasicNameValuePair> doInBackground(Void aVoid) {
                return PollingLogStats.buildReport(start, end);
            }

            @Override
            public void onPostExecute(List<BasicNameValuePair> basicNameValuePairs) {
                mReportList = basicNameValuePairs;
                // notifyDataSetChanged is needed because the adapter reads mReportList directly
                // and has no other way to learn that it changed.
                mReportAdapter.notifyDataSetChanged();
            }
        }.execute(ThreadManager.ThreadType.DB);
    }

    private void showReport() {
        // Exactly one of the two content views is visible; the tab selected states follow, so the
        // tabs can style the active one.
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

    private File saveReport() {
        // The file name comes from the activity title, so it carries the current date range, for
        // example "日志(MM-dd至MM-dd).txt".
        String fileName = getTitle().toString();
        // A snapshot of the volatile field, so the loop below sees one list even if a query
        // finishes while writing.
        List<BasicNameValuePair> reportList = mReportList;
        File cacheDir = CacheUtils.getCacheDir(getApplicationContext());
        File file = new File(cacheDir, fileName + ".txt");
        FileOutputStream outputStream = null;
        try {
            // The cache directory may not exist yet, and FileOutputStream fails if the parent
            // directory is missing.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            outputStream = new FileOutputStream(file);
            // The first line repeats the title; every line is UTF-8 with CRLF endings.
            outputStream.write((fileName+"\r\n").getBytes("utf-8"));
            // With no report yet, the file holds only the title line.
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
            // The stream is closed on every path; a failure to close is only logged, and the file
            // is still returned.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogUtils.log(e.getMessage());
                }
            }
        }

        // On an I/O error the exception is printed and null is returned instead of the file.
        return file;
    }

}
