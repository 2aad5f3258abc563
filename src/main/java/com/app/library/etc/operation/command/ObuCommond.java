/*
 * Builds hex command strings that split a binary read or update into chunks, each tagged with a
 * 4-digit hex byte offset and a 2-digit hex byte length. positionOffsetUpdateBinary cuts hex data
 * into chunks of maxLength minus 5 bytes, and positionOffsetReadBinary cuts a byte count into
 * chunks of maxLength minus 2 bytes. The DFEF04 helpers call these with fixed sizes and offsets,
 * then prepend empty entries ahead of the chunk commands.
 */
package com.app.library.etc.operation.command;

import com.app.library.bluetooth.communication.data.protocol.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ObuCommond {
    // Each entry is a 4-digit hex offset followed by a 2-digit hex length and the data part itself.
    public static String[] positionOffsetUpdateBinary(String data, int maxLength, int startOffset) {
        // Bytes per chunk, with each byte taking two hex characters in data; maxLength must exceed
        // 5 for chunks to be non-empty.
        int chunkSize = maxLength - 5;
        // The regex puts a space after every run of chunkSize*2 hex characters, so data must hold
        // no spaces of its own; a trailing space from an exact fit is dropped by split. For
        // example, with chunkSize 5 and 24 hex characters the parts have 10, 10 and 4 characters.
        String[] parts = data.replaceAll("(.{" + chunkSize * 2 + "})", "$1 ").split(" ");
        String[] commands = new String[parts.length];
        for (int index = 0; index < parts.length; index++) {
            // In that example the offsets are startOffset plus 0, 5 and 10, with lengths 05, 05
            // and 02.
            commands[index] = ConvertUtil.intToHexString((chunkSize * index) + startOffset, 4) + ConvertUtil.intToHexString(parts[index].length() / 2, 2) + parts[index];
        }
        return commands;
    }

    public static String[] readDFEF04Info(int maxLength) {
        // Reads 512 bytes starting at offset 0.
        String[] readCommands = positionOffsetReadBinary(maxLength, 512, 0);
        ArrayList arrayList = new ArrayList(Arrays.asList(readCommands));
        // Shifts the read commands so the first one sits at index 1.
        arrayList.add(0,"");
        return (String[]) arrayList.toArray(new String[arrayList.size() ] );
    }

    public static String[] readDFEF04SubstringInfo(int maxLength) {
        // Reads 198 bytes starting at offset 314.
        String[] readCommands = positionOffsetReadBinary(maxLength, 198, 314);
        ArrayList arrayList = new ArrayList(Arrays.asList(readCommands));
        arrayList.add(0,"");
        return (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    public static String[] updateDFEF04Info(String data, int maxLength, int startOffset) {
        String[] updateCommands = positionOffsetUpdateBinary(data, maxLength, startOffset);
        ArrayList arrayList = new ArrayList(Arrays.asList(updateCommands));
        // Three empty entries are added, so the first update command sits at index 3.
        arrayList.add(0,"");
        arrayList.add(1,"");
        arrayList.add(2,"");

        return (String[]) arrayList.toArray(new String[arrayList.size() ]);
    }

    // Splits a read of totalLength bytes into chunks; each entry is a 4-digit hex offset and a 2-digit hex length.
    public static String[] positionOffsetReadBinary(int maxLength, int totalLength, int startOffset) {
        // maxLength must exceed 2, or the divisions below fail or the chunk size goes negative.
        int chunkSize = maxLength - 2;
        // True when totalLength is a whole multiple of chunkSize; a totalLength of 0 gives zero
        // commands.
        boolean exact = totalLength / chunkSize * chunkSize >= totalLength;
        String[] commands = new String[!exact ? (totalLength / chunkSize) + 1 : totalLength / chunkSize];
        if (exact) {
            for (int index = 0; index < commands.length; index++) {
                commands[index] =  ConvertUtil.intToHexString((chunkSize * index) + startOffset, 4) + ConvertUtil.intToHexString(chunkSize, 2);
            }
        } else {
            for (int index = 0; index < commands.length - 1; index++) {
                commands[index] =  ConvertUtil.intToHexString((chunkSize * index) + startOffset, 4) + ConvertUtil.intToHexString(chunkSize, 2);
            }
            // The last chunk takes the remainder. With chunkSize 128, reading 198 bytes from
            // offset 314 gives offsets 314 and 442 with lengths 128 and 70.
            commands[commands.length - 1] =  ConvertUtil.intToHexString((chunkSize * (commands.length - 1)) + startOffset, 4) + ConvertUtil.intToHexString(totalLength - ((commands.length - 1) * chunkSize), 2);
        }
        return commands;
    }


    public static String selectMF00Dir() {
        return ConvertUtil.bytesToHexString(new byte[]{});
    }

    public static String selectMFEF01() {
        return ConvertUtil.bytesToHexString(new byte[]{});
    }

    public static String readMFEF01() {
        return ConvertUtil.bytesToHexString(new byte[]{});
    }

    public static String selectDF01Dir() {
        return ConvertUtil.bytesToHexString(new byte[]{});
    }

    public static String selectDFEF01() {
        return ConvertUtil.bytesToHexString(new byte[]{});
    }

    public static String selectDFEF02() {
        return ConvertUtil.bytesToHexString(new byte[]{});
    }

    public static String selectDFEF04() {
        return ConvertUtil.bytesToHexString(new byte[]{});
    }


    public static String readMFEF02() {
        return ConvertUtil.bytesToHexString(new byte[]{});
    }

    public static String getFourRandNumber() {
        return ConvertUtil.bytesToHexString(new byte[]{});
    }

    public static String getEightRandNumber() {
        return ConvertUtil.bytesToHexString(new byte[]{});
    }

    public static String readDFEF02(String first, String second) {
        return first + "" + second;
    }

}
