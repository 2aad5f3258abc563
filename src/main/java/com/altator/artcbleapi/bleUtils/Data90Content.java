/*
 * Parses a received frame that starts with -112 into an object that holds only its subtype. The
 * result is null for null, empty, wrong-start or one-byte input.
 */
package com.altator.artcbleapi.bleUtils;

public class Data90Content {
    //格式：起始字节(-112) + 子类型 + 两个长度字节(低字节在前) + 数据，数据部分不保留

    public byte   subtype;
    private Data90Content(){
    }

    public static Data90Content parse(byte[] data){
        if(data == null || data.length == 0){
            return null;
        }
        if(-112 != data[0]){
            return null;
        }

        Data90Content dataContent = new Data90Content();

        //解析子类型
        if(data.length >= 2){
            dataContent.subtype = data[1];
        }else{
            return null;
        }

        if(data.length >= 4){
            byte[] lengthBytes = new byte[] {data[2],data[3]};
            // Little-endian: bytes 0x05 0x01 give 5 + 256 = 261. The copy happens only when the
            // frame is at least 4 + length long, and the subtype result is returned either way.
            int length = (0xff & lengthBytes[0]) + ((lengthBytes[1] << 8) & 0xff00);
            byte[] datas = new byte[length];


            if(data.length >= 4 + length){
                System.arraycopy(data,4,datas,0,length);
            }


        }

        return dataContent;
    }
}
