/*
 * Parses a frame that starts with -110: subtype at index 1, another byte at index 2, little-endian
 * length at indexes 3 and 4, then the payload. It returns null only for null, empty, wrong-start
 * or one-byte input.
 */
package com.altator.artcbleapi.bleUtils;

public class Data92Content {
    //起始字节(-110)+子类型 + 参数类型(第2个字节) +2个字节长度 + 数据
    public byte   subtype;
    public byte[] payload;
    private Data92Content(){

    }

    public static Data92Content parse(byte[] data){
        if(data == null || data.length == 0){
            return null;
        }
        if(-110 != data[0]){
            return null;
        }

        Data92Content dataContent = new Data92Content();

        //解析子类型
        if(data.length >= 2){
            dataContent.subtype = data[1];
        }else{
            return null;
        }
        byte paramType = 0;
        if(data.length >= 3){

            paramType =data[2];

        }else{
            // A two-byte frame still gives a result, with the subtype set and the payload null.
            return dataContent;
        }

        // The header here is five bytes, so a declared length of 2 needs at least 7 bytes; a
        // shorter frame leaves the payload null.
        if(data.length >= 5){
            byte[] lengthBytes = new byte[] {data[3],data[4]};
            int length = (0xff & lengthBytes[0]) + ((lengthBytes[1] << 8) & 0xff00);


            if(data.length >= 5 + length){
                byte[] payload = new byte[length];
                dataContent.payload = payload;
                System.arraycopy(data,5,payload,0,length);
            }

        }


        return dataContent;
    }

}
