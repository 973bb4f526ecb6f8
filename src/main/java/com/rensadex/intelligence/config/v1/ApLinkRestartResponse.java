/*
 * Response type carrying an ApLinkPayload whose originalId reports 30008.
 */
package com.rensadex.intelligence.config.v1;

class ApLinkRestartResponse extends ApLinkResponse<ApLinkPayload> {
    @Override
    public int originalId() {
        return 30008;
    }
}
