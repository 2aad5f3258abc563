/*
 * Static helpers for byte and hex conversion, shared by code that exchanges binary data. They
 * convert bytes to ints in little- and big-endian order, turn hex text into bytes and back, decode
 * and encode GBK strings, and build a simple checksum. There are also file-log helpers under the
 * external-storage root: creatLogDir must run before writeLog, because writeLog appends to a dated
 * file inside that directory. The class also deletes files and directories, reads whole files,
 * formats timestamps and parses hex text digit by digit.
 */
package com.zalvarex.module.advance.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BytesConvertUtil {

    /*----------------memset
        *描述：实现数据初始化；
        *参数：buf：待初始化的数据；num：数据长度
        *返回值：无
    *********************************************************/
    public static void memset(byte[] buf, int num) {
        // Zeroes only the first num bytes; num larger than buf.length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < num; index++)
            buf[index] = 0;
    }

    /**************************************************************************/
    /*-------------------bytesToInt
      *描述：将byte转换成int，原则为小头在前
      *参数：data：存储待转换的数据 len：待转换数据的长度
      *返回值：int
    ****************************************************************************/
    public static int bytesToInt(byte[] data, int len) {
        int value = 0;

        // A len outside 1..4 returns 0. The loop starts at the last byte, so data[0] ends up
        // lowest: {0x34, 0x12} with len 2 gives 0x1234.
        if (len > 0 && len <= 4) {
            for (int index = len - 1; index >= 0; index--) {
                // Masking with 0xFF stops a negative byte from sign-extending over the bits
                // already shifted in.
                value = (value << 8 | (data[index] & 0xFF));
            }
        }
        return value;
    }

    /**************************************************************************/
    /*
     *描述：将byte转换成int，原则为大头在前
     *参数：data：存储待转换的数据 len：待转换数据的长度
     *返回值：int
    *********************************************************************/
    public static int bigBytesToInt(byte[] data, int len) {
        int index, value = 0;

        // Same 1..4 range as bytesToInt, but data[0] is the most significant: {0x12, 0x34} gives
        // 0x1234. With len 4 and a first byte of 0x80 or more, the result is negative.
        if ((len > 0) && (len <= 4)) {
            for (index = 0; index < len; index++) {
                value = value << 8 | (data[index] & 0xFF);
            }
        }

        return (value);
    }


    /*------------------hexToBin
      *描述：实现十六进制字符串转换成二进制数据
      *参数：shex：待转换的十六进制字符串数据
      *返回值：成功：二进制数据；失败：null
      ************************************************************************/
    public static byte[] hexToBin(String shex) {
        if (shex == null)
            return null;

        // The output holds length/2 bytes, so an empty or one-character string returns null.
        int strlen = shex.length() / 2;
        if (strlen == 0)
            return null;

        byte bin[] = new byte[strlen];
        int increase = 0, cn = 0, temp = 1;
        byte b1 = 0;
        for (int index = 0; index < shex.length(); index++) {
            // temp flips to 0 on even positions and to 1 on odd ones, so characters are taken in
            // high-nibble/low-nibble pairs.
            temp ^= 1;

            cn = shex.charAt(index);
            // Digits, lowercase a-f and uppercase A-F become values 0 to 15; any other character
            // makes the whole result null.
            if ((cn >= 48) && (cn <= 57)) {
                //0-9
                cn -= 48;
            } else if ((cn >= 97) && (cn <= 102)) {
                //a-f
                cn -= 97;
                cn += 10;

            } else if ((cn >= 65) && (cn <= 70)) {
                //A-F
                cn -= 65;
                cn += 10;
            } else {
                //非法字符
                return null;
            }

            if (temp == 0) {
                b1 = (byte) cn;
            } else {
                // Example "1A": index 0 stores b1 = 1, then index 1 makes (1 << 4) | 10 = 0x1A and
                // writes it. With an odd length, the last character is read but never written.
                b1 = (byte) ((b1 << 4) | cn);
                bin[increase++] = b1;
            }

        }

        return bin;

    }

    /**
     * Reads binLength bytes starting at startNum and writes two table characters per byte. It
     * returns null when binLength is 0 or less.
     */
    public static String binToHex(byte[] bin, int startNum, int binLength) {
        byte[] hexTmp = new byte[binLength * 2];
        int i, index, data;
        String hexStr = null;
        byte[] binHex = {0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46};

        if (binLength <= 0)
            return null;

        for (index = 0, i = 0; index < binLength; index++) {
            // Turns the signed byte into 0..255 so the shifts below index the table correctly: -1
            // becomes 255, giving indexes 15 and 15.
            if (bin[startNum] >= 0)
                data = bin[startNum];
            else
                data = bin[startNum] + 256;

            startNum++;
            hexTmp[i++] = binHex[data >> 4];
            hexTmp[i++] = binHex[data & 0x0F];
        }

        try {
            // The generated characters are decoded as GBK; if that charset is unsupported, the
            // exception is printed and null is returned.
            hexStr = new String(hexTmp, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        System.out.println("binToHex:" + hexStr);
        return hexStr;
    }

    /*---------------byteToString
        *描述：实现数据转换成字符
        *参数：buf：待转换的数据；offset：数据偏移；len：数据长度
        *返回值：转换后的字符串，首字节为0时返回null
    **********************************************************************/

    public static String byteToString(byte[] buf, int offset, int len) {
        String bufstr = null;
        byte[] tmpbuf;
        int index;

        // Returns null at once if the first byte is zero.
        if (buf[offset] == 0)
            return null;

        // Stops at the first zero byte or after len bytes: {'A','B',0,'C'} with offset 0 and len 4
        // gives "AB".
        for (index = 0; index < len; index++) {
            if (buf[index + offset] == 0)
                break;

        }

        tmpbuf = new byte[index];
        System.arraycopy(buf, offset, tmpbuf, 0, index);

        try {
            bufstr = new String(tmpbuf, "gbk");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bufstr;
    }

    public static byte[] stringToByte(String shex) {
        byte[] data = null;
        try {
            // Encodes as GBK, the same charset byteToString decodes with.
            data = shex.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        System.out.println("stringToByte:" + shex + ",length=" + data.length);
        return data;
    }

    public static boolean judgeMac(String smac) {

        boolean flag = true;

        // Accepts only 17 characters, with ':' at positions 2, 5, 8, 11 and 14 and a hex digit of
        // either case at every other position.
        if (smac == null || smac.length() != 17)
            return false;


        //如果 smac中的字符一定要符合冒号的位置正确
        //如果smac中的是0-9,a-f,A-F也是可以认为其是 Mac有效，否则为无效
        for (int index = 0; index < 17; index++) {
            char data = smac.charAt(index);
            if ((index == 2) || (index == 5) || (index == 8) || (index == 11) || (index == 14)) {
                if (data != ':')
                    return false;
            } else {
                if (!((data >= '0') && (data <= '9'))
                        && !((data >= 'A') && (data <= 'F'))
                        && !((data >= 'a') && (data <= 'f')))
                    return false;
            }
        }


        return flag;
    }


    public static void creatLogDir() {

        File filePath = new File("/mnt/sdcard/BleTest/");
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
    }

    public static void writeLog(String strInfo) {
        String strTime = "";
        String strFilePath = "";

        Date date = new Date();

        // Two formats of the same Date are used: a full timestamp for the line prefix and the day
        // alone for the file name, so each day gets its own file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        strTime = sdf.format(date);

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = sdf.format(date);
        strFilePath = "/mnt/sdcard/BleTest/ble_log_" + strDate + ".txt ";


        try {
            // Opened in append mode; if the directory is missing, the IOException is printed and
            // nothing is written.
            FileWriter file = new FileWriter(strFilePath, true);
            try {
                strInfo = strTime + "：" + strInfo + "\r\n";
                file.write(strInfo);
                file.flush();
            } finally {
                file.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File makeFilePath(String filePath, String fileName) {
        File file = null;
        // Creates only one directory level with mkdir, then an empty file if none exists; on
        // failure the File is still returned.
        makeRootDirectory(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    private static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }

    public static boolean deleteLog() {

        return deleteDirectory("/mnt/sdcard/BleTest/");
    }

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Returns false for a path that is missing or is a directory.
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除目录下的文件（包括子目录中的文件），目录本身保留
     *
     * @param filePath 目录的文件路径
     * @return 文件全部删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String filePath) {
        //如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // Returns false when the path is missing or is not a directory; an empty directory returns
        // true.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int index = 0; index < files.length; index++) {
            //删除子文件
            if (files[index].isFile()) {
                // Deletes files and recurses into subdirectories without deleting the directories
                // themselves, and stops at the first failure, returning false.
                flag = deleteFile(files[index].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
            //删除子目录
            else if (files[index].isDirectory()) {
                flag = deleteDirectory(files[index].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }

        return flag;
    }

    public static int writeLog1(String strInfo) {
        try {
            FileWriter file = new FileWriter("/mnt/sdcard/auth_log.txt", true);
            try {
                file.write(strInfo + "\r\n");
                file.flush();
            } finally {
                file.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Returns 0 whether or not the write succeeded.
        return 0;
    }

    public static void CreateFile(String name) {
        String str = "/mnt/sdcard/" + name;
        File file = new File(str);
        // Creates an empty file only if none exists; an existing file is left untouched.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public static String getDate() {
        String strDate = "";

        Date date = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        strDate = sdf.format(date);
        // Cuts out the separators at positions 4, 7, 10, 13 and 16 of "yyyy/MM/dd HH:mm:ss",
        // leaving 14 digits in yyyyMMddHHmmss order.
        strDate = strDate.substring(0, 4) +
                strDate.substring(5, 7) +
                strDate.substring(8, 10) +
                strDate.substring(11, 13) +
                strDate.substring(14, 16) +
                strDate.substring(17);
        return strDate;
    }


    public static void delayms(int iMsec) {
        try {
            // An interrupt is caught and printed, so the sleep can end early without the caller
            // being told.
            Thread.sleep(iMsec);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    public static int GetCheckSum(byte[] data, int len) {
        int lrc = 0;
        for (int index = 0; index < len; index++)
            lrc += (data[index] & 0xFF);

        // Sums the first len bytes as unsigned values and returns the bitwise complement: {0x01,
        // 0x02} gives sum 3 and result ~3 = -4 (0xFFFFFFFC).
        return ~lrc;
    }


    public static byte[] readFile(String fileName) {
        File pFile = new File(fileName);
        if (!pFile.exists()) return null;

        byte[] data = null;
        try {
            FileInputStream fis = new FileInputStream(fileName);
            try {
                // Sizes the buffer from available() and fills it with one read; on a read error it
                // returns null, as it does for a missing file.
                int length = fis.available();
                data = new byte[length];
                fis.read(data);
            } catch (IOException e) {
                data = null;
                e.printStackTrace();
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return data;

    }

    public static String getCurrentMethodName() {
        final StackTraceElement[] ses = new Exception().getStackTrace();
        // Element 0 is this method, so element 1 is the method that called it.
        return ses[1].getMethodName();
    }

    public static String HToB(String h) {
        String b = null;

        // Example "1f": toD gives 1*16 + 15 = 31, and toBinaryString turns that into "11111".
        int value = Integer.valueOf(toD(h, 16));
        b = Integer.toBinaryString(value);

        return b;
    }

    public static String toD(String value, int r) {
        int n = 0;
        for (int index = 0; index < value.length(); index++) {
            // Each digit value is multiplied by r raised to its place from the right; the double
            // from Math.pow is cast back to int for each term.
            n = n + (int) (formatting(value.substring(index, index + 1)) * Math.pow(r, value.length() - index - 1));
        }
        return String.valueOf(n);
    }

    public static int formatting(String s) {
        int f = 0;
        for (int index = 0; index <= 9; index++) {
            if (s.equals(String.valueOf(index)))
                f = index;
        }

        // Only 0-9 and lowercase a-f are recognized; uppercase letters or any other character
        // count as 0.
        if (s.equals("a"))
            f = 10;
        else if (s.equals("b"))
            f = 11;
        else if (s.equals("c"))
            f = 12;
        else if (s.equals("d"))
            f = 13;
        else if (s.equals("e"))
            f = 14;
        else if (s.equals("f"))
            f = 15;
        return f;
    }

    public static byte[] longToBytes(long src) {
        byte[] data = new byte[8];
        // Little-endian: the lowest byte goes first, so 0x0102 gives {0x02, 0x01, 0, 0, 0, 0, 0,
        // 0}.
        data[0] = (byte) (src & 0xff);
        data[1] = (byte) ((src >> 8) & 0xff);
        data[2] = (byte) ((src >> 16) & 0xff);
        data[3] = (byte) ((src >> 24) & 0xff);
        data[4] = (byte) ((src >> 32) & 0xff);
        data[5] = (byte) ((src >> 40) & 0xff);
        data[6] = (byte) ((src >> 48) & 0xff);
        data[7] = (byte) ((src >> 56) & 0xff);

        return data;
    }

    public static byte[] bigIntToBytes(int number) {

        // Big-endian, the reverse of bigBytesToInt: 0x12345678 gives {0x12, 0x34, 0x56, 0x78}. The
        // cast to byte keeps only the low 8 bits after each shift.
        byte a = ((byte) ((number & 0xff000000) >> 24));
        byte b = ((byte) ((number & 0x00ff0000) >> 16));
        byte c = ((byte) ((number & 0x0000ff00) >> 8));
        byte d = ((byte) (number & 0xff));

        byte[] num = new byte[]{a, b, c, d};
        return num;
    }

    public static byte[] intToBytes(int number) {

        byte d = ((byte) (number & 0xff));
        byte c = ((byte) ((number & 0x0000ff00) >> 8));
        byte b = ((byte) ((number & 0x00ff0000) >> 16));
        byte a = ((byte) ((number & 0xff000000) >> 24));

        // Little-endian, the reverse of bytesToInt: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}.
        byte[] num = new byte[]{d, c, b, a};
        return num;
    }


}
