/*
 * Shows a legal person's name with its first character fixed as text, and for names longer than
 * two characters its last character too. An input box sized to the remaining middle part is left
 * for the user to fill in. setName lays out the fixed parts and the box, and getName joins
 * surname, typed text and last character back into one name.
 */
package com.meituan.epassport.manage.customerv2.weight;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.utils.DensityUtil;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 身份证认证 下的 法人姓名 view
 */
public class LegalPersonNameView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView tvSurname;
    public TextView tvLastName;
    public EditText etName;

    static {
        Paladin.record(-670366146955636749L);
    }

    public LegalPersonNameView(Context context) {
        this(context, null);
    }

    public LegalPersonNameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegalPersonNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(Paladin.trace(R.layout.epassport_legal_person_name_view_layout), this, true);
        tvSurname = view.findViewById(R.id.person_surname_tv);
        tvLastName = view.findViewById(R.id.person_last_name_tv);
        etName = view.findViewById(R.id.person_name_et);
    }

    /**
     * 设置姓名 回显到view中 若是过短 则 提示；设置 输入长度过滤器
     *
     * @param name 姓名
     */
    public void setName(String name) {
        // A null or empty name leaves the view as it is. A one-character name shows a toast with
        // its length, "1", and sets nothing.
        if (!TextUtils.isEmpty(name)) {
            if (name.length() < 2) {
                ToastUtil.showCenterToast(LegalPersonNameView.this.getContext(),name.length()+"");
                return;
            }
            //姓
            tvSurname.setText(String.valueOf(name.charAt(0)));
            // The number of characters the user must type. "AB" gives 1 with no last-character
            // label, and "ABCD" gives 2, typed between "A" and "D".
            int tmpLength = 0;
            if (name.length() == 2) {
                tvLastName.setVisibility(GONE);
                tmpLength = 1;
            } else {
                //名
                tvLastName.setText(String.valueOf(name.charAt(name.length() - 1)));
                tmpLength = name.length() - 2;
                tvLastName.setVisibility(VISIBLE);
            }
            // Below five characters, the box is 30 dp per character and input is capped to that
            // count; for example, 2 gives 60 dp. At five or more, the width is fixed at 150 dp and
            // no new length filter is set.
            if (tmpLength < 5) {
                etName.setWidth(DensityUtil.dip2px(getContext(), tmpLength * 30));
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(tmpLength)});
            } else etName.setWidth(DensityUtil.dip2px(getContext(), 150));
            tvSurname.setVisibility(VISIBLE);
            etName.setVisibility(VISIBLE);
        }
    }

    /**
     * 获取真实名字
     *
     * @return 姓名
     */
    public String getName() {
        String name = etName.getText().toString().trim();
        // Blank or whitespace-only input returns an empty string instead of the fixed parts alone.
        if (!TextUtils.isEmpty(name)) {
            return tvSurname.getText() + name + tvLastName.getText();
        }
        return "";
    }

    public EditText getEditText() {
        return etName;
    }
}
