/*
 * Describes one section of an upgrade file and builds the bytes sent for it. toByteArray writes a
 * 12-byte header: type, defData, two zero bytes, then addrStart and length as 32-bit little-endian
 * values. Only for type 0 does it append the file bytes from dataStartIndex up to, but not
 * including, dataEndIndex.
 */
package com.rensadex.module.device.function.upgrade;

import com.rensadex.lib_base.util.CrcUtil;

/**
 * 升级包
 */
public class FilePackage {
    int type;

    byte defData;

    final int addrStart;

    int length;

    final int dataStartIndex;

    final int dataEndIndex;

    public FilePackage(int type, byte defData, int addrStart, int length, int dataStartIndex, int dataEndIndex) {
        this.type = type;
        this.defData = defData;
        this.addrStart = addrStart;
        this.length = length;
        this.dataStartIndex = dataStartIndex;
        this.dataEndIndex = dataEndIndex;
    }

    //转换成二进制
    public byte[] toByteArray(byte[] fileByte) {
        byte []param = null;
        if (type==0x00){
            // The slice needs dataStartIndex <= dataEndIndex <= fileByte.length; otherwise
            // creating the array or the copy throws.
            byte[] bytes = new byte[dataEndIndex - dataStartIndex];
            //字节复制
            System.arraycopy(fileByte, dataStartIndex, bytes, 0, bytes.length);
            param = new byte[12];
            param[0] = (byte) type;
            param[1] = defData;
            param[2] = 0x00;
            param[3] = 0x00;
            //起始地址，小端
            param[4] = (byte) (addrStart & 0xff);
            param[5] = (byte) ((addrStart >> 8) & 0xff);
            param[6] = (byte) ((addrStart >> 16) & 0xff);
            param[7] = (byte) ((addrStart >> 24) & 0xff);

            // Bytes 8 to 11 carry the stored length value, not the size of the slice, and nothing
            // here checks that the two match.
            param[8] = (byte) (length & 0xff);
            param[9] = (byte) ((length >> 8) & 0xff);
            param[10] = (byte) ((length >> 16) & 0xff);
            param[11] = (byte) ((length >> 24) & 0xff);
            // 头部后拼接数据
            param = CrcUtil.concatAll(param, bytes);
        }else {
             // Other types get the same header with no data after it, and fileByte is not read.
             param = new byte[12];
            param[0] = (byte) type;
            param[1] = defData;
            param[2] = 0x00;
            param[3] = 0x00;
            //起始地址，小端
            param[4] = (byte) (addrStart & 0xff);
            param[5] = (byte) ((addrStart >> 8) & 0xff);
            param[6] = (byte) ((addrStart >> 16) & 0xff);
            param[7] = (byte) ((addrStart >> 24) & 0xff);

            param[8] = (byte) (length & 0xff);
            param[9] = (byte) ((length >> 8) & 0xff);
            param[10] = (byte) ((length >> 16) & 0xff);
            param[11] = (byte) ((length >> 24) & 0xff);
        }
        return param;
    }
}
