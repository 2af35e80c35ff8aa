/*
 * Checks the page once for ellipsized text after a configured delay and sends an "MFTextEllipsize"
 * event when the dumped view tree shows some. onViewChange keeps the latest root view group and
 * refreshes the base params. onPageAppear posts a delayed MSG_REPORT to a main-looper
 * ReportHandler, and a GO_BACK disappearance cancels it. When the message fires,
 * reportTextEllipsize dumps the stored view, picks the module key and cells that hold ellipsized
 * text, and attaches either the whole tree or only those cells, depending on reportStrategy.
 */
package com.dianping.shield.component.shielder.monitor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dianping.shield.component.shielder.base.ReportConfig;
import com.dianping.shield.component.shielder.dump.ViewDumper;
import com.dianping.shield.component.shielder.dump.ViewDumperManager;
import com.dianping.shield.component.shielder.dump.ViewDumpsReader;
import com.dianping.shield.component.shielder.dump.node.TextViewNode;
import com.dianping.shield.env.ShieldEnvironment;
import com.dianping.shield.lifecycle.PageAppearType;
import com.dianping.shield.lifecycle.PageDisappearType;
import com.meituan.android.paladin.Paladin;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextEllipsizeMonitor extends BaseShieldMonitor {

    public final static String TXT_EVENT_NAME = "MFTextEllipsize";

    public final static int MSG_REPORT = 201;

    /**
     * Root view last handed to onViewChange. reportTextEllipsize returns while it is null, so
     * nothing is reported until at least one view change has arrived.
     */
    public ViewGroup mDumpView;

    public Handler mMainHandler;

    /**
     * Read once from ReportConfig in the constructor, together with the delay below, so config
     * changes made later do not affect this monitor.
     */
    public final boolean mIsTextEllipsizeEnable;

    public final long mTextEllipsizeTime;

    static {
        Paladin.record(1718607918712356517L);
    }

    public TextEllipsizeMonitor(String pageName) {
        super(pageName);
        mIsTextEllipsizeEnable = ReportConfig.getInstance().isTextEllipsizeEnable(pageName);
        mTextEllipsizeTime = ReportConfig.getInstance().getTextEllipsizeTime();
    }

    @Override
    public void onViewChange(@NonNull ViewGroup viewGroup) {
        super.onViewChange(viewGroup);
        // A reportStrategy of 1 turns the monitor off here and in both lifecycle callbacks; views
        // are also ignored while the page is inactive.
        if (!isPageActive || !mIsTextEllipsizeEnable || reportStrategy == 1) {
            return;
        }
        initBaseParams(viewGroup.getContext());
        mDumpView = viewGroup;
    }

    @Override
    public void onPageAppear(@NonNull PageAppearType type) {
        super.onPageAppear(type);
        if (!mIsTextEllipsizeEnable || type != PageAppearType.APPEAR || reportStrategy == 1) {
            return;
        }
        if (mMainHandler == null) {
            // Created lazily on the main looper, so the view dump in reportTextEllipsize runs on
            // the UI thread.
            mMainHandler = new ReportHandler(Looper.getMainLooper());
        }
        // Repeated APPEAR events within the delay queue only one report, because a pending
        // MSG_REPORT blocks a second one.
        if (!mMainHandler.hasMessages(MSG_REPORT)) {
            mMainHandler.sendEmptyMessageDelayed(MSG_REPORT, mTextEllipsizeTime);
        }
    }

    @Override
    public void onPageDisappear(@NonNull PageDisappearType type) {
        super.onPageDisappear(type);
        if (!mIsTextEllipsizeEnable || type != PageDisappearType.GO_BACK || reportStrategy == 1) {
            return;
        }
        if (mMainHandler != null) {
            // Only GO_BACK cancels the pending report. After other disappear types the message
            // stays queued, and reportTextEllipsize returns early if isPageActive is false by
            // then.
            mMainHandler.removeMessages(MSG_REPORT);
            // Dropping the handler lets a later APPEAR create a new one and schedule again.
            mMainHandler = null;
        }
    }

    private void reportTextEllipsize() {
        if (!mIsTextEllipsizeEnable || mDumpView == null || !isPageActive) {
            return;
        }
        // Copied so that the per-report keys "mk", "v" and "vte" never leak into baseParams.
        final Map<String, String> params = new HashMap<>(baseParams);
        // With no dumper, viewTreeJSON stays null and nothing is sent.
        ViewDumper viewDumper = ViewDumperManager.obtain(pageName);
        JSONObject viewTreeJSON = null;
        if (viewDumper != null) {
            viewDumper.dumpViewTree(mDumpView);
            viewTreeJSON = viewDumper.getLatestViewTree();
        }
        // Only strategies 3 and 4 can produce an event; with any other value the tree is still
        // dumped but nothing is reported.
        if (viewTreeJSON != null && (reportStrategy == 4 || reportStrategy == 3)) {
            try {
                JSONObject newViewTree = ViewDumpsReader.getViewTree(viewTreeJSON);
                Pair<String, JSONArray> moduleKeyAndCells = ViewDumpsReader.findModuleKeysAndCellsIncludesTextEllipsize(newViewTree.optJSONArray("vc"));
                if (moduleKeyAndCells != null) {
                    String moduleKey = moduleKeyAndCells.first;
                    if (!TextUtils.isEmpty(moduleKey)) {
                        params.put("mk", moduleKey);
                    }
                }
                if (reportStrategy == 4) {
                    // Strategy 4 sends the whole tree.
                    params.put("v", newViewTree.toString());
                } else {
                    if (moduleKeyAndCells != null) {
                        JSONArray cells = moduleKeyAndCells.second;
                        if (cells != null && cells.length() > 0) {
                            // Strategy 3 sends a copy that keeps only the "vr" key plus the
                            // matching cells as "vc". If no cells match, "v" is left out.
                            JSONObject addJson = new JSONObject(newViewTree, new String[]{"vr"});
                            addJson.put("vc", cells);
                            params.put("v", addJson.toString());
                        }
                    }
                }
                // Whether the event is sent depends on the full tree's text, even under strategy
                // 3, and the event carries the single value 1.
                if (TextViewNode.hasEllipsize(newViewTree.toString())) {
                    params.put("vte", "1");
                    // 上报
                    report(TXT_EVENT_NAME, params, Collections.singletonList(1.f));
                }
            } catch (Throwable throwable) {
                // Any parse or JSON failure is logged, and the report is dropped.
                ShieldEnvironment.INSTANCE.getShieldLogger().codeLogError(getClass(),
                        "TextEllipsizeMonitor, VIEW_TREE and ModuleKey error: " + throwable.getMessage());
            }
        }
    }

    private class ReportHandler extends Handler {

		public ReportHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg == null) {
				return;
			}
			// MSG_REPORT is the only message handled; any other is ignored.
			switch (msg.what) {
				case MSG_REPORT:
					reportTextEllipsize();
					break;
			}
		}
	}
}
