/*
 * Holds a user's experience list with a header and an add button. onFinishInflate binds the child
 * views, creates the adapter and sets the row click handler. bindUser then sorts the user's
 * experiences into that adapter, so onFinishInflate must run before bindUser or setTitle, which
 * use the fields it fills. The isIntern flag stored by bindUser is read when an entry is added or
 * edited.
 */
package com.i.jianzhao.ui.profile;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.User;
import com.i.api.model.UserExp;
import com.i.jianzhao.R;
import com.i.jianzhao.system.UrlMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemViewUserExpWrap extends LinearLayout {
    @Bind(R.id.list_view)
    com.i.core.ui.AutoHeightListView listView;
    @Bind(R.id.add_new_view)
    TextView addNewView;
    @Bind(R.id.header_title)
    TextView headerTitle;

    String title;

    AdapterUserExp adapterUserExp;

    boolean isIntern;
    public ItemViewUserExpWrap(Context context) {
        super(context);
    }

    public ItemViewUserExpWrap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewUserExpWrap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemViewUserExpWrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @OnClick(R.id.add_new_view)
    public void addNew(){
        // A null experience opens the edit screen for a new entry, in the mode set by the last
        // bindUser.
        UrlMap.startActivityWithUrl(UrlMap.getUrlExpEdit(null,isIntern), ActivityExpEdit.class);
    }
    public void bindUser(User user,boolean isIntern){
        this.isIntern=isIntern;
        // A missing list is replaced on the user object itself, so later calls to getExps return
        // this same empty list.
        if (user.getExps()==null){
            user.setExps(new ArrayList<>());
        }
        List<UserExp> exps=user.getExps();
        // Sorts in place by UserExp's natural ordering, so the user's own list is reordered too.
        Collections.sort(exps);
        adapterUserExp.setItems(exps);
        addNewView.setBackgroundResource(R.drawable.bg_add_exp_selector);
        listView.setAdapter(adapterUserExp);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        adapterUserExp=new AdapterUserExp(getContext());
        // The listener is created once here and keeps a reference to this wrap for reading
        // isIntern on later taps.
        listView.setOnItemClickListener(new ItemViewUserExpWrap$1(this));
    }

    public void setTitle(String title) {
        headerTitle.setText(title);
    }
}
