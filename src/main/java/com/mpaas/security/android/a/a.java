/*
 * Produces a SignResult for a SignRequest by hashing its content together with an app secret,
 * taking the secret from the app's manifest meta-data when the request has none. a(SignRequest) is
 * the entry point: it fills in the secret, then picks a hasher by signType and returns that
 * hasher's result. Types 4 and 5 hash the text secret&content with SHA-256 and SM3, and each
 * digest passes through the shared a(byte[]) chain to become uppercase hex. Type 3 computes
 * HMAC-SHA256 of the content, keyed by the secret, as lowercase hex. Failures come back as a
 * success flag and an error code on the result, not as exceptions.
 */
package com.mpaas.security.android.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.netsdkextdependapi.security.SignRequest;
import com.alipay.mobile.common.netsdkextdependapi.security.SignResult;
import com.mpaas.security.android.api.util.EnvUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.digests.SM3Digest;

public final class a {

    /**
     * Charset name that b(String) uses to turn the joined text into bytes before SHA-256.
     */
    private static final String a = "UTF-8";

    private static final char[] b = new char[0];

    /**
     * Uppercase hex table for a(byte[], char[]); each index is a 4-bit nibble, so 16 entries cover
     * every value.
     */
    private static final char[] c = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 加签
     */
    public static SignResult a(SignRequest signRequest) {
        // A fetched secret is written back into the request, so the caller's SignRequest still
        // holds it after this returns.
        if (TextUtils.isEmpty(signRequest.appSec)) {
            signRequest.appSec = a(EnvUtil.getContext());
        }

        // Still empty means the meta-data had no secret either, so the call fails with 7014.4
        // before any hashing.
        if (TextUtils.isEmpty(signRequest.appSec)) {
            SignResult signResult = new SignResult();
            signResult.setErrorCode("7014.4");
            signResult.setSuccess(false);
            return signResult;
        }

        // signType 4 selects SHA-256, 5 selects SM3 and 3 selects HMAC-SHA256; any other value
        // goes to c.
        switch (signRequest.signType) {
            default:
                return c(signRequest);
            case 4:
                return b(signRequest);
            case 5:
                return d(signRequest);
            case 3:
                return e(signRequest);
        }
    }

    private static SignResult b(SignRequest signRequest) {
        // The hashed text is the secret, '&', then the content; secret k1 and content x=1 give
        // k1&x=1.
        String content = signRequest.appSec + "&" + signRequest.content;
        LoggerFactory.getTraceLogger().debug("ClientSignUtil", signRequest.content);

        String signResult = null;
        SignResult signResult2 = new SignResult();
        signResult2.signType = signRequest.signType;
        try {
            // SHA-256 yields 32 bytes, so sign is 64 uppercase hex characters; on the caught
            // encoding error sign stays null and no error code is set.
            signResult = a(b(content));
            signResult2.setSuccess(true);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            signResult2.setSuccess(false);
        }
        signResult2.sign = signResult;
        return signResult2;
    }

    private static SignResult c(SignRequest signRequest) {
        String content = signRequest.appSec + "&" + signRequest.content;
        LoggerFactory.getTraceLogger().debug("ClientSignUtil", signRequest.content);

        String signResult = null;
        SignResult signResult2 = new SignResult();
        signResult2.signType = signRequest.signType;
        try {
            MessageDigest md = MessageDigest.getInstance("");

            signResult = a(md.digest(content.getBytes("utf-8")));
            signResult2.setSuccess(true);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            // On this path, 704 marks the failure and sign stays null.
            signResult2.setErrorCode("704");
            signResult2.setSuccess(false);
        }
        signResult2.sign = signResult;
        return signResult2;

    }

    private static SignResult d(SignRequest signRequest) {
        StringBuilder sb = new StringBuilder(signRequest.appSec);
        sb.append('&').append(signRequest.content);
        String content = sb.toString();

        LoggerFactory.getTraceLogger().debug("ClientSignUtil", signRequest.content);

        SignResult signResult2 = new SignResult();
        signResult2.signType = signRequest.signType;
        try {
            // SM3 also yields 32 bytes here, so sign is 64 uppercase hex characters; any exception
            // maps to 702.
            signResult2.sign = a(content);
            signResult2.setSuccess(true);
        } catch (Exception e) {
            e.printStackTrace();
            signResult2.setErrorCode("702");
            signResult2.setSuccess(false);
        }

        return signResult2;
    }

