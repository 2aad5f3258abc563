package com.altator.artcbleapi.bleUtils;

/**
 * GB (national standard) command and reply contents: 8x requests, 9x replies.
 */
public class GuoBiaoDataContent {

    public static class Data80Content {
    }

    public static class Data81Content {
        //格式：起始字节(-127) + 两个长度字节(低字节在前) + 实际数据
        public byte[] lengthBytes;  //长度字段的值
        public byte[] payload;      // 实际数据

        /**
         * 81  长度段构造函数
         * startBytes = -127
         * @param payload
         */
        public Data81Content(byte[] payload) {
            this.lengthBytes = new byte[2];
            this.lengthBytes[0] = (byte) (payload.length & 0xFF);
            this.lengthBytes[1] = (byte) ((payload.length & 0xFF00) >> 8);
            this.payload = payload;
        }

        public final byte[] toBytes() {
            byte[] data = new byte[3 + payload.length];
            data[0] = -127;
            data[1] = lengthBytes[0];
            data[2] = lengthBytes[1];
            System.arraycopy(payload, 0, data, 3, payload.length);
            return data;
        }

    }

    public static class Data82Content {
        //格式：起始字节(-126) + 类型 + 两个长度字节(低字节在前) + 实际数据
        public        byte   type;       //数据类型
        public        byte[] lengthBytes;  //长度字段的值
        public        byte[] payload;      // 实际数据

        /**
         * 82  长度段构造函数
         * startBytes = -126
         * @param payload
         */
        public Data82Content(byte type,byte[] payload) {
            this.type = type;
            this.lengthBytes = new byte[2];
            this.lengthBytes[0] = (byte) (payload.length & 0xFF);
            this.lengthBytes[1] = (byte) ((payload.length & 0xFF00) >> 8);
            this.payload = payload;
        }

        public final byte[] toBytes() {
            byte[] data = new byte[4 + payload.length];
            data[0] = -126;
            data[1] = type;
            data[2] = lengthBytes[0];
            data[3] = lengthBytes[1];
            System.arraycopy(payload, 0, data, 4, payload.length);
            return data;
        }

    }

    public static class Data90Content {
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
                int length = (0xff & lengthBytes[0]) + ((lengthBytes[1] << 8) & 0xff00);
                byte[] datas = new byte[length];


                if(data.length >= 4 + length){
                    System.arraycopy(data,4,datas,0,length);
                }


            }

            return dataContent;
        }
    }

    public static class Data91Content {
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

            if(data.length >= 4){
                byte[] lengthBytes = new byte[] {data[2],data[3]};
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

    public static class Data92Content {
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
                return dataContent;
            }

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
}
