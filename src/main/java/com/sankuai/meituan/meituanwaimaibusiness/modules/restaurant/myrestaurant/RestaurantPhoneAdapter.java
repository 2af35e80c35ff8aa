package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;

/**
 * The phone numbers of RestaurantPhoneListActivity, one row of layoutRes each. In MODE_NORMAL a
 * row only shows its number; in MODE_EDIT the number can be typed over and the row removed. The
 * list as last saved is kept, so hasChanges compares against it and reset goes back to it.
 */
public class RestaurantPhoneAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutRes;
    private final ArrayList<String> savedPhones;
    private final ArrayList<String> phones;
    private int mode = RestaurantPhoneListActivity.MODE_NORMAL;

    public RestaurantPhoneAdapter(Context context, int layoutRes, ArrayList<String> list) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.savedPhones = new ArrayList<>(list);
        this.phones = new ArrayList<>(list);
    }

    @Override
    public int getCount() {
        return phones.size();
    }

    @Override
    public String getItem(int position) {
        return phones.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addPhone(String phone) {
        phones.add(phone);
        notifyDataSetChanged();
    }

    /** Going back to MODE_NORMAL makes the current numbers the saved ones. */
    public void setMode(int mode) {
        this.mode = mode;
        if (mode == RestaurantPhoneListActivity.MODE_NORMAL) {
            savedPhones.clear();
            savedPhones.addAll(phones);
        }
        notifyDataSetChanged();
    }

    public boolean hasChanges() {
        return !savedPhones.equals(phones);
    }

    /** Every number must be filled in; otherwise a toast says so and false is returned. */
    public boolean isValid() {
        for (String phone : phones) {
            if (TextUtils.isEmpty(phone == null ? null : phone.trim())) {
                Toast.makeText(context, "电话号码不能为空", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    public void reset() {
        phones.clear();
        phones.addAll(savedPhones);
        notifyDataSetChanged();
    }

    /** The numbers, trimmed and joined with commas, as sent under "callCenter". */
    public String getPhones() {
        ArrayList<String> trimmed = new ArrayList<>();
        for (String phone : phones) {
            trimmed.add(phone == null ? "" : phone.trim());
        }
        return TextUtils.join(",", trimmed);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        EditText phoneText = (EditText) view.findViewById(R.id.et_restaurant_phone);
        View deleteView = view.findViewById(R.id.iv_restaurant_phone_delete);
        boolean editing = mode == RestaurantPhoneListActivity.MODE_EDIT;
        // A recycled row still carries the watcher of the row it showed before.
        Object oldWatcher = phoneText.getTag();
        if (oldWatcher instanceof TextWatcher) {
            phoneText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        phoneText.setText(phones.get(position));
        phoneText.setEnabled(editing);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (position < phones.size()) {
                    phones.set(position, s.toString());
                }
            }
        };
        phoneText.addTextChangedListener(watcher);
        phoneText.setTag(watcher);
        deleteView.setVisibility(editing ? View.VISIBLE : View.GONE);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < phones.size()) {
                    phones.remove(position);
                    notifyDataSetChanged();
                }
            }
        });
        return view;
    }
}
