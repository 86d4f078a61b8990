// Stand-in for the outside library's cancelable future type (not served by any registry).
package unnamed;

import java.util.concurrent.Future;

public interface Cancelable extends Future {
}
