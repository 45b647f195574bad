package com.i.jianzhao.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseFragment;
import com.i.jianzhao.system.UrlMap;

/**
 * Stands in a tab's place while the user is anonymous: a line of text and a way to log in or register.
 */
public class NoLoginFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_login, container, false);
        view.findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlMap.startActivityWithUrl(UrlMap.getUrlRegisterOrLogin(""));
            }
        });
        return view;
    }
}
