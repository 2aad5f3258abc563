/*
 * Parses a frame that starts with -111 into subtype and payload. It returns null in the same cases
 * as Data90Content.
 */
package com.altator.artcbleapi.bleUtils;

public class Data91Content {
    //格式：起始字节(-111) + 子类型 + 两个长度字节(低字节在前) + 数据

    public byte   subtype;
    public byte[] payload;
    private Data91Content(){

    }
    public static Data91Content parse(byte[] data){
        if(data == null || data.length == 0){
            return null;
        }
        if(-111 != data[0]){
            return null;
        }

        Data91Content dataContent = new Data91Content();

        //解析子类型
        if(data.length >= 2){
            dataContent.subtype = data[1];
        }else{
            return null;
        }

        // The payload stays null when fewer than four bytes arrive, or when the declared length is
        // more than the bytes present.
        if(data.length >= 4){
            byte[] lengthBytes = new byte[] {data[2],data[3]};
            // E.g. length bytes 0x03 0x00 give 3, so a payload is set only if the frame has at
            // least 7 bytes.
            int length = (0xff & lengthBytes[0]) + ((lengthBytes[1] << 8) & 0xff00);


            if(data.length >= 4 + length){
                byte[] payload = new byte[length];
                dataContent.payload = payload;
                System.arraycopy(data,4,payload,0,length);
            }

        }


        return dataContent;
    }
}
