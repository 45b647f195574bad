/*
 * Shows one page of recommended jobs on top of the paged list fragment base, with a header showing
 * the user's current wish and a footer that appears only once the list has items. getAdapter
 * creates the adapter and keeps it in adapterJobRcmd, which onLoadNewFinished and reloadFooter
 * read later. Until getAdapter has run, reloadFooter does nothing. The footer is hidden whenever
 * the empty-state footer is requested and shown again after a load that yields items. A new Wish
 * or an applied-job event reloads the list.
 */
package com.i.jianzhao.ui.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.i.api.model.job.Job;
import com.i.api.model.wish.Delivery;
import com.i.api.model.wish.Wish;
import com.i.api.request.JobsRcdRequest;
import com.i.core.provider.DataProvider;
import com.i.core.ui.BindableAdapter;
import com.i.core.utils.TextRenderUtil;
import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.R;
import com.i.jianzhao.base.PagedListFragment;
import com.i.jianzhao.base.event.JobAppliedEvent;
import com.i.jianzhao.provider.PagedProvider;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.details.AdapterJobRcmd;
import com.i.jianzhao.ui.view.NoticeFootView;
import com.i.jianzhao.ui.wish.HeaderRcmdJobs;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;

public class FragmentRcmdJobList extends PagedListFragment<Job> {

  RelativeLayout footer;

  @Override
  public BindableAdapter<Job> getAdapter() {
    adapterJobRcmd = new AdapterJobRcmd(getActivity());
    return adapterJobRcmd;
  }

  @Override public String getCacheKey() {
    // Class.toString adds the "class " prefix, so the key becomes "class
    // com.i.jianzhao.ui.profile.FragmentRcmdJobListrcmdJob".
    return this.getClass().toString() + "rcmdJob";
  }

  @Override public Type getCacheType() {
    return new TypeToken<List<Job>>() {}.getType();
  }

  @Override public NoticeFootView getEmptyFooter() {
    // Hiding the custom footer here keeps it from showing under the empty-state message;
    // onLoadNewFinished turns it back on.
    footer.setVisibility(View.GONE);
    NoticeFootView noticeFootView = NoticeFootView.newInstance(getActivity());
    noticeFootView.setMsgLine1Text(
        "根据最新的\"" + TextRenderUtil.stringWithColor("我想要", "#FF5050") + "\"<br>智能匹配20个职位给你～");
    noticeFootView.setIcon(R.drawable.img_job_none);
    return noticeFootView;
  }



  @Override public DataProvider<Job> getProvider() {
    return new PagedProvider<Job>(getActivity(), this, new JobsRcdRequest(null));
  }

  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_paged_list_rcmd_jobs, container, false);
  }

  /**
   * A new Wish is put into the header before the animated reload starts; a JobAppliedEvent only
   * reloads.
   */
  public void onEventMainThread(Wish wish) {
    headerRcmdJobs.setWish(wish);
    reloadWithAnimation();
  }

  public void onEventMainThread(JobAppliedEvent empty) {
    reloadWithAnimation();
  }

  @Override protected void onListItemClick(ListView listView, View view, int position, Job message) {
    // Logs the tap as an analytics event before opening the job's detail URL with a push-in
    // transition.
    MobclickAgent.onEvent(getActivity(), "item_tap_home_rcmd_job");
    UrlMap.startActivityWithUrl(UrlMap.getUrlJobDetail(message), Transaction.PUSH_IN);
  }

  @Override public void onLoadNewFinished() {
    super.onLoadNewFinished();
    // The header is refreshed after every completed load. The footer is only ever made visible
    // here, so an empty result leaves it as getEmptyFooter set it.
    headerRcmdJobs.reloadData();
    if (adapterJobRcmd.getCount() > 0) {
      footer.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Re-syncs the footer with the current item count each time the fragment comes back to the
    // foreground.
    reloadFooter();
  }

  @Override public void onViewAppearedFirstTime() {
    super.onViewAppearedFirstTime();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Inflated again for each new view; the previous footer's visibility state is carried over
    // across re-creation.
    RelativeLayout oldFooter = footer;
    footer = (RelativeLayout) View.inflate(getActivity(), R.layout.item_listcell_footer, null);
    if (oldFooter != null) {
      footer.setVisibility(oldFooter.getVisibility());
    }
    listView.addFooterView(footer);
    listView.setDivider(null);
    listView.setHeaderDividersEnabled(false);
    listView.setFooterDividersEnabled(false);
    // Footer loading and load-more are both switched off, so the list holds only the first page
    // from the provider.
    listView.setDisableFooterLoading();
    setDisableLoadMore();
  }

  public void reloadFooter() {
    // adapterJobRcmd stays null until getAdapter has run, and this check skips the call before
    // then.
    if (adapterJobRcmd != null) {
      listView.changeFooterView(adapterJobRcmd.getCount());
    }
  }

  /**
   * Set by FragmentRcmdJobList$$ViewBinder and cleared on unbind, so it is only valid between
   * those two calls.
   */
  @Bind(R.id.header_rcmd_jobs) HeaderRcmdJobs headerRcmdJobs;
  AdapterJobRcmd adapterJobRcmd;
}
