package com.rensadex.smart_ap_link.v1;

class ApLinkRestartResponse extends ApLinkResponse<ApLinkPayload> {
    @Override
    public int originalId() {
        return 30008;
    }
}
