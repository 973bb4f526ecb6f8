/*
 * Request that carries the router credentials. The constructor fixes command id 30005 and wraps
 * ssid and password in a Payload, which fastjson writes as SSID and PWD inside PL. ApLinker
 * encrypts the resulting JSON before sending it.
 */
package com.rensadex.intelligence.config.v1;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 把路由器的 SSID 与密码交给设备，设备以 ApLinkConfigLinkResponse（带 MAC）应答
 */
class ApLinkConfigLinkRequest extends ApLinkCommand<ApLinkConfigLinkRequest.Payload> {
    ApLinkConfigLinkRequest(String ssid, String password) {
        setId(30005);
        Payload payload = new Payload();
        payload.setSSID(ssid);
        payload.setPWD(password);
        setPayload(payload);
    }

    /**
     * fastjson reads and writes the private fields through these public accessors.
     */
    static class Payload extends ApLinkPayload {
        @JSONField(name = "SSID")
        private String SSID;

        @JSONField(name = "PWD")
        private String PWD;

        public String getSSID() {
            return SSID;
        }

        public void setSSID(String SSID) {
            this.SSID = SSID;
        }

        public String getPWD() {
            return PWD;
        }

        public void setPWD(String PWD) {
            this.PWD = PWD;
        }
    }
}
