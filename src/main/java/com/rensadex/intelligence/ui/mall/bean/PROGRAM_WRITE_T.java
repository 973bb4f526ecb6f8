/*
 * Packs a write message into a 16-byte little-endian header followed by the data payload. The
 * header holds type, localId, crtSize and totalSize in 2 bytes each, msgId in 4, totalCrc16 in 2,
 * and two zero bytes. The CRC is supplied by the caller and not computed here.
 */
package com.rensadex.intelligence.ui.mall.bean;

import com.rensadex.lib_base.util.CrcUtil;

public class PROGRAM_WRITE_T {
    byte[] data;
    byte[] rev;
    int totalCrc16;
    int msgId;
    int totalSize;
    int crtSize;
    int type;
    int localId;

    public PROGRAM_WRITE_T(int type, int localId, int currentSize, int totalSize, int messageId, int crc16, byte[] data) {
        this.type = type;
        this.localId = localId;
        this.crtSize = currentSize;
        this.totalSize = totalSize;
        this.msgId = messageId;
        this.totalCrc16 = crc16;
        this.data = data;
    }

    public byte[] toByte() {
        byte[] bData = new byte[16];
        bData[0] = (byte) (this.type & 255);
        bData[1] = (byte) ((this.type >> 8) & 255);
        bData[2] = (byte) (this.localId & 255);
        bData[3] = (byte) ((this.localId >> 8) & 255);
        bData[4] = (byte) (this.crtSize & 255);
        bData[5] = (byte) ((this.crtSize >> 8) & 255);
        bData[6] = (byte) (this.totalSize & 255);
        bData[7] = (byte) ((this.totalSize >> 8) & 255);
        // msgId fills bytes 8 to 11, lowest byte first. For example, 0x01020304 becomes 04 03 02
        // 01.
        bData[8] = (byte) (this.msgId & 255);
        bData[9] = (byte) ((this.msgId >> 8) & 255);
        bData[10] = (byte) ((this.msgId >> 16) & 255);
        bData[11] = (byte) ((this.msgId >> 24) & 255);
        // Only the low 16 bits of the CRC value are written.
        bData[12] = (byte) (this.totalCrc16 & 255);
        bData[13] = (byte) ((this.totalCrc16 >> 8) & 255);
        // Two fixed zero bytes complete the 16-byte header, so the payload starts at offset 16.
        bData[14] = 0;
        bData[15] = 0;
        return CrcUtil.concatAll(bData, this.data);
    }
}
