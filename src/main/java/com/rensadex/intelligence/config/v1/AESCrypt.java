/*
 * Provides static AES encryption and decryption over byte arrays, plus conversion between hex text
 * and bytes. A single static key set through setAESKey is shared by every caller, so it must hold
 * a 16-character key before HFEncrypt or HFDecrypt runs; any other length makes them return null.
 * HFEncrypt zero-pads the data to a 16-byte multiple and runs AES/CBC/NoPadding, HFDecrypt runs
 * the reverse, and unPadding removes the zero fill afterwards. Caught errors are printed and
 * returned as null, not thrown.
 */
package com.rensadex.intelligence.config.v1;

import java.util.Arrays;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 提供AES加解密工具类
 */
public class AESCrypt {

	/**
	 * Shared by every caller; setAESKey replaces it as a whole.
	 */
	static private String aesKey = "";

	/*
	 * 将AES密钥/初始IV矢量导入AESCrypt类
	 */
	static public void setAESKey(String key) {
		aesKey = key;
	}

	static public byte[] HFEncrypt(byte[] bSrc) {
		if (bSrc == null) {
			return null;
		}
		try {
			// NoPadding accepts only whole 16-byte blocks, so the data is zero-filled to a block
			// boundary first.
			return EncryptCBC(padding(bSrc, 16), aesKey);
		} catch (Exception e) {
			e.printStackTrace();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {

				}
			};
			return null;
		}

	}

	private static byte[] padding(byte[] bSrc, int nPadLen) {
		int nDataLen = bSrc.length;
		// Input that is already aligned, including an empty array, comes back as the same array,
		// not a copy.
		if(nDataLen % nPadLen == 0) {
			return bSrc;
		}
		// Rounds up to the next multiple: 20 bytes with nPadLen 16 gives (20/16+1)*16 = 32, and
		// the last 12 bytes are zero.
		byte[] bPaded = new byte[(nDataLen / nPadLen + 1) * nPadLen];
		Arrays.fill(bPaded, (byte) 0);
		System.arraycopy(bSrc, 0, bPaded, 0, bSrc.length);
		return bPaded;
	}

	static public byte[] HFDecrypt(byte[] bSrc) {
		if (bSrc == null) {
			return null;
		}
		try {
			return DecryptCBC(bSrc, aesKey);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	public static byte[] unPadding(byte[] bImg) {
		if(bImg == null)
			return null;
		int nRealLen = -1;
		// Scans backwards for the last non-zero byte: a 32-byte block whose last non-zero byte is
		// at index 19 yields 20 bytes. Zero bytes that ended the original data are dropped as
		// well, and an all-zero input gives an empty array.
		for (int i = bImg.length - 1; i >= 0; i--) {
			if(bImg[i] != 0) {
				nRealLen = i;
				break;
			}
		}
		byte[] bRet = new byte[nRealLen + 1];
		System.arraycopy(bImg, 0, bRet, 0, nRealLen + 1);

		return bRet;
	}


	private static byte[] EncryptCBC(byte[] bSrc, String sKey) {
		if (sKey == null) {
			System.out.print("Key cann't be null");
			return null;
		}
		// Only a 16-character key is accepted; any other length prints a message and returns null.
		if (sKey.length() != 16) {
			System.out.print("Key must be 16-byte");
			return null;
		}
		try {
			IvParameterSpec iv = new IvParameterSpec(sKey.getBytes());
			SecretKeySpec keyspec = new SecretKeySpec(sKey.getBytes(), "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, keyspec, iv);

			return cipher.doFinal(bSrc);
		} catch (Exception e) {
			System.out.println(e.toString());
			return null;
		}
	}

	private static byte[] DecryptCBC(byte[] encrypted, String sKey) {
		// 判断Key是否为空
		if (sKey == null) {
			System.out.print("Key cann't be null");
			return null;
		}
		// 判断Key是否为16位
		if (sKey.length() != 16) {
			System.out.print("Key must be 16-byte");
			return null;
		}

		// NoPadding decryption needs whole 16-byte blocks, so other lengths return null before a
		// cipher is built.
		if(encrypted.length % 16 != 0){
			System.out.print("encrypted string should be multiple of 16-byte");
			return null;
		}
		try {
			IvParameterSpec iv = new IvParameterSpec(sKey.getBytes());
			SecretKeySpec skeySpec = new SecretKeySpec(sKey.getBytes(), "AES");

			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
			try {
				return cipher.doFinal(encrypted);
			} catch (Exception e) {
				System.out.println(e.toString());
				return null;
			}

		} catch (Exception ex) {
			System.out.println(ex.toString());
			return null;
		}
	}

	static public String byteToHexString(byte[] b) {
		// A null input returns a message text rather than null.
		if(b == null)
			return "byteToHexString::input is null";
		String ret = "";
		for (int i = 0; i < b.length; i++) {
			String temp = String.format("", b[i]);
			ret += temp;
		}
		return ret;
	}


	public static byte[] hexStringToByte(String hex) {
		int nLen = hex.length();
		int nLen2 = nLen / 2;
		int nIndex = 0;
		byte bVal ;
		// With odd length, the first digit is read alone behind a leading 0, so ABC gives 0x0A and
		// then 0xBC, and nLen2 grows from 1 to 2.
		if(nLen2 * 2 != nLen) {
			bVal = _hexToByte((byte)'0' , (byte) hex.charAt(nIndex)) ;
			nIndex ++;
			nLen2 ++;
		} else {
			bVal = _hexToByte((byte)hex.charAt(nIndex) , (byte) hex.charAt(nIndex + 1)) ;
			nIndex += 2;
		}

		if(bVal == -1)
			return null;
		byte [] bRet =new byte[nLen2];
		bRet[0] = bVal;
		for(int i = 1 ; i < nLen2; i ++)
		{
			bVal = _hexToByte((byte)hex.charAt(nIndex) , (byte) hex.charAt(nIndex + 1)) ;
			if(bVal == -1)
				return null;
			nIndex += 2;
			bRet[i] = bVal;
		}
		return bRet;
	}

	private static byte _hexToByte(byte bHigh, byte bLow) {
		bHigh = _h2b(bHigh);
		if(bHigh == -1)
			return -1;
		bLow = _h2b(bLow);
		if(bLow == -1)
			return -1;
		// The high nibble is shifted left 4 and the low nibble added: B and C give 11*16+12 = 188,
		// which the byte cast stores as -68 (0xBC).
		return (byte) ((bHigh << 4) + bLow);
	}

	private static byte _h2b(byte bVal) {
		// Accepts digits and hex letters in either case; anything else gives -1.
		if(bVal >= '0' && bVal <= '9')
			return (byte) (bVal - '0');
		if(bVal >= 'a' && bVal <= 'f')
			return (byte) (bVal - 'a' + 10);
		if(bVal >= 'A' && bVal <= 'F')
			return (byte) (bVal - 'A' + 10);
		return -1;
	}
}
