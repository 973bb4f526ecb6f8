/*
 * Generic JSON envelope for AP setup messages. fastjson writes id under the key CID and payload
 * under PL, and subclasses fix the command id and payload type.
 */
package com.rensadex.intelligence.config.v1;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 配网报文：命令号 + 载荷，以 JSON 收发
 */
public class ApLinkCommand<T extends ApLinkPayload> {
    @JSONField(name = "CID")
    private int id;

    @JSONField(name = "PL")
    private T payload;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public T getPayload() {
        return payload;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "ApLinkCommand{id=" + id + ", payload=" + payload + "}";
    }
}
