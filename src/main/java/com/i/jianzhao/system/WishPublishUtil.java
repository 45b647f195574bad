package com.i.jianzhao.system;

import android.content.Context;

import com.i.api.model.base.BaseStatus;
import com.i.api.model.wish.ImageContent;
import com.i.api.model.wish.Wish;
import com.i.api.request.base.BaseCallback;
import com.i.api.request.wish.WishCreateRequest;

import java.util.List;

/**
 * Publishes a wish: first uploads, one after another, each chosen photo that is not uploaded yet
 * (so each gets its remote URL), then sends WishCreateRequest. A failed upload ends the publish
 * with that error; the photo keeps its failed state and is tried again on the next publish.
 */
public class WishPublishUtil {
    private static WishPublishUtil ourInstance = new WishPublishUtil();

    public static WishPublishUtil getInstance() {
        return ourInstance;
    }

    private WishPublishUtil() {
    }

    public void publishWish(Context context, Wish wish, BaseCallback<Wish> callback) {
        uploadFrom(context, wish, 0, callback);
    }

    private void uploadFrom(final Context context, final Wish wish, final int index, final BaseCallback<Wish> callback) {
        List<ImageContent> images = wish.getImageContents();
        int next = index;
        while (images != null && next < images.size() && images.get(next).getSyncState() == ImageContent.SYNC_SUCCESS) {
            next++;
        }
        if (images == null || next >= images.size()) {
            new WishCreateRequest(wish).run(context, callback);
            return;
        }
        final int uploading = next;
        images.get(uploading).uploadImage(new BaseCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result, BaseStatus status) {
                if (e != null) {
                    callback.onCompleted(e, null, status);
                } else {
                    uploadFrom(context, wish, uploading + 1, callback);
                }
            }
        });
    }
}
