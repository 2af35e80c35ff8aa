package com.sankuai.meituan.shell;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Starts the app under Robolectric, the way the README says: the manifest's Application, then its
 * launcher activity (or the activity named by -Dactivity=CLASS), and prints what the screen shows.
 * Not a test (surefire skips the name); run through exec:exec@start.
 */
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launch.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {

        @Test
        public void start() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + context.getClass().getName());
            String name = System.getProperty("activity", "");
            Intent intent;
            if (name.isEmpty()) {
                intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(context.getPackageName());
                List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
                if (found.isEmpty()) {
                    throw new IllegalStateException("The manifest names no launcher activity");
                }
                name = found.get(0).activityInfo.name;
            } else {
                intent = new Intent();
            }
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent.setClassName(context, name)).setup().get();
            System.out.println("Activity: " + activity.getClass().getName() + " title=" + activity.getTitle());
            print(activity.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog: " + dialog.getClass().getName());
                print(dialog.getWindow().getDecorView(), "  ");
            }
            Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println("Started next: " + next.getComponent());
            }
        }

        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + text);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
