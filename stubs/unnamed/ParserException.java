// Stand-in for the outside library's parser exception type (not served by any registry).
package unnamed;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }

    public static ParserException createForMalformedContainer(String message) {
        return new ParserException(message);
    }
}
