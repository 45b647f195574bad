/*
 * An autocomplete tag input used as the dialog's content. On inflation it binds its text field and
 * requests the soft keyboard after 300 ms. setArray attaches a SearchAdapter over "name,id"
 * entries. Picking an entry fills defaultTag and tagId, puts the name in the field and notifies
 * the listener. getTagId and getTagText read that shared state back.
 */
package com.i.jianzhao.ui.profile;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.core.utils.AppUtil;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.util.pinyin.SearchAdapter;

public class SearchChooseView extends LinearLayout {
    private int arrayRawId;

    public SearchChooseView(Context context) {
        super(context);
    }

    public SearchChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchChooseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Returns the id from the last pick, or the typed text when nothing was picked; for example,
     * typing "Java" with no pick returns "Java".
     */
    public String getTagId() {

        return TextUtils.isEmpty(tagId) ? tagTextView.getText().toString() : tagId;
    }

    /**
     * Returns "" when the field is empty; otherwise it returns defaultTag (the preset or last
     * picked name), not the typed text.
     */
    public String getTagText() {
        return TextUtils.isEmpty(tagTextView.getText()) ? "" : defaultTag;
    }


    @Bind(R.id.tagTextView)
    AutoCompleteTextView tagTextView;

    String defaultTag;
    String tagId;


    SearchChooseDialog.SearchChooseListener listener;

    @Override
    protected void onFinishInflate() {
        ButterKnife.bind(this);
        // The Handler is created during inflation on the UI thread, so the delayed run also
        // happens there, after the view has had time to attach.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Context context = getContext();
                AppUtil.getTopActivity();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(tagTextView, 0); // 显示输入法
            }
        }, 300);
    }

    /**
     * Counts focus changes on the input so the first one does not open the dropdown.
     */
    int showDropCount = 0;

    public void setArray(String[] suggestionArray) {

        final SearchAdapter searchAdapter = new SearchAdapter(getContext(), R.layout.item_suggestion, suggestionArray, 40);
        tagTextView.setAdapter(searchAdapter);

        tagTextView.setDropDownWidth(DensityUtil.getScreenWidth(getContext()));
        // A threshold of 1 makes suggestions appear after the first typed character.
        tagTextView.setThreshold(1);
        tagTextView.setDropDownVerticalOffset(DensityUtil.dip2px(getContext(), 10));
        tagTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 条目格式为 "名称,id"
                String[] result = ((String) searchAdapter.getItem(position)).split(",");


                if (result.length > 1) {
                    tagId = result[1];
                }

                defaultTag = result[0];

                if (TextUtils.isEmpty(tagId)) {
                    tagId = defaultTag;
                }



                tagTextView.setText(result[0]);
                // Moves the cursor to the end of the inserted name.
                tagTextView.setSelection(tagTextView.length());

                if (listener != null) {
                    // In the dialog this listener closes the window, so it runs last.
                    listener.searchCreate(defaultTag, tagId);
                }
            }
        });

        tagTextView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                AutoCompleteTextView textView = (AutoCompleteTextView) view;
                // The first focus change sees a count of 0 and skips the dropdown. Each later gain
                // of focus, with a count of 1 or more, reopens it.
                if (hasFocus) {
                    if (showDropCount > 0) {
                        textView.showDropDown();
                    }
                }

                showDropCount++;

            }
        });
    }

    public void setDefaultTag(String defaultTag) {
        this.defaultTag = defaultTag;
        // Before binding the field is null, so only the value is kept; the dialog calls this after
        // inflation, so the text is set.
        if (tagTextView != null) {
            tagTextView.setText(defaultTag);
        }
    }

    public void setListener(SearchChooseDialog.SearchChooseListener listener) {
        this.listener = listener;
    }
}
