/*
 * Encrypts and decrypts strings and files with AES. The string methods take the key text's bytes
 * in the given charset as the raw key, use ECB mode with PKCS7 padding, and pass ciphertext as
 * Base64 text. The file methods instead Base64-decode the key and stream the file through a cipher
 * in 1024-byte reads. Every method catches any throwable and rethrows it unchanged through
 * sneakyThrow, so checked exceptions reach callers without being declared. No state is shared
 * between calls.
 */
package com.app.library.remote.data.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    private static final String ALGORITHM = "AES";
    private static final int KEY_SIZE = 128;
    /**
     * Buffer size in bytes for the file loops; a single read may return fewer bytes.
     */
    private static final int CACHE_SIZE = 1024;
    /**
     * Used only by the string methods. The file methods ask for bare ALGORITHM, which leaves mode
     * and padding to the provider's default.
     */
    private static final String ALGORITHMSTR = "AES/ECB/PKCS7Padding";
    private static final String CHARSET_UTF8 = "UTF-8";
    private static final String TAG = "AESUtil";

    /**
     * 加密
     *
     * @param content /
     * @param key     /
     * @return /
     * @throws Exception /
     */
    public static String encrypt(String content, String key, String charsetName) {
        // 获取密钥生成器
        KeyGenerator keyGenerator = null;
        try {
            keyGenerator = KeyGenerator.getInstance(ALGORITHM);
            // 初始化密钥生成器  指定秘钥长度
            keyGenerator.init(KEY_SIZE);
            // 获取AES  指定ALGORITHMSTR
            Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
            // 指定秘钥
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(charsetName), ALGORITHM));
            // 加密
            byte[] resultBytes = cipher.doFinal(content.getBytes(charsetName));
            // Base64.DEFAULT wraps long output across lines and ends it with a newline. decrypt
            // decodes with the same flag, so the two round-trip.
            return Base64.encodeToString(resultBytes, Base64.DEFAULT);
        } catch (Throwable e) {
            // Failures such as a key whose bytes are not 16, 24 or 32 long, or an unknown charset
            // name, leave as the original exception without wrapping.
            throw sneakyThrow(e);
        }
    }


    /**
     * 解密
     *
     * @param content /
     * @param key     /
     * @return /
     * @throws Exception /
     */
    public static String decrypt(String content, String key, String charsetName) {
        // 获取密钥生成器
        KeyGenerator keyGenerator = null;
        try {
            keyGenerator = KeyGenerator.getInstance(ALGORITHM);
            // 初始化密钥生成器  指定秘钥长度
            keyGenerator.init(KEY_SIZE);
            // 获取AES  指定ALGORITHMSTR
            Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
            // 指定秘钥
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(charsetName), ALGORITHM));
            //解密
            byte[] resultBytes = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            // The plaintext bytes are turned back into text with the charset the caller passes,
            // which must match the one used in encrypt.
            return new String(resultBytes, charsetName);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }


    /**
     * 文件加密
     *
     * @param key      /
     * @param in_file  /
     * @param out_file /
     * @throws Exception /
     */
    public static void encryptFile(String key, String in_file, String out_file) {
        try {
            File inFile = new File(in_file);
            File outFile = new File(out_file);

            // 判断路径是否是文件
            if (!inFile.isFile() || !inFile.exists()) {
                // A missing path also reports "is not a file", because isFile is false for a path
                // that does not exist.
                throw new Exception(in_file + ((!inFile.isFile()) ? " is not a file" : " not exist"));
            }
            // 输出文件的父目录不存在则创建
            if (!outFile.getParentFile().exists()) {
                // out_file must include a parent directory, since getParentFile returns null for a
                // bare file name.
                outFile.getParentFile().mkdirs();
            }
            // If the file already exists it is kept here; the FileOutputStream opened below
            // truncates it.
            outFile.createNewFile();

            InputStream inputStream = new FileInputStream(inFile);
            OutputStream outputStream = null;
            try {
            outputStream = new FileOutputStream(outFile);

            // 使用密钥字节数组生成响应的key
            byte[] secretKeyByet = new SecretKeySpec(Base64.decode(key, Base64.DEFAULT), ALGORITHM).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKeyByet, ALGORITHM);
            // 获取加密的cipher
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            // 初始化加密的cipher，要求传递一个key对象
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            // 将Cipher包装到CipherInputStream
            CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher);
            // 创建相应的缓冲区
            byte[] cache = new byte[CACHE_SIZE];
            // 读取的长度
            int nRead = 0;
            // 从输入流中读取数据并写入到新的文件
            while ((nRead = cipherInputStream.read(cache, 0, cache.length)) != -1) {
                outputStream.write(cache, 0, nRead);
            }
            // These streams are closed here in order and again in the finally block. Closing a
            // stream that is already closed has no effect.
            outputStream.close();
            cipherInputStream.close();
            inputStream.close();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } finally {
                    // The nested finally closes the input stream even if closing the output
                    // throws.
                    inputStream.close();
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 文件解密
     *
     * @param key      /
     * @param in_file  /
     * @param out_file /
     */
    public static void decryptFile(String key, String in_file, String out_file) {
        try {
            File inFile = new File(in_file);
            File outFile = new File(out_file);
            // 判断路径是否是文件
            if (!inFile.isFile() || !inFile.exists()) {
                throw new Exception(in_file + ((!inFile.isFile()) ? " is not a file" : " not exist"));
            }
            // 输出文件的父目录不存在则创建
            if (!outFile.getParentFile().exists()) {
                outFile.getParentFile().mkdirs();
            }
            outFile.createNewFile();

            InputStream inputStream = new FileInputStream(inFile);
            OutputStream outputStream = null;
            try {
            outputStream = new FileOutputStream(outFile);

            // 使用密钥字节数组生成响应的key
            byte[] secretKeyByet = new SecretKeySpec(Base64.decode(key, Base64.DEFAULT), ALGORITHM).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKeyByet, ALGORITHM);
            // 获取解密的cipher
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            // 初始化解密的cipher，要求传递一个key对象
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // 将Cipher包装到CipherOutputStream
            CipherOutputStream cipherInputStream = new CipherOutputStream(outputStream, cipher);
            // 创建相应的缓冲区
            byte[] cache = new byte[CACHE_SIZE];
            // 读取的长度
            int nRead = 0;
            // 从输入流中读取数据并写入到新的文件
            while ((nRead = inputStream.read(cache, 0, cache.length)) != -1) {
                cipherInputStream.write(cache, 0, nRead);
            }
            // Closing the cipher stream runs the final decryption step, writes the last block with
            // padding removed, and closes outputStream. It therefore has to run while outputStream
            // is still open.
            cipherInputStream.close();
            outputStream.close();
            inputStream.close();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } finally {
                    inputStream.close();
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // 不包装、不声明，直接抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception pass the compiler as if it were
        // unchecked. The method never returns; callers write "throw sneakyThrow(e)" only to
        // satisfy the compiler's flow checks.
        throw (T) thrown;
    }
}
