package com.i.jianzhao.ui.wish;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.i.api.model.wish.Wish;
import com.i.core.utils.JsonUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSimpleActivity;
import com.i.jianzhao.base.event.TagEditEvent;
import com.i.jianzhao.base.event.WishEditEvent;
import com.i.jianzhao.system.UrlMap;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签编辑 (URL tag_create): hosts FragmentTagCreate over the tags that the url carries, either as
 * a JSON list under "tags" (the profile) or inside a JSON wish under "wish" (the wish composer).
 * The fragment answers with TagEditEvent; for a wish the edited wish is also sent back as
 * WishEditEvent, which is what the composer listens to.
 */
public class ActivityTagCreate extends BaseSimpleActivity {

    Wish wish;

    @Override
    public Fragment getContentFragment() {
        List<String> tags = null;
        Uri uri = getIntent().getData();
        if (uri != null) {
            String wishStr = uri.getQueryParameter(UrlMap.UrlParamKey.KEY_WISH);
            String tagsStr = uri.getQueryParameter(UrlMap.UrlParamKey.KEY_TAGS);
            if (!TextUtils.isEmpty(wishStr)) {
                wish = JsonUtil.getInstance().fromJson(wishStr, Wish.class);
                tags = wish.getLabels();
            } else if (!TextUtils.isEmpty(tagsStr)) {
                tags = JsonUtil.getInstance().fromJson(tagsStr, new TypeToken<List<String>>() {
                }.getType());
            }
        }
        // The fragment edits the list in place, so it gets a list of its own.
        return FragmentTagCreate.newInstanceWithTags(tags == null ? new ArrayList<String>() : new ArrayList<String>(tags));
    }

    /** The fragment has its own present bar, so the screen's toolbar stays hidden. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        findViewById(R.id.view_toolbar).setVisibility(View.GONE);
    }

    public void onEventMainThread(TagEditEvent event) {
        if (wish != null) {
            wish.setLabels(event.getTagLists());
            EventBus.getDefault().post(new WishEditEvent(wish));
        }
    }
}
