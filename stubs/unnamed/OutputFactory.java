// Stand-in for the outside library's track output factory type (not served by any registry).
package unnamed;

public interface OutputFactory {
    TrackOutputWriter createOutput(int id, int type);
}
