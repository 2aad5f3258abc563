package stubs.media;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hook-up (shared by the start command and the tests) that lets the app play media under Robolectric as on a phone:
 * a MediaPlayer is given the length of the media at its data source's URL, read from the MP4 movie header as a player
 * reads it (media it cannot read fail to load), and each shown TextureView gets the surface the phone's display gives it
 * (Robolectric draws no hardware layers, so none would come). Also tells whether any player is playing.
 */
public class Playback {

    static final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
    static final Set<TextureView> surfaced = Collections.newSetFromMap(new WeakHashMap<>());

    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String url = ReflectionHelpers.getField(source, "dataSource");
            try (InputStream in = new URL(url).openStream()) {
                ByteBuffer mp4 = ByteBuffer.wrap(in.readAllBytes());
                for (int at = 0; at + 8 <= mp4.limit(); at++) {
                    if (mp4.getInt(at) != 0x6d766864) continue; // "mvhd"
                    boolean v1 = mp4.get(at + 4) == 1;
                    long scale = mp4.getInt(at + (v1 ? 24 : 16));
                    long length = v1 ? mp4.getLong(at + 28) : mp4.getInt(at + 20) & 0xffffffffL;
                    return new ShadowMediaPlayer.MediaInfo((int) (length * 1000 / scale), 0);
                }
            } catch (Exception unreadable) {
                // no such media
            }
            return null;
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Whether a player is playing. */
    public static boolean playing() {
        for (ShadowMediaPlayer player : players) if (player.isReallyPlaying()) return true;
        return false;
    }

    /** Gives each shown TextureView under this view that waits for one its surface. */
    public static void surfaces(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextureView && ((TextureView) view).getSurfaceTextureListener() != null && surfaced.add((TextureView) view)) {
            ((TextureView) view).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), view.getWidth(), view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) surfaces(((ViewGroup) view).getChildAt(i));
        }
    }
}
