/*
 * Lets the user edit one note passed in through the intent, then sends the result back by posting
 * a NoteInfo event with the text and its position on the default EventBus.
 */
package com.melsaren.secondoffice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.mode.NoteInfo;
import com.melsaren.secondoffice.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public class EditActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.et_note)
    EditText etNote;
    private String note;
    /**
     * Position that came in with the note and goes back unchanged in the event; it is 0 when the
     * extra is absent.
     */
    private int pos;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_about);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        titleText.setText("编辑笔记");
        Bundle bundle = getIntent().getExtras();
        note = bundle.getString("note");
        pos = bundle.getInt("pos", 0);
        if (!TextUtils.isEmpty(note)) {
            etNote.setText(note);
            // Puts the cursor after the last character so that typing continues at the end of the
            // note.
            etNote.setSelection(note.length());
        }
    }


    /**
     * Handles only the save button, while the no-argument overload below serves back. An empty
     * field shows a toast and keeps the page open.
     */
    @OnClick(R.id.tv_save)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                String resultNote = etNote.getText().toString();
                if (TextUtils.isEmpty(resultNote)) {
                    showToast("笔记不能为空");
                    return;
                }
                // Hand the edited note back to the list screen
                EventBus.getDefault().post(new NoteInfo(resultNote, pos));
                closePage();
                break;
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        closePage();
    }
}
