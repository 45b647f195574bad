/*
 * Fetches updated SDK configuration from the config server and stores it through CIAConfig. The
 * constructor prepares a "040201" request carrying the locally stored config_version ("0" if
 * none), which sendRequest writes once the channel connects. A "040101" reply carries either "00"
 * or a body of key=value lines; known keys are saved with their typed put method. The same message
 * object is then reused as a "040202" acknowledgement whose content is "99" after parsing or "98"
 * if parsing threw. Other reply types are ignored, and errors are swallowed by handleError.
 */
package cn.alrilia.sdk.auth;

import java.io.BufferedReader;
import java.io.StringReader;
import java.net.InetSocketAddress;

import cn.alrilia.common.util.Utils;
import cn.alrilia.sdk.CIAConfig;
import cn.alrilia.sdk.auth.message.ConfigMessage;

public final class ConfigClient extends AbstractSocketClient {

    /**
     * This one instance is first the request and then, after its type and content are overwritten,
     * the acknowledgement.
     */
    private ConfigMessage message = new ConfigMessage();

    public ConfigClient() {
        message.type = "040201";
        message.content = CIAConfig.getString("config_version", "0");
    }

    @Override
    public final Class getMessageClass() {
        return ConfigMessage.class;
    }

    @Override
    public final void handleMessage(Object msg) {
        ConfigMessage result = (ConfigMessage) msg;
        if (result == null) {
            return;
        }

        String type = result.type;
        String ret = result.content;
        // Only "040101" replies are processed and acknowledged; anything else is dropped without a
        // reply.
        if ("040101".equals(type)) {
            message.type = "040202";
            // A missing body or "00" means there is nothing to apply, so the else branch just
            // acknowledges with "99".
            if (ret != null && !"00".equals(ret)) {
                message.content = "99";
                BufferedReader br = new BufferedReader(new StringReader(ret));
                try {
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        // A line splits into exactly two parts only when it holds one "=".
                        // Example: "server_port=9000" gives key "server_port" and value "9000".
                        // Lines with no "=" or with a second "=" in the value are skipped.
                        String[] strs = line.split("=");
                        if (strs.length == 2) {
                            String key = strs[0];
                            String value = strs[1];
                            // The version is stored so the next request reports it to the server;
                            // it is not logged.
                            if ("version".equals(key)) {
                                CIAConfig.putString("config_version", value);
                                continue;
                            }
                            // Every key except version is logged here, including keys that match
                            // none of the checks below and are therefore not stored.
                            Utils.log("save config " + key + " = " + value);
                            if ("auth_code_timeout".equals(key)) {
                                // Long.valueOf throws NumberFormatException on a non-numeric
                                // value. That ends the loop, keeps the entries already saved, and
                                // makes the catch below set the acknowledgement to "98".
                                CIAConfig.putLong(key, Long.valueOf(value));
                                continue;
                            }
                            if ("data_collection_enable".equals(key)) {
                                // Boolean.valueOf yields true only for "true" in any letter case;
                                // every other value stores false.
                                CIAConfig.putBoolean(key, Boolean.valueOf(value));
                                continue;
                            }
                            if ("data_collection_upload_interval".equals(key)) {
                                CIAConfig.putLong(key, Long.valueOf(value));
                                continue;
                            }
                            if ("data_collection_record_interval".equals(key)) {
                                CIAConfig.putLong(key, Long.valueOf(value));
                                continue;
                            }
                            if ("data_collection_record_duration".equals(key)) {
                                CIAConfig.putLong(key, Long.valueOf(value));
                                continue;
                            }
                            if ("data_collection_cache_file_max_size".equals(key)) {
                                CIAConfig.putLong(key, Long.valueOf(value));
                                continue;
                            }
                            if ("data_collection_cache_dir_max_size".equals(key)) {
                                CIAConfig.putLong(key, Long.valueOf(value));
                                continue;
                            }
                            if ("data_collection_last_upload_time".equals(key)) {
                                CIAConfig.putLong(key, Long.valueOf(value));
                                continue;
                            }
                            if ("binding_verify_delay".equals(key)) {
                                CIAConfig.putLong(key, Long.valueOf(value));
                                continue;
                            }
                            if ("server_host".equals(key)) {
                                CIAConfig.putString(key, value);
                                continue;
                            }
                            if ("server_port".equals(key)) {
                                CIAConfig.putInt(key, Integer.valueOf(value));
                                continue;
                            }
                            if ("file_server_host".equals(key)) {
                                CIAConfig.putString(key, value);
                                continue;
                            }
                            if ("file_server_port".equals(key)) {
                                CIAConfig.putInt(key, Integer.valueOf(value));
                                continue;
                            }
                            if ("hold_mode_delay".equals(key)) {
                                CIAConfig.putLong(key, Long.valueOf(value));
                                continue;
                            }
                            if ("hold_mode_exception_delay".equals(key)) {
                                CIAConfig.putLong(key, Long.valueOf(value));
                                continue;
                            }
                            if ("often_verify_check_enable".equals(key)) {
                                CIAConfig.putBoolean(key, Boolean.valueOf(value));
                                continue;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Partial application is possible: entries before the failing line remain
                    // stored while the server is told "98".
                    message.content = "98";
                    e.printStackTrace();
                }

            } else {
                message.content = "99";
            }
            channel.send(message);
        }
    }

    @Override
    public final void handleError(Throwable error) {

    }

    @Override
    protected final InetSocketAddress getServerAddress() {
        // Reads the config server address, not the main server address used by the base class.
        return new InetSocketAddress(CIAConfig.getConfigServerHost(), CIAConfig.getConfigServerPort());
    }

    @Override
    protected final void sendRequest() {
        channel.send(message);
    }

}
