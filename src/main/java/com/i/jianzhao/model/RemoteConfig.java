/*
 * Holds remote settings read by Gson: a WeChat name and QR image URL, a location server address, a
 * flag for showing a WeChat header in search, and a script string for the web browser. Every value
 * comes from the JSON key in its SerializedName.
 */
package com.i.jianzhao.model;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

public class RemoteConfig extends BaseType
{

    @SerializedName("wechat_name")
    private String weChatName;

    /**
     * Field, getter and setter all use the spelling weChartQRUrl while the JSON key is
     * wechat_qr_url.
     */
    @SerializedName("wechat_qr_url")
    private String weChartQRUrl;
    
    @SerializedName("location_server")
    private String locationServer;
    
    @SerializedName("show_wechat_header_in_search")
    private boolean showWechatHeader;
    
    /**
     * The field name differs from its JSON key web_browser_user_script; only the annotation ties
     * them.
     */
    @SerializedName("web_browser_user_script")
    private String hiddenWebJs;

    public String getHiddenWebJs()
    {
        return hiddenWebJs;
    }

    public String getLocationServer()
    {
        return locationServer;
    }

    /**
     * Boolean exposed through a get-prefixed getter rather than an is-prefixed one.
     */
    public boolean getShowWechatHeader()
    {
        return showWechatHeader;
    }

    public String getWeChartQRUrl()
    {
        return weChartQRUrl;
    }

    public String getWeChatName()
    {
        return weChatName;
    }

    public void setHiddenWebJs(String hiddenWebJs)
    {
        this.hiddenWebJs = hiddenWebJs;
    }

    public void setLocationServer(String locationServer)
    {
        this.locationServer = locationServer;
    }

    public void setShowWechatHeader(boolean showWechatHeader)
    {
        this.showWechatHeader = showWechatHeader;
    }

    public void setWeChartQRUrl(String weChartQRUrl)
    {
        this.weChartQRUrl = weChartQRUrl;
    }

    public void setWeChatName(String weChatName)
    {
        this.weChatName = weChatName;
    }

}
