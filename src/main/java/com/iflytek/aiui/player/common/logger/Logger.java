package com.iflytek.aiui.player.common.logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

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
    void record(Record record, Function0<Unit> onReceived, Function2<? super Integer, ? super String, Unit> onError);

}
