package com.i.jianzhao.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.i.jianzhao.R;

/**
 * A screen that only shows the fragment its subclass returns.
 */
public abstract class BaseSimpleActivity extends BaseSwipeBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDate();
        setContentView(R.layout.activity_simple);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, getContentFragment()).commit();
        }
    }

    /**
     * Reads what the screen shows (e.g. from the intent's URL) before getContentFragment is asked.
     */
    public void initDate() {
    }

    public abstract Fragment getContentFragment();
}
