/*
 * Shows a bottom popup with seven day checkboxes plus cancel and save labels, keeping the
 * selection in checkedDays, a map from day keys 1 to 7 to checked flags. The constructor inflates
 * the layout, binds views through ViewHolder, attaches listeners and then pushes the map into the
 * checkboxes, filling it with all seven days checked when it is empty. Each checkbox change writes
 * its state back into the map, and Save hands the listener a copy unless no day is checked. showAt
 * dims the host activity's window and the dismiss listener restores full opacity. Most methods
 * first offer their call to PatchProxy and skip their own body when a redirect is reported.
 */
package com.sankuai.wme.wmproduct.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.Arrays;
import java.util.HashMap;

public final class FoodSelectWeekPoupWindow extends PopupWindow {

    /**
     * Inflated popup content; it also carries the ViewHolder as its tag.
     */
    private View rootView;
    private ViewHolder holder;
    /**
     * Host activity: supplies the inflater, the toast text and the window whose alpha is changed.
     */
    private Activity activity;
    /**
     * Receives the selection on Save; the Save handler calls it without a null check, so it must
     * be set before the user can save.
     */
    private WeekSelectListener listener;
    // day of week (1-7) -> whether it is selected
    public HashMap<Integer, Boolean> checkedDays;
    /**
     * Static hook consulted by every PatchProxy check in this class, including those in its
     * anonymous listeners, which resolve the name to this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("73b2382b078a54f63d83146283ce9d1d");
    }

    /**
     * Holds the two labels and seven checkboxes; ButterKnife.bind fills these fields through the
     * matching ViewBinding class, so every id must exist in the inflated layout with the declared
     * type.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.tv_cancel)
        public TextView tvCancel;
        @BindView(R.id.tv_save)
        public TextView tvSave;

        @BindView(R.id.checkbox_1)
        public CheckBox checkbox1;
        @BindView(R.id.checkbox_2)
        public CheckBox checkbox2;
        @BindView(R.id.checkbox_3)
        public CheckBox checkbox3;
        @BindView(R.id.checkbox_4)
        public CheckBox checkbox4;
        @BindView(R.id.checkbox_5)
        public CheckBox checkbox5;
        @BindView(R.id.checkbox_6)
        public CheckBox checkbox6;
        @BindView(R.id.checkbox_7)
        public CheckBox checkbox7;

        public ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }


    /**
     * Private, so instances come only from this class's own code. The build order matters: views
     * must be bound before bindListeners touches holder, and listeners are attached before
     * refreshCheckboxes, so any initial setChecked that flips a box passes through the handler,
     * which writes back the value just read and leaves the map unchanged.
     */
    private FoodSelectWeekPoupWindow(Activity mContext) {
        super(mContext);
        if (PatchProxy.isSupport(new Object[]{mContext}, this, changeQuickRedirect, false, "092b729f07d2489e9ffbdff31db2b613", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{mContext}, this, changeQuickRedirect, false, "092b729f07d2489e9ffbdff31db2b613");
            return;
        }
        activity = mContext;

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // On a new instance rootView has not been assigned yet, so the else branch inflates the
        // layout and tags it with its holder.
        if (rootView != null) {
            holder = (ViewHolder) rootView.getTag();
        } else {
            rootView = inflater.inflate(com.meituan.android.paladin.b.a(R.layout.layout_food_select_week), null);
            holder = new ViewHolder(rootView);
            if (rootView != null) {
                rootView.setTag(holder);
            }
        }

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setTouchable(true);
        // Focusable lets the popup take key events such as back, and outside touches are allowed
        // to reach it.
        setFocusable(true);

        // A background drawable is set so outside touches and the back key can dismiss the popup
        // on platform versions that need one.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        update();

        // Runs on every dismissal, whether from Cancel, Save, an outside touch or back, and sets
        // the activity window alpha back to 1 after showAt lowered it to 0.8.
        setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "3111141e33c19224d76a012809dbd0e7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "3111141e33c19224d76a012809dbd0e7");
                    return;
                }
                applyWindowAlpha(1f);
            }
        });

        setAnimationStyle(R.style.mypopwindow_anim_style);
        bindListeners();
        // checkedDays is still null here, so this builds the all-checked default and checks all
        // seven boxes.
        refreshCheckboxes();
    }

    /**
     * Attaches click handlers to Cancel and Save and one shared change handler to all seven
     * checkboxes; it needs holder bound and is called once, from the constructor.
     */
    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "69c9731224b469864b46cebec038ac7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "69c9731224b469864b46cebec038ac7a");
            return;
        }
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "05487948ccb88ea923a87bd470572827", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "05487948ccb88ea923a87bd470572827");
                    return;
                }
                // Cancel dismisses without calling the listener, but any boxes the user toggled
                // are already recorded in checkedDays and stay there.
                dismiss();
            }
        });

        holder.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "79c363264ae41900dd95892502c35b4d", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "79c363264ae41900dd95892502c35b4d");
                    return;
                }
                // With every day unchecked, Save only shows a toast and the popup stays open.
                // Otherwise the listener gets a copy of this popup's map.
                if (hasNoSelection(FoodSelectWeekPoupWindow.this, checkedDays)) {
                    ToastUtils2.show(activity.getString(R.string.toast_food_select_saletime));
                } else {
                    // Because the listener gets a copy, later checkbox changes in this popup do
                    // not alter the map it kept.
                    listener.onWeekSelected(new HashMap<>(checkedDays));
                    dismiss();
                }
            }
        });

        // One handler serves all seven boxes: it maps the view id to day key 1 to 7 and stores
        // that box's current checked state. Example: unchecking checkbox_3 stores 3 -> false.
        CompoundButton.OnCheckedChangeListener compoundListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0ffb59c0f84a390567d278914cd595ea", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0ffb59c0f84a390567d278914cd595ea");
                    return;
                }
                int id = buttonView.getId();
                if (id == R.id.checkbox_1) {
                    checkedDays.put(1, holder.checkbox1.isChecked());
                } else if (id == R.id.checkbox_2) {
                    checkedDays.put(2, holder.checkbox2.isChecked());
                } else if (id == R.id.checkbox_3) {
                    checkedDays.put(3, holder.checkbox3.isChecked());
                } else if (id == R.id.checkbox_4) {
                    checkedDays.put(4, holder.checkbox4.isChecked());
                } else if (id == R.id.checkbox_5) {
                    checkedDays.put(5, holder.checkbox5.isChecked());
                } else if (id == R.id.checkbox_6) {
                    checkedDays.put(6, holder.checkbox6.isChecked());
                } else if (id == R.id.checkbox_7) {
                    checkedDays.put(7, holder.checkbox7.isChecked());
                }
            }
        };

        holder.checkbox1.setOnCheckedChangeListener(compoundListener);
        holder.checkbox2.setOnCheckedChangeListener(compoundListener);
        holder.checkbox3.setOnCheckedChangeListener(compoundListener);
        holder.checkbox4.setOnCheckedChangeListener(compoundListener);
        holder.checkbox5.setOnCheckedChangeListener(compoundListener);
        holder.checkbox6.setOnCheckedChangeListener(compoundListener);
        holder.checkbox7.setOnCheckedChangeListener(compoundListener);
    }

    private void setListener(WeekSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the selection with the given map and redraws the boxes; null or empty input returns
     * early and keeps the current selection. this.checkedDays must already exist, as the
     * constructor makes it, since entries are put into it directly. Keys are copied in ascending
     * order, though the HashMap keeps no order.
     */
    private void setCheckedDays(HashMap<Integer, Boolean> checkedDays) {
        if (PatchProxy.isSupport(new Object[]{checkedDays}, this, changeQuickRedirect, false, "0e5561fe67655bd505f5c80fc4902798", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{checkedDays}, this, changeQuickRedirect, false, "0e5561fe67655bd505f5c80fc4902798");
            return;
        }
        if (checkedDays == null || checkedDays.size() == 0) {
            return;
        }
        // Copying first keeps the entries when the argument is this popup's own map, which the
        // clear below would otherwise empty; the popup never holds the caller's map object.
        checkedDays = new HashMap<>(checkedDays);
        if (this.checkedDays != null) {
            this.checkedDays.clear();
        }
        Object[] keyArray = checkedDays.keySet().toArray();
        Arrays.sort(keyArray);
        for (int i = 0; i < keyArray.length; i++) {
            Integer key = (Integer) keyArray[i];
            Boolean value = checkedDays.get(key);
            this.checkedDays.put(key, value);
        }
        refreshCheckboxes();
    }

    /**
     * Dims the activity window to 0.8 alpha and shows the popup at the bottom of the anchor's
     * window with no offset; the dismiss listener later sets alpha back to 1.
     */
    private void showAt(View anchorView) {
        if (PatchProxy.isSupport(new Object[]{anchorView}, this, changeQuickRedirect, false, "966f8e482137901372a21d19740d23d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{anchorView}, this, changeQuickRedirect, false, "966f8e482137901372a21d19740d23d3");
            return;
        }
        applyWindowAlpha(0.8f);
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changes the host activity's whole window, not the popup: the alpha goes into the window's
     * layout params and FLAG_DIM_BEHIND is added on each call, including when alpha returns to 1.
     */
    private void applyWindowAlpha(float alpha) {
        if (PatchProxy.isSupport(new Object[]{alpha}, this, changeQuickRedirect, false, "52b3ae05168b8feb3b5241d73da9f2da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{alpha}, this, changeQuickRedirect, false, "52b3ae05168b8feb3b5241d73da9f2da");
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The edited params take effect on the window only once they are passed back through
        // setAttributes.
        activity.getWindow().setAttributes(lp);
    }

    private void refreshCheckboxes() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b0153ba5f090bb72c420164a5e83a2f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b0153ba5f090bb72c420164a5e83a2f6");
            return;
        }
        // An absent or empty map is replaced by the all-checked default before any key is read.
        if (checkedDays == null || checkedDays.size() == 0) {
            initDefaultDays();
        }
        // Each get returns a Boolean unboxed for setChecked, so keys 1 to 7 must all be present
        // with non-null values; extra keys stay in the map but no checkbox shows them.
        holder.checkbox1.setChecked(checkedDays.get(1));
        holder.checkbox2.setChecked(checkedDays.get(2));
        holder.checkbox3.setChecked(checkedDays.get(3));
        holder.checkbox4.setChecked(checkedDays.get(4));
        holder.checkbox5.setChecked(checkedDays.get(5));
        holder.checkbox6.setChecked(checkedDays.get(6));
        holder.checkbox7.setChecked(checkedDays.get(7));
    }

    /**
     * Replaces checkedDays with a new map in which all seven days are checked, dropping any
     * earlier map object.
     */
    private void initDefaultDays() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d5ac369d7a8f7c8842aae272cc7b7c53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d5ac369d7a8f7c8842aae272cc7b7c53");
            return;
        }
        checkedDays = new HashMap<>();
        checkedDays.put(1, true);
        checkedDays.put(2, true);
        checkedDays.put(3, true);
        checkedDays.put(4, true);
        checkedDays.put(5, true);
        checkedDays.put(6, true);
        checkedDays.put(7, true);
    }

    /**
     * Returns true when no value in the map is true, including for an empty map. Keys are sorted
     * and scanned in ascending order until the first true. Example: {1=false, 2=true, 3=true}
     * stops at key 2 and returns false.
     */
    private boolean isNoneSelected(HashMap<Integer, Boolean> integerBooleanHashMap) {
        if (PatchProxy.isSupport(new Object[]{integerBooleanHashMap}, this, changeQuickRedirect, false, "231e3fbbcc29c554dbf2b1d1fd3c0830", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{integerBooleanHashMap}, this, changeQuickRedirect, false, "231e3fbbcc29c554dbf2b1d1fd3c0830");
        }
        Object[] keyArray = integerBooleanHashMap.keySet().toArray();
        Arrays.sort(keyArray);
        boolean isNoneSelected = true;
        for (int i = 0; i < keyArray.length; i++) {
            Integer key = (Integer) keyArray[i];
            if (integerBooleanHashMap.get(key)) {
                isNoneSelected = false;
                break;
            }
        }
        return isNoneSelected;
    }

    /**
     * Static form of the same scan, used by the Save handler with the popup passed in as the
     * PatchProxy receiver. Example: seven false values run the loop to its end and return true,
     * which makes Save show the toast.
     */
    public static boolean hasNoSelection(FoodSelectWeekPoupWindow instance, HashMap<Integer, Boolean> integerBooleanHashMap) {
        if (PatchProxy.isSupport(new Object[]{integerBooleanHashMap}, instance, changeQuickRedirect, false, "231e3fbbcc29c554dbf2b1d1fd3c0830", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{integerBooleanHashMap}, instance, changeQuickRedirect, false, "231e3fbbcc29c554dbf2b1d1fd3c0830");
        }
        Object[] keyArray = integerBooleanHashMap.keySet().toArray();
        Arrays.sort(keyArray);
        boolean isNoneSelected = true;
        for (int i = 0; i < keyArray.length; i++) {
            Integer key = (Integer) keyArray[i];
            // Each value is unboxed here, so every value in the map must be non-null.
            if (integerBooleanHashMap.get(key)) {
                isNoneSelected = false;
                break;
            }
        }
        return isNoneSelected;
    }

    /**
     * Static accessors like this one expose the popup's private activity, listener, holder and
     * alpha helper to code that holds an instance.
     */
    public static Activity getActivity(FoodSelectWeekPoupWindow instance) {
        return instance.activity;
    }

    public static void setWindowAlpha(FoodSelectWeekPoupWindow instance, float alpha) {
        // Delegates to applyWindowAlpha, so it dims the activity window exactly as showAt and the
        // dismiss listener do.
        instance.applyWindowAlpha(alpha);
    }


    public static WeekSelectListener getListener(FoodSelectWeekPoupWindow instance) {
        return instance.listener;
    }

    public static ViewHolder getHolder(FoodSelectWeekPoupWindow instance) {
        return instance.holder;
    }

    /**
     * Callback for Save: it receives a fresh copy of the selection in which at least one value is
     * true.
     */
    public interface WeekSelectListener {

        void onWeekSelected(HashMap<Integer, Boolean> days);

    }

}
