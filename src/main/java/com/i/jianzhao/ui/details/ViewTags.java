/*
 * A section that shows a list of skill tags in a wrapping tag layout, with a title and an add
 * button, and hides itself when there are no tags. Child views are looked up after inflation
 * finishes, so setTags must follow inflation from XML.
 */
package com.i.jianzhao.ui.details;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.job.Tag;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.AutoWrapTagLayout;

import java.util.List;

/**
 * <p>描述：技能标签viewgroup<p>
 */
public class ViewTags extends RelativeLayout {
    List<Tag> tags;
    @Bind(R.id.tag_view) AutoWrapTagLayout tagView;
    @Bind(R.id.btn_tag_add) TextView btnTagAdd;
    @Bind(R.id.tv_edit_title) TextView titleTextView;


    public ViewTags(Context context) {
        super(context);
    }

    public ViewTags(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ViewTags(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewTags(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setTags(List<Tag> tags){
        // On null or empty input the section is set to GONE and the method returns before touching
        // the stored list or the tag layout.
        if (tags==null||tags.size()==0){
            setVisibility(View.GONE);

            return;
        }
        setVisibility(View.VISIBLE);
        // The reference is kept as given, so later changes the caller makes to its list show up
        // through tags.
        this.tags =tags;
        tagView.add(tags);
    }

    @OnClick(R.id.btn_tag_add) public void addTag(){

    }
}
