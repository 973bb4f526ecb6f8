// Stand-in for FastBle (com.clj.fastble): the catch-all error (code 102), e.g. "device not connected".
package com.clj.fastble.exception;

public class OtherException extends BleException {
    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
