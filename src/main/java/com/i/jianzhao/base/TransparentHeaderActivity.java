/*
 * Activity class that overrides only the persistable-state onCreate, which passes both bundles
 * straight to BaseActivity, so all other behaviour comes from BaseActivity.
 */
package com.i.jianzhao.base;

import android.os.Bundle;
import android.os.PersistableBundle;

/**
 * 带透明头部的Activity
 */
public class TransparentHeaderActivity extends BaseActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState)
    {
        super.onCreate(savedInstanceState, persistentState);
    }
}
