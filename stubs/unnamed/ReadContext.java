// Stand-in for the outside library's track id generator type (not served by any registry).
package unnamed;

public class ReadContext {
    public int trackId = -1;

    public void nextId() {
        trackId++;
    }

    public void ensureId() {
        if (trackId < 0) {
            throw new IllegalStateException("nextId() not called");
        }
    }
}
