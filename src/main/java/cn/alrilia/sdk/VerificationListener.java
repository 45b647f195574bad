package cn.alrilia.sdk;

/**
 * 验证过程的回调
 */
public interface VerificationListener {

    /**
     * @param phone    验证的手机号
     * @param code     100 成功，101 需输入验证码，其余为失败
     * @param message  提示信息
     * @param transId  验证流水号（成功时用作服务端凭证）
     */
    void afterVerification(String phone, int code, String message, String transId);
}
