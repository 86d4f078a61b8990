// Stand-in for the outside library's parsable byte buffer type (not served by any registry).
package unnamed;

public final class Buffer {
    public byte[] data;
    public int position;
    public int limit;

    public Buffer(int capacity) {
        data = new byte[capacity];
    }

    /** Rewinds to 0 with n readable bytes, growing the array if needed. */
    public void reset(int n) {
        if (data.length < n) {
            data = new byte[n];
        }
        position = 0;
        limit = n;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    /** Big-endian. */
    public long readUnsignedInt() {
        long v = 0;
        for (int i = 0; i < 4; i++) {
            v = v << 8 | readUnsignedByte();
        }
        return v;
    }

    public long readLongLE() {
        long v = 0;
        for (int i = 0; i < 8; i++) {
            v |= (long) readUnsignedByte() << 8 * i;
        }
        return v;
    }

    public void skipInt() {
        position += 4;
    }
}
