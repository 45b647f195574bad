/*
 * Shows a search entry screen with swipe-back. Its one action starts whatever activity UrlMap maps
 * to the search URL, using the GROW_FADE transition. The action bar title is set once the view
 * first appears.
 */
package com.i.jianzhao.ui.search;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.system.UrlMap;

public class ActivitySearchIndex extends BaseSwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_result_index);
        ButterKnife.bind(this) ;

    }

    @OnClick(R.id.view_search)
    public void openSearchView(){
        UrlMap.startActivityWithUrl("com.want.you://search", Transaction.GROW_FADE) ;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The R.id.home item is consumed without action; other items go to the superclass.
        if (item.getItemId() == R.id.home) {
            return true ;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewAppearedFirstTime() {
        super.onViewAppearedFirstTime();
        // getSupportActionBar() must return a bar here, or this call throws.
        getSupportActionBar().setTitle(R.string.search);
    }
}
