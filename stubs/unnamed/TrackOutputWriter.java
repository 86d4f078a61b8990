// Stand-in for the outside library's track output type (not served by any registry).
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Keeps what it is given: formats in order, sample bytes and sample times. */
public class TrackOutputWriter {
    public final List<Format> formats = new ArrayList<>();
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    public final List<Long> sampleTimes = new ArrayList<>();

    public void setFormat(Format format) {
        formats.add(format);
    }

    public void writeData(int length, Buffer buffer) {
        bytes.write(buffer.data, buffer.position, length);
        buffer.position += length;
    }

    public void writeMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        sampleTimes.add(timeUs);
    }
}
