package com.rensadex.smart_ap_link.v1;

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

public class ApLinkServFind {
    public static final String strUrl = "http://find.device.example:8028/web";

    private static final String paraKey = "aplink";
    public static final String aesKey = "YOUR_AES_KEY_16B";

    public static String httpGet(String urlPara) {
        try{
            String reUrl = strUrl + "?" + paraKey + "=" + URLEncoder.encode(urlPara, "utf-8");
            Log.i("httpGet", "urlPara=" + reUrl);
            URL url=new URL(reUrl);
            URLConnection conn=url.openConnection();
            conn.setRequestProperty("accept", "text/plain;charset=utf-8");
            conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            conn.connect();

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(),"utf-8"));
            StringBuffer bs=new StringBuffer();
            for(String line=bufferedReader.readLine(); line != null; bs.append(line),line=bufferedReader.readLine());
            bufferedReader.close();
            String response = bs.toString();

            if (response != null && !response.equals("")) {
                return decrypt(response);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String packHttpGetReq(String mac, String servKey, String time) {
        if (mac == null || servKey == null || time == null) {
            return null;
        }

        String json = "MAC=%MAC%&ServKey=%ServKey%&Time=%Time%";
        json = json.replace("%MAC%", mac);
        json = json.replace("%ServKey%", servKey);
        json = json.replace("%Time%", time);

        String encryStr = encrypt(json);
        if (encryStr != null) {
            return encryStr;
        }

        return null;
    }

    public static String encrypt(String source) {
        byte[] encryBt = source.getBytes();
        if (encryBt == null) {
            return null;
        }

        encryBt = AESCrypt.HFEncrypt(encryBt);
        if (encryBt == null) {
            return null;
        }

        return Base64.encodeToString(encryBt, Base64.DEFAULT);
    }

    public static String decrypt(String source) {
        byte[] decryBt = Base64.decode(source, Base64.DEFAULT);
        if (decryBt == null) {
            return null;
        }

        decryBt = AESCrypt.HFDecrypt(decryBt);
        if (decryBt == null) {
            return null;
        }

        decryBt = AESCrypt.unPadding(decryBt);
        try {
            return new String(decryBt, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }
}
