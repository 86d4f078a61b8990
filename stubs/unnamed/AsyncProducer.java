// Stand-in for the outside library's asynchronous producer type (not served by any registry).
package unnamed;

import java.util.concurrent.Future;

public interface AsyncProducer {
    Future produce() throws Exception;
}
