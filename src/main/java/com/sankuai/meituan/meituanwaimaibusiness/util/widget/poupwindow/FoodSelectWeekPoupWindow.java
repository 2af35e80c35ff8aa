/*
 * Bottom popup that shows seven checkbox options keyed 1 to 7, with cancel and save actions. The
 * constructor inflates the layout, binds a ViewHolder and attaches the package's click and
 * checked-change listeners. It then fills the boxes from selectedWeeks, which defaults to all
 * seven keys true. While the popup is open, WeekCheckedChangeListener writes each box change into
 * selectedWeeks. SaveClickListener refuses an all-false map and otherwise passes the map to
 * OnSelectWeekListener before dismissing. show dims the host activity window to 0.8 alpha, and the
 * dismiss listener sets it back to 1.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Arrays;
import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public final class FoodSelectWeekPoupWindow extends PopupWindow {
    /**
     * Holds the two text actions and the seven checkboxes of the inflated layout; checkboxN
     * mirrors key N of selectedWeeks. Its constructor fills the fields through ButterKnife.bind on
     * the given root view.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.clip_retry_shoot)
        public TextView tvCancel;
        @BindView(com.sankuai.meituan.shell.R.id.tv_format_tag)
        public TextView tvSave;
        @BindView(R.id.category_tips)
        public CheckBox checkbox1;
        @BindView(com.sankuai.meituan.shell.R.id.et_name)
        public CheckBox checkbox2;
        @BindView(R.id.food_category_des)
        public CheckBox checkbox3;
        @BindView(com.sankuai.meituan.shell.R.id.ed_description)
        public CheckBox checkbox4;
        @BindView(com.sankuai.meituan.shell.R.id.btn_cancel)
        public CheckBox checkbox5;
        @BindView(com.sankuai.meituan.shell.R.id.btn_confirm)
        public CheckBox checkbox6;
        @BindView(com.sankuai.meituan.shell.R.id.txt_category_parent_des)
        public CheckBox checkbox7;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives selectedWeeks when save is tapped and at least one value in it is true.
     */
    public interface OnSelectWeekListener {
        void onSaveSelectWeek(HashMap<Integer, Boolean> hashMap);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;
    private View contentView;
    private OnSelectWeekListener listener;
    /**
     * Key N (1 to 7) holds the checked state of checkboxN. It is null until the constructor's
     * updateCheckBoxes fills in the all-true default. After that the same instance is kept,
     * because setSelectedWeeks clears and refills it rather than replacing it. It is public so the
     * listener classes can read and write it.
     */
    public HashMap<Integer, Boolean> selectedWeeks;
    private ViewHolder viewHolder;

    /**
     * Static accessors like this one let the separate listener classes reach the popup's private
     * fields.
     */
    public static Activity getActivity(FoodSelectWeekPoupWindow foodSelectWeekPoupWindow) {
        Exist.b(Exist.a() ? 1 : 0);
        return foodSelectWeekPoupWindow.activity;
    }

    // Restores full opacity; the alpha argument is not used.
    public static void resetWindowAlpha(FoodSelectWeekPoupWindow foodSelectWeekPoupWindow, float f) {
        Exist.b(Exist.a() ? 1 : 0);
        foodSelectWeekPoupWindow.setWindowAlpha(1.0f);
    }

    /**
     * Returns true when no value in the map is true, so an empty map also counts as nothing
     * selected. Keys are visited in ascending order, and the first true value returns false; for
     * {1=false, 2=true, ...} the loop stops at key 2.
     */
    public static boolean checkNoWeekSelected(FoodSelectWeekPoupWindow foodSelectWeekPoupWindow, HashMap hashMap) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{hashMap}, foodSelectWeekPoupWindow, changeQuickRedirect, false, "c56506c02f258629de0e7d1ea5e2a78b", 4611686018427387904L, new Class[]{HashMap.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{hashMap}, foodSelectWeekPoupWindow, changeQuickRedirect, false, "c56506c02f258629de0e7d1ea5e2a78b", new Class[]{HashMap.class}, Boolean.TYPE)).booleanValue();
        }
        Object[] array = hashMap.keySet().toArray();
        Arrays.sort(array);
        for (int i = 0; i < array.length; i++) {
            if ((Boolean) hashMap.get((Integer) array[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null until setListener has been called.
     */
    public static OnSelectWeekListener getListener(FoodSelectWeekPoupWindow foodSelectWeekPoupWindow) {
        Exist.b(Exist.a() ? 1 : 0);
        return foodSelectWeekPoupWindow.listener;
    }

    public static ViewHolder getViewHolder(FoodSelectWeekPoupWindow foodSelectWeekPoupWindow) {
        Exist.b(Exist.a() ? 1 : 0);
        return foodSelectWeekPoupWindow.viewHolder;
    }

    /**
     * Builds the popup around the given activity, whose window setWindowAlpha later dims. If
     * PatchProxy takes the call, the constructor returns right after super, and no view, holder or
     * listener is set up.
     */
    public FoodSelectWeekPoupWindow(Activity activity) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "4c2c70c544cdffe11db62225df893d70", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "4c2c70c544cdffe11db62225df893d70", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        this.activity = activity;
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        if (this.contentView != null) {
            this.viewHolder = (ViewHolder) this.contentView.getTag();
        } else {
            // Inflated without a parent, so the popup's size comes from setWidth and setHeight
            // below rather than from the layout root.
            this.contentView = layoutInflater.inflate(R.layout.layout_food_select_week, null);
            this.viewHolder = new ViewHolder(this.contentView);
            if (this.contentView != null) {
                // The holder is kept as the view's tag, which the branch above reads back when a
                // content view already exists.
                this.contentView.setTag(this.viewHolder);
            }
        }
        setContentView(this.contentView);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the popup takes the full width and the
        // height of its content.
        setWidth(-1);
        setHeight(-2);
        setTouchable(true);
        setFocusable(true);
        // A background together with outside touch lets a tap outside the focusable popup dismiss
        // it, and that dismissal runs the listener below.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        update();
        // Every dismissal, whether from cancel, save or a tap outside, restores full opacity on
        // the activity window that show dimmed.
        setOnDismissListener(new OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68a9ac744d0c31d4ed97a38705c7e741", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68a9ac744d0c31d4ed97a38705c7e741", new Class[0], Void.TYPE);
                    return;
                }
                FoodSelectWeekPoupWindow.resetWindowAlpha(FoodSelectWeekPoupWindow.this, 1.0f);
            }
        });
        setAnimationStyle(R.style.mypopwindow_anim_style);
        // Listeners are attached before the boxes are set. Any setChecked in updateCheckBoxes that
        // changes a box therefore passes through WeekCheckedChangeListener, which writes the same
        // value back into selectedWeeks.
        bindListeners();
        updateCheckBoxes();
    }

    public void setListener(OnSelectWeekListener onSelectWeekListener) {
        this.listener = onSelectWeekListener;
    }

    /**
     * Replaces the current selection and refreshes the boxes; a null or empty map is ignored and
     * the existing selection stays. The map is expected to hold keys 1 to 7, since
     * updateCheckBoxes reads each of them.
     */
    public void setSelectedWeeks(HashMap<Integer, Boolean> hashMap) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{hashMap}, this, changeQuickRedirect, false, "36a4e42fc4e2f9bfc61190646cd2e0d3", 4611686018427387904L, new Class[]{HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hashMap}, this, changeQuickRedirect, false, "36a4e42fc4e2f9bfc61190646cd2e0d3", new Class[]{HashMap.class}, Void.TYPE);
        } else if (hashMap != null && hashMap.size() != 0) {
            // The input is copied before clearing because it may be the very map held in
            // selectedWeeks, such as one earlier passed to onSaveSelectWeek. Clearing first would
            // empty the source as well.
            if (this.selectedWeeks != null) {
                hashMap = new HashMap<>(hashMap);
                this.selectedWeeks.clear();
            }
            Object[] array = hashMap.keySet().toArray();
            Arrays.sort(array);
            for (int i = 0; i < array.length; i++) {
                Integer num = (Integer) array[i];
                Boolean bool = hashMap.get(num);
                this.selectedWeeks.put(num, bool);
            }
            updateCheckBoxes();
        }
    }

    /**
     * Sets the alpha of the host activity's window, not of the popup, so the 0.8 from show fades
     * the screen behind the popup.
     */
    private void setWindowAlpha(float f) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "5d560a5bbdfbce7e0268f9329bc2b241", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "5d560a5bbdfbce7e0268f9329bc2b241", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        attributes.alpha = f;
        this.activity.getWindow().addFlags(2);
        this.activity.getWindow().setAttributes(attributes);
    }

    /**
     * Pushes selectedWeeks into the seven checkboxes, first creating the all-true default when the
     * map is null or empty. Keys 1 to 7 must each be present, because every value is unboxed
     * directly.
     */
    private void updateCheckBoxes() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35de4f57d6ba8fa6a5f18419b9052b6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35de4f57d6ba8fa6a5f18419b9052b6a", new Class[0], Void.TYPE);
            return;
        }
        if (this.selectedWeeks == null || this.selectedWeeks.size() == 0) {
            initDefaultWeeks();
        }
        this.viewHolder.checkbox1.setChecked(this.selectedWeeks.get(1).booleanValue());
        this.viewHolder.checkbox2.setChecked(this.selectedWeeks.get(2).booleanValue());
        this.viewHolder.checkbox3.setChecked(this.selectedWeeks.get(3).booleanValue());
        this.viewHolder.checkbox4.setChecked(this.selectedWeeks.get(4).booleanValue());
        this.viewHolder.checkbox5.setChecked(this.selectedWeeks.get(5).booleanValue());
        this.viewHolder.checkbox6.setChecked(this.selectedWeeks.get(6).booleanValue());
        this.viewHolder.checkbox7.setChecked(this.selectedWeeks.get(7).booleanValue());
    }

    /**
     * Creates a fresh map with keys 1 to 7 all set to true, so a new popup opens with every box
     * checked.
     */
    private void initDefaultWeeks() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8b59c0c5f3c6b4516067f8131f2ad7a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8b59c0c5f3c6b4516067f8131f2ad7a", new Class[0], Void.TYPE);
            return;
        }
        this.selectedWeeks = new HashMap<>();
        this.selectedWeeks.put(1, true);
        this.selectedWeeks.put(2, true);
        this.selectedWeeks.put(3, true);
        this.selectedWeeks.put(4, true);
        this.selectedWeeks.put(5, true);
        this.selectedWeeks.put(6, true);
        this.selectedWeeks.put(7, true);
    }

    /**
     * The same test as checkNoWeekSelected, as an instance method: true when no value is true,
     * including for an empty map.
     */
    private boolean hasNoWeekSelected(HashMap<Integer, Boolean> hashMap) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{hashMap}, this, changeQuickRedirect, false, "c56506c02f258629de0e7d1ea5e2a78b", 4611686018427387904L, new Class[]{HashMap.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{hashMap}, this, changeQuickRedirect, false, "c56506c02f258629de0e7d1ea5e2a78b", new Class[]{HashMap.class}, Boolean.TYPE)).booleanValue();
        }
        Object[] array = hashMap.keySet().toArray();
        Arrays.sort(array);
        for (int i = 0; i < array.length; i++) {
            if (hashMap.get((Integer) array[i]).booleanValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Attaches one cancel handler and one save handler that hold this popup, plus a single
     * checked-change handler shared by all seven boxes; that handler tells the boxes apart by view
     * id.
     */
    private void bindListeners() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94e7a0ff586fdc75d4a08e7ecc33bba1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94e7a0ff586fdc75d4a08e7ecc33bba1", new Class[0], Void.TYPE);
            return;
        }
        this.viewHolder.tvCancel.setOnClickListener(new CancelClickListener(this));
        this.viewHolder.tvSave.setOnClickListener(new SaveClickListener(this));
        WeekCheckedChangeListener checkedChangeListener = new WeekCheckedChangeListener(this);
        this.viewHolder.checkbox1.setOnCheckedChangeListener(checkedChangeListener);
        this.viewHolder.checkbox2.setOnCheckedChangeListener(checkedChangeListener);
        this.viewHolder.checkbox3.setOnCheckedChangeListener(checkedChangeListener);
        this.viewHolder.checkbox4.setOnCheckedChangeListener(checkedChangeListener);
        this.viewHolder.checkbox5.setOnCheckedChangeListener(checkedChangeListener);
        this.viewHolder.checkbox6.setOnCheckedChangeListener(checkedChangeListener);
        this.viewHolder.checkbox7.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Dims the activity window to 0.8 alpha, then shows the popup at the bottom of the window that
     * holds the given view, with no offset. The view serves only to find that window.
     */
    public void show(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d0d9c53ba10690b07dd314573b652931", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d0d9c53ba10690b07dd314573b652931", new Class[]{View.class}, Void.TYPE);
            return;
        }
        setWindowAlpha(0.8f);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
