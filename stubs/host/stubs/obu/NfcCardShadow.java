package stubs.obu;

import android.nfc.tech.IsoDep;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

import java.io.IOException;

/**
 * Hook-up (shared by the start command and the tests, given in their @Config shadows) of the OBU stand-in's card
 * (ObuCard) to Robolectric's NFC: the IsoDep link of a tag that ObuInRange holds to the phone carries the app's APDUs
 * to the card and its replies back. With no card in range the link is lost, as when the card is taken away.
 */
@Implements(IsoDep.class)
public class NfcCardShadow extends ShadowIsoDep {

    /** The card held to the phone; null when none is. */
    public static volatile ObuCard card;

    @Implementation
    @Override
    protected byte[] transceive(byte[] command) throws IOException {
        ObuCard held = card;
        if (held == null) throw new IOException("Tag was lost.");
        return held.apdu(ObuCard.ICC, command);
    }
}
