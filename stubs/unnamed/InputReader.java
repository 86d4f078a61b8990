// Stand-in for the outside library's timestamp adjuster type (not served by any registry).
package unnamed;

/** Times in microseconds; -9223372036854775807L means unset. */
public class InputReader {
    public long lastTimestamp = -9223372036854775807L;
    public long adjustment;
    public long firstTimestamp = -9223372036854775807L;
    public long offset = -9223372036854775807L;

    public long startTimestamp() {
        return firstTimestamp;
    }

    public long timeOffset() {
        return offset;
    }
}
