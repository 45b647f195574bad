/*
 * Adapter for the system message list with two row layouts. getItemViewType maps ITEM_TYPE_NORMAL
 * items to type 0 and all others to type 1, and newView inflates the matching layout. bindView
 * fills the HTML text, the relative time and, where the layout has one, the logo.
 */
package com.i.jianzhao.ui.message;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.i.api.model.Message;
import com.i.core.ui.BindableAdapter;
import com.i.core.utils.DateUtil;
import com.i.jianzhao.R;
import com.koushikdutta.ion.Ion;

/**
 * System message rows: an invitation shows the company logo (item_view_message), every other type
 * its text alone (item_view_message_text_only). The text is the message's HTML.
 */
public class AdapterSystemMessage extends BindableAdapter<Message> {

    public AdapterSystemMessage(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType() == Message.ITEM_TYPE_NORMAL ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of values getItemViewType returns (0 and 1) so the list recycles
        // rows per layout.
        return 2;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(getItemViewType(position) == 0 ? R.layout.item_view_message
                : R.layout.item_view_message_text_only, container, false);
    }

    @Override
    public void bindView(Message item, int position, View view) {
        ((TextView) view.findViewById(R.id.message_text_view)).setText(Html.fromHtml(item.getMessageString(getContext())));
        TextView timeView = (TextView) view.findViewById(R.id.message_time_view);
        // A null publish time leaves the time text empty instead of calling timeAgo.
        timeView.setText(item.getPublishTime() == null ? "" : DateUtil.timeAgo(item.getPublishTime(), getContext()));
        ImageView logoView = (ImageView) view.findViewById(R.id.message_logo_view);
        // logoView is null where the layout has no logo view, and then both branches are skipped.
        // An empty logo URL sets the default icon, which also replaces any image left on a
        // recycled row.
        if (logoView != null && !TextUtils.isEmpty(item.getCompanyLogo())) {
            Ion.with(logoView).placeholder(R.drawable.ic_default_company).load(item.getCompanyLogo());
        } else if (logoView != null) {
            logoView.setImageResource(R.drawable.ic_default_company);
        }
    }
}
