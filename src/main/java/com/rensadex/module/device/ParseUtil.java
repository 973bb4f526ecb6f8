/*
 * Cuts received bytes into frames and returns the unused tail. A frame starts with 0x55 0xAA,
 * holds a 16-bit little-endian length value at offsets 7 and 8, and spans that length plus 11
 * bytes. parse passes each frame that passes the CRC check to the BleReceiver as a list, then
 * returns the bytes after the last accepted frame for the caller to keep.
 */
package com.rensadex.module.device;

import com.rensadex.lib_base.util.ByteUtil;
import com.rensadex.lib_base.util.CrcUtil;
import com.rensadex.module.device.function.transmit.receive.BleReceiver;

import java.util.Arrays;

public class ParseUtil {

    /**
     * 合并byte
     */
    public static byte[] concat(byte[] buffer1, byte[] buffer2, int len) {
        if (buffer1 == null){
            buffer1 = new byte[0];
        }
        // A null buffer1 counts as empty. copyOf pads with zeros that arraycopy then overwrites,
        // and a len above buffer2.length throws.
        buffer1 = Arrays.copyOf(buffer1, buffer1.length + len);
        System.arraycopy(buffer2, 0, buffer1, buffer1.length - len, len);
        return buffer1;
    }

    /**
     * 查找dataToMatch在dataSource中的位置，找不到返回-1
     */
    public static int indexOf(byte[] dataSource, byte[] dataToMatch, int startIndex) {
        int index = -1;
        for (int j = startIndex; j <= dataSource.length - dataToMatch.length; j++) {
            index = j;
            for (int i = 0; i < dataToMatch.length; i++) {
                if (dataSource[j + i] != dataToMatch[i]) {
                    index = -1;
                    break;
                }
            }
            if (index != -1) break;
        }
        return index;
    }


    static byte[] head = new byte[]{0x55, (byte) 0xAA};

    public static byte[] parse(byte[] receiveAll, BleReceiver bleReceiver) {

        int index = -1;

        int lastIndex = 0;

        //查找包头对应的index值
        while ((index = CrcUtil.indexOf(receiveAll, head, index + 1)) >= 0) {
            if (receiveAll.length < (index + 11))
            {
                continue;
            }
            //拿到这条数据的长度
            int length = ((receiveAll[index + 7] & 0x00FF) | (receiveAll[index + 8] << 8)) & 0xFFFF;
            if (receiveAll.length < (index + length +11))
            {
                continue;
            }
            byte[] bytes = new byte[length+11];
            System.arraycopy(receiveAll, index, bytes, 0, length+11);
            if (CrcUtil.isPassCRC(bytes,2))
            {
                lastIndex = index + bytes.length;
                bleReceiver.parseBean(ByteUtil.bytesToList(bytes));
            }
        }

        // If no frame passed, the buffer comes back whole, so a partial frame can be completed by
        // later data.
        if (lastIndex == 0) return receiveAll;

        byte[] left = new byte[receiveAll.length - lastIndex];

        System.arraycopy(receiveAll, lastIndex, left, 0, left.length);

        return left;
    }

}
