/*
 * Screen where a user composes a job wish (practice or full-time), picks its location, job, dates,
 * frequency, salary and preferences, writes a description, then publishes it. onCreate loads the
 * wish from the launching URI's query, the shared cache key or a fresh default, binds views, and
 * fills rows from it; each picker writes its choice into the shared wish and refreshes its row,
 * and checkBaseChooseAll toggles the choice panel once the required fields are set. saveWish
 * validates and sends the wish through WishPublishUtil, whose result drives a progress dialog,
 * events and analytics; onDestroy writes the wish back to the cache without its text and images.
 */
package com.i.jianzhao.ui.wish;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andreabaccega.widget.FormEditText;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.nineoldandroids.view.ViewPropertyAnimator;
import de.greenrobot.event.EventBus;
import com.i.api.model.City;
import com.i.api.model.base.BaseStatus;
import com.i.api.model.job.ImageWrap;
import com.i.api.model.job.Tag;
import com.i.api.model.wish.ImageContent;
import com.i.api.model.wish.Wish;
import com.i.api.request.base.BaseCallback;
import com.i.core.ui.HorizontalListView;
import com.i.core.utils.DateUtil;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.KeyBoardUtil;
import com.i.core.utils.StringUtil;
import com.i.core.utils.TransactionUtil;
import com.i.core.utils.animation.AnimationUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.base.event.FinishEvent;
import com.i.jianzhao.base.event.ImagesChooseEvent;
import com.i.jianzhao.base.event.JobAppliedEvent;
import com.i.jianzhao.base.event.LocationChooseEvent;
import com.i.jianzhao.base.event.WishEditEvent;
import com.i.jianzhao.data.WADataCache;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.ConfigFileStore;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UMengKey;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.system.WishPublishUtil;
import com.i.jianzhao.system.preferences.AppPreferences;
import com.i.jianzhao.ui.search.DialogNoApplied;
import com.i.jianzhao.ui.view.presentWindow.PresentUpSelectItemWindow;
import com.i.jianzhao.ui.wish.model.IndividuationItem;
import com.i.jianzhao.ui.wish.model.IndustryItem;
import com.i.jianzhao.ui.wish.model.IndustryJob;
import com.i.jianzhao.ui.wish.model.ItemWishJobEdit;
import com.i.jianzhao.util.CircleTransformation;
import com.i.jianzhao.util.FadingToolBar.view.ObservableScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityWishCompose extends BaseSwipeBackActivity {

	/**
	 * These fields are populated by the generated ViewBinder during ButterKnife.bind in onCreate,
	 * so they are null until then and are cleared again on unbind.
	 */
	@Bind(R.id.avatar)ImageView avatarView;
	@Bind(R.id.name)TextView nameInput;
	@Bind(R.id.content)FormEditText contentInput;
	@Bind(R.id.text_count)TextView textCountView;
	@Bind(R.id.select_image_horizontal_list)HorizontalListView imageSelectListView;
	@Bind(R.id.wish_like)ItemViewWishJobEdit individurationInfoView;
	@Bind(R.id.label)ItemViewWishJobEdit tagInfoView;
	@Bind(R.id.edit_content)LinearLayout editContentView;
	@Bind(R.id.wish_location)ItemViewWishJobEdit locationEditView;
	@Bind(R.id.job_choose)ItemViewWishJobEdit jobChooseView;
	@Bind(R.id.wish_time)ItemViewWishJobEdit dateChooseView;
	@Bind(R.id.wish_frequency)ItemViewWishJobEdit frequencyChooseView;
	@Bind(R.id.wish_salary)ItemViewWishJobEdit salaryChooseView;
	@Bind(R.id.scrollview)ObservableScrollView scrollView;
	@Bind(R.id.type_indicator)LinearLayout indicatorView;
	@Bind(R.id.wish_btn_full)TextView wishBtnFull;
	@Bind(R.id.wish_btn_practice)TextView wishBtnPractice;
	@Bind(R.id.edit_content_scrollview)ScrollView contentEditScrollView;
	@Bind(R.id.need_fill_arrow)ImageView editArrowView;
	@Bind(R.id.location_choose)TextView locationChooseTextView;

	/**
	 * The single wish being edited; every picker callback, event handler and save path reads or
	 * replaces this object.
	 */
	Wish wish;
    /**
     * True only while a successful publish is running its apply dialog; onBackPressed checks it to
     * block leaving mid-apply.
     */
    boolean isCreateAndApply=false;
	/**
	 * Records which way showEditContent last moved the panel: true after expanding it, false after
	 * collapsing it; the animation-end listener reads it to decide whether to hide or show the
	 * keyboard.
	 */
	boolean showEditContent=false;

	/**
	 * Individuation picks, kept so IndividuationPickerDialog can preselect them; may stay null
	 * when the wish has no codes.
	 */
	List<IndividuationItem> selectIndividuationItem;
	List<Tag> tagList;
	/**
	 * Limit applied to the halved length from countStringLength, shown as the denominator of the
	 * text counter.
	 */
	private static final int MAX_TEXT_SIZE=164;
	/**
	 * Halves StringUtil.length rounding up: a length of 7 gives 4 and a length of 8 gives 4; an
	 * odd remainder adds one.
	 */
	final int countStringLength(String s){
		int length=StringUtil.length(s);
		if(length%2>0){
			length=length/2+1;
		}else{
			length=length/2;
		}
		return length;
	}

	List<ItemWishJobEdit> items;
	/**
	 * Builds the row models once and caches them in items; initView binds entries 0 to 6 by
	 * position, so the order here (location, job, time, frequency, salary, preferences, strengths)
	 * must match those bindings.
	 */
	private List<ItemWishJobEdit> getEditItems(){
		if(items==null){
			items=new ArrayList<>();
			{
				ItemWishJobEdit item=new ItemWishJobEdit();
				item.setIconId(R.drawable.icon_location);
				item.setContent("想去哪里?");
				items.add(item);
			}

			{
				ItemWishJobEdit item=new ItemWishJobEdit();
				item.setIconId(R.drawable.icon_job_choose);
				item.setContent("想从事什么职业?");
				items.add(item);
			}

			{
				ItemWishJobEdit item=new ItemWishJobEdit();
				item.setIconId(R.drawable.icon_time);
				item.setContent("什么时候可以实习?");
				items.add(item);
			}


			{
				ItemWishJobEdit item=new ItemWishJobEdit();
				item.setIconId(R.drawable.icon_frequency);
				item.setContent("每周能实习几天?");
				items.add(item);
			}

			{
				ItemWishJobEdit item=new ItemWishJobEdit();
				item.setIconId(R.drawable.icon_money);
				item.setContent("期望的薪资范围?");
				items.add(item);
			}

			{
				ItemWishJobEdit item=new ItemWishJobEdit();
				item.setIconId(R.drawable.icon_personal);
				item.setContent("喜欢啥?");
				items.add(item);
			}

			{
				ItemWishJobEdit item=new ItemWishJobEdit();
				item.setIconId(R.drawable.icon_youshi);
				item.setContent("你的优势?");
				items.add(item);
			}
            {
                ItemWishJobEdit item=new ItemWishJobEdit();
                item.setIconId(R.drawable.icon_youshi);
                item.setContent("选择照片?");
                items.add(items.get(6));
            }
		}
		return items;
	}

	AdapterSelectedImages adapterImages;

	private void initData(){
		// The launching URI may carry the whole wish as JSON in its wish query parameter, which
		// takes priority over the cached copy.
		if(getIntent()!=null && getIntent().getData()!=null){
			String wishData=getIntent().getData().getQueryParameter("wish");
			if(!StringUtil.isEmpty(wishData)){
				wish=JsonUtil.getInstance().fromJson(wishData,Wish.class);
			}
		}
		// Without URI data the wish saved under CACHE_KEY_WISH_1 (also written by onDestroy and
		// after a publish) is restored, and only if that is absent a new practice wish is made.
		if(wish==null) {
			wish=WADataCache.getInstance().getDataByKey("CACHE_KEY_WISH_1", Wish.class);
			if (wish == null) {
				wish = new Wish();
				wish.setType("practice");
			}
		}
		// A restored wish can lack a type, and later code calls getType().equals, so it is
		// defaulted here.
		if(wish.getType()==null){
			wish.setType("practice");
		}
		if(tagList==null){
			tagList=new ArrayList<>();
		}

		// Rebuilds picker items from stored codes alone so the preference dialog can preselect
		// them; only the code is set on each item.
		if(wish.getIndividuationCodes()!=null && wish.getIndividuationCodes().size()>0){
			selectIndividuationItem=new ArrayList<>();
			for(String code:wish.getIndividuationCodes()){
				IndividuationItem item=new IndividuationItem();
				item.setCode(code);
				selectIndividuationItem.add(item);
			}
		}


	}

	@Override
	public void onViewAppearedFirstTime() {
		super.onViewAppearedFirstTime();
		// Posting defers setDragEnable(false, 0) until after the current message, so it runs once
		// the base class has finished its own first-appearance work.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				setDragEnable(false,0);
			}
		});
	}

	private void updateAvatarView(){
		// The avatar is requested at 40dp in pixels and drawn resized, center-cropped and
		// circular, with a placeholder until it loads.
		String urlOrigin= AccountStore.getInstance().getCurrentAccount(this).getUser().getAvatarUrlByWidth(DensityUtil.dip2px(this,40));
		Builders.IV.F<?> urlThumbnail = Ion.with(avatarView).placeholder(R.drawable.default_head_img)
				.resize(DensityUtil.dip2px(this, 40), DensityUtil.dip2px(this, 40)).centerCrop();
		urlThumbnail.transform(new CircleTransformation(1000)).load(urlOrigin);
	}

	int mKeyBoardHeight;
	private void initBasicView(){
		updateAvatarView();

		// The header reads "name:industry-job" once an industry is chosen, otherwise just the
		// user's name.
		if(!TextUtils.isEmpty(wish.getIndustry())){
			nameInput.setText(AccountStore.getCurrentUser(this).getName()+":"+wish.getIndustry()+"-"+wish.getJobWish());
		}else{
			nameInput.setText(AccountStore.getCurrentUser(this).getName());
		}
		if(!TextUtils.isEmpty(wish.getContent())){
			contentInput.setText(wish.getContent());
		}
		// The counter is set once from any restored text before the watcher is added, because the
		// watcher only fires on later edits.
		int contentLength=countStringLength(contentInput.getText().toString());
		textCountView.setText(contentLength + "/" + MAX_TEXT_SIZE);
		contentInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Over the limit the counter turns red and shows 0 rather than the real count; for
				// example a halved length of 170 shows "0/164" in red.
				int contentLength=countStringLength(s.toString());
				if(contentLength>MAX_TEXT_SIZE){
					textCountView.setTextColor(Color.RED);
					contentLength=0;
				}else{
					textCountView.setTextColor(getResources().getColor(R.color.main_textColorSecond));
				}
				textCountView.setText(contentLength + "/" + MAX_TEXT_SIZE);

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		final RelativeLayout by_keyboard_activ  = (RelativeLayout) findViewById(R.id.by_keyboard_activ);
		// Detects the soft keyboard by layout changes: the root height minus the visible frame
		// height is taken as the keyboard height, e.g. a 1920px root with a 1100px visible frame
		// gives 820.
		by_keyboard_activ.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				by_keyboard_activ.getWindowVisibleDisplayFrame(r);
				int screenHeight = by_keyboard_activ.getRootView().getHeight();
				int heightDifference = (screenHeight - (r.bottom - r.top));
				// Only a changed height is acted on, so repeated layouts with the keyboard in the
				// same state do nothing.
				if(mKeyBoardHeight!=heightDifference){
					mKeyBoardHeight=heightDifference;
					// A gap of at least a quarter of the root height counts as an open keyboard
					// (820 ≥ 480 for a 1920px root), so the form scrolls to the bottom and the
					// description takes focus.
					if(mKeyBoardHeight>=screenHeight*0.25f){
						scrollView.fullScroll(ScrollView.FOCUS_DOWN);
						contentInput.requestFocus();
					}
				}
			}});
	}


	@OnClick(R.id.show_edit_content)
	public void showEditContent(){
		Animation.AnimationListener listenerAdapter=new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Runs after the animation: expanding hides the keyboard, collapsing shows the
				// photo tip once and opens the keyboard on the description.
				if(showEditContent){
					KeyBoardUtil.hideSoftKeyboardNotAlways(ActivityWishCompose.this);
				}else{
					popTip();
					KeyBoardUtil.showSoftKeyboard(ActivityWishCompose.this,contentInput);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		};
		if(contentEditScrollView.getVisibility()==View.GONE){
			showEditContent=true;
			// The target height is the screen height minus the panel's x position, the same value
			// initView gives the panel.
			animateView(contentEditScrollView, false, (int) (DensityUtil.getScreenHeight(this) - contentEditScrollView.getX()),listenerAdapter);
		}else{
			String checkContent=checkBaseContent();
			if(!checkBaseContentOk()){
				UIManager.getInstance().showNoticeToastStr("请完善" + checkContent + "的内容");
				return;
			}
			showEditContent=false;
			animateView(contentEditScrollView, true, (int) (DensityUtil.getScreenHeight(this) - contentEditScrollView.getX()),listenerAdapter);
		}


		if(showEditContent){
			editArrowView.setImageResource(R.drawable.arrow_down);
		}else{
			editArrowView.setImageResource(R.drawable.arrow_up);
		}
		// Rewrites the header on every toggle, including after a collapse rejected by validation
		// has returned early, which skips this line.
		nameInput.setText(AccountStore.getCurrentUser(this).getName()+"："+wish.getIndustry()+"-"+wish.getJobWish());
	}

	private void initView() {
		initBasicView();

		// Rows are bound by list position, matching the order built in getEditItems.
		locationEditView.bindItem(getEditItems().get(0));
		jobChooseView.bindItem(getEditItems().get(1));
		dateChooseView.bindItem(getEditItems().get(2));
		frequencyChooseView.bindItem(getEditItems().get(3));
		salaryChooseView.bindItem(getEditItems().get(4));
		individurationInfoView.bindItem(getEditItems().get(5));
		tagInfoView.bindItem(getEditItems().get(6));
        // The tag row is bound but kept hidden; reloadWishView still updates its text.
        tagInfoView.setVisibility(View.GONE);

		// Full-time shows salary and hides date and frequency; practice shows the reverse. The
		// indicator is placed at its own width for full-time and at 0 for practice, matching the
		// animated positions in changeFull and changePart.
		if(wish.getType().equals("full")){
			indicatorView.setX(indicatorView.getLayoutParams().width);
			wishBtnFull.setSelected(true);
			wishBtnPractice.setSelected(false);
			salaryChooseView.setVisibility(View.VISIBLE);
			dateChooseView.setVisibility(View.GONE);
			frequencyChooseView.setVisibility(View.GONE);
		}else{
			indicatorView.setX(0);
			wishBtnFull.setSelected(false);
			wishBtnPractice.setSelected(true);
			salaryChooseView.setVisibility(View.GONE);
			dateChooseView.setVisibility(View.VISIBLE);
			frequencyChooseView.setVisibility(View.VISIBLE);
		}
		if(!TextUtils.isEmpty(wish.getWorkCity())){
			locationEditView.setContent(wish.getWorkCity());
		}

		if(!TextUtils.isEmpty(wish.getIndustry())){
			String jobstr = wish.getIndustry();
			if (!TextUtils.isEmpty(wish.getJobWish())) {
				jobstr += "－" + wish.getJobWish();
			}
			jobChooseView.setContent(jobstr);
		}

		if(!TextUtils.isEmpty(wish.getIndividuationStrings())){
			individurationInfoView.setContent(wish.getIndividuationStrings());
		}

		if(wish.getStartTime()!=null){
			String content="";
			content+=wish.getDurationString();
			dateChooseView.setContent(content);
		}
		if(wish.getFrequency()!=null){
			frequencyChooseView.setContent(wish.getFrequency() + "天/周");
		}
		if(!TextUtils.isEmpty(wish.getSalaryInfo())){
			salaryChooseView.setContent(wish.getSalaryInfo());
		}

		// Overwrites the job row set a few lines above, so the row ends up showing industry and
		// job separated by a space.
		if(!TextUtils.isEmpty(wish.getIndustry())){
			jobChooseView.setContent(wish.getIndustry() + " " + wish.getJobWish());
		}

		if(wish.getLabels()!=null && wish.getLabels().size()>0){
			tagInfoView.setContent("#"+StringUtil.join(wish.getLabels(),"  #"));
		}
		// If required choices are missing the panel opens at full height so the user picks them
		// first; otherwise it starts collapsed and the keyboard opens on the description after
		// 500ms, giving the layout time to settle.
		if(!checkBaseContentOk()){
			contentEditScrollView.setVisibility(View.VISIBLE);
			contentEditScrollView.getLayoutParams().height=(int) (DensityUtil.getScreenHeight(this)-contentEditScrollView.getX());
		}else{
			contentEditScrollView.setVisibility(View.GONE);
			contentEditScrollView.getLayoutParams().height=0;
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					KeyBoardUtil.showSoftKeyboard(ActivityWishCompose.this, contentInput);
				}
			}, 500);
		}
	}

	private boolean checkBaseContentOk(){
		// Passes only when checkBaseContent returns an empty string.
		return TextUtils.isEmpty(checkBaseContent());
	}

	/**
	 * @return 如果返回为空,则检测通过,否则返回的是缺少的内容提示
	 */
	private String checkBaseContent() {
		// Appends a label for each missing required field; for example a practice wish with city
		// and industry set but no frequency or start time returns the frequency and time labels
		// joined by commas.
		String formatContent="";
		if(TextUtils.isEmpty(wish.getIndustry())){
			formatContent+="行业，";
		}
		// Full-time requires a salary range; min plus max equal to 0 counts as unset. Practice
		// instead needs both frequency and start time.
		if(wish.getType().equals("full")){
			if(wish.getSalaryMin()+wish.getSalaryMax()==0){
				formatContent+="月薪范围，";
			}
		}else{
			if(TextUtils.isEmpty(wish.getFrequency())){
				formatContent+="实习频率，";
			}
			if(wish.getStartTime()==null){
				formatContent+="实习时间，";
			}
		}

		if(TextUtils.isEmpty(
				wish.getWorkCity())){
			formatContent+="想去哪里";
		}
		return formatContent;
	}


	@OnClick(R.id.wish_btn_full)
	public void changeFull(){
		// While the keyboard is open (more than a quarter of the screen height) a tap only hides
		// it, so a second tap is needed to actually switch type.
		if (mKeyBoardHeight > DensityUtil.getScreenHeight(this) * 0.25f) {
			KeyBoardUtil.hideSoftKeyboardNotAlways(this);
		} else {
			// Tapping the already selected type does nothing.
			if (wish.isFullTime()) {
				return;
			}
			wish.setType("full");
			wishBtnFull.setSelected(true);
			wishBtnPractice.setSelected(false);
			// The value passed as each row's animated height is 60dp in pixels; salary grows into
			// view while date and frequency shrink to gone.
			int duration = DensityUtil.dip2px(this, 60);
			animateView(salaryChooseView, false, duration);
			animateView(dateChooseView, true, duration);
			animateView(frequencyChooseView, true, duration);
			// Slides the indicator by the full-time button's width over 300ms.
			ViewPropertyAnimator.animate(indicatorView).setDuration(300L).translationX((float) wishBtnFull.getWidth());
			scrollView.fullScroll(View.FOCUS_UP);
		}
	}

	@OnClick(R.id.wish_btn_practice)
	public void changePart(){
		if(mKeyBoardHeight>DensityUtil.getScreenHeight(this)*0.25f){
			KeyBoardUtil.hideSoftKeyboardNotAlways(this);
		}else{
			// Mirror of changeFull: does nothing unless the wish is currently full-time.
			if(!wish.isFullTime()){
				return;
			}

			wish.setType("practice");
			wishBtnFull.setSelected(false);
			wishBtnPractice.setSelected(true);
			int duration =DensityUtil.dip2px(this, 60);
			animateView(salaryChooseView, true, duration);
			animateView(dateChooseView, false, duration);
			animateView(frequencyChooseView, false, duration);
			ViewPropertyAnimator.animate(indicatorView).setDuration(300L).translationX(0.0F);
			KeyBoardUtil.hideSoftKeyboardNotAlways(this);
			scrollView.fullScroll(View.FOCUS_UP);
		}
	}

	@OnClick(R.id.wish_location)
	public void chooseLocation(){
		// The city list comes from ConfigFileStore; the tapped index is used to read back that
		// same list, so city and province stay paired.
		final List<City> cities= ConfigFileStore.getInstance().getCities();

		// The current work city is passed so the window can mark it; the string names the getter
		// used to read each City's label.
		new PresentUpSelectItemWindow.Builder<City>(this)
				.title(getString(R.string.career_job_direction_city_tip))
				.items(cities,wish.getWorkCity(),"getCity")
				.itemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
						wish.setWorkCity(cities.get(i).getCity());
						wish.setWorkProvince(cities.get(i).getProvince());
						locationEditView.setContent(wish.getWorkCity());
						checkBaseChooseAll();
					}
				})
				.show();
	}

	@OnClick(R.id.wish_time)
	public void chooseDate(){
		 new DurationPickerDialog.Builder(this).listener(new DurationPickerDialog.PickerDurationListener() {
			 @Override
			 public void onDurationPick(Date startDate, Date endDate) {
				 wish.setStartTime(startDate);
				 wish.setEndTime(endDate);
				 String content="";
				 content+=wish.getDurationString();
				 dateChooseView.setContent(content);
				 checkBaseChooseAll();
			 }
		 }).show();
	 }
	@OnClick(R.id.wish_frequency)
	public void chooseFrequency(){
		// Entries map to frequency by index: tapping the third entry (i = 2) stores "3" and shows
		// "3天/周".
		final List<String> list=new ArrayList<>();
		list.add("1天/周");
		list.add("2天/周");
		list.add("3天/周");
		list.add("4天/周");
		list.add("5天/周");
		new PresentUpSelectItemWindow.Builder<String>(this)
				.title("实习频率")
				.items(list, frequencyChooseView.getContent(), "")
				.itemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
						wish.setFrequency(String.valueOf(i+1));
						frequencyChooseView.setContent(list.get(i));
						checkBaseChooseAll();
					}
				})
				.show();

	}
	@OnClick(R.id.wish_salary)
	public void chooseSalary(){

		// A stored min plus max of 0 means no salary yet, so the dialog opens without defaults;
		// otherwise current values are passed in (max first, then min).
		if((wish.getSalaryMax()+wish.getSalaryMin())==0){
			new SalaryPickerDialog.Builder(this).listener(new SalaryPickerDialog.RangeSelectListener() {
				@Override
				public void onRangeSelected(int minMoney, int maxMoney) {
					// This callback stores the range and refreshes the row but does not call
					// checkBaseChooseAll, unlike the other pickers.
					wish.setSalaryMax(maxMoney);
					wish.setSalaryMin(minMoney);
					salaryChooseView.setContent(wish.getSalaryInfo());
				}
			}).show();
		}else{
			new SalaryPickerDialog.Builder(this).defaultValues(wish.getSalaryMax(), wish.getSalaryMin()).listener(new SalaryPickerDialog.RangeSelectListener() {
				@Override
				public void onRangeSelected(int minMoney, int maxMoney) {
					wish.setSalaryMax(maxMoney);
					wish.setSalaryMin(minMoney);
					salaryChooseView.setContent(wish.getSalaryInfo());
				}
			}).show();
		}
	}

	@OnClick(R.id.job_choose)
	public void chooseJob(){
		new IndustryPickerDialog.Builder(this)
				.listener(new IndustryPickerDialog.PickerIndustryListener() {
					@Override
					public void onIndustryPicker(IndustryItem selectGroup, IndustryJob selectChild) {
						// Stores both the display titles and the IDs of the chosen industry group
						// and job child.
						wish.setIndustry(selectGroup.getTitle());
						wish.setIndustryCode(selectGroup.getId());
						wish.setJobWish(selectChild.getTitle());
						wish.setIndustryJobCode(selectChild.getId());

						jobChooseView.setContent(selectGroup.getTitle()+"—"+selectChild.getTitle());
						checkBaseChooseAll();
                    }
                })
                .defaultValue(wish)
                .show();
    }

	/**
	 * 检测提交所有需要的内容完整后显示"描述"框
	 */
	final void checkBaseChooseAll() {
		// Because showEditContent toggles, this collapses the choice panel when it is visible and
		// expands it when it is gone; it only runs once preferences are set and checkBaseContent
		// passes.
		boolean checkBaseContentOk = checkBaseContentOk();
		if(!TextUtils.isEmpty(wish.getIndividuationStrings()) && checkBaseContentOk){
			showEditContent();
		}
	}

	@OnClick(R.id.wish_like)
	public void likeChoose(){
		new IndividuationPickerDialog.Builder(this)
				.type(wish.getType())
				.defaultItems(selectIndividuationItem)
				.listener(new IndividuationPickerDialog.PickerIndividuationListener() {
					@Override
					public void onIndividuationPicker(List<IndividuationItem> pickedIndividuationItem) {
						// Keeps the picked list for the next preselection, then stores it on the
						// wish both as a "/"-joined display string and as a list of codes.
						selectIndividuationItem =pickedIndividuationItem;
						individurationInfoView.setContent(StringUtil.join(pickedIndividuationItem, "/"));
						wish.setIndividuationStrings(StringUtil.join(pickedIndividuationItem,"/"));

						List<String> codes=new ArrayList<>();
						for(IndividuationItem item: selectIndividuationItem){
							codes.add(item.getCode());
						}
						wish.setIndividuationCodes(codes);

						reloadWishView();
						checkBaseChooseAll();
					}})
				.show();
	}

	@OnClick(R.id.label)
	public void openTagChoose(){
		// Opens tag editing through a URL built from the wish; the result arrives later as a
		// WishEditEvent.
		UrlMap.startActivityWithUrl(UrlMap.getUrlTagEdit(wish), TransactionUtil.Transaction.PRESENT_UP);

	}

	@OnClick(R.id.open_image_choose)
	public void openImageChoose(){
		// The album URL carries the current images; picks come back through ImagesChooseEvent.
		String url= UrlMap.getUrlAlbumBy(wish.getImageContents());
		UrlMap.startActivityWithUrl(url,TransactionUtil.Transaction.PRESENT_UP);
	}


	final void reloadWishView(){
		// Refreshes views derived from the wish; called on every onResume and after a
		// WishEditEvent or preference pick.
		String wishStr="";
		if(wish.getType()=="full"){
			wishStr="";
			if(!TextUtils.isEmpty(wish.getWorkCity())){
				wishStr+="  "+wish.getWorkCity();
			}
			if(!TextUtils.isEmpty(wish.getIndustry())){
				wishStr+="  "+wish.getIndustry();
			}
			if(!TextUtils.isEmpty(wish.getJobWish())){
				wishStr+="  "+wish.getJobWish();
			}
			if(!TextUtils.isEmpty(wish.getSalaryInfo())){
				wishStr+="  "+wish.getSalaryInfo();
			}
		}else{
			wishStr="";
			if(!TextUtils.isEmpty(wish.getWorkCity())){
				wishStr+="  "+wish.getWorkCity();
			}
			if(!TextUtils.isEmpty(wish.getIndustry())){
				wishStr+="  "+wish.getIndustry();
			}
			if(!TextUtils.isEmpty(wish.getJobWish())){
				wishStr+="  "+wish.getJobWish();
			}
			if(wish.getStartTime()!=null || wish.getEndTime()!=null){
				wishStr+="  ";
				wishStr+= DateUtil.date2str(wish.getStartTime(),"yyyy年MM月");
				wishStr+="~";
				wishStr+=DateUtil.date2str(wish.getEndTime(),"yyyy年MM月");
			}
		}

		// Labels render as "#a  #b"; with none the tag row is emptied so stale text from an
		// earlier wish does not remain.
		if(wish.getLabels()!=null && wish.getLabels().size()>0){
			tagInfoView.setContent("#"+StringUtil.join(wish.getLabels(),"  #"));
        }else{
            tagInfoView.setContent("");
        }

		// Same counter rule as the text watcher, reapplied here because the text may have changed
		// without a keystroke.
		int contentLength=countStringLength(contentInput.getText().toString());
		if(contentLength>MAX_TEXT_SIZE){
			textCountView.setTextColor(Color.RED);
			contentLength=0;
		}else{
			textCountView.setTextColor(getResources().getColor(R.color.main_textColorSecond));
		}
		textCountView.setText(contentLength + "/" + MAX_TEXT_SIZE);
		// The adapter is created and attached on first reload only and reused afterwards.
		if(adapterImages==null){
			adapterImages=new AdapterSelectedImages(this);
			imageSelectListView.setAdapter(adapterImages);
		}

		if(wish.getImageContents()!=null){
			reloadImageContentView();
		}
		// Without a chosen place the row falls back to the hint string.
		if(wish.getSelfLocation()!=null){
			locationChooseTextView.setText(wish.getSelfLocation().getTitle());
		}else{
			locationChooseTextView.setText(getResources().getString(R.string.wish_job_select_location_hint_str));
		}
	}

	@OnClick(R.id.select_location)
	public void chooseSelfLocation(){
		// Opens the location chooser by URI; its result arrives as a LocationChooseEvent.
		UrlMap.startActivityWithUrl("com.want.you://location_choose", TransactionUtil.Transaction.PRESENT_UP);
	}

	private void reloadImageContentView() {
		imageSelectListView.setAdapter(adapterImages);
		adapterImages.setItems(wish.getImageContents());
		adapterImages.notifyDataSetChanged();
		// Tapping an image opens the viewer at that position over all current images; a sync state
		// of 0 uses the local file, any other state the remote URL.
		imageSelectListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ArrayList<ImageWrap> urls=new ArrayList<ImageWrap>();
				for(ImageContent content:adapterImages.getItems()){
					ImageWrap image=new ImageWrap();
					if(content.getSyncState()==0){
						image.setFileUrl(content.getLocalUrl());
					}else{
						image.setFileUrl(content.getRemoteUrl());
					}
					urls.add(image);
				}
				UrlMap.startActivityWithUrl(UrlMap.getUrlImages(urls, position),TransactionUtil.Transaction.GROW_FADE);
			}
		});
	}


	/**
	 * Sets the starting height (full for removal, 0 for showing), makes the view visible so the
	 * animation is seen, then animates; the listener hides the view at the end of a removal.
	 */
	private void animateView(final View view, final boolean isRemove, final int viewHeight){
		if(isRemove){
			view.getLayoutParams().height=viewHeight;
		}else{
			view.getLayoutParams().height=0;
		}
		view.setVisibility(View.VISIBLE);


			collapse(view,new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (isRemove) {
						view.setVisibility(View.GONE);
					}
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			},isRemove,viewHeight);

	}

	/**
	 * Same setup as the other overload, but the caller supplies the listener, so the caller
	 * decides what happens when it ends.
	 */
	private void animateView(final View view, final boolean isRemove, final int viewHeight, Animation.AnimationListener listener){
		if(isRemove){
			view.getLayoutParams().height=viewHeight;
		}else{
			view.getLayoutParams().height=0;
		}
		view.setVisibility(View.VISIBLE);
		collapse(view, listener, isRemove, viewHeight);
	}

	/**
	 * Animates layout height over 300ms: removal goes from viewHeight down to 0, showing from 0
	 * up; for viewHeight 180 at interpolatedTime 0.5 both give 90. The last frame only sets
	 * visibility.
	 */
	private void collapse(final View view, Animation.AnimationListener listener,final boolean isRemove,final int viewHeight) {
		final Animation anim = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				if (interpolatedTime == 1) {
					if(isRemove) {
						view.setVisibility(View.GONE);
					}else{
						view.setVisibility(View.VISIBLE);
					}
				} else {
					if (isRemove) {
						view.getLayoutParams().height = viewHeight-(int) (viewHeight * interpolatedTime);
					}else{
						view.getLayoutParams().height = (int) (viewHeight * interpolatedTime);
					}
					view.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		if(listener!=null){
			anim.setAnimationListener(listener);
		}
		anim.setDuration(300);
		view.startAnimation(anim);
	}

	@OnClick(R.id.publish)
	public void publish(){
        saveWish();
    }

	private void saveWish() {
		// Over-long text blocks publishing; if the choice panel is visible it is collapsed (or a
		// toast names missing fields) so the description comes into view.
		int contentLength = countStringLength(contentInput.getText().toString());
		if (contentLength > MAX_TEXT_SIZE) {
			UIManager.getInstance().showNoticeToastId(R.string.please_made_shorter);
			if(contentEditScrollView.getVisibility()==View.VISIBLE) {
				showEditContent();
			}
			return;
		}
        // Own validation, separate from checkBaseContent: it adds a city label and prefixes "请选择",
        // and substring drops the final separator, so a wish missing only its city shows "请选择城市".
        String formatContent="";
        if(TextUtils.isEmpty(wish.getWorkCity())){
            formatContent+="城市，";
        }
        if(TextUtils.isEmpty(wish.getIndustry())){
            formatContent+="行业，";
        }
        if(wish.getType().equals("full")){
            if(wish.getSalaryMin()+wish.getSalaryMax()==0){
                formatContent+="月薪范围，";
            }
        }else{
            if(TextUtils.isEmpty(wish.getFrequency())){
                formatContent+="实习频率，";
            }
            if(wish.getStartTime()==null){
                formatContent+="实习时间，";
            }
        }
        if(!TextUtils.isEmpty(formatContent)){
            formatContent="请选择"+formatContent;
            formatContent=formatContent.substring(0,formatContent.length()-1);
            new MaterialDialog.Builder(ActivityWishCompose.this)
                    .content(formatContent)
                    .negativeText(R.string.i_known).show();
        }else {
			// With choices complete but no description, the description is revealed, the keyboard
			// opened, and the field shaken after 300ms.
			if (TextUtils.isEmpty(contentInput.getText())) {
				if(contentEditScrollView.getVisibility()==View.VISIBLE) {
					showEditContent();
				}
				KeyBoardUtil.showSoftKeyboard(this, contentInput);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						AnimationUtil.shakeView(contentInput);
					}
				}, 300);
			} else {
				// The text is copied into the wish only here, just before publishing; the progress
				// dialog shown next is hidden at the end of the callback on every branch.
				wish.setContent(contentInput.getText().toString());
				UIManager.getInstance().showProgressDialog(ActivityWishCompose.this, false);

				WishPublishUtil.getInstance().publishWish(this, wish, new BaseCallback<Wish>() {
					@Override
					public void onCompleted(Exception e, final Wish result, BaseStatus ajaxStatus) {
						if (e != null) {
                            isCreateAndApply=false;
							UIManager.getInstance().showNoticeWithEx(e);
						} else {
							// Only a result with at least one delivery counts as applied: the flag
							// blocks back presses, the result is cached and posted on the
							// EventBus, and a progress dialog tracks sending.
							if (result.getDeliveries() != null && result.getDeliveries().size() > 0) {
                                isCreateAndApply=true;
								WADataCache.getInstance().saveObjectToCacheByKey(result, "CACHE_KEY_WISH_1");
								EventBus.getDefault().post(result);
								new WishApplyProgressDialog.Builder(ActivityWishCompose.this).wish(result).listener(new ViewWishJobsApply.onSendFinishedListener() {
									@Override
									public void sendFinished() {
                                        // When sending ends the back block is lifted, finish and
                                        // applied events are posted, the screen closes and the
                                        // home screen returns to its main page.
                                        isCreateAndApply=false;
										EventBus.getDefault().post(new FinishEvent("EVENT_FINISHED_ALL_BUT_MAIN"));
										EventBus.getDefault().post(new JobAppliedEvent());
										finishWithAnim(TransactionUtil.Transaction.NONE);
                                        UIManager.getInstance().homeFragment.changeBackToMain();
									}
								}).show();


                                // Analytics events record type, city, industry type, job,
                                // preference text length, each preference code and the halved
                                // description length.
                                UMengKey.addEvent(ActivityWishCompose.this,"want_job_type","name",wish.getType());

                                UMengKey.addEvent(ActivityWishCompose.this,"want_city_type","name", wish.getWorkCity());

								UMengKey.addEvent(ActivityWishCompose.this, "want_industry_type", "name", wish.getIndustryType());

								UMengKey.addEvent(ActivityWishCompose.this, "want_position_type", "name", wish.getJobWish());
								if(!TextUtils.isEmpty(wish.getIndividuationStrings())) {
									UMengKey.addEvent(ActivityWishCompose.this, "want_individuation_choose_count", "count", wish.getIndividuationStrings().length() + "");
								}

                                // Individuation is optional, so a wish may have no codes.
                                if(wish.getIndividuationCodes()!=null)
                                for(String code:wish.getIndividuationCodes()){
                                    UMengKey.addEvent(ActivityWishCompose.this,"want_individuationt_type","type",code);
                                }

                                UMengKey.addEvent(ActivityWishCompose.this,"want_wordsaverage","count",countStringLength(wish.getContent())+"");

								MobclickAgent.onEvent(ActivityWishCompose.this,"want_released");
							} else {
                                // No deliveries means nothing was applied to, so the back block is
                                // lifted and the no-applied dialog is shown.
                                isCreateAndApply=false;
								new DialogNoApplied.Builder(ActivityWishCompose.this).show();



							}
						}
						UIManager.getInstance().hiddenProgressDialog();
					}
				});
			}
		}
	}


	/**
	 * Replaces the wish's images with the album pick; views refresh in the reloadWishView run by
	 * onResume.
	 */
	public void onEventMainThread(ImagesChooseEvent event){
		wish.setImageContents(event.getContents());
	}

	public void onEventMainThread(WishEditEvent event){
		// Replaces the whole wish with the edited one and refreshes derived views at once.
		wish=event.getWish();
		reloadWishView();
	}

	public void onEventMainThread(LocationChooseEvent event){
		// A null location resets the row text but keeps any previously stored self location on the
		// wish.
		if(event.getLocation()!=null) {
			wish.setSelfLocation(event.getLocation());
			locationChooseTextView.setText(event.getLocation().getTitle());
		}else{
			locationChooseTextView.setText("位置");
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on each resume picks up results of screens opened by URL, such as images
		// chosen in the album.
		reloadWishView();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Repeats the toolbar setup done in onCreate and then calls initSystemBar.
		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			toolbar.setNavigationIcon(R.drawable.back_ic);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					cancelConfirm();
				}
			});
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
		initSystemBar();
	}
	/**
	 * Confirm dialog before discarding; only the positive button closes the screen, with the
	 * downward transition.
	 */
	final void cancelConfirm(){
		new MaterialDialog.Builder(this)
				.callback(new MaterialDialog.ButtonCallback(){

					@Override
					public void onPositive(MaterialDialog dialog) {
						finishWithAnim(TransactionUtil.Transaction.PRESENT_DOWN);
					}
				})
				.content(R.string.discard_edit)
				.title(R.string.notice)
				.positiveText(R.string.not_cancel)
				.negativeText(R.string.cancel).show();
	}


	@Override
	public void finish() {
		finishWithAnim(TransactionUtil.Transaction.PRESENT_DOWN);
	}

	@Override
	public void onBackPressed() {
		// While a publish is applying, back shows a toast instead of the discard dialog.
		if(isCreateAndApply){
            UIManager.getInstance().showNoticeToastStr("我想要投递中...稍后操作");
        }else {
            cancelConfirm();
        }
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wish_compose);

		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			toolbar.setNavigationIcon(R.drawable.back_ic);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					cancelConfirm();
				}
			});
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}



		// initData must run before initView, which reads the wish; ButterKnife.bind must run
		// before initView, which uses the bound views.
		initData();
		ButterKnife.bind(this);
		initView();



	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means the options menu is not shown, so the action_publish case below
		// only fires if a menu is shown by other means.
		return false;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retValue;
		switch(item.getItemId()){
			case R.id.action_publish:
				saveWish();
				retValue=true;
				break;
			default:
				retValue = super.onOptionsItemSelected(item);
				break;
		}
		return  retValue;
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Caches the wish with its text and images cleared, so the next compose restores choices
		// but starts with an empty description and no images.
		if(wish!=null) {
			wish.setContent("");
			wish.setImageContents(null);
			WADataCache.getInstance().saveObjectToCacheByKey(wish, "CACHE_KEY_WISH_1");
		}
	}

	public  void popTip(){
		// The tip shows only once: the flag defaults to true and is set to false before the popup
		// is shown.
		if(AppPreferences.getInstance().mGlobal.getBoolValue(HAS_POP_OUT_PHOTO_TIPS,true)) {
			AppPreferences.getInstance().mGlobal.setBoolValue(HAS_POP_OUT_PHOTO_TIPS, false);
			View contentView = LayoutInflater.from(this).inflate(R.layout.activity_wish_photo_popwindow, null);

			PopupWindow descriptionPopWindow = new PopupWindow();
			descriptionPopWindow.setContentView(contentView);
			descriptionPopWindow.setAnimationStyle(R.style.AnimationPreviewer);
			descriptionPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			descriptionPopWindow.setFocusable(true);
			// A background drawable is set so the focusable popup handles touches and dismissal;
			// outside touches do not dismiss it.
			descriptionPopWindow.setBackgroundDrawable(new BitmapDrawable());
			descriptionPopWindow.setOutsideTouchable(false);
			descriptionPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			// Centered on the description field and shifted 40dp upward.
			descriptionPopWindow.showAtLocation(contentInput, Gravity.CENTER, 0, DensityUtil.dip2px(this, -40));
		}
	}

	private static final String HAS_POP_OUT_PHOTO_TIPS="HAS_POP_OUT_PHOTO_TIPS";
}
