/*
 * List adapter for user experience entries. newView inflates item_user_exp without attaching it to
 * the container, and bindView casts each row to ItemViewUserExp and passes it the entry. The cast
 * requires that layout's root to be that view type.
 */
package com.i.jianzhao.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.api.model.UserExp;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;

import java.util.List;

public class AdapterUserExp extends BindableAdapter<UserExp> {
    public AdapterUserExp(Context context) {
        super(context);
    }

    public AdapterUserExp(Context context, List<UserExp> data) {
        super(context, data);
    }

    @Override
    public void bindView(UserExp item, int position, View view) {
        ((ItemViewUserExp) view).bindItem(item);
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        return inflater.inflate(R.layout.item_user_exp, container, false);
    }
}
