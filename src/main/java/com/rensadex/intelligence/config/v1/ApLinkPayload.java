/*
 * Holds a MAC string, mapped by fastjson to and from the JSON key MAC.
 */
package com.rensadex.intelligence.config.v1;

import com.alibaba.fastjson.annotation.JSONField;

class ApLinkPayload {
    @JSONField(name = "MAC")
    private String MAC;

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public String getMAC() {
        return MAC;
    }
}
