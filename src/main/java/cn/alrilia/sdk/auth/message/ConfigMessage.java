/*
 * Message to and from the config service: a type code and a string content.
 */
package cn.alrilia.sdk.auth.message;

/**
 * 配置服务的消息
 */
public class ConfigMessage {

    public String type;
    public String content;
}
