package stubs.media;

import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The phone's microphone (shared by the start command and the tests), through Robolectric's AudioRecord: each
 * recording hears the sound of a file (a 16-bit mono WAV, taken to the recording's rate) from its start, then silence;
 * or a steady sound of one level. Samples come in real time (Robolectric's SystemClock.sleep only moves its clock).
 */
public class Microphone {

    static short[] sound = new short[0];
    static int soundRate = 16000;
    static int level;
    static volatile double heard; // seconds of the file given to the latest recording
    static volatile long lastRead;

    /** Each recording from now on hears this file (a WAV), then silence. */
    public static void hear(File wav) throws Exception {
        ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int at = 12;
        while (in.getInt(at) != 0x61746164) { // the "data" chunk
            if (in.getInt(at) == 0x20746d66) soundRate = in.getInt(at + 12); // "fmt "
            at += 8 + in.getInt(at + 4);
        }
        short[] samples = new short[in.getInt(at + 4) / 2];
        in.position(at + 8);
        in.asShortBuffer().get(samples);
        sound = samples;
        install();
    }

    /** The microphone hears a steady sound of this level (0: a silent room). */
    public static void hear(short steady) {
        sound = new short[0];
        level = steady;
        install();
    }

    /** Whether the file is still being heard: a user holding the button is still speaking. */
    public static boolean speaking() {
        return heard * soundRate < sound.length && System.nanoTime() - lastRead < 500_000_000L;
    }

    public static void off() {
        ShadowAudioRecord.clearSource();
    }

    static void install() {
        Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> sources = Collections.synchronizedMap(new WeakHashMap<>());
        ShadowAudioRecord.setSourceProvider(record -> sources.computeIfAbsent(record, r -> new ShadowAudioRecord.AudioRecordSource() {
            final int rate = record.getSampleRate();
            long given;

            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                int n = Math.min(sizeInShorts, rate / 50); // 20 ms
                for (int i = 0; i < n; i++, given++) {
                    int from = (int) (given * soundRate / rate);
                    audioData[offsetInShorts + i] = sound.length > 0 ? (from < sound.length ? sound[from] : 0)
                            : (short) (i % 2 == 0 ? level : -level);
                }
                heard = (double) given / rate;
                lastRead = System.nanoTime();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return n;
            }
        }));
    }
}
