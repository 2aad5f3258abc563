/*
 * Turns a payload into packets in two stages. First it cuts the data into chunks of at most 92
 * bytes and wraps each chunk in a frame: a 'P' marker, a two-byte sequence number, a length byte,
 * the data and an XOR checksum. Then it cuts each frame into pieces of at most 20 bytes and
 * returns them in send order.
 */
package com.altator.artcbleapi.bleUtils;

import java.util.ArrayList;

public class DataFrame {


    //拆分数据帧，封装数据包
    public static ArrayList splitFrames(byte[] data){
        // Example: 200 bytes give 2 full chunks and a 16-byte remainder, so 3 frames. Empty input
        // gives no frames and an empty list.
        int nFrameNum = data.length/92;
        int remainLen  = data.length % 92;
        int offset    = 0;
        ArrayList dataFrames = new ArrayList();
        //1、将数据按照指定最大长度92拆分为多个帧数据
        for(int i=0; i < nFrameNum; i++){
            byte[] frame = new byte[92];
            System.arraycopy(data, offset, frame, 0, frame.length);
            dataFrames.add(frame);
            offset += 92;
        }
        //2、将剩余数据也放到一个数据帧，作为拆分后的最后一帧
        if (remainLen> 0){
            byte[] frame = new byte[remainLen];
            System.arraycopy(data, offset, frame, 0, frame.length);
            dataFrames.add(frame);
        }
        //3、用一个字节“P”起头，紧接着的两个字节为顺序号(高字节在前)，再一个字节为帧数据长度
        for (int i=0; i<dataFrames.size(); i++){
            int seq = i+1;
            byte[] frame = (byte[]) dataFrames.get(i);
            // The first frame carries 0x8000 plus the frame count instead of 1. With 3 frames it
            // is 0x8003, sent as 0x80 then 0x03; later frames use 2, 3 and so on.
            if (i == 0){
                //第一帧顺序号最高位为1，低位为总帧数
                seq = 0x8000+dataFrames.size();
            }
            // The frame is the chunk length plus 5: one marker byte, two sequence bytes, one
            // length byte and one checksum byte. A full chunk gives 97 bytes.
            byte[] sendData = new byte[frame.length+1+3+1];
            sendData[0] = (byte) 'P';
            sendData[1] = (byte) ((seq&0xFF00)>>8);
            sendData[2] = (byte) ((seq&0x00FF));
            sendData[3] = (byte) frame.length;
            System.arraycopy(frame, 0, sendData, 4, frame.length);
            //4、最后一个字节为校验位：从标识到数据所有字节的异或
            byte checksum = 0;
            // The checksum XORs every byte from the marker to the last data byte and stops before
            // its own slot.
            for (int j=0; j<sendData.length-1; j++){
                checksum ^= sendData[j];
            }
            sendData[sendData.length-1] = checksum;
            dataFrames.set(i, sendData);
        }
        //5、按照20字节的包长拆包
        ArrayList dataPackets = new ArrayList();

        for (int k=0; k<dataFrames.size(); k++){
            byte[] dataFrame = (byte[]) dataFrames.get(k);
            // A 97-byte frame becomes four 20-byte packets and one 17-byte packet. No packet ever
            // holds bytes from two frames.
            int packetNum = (dataFrame.length)/20;
            int packetRemainLen  = (dataFrame.length) % 20;
            offset    = 0;

            for(int i=0; i < packetNum; i++){
                byte[] packet = new byte[20];
                System.arraycopy(dataFrame, offset, packet, 0, packet.length);
                dataPackets.add(packet);
                offset += 20;
            }
            if (packetRemainLen> 0){
                byte[] packet = new byte[packetRemainLen];
                System.arraycopy(dataFrame, offset, packet, 0, packet.length);
                dataPackets.add(packet);
            }
        }
        return dataPackets;
    }



}
