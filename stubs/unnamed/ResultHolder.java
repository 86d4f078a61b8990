// Stand-in for the outside library's settable result type (not served by any registry).
package unnamed;

public class ResultHolder {
    public volatile Throwable exception;

    public void setException(Throwable t) {
        if (exception == null) {
            exception = t;
        }
    }
}
