/*
 * Decrypts Base64 text with AES in CBC mode and PKCS5 padding, using key and IV bytes taken as
 * UTF-8 from the class constants, and returns the plaintext read as UTF-8.
 */
package cn.teldavel.symall.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密工具
 */
public class AesUtil {

    private static final String AES = "AES";
    private static final String CRYPTKEY = "AES_KEY_16_BYTES";
    private static final String IV_STRING = "AES_IV__16_BYTES";
    /**
     * 解密工具
     * @param data 加密的商品码或手机号码
     */
    public static String decrypt(String data) {
        try {
            byte[]encrypted1 = Base64.decode(data,Base64.DEFAULT);//先用base64解码
            SecretKeySpec skeySpec = new SecretKeySpec(CRYPTKEY.getBytes("UTF-8"), AES);
            IvParameterSpec iv = new IvParameterSpec(IV_STRING.getBytes("UTF-8"));//使用CBC模式，需要一个向量iv
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec,iv);
            byte[] original = cipher.doFinal(encrypted1);
            String originalString = new String(original,"UTF-8");
            return originalString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, such as malformed Base64, a bad block length or wrong padding, is printed
        // and returns null, so callers must handle null.
        return null;
    }
}
