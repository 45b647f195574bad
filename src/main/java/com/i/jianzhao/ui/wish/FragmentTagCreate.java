/*
 * Lets the user build a list of at most six distinct skill tags, kept in textsList. Every change
 * to the list goes through reloadTagView, which rebuilds the flow layout from scratch: one ViewTag
 * per string, carrying its list position, followed by a fresh autocomplete input. Tags come in by
 * pressing enter, picking a suggestion or tapping a preset in tagLayout, and all of these go
 * through addTextToList. They leave through a confirm dialog on a tapped tag or a double delete in
 * an empty input. Confirm posts the list on the EventBus as a TagEditEvent and closes the
 * activity.
 */
package com.i.jianzhao.ui.wish;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.i.api.model.job.Tag;
import com.i.core.ui.flow.FlowLayout;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.KeyBoardUtil;
import com.i.core.utils.StringUtil;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseFragment;
import com.i.jianzhao.base.event.TagEditEvent;
import com.i.jianzhao.system.ConfigFileStore;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.ui.view.AutoWrapTagLayout;
import com.i.jianzhao.ui.view.ViewTag;
import com.i.jianzhao.ui.view.presentWindow.PresentActionbar;
import com.i.jianzhao.util.pinyin.SearchAdapter;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FragmentTagCreate extends BaseFragment {

    /**
     * Suggestion source handed to each input that getTextView creates; onViewCreated builds it
     * from the configured skills before it makes the first input.
     */
    SearchAdapter<String> searchAdapter;

    /**
     * The tags being edited. It must be set through newInstanceWithTags before the view is
     * created, because reloadTagView reads its size. The field holds the caller's list itself, so
     * edits land in that list directly.
     */
    List<String> textsList;
    List<ViewTag> viewTagList = new ArrayList<>();
    /**
     * The tag picked for deletion, either by a tap or by a first delete key in an empty input; it
     * is set back to null whenever its entry is removed.
     */
    ViewTag selectViewTag;
    /**
     * The most recently created input. getTextView overwrites it, and the listeners read this
     * field, so they act on the latest input.
     */
    AutoCompleteTextView textView;
    int showDropCount = 0;

    @Bind(R.id.flowLayout)
    FlowLayout flowLayout;

    @Bind(R.id.tagLayout)
    AutoWrapTagLayout tagLayout;

    @Bind(R.id.presentActionbar)
    PresentActionbar presentActionbar;

    public static FragmentTagCreate newInstanceWithTags(List<String> tags) {
        FragmentTagCreate fragment = new FragmentTagCreate();
        fragment.setTextsList(tags);
        return fragment;
    }

    /**
     * Gives the new input the flow layout's width less 20dp and less getLastLineLeftWidth(); below
     * 200px it takes the whole width. At 3x density, 1080 - 60 - 900 = 120, which is under 200, so
     * the input gets 1080. Before layout the width is 0: 0 - 60 - 0 is negative, so the first rule
     * makes it 0, and then it falls back to the screen width minus 10dp.
     */
    void addAutoText() {
        int width = flowLayout.getWidth() - DensityUtil.dip2px(getActivity(), 20) - flowLayout.getLastLineLeftWidth();
        if (width < 200) {
            width = flowLayout.getWidth();
        }
        if (width == 0) {
            width = DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 10);
        }
        AutoCompleteTextView textView = getTextView();
        textView.setLayoutParams(new FlowLayout.LayoutParams(width, DensityUtil.dip2px(getActivity(), 40)));
        flowLayout.addView(textView);
        // Opens the soft keyboard on the new input, so typing can go on after each rebuild.
        KeyBoardUtil.showSoftKeyboard(getActivity(), textView);
    }

    /**
     * Single gate for new tags. A duplicate, as StringUtil.hasItem judges it, or a seventh tag
     * only shows a toast and leaves the list alone. Otherwise the tag is appended and the tag view
     * rebuilt, which also replaces the input with an empty one, so the typed text goes away.
     */
    void addTextToList(String item) {
        if (StringUtil.hasItem(textsList, item)) {
            UIManager.getInstance().showNoticeToastStr("标签已经存在");
        } else if (textsList.size() >= 6) {
            UIManager.getInstance().showNoticeToastStr("最多添加6个标签");
        } else {
            textView.clearComposingText();
            textsList.add(item);
            reloadTagView();
            textView.clearComposingText();
        }
    }

    /**
     * Creates a new input on each call and stores it in textView. Enter with text adds that text
     * as a tag. In an empty input, a first delete selects the last tag and a second delete removes
     * the selected one. The listener returns false, so the key still reaches the input.
     */
    private AutoCompleteTextView getTextView() {
        LayoutInflater inflater = getLayoutInflater(null);
        textView = (AutoCompleteTextView) inflater.inflate(R.layout.fragment_tagcreate_text, null);
        textView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        if (!TextUtils.isEmpty(textView.getText())) {
                            addTextToList(textView.getText().toString());
                            MobclickAgent.onEvent(getActivity(), "want_tagsinput");
                        }
                    } else if ((keyCode == KeyEvent.KEYCODE_CLEAR || keyCode == KeyEvent.KEYCODE_DEL) && textView.getText().length() == 0 && textsList.size() > 0) {
                        // 输入框为空时删除键先选中最后一个标签，再次按下删除它
                        if (selectViewTag != null) {
                            // The tag's index is its position from the last rebuild; every removal
                            // rebuilds, which keeps the indices in step with textsList.
                            textsList.remove(selectViewTag.index);
                            selectViewTag = null;
                            reloadTagView();
                        } else if (viewTagList.size() > 0) {
                            ViewTag tag = viewTagList.get(viewTagList.size() - 1);
                            tag.setSelect(true);
                            selectViewTag = tag;
                        }
                    }
                }
                return false;
            }
        });
        textView.setText("");
        textView.setAdapter(searchAdapter);
        // The drop-down spans the screen width, and with a threshold of 1, suggestions appear
        // after a single typed character.
        textView.setDropDownWidth(DensityUtil.getScreenWidth(getActivity()));
        textView.setThreshold(1);
        // A chosen suggestion is read from the list's adapter at the clicked position and passes
        // the same checks as typed text.
        textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MobclickAgent.onEvent(getActivity(), "want_tagsinput");
                ListView listView = (ListView) adapterView;
                SearchAdapter adapter = (SearchAdapter) listView.getAdapter();
                String keyword = (String) adapter.getItem(i);
                addTextToList(keyword);
            }
        });
        return textView;
    }

    public FragmentTagCreate() {

    }

    /**
     * Clears every child of flowLayout, the current input included, and rebuilds it from
     * textsList, so the tags follow the list order and each tag's index is its list position.
     */
    void reloadTagView() {
        flowLayout.removeAllViews();
        viewTagList.clear();
        for (int i = 0; i < textsList.size(); i++) {
            final String text = textsList.get(i);
            ViewGroup.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getActivity(), 40));
            final ViewTag tag = (ViewTag) getActivity().getLayoutInflater().inflate(R.layout.item_viewtag, null);

            tag.setLayoutParams(layoutParams);
            tag.setTextAndIndex(text, i);
            flowLayout.addView(tag);
            viewTagList.add(tag);
            // Tapping the selected tag again deselects it. Tapping another tag asks for
            // confirmation, and the positive button removes the entry at that tag's index and
            // rebuilds.
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectViewTag != null) {
                        selectViewTag.setSelected(false);
                    }
                    if (selectViewTag == v) {
                        selectViewTag.setSelect(false);
                        selectViewTag = null;
                    } else {
                        tag.setSelected(true);
                        selectViewTag = (ViewTag) v;
                        new MaterialDialog.Builder(getActivity())
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        textsList.remove(selectViewTag.index);
                                        selectViewTag = null;
                                        reloadTagView();
                                    }
                                })
                                .title(R.string.tag_delete)
                                .positiveText(R.string.delete)
                                .negativeText(R.string.cancel)
                                .show();
                    }

                }
            });
        }
        // With no tags, the input is added at once. Otherwise addAutoText is posted to this
        // thread's message queue, so it runs after the tags just added have had a chance to be
        // laid out, and its width math sees them.
        if (textsList.size() == 0) {
            addAutoText();
        } else {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    addAutoText();
                }
            });
        }
    }

    public List<String> getTextsList() {
        return textsList;
    }

    public void setTextsList(List<String> textsList) {
        this.textsList = textsList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tagcreate, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Arrays.asList wraps the skills array, so the shuffle reorders that array in place and
        // the adapter receives the skills in random order.
        List<String> skillStringList = Arrays.asList(ConfigFileStore.getInstance().skills());
        Collections.shuffle(skillStringList);
        searchAdapter = new SearchAdapter<String>(getActivity(), R.layout.view_item_search, skillStringList, 10);
        searchAdapter.addTextNoResult = false;
        flowLayout.addView(getTextView());

        presentActionbar.setTitle(getResources().getString(R.string.itis_my_wishlabel_number));
        presentActionbar.setActionListener(new PresentActionbar.ActionListener() {
            @Override
            public void onCancel() {
                getActivity().finish();
                TransactionUtil.doAnimationWith(getActivity(), TransactionUtil.Transaction.PRESENT_DOWN);
            }

            @Override
            public void onConfirm() {
                // If text is still in the input, confirm only adds it as a tag and stays open, so
                // a second confirm is needed to finish. Otherwise the list, or an empty one if
                // none was given, is posted as a TagEditEvent, and the activity closes with the
                // downward transition.
                if (textView != null && !TextUtils.isEmpty(textView.getText().toString())) {
                    addTextToList(textView.getText().toString());
                } else {
                    if (textsList == null) {
                        textsList = new ArrayList<>();
                    }
                    EventBus.getDefault().post(new TagEditEvent(textsList));
                    getActivity().finish();
                    TransactionUtil.doAnimationWith(getActivity(), TransactionUtil.Transaction.PRESENT_DOWN);
                }
            }
        });
        // Builds the tag views and the input from the starting list; textsList must be non-null by
        // now.
        reloadTagView();

        List<String> defaultList = new ArrayList<>();

        // The skills, shuffled again, fill the preset tag area; tapping a preset adds its title
        // under the same duplicate and six-tag checks.
        String[] skills = ConfigFileStore.getInstance().skills();
        defaultList = Arrays.asList(skills);
        Collections.shuffle(defaultList);
        tagLayout.addTagTitles(defaultList);

        tagLayout.setCallBack(new AutoWrapTagLayout.CallBack() {
            @Override
            public void onClick(Tag tag) {
                MobclickAgent.onEvent(getActivity(), "want_tagsdefault");
                addTextToList(tag.getTitle());
            }
        });
    }
}
