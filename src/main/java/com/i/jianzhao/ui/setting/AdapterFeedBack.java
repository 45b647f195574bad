/*
 * Feeds the feedback chat list with Reply rows. Each row's type decides between the left layout
 * with ViewConversationLeft and the right layout with ViewConversationRight, and newView, bindView
 * and the view-type count all follow the same test. getView reuses a convert view when given one,
 * binds the item, and then passes the gap in created_at since the previous row.
 */
package com.i.jianzhao.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;
import com.umeng.fb.model.Reply;

import java.util.List;

public class AdapterFeedBack extends BindableAdapter<Reply> {

    public AdapterFeedBack(Context context) {
        super(context);
    }

    public AdapterFeedBack(Context context, List<Reply> data) {
        super(context, data);
    }

    @Override
    public void bindView(Reply item, int position, View view) {
        getItem(position);
        if( getItemViewType(position) == 0 ) {
            ((ViewConversationLeft) view).bindItem(item);
        } else {
            ((ViewConversationRight) view).bindItem(item);
        }

    }

    @Override
    public int getItemViewType(int position) {
        Reply item = getItem(position);
        // The result is 0 when "dev_reply" ends with item.type. So "dev_reply" gives 0 and
        // "user_reply" gives 1.
        return "dev_reply".endsWith(item.type) ? 0 : 1;

    }

    @Override
    public int getViewTypeCount() {
        // Two types make the list recycle left and right rows apart, so a reused view always
        // matches its row's cast in bindView.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = convertView;
        Reply item = getItem(position);

        if (result == null) {
            result = newView(inflater, position, parent);
            if (result == null) {
                throw new IllegalStateException("newView result must not be null.");
            }
        }
        // t is the gap in created_at from the previous row, and 0 for the first row. For example,
        // 1500 after 1000 gives 500.
        long t = 0;
        if( position > 0 ) {
            Reply prev_item = getItem(position - 1);
            t = item.created_at - prev_item.created_at;
        }
        bindView(getItem(position), position, result);
        ((ViewConversation) result).bindTime(t);

        return result;

    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {

        return  "dev_reply".endsWith(getItem(position).type) ? inflater.inflate(R.layout.cell_feed_back_view_left, container, false) :
                inflater.inflate(R.layout.cell_feed_back_view_right, container, false);

    }
}
