/*
 * Renders one job card: a title, an update-time line, a detail line with colored salary, company
 * and city, and a round company logo loaded from the network. A card can be filled from a bare Job
 * or from a Delivery, and both paths hide the whole card when there is no job. The tag line is
 * filled only by showTag, which callers invoke separately. The nested adapter inflates one card
 * for each Delivery in a list.
 */
package com.i.jianzhao.ui.wish.card;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.koushikdutta.ion.Ion;
import com.i.api.model.job.Job;
import com.i.api.model.wish.Delivery;
import com.i.core.ui.BindableAdapter;
import com.i.core.utils.DateUtil;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.StringUtil;
import com.i.core.utils.TextRenderUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.util.CircleTransformation;

import java.util.List;

public class CardJobView extends BaseItemView<Delivery> {
	@Bind(R.id.logoView)
	ImageView logoView;
	@Bind(R.id.job_titleView)
	TextView jobTitleView;
	@Bind(R.id.update_timeView)
	TextView updateTimeView;
	@Bind(R.id.job_detail_infoView)
	TextView jobDetailInfoView;
	@Bind(R.id.tags_textView)
	TextView tagsTextView;

	public CardJobView(Context context) {
		super(context);
	}

	public CardJobView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CardJobView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CardJobView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Binds a bare Job and shows the job's own update text. A null job hides the whole card; a
	 * later non-null job shows it again.
	 */
	public void bindItem(Job job) {
		if (job != null) {
			setVisibility(VISIBLE);
			job.decorate(getContext());
			jobTitleView.setText(job.getTitle());
			updateTimeView.setText(job.getUpdateString(getContext()));
			String salary = job.getSalaryDescString();
			String companyName = job.getCompany().getName();
			// A null or empty city becomes an empty string, so the detail line ends in two spaces
			// instead of the text null.
			String city = TextUtils.isEmpty(job.getCity()) ? "" : job.getCity();
			String info = TextRenderUtil.stringWithColor(salary, "#FF5050")
					+ "  " + companyName + "  " + city;
			// The pieces are joined with two spaces and parsed as HTML so the salary keeps its
			// color. With salary 8k, company X and no city, the line reads a colored 8k, two
			// spaces, X and two trailing spaces.
			jobDetailInfoView.setText(Html.fromHtml(info));
			// The placeholder shows until the logo arrives. The image is scaled to a 50 dp square
			// and cropped to a circle, while the URL asks for a 100-pixel-wide logo, which fills
			// the 50 dp box at density 2.
			Ion.with(logoView)
					.placeholder(R.drawable.ic_wish_job)
					.resize(DensityUtil.dip2px(getContext(), 50),
							DensityUtil.dip2px(getContext(), 50))
					.transform(new CircleTransformation(1000))
					.load(job.getCompany().getLogoUrlByWidth(100));
		} else {
			setVisibility(GONE);
		}
	}

	@Override
	public void bindItem(Delivery item) {
		// The Delivery itself must be non-null; only its job may be missing.
		Job job = item.getJob();
		if (job != null) {
			setVisibility(VISIBLE);
			job.decorate(getContext());
			jobTitleView.setText(job.getTitle());
			// Unlike the Job overload, this shows how long ago the delivery was updated, not the
			// job.
			updateTimeView.setText(DateUtil.timeAgo(getContext(), item
					.getUpdateTime().getTime()));
			String salary = job.getSalaryDescString();
			String companyName = job.getCompany().getName();
			String city = TextUtils.isEmpty(job.getCity()) ? "" : job.getCity();
			String info = TextRenderUtil.stringWithColor(salary, "#FF5050")
					+ "  " + companyName + "  " + city;
			jobDetailInfoView.setText(Html.fromHtml(info));
			Ion.with(logoView)
					.placeholder(R.drawable.ic_wish_job)
					.resize(DensityUtil.dip2px(getContext(), 50),
							DensityUtil.dip2px(getContext(), 50))
					.transform(new CircleTransformation(1000))
					.load(job.getCompany().getLogoUrlByWidth(100));
		} else {
			setVisibility(GONE);
		}

	}

	/**
	 * The job must be non-null. Requirements are joined with a slash, so Java and 3 years become
	 * Java / 3 years; an empty result hides the tag view.
	 */
	public void showTag(Job job) {
		List<String> labels = job.getRequirementLists();
		String tags = StringUtil.join(labels, " / ");
		if (TextUtils.isEmpty(tags)) {
			tagsTextView.setVisibility(View.GONE);
		} else {
			tagsTextView.setVisibility(View.VISIBLE);
			tagsTextView.setText(tags);
		}
	}

	public static class AdapterDeliverJob extends BindableAdapter<Delivery> {

		public AdapterDeliverJob(Context context) {
			super(context);
		}

		public AdapterDeliverJob(Context context, List<Delivery> items) {
			super(context, items);
		}

		@Override
		public void bindView(Delivery item, int position, View view) {
			// The cast only works if the inflated layout's root is a CardJobView.
			CardJobView cardJobView = (CardJobView) view;
			cardJobView.bindItem(item);
		}

		@Override
		public View newView(LayoutInflater inflater, int position, ViewGroup container) {
			// attachToRoot is false because the list adds the returned view to container itself.
			return inflater.inflate(R.layout.card_job_with_progress_no_more, container,
					false);
		}
	}

}
