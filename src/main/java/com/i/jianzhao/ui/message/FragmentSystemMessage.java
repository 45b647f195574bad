/*
 * Fills a paged list with system messages. getProvider pages MessageSystemRequest through
 * PagedProvider, getAdapter renders rows with AdapterSystemMessage, and getEmptyFooter supplies
 * the empty-state footer. onLoadNewFinished sends a MessageClearRequest after each first-page
 * load, and onListItemClick picks the target screen from the tapped message.
 */
package com.i.jianzhao.ui.message;

import android.view.View;
import android.widget.ListView;

import com.i.api.model.Message;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.MessageClearRequest;
import com.i.api.request.MessageSystemRequest;
import com.i.api.request.base.BaseCallback;
import com.i.core.provider.DataProvider;
import com.i.core.ui.BindableAdapter;
import com.i.core.utils.LogUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.PagedListFragment;
import com.i.jianzhao.provider.PagedProvider;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.view.NoticeFootView;

/**
 * The system messages, newest first, page by page. Once the first page is shown the system box is
 * marked read on the server. A message about a job opens it; an invitation opens the interview.
 */
public class FragmentSystemMessage extends PagedListFragment<Message> {

    @Override
    public DataProvider<Message> getProvider() {
        // The request is built with null, and paging is left to PagedProvider.
        return new PagedProvider<Message>(getActivity(), this, new MessageSystemRequest(null));
    }

    @Override
    public BindableAdapter<Message> getAdapter() {
        return new AdapterSystemMessage(getActivity());
    }

    @Override
    public NoticeFootView getEmptyFooter() {
        NoticeFootView noticeFootView = NoticeFootView.newInstance(getActivity());
        noticeFootView.setMsgLine1Text(getString(R.string.message_system_empty));
        noticeFootView.setIcon(R.drawable.ic_empty_message);
        return noticeFootView;
    }

    @Override
    public void onLoadNewFinished() {
        super.onLoadNewFinished();
        // Runs after every first-page load, including refreshes; a failure is only logged and the
        // list is not affected.
        new MessageClearRequest(MessageClearRequest.CLEAR_TYPE_SYSTEM).run(getActivity(), new BaseCallback<BaseStatus>() {
            @Override
            public void onCompleted(Exception e, BaseStatus baseStatus, BaseStatus status) {
                if (e != null) {
                    LogUtil.e("clear system messages: " + e);
                }
            }
        });
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, Message data) {
        // A message with no job opens nothing, even an invitation.
        if (data.getJob() == null) {
            return;
        }
        // An invitation whose delivery carries an interview opens that interview. An invitation
        // without one falls through to the job page, like any other type.
        if (Message.TYPE_INVITED.equals(data.getType()) && data.getContent().getDelivery().getInterView() != null) {
            UrlMap.startActivityWithUrl(UrlMap.getUrlWithInterView(data.getContent().getDelivery().getInterView()));
        } else {
            UrlMap.startActivityWithUrl(UrlMap.getUrlJobDetail(data.getJob()));
        }
    }
}
