// Stand-in for the outside library's extractor input type (not served by any registry).
package unnamed;

import java.io.EOFException;

/** Input over a byte array. readFully peeks ahead of position; skips move position and reset the peek. */
public final class ExtractorInput {
    private final byte[] data;
    public long position;
    /** Peek offset from position. */
    public int peekBufferPosition;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    public long getPeekPosition() {
        return position + peekBufferPosition;
    }

    /** False at a clean end when allowed; EOFException on a partial read or a disallowed end. */
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        int at = (int) getPeekPosition();
        if (at + length > data.length) {
            if (allowEndOfInput && at == data.length) {
                return false;
            }
            throw new EOFException();
        }
        System.arraycopy(data, at, target, offset, length);
        peekBufferPosition += length;
        return true;
    }

    public void skipFully(int length) {
        position = Math.min(position + length, data.length);
        peekBufferPosition = 0;
    }

    /** 1, or -1 at the end of input. */
    public int skipByte() {
        if (position >= data.length) {
            return -1;
        }
        skipFully(1);
        return 1;
    }
}
