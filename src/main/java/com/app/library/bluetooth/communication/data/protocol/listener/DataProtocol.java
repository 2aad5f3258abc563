package com.app.library.bluetooth.communication.data.protocol.listener;

import com.app.library.bluetooth.communication.data.protocol.bean.ProtocolResult;

import java.util.List;
import java.util.UUID;

/**
 * @Description:com.app.library.bluetooth.communication.data.protocol.listener.DataProtocol
 */
public interface DataProtocol {
    /**
     * 是否需要额外处理,例如需要认证后再发送其他命令
     */
    ProtocolResult extraOperations(int datatype);

    /**
     * 服务UUID
     */
    UUID getServiceUuid();

    /**
     * Ble写数据特征值
     */
    UUID getWriteUuid();

    /**
     * Ble读数据特征值
     */
    UUID getReadUuid();

    /**
     * 接收协议层
     *
     * @param data 蓝牙层传过来的分包数据
     */
    ProtocolResult receiveData(List<byte[]> data);

    /**
     *组包解析
     *
     * @param data 未处理的数据(data), 在这里做组包处理
     */
    ProtocolResult sendData(byte[] data);
}
