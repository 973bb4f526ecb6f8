// Stand-in for the shouzhong Scanner (com.shouzhong.scanner): a scan result; data is the decoded text.
package com.shouzhong.scanner;

public class Result {
    public final String data;

    public Result(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Result{data=" + data + "}";
    }
}
