package com.rensadex.intelligence.config.v1;

import com.alibaba.fastjson.annotation.JSONField;

abstract class ApLinkResponse<T extends ApLinkPayload> extends ApLinkCommand<T> {
    /**
     * 0-成功  2-不支持
     */
    @JSONField(name = "RC")
    private int resultCode = -1;

    public abstract int originalId();

    public int getResultCode() {
        return resultCode;
    }

    public boolean isSupported() {
        return resultCode != 2;
    }

    public boolean isValid() {
        return resultCode == 0 && getId() == originalId();
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "resultCode=" + resultCode +
                "} " + super.toString();
    }
}
