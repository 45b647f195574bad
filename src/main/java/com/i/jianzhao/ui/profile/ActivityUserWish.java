/*
 * A screen that relies on BaseSimpleActivity's setup and supplies a new FragmentWishDetailList as
 * its only content fragment.
 */
package com.i.jianzhao.ui.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.i.jianzhao.base.BaseSimpleActivity;

public class ActivityUserWish extends BaseSimpleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Fragment getContentFragment() {

        return new FragmentWishDetailList();
    }
}
