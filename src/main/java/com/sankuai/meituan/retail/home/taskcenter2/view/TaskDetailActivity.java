/*
 * Screen that shows a TaskCenterFragment for one task activity id. start builds the launching
 * intent with the id as a long extra. onCreate reads the id back, also accepting it as a string,
 * and finishes at once when no usable non-zero id is found. The fragment is created and added only
 * on first creation, not when the activity is rebuilt from saved state.
 */
package com.sankuai.meituan.retail.home.taskcenter2.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.home.taskcenter.view.TaskCenterFragment;

public class TaskDetailActivity extends RetailBaseActivity {
    /**
     * Extra key; start writes the same literal value.
     */
    public static final String KEY_ACTIVITY_ID = "activityId";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only when onCreate adds a new fragment; it stays null after recreation from saved state
     * or when the activity finishes early.
     */
    public TaskCenterFragment mTaskCenterFragment;

    static {
        b.a("7d6b7b3ae964a0d86e6cf5bb93282780");
    }

    public static void start(Context context, long activityId) {
        Object[] objArr = {context, new Long(activityId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Static method, so PatchProxy gets null as the instance and true for the static flag.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "81f939f3598fc8013a6df3713853a9f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "81f939f3598fc8013a6df3713853a9f8");
            return;
        }
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("activityId", activityId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e58d25690e56c235a07a2aaba73439b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e58d25690e56c235a07a2aaba73439b4");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(b.a(R.layout.retail_task_detail));
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // 0 doubles as missing: getLongExtra returns the default when the key is absent or holds
        // another type, such as a String.
        long activityId = intent.getLongExtra(KEY_ACTIVITY_ID, 0L);
        if (activityId == 0) {
            // A String extra such as "123" parses to 123; a null or non-numeric string makes
            // parseLong throw, the empty catch ignores it and the id stays 0.
            String activityIdStr = intent.getStringExtra(KEY_ACTIVITY_ID);
            try {
                activityId = Long.parseLong(activityIdStr);
            } catch (Exception e) {
            }
        }
        // An id that is still 0 after both reads closes the screen without adding a fragment.
        if (activityId == 0) {
            finish();
        } else if (savedInstanceState == null) {
            this.mTaskCenterFragment = new TaskCenterFragment();
            this.mTaskCenterFragment.setActivityId(activityId);
            getSupportFragmentManager().beginTransaction().add(R.id.retail_view_container, this.mTaskCenterFragment).commit();
        }
    }

    /**
     * Overridden with an empty body, so calling this hook on this activity does nothing.
     */
    @Override
    public void setRetailOldTheme() {
    }
}
