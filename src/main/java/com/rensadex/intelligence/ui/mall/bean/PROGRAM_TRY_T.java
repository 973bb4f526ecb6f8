/*
 * Packs a transfer message into bytes. The header is 9 little-endian bytes: msgId in 4 bytes,
 * crtSize in 2, totalSize in 2 and type in 1. Seven bytes from rev2 follow, then the data payload,
 * so the payload always starts at offset 16.
 */
package com.rensadex.intelligence.ui.mall.bean;

import com.rensadex.lib_base.util.CrcUtil;

public class PROGRAM_TRY_T {
    byte[] data;
    /**
     * Nothing shown writes into this array, so these seven bytes go out as zeros.
     */
    byte[] rev2 = new byte[7];
    int crtSize;
    int msgId;
    int totalSize;
    int type;

    public PROGRAM_TRY_T(int messageId, int currentSize, int totalSize, int type, byte[] data) {
        this.crtSize = currentSize;
        this.totalSize = totalSize;
        this.msgId = messageId;
        this.type = type;
        this.data = data;
    }

    public byte[] toByte() {
        byte[] bData = new byte[9];
        bData[0] = (byte) (this.msgId & 255);
        bData[1] = (byte) ((this.msgId >> 8) & 255);
        bData[2] = (byte) ((this.msgId >> 16) & 255);
        bData[3] = (byte) ((this.msgId >> 24) & 255);
        // Only the low 16 bits of each size are kept. For example, 70000 (0x11170) is sent as
        // 0x70, 0x11.
        bData[4] = (byte) (this.crtSize & 255);
        bData[5] = (byte) ((this.crtSize >> 8) & 255);
        bData[6] = (byte) (this.totalSize & 255);
        bData[7] = (byte) ((this.totalSize >> 8) & 255);
        bData[8] = (byte) (this.type & 255);
        byte[] extra = CrcUtil.concatAll(bData, this.rev2);
        return CrcUtil.concatAll(extra, this.data);
    }
}
