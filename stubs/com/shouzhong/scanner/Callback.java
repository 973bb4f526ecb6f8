// Stand-in for the shouzhong Scanner (com.shouzhong.scanner): receives scan results.
package com.shouzhong.scanner;

public interface Callback {
    void result(Result result);
}
