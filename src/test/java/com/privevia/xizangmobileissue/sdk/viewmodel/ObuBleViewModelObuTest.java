package com.privevia.xizangmobileissue.sdk.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import com.app.library.bluetooth.communication.data.protocol.ProtocolFactory;
import com.app.library.bluetooth.operation.adapter.DiscoveredBluetoothDevice;
import com.app.library.etc.operation.bean.etc.CardInfo_GuoBiao;
import com.app.library.etc.operation.enumconstant.BluetoothStatus;
import com.app.library.etc.operation.enumconstant.ProtocolResultStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.nordicsemi.android.support.v18.scanner.ScanResult;
import stubs.obu.GvObuDevice;
import stubs.obu.GvObuLink;
import stubs.obu.ObuCard;

/**
 * privevia / com.app.library BLE (Nordic BleManager, WeChat protocol) against the OBU stand-in: connect -> WeChat
 * auth/init -> box init A2 (frame size) -> card APDUs (A3 TLV, re-read of file 0015 and balance) -> card information.
 */
@RunWith(RobolectricTestRunner.class)
public class ObuBleViewModelObuTest {

    @Test
    public void connectInitAndReadCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ObuCard card = new ObuCard();
        GvObuDevice obu = new GvObuDevice(true, card);
        BluetoothDevice device = GvObuLink.device("C0:A8:B0:01:02:07", "XZ-GV0001", obu);

        ObuBleViewModel viewModel = new ObuBleViewModel(app);
        viewModel.connect(new DiscoveredBluetoothDevice(new ScanResult(device, null, -50, 0)));
        GvObuLink.await(() -> viewModel.getInitDeviceState().getValue() == BluetoothStatus.INIT_DEVICE_DONE
                || viewModel.getInitDeviceState().getValue() == BluetoothStatus.INIT_DEVICE_FAIL
                || viewModel.getInitDeviceState().getValue() == BluetoothStatus.DEVICE_CONNECT_FAIL, 30000);
        assertEquals(BluetoothStatus.INIT_DEVICE_DONE, viewModel.getInitDeviceState().getValue());
        assertEquals(95, ProtocolFactory.MAX_FRAME_DATA_LEN);

        viewModel.reReadCardInfo();
        // sendResultStatus reports the send (SUCCESS once written) and any failure; the card info comes on its own
        GvObuLink.await(() -> viewModel.reReadCarInfo.getValue() != null || failed(viewModel), 20000);
        assertFalse(failed(viewModel));
        CardInfo_GuoBiao info = viewModel.reReadCarInfo.getValue().peekContent();
        assertEquals("2301000012345678", info.getCardNo());
        assertEquals(info.getCardNo(), viewModel.getCardNo());
        assertEquals(card.balance, info.getBalance());
    }

    private static boolean failed(ObuBleViewModel viewModel) {
        return viewModel.sendResultStatus.getValue() != null
                && viewModel.sendResultStatus.getValue().peekContent() != ProtocolResultStatus.SUCCESS;
    }
}
