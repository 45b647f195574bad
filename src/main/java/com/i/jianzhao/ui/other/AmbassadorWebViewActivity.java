/*
 * Shows a web page through the inherited NativeWebViewActivity but swaps in the ambassador menu
 * instead of the parent's share menu, so the share item never appears. Picking the ranking item
 * opens another native web view on the referral-code rules page, titled with app_rule.
 */
package com.i.jianzhao.ui.other;

import android.view.Menu;
import android.view.MenuItem;

import com.i.jianzhao.R;
import com.i.jianzhao.system.UrlMap;

public class AmbassadorWebViewActivity extends NativeWebViewActivity{
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ambassador, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_ranking) {
            UrlMap.startActivityWithUrl(UrlMap.getUrlNativeWebViewByUrl("http://api.wantni.cn/mobile-web-app/referral-code-rules.html", getString(R.string.app_rule)));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
