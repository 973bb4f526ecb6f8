// Stand-in for mPaaS network SDK (com.alipay.mobile.common.netsdkextdependapi.security): what to sign.
package com.alipay.mobile.common.netsdkextdependapi.security;

public class SignRequest {
    public String appSec;
    public String content;
    public int signType;
}
