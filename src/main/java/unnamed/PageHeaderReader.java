/*
 * Reads page headers from an ExtractorInput into public fields: the revision, the granule
 * position, the segment table and the total payload length. readHeader parses one header at the
 * current input position. skipToPage scans forward to the next capture pattern or to a limit. In
 * quiet mode a short or bad header returns false instead of throwing.
 */
package unnamed;

import java.io.EOFException;

public final class PageHeaderReader {
    public int headerSize;
    public int payloadLength;
    public final int[] segmentTable = new int[255];
    public final Buffer scratch = new Buffer(255);
    public int revision = 0;
    public long granulePosition = 0;
    public int segmentCount = 0;

    public final boolean readHeader(ExtractorInput extractorInput, boolean quiet) throws EOFException, ParserException {
        // Fields are reset first, so a failed read never leaves values from an earlier page.
        this.revision = 0;
        this.granulePosition = 0L;
        this.segmentCount = 0;
        this.headerSize = 0;
        this.payloadLength = 0;
        Buffer buffer = this.scratch;
        buffer.reset(27);
        try {
            // 1332176723 is the "OggS" capture pattern
            if (extractorInput.readFully(buffer.data, 0, 27, quiet) && buffer.readUnsignedInt() == 1332176723) {
                // Only a zero version byte is accepted.
                if (buffer.readUnsignedByte() != 0) {
                    if (quiet) {
                        return false;
                    }
                    throw ParserException.createForMalformedContainer("unsupported bit stream revision");
                }
                this.revision = buffer.readUnsignedByte();
                this.granulePosition = buffer.readLongLE();
                // The fixed part adds up to 27 bytes: 4 for the pattern, 1 for the version, 1 for
                // the revision, 8 for the granule position, 12 for the three skipped ints and 1
                // for the count.
                buffer.skipInt();
                buffer.skipInt();
                buffer.skipInt();
                int count = buffer.readUnsignedByte();
                this.segmentCount = count;
                // For example, 3 segments give a headerSize of 27 + 3 = 30.
                this.headerSize = count + 27;
                // The count is an unsigned byte, so it is at most 255, which matches the scratch
                // capacity and the segmentTable length.
                buffer.reset(count);
                if (extractorInput.readFully(buffer.data, 0, this.segmentCount, quiet)) {
                    for (int i = 0; i < this.segmentCount; i++) {
                        int[] table = this.segmentTable;
                        int segmentSize = buffer.readUnsignedByte();
                        table[i] = segmentSize;
                        // For example, segment sizes 255, 255 and 10 give a payloadLength of 520.
                        this.payloadLength += segmentSize;
                    }
                    return true;
                }
                return false;
            }
            return false;
        } catch (EOFException e) {
            if (quiet) {
                return false;
            }
            throw e;
        }
    }

    public final boolean skipToPage(ExtractorInput extractorInput, long limit) {
        // Nothing may be peeked ahead of the read position when the scan starts.
        Assertions.checkArgument(extractorInput.position == extractorInput.getPeekPosition());
        Buffer buffer = this.scratch;
        buffer.reset(4);
        while (true) {
            // A limit of -1 means no bound; otherwise the scan goes on only while four bytes fit
            // before the limit.
            if (limit == -1 || extractorInput.position + 4 < limit) {
                boolean found = false;
                try {
                    if (extractorInput.readFully(buffer.data, 0, 4, true)) {
                        found = true;
                    }
                } catch (EOFException ignored) {
                }
                if (!found) {
                    break;
                }
                buffer.setPosition(0);
                // 1332176723 is the "OggS" capture pattern
                if (buffer.readUnsignedInt() == 1332176723) {
                    extractorInput.peekBufferPosition = 0;
                    return true;
                }
                // Moving ahead one byte rather than four means a pattern that begins inside the
                // last window is still found.
                extractorInput.skipFully(1);
            } else {
                break;
            }
        }
        // With no pattern found, the remaining bytes are consumed up to the limit or the end of
        // input before returning false.
        while (limit == -1 || extractorInput.position < limit) {
            if (extractorInput.skipByte() == -1) {
                break;
            }
        }
        return false;
    }
}