    private static SignResult e(SignRequest signRequest) {
        SignResult signResult2 = new SignResult();
        signResult2.signType = signRequest.signType;
        try {

            // The secret is the MAC key and the content alone is the message, with no '&' join;
            // any exception maps to 701.
            String signResult2AppKey = signRequest.appSec;
            String passwd = signRequest.content;
            signResult2.sign = a(passwd, signResult2AppKey);
            signResult2.setSuccess(true);
        } catch (Exception e) {
            e.printStackTrace();
            signResult2.setErrorCode("701");
            signResult2.setSuccess(false);
        }
        return signResult2;
    }

    private static String a(String str) {
        byte[] srcData = str.getBytes(StandardCharsets.UTF_8);
        SM3Digest digest = new SM3Digest();
        digest.update(srcData, 0, srcData.length);
        // The buffer is sized by getDigestSize, and doFinal writes the finished hash into it from
        // offset 0.
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return a(hash);
    }

    private static String a(String passwd, String privateKey) throws InvalidKeyException, NoSuchAlgorithmException {
        String algorithm = "hmacsha256";
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(privateKey.getBytes(StandardCharsets.UTF_8), algorithm));
        byte[] res = mac.doFinal(passwd.getBytes(StandardCharsets.UTF_8));
        StringBuilder str = new StringBuilder();
        // Each byte is sign-extended to int. & 0xFF undoes that, | 0x100 forces three hex digits,
        // and substring(1, 3) keeps the last two: 0x05 gives 105 and then 05, while -1 gives 1ff
        // and then ff.
        for (int n : res) {
            str.append(Integer.toHexString((n & 0xFF) | 0x100).substring(1, 3));
        }
        // toHexString already yields lowercase, so the result is 64 lowercase characters, unlike
        // the uppercase output of the other types.
        return str.toString().toLowerCase();
    }

    private static String a(byte[] bytes) {
        return new String(b(bytes));
    }

    private static char[] b(byte[] hexHash) {
        return c(hexHash);
    }

    private static char[] c(byte[] bytes) {
        return a(bytes, c);
    }

    private static char[] a(byte[] data, char[] hexArray) {
        int dataLen = data.length;
        // Each byte takes two characters, so the length doubles; an empty input gives an empty
        // array.
        char[] chars = new char[dataLen << 1];

        int index = 0;
        for (int i = 0; i < dataLen; i++) {

            // The high nibble comes first: byte 0x3C gives (0x3C & 0xF0) >>> 4 = 3, then 0x3C & 15
            // = 12, written as 3C. Masking before the shift keeps negative bytes in 0..15.
            chars[index++] = hexArray[(data[i] & 0xF0) >>> 4];
            chars[index++] = hexArray[data[i] & 15];
        }

        return chars;
    }

    private static byte[] b(String content) throws UnsupportedEncodingException {
        return d(content.getBytes(a));
    }

    private static byte[] d(byte[] salt) {
        MessageDigest md = a();
        return md.digest(salt);
    }

    private static MessageDigest a() {
        return c("SHA-256");
    }

    private static MessageDigest c(String algo) {
        try {
            return MessageDigest.getInstance(algo);
        } catch (NoSuchAlgorithmException e) {
            // Rewrapped as unchecked so callers need no throws clause; b(SignRequest) catches only
            // the encoding exception, so this one reaches the caller of a(SignRequest).
            throw new IllegalArgumentException(e);
        }
    }

    private static String a(Context context) {
        String appSec = null;
        try {
            // GET_META_DATA is needed for metaData to be filled; when the app has none, metaData
            // is null and the resulting exception is caught below.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);

            Object descOjb = appInfo.metaData.get("mpaas_appsec");
            if (descOjb != null) {
                // Any non-null value is converted with toString, so non-string meta-data is
                // accepted as the secret.
                appSec = descOjb.toString();
            }

            if (!TextUtils.isEmpty(appSec)) {
                // Logs a masked placeholder, never the secret itself.
                LoggerFactory.getTraceLogger().info("ClientSignUtil", "getAppKeyFromMetaData. appsec=[***]");
                return appSec;
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn("ClientSignUtil", "getAppKeyFromMetaData get appsec fail", e);
        }
        // Missing, empty or unreadable meta-data all end here with an empty string, which
        // a(SignRequest) reports as 7014.4.
        return "";
    }
}
