// Stand-in for the outside library's sample reader type (not served by any registry).
package unnamed;

public interface SampleSink {
    void accept(Object obj);

    void init(InputReader reader, OutputFactory outputs, ReadContext context);

    void consume(Buffer buffer);
}
