/*
 * Call details the server sends for one verification: a transaction id, the number the call comes
 * from, and the wait limit.
 */
package cn.alrilia.sdk.auth;

/**
 * 服务器下发的待验证号码
 */
public class PendingCode {

    public String transId;

    /**
     * 呼入电话的号码，后4位为验证码
     */
    public String code;

    /**
     * 等待呼入的时限（秒）
     */
    public int timeout;
}
