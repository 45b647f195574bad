package com.i.jianzhao.base;

import android.view.MenuItem;
import android.view.View;

import com.i.core.utils.AppUtil;
import com.i.core.utils.TransactionUtil;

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
