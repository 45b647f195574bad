// Stand-in for the cn.alrilia SDK's DataUploader, which uploads the device data the SDK collects to its
// file server (file_server_host / file_server_port). Neither the data collection nor the file server's
// protocol is in the project, so there is nothing to upload: the stand-in only records that a run was due.
package cn.alrilia.sdk.transport;

import cn.alrilia.common.util.Utils;

public class DataUploader {

    public void upload() {
        Utils.log("data upload due: no collected data to upload");
    }
}
