/*
 * Checked exception type, with or without a detail message, that callers must catch or declare.
 */
package com.rensadex.intelligence.config.v1;

public class ApLinkCanceldException extends Exception {
    public ApLinkCanceldException() {
        super();
    }

    public ApLinkCanceldException(String detailMessage) {
        super(detailMessage);
    }
}
