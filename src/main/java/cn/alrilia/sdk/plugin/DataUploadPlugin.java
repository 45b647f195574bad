/*
 * Uploads collected data when Utils allows it and more than one upload interval has passed since
 * the recorded last upload, then stores the current time as the new last-upload time.
 */
package cn.alrilia.sdk.plugin;

import cn.alrilia.common.util.Utils;
import cn.alrilia.sdk.CIAConfig;
import cn.alrilia.sdk.CIAService;
import cn.alrilia.sdk.transport.DataUploader;

/**
 * 数据收集上传插件。定期上传数据
 *
 */
public class DataUploadPlugin {

    public void uploadIfDue(CIAService service) {
        if (Utils.isUploadAllowed(service)) {
            long interval = CIAConfig.getUploadInterval();
            long passedTime = System.currentTimeMillis() - CIAConfig.getLastUploadTime();
            // The comparison is strict: with an interval of 3600000, an upload 3600000 ms ago does
            // not trigger, but one 3600001 ms ago does. The time is recorded after upload()
            // returns.
            if (passedTime > interval) {
                new DataUploader().upload();
                CIAConfig.putLong("data_collection_last_upload_time", System.currentTimeMillis());
            }
        }
    }

}
