/*
 * Declares the parse methods a card-info object implements to take raw byte responses from card
 * reads; read0018 comes in a single-record form and a list form.
 */
package com.app.library.etc.operation.bean.etc;

import java.util.List;

/**
 * 卡片信息对象与卡操作的接口
 */

public interface CardInfoOpInterface {

     void read0002(byte[] data);

     void read0008(byte[] data);

     void read0012(byte[] data);

     void read0015(byte[] data);

     void read0016(byte[] data);

    void read0018(int recordNo,byte[]data);

    void read0018(List<byte[]> dataList);

     void read0019(byte[] data);

     void readMf0015(byte[] data);
}
