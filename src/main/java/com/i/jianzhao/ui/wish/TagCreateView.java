/*
 * A tag-entry layout that, once inflated, binds an auto-complete text field and a list of fixed
 * example hints. It feeds the field skill suggestions from ConfigFileStore and copies a tapped
 * hint into the field. onFinishInflate must run before getTagText or setDefaultTag can touch the
 * field; until then getTagText yields an empty string and setDefaultTag only stores the tag.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.system.ConfigFileStore;
import com.i.jianzhao.util.pinyin.SearchAdapter;

public class TagCreateView extends LinearLayout {

	@Bind(R.id.tagTextView) AutoCompleteTextView tagTextView;
	@Bind(R.id.hintListView) ListView hintListView;
	String defaultTag;
	// 第一次获得焦点时不弹出下拉列表
	int showDropCount = 0;
	
	public TagCreateView(Context context) {
		super(context);
	}

	public TagCreateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TagCreateView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TagCreateView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	private void initAutoComplete(AutoCompleteTextView tagName){
		String[] mStrings = {
	    "Photoshop", "Xcode", "OS X", "Android Studio", "Stackoverflow", "Github", "CSS", "Javascript", "React", "Mono", "C#", "Visual Studio"
		};
		SearchAdapter<String> adapter = new SearchAdapter<String>(getContext(), R.layout.simple_list_item_1, ConfigFileStore.getInstance().skills(), 10);
		tagName.setAdapter(adapter);
		tagName.setDropDownWidth(DensityUtil.getScreenWidth(getContext()));
		// Suggestions start after one typed character.
		tagName.setThreshold(1);
		tagName.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				AutoCompleteTextView tv = (AutoCompleteTextView) v;
				// The counter rises on every focus change, whether focus is gained or lost, so
				// only the very first gain is skipped; every later gain opens the list even when
				// the text is empty.
				if (hasFocus && showDropCount>0) {
					tv.showDropDown();
				}
				showDropCount++;
			}
		});
	}

	public String getTagText(){
		if(tagTextView!=null) return tagTextView.getText().toString();
		return "";
	}
	
	@Override
	protected void onFinishInflate() {
		// Fields must be bound here before the adapters and listeners below use them.
		ButterKnife.bind(this);
		final String[] strings = {
			    "facebook实习经历", "英语专业", "沟通能力强", "photoshop熟练", "北京大学", "摄影技术熟练", "执行能力强", "组织校园歌手大赛"
		};
		ArrayAdapter<String> hintAdapter = new ArrayAdapter<String>(getContext(), R.layout.simple_list_item_1, strings);
		hintListView.setAdapter(hintAdapter);
		initAutoComplete(tagTextView);
		hintListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes the same array the adapter was built from, so it maps to the
				// tapped hint; the cursor then goes to the end of the text.
				tagTextView.setText(strings[position]);
				tagTextView.setSelection(tagTextView.length());
			}
		});
	}
	
	public void setDefaultTag(String tag) {
		this.defaultTag = tag;
		if(tagTextView!=null){
			// Only the first '#' is removed, e.g. "#Java#" becomes "Java#"; defaultTag keeps the
			// original string.
			tag = tag.replaceFirst("#", "");
			tagTextView.setText(tag);
		}
	}

}
