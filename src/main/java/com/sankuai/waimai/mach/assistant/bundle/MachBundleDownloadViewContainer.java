/*
 * A FrameLayout that shows the download manager: a timeout field with an apply button above a
 * vertical RecyclerView backed by a DownloadAdapter. Every constructor chains to the
 * three-argument one, which runs init once; create is a shortcut for building it from code. The
 * apply button trims the text and ignores it when empty. Otherwise it calls MachManager.init,
 * checks that the text parses as an integer, and shows a success or failure toast.
 */
package com.sankuai.waimai.mach.assistant.bundle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.mach.manager.MachManager;

public class MachBundleDownloadViewContainer extends FrameLayout {
    static {
        Paladin.record(-8922942685137815909L);
    }

    public static MachBundleDownloadViewContainer create(Context context) {
        return new MachBundleDownloadViewContainer(context);
    }

    public RecyclerView recyclerView;
    public DownloadAdapter adapter;

    public MachBundleDownloadViewContainer(@NonNull Context context) {
        this(context, null);
    }

    public MachBundleDownloadViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr; all setup happens in the three-argument constructor.
        this(context, attrs, -1);
    }

    public MachBundleDownloadViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // The layout must be attached to this view before setupTimeoutEditor and the lookups
        // below, since their views come from it.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.mach_assistant_download_manager), this, true);

        setupTimeoutEditor();

        recyclerView = findViewById(R.id.mach_download_manager_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DownloadAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void setupTimeoutEditor() {
        final EditText timeoutEdit = findViewById(R.id.et_timeout);
        timeoutEdit.clearFocus();
        Button button = findViewById(R.id.button_apply_setting);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = timeoutEdit.getText();
                // Null or blank input returns silently, with no toast.
                if (editable == null) {
                    return;
                }

                String timeoutStr = editable.toString().trim();
                if (TextUtils.isEmpty(timeoutStr)) {
                    return;
                }

                try {
                    // MachManager.init runs before the parse, so it runs even when the text is not
                    // a number.
                    MachManager.init();
                    // Non-numeric text such as "3s" throws NumberFormatException, which shows
                    // an error toast and leaves the cursor visible; "3000" shows the success
                    // toast.
                    Integer.parseInt(timeoutStr);
                    Toast.makeText(getContext(), "延时设置生效", Toast.LENGTH_SHORT).show();
                    // The cursor is hidden only on success; a failure leaves it as it was.
                    timeoutEdit.setCursorVisible(false);
                } catch (Exception error) {
                    // Any exception from MachManager.init or the parse ends here and shows the
                    // invalid toast with the trimmed text.
                    Toast.makeText(getContext(), "延时设置无效: " + timeoutStr, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
