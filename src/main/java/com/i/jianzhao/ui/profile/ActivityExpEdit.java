/*
 * Edits one work experience entry. The entry arrives as JSON in the user_exp query parameter of
 * the intent's data URI, or is a fresh UserExp when that parameter is empty. onCreate parses the
 * entry, binds the form, hooks the date fields and copies the entry's values into the form. Start
 * and end months are picked through PresentDatePickerDialog and written straight into userExp,
 * while name, job and description are copied from the form only on save. Saving posts the entry on
 * the default EventBus and closes the screen.
 */
package com.i.jianzhao.ui.profile;

import de.greenrobot.event.EventBus;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.i.api.model.UserExp;
import com.i.core.utils.DateUtil;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.KeyBoardUtil;
import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.ui.view.PresentDatePickerDialog;
import com.i.jianzhao.ui.view.presentWindow.PresentUpWindow;

import java.util.Date;

public class ActivityExpEdit extends BaseSwipeBackActivity {

    @Bind(R.id.name)
    FormEditText nameView;
    @Bind(R.id.job_name)
    FormEditText jobNameView;
    @Bind(R.id.biz_type)
    FormEditText durationStartView;
    @Bind(R.id.end_year)
    FormEditText durationEndView;
    @Bind(R.id.desc)
    FormEditText descView;

    /**
     * The entry being edited: the pickers update it as soon as a valid month is chosen, and
     * saveExp fills the text fields before posting it.
     */
    UserExp userExp;

    private boolean isIntern;

    PresentDatePickerDialog presentDatePickerDialog = null;

    /**
     * Fills only fields that have values, so an empty entry leaves those fields as the layout set
     * them.
     */
    private void initView() {
        if (!TextUtils.isEmpty(userExp.getTitle())) {
            nameView.setText(userExp.getTitle());
        }
        if (!TextUtils.isEmpty(userExp.getJobName())) {
            jobNameView.setText(userExp.getJobName());
        }
        if (!TextUtils.isEmpty(userExp.getDescription())) {
            descView.setText(userExp.getDescription());
        }
        if (userExp.getStartTime() != null) {
            durationStartView.setText(DateUtil.date2str(userExp.getStartTime(), "yyyy-MM"));
        }
        if (userExp.getEndTime() != null) {
            durationEndView.setText(DateUtil.date2str(userExp.getEndTime(), "yyyy-MM"));
        } else if (userExp.getStartTime() != null) {
            durationEndView.setText("至今");
        }
    }

    @OnClick({R.id.biz_type})
    public void chooseBeginTime() {
        // Nothing opens while UIManager holds a presented window. The picker is capped at today
        // and starts at the current start month, if any.
        if(UIManager.getInstance().presentUpWindow==null) {
            new PresentDatePickerDialog.Builder(this).maxDate(new Date()).defaultDate(userExp.getStartTime()).
                    title(getString(R.string.group_position_begin_time)).listener(new PresentDatePickerDialog.DateSelectListener() {
                @Override
                public void selectDate(Date date, PresentUpWindow presentUpWindow) {
                    // A start after the saved end is rejected with a toast and the picker stays
                    // open; equal times pass. Example: with the end in March, picking May of that
                    // year keeps the old start.
                    if (userExp.getEndTime() != null && date.getTime() > userExp.getEndTime().getTime()) {
                        UIManager.getInstance().showNoticeToastStr("结束时间必须晚于开始时间");
                    } else {
                        durationStartView.setText(DateUtil.date2str(date, "yyyy-MM"));
                        userExp.setStartTime(date);
                        presentUpWindow.dismiss();
                    }
                }
            }).show();
        }
    }

    @OnClick({R.id.end_year})
    public void chooseEndTime() {
        if(UIManager.getInstance().presentUpWindow==null) {
            // The end picker needs a start to compare against, so it refuses to open until one is
            // chosen.
            if (userExp.getStartTime() == null) {
                UIManager.getInstance().showNoticeToastStr("请先选择开始时间");
            } else {
                // With toNowShow enabled, the null date handled below is treated as the ongoing
                // choice.
                new PresentDatePickerDialog.Builder(this).toNowShow(true).maxDate(new Date()).
                        defaultDate(userExp.getEndTime()).title(getString(R.string.group_position_end_today)).listener(new PresentDatePickerDialog.DateSelectListener() {
                    @Override
                    public void selectDate(Date date, PresentUpWindow presentUpWindow) {
                        if (date == null) {
                            // "至今" means the experience has no end time yet
                            durationEndView.setText("至今");
                            userExp.setEndTime(null);
                            presentUpWindow.dismiss();
                        } else if (date.getTime() < userExp.getStartTime().getTime()) {
                            UIManager.getInstance().showNoticeToastStr("结束时间必须晚于开始时间");
                        } else {
                            durationEndView.setText(DateUtil.date2str(date, "yyyy-MM"));
                            userExp.setEndTime(date);
                            presentUpWindow.dismiss();
                        }
                    }
                }).show();
            }
        }
    }

    /**
     * userExp is left null when the intent carries no data URI. isIntern becomes true for any
     * non-empty exp_type value.
     */
    public void initData() {
        if (getIntent() != null) {
            if (getIntent() != null && getIntent().getData() != null) {
                Uri uri = getIntent().getData();
                String userExpJson = uri.getQueryParameter("user_exp");
                String type = uri.getQueryParameter("exp_type");
                if (!TextUtils.isEmpty(userExpJson)) {
                    userExp = JsonUtil.getInstance().fromJson(userExpJson, UserExp.class);
                } else {
                    userExp = new UserExp();
                }
                if(!TextUtils.isEmpty(type)) {
                    isIntern=true;
                }else{
                    isIntern=false;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before the views are bound; initView at the end needs both the bound views
        // and userExp.
        initData();
        setContentView(R.layout.activity_exp_edit);
        ButterKnife.bind(this);
        // On finger-up the picker is called directly. Returning false lets the view continue its
        // normal touch handling, which includes the bound click handler.
        durationStartView.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    chooseBeginTime();
                }
                return false;
            }
        });
        durationEndView.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touch_flag++;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    chooseEndTime();
                }
                return false;
            }
        });
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_base_save, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_save) {
            saveExp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sets the action bar title after the base post-create step has run.
        getSupportActionBar().setTitle(R.string.title_exp_job);
    }

    public void saveExp() {
        // The && chain stops at the first invalid field, so later fields are not tested once one
        // fails.
        if (nameView.testValidity() && jobNameView.testValidity() && durationStartView.testValidity()
                && descView.testValidity()
            ) {
            if (TextUtils.isEmpty(userExp.getCreateTime())) {
                // The creation time is stamped once as epoch milliseconds in text, so saving an
                // existing entry keeps its original value.
                userExp.setCreateTime(System.currentTimeMillis() + "");
            }
            userExp.setJobName(jobNameView.getText() + "");
            userExp.setTitle(nameView.getText() + "");
            userExp.setDescription(descView.getText() + "");

            // Subscribers for UserExp receive this same object; the screen then pops out and the
            // soft keyboard is hidden.
            EventBus.getDefault().post(userExp);
            finishWithAnim(Transaction.POP_OUT);
            KeyBoardUtil.hideSoftKeyboardNotAlways(ActivityExpEdit.this);
        }
    }
}
