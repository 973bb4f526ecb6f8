/*
 * Command carrying an ApLinkPayload whose id is set to 30007 on construction.
 */
package com.rensadex.intelligence.config.v1;

class ApLinkRestartRequest extends ApLinkCommand<ApLinkPayload> {
    public ApLinkRestartRequest() {
        setId(30007);
    }
}
