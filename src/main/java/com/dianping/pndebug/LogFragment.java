/*
 * Shows the debug log entries held by DebugManager in a scrolling list and lets six checkboxes
 * narrow what is shown. Each checkbox listener copies its state into the matching boolean field
 * and calls updateLogList. That method reads the whole log list again, picks either all of it or
 * the union of prefix-filtered subsets, sorts the result and tells the adapter to redraw. The
 * adapter reads the logList field directly, so logList is the only state passed from the filter
 * step to the rows. It stays null until the first updateLogList call, which onActivityCreated
 * makes before returning.
 */
package com.dianping.pndebug;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dianping.prenetwork.debug.DebugManager;
import com.dianping.prenetwork.debug.DebugManager.LogInfo;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LogFragment extends Fragment {

    public RecyclerView mRecyclerView;
    public MyAdapter mAdapter;

    public CheckBox checkAll;
    public CheckBox checkDisk;
    public CheckBox checkModel;
    public CheckBox checkCal;
    public CheckBox checkProcess;
    public CheckBox misMatch;
    /**
     * Filter flags mirrored from the checkboxes; isCheckAll overrides the other five, which only
     * take effect while it is false.
     */
    public boolean isCheckAll;
    public boolean isCheckDisk;
    public boolean isCheckModel;
    public boolean isCheckCal;
    public boolean isCheckProcess;
    public boolean isMisMatch;

    /**
     * Rows shown by the adapter: in show-all mode this is the same list object getLogList
     * returned, and in filtered mode it is a newly built ArrayList.
     */
    public List<LogInfo> logList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                Paladin.trace(R.layout.prefetch_log_fragment), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        checkAll = (CheckBox)getView().findViewById(R.id.all);
        checkDisk = (CheckBox)getView().findViewById(R.id.disk);
        checkModel = (CheckBox)getView().findViewById(R.id.model);
        checkCal = (CheckBox)getView().findViewById(R.id.calculate);
        checkProcess = (CheckBox)getView().findViewById(R.id.process);
        misMatch = (CheckBox)getView().findViewById(R.id.mismatch);

        // All six listeners follow one pattern: store the new state, then rebuild the list from
        // scratch, so toggling any box re-reads, re-filters and re-sorts the whole log.
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckAll = isChecked;
                updateLogList();
            }
        });

        checkDisk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckDisk = isChecked;
                updateLogList();
            }
        });

        checkModel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckModel = isChecked;
                updateLogList();
            }
        });

        checkCal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckCal = isChecked;
                updateLogList();
            }
        });

        checkProcess.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckProcess = isChecked;
                updateLogList();
            }
        });

        misMatch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isMisMatch = isChecked;
                updateLogList();
            }
        });

        mRecyclerView = (RecyclerView)getView().findViewById(R.id.log_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The adapter must be assigned before updateLogList runs, because that method ends by
        // calling notifyDataSetChanged on it.
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Only the flag is set here, not the checkbox, so the first list shows every entry
        // whatever the boxes display.
        isCheckAll = true;

        updateLogList();
    }

    private void updateLogList() {
        List<LogInfo> logs = DebugManager.getInstance().getLogList();
        // List.sort needs API 24; below that the show-all list keeps the order getLogList returns,
        // while the filtered path below is still sorted by Collections.sort.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            logs.sort(new Comparator<LogInfo>() {
                @Override
                public int compare(LogInfo logInfo, LogInfo t1) {
                    // Newest first. For times 100 and 200 this returns 1, putting 200 ahead. Equal
                    // times yield 0.
                    if (logInfo.time - t1.time < 0) return 1;
                    return logInfo.time == t1.time ? 0 : -1;
                }
            });
        }
        if (isCheckAll) {
            // No copy is made, so the adapter shows the list getLogList returned, including the
            // in-place sort above.
            logList = logs;
        } else {
            // The five prefixes are distinct and none starts another, so each entry matches at
            // most one and the union has no duplicates; with all five flags false the list ends up
            // empty.
            logList = new ArrayList<>();
            if (isCheckDisk) {
                logList.addAll(filterLogList(logs, "Disk"));
            }
            if (isCheckModel) {
                logList.addAll(filterLogList(logs, "Model"));
            }
            if (isCheckCal) {
                logList.addAll(filterLogList(logs, "Calculate"));
            }
            if (isCheckProcess) {
                logList.addAll(filterLogList(logs, "Process"));
            }
            if (isMisMatch) {
                logList.addAll(filterLogList(logs, "Compare"));
            }
            // Unlike the show-all case, this ordering puts the oldest first: for times 100 and 200
            // it returns -1, so 100 comes ahead.
            Collections.sort(logList, new Comparator<LogInfo>() {
                @Override
                public int compare(LogInfo logInfo, LogInfo t1) {
                    return (logInfo.time - t1.time) > 0 ? 1 : (logInfo.time == t1.time ? 0 : -1);
                }
            });
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps, in input order, each entry whose log text starts with prex, compared
     * case-sensitively; an empty input gives an empty list.
     */
    private List<LogInfo> filterLogList(List<LogInfo> logList, String prex) {
        List<LogInfo> subList = new ArrayList<>();
        for (LogInfo info : logList) {
            if (info.log.startsWith(prex)) {
                subList.add(info);
            }
        }
        return subList;
    }

    /**
     * For an entry whose log is "Disk read", the row text is "[", then the formatted time, then "]
     * Disk read".
     */
    private String getLogStr(LogInfo info) {
        return "[" + DebugUtils.formatTimeInMillis(info.time) + "] " + info.log;
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.prefetch_log_item), parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Reads logList at bind time, so rows reflect whichever list updateLogList last
            // assigned.
            holder.tvLog.setText(getLogStr(logList.get(position)));
        }

        @Override
        public int getItemCount() {
            return logList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView tvLog;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvLog = itemView.findViewById(R.id.text_log);
            }

        }

    }

}
