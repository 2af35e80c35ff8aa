/*
 * Drives a birthday entry page: the user types into one field, and the next button submits the
 * text for verification. Once the view is built, fetchVerifyInfo runs with an InfoRequestCallback,
 * which later focuses the field. Each text change runs updateInputState, which shows the clear
 * control for non-empty text and enables next only at exactly eight characters. Tapping next shows
 * progress, locks input and calls verify with a BirthdayVerifyCallback that later unlocks it. The
 * locked flag ties these together: while it is true, text changes leave the button and clear
 * control as they are.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.BaseEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

public class CompleteBirthdayFragment extends BaseFragment {

    /**
     * Its text is what gets submitted, and its length decides whether the clear control shows and
     * whether the next button is enabled.
     */
    private BaseEditText birthdayEditText;
    private View clearPhoneView;
    private BaseButton nextButton;
    /**
     * True while a verification is pending; set only by setInputEnabled, as the inverse of its
     * argument.
     */
    private boolean locked = false;
    public static ChangeQuickRedirect redirect;

    static {
        com.meituan.android.paladin.b.a("46d9777b16b6580140fac8b59225cbde");
    }

    /**
     * Static entry called by the TextWatcher. For example, typing 19900101 gives length 8 and
     * enables next, while a ninth character or one deletion gives 9 or 7 and disables it. Only the
     * length is checked. Nothing changes while locked, so edits made during a request cannot
     * re-enable the button.
     */
    public static void updateInputState(CompleteBirthdayFragment completeBirthdayFragment) {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, completeBirthdayFragment, redirect, false, "d83121aca2c2476c27f9ac740225cf1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, completeBirthdayFragment, redirect, false, "d83121aca2c2476c27f9ac740225cf1c");
        } else if (!completeBirthdayFragment.locked) {
            if (completeBirthdayFragment.birthdayEditText.getText().length() > 0) {
                completeBirthdayFragment.clearPhoneView.setVisibility(View.VISIBLE);
            } else {
                completeBirthdayFragment.clearPhoneView.setVisibility(View.GONE);
            }
            // the next button is only enabled once eight digits are entered
            if (completeBirthdayFragment.birthdayEditText.getText().length() == 8) {
                completeBirthdayFragment.setButtonEnabled(completeBirthdayFragment.nextButton, true);
            } else {
                completeBirthdayFragment.setButtonEnabled(completeBirthdayFragment.nextButton, false);
            }
        }
    }

    /**
     * Static access to the private setInputEnabled for BirthdayVerifyCallback in this package.
     */
    public static void enableInput(CompleteBirthdayFragment completeBirthdayFragment, boolean z) {
        completeBirthdayFragment.setInputEnabled(z);
    }

    /**
     * Static access to the private field for the callback classes; the field stays null until
     * onViewCreated assigns it.
     */
    public static BaseEditText getBirthdayEditText(CompleteBirthdayFragment completeBirthdayFragment) {
        return completeBirthdayFragment.birthdayEditText;
    }

    @Override
    public final int getVerifyType() {
        return 89;
    }

    @Override
    public final String getPageCid() {
        return "c_9wa9xv1c";
    }

    @Override
    public final int getPageStyle() {
        return 0;
    }

    @Override
    public final void onPageShow() {
    }

    /**
     * Only a true argument empties the field; false keeps the typed text. Emptying fires the
     * TextWatcher, which refreshes the button unless input is locked.
     */
    @Override
    public final void onReset(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2ae83f34bb1d81ac7d3741c661e6e384", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "2ae83f34bb1d81ac7d3741c661e6e384");
            return;
        }
        if (z) {
            this.birthdayEditText.setText("");
        }
    }

    public CompleteBirthdayFragment() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, redirect, false, "4a16493a61cd183cca710dc8e322d6b6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "4a16493a61cd183cca710dc8e322d6b6");
            return;
        }
        // Sets locked to false again, although its initializer already did.
        this.locked = false;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        if (PatchProxy.isSupport(objArr, this, redirect, false, "b873dbd14470782ee92384100484a50a", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, redirect, false, "b873dbd14470782ee92384100484a50a");
        }
        // Inflated without attaching to the container; the returned view is attached by the
        // fragment framework.
        return layoutInflater.inflate(com.meituan.android.paladin.b.a(R.layout.yoda_fragment_completebirthday), viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        Object[] objArr = {view, bundle};
        if (PatchProxy.isSupport(objArr, this, redirect, false, "dd4abff7470fecf32216456589268c71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "dd4abff7470fecf32216456589268c71");
            return;
        }
        super.onViewCreated(view, bundle);
        // Views and listeners are set up before the info request at the end of this method,
        // because its callback later focuses this field.
        this.birthdayEditText = (BaseEditText) view.findViewById(R.id.yoda_completebirthday_editText);
        setViewBid(this.birthdayEditText, "b_e6zw369p");
        this.clearPhoneView = view.findViewById(R.id.yoda_completebirthday_clear_phone);
        // Every edit ends in updateInputState, including the setText("") calls made by onReset,
        // the clear control and error handling.
        this.birthdayEditText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
                Object[] objArr = {editable};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "91add1e0e4c3c9cb852b86f72be00919", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "91add1e0e4c3c9cb852b86f72be00919");
                } else {
                    CompleteBirthdayFragment.updateInputState(CompleteBirthdayFragment.this);
                }
            }
        });
        // The lambdas route clicks through static helpers, passing this fragment explicitly.
        this.clearPhoneView.setOnClickListener(v -> onClearClick(this, v));
        this.nextButton = (BaseButton) view.findViewById(R.id.yoda_completebirthday_verify_next);
        this.nextButton.setOnClickListener(v -> onNextClick(this, v));
        setViewBid(this.nextButton, "b_2zo66yoa");
        // The callback given here takes focus off the birthday field through releaseFocus.
        bindChooseOtherType(view, R.id.yoda_completebirthday_choose_other_type, "b_eidl1in8", () -> releaseFocus(this));
        Object[] objArr2 = new Object[0];
        // This second guard shares its key with startVerify, whose body follows; a redirect there
        // replaces the info request below.
        if (PatchProxy.isSupport(objArr2, this, redirect, false, "ffd4fd63b05ee2f4fa582a8603577849", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, redirect, false, "ffd4fd63b05ee2f4fa582a8603577849");
            return;
        }
        // Null is passed as the first argument; the result arrives in InfoRequestCallback.
        fetchVerifyInfo(null, new InfoRequestCallback(this));
    }

    private void clearInput(View view) {
        Object[] objArr = {view};
        if (PatchProxy.isSupport(objArr, this, redirect, false, "29282106d505e6353b1b01f96919612e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "29282106d505e6353b1b01f96919612e");
            return;
        }
        // Emptying the field fires the TextWatcher, which hides the clear control and disables
        // next.
        this.birthdayEditText.setText("");
    }

    /**
     * Two guards run in turn: first this method's own key, then the doSubmit key, whose body
     * follows. The same pattern appears in onNextClick.
     */
    private void submitBirthday(View view) {
        Object[] objArr = {view};
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2e0e97074ab13b6fe6b1d94f4ec769c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "2e0e97074ab13b6fe6b1d94f4ec769c2");
            return;
        }
        Object[] objArr2 = new Object[0];
        if (PatchProxy.isSupport(objArr2, this, redirect, false, "7d92ebcd50bb15e70b3a51f69cfaf647", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, redirect, false, "7d92ebcd50bb15e70b3a51f69cfaf647");
            return;
        }
        // Progress and the lock are set before the request, so the field and button stay disabled
        // while it is pending; BirthdayVerifyCallback undoes both.
        showProgress();
        setInputEnabled(false);
        HashMap hashMap = new HashMap();
        // The text is sent as typed, with no date parsing. The button's length rule is the only
        // check on it.
        hashMap.put("birthday", this.birthdayEditText.getText().toString());
        verify(hashMap, new BirthdayVerifyCallback(this));
    }

    private void clearEditFocus() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, redirect, false, "1caeba21fc5e12f5eb4bc2abd73a0f23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "1caeba21fc5e12f5eb4bc2abd73a0f23");
        } else if (this.birthdayEditText != null) {
            this.birthdayEditText.clearFocus();
        }
    }

    private void startVerify() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, redirect, false, "ffd4fd63b05ee2f4fa582a8603577849", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "ffd4fd63b05ee2f4fa582a8603577849");
            return;
        }
        fetchVerifyInfo(null, new InfoRequestCallback(this));
    }

    /**
     * Holds the same submission steps as submitBirthday and onNextClick, under the key both of
     * them check second.
     */
    private void doSubmit() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, redirect, false, "7d92ebcd50bb15e70b3a51f69cfaf647", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "7d92ebcd50bb15e70b3a51f69cfaf647");
            return;
        }
        showProgress();
        setInputEnabled(false);
        HashMap hashMap = new HashMap();
        hashMap.put("birthday", this.birthdayEditText.getText().toString());
        verify(hashMap, new BirthdayVerifyCallback(this));
    }

    /**
     * Instance form of updateInputState, guarded by the same key and following the same length
     * rules.
     */
    private void refreshButtonState() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d83121aca2c2476c27f9ac740225cf1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d83121aca2c2476c27f9ac740225cf1c");
        } else if (!this.locked) {
            if (this.birthdayEditText.getText().length() > 0) {
                this.clearPhoneView.setVisibility(View.VISIBLE);
            } else {
                this.clearPhoneView.setVisibility(View.GONE);
            }
            if (this.birthdayEditText.getText().length() == 8) {
                setButtonEnabled(this.nextButton, true);
            } else {
                setButtonEnabled(this.nextButton, false);
            }
        }
    }

    private void setInputEnabled(boolean z) {
        // With z false, the next button and field are disabled and the lock is set. With z true,
        // both are enabled and the lock is lifted, so the button is enabled whatever the text
        // length until the next text change runs updateInputState.
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        if (PatchProxy.isSupport(objArr, this, redirect, false, "21acda97774b5130b818ce339b5da23f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "21acda97774b5130b818ce339b5da23f");
            return;
        }
        // while input is disabled, text changes do not update the button state
        this.locked = !z;
        setButtonEnabled(this.nextButton, z);
        this.birthdayEditText.setEnabled(z);
    }

    /**
     * Bound to the clear control. Emptying the field triggers the TextWatcher, which hides that
     * control again.
     */
    public static void onClearClick(CompleteBirthdayFragment completeBirthdayFragment, View view) {
        Object[] objArr = {view};
        if (PatchProxy.isSupport(objArr, completeBirthdayFragment, redirect, false, "29282106d505e6353b1b01f96919612e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, completeBirthdayFragment, redirect, false, "29282106d505e6353b1b01f96919612e");
            return;
        }
        completeBirthdayFragment.birthdayEditText.setText("");
    }

    /**
     * Bound to the next button. It checks this method's key and then the doSubmit key, then shows
     * progress, locks input and sends the birthday with a fresh BirthdayVerifyCallback.
     */
    public static void onNextClick(CompleteBirthdayFragment completeBirthdayFragment, View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = redirect;
        if (PatchProxy.isSupport(objArr, completeBirthdayFragment, changeQuickRedirect2, false, "2e0e97074ab13b6fe6b1d94f4ec769c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, completeBirthdayFragment, changeQuickRedirect2, false, "2e0e97074ab13b6fe6b1d94f4ec769c2");
            return;
        }
        Object[] objArr2 = new Object[0];
        if (PatchProxy.isSupport(objArr2, completeBirthdayFragment, changeQuickRedirect2, false, "7d92ebcd50bb15e70b3a51f69cfaf647", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, completeBirthdayFragment, changeQuickRedirect2, false, "7d92ebcd50bb15e70b3a51f69cfaf647");
            return;
        }
        completeBirthdayFragment.showProgress();
        completeBirthdayFragment.setInputEnabled(false);
        HashMap hashMap = new HashMap();
        hashMap.put("birthday", completeBirthdayFragment.birthdayEditText.getText().toString());
        completeBirthdayFragment.verify(hashMap, new BirthdayVerifyCallback(completeBirthdayFragment));
    }

    /**
     * Given to bindChooseOtherType in onViewCreated; it does nothing when the field is still null.
     */
    public static void releaseFocus(CompleteBirthdayFragment completeBirthdayFragment) {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, completeBirthdayFragment, redirect, false, "1caeba21fc5e12f5eb4bc2abd73a0f23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, completeBirthdayFragment, redirect, false, "1caeba21fc5e12f5eb4bc2abd73a0f23");
        } else if (completeBirthdayFragment.birthdayEditText != null) {
            completeBirthdayFragment.birthdayEditText.clearFocus();
        }
    }
}
