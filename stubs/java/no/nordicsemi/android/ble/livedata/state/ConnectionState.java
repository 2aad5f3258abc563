// Stand-in for Nordic ble-livedata (not served): a connection state of an ObservableBleManager.
package no.nordicsemi.android.ble.livedata.state;

public class ConnectionState {
    public enum State { CONNECTING, INITIALIZING, READY, DISCONNECTING, DISCONNECTED }

    private final State state;

    public ConnectionState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    @Override
    public String toString() {
        return state.name();
    }
}
