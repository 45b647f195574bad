package com.i.jianzhao.ui.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.album.adapter.AlbumAdapter;
import com.i.jianzhao.ui.album.base.AssetsManager;
import com.i.jianzhao.ui.album.base.model.ImageEntities;

/**
 * 相册 (URL album): lists the device's image folders. A tapped folder opens ActivityAlbumDetail
 * with the images chosen so far (JSON, arriving under the url's select_images). A confirmed choice
 * is posted there as ImagesChooseEvent and closes this screen too; leaving a folder without
 * confirming brings its selection back here for the next folder.
 */
public class ActivityAlbum extends BaseSwipeBackActivity {
    static final int REQUEST_ALBUM_DETAIL = 100;

    AlbumAdapter mAdapter;

    /**
     * The chosen images as JSON, handed to and taken back from the folder screen.
     */
    String selectImages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_album);

        if (getIntent().getData() != null) {
            selectImages = getIntent().getData().getQueryParameter(UrlMap.UrlParamKey.KEY_ALBUM_SELECT);
        }

        mAdapter = new AlbumAdapter(this);
        mAdapter.setItems(AssetsManager.queryGallery(this));
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageEntities album = mAdapter.getItem(position);
                Intent intent = new Intent(ActivityAlbum.this, ActivityAlbumDetail.class);
                intent.putExtra(ActivityAlbumDetail.KEY_ALBUM_ID, album.getBucketId());
                intent.putExtra(ActivityAlbumDetail.KEY_ALBUM_NAME, album.getTitle());
                intent.putExtra(ActivityAlbumDetail.KEY_ALBUM_SELECT_IMAGES, selectImages);
                startActivityForResult(intent, REQUEST_ALBUM_DETAIL);
                TransactionUtil.doAnimationWith(ActivityAlbum.this, TransactionUtil.Transaction.PUSH_IN);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ALBUM_DETAIL) {
            return;
        }
        if (resultCode == RESULT_OK) {
            finishWithAnim(TransactionUtil.Transaction.PRESENT_DOWN);
        } else if (data != null) {
            selectImages = data.getStringExtra(ActivityAlbumDetail.KEY_ALBUM_SELECT_IMAGES);
        }
    }
}
