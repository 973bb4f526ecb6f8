package com.iflytek.aiui.player.common.logger;

import e.d.a.a_2;
import e.d.a.p;
import e.t;

/**
 * Description:日志
 *
 */
public interface Logger {
    /**
     * 记录
     *  @param record     日志记录
     * @param onReceived 接受日志成功
     * @param onError    接受失败
     */
    void record(Record record, a_2<t> onReceived, p<? super Integer, ? super String, t> onError);

}
