/*
 * Writes samples to a track output, or, for kind 5, holds a SampleBuffer and a list of copies that
 * clone duplicates deeply. The three untyped slots change meaning with kind. The String
 * constructor stores a Format with the given MIME type in format. init stores the reader in input,
 * obtains a track output and sets the format on it. consume derives each sample's timestamp from
 * the reader, rebuilds the format when the reader's time offset changes, and then writes the
 * buffer's bytes and metadata. init must run before consume, since consume casts input and output
 * without a prior null check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SampleWriter implements SampleSink, Resettable {

    public final int kind;
    public Object input;
    public Object output;
    public Object format;

    public SampleWriter(int kind) {
        this.kind = kind;
        if (kind != 5) {
            return;
        }
        // Only kind 5 gets empty buffers and a list here. Other kinds leave all three slots null
        // until init.
        this.format = new SampleBuffer("", 0L, null);
        this.input = new SampleBuffer("", 0L, null);
        this.output = new ArrayList();
    }

    public SampleWriter(String mimeType) {
        this.kind = 0;
        this.output = null;
        this.input = null;
        FormatBuilder builder = new FormatBuilder();
        builder.mimeType = mimeType;
        this.format = new Format(builder);
    }

    @Override
    public final void accept(Object obj) {
    }

    @Override
    public final void init(InputReader baseInputReader, OutputFactory baseOutputFactory, ReadContext readContext) {
        this.input = baseInputReader;
        // The context's id is advanced and ensured before trackId is read for createOutput.
        readContext.nextId();
        readContext.ensureId();
        TrackOutputWriter trackOutput = baseOutputFactory.createOutput(readContext.trackId, 5);
        this.output = trackOutput;
        trackOutput.setFormat((Format) this.format);
    }

    @Override
    public final void consume(Buffer decoderInputBuffer) {
        long timestamp;
        Checks.checkNotNull((InputReader) this.input);
        int sdkInt = Platform.sdkInt;
        InputReader reader = (InputReader) this.input;
        synchronized (reader) {
            long last = reader.lastTimestamp;
            // -9223372036854775807L marks an unset time
            timestamp = last != -9223372036854775807L ? reader.adjustment + last : reader.startTimestamp();
        }
        long offset = ((InputReader) this.input).timeOffset();
        // If either the timestamp or the offset is unset, the sample is dropped without writing
        // anything.
        if (timestamp == -9223372036854775807L) {
            return;
        }
        if (offset == -9223372036854775807L) {
            return;
        }
        Format t = (Format) this.format;
        long b = t.timeOffset;
        // The format is rebuilt and sent to the output only when the offset differs, copying every
        // other field from the old format.
        if (offset != b) {
            FormatBuilder builder = new FormatBuilder(t);
            builder.timeOffset = offset;
            t = new Format(builder);
            this.format = t;
            ((TrackOutputWriter) this.output).setFormat(t);
        }
        // Only the bytes between position and limit are written. For example, position 0 and limit
        // 188 give 188 bytes.
        int size = decoderInputBuffer.limit - decoderInputBuffer.position;
        ((TrackOutputWriter) this.output).writeData(size, decoderInputBuffer);
        ((TrackOutputWriter) this.output).writeMetadata(timestamp, 1, size, 0, null);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            case 5:
                // The clone starts from a copy of format, and each listed buffer is cloned into
                // its list.
                SampleWriter clone = new SampleWriter(((SampleBuffer) this.format).clone());
                for (SampleBuffer next : (List<SampleBuffer>) this.output) {
                    ((List) clone.output).add(next.clone());
                }
                return clone;
            default:
                return super.clone();
        }
    }

    public SampleWriter(SampleBuffer messageNotificationPayload) {
        this.kind = 5;
        this.format = messageNotificationPayload;
        this.input = messageNotificationPayload.clone();
        this.output = new ArrayList();
    }

    /**
     * Stores the three objects unchecked. Later casts in init, consume and clone assume they match
     * kind.
     */
    public SampleWriter(Object certificateTransparencyVerifier2, Object digitallySigned, Object bytes, int kind) {
        this.kind = kind;
        this.format = certificateTransparencyVerifier2;
        this.input = digitallySigned;
        this.output = bytes;
    }
}
