/*
 * Shows a FragmentJobApplyList as its content through the getContentFragment hook; onCreate only
 * defers to the base class.
 */
package com.i.jianzhao.ui.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.i.jianzhao.base.BaseSimpleActivity;

public class ActivityUserApply extends BaseSimpleActivity {
    @Override
    public Fragment getContentFragment() {
        return new FragmentJobApplyList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
