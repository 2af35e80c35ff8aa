/*
 * A TextView that owns a full-screen popup holding a DropDownListView, opens that popup below an
 * anchor view, and reports the tapped item to a listener. init builds the popup once; setData
 * hands each accepted list to a fresh adapter, which calls back into hideDropdown and
 * getOnItemClickListener when a row is tapped. Showing and hiding only act when the context is a
 * FragmentActivity that is not finishing, and the view's selected state is set on show requests
 * and cleared on hide. After any dismissal the view refuses clicks for 200 ms.
 */
package com.meituan.epassport.widgets.dropdown;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

@SuppressLint({"AppCompatCustomView"})
public class EPassportDropDown<T extends DropModelInterface> extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Read at touch time by the popup content's touch listener. setCancelable also sets the
    // popup's outside-touch handling and this view's clickability from the same value.
    protected boolean cancelable;
    // Kept apart from getContext(); hideDropdown and showDropDown act only when this is a
    // FragmentActivity.
    protected Context context;
    // The list last passed to setData, null included. It is handed to the adapter by reference,
    // not copied.
    protected List<T> mData;
    // Notified from the popup's dismiss callback, after the click block has started, when
    // non-null.
    protected OnDropDownDismissListener mDismissListener;
    // Found inside the inflated popup layout; it gets a new adapter on each accepted setData.
    private DropDownListView mOneLevelListView;
    // Read by the adapter on each row tap, not when setData runs. May be null, and then a tap only
    // closes the popup.
    protected OnDropDownItemClickListener mOnItemClickListener;
    // Created once in init and reused for every show.
    protected PopupWindow mPopupWindow;

    public interface OnDropDownDismissListener {
        void dismiss();
    }

    public interface OnDropDownItemClickListener<T> {
        void OnItemClick(T t);
    }

    static {
        b.a("474ab1727d8116e34f7d4b72fdb98c5a");
    }

    // this(...) runs the full setup through the three-argument constructor first, so this patch
    // check runs after init.
    public EPassportDropDown(Context context2) {
        this(context2, null);
        Object[] objArr = {context2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "82dca1f49f931d5cf66cf84e34599664", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "82dca1f49f931d5cf66cf84e34599664");
        }
    }

    public EPassportDropDown(Context context2, @Nullable AttributeSet attributeSet) {
        this(context2, attributeSet, 0);
        Object[] objArr = {context2, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fbd3daee88ddcb2e07d14de26e50369e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fbd3daee88ddcb2e07d14de26e50369e");
        }
    }

    public EPassportDropDown(Context context2, @Nullable AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        Object[] objArr = {context2, attributeSet, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "48ee8e76c3a7c084b517ebfefa925940", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "48ee8e76c3a7c084b517ebfefa925940");
            return;
        }
        // cancelable starts as true, so touches on the popup layout close it until
        // setCancelable(false) is called.
        this.cancelable = true;
        this.context = context2;
        init();
    }

    // Inflates the popup layout with no parent and wraps it in a PopupWindow; all later show, hide
    // and data calls reuse these objects.
    private void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports support for a method here, accessDispatch runs in its place and
        // the body below is skipped; guarded methods with a return value return the dispatched
        // result.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "301a493a62a1ed174df7daf749a63dc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "301a493a62a1ed174df7daf749a63dc1");
            return;
        }
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(b.a(R.layout.epassport_pop_up_window), null);
        linearLayout.setPadding(0, 0, 0, 0);
        this.mOneLevelListView = (DropDownListView) linearLayout.findViewById(R.id.drop_down_list_view);
        // -1 is MATCH_PARENT for both width and height. On API 24 and above, showDropDown later
        // resets the height to the space below the anchor.
        this.mPopupWindow = new PopupWindow(linearLayout, -1, -1);
        this.mPopupWindow.setTouchable(true);
        this.mPopupWindow.setOutsideTouchable(true);
        // On older API levels, PopupWindow only reacts to outside touches when it has a
        // background. A transparent drawable gives it one without drawing anything visible.
        this.mPopupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.epassport_color_transparent)));
        this.mPopupWindow.getContentView().setFocusableInTouchMode(true);
        this.mPopupWindow.getContentView().setFocusable(true);
        // The list consumes touches inside its own bounds, so this listener only sees touches on
        // the rest of the full-screen layout. Each such event, down, move or up, calls
        // hideDropdown when cancelable; hideDropdown's isShowing check makes the repeats do
        // nothing more than clear the selected state. Returning false never consumes the event.
        linearLayout.setOnTouchListener(new OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Object[] objArr = {view, motionEvent};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "c2ba661091231ad3beab4b7b606f7077", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "c2ba661091231ad3beab4b7b606f7077")).booleanValue();
                } else if (!EPassportDropDown.this.cancelable) {
                    return false;
                } else {
                    EPassportDropDown.this.hideDropdown();
                    return false;
                }
            }
        });
        this.mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "36e64e10bef135ac759bdab167fd1688", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "36e64e10bef135ac759bdab167fd1688");
                    return;
                }
                // Runs whatever closed the popup, including an outside touch, so
                // setSelected(false) happens there too. The popup is no longer showing here, so
                // hideDropdown only clears the selected state.
                EPassportDropDown.this.hideDropdown();
                EPassportDropDown.this.setClickable(false);
                if (EPassportDropDown.this.mDismissListener != null) {
                    EPassportDropDown.this.mDismissListener.dismiss();
                }
                // Re-enables clicks 200 ms later on the main thread. The delayed call sets
                // clickable to true whatever the cancelable flag holds at that time.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        Object[] objArr = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect4, false, "08a778e0c6c3e784459a4399073df90e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect4, false, "08a778e0c6c3e784459a4399073df90e");
                        } else {
                            EPassportDropDown.this.setClickable(true);
                        }
                    }
                }, 200);
            }
        });
    }

    // Keeps three things in step: the touch listener's check, whether the popup handles outside
    // touches, and whether this view takes clicks. For a popup already showing, the outside-touch
    // change only applies at its next show or update.
    public void setCancelable(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "13dfcae63d1bc8d6eda555529e504387", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "13dfcae63d1bc8d6eda555529e504387");
            return;
        }
        this.cancelable = z;
        this.mPopupWindow.setOutsideTouchable(z);
        setClickable(z);
    }

    // Does nothing unless the context is a FragmentActivity. Otherwise it always clears the
    // selected state, and it dismisses only a showing popup whose activity is not finishing;
    // repeated calls only clear the state again.
    public void hideDropdown() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71f1867390b8f788630c6256baa8bae2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71f1867390b8f788630c6256baa8bae2");
            return;
        }
        Context context2 = this.context;
        if (context2 instanceof FragmentActivity) {
            setSelected(false);
            if (this.mPopupWindow != null && this.mPopupWindow.isShowing() && !((FragmentActivity) this.context).isFinishing()) {
                this.mPopupWindow.dismiss();
            }
        }
    }

    // Checks run in two stages. Before posting, it requires a FragmentActivity context, a non-null
    // anchor, a popup not already showing and an activity that is not finishing. Inside the posted
    // runnable, the anchor must have a window token when the runnable runs. Selected is set to
    // true before the later checks, so it stays true when the popup is already showing or the
    // activity is finishing.
    public void showDropDown(final View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "932f16efc3a4f6b08d55c4f19b2df132", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "932f16efc3a4f6b08d55c4f19b2df132");
            return;
        }
        Context context2 = this.context;
        if (context2 instanceof FragmentActivity) {
            if (view != null) {
                setSelected(true);
                if (this.mPopupWindow != null && !this.mPopupWindow.isShowing() && !((FragmentActivity) this.context).isFinishing()) {
                    // The show is deferred to this view's message queue, so the window-token check
                    // and the anchor's geometry are read when the runnable runs, not at call time.
                    post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            Object[] objArr = new Object[0];
                            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "f6c7acc6d10d0ff7b9811fde2edde30f", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "f6c7acc6d10d0ff7b9811fde2edde30f");
                            } else if (view != null && view.getWindowToken() != null) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    // Below API 24, the popup is placed by showAsDropDown, one
                                    // pixel under the anchor's bottom edge, and keeps its
                                    // MATCH_PARENT height.
                                    EPassportDropDown.this.mPopupWindow.showAsDropDown(view, 0, 1);
                                    return;
                                }
                                // From API 24 on, place the popup manually right below the anchor
                                Rect rect = new Rect();
                                view.getGlobalVisibleRect(rect);
                                // Height is the display height minus the anchor's visible bottom;
                                // an anchor bottom of 400 on a 2000-pixel display gives a
                                // 1600-pixel popup.
                                EPassportDropDown.this.mPopupWindow.setHeight(EPassportDropDown.this.getResources().getDisplayMetrics().heightPixels - rect.bottom);
                                int[] iArr = new int[2];
                                view.getLocationOnScreen(iArr);
                                // Gravity 0 is no gravity, so x 0 and this y are measured from the
                                // screen's top-left. y is the anchor's on-screen top plus its
                                // height plus 1, so a top of 340 and a height of 60 give 401.
                                EPassportDropDown.this.mPopupWindow.showAtLocation(view, 0, 0, iArr[1] + view.getHeight() + 1);
                            }
                        }
                    });
                }
            }
        }
    }

    public void showDropDown() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c1a0f9f8f726c6ccc086313005d70fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c1a0f9f8f726c6ccc086313005d70fe");
        } else {
            // This view serves as its own anchor.
            showDropDown(this);
        }
    }

    // A null list is stored but the current adapter stays in place. An empty list fails
    // verifyData, so in both cases the rows from the previous accepted list stay on screen. Each
    // accepted list gets a brand-new adapter instead of an update to the existing one.
    public void setData(List<T> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d265f4e094c1ca4df8d6dbcfcafc1c81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d265f4e094c1ca4df8d6dbcfcafc1c81");
            return;
        }
        this.mData = list;
        if (this.mData == null) {
            return;
        }
        if (verifyData()) {
            handleData();
        }
    }

    public boolean verifyData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37dfc65c17494b8f5c47bc41b1aeef9c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37dfc65c17494b8f5c47bc41b1aeef9c")).booleanValue();
        }
        // mData is declared as a List, so this test is false only when mData is null.
        if (!(this.mData instanceof List)) {
            return false;
        }
        if (this.mData == null || this.mData.isEmpty()) {
            return false;
        }
        return true;
    }

    public void handleData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b84881848ac2ebf4c3770c2bc72d013b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b84881848ac2ebf4c3770c2bc72d013b");
            return;
        }
        // The adapter keeps a reference to this view, so a row tap can close the popup and read
        // the item listener at tap time; a listener set after setData still takes effect.
        EPassportDropDownAdapter ePassportDropDownAdapter = new EPassportDropDownAdapter(this.context, this);
        this.mOneLevelListView.setAdapter(ePassportDropDownAdapter);
        ePassportDropDownAdapter.update(this.mData);
    }

    // Raw listener type; the adapter passes it the tapped element from the data list.
    public void setOnItemClickListener(OnDropDownItemClickListener onDropDownItemClickListener) {
        this.mOnItemClickListener = onDropDownItemClickListener;
    }

    public OnDropDownItemClickListener getOnItemClickListener() {
        return this.mOnItemClickListener;
    }
}
