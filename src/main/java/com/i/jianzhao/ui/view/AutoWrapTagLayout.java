/*
 * A FlowLayout that shows Tag objects as clickable ViewTagShow children and reports the tapped Tag
 * through CallBack. Each add, addTagTitles or removeTagView call changes mTags, clears every
 * child, and rebuilds the children from mTags through computerLayout, so the children follow the
 * list's order. Styled attributes set the background, count-display and text colour fields, and
 * initView sets the spacing and an empty list. In the layout editor, construction stops before
 * either step.
 */
package com.i.jianzhao.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.i.api.model.job.Tag;
import com.i.core.ui.flow.FlowLayout;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;

import java.util.ArrayList;
import java.util.List;

public class AutoWrapTagLayout extends FlowLayout implements View.OnClickListener {
    //容器宽度
    private int CONTAINER_WIDTH = 0;
    /**
     * add(List) stores the caller's list itself, so a later add(Tag) appends to that same list.
     */
    private List<Tag> mTags;
    CallBack mCallBack;
    private int current_width;
    private int margin;// dp 转px
    private int padding;
    private int bgColorId;
    /**
     * 使用Tag自定义的title值(带计数)
     */
    private boolean showNumber;
    private int textColorId;

    public AutoWrapTagLayout(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
        initView();
    }

    public AutoWrapTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.autoWrap);
        bgColorId = typedArray.getResourceId(0, 0);
        showNumber = typedArray.getBoolean(0, true);
        textColorId = typedArray.getColor(1, getResources().getColor(R.color.font_color_3));
        typedArray.recycle();
        initView();
    }

    public AutoWrapTagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.autoWrap);
        bgColorId = typedArray.getResourceId(0, 0);
        showNumber = typedArray.getBoolean(0, true);
        textColorId = typedArray.getColor(1, getResources().getColor(R.color.font_color_3));
        typedArray.recycle();
        initView();
    }

    /**
     * Adds one child per tag, titled with getTitle. Each click listener captures its own tag for
     * CallBack. Existing children are not cleared, so every caller calls removeAllViews first.
     */
    private void computerLayout(List<Tag> tags) {
        for (final Tag tag : tags) {
            ViewTagShow showView = ViewTagShow
                    .newInstanceWith(getContext(), tag.getTitle());
            showView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBack != null) {
                        mCallBack.onClick(tag);
                    }
                }
            });
            addView(showView);
        }
    }

    /**
     * Picks the counted title from getTagTitle when showNumber is set, otherwise the plain title.
     */
    private String getContent(Tag tag) {
        return showNumber ? tag.getTagTitle() : tag.getTitle();
    }

    /**
     * mTags comes from initView, so this depends on construction having reached initView.
     */
    public void add(Tag tag) {
        if (CONTAINER_WIDTH == 0) {
            // Computed only while the width is still zero. Example: a 1080 px screen at density 3
            // gives 1080 - 78 = 1002.
            CONTAINER_WIDTH = DensityUtil.getScreenWidth(getContext())
                    - DensityUtil.dip2px(getContext(), 26);
        }
        mTags.add(tag);
        current_width = 0;
        removeAllViews();
        computerLayout(mTags);
    }

    public void add(List<Tag> tags) {
        if (CONTAINER_WIDTH == 0) {
            CONTAINER_WIDTH = DensityUtil.getScreenWidth(getContext())
                    - DensityUtil.dip2px(getContext(), 26);
        }
        // A null list becomes empty, which clears all children.
        mTags = (tags == null ? new ArrayList<Tag>() : tags);
        current_width = 0;
        removeAllViews();
        computerLayout(mTags);
    }

    public void addTagTitles(List<String> sTags) {
        if (CONTAINER_WIDTH == 0) {
            CONTAINER_WIDTH = DensityUtil.getScreenWidth(getContext())
                    - DensityUtil.dip2px(getContext(), 26);
        }
        // Null hides the layout and leaves the children and mTags unchanged. Otherwise each title
        // becomes a Tag that carries only that title.
        if (sTags == null) {
            sTags = new ArrayList<>();
            setVisibility(View.GONE);
        } else {
            mTags = new ArrayList<>();
            Tag tag;
            for (String title : sTags) {
                tag = new Tag();
                tag.setTitle(title);
                mTags.add(tag);
            }
            setVisibility(View.VISIBLE);
            current_width = 0;
            removeAllViews();
            computerLayout(mTags);
        }
    }

    public void initView() {
        padding = DensityUtil.dip2px(getContext(), 10);
        margin = DensityUtil.dip2px(getContext(), 10);
        mTags = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {

        if (mCallBack != null) {
            // Finds the child whose view tag equals the clicked view's tag string, and treats it
            // as a CustomTextView holding the Tag.
            View view = findViewWithTag((String) v.getTag());
            CustomTextView seach_text = (CustomTextView) view;
            mCallBack.onClick(seach_text.getCustomTag());
        }

    }

    /**
     * 移除某个View
     */
    public void removeTagView(String id) {

        // Acts only if a child has a view tag equal to id. It then removes the first Tag whose
        // getId matches and rebuilds the children.
        if (findViewWithTag(id) != null) {
            removeView(findViewWithTag(id));
            for (int i = 0; i < mTags.size(); i++) {
                if (mTags.get(i).getId().equals(id)) {
                    mTags.remove(i);
                    break;
                }
            }
            current_width = 0;
            removeAllViews();
            computerLayout(mTags);
        }
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Once set to a non-zero value, the add methods keep this width and do not work out a
     * screen-based one.
     */
    public void setContainerWidth(int width) {
        CONTAINER_WIDTH = width;
    }

    public interface CallBack {

        void onClick(Tag tag);
    }
}
