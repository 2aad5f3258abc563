// Stand-in for Nordic ble-livedata (not served): a BleManager whose getState() LiveData follows connect/disconnect
// (it is the manager's ConnectionObserver).
package no.nordicsemi.android.ble.livedata;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.livedata.state.ConnectionState;
import no.nordicsemi.android.ble.observer.ConnectionObserver;

public abstract class ObservableBleManager extends BleManager {
    private final MutableLiveData<ConnectionState> state =
            new MutableLiveData<>(new ConnectionState(ConnectionState.State.DISCONNECTED));

    public ObservableBleManager(Context context) {
        super(context);
        observe();
    }

    public ObservableBleManager(Context context, Handler handler) {
        super(context, handler);
        observe();
    }

    public final LiveData<ConnectionState> getState() {
        return state;
    }

    private void post(ConnectionState.State value) {
        state.postValue(new ConnectionState(value));
    }

    private void observe() {
        setConnectionObserver(new ConnectionObserver() {
            @Override
            public void onDeviceConnecting(BluetoothDevice device) {
                post(ConnectionState.State.CONNECTING);
            }

            @Override
            public void onDeviceConnected(BluetoothDevice device) {
                post(ConnectionState.State.INITIALIZING);
            }

            @Override
            public void onDeviceFailedToConnect(BluetoothDevice device, int reason) {
                post(ConnectionState.State.DISCONNECTED);
            }

            @Override
            public void onDeviceReady(BluetoothDevice device) {
                post(ConnectionState.State.READY);
            }

            @Override
            public void onDeviceDisconnecting(BluetoothDevice device) {
                post(ConnectionState.State.DISCONNECTING);
            }

            @Override
            public void onDeviceDisconnected(BluetoothDevice device, int reason) {
                post(ConnectionState.State.DISCONNECTED);
            }
        });
    }
}
