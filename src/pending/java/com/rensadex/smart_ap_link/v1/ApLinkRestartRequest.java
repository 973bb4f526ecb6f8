package com.rensadex.smart_ap_link.v1;

class ApLinkRestartRequest extends ApLinkCommand<ApLinkPayload> {
    public ApLinkRestartRequest() {
        setId(30007);
    }
}
