package com.i.jianzhao.ui.message;

import android.support.v4.app.Fragment;

import com.i.jianzhao.base.BaseSimpleActivity;

/**
 * System messages (URL message, opened from a push): the paged list of FragmentSystemMessage.
 */
public class ActivitySystemMessage extends BaseSimpleActivity {
    @Override
    public Fragment getContentFragment() {
        return new FragmentSystemMessage();
    }
}
