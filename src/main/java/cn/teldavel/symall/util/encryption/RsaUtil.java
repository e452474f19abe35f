/*
 * Encrypts data of any length with an RSA public key. It splits the data into chunks that fit
 * PKCS#1 v1.5 padding and concatenates the ciphertexts.
 */
package cn.teldavel.symall.util.encryption;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密
 */
public class RsaUtil {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 用Base64编码的X.509公钥分段加密：每段不超过（密钥字节数-11）
     */
    public static byte[] encryptByPublicKeyForSpilt(byte[] data, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 padding uses 11 bytes per block. Example: a 2048-bit key allows 256 - 11 = 245
        // plaintext bytes per chunk and yields 256 output bytes each, so 500 bytes become three
        // blocks, 768 bytes in all. Empty input yields empty output.
        int blockSize = key.getModulus().bitLength() / 8 - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }
}
