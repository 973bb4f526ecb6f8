/*
 * Response type carrying an ApLinkPayload whose originalId reports 30006.
 */
package com.rensadex.intelligence.config.v1;

class ApLinkConfigLinkResponse extends ApLinkResponse<ApLinkPayload> {
    @Override
    public int originalId() {
        return 30006;
    }
}
