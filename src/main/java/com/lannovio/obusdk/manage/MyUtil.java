/*
 * Static helpers with no shared state: they convert integers to and from bytes in both byte
 * orders, turn hex text into bytes and back, decode and encode GBK strings, check MAC-style text,
 * compute a complemented sum, and manage plain files under a fixed sdcard folder. Each call stands
 * alone. The one exception is the dated log: writeLog appends only if the folder made by
 * creatLogDir already exists, and deleteLog empties that folder again.
 */
package com.lannovio.obusdk.manage;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyUtil {

    //清空
    public static void memset(byte[] str, int len)
    {
        int i;
        // Zeroes only the first len entries; len must not exceed str.length, and a len of zero or
        // less leaves the array untouched.
        for (i = 0; i < len; i++)
        {
            str[i] = 0;
        }
    }

    //单字节，低字节在前
    public static int bytesToInt(byte[] bytes, int size) {
        int addr;

        addr = 0;
        // Little-endian: the loop starts at bytes[size-1], so the last byte ends up in the high
        // bits; {0x34, 0x12} with size 2 gives 0x1234 = 4660. A size outside 1 to 4 returns 0, and
        // with size 4 a top byte of 0x80 or more yields a negative int.
        if (size > 0 && size <= 4) {
            for (int i = size - 1; i >= 0; i--) {
                addr = addr << 8;
                addr = addr | (bytes[i] & 0xff);
            }
        }

        return addr;
    }

    //高字节在前，低字节在后
    public static int bigBytesToInt(byte[] bytes, int size) {
        int addr;

        addr = 0;
        // Big-endian counterpart: bytes[0] lands in the highest position, so {0x12, 0x34} with
        // size 2 also gives 0x1234; the same 1-to-4 size rule applies, with 0 returned otherwise.
        if (size > 0 && size <= 4) {
            for (int i = 0; i < size; i++) {
                addr = addr << 8;
                addr = addr | (bytes[i] & 0xff);
            }
        }

        return addr;
    }

    public static byte[] longToBytes(long s) {
        byte[] buf = new byte[8];
        // Least significant byte first: buf[i] holds bits 8i to 8i+7, so 0x0102 becomes {0x02,
        // 0x01, 0, 0, 0, 0, 0, 0}.
        for (int i = 0; i < 8; i++) {
            buf[i] = (byte) ((s >> (i * 8)) & 0xff);
        }
        return buf;
    }

    //将Hex字符串流转换成二进制(字节)流
    public static byte[] hexToBin(String bins)
    {
        String ss = bins;
        if (ss == null) return null;

        // The output size is half the string length, so an empty or one-character string returns
        // null; with an odd length the last character is still checked, but its nibble is never
        // stored.
        int len = ss.length() / 2;
        if (len == 0) return null;

        byte[] out = new byte[len];
        // mixed flips before each character is used. It is 0 on the first of each pair, which
        // keeps the high nibble in sum, and 1 on the second, which combines and stores the byte;
        // for "1aF0", '1' then 'a' give 0x1A, and 'F' then '0' give 0xF0.
        int mixed = 1;
        int sum = 0, index = 0;
        byte ub = 0;
        for (int i = 0; i < ss.length(); i++) {
            mixed ^= 0x1;
            int bb = ss.charAt(i);
            // Both upper and lower case hex are accepted; any other character aborts the whole
            // conversion with null rather than a partial array.
            if (bb >= '0' && bb <= '9')
                ub = (byte) (bb - '0');
            else if (bb >= 'a' && bb <= 'f')
                ub = (byte) ((bb - 'a') + 10);
            else if (bb >= 'A' && bb <= 'F')
                ub = (byte) ((bb - 'A') + 10);
            else
                return null;//have error char
            if (mixed != 0) {
                sum = ub | (sum << 4);
                out[index++] = (byte) sum;
            } else {
                sum = ub;
            }
        }
        return out;
    }

    //将二进制(字节)流转换成Hex字符串
    public static String binToHex(byte[] ht, int offset, int outlen)
    {
        byte[] str = new byte[outlen * 2];
        // Output is always upper case, two characters per byte, read from ht starting at offset
        // for outlen bytes.
        byte[] chs = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        int ch = 0;
        int index = 0;
        String s = null;
        if (outlen <= 0) return null;
        for (int i = 0; i < outlen; i++) {
            // Maps the signed byte to 0 to 255 so the shift and mask index the table correctly; -1
            // becomes 255 and is written as "FF".
            ch = (ht[offset] >= 0) ? ht[offset] : (ht[offset] + 256);
            ++offset;
            str[index++] = chs[ch >> 4];
            str[index++] = chs[ch & 0xf];
        }

        try {
            // The characters are all ASCII hex digits, so decoding them as GBK yields the same
            // text; the result is also echoed to standard output.
            s = new String(str, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        System.out.println("binToHex:"+s);
        return s;
    }

    /*
     * 按GBK解码，遇到0结束
     */
    public static String byteToString(byte[] ht, int offset, int len) {
        String s = null;

        // A zero byte at offset means an empty field and gives null instead of an empty string.
        if (ht[offset] == 0)
            return null;

        int i;
        // Decoding stops at the first zero byte or after len bytes, whichever comes first, and the
        // terminator itself is not copied.
        for (i = 0; i < len; i++) {
            if (ht[offset + i] == 0)
                break;
        }
        byte[] k = new byte[i];
        System.arraycopy(ht, offset, k, 0, i);
        try {
            s = new String(k, "gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }

    public static byte[] stringToByte(String s) {
        byte[] mm = null;
        try {
            // Encodes with GBK, the same charset byteToString decodes, so text round-trips as long
            // as no terminator is needed.
            mm = s.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        System.out.println("stringToByte:"+s+",length="+mm.length);
        return mm;
    }

    //判断是否合法，长17，中间有冒号
    public static boolean judgeMac(String s) {
        if (s == null) return false;
        // Accepts exactly six two-digit hex groups joined by colons. Positions 2, 5, 8, 11 and 14
        // must be ':' and every other position a hex digit of either case, so dashes or a short
        // group fail.
        if (s.length() != 17)
            return false;
        char ch;
        for (int i = 0; i < s.length(); i++) {
            ch = s.charAt(i);
            if (i == 2 || i == 5 || i == 8 || i == 11 || i == 14) {
                if (ch != ':') return false;
            } else {
                if ((ch >= '0' && ch <= '9') ||
                        (ch >= 'A' && ch <= 'F') ||
                        (ch >= 'a' && ch <= 'f')) {
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    //创建存放日志的目录
    public static void creatLogDir(){
        File path = new File("/mnt/sdcard/BleTest/");
        // mkdirs also creates missing parent folders; its result is not checked, so a failure only
        // shows later as writeLog errors.
        if(!path.exists()){
            path.mkdirs();
        }
    }

    //write log to file
    public static void writeLog(String message) {
        Date dt=new Date();
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTime=df.format(dt);
        FileWriter fw = null;

        String strPath;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Each calendar day gets its own file. The date in the name comes from the same Date as
        // the line's timestamp, so an entry near midnight lands in the file for the day it was
        // stamped.
        strPath = "/mnt/sdcard/BleTest/ble_log_"+format.format(dt)+".txt";

        try {
            // Opens in append mode. If the folder is missing, the IOException is caught and
            // printed, and the message is lost without the caller knowing.
            fw = new FileWriter(strPath, true);
            fw.write(nowTime + "：" + message+ "\r\n");
            fw.flush();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                try { fw.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        }
    }

    // 根据文件路径 和 文件名 创建文件
    private static File makeFilePath(String filePath, String fileName) {
        File file = null;
        makeRootDirectory(filePath);
        try {
            // The path and name are joined with no separator in between, so filePath must already
            // end with one.
            file = new File(filePath + fileName);
            if (!file.exists()) {               //不存在就创建
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
    // 创建一个最初文件夹，我称作为根目录，文件夹名称自定义
    private static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                // mkdir creates only the last level, so the parent of filePath must already exist.
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", "" + e);
        }
    }

    public static boolean deleteLog(){
        boolean result = false;
        String absolutePath = "/mnt/sdcard/BleTest/";
        // Empties the log folder but keeps the folder itself, so writeLog can go on appending
        // without creatLogDir being called again.
        result = deleteDirectory(absolutePath);
        return result;
    }

    /**
     * 删除单个文件
     * @param   filePath    被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Returns false for a missing path or for a directory, leaving directories to
        // deleteDirectory.
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除目录下的文件及子目录（当前目录本身保留）
     * @param    dir 要清空的目录的文件路径
     * @return  全部删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String dir) {
        //如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;
        File dirFile = new File(dir);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if ( (!dirFile.exists()) || (!dirFile.isDirectory())) {
            return false;
        }
        // flag stays true for an empty directory; the loop stops at the first file or subdirectory
        // that cannot be cleared, leaving the remaining entries in place.
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } //删除子目录
            else if (files[i].isDirectory()) {
                // The recursive call clears the subdirectory's contents but keeps the subdirectory
                // itself, so empty subfolders remain afterwards.
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        return flag;
    }

    public static int writeLog1(String message) {
        String strPath;
        // Appends the raw message, with no timestamp, to one fixed file; it returns 0 whether or
        // not the write succeeded.
        strPath = "/mnt/sdcard/auth_log.txt";
        FileWriter log = null;
        try {
            log = new FileWriter(strPath, true);
            log.write(message+ "\r\n");
            log.flush();
            log.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (log != null) {
                try { log.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        }
        return 0;
    }

    //在内部存储器的根目录下创建此文件
    public static void CreateFile(String filename) {
        String path = "/mnt/sdcard/"+filename;
        File txt =  new File(path);
        // An existing file is left as it is, so repeated calls never truncate it.
        if(txt.exists())
            return;
        try {
            txt.createNewFile();//创建txt文件
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getDate() {
        String s;
        Date dt = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String nowTime = df.format(dt);
        // Cuts the separators out of the "yyyy/MM/dd HH:mm:ss" text, taking characters 0-4, 5-7,
        // 8-10, 11-13, 14-16 and 17 onward. The result is a 14-digit yyyyMMddHHmmss string in
        // local time.
        s = nowTime.substring(0, 4) + nowTime.substring(5, 7) + nowTime.substring(8,10) + nowTime.substring(11, 13)+nowTime.substring(14,16)+nowTime.substring(17);
        return s;
    }

    public static void delayms(int ms)
    {
        try {
            // An interrupt is printed and ends the pause early; the thread's interrupt status is
            // not restored.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static int GetCheckSum(byte[] ht, int len)
    {
        int sum = 0;
        int i;

        for (i = 0; i < len; i++)
        {
            // Each byte is added as 0 to 255, and the bitwise complement of the total is returned.
            // For example, {0x01, 0xFF} sums to 256 and returns ~256 = -257, whose low byte is
            // 0xFE.
            sum +=  ht[i] & 0xff;
        }
        sum = ~sum;
        return sum;//累加和取反
    }

    public static byte[] readFile(String filePath)
    {
        byte[] buffer = null;
        File file = new File(filePath);
        if (!file.exists())
            return null;
        try
        {
            FileInputStream fin = new FileInputStream(filePath);
            try
            { //Read values
                // available() is taken as the file size and a single read fills the buffer; a
                // missing file gives null.
                int length = fin.available();
                buffer = new byte[length];
                fin.read(buffer);
                fin.close();
            } catch (IOException e1)
            {
                e1.printStackTrace();
            }
        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        return buffer;
    }

    public static String getCurrentMethodName() {

        StackTraceElement[] traceElements = new Exception().getStackTrace();
        // Element 0 is this method's own frame, so element 1 names the method that called it.
        return traceElements[1].getMethodName();
    }

    public static String HToB(String max) {
        // Goes through a decimal string: toD gives the value in base 10, which is then printed in
        // binary. For example, "1f" becomes "31" and then "11111".
        String str = MyUtil.toD(max, 16);
        String bin = Integer.toBinaryString(Integer.valueOf(str));
        return bin;
    }

    public static  String toD(String s, int len){
        int result = 0;
        for(int i=0;i<s.length();i++){
            String c = s.substring(i, i+1);
            // Each digit is weighted by len raised to its position from the right, so "1f" in base
            // 16 is 1*16 + 15 = 31; the double product is truncated as it is added to the int.
            result += formatting(c)*Math.pow(len, s.length()-i-1);
        }
        return String.valueOf(result);
    }

    public static int formatting(String c){
        int result = 0;
        // Recognises only '0' to '9' and lower case 'a' to 'f'; upper case and any other character
        // count as 0.
        for(int i=0;i<10;i++){
            if(c.equals(String.valueOf(i))){
                result = i;
            }
        }
        if(c.equals("a")) result=10;
        if(c.equals("b")) result=11;
        if(c.equals("c")) result=12;
        if(c.equals("d")) result=13;
        if(c.equals("e")) result=14;
        if(c.equals("f")) result=15;
        return result;
    }

    public static byte[] bigIntToBytes(int num) {

        byte[] byteNum = new byte[4];
        // Big-endian: byteNum[0] gets the top byte, so 0x01020304 becomes {1, 2, 3, 4}; intToBytes
        // below stores the same bytes in reverse order.
        byteNum[3] = (byte) (num & 0x000000FF);
        byteNum[2] = (byte) ((num & 0x0000FF00) >> 8);
        byteNum[1] = (byte) ((num & 0x00FF0000) >> 16);
        byteNum[0] = (byte) ((num & 0xFF000000) >> 24);
        return byteNum;
    }

    public static byte[] intToBytes(int num){
        byte[] byteNum = new byte[4];

        // Little-endian, matching bytesToInt with size 4: 0x01020304 becomes {4, 3, 2, 1}.
        byteNum[0] = (byte) (num & 0x000000FF);
        byteNum[1] = (byte) ((num & 0x0000FF00) >> 8);
        byteNum[2] = (byte) ((num & 0x00FF0000) >> 16);
        byteNum[3] = (byte) ((num & 0xFF000000) >> 24);

        return byteNum;
    }


}
