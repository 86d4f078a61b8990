// Stand-in for the outside library's listenable future type (not served by any registry).
package unnamed;

/** Already completed with value. */
public class ListenableFuture<V> {
    public final V value;

    public ListenableFuture(V value) {
        this.value = value;
    }

    public ListenableFuture transform(Function function) {
        return new ListenableFuture<>(function.apply(value));
    }
}
