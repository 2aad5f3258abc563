// Stand-in for Mp3Recorder (com.buihha.audiorecorder, not served): records the microphone with AudioRecord on its own
// thread and reports the level as it goes. No MP3 encoder (LAME) exists here, so the file, whatever its name, holds
// raw 16 kHz mono 16-bit little-endian PCM.
package com.buihha.audiorecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Mp3Recorder {
    private static final int SAMPLE_RATE = 16000;

    public interface OnRecordListener {
        void onStart();

        void onStop();

        void onRecording(int amplitude, double db);

        void onError();
    }

    private volatile boolean recording;
    private OnRecordListener listener;

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecording(String dir, String fileName) throws IOException {
        if (recording) return;
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("cannot create " + dir);
        OutputStream out = new FileOutputStream(new File(folder, fileName));
        recording = true;
        new Thread(() -> record(out), "Mp3Recorder").start();
    }

    public void stopRecording() {
        recording = false;
    }

    private void record(OutputStream out) {
        AudioRecord audio = null;
        try {
            int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), 2048);
            audio = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            if (audio.getState() != AudioRecord.STATE_INITIALIZED) throw new IOException("AudioRecord not initialized");
            audio.startRecording();
            if (listener != null) listener.onStart();
            short[] samples = new short[size / 2];
            byte[] bytes = new byte[samples.length * 2];
            while (recording) {
                int n = audio.read(samples, 0, samples.length);
                if (n < 0) throw new IOException("AudioRecord read error " + n);
                int amplitude = 0;
                double sum = 0;
                for (int i = 0; i < n; i++) {
                    bytes[2 * i] = (byte) samples[i];
                    bytes[2 * i + 1] = (byte) (samples[i] >> 8);
                    amplitude = Math.max(amplitude, Math.abs(samples[i]));
                    sum += samples[i] * (double) samples[i];
                }
                out.write(bytes, 0, 2 * n);
                double rms = n > 0 ? Math.sqrt(sum / n) : 0;
                if (listener != null) listener.onRecording(amplitude, rms > 1 ? 20 * Math.log10(rms) : 0);
            }
            audio.stop();
            out.close();
            if (listener != null) listener.onStop();
        } catch (Exception e) {
            recording = false;
            try {
                out.close();
            } catch (IOException ignored) {
            }
            if (listener != null) listener.onError();
        } finally {
            if (audio != null) audio.release();
        }
    }
}
