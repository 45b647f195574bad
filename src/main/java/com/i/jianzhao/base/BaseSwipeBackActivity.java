package com.i.jianzhao.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.i.core.utils.AppUtil;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.R;

/**
 * A screen that goes back to the one below it: the up button and the back key close it with the
 * pop-out transition. setDragEnable keeps whether the edge drag may close it.
 */
public class BaseSwipeBackActivity extends BaseActivity {
    protected boolean dragEnable = true;
    protected int dragEdge;

    public void setDragEnable(boolean enable, int edge) {
        this.dragEnable = enable;
        this.dragEdge = edge;
    }

    /**
     * Hides this screen's content and makes its window see-through, so the screen below shows
     * while this one is about to close.
     */
    public void hiddenActivity() {
        findViewById(android.R.id.content).setVisibility(View.INVISIBLE);
        AppUtil.convertActivityToTransparent(this);
    }

    /**
     * A layout that holds a Toolbar with id view_toolbar gets it as its action bar (titled with the
     * screen's title, its menu shown there), with an up arrow that goes back.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View toolbar = findViewById(R.id.view_toolbar);
        if (toolbar instanceof Toolbar) {
            setSupportActionBar((Toolbar) toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        TransactionUtil.doAnimationWith(this, TransactionUtil.Transaction.POP_OUT);
    }
}
