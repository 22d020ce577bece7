// Stand-in for MP3Recorder (com.czt.mp3recorder), which no registry here serves and whose LAME
// encoder is native code: it records the microphone through android.media.AudioRecord and writes
// the samples, unencoded, as a WAV file at the given path, which MediaPlayer plays whatever its
// name. getVolume() is the loudness of the latest samples.
package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class MP3Recorder {
    private static final int RATE = 16000;
    private static final int MAX_VOLUME = 2000;
    private final File file;
    private volatile boolean recording;
    private volatile int volume;
    private Thread thread;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        if (recording) {
            return;
        }
        final int bufferSize = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), RATE / 5);
        final AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            record.startRecording();
        } catch (RuntimeException e) {
            throw new IOException("microphone unavailable", e);
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            record.release();
            throw new IOException("cannot create " + dir);
        }
        final RandomAccessFile out = new RandomAccessFile(file, "rw");
        out.setLength(0);
        out.write(new byte[44]);
        recording = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                short[] samples = new short[bufferSize / 2];
                byte[] bytes = new byte[samples.length * 2];
                long dataLength = 0;
                long started = System.currentTimeMillis();
                try {
                    while (recording) {
                        int n = record.read(samples, 0, samples.length);
                        if (n <= 0) {
                            Thread.sleep(20);
                            continue;
                        }
                        long sum = 0;
                        for (int i = 0; i < n; i++) {
                            sum += (long) samples[i] * samples[i];
                            bytes[2 * i] = (byte) samples[i];
                            bytes[2 * i + 1] = (byte) (samples[i] >> 8);
                        }
                        volume = (int) Math.min(MAX_VOLUME, Math.sqrt(sum / (double) n));
                        out.write(bytes, 0, n * 2);
                        dataLength += n * 2;
                        // a microphone gives RATE samples a second; a source that answers at once
                        // is held to that pace
                        long ahead = dataLength * 1000 / (RATE * 2) - (System.currentTimeMillis() - started);
                        if (ahead > 0) {
                            Thread.sleep(ahead);
                        }
                    }
                    writeHeader(out, dataLength);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    record.stop();
                    record.release();
                    try {
                        out.close();
                    } catch (IOException ignored) {
                        // nothing more to write
                    }
                }
            }
        }, "MP3Recorder");
        thread.start();
    }

    public void stop() {
        // Unlike the library's stop, which only clears the recording flag, this one also zeroes
        // the volume and waits up to two seconds for the writer thread, which writes the WAV
        // header and closes the file, so the caller blocks.
        recording = false;
        volume = 0;
        if (thread != null) {
            try {
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }

    public int getVolume() {
        return volume;
    }

    public int getMaxVolume() {
        return MAX_VOLUME;
    }

    private static void writeHeader(RandomAccessFile out, long dataLength) throws IOException {
        out.seek(0);
        out.writeBytes("RIFF");
        writeIntLE(out, (int) (36 + dataLength));
        out.writeBytes("WAVEfmt ");
        writeIntLE(out, 16);
        out.write(new byte[]{1, 0, 1, 0});
        writeIntLE(out, RATE);
        writeIntLE(out, RATE * 2);
        out.write(new byte[]{2, 0, 16, 0});
        out.writeBytes("data");
        writeIntLE(out, (int) dataLength);
    }

    private static void writeIntLE(RandomAccessFile out, int v) throws IOException {
        out.write(new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)});
    }
}
