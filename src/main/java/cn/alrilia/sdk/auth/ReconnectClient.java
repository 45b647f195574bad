/*
 * Sends a caller-supplied ConfigMessage to the config server as soon as the channel connects, then
 * inspects the reply. A reply with content "99" calls onRetryNeeded, but only when a non-empty
 * user token was given. Other replies and all errors are ignored, and subclasses override
 * onRetryNeeded to react.
 */
package cn.alrilia.sdk.auth;

import java.net.InetSocketAddress;

import cn.alrilia.sdk.CIAConfig;
import cn.alrilia.sdk.auth.message.ConfigMessage;
import cn.alrilia.sdk.utils.StringUtils;

public class ReconnectClient extends AbstractSocketClient {

    private ConfigMessage message;
    private String userToken;

    public ReconnectClient(ConfigMessage message, String userToken) {
        this.message = message;
        this.userToken = userToken;
    }

    @Override
    public final Class getMessageClass() {
        return ConfigMessage.class;
    }

    public void onRetryNeeded() {
        // ignore
    }

    @Override
    public final void handleMessage(Object msg) {
        ConfigMessage result = (ConfigMessage) msg;
        if (result == null) {
            return;
        }

        if ("99".equals(result.content)) {
            // Either a null or an empty token suppresses the retry hook.
            if (userToken == null) {
                return;
            }
            if (!StringUtils.isNotEmpty(userToken)) {
                return;
            }

            onRetryNeeded();
        }

    }

    @Override
    public final void handleError(Throwable t) {

    }

    @Override
    protected final InetSocketAddress getServerAddress() {
        return new InetSocketAddress(CIAConfig.getConfigServerHost(), CIAConfig.getConfigServerPort());
    }

    @Override
    protected final void sendRequest() {
        channel.send(message);
    }

}
