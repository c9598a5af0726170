/*
 * Builds a hex signature over a string map. Keys are sorted, each pair whose key and value are
 * both non-empty is joined as key then value, and the result is hashed in one of two ways: with
 * HMAC-MD5 keyed by the secret, or with plain MD5 over the string with the secret at both ends.
 * The two shorter overloads default to MD5. encryptHMAC and encryptMD5 return raw digests, which
 * byte2hex turns into uppercase hex. Algorithm lookup failures are rethrown as IOException, so
 * callers handle a single checked type.
 */
package cc.popin.aladdin.common.utils;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class SignUtils {

    private static final String SECRET = "YOUR_SIGN_SECRET";
    private static final String SIGN_METHOD_HMAC = "hmac";
    private static final String SIGN_METHOD_MD5 = "md5";

    /**
     * 使用 md5 运算法签名
     */
    public static String makeSign(Map<String, String> params) throws IOException {
        return makeSign(params, SECRET, SIGN_METHOD_MD5);
    }

    /**
     * 使用 md5 运算法签名
     */
    public static String makeSign(Map<String, String> params, String secret) throws IOException {
        return makeSign(params, secret, SIGN_METHOD_MD5);
    }

    /**
     * 自己选择签名方式
     */
    public static String makeSign(Map<String, String> params, String secret, String signMethod) throws IOException {
        String[] keys = params.keySet().toArray(new String[0]);
        // Sorting the keys makes the signature independent of the map's iteration order, so equal
        // pairs always give the same string.
        Arrays.sort(keys);
        StringBuilder query = new StringBuilder();

        // For MD5 the secret is put first here and appended again after the loop; for example
        // secret s with {b=2, a=1} hashes "sa1b2s". HMAC gets no prefix because the secret is its
        // key.
        if (SIGN_METHOD_MD5.equals(signMethod)) {
            query.append(secret);
        }

        //参数
        for (String key : keys) {
            String value = params.get(key);
            // Pairs with a null or empty key or value are dropped entirely, so {a="", b=2} signs
            // the same as {b=2}.
            if (areNotEmpty(key, value)) {
                query.append(key).append(value);
            }
        }

        byte[] bytes;
        // Any signMethod other than the HMAC constant, including null or an unknown string, falls
        // through to the MD5 branch.
        if (SIGN_METHOD_HMAC.equals(signMethod)) {
            bytes = encryptHMAC(query.toString(), secret);
        } else {
            query.append(secret);
            bytes = encryptMD5(query.toString());
        }

        return byte2hex(bytes);
    }

    private static boolean areNotEmpty(String key, String value) {
        return !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value);
    }

    /**
     * Hmac 算法
     */
    public static byte[] encryptHMAC(String data, String secret) throws IOException {
        byte[] bytes;
        try {
            // The key spec is fixed to HmacMD5, so this path always yields a 16-byte MAC.
            SecretKey secretKey = new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacMD5");
            Mac mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);
            bytes = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException gse) {
            throw new IOException(gse.toString());
        }
        return bytes;
    }

    /**
     * MD5 算法
     */
    public static byte[] encryptMD5(String data) throws IOException {
        return encryptMD5(data.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] encryptMD5(byte[] data) throws IOException {
        byte[] bytes;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data);
            bytes = md.digest();
        } catch (NoSuchAlgorithmException gse) {
            throw new IOException(gse.toString());
        }
        return bytes;
    }

    public static String byte2hex(byte[] bytes) {
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps negative bytes into 0..255, so byte -1 gives "ff" rather than
            // "ffffffff". Single-digit values such as 0x0A get a leading zero, so every byte
            // yields exactly two characters.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex.toUpperCase());
        }
        return sign.toString();
    }
}
