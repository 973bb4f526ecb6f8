/*
 * Wraps AESCrypt for text. encrypt turns a string's bytes into zero-padded AES ciphertext in
 * Base64, and decrypt reverses that and strips the padding. httpGet sends its argument as the
 * URL-encoded aplink query parameter of a GET to strUrl, joins the response lines and passes them
 * to decrypt. Both directions depend on the key last given to AESCrypt.setAESKey, and the errors
 * these methods catch become a null result.
 */
package com.rensadex.intelligence.config.v1;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * 设备查询服务器相关功能函数
 */
public class ApLinkServFind {
	// 服务器查询地址
	public static final String strUrl = "http://find.device.iotworkshop.com:8028/web";

	// AES密钥
	public static  final String aesKey = "";

	// URL参数Key
	private static final String paraKey = "aplink";

	public static String decrypt(String strBase64){
		byte[] bytes = Base64.decode(strBase64, Base64.DEFAULT);
		if(bytes == null){
			return null;
		}
		bytes = AESCrypt.HFDecrypt(bytes);
		// HFDecrypt gives null on failure and unPadding passes null through, so the single check
		// below covers both.
		bytes = AESCrypt.unPadding(bytes);
		if(bytes == null){
			return null;
		}

		try {
			return new String(bytes,"utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String encrypt(String strBase64){
		byte[] bytes = strBase64.getBytes();
		if(bytes == null){
			return null;
		}
		bytes = AESCrypt.HFEncrypt(bytes);
		if(bytes == null){
			return null;
		}

		// Base64.DEFAULT inserts line breaks into long output; httpGet URL-encodes them along with
		// the rest.
		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}

	public static String packHttpGetReq(String MAC, String ServKey, String Time){
		// Any null argument returns null before encryption is attempted.
		if(MAC == null || ServKey == null || Time == null)
			return null;
		String strTemp = "MAC=%MAC%&ServKey=%ServKey%&Time=%Time%";
		strTemp = strTemp.replace("", MAC);
		strTemp = strTemp.replace("", ServKey);
		strTemp = strTemp.replace("", Time);
		strTemp = encrypt(strTemp);

		return strTemp;
	}

	public static String httpGet(String httpArg) {
		try {
			// The argument is URL-encoded because Base64 text can contain +, /, = and line breaks.
			String urlPara = strUrl + "?" + paraKey + "=" + URLEncoder.encode(httpArg, "utf-8");
			Log.i("httpGet", "urlPara=" + urlPara);
			URL url = new URL(urlPara);

			URLConnection connection = url.openConnection();
			connection.setRequestProperty("accept", "text/plain;charset=utf-8");
			connection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
			connection.connect();

			BufferedReader bufferReader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
			StringBuffer sb = new StringBuffer();

			String readLine = null;
			// readLine drops the line breaks, so the Base64 body is joined into one string before
			// decoding.
			while ((readLine = bufferReader.readLine()) != null) {
				sb.append(readLine);
			}
			bufferReader.close();

			String strbase64 = sb.toString();

			// An empty body returns null instead of reaching decrypt.
			if(strbase64 == null || strbase64.equals(""))
				return null;
			return decrypt(strbase64);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached after a caught URL or I/O error.
		return null;
	}

}
