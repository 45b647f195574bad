/*
 * Pairs a local file path with a remote URL and tracks an upload state. uploadImage sends the
 * local file through UploadClient with the token from RequestSettingStore. On success it marks the
 * image SYNC_SUCCESS and adopts the response's data.file_url as remoteUrl; on error it marks
 * SYNC_FAIL. Either way it then hands the untouched outcome to the caller's callback.
 */
package com.i.api.model.wish;

import android.text.TextUtils;

import com.i.api.UploadClient;
import com.i.api.model.base.BaseModel;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.RequestSettingStore;
import com.i.api.request.base.BaseCallback;
import com.i.core.model.BaseType;
import com.i.core.utils.JsonUtil;

public class ImageContent extends BaseType {

    /**
     * syncState starts at 0, the int default, which equals SYNC_NOT_UPLOAD until an upload
     * finishes.
     */
    public final static int SYNC_NOT_UPLOAD = 0;
    public final static int SYNC_SUCCESS = 1;
    public final static int SYNC_FAIL = 2;

    private String localUrl;
    private String remoteUrl;

    int syncState;

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getSyncState() {
        return syncState;
    }

    /**
     * Matches if fileSrc equals either the local or the remote path; a null fileSrc never matches.
     */
    public boolean isSameImage(String fileSrc) {
        if (fileSrc != null && (fileSrc.equals(localUrl) || fileSrc.equals(remoteUrl))) {
            return true;
        }
        return false;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setSyncState(int syncState) {
        this.syncState = syncState;
    }

    /**
     * Produces "local,remote", where a missing side prints as null.
     */
    public String toString() {
        return localUrl + "," + remoteUrl;
    }

    /**
     * syncState and remoteUrl are updated before the caller's callback runs, so the caller already
     * sees the new state. The caller gets the same e, result and status.
     */
    public void uploadImage(final BaseCallback callback) {
        UploadClient.upLoadFile(localUrl, RequestSettingStore.getInstance().getToken(), new BaseCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result, BaseStatus status) {
                if (e == null) {
                    syncState = SYNC_SUCCESS;
                    BaseModel baseModel = JsonUtil.getInstance().fromJson(result, BaseModel.class);
                    // read "file_url" from the response data object
                    String fileUrl = null;
                    // Each step guards the next: a parse failure, missing data, non-object data,
                    // or an absent or JSON-null file_url all leave fileUrl null.
                    if (baseModel != null && baseModel.getData() != null && baseModel.getData().isJsonObject()
                            && baseModel.getData().getAsJsonObject().has("file_url")
                            && !baseModel.getData().getAsJsonObject().get("file_url").isJsonNull()) {
                        fileUrl = baseModel.getData().getAsJsonObject().get("file_url").getAsString();
                    }
                    // A success without a usable file_url still counts as SYNC_SUCCESS but keeps
                    // the previous remoteUrl.
                    if (!TextUtils.isEmpty(fileUrl)) {
                        setRemoteUrl(fileUrl);
                    }
                } else {
                    syncState = SYNC_FAIL;
                }
                callback.onCompleted(e, result, status);
            }
        });
    }
}
