// Stand-in for the outside library's sample holder type (not served by any registry).
package unnamed;

public final class SampleBuffer {
    public final String name;
    public final long time;
    public final byte[] data;

    public SampleBuffer(String name, long time, byte[] data) {
        this.name = name;
        this.time = time;
        this.data = data;
    }

    /** Deep copy. */
    @Override
    public SampleBuffer clone() {
        return new SampleBuffer(name, time, data == null ? null : data.clone());
    }
}
