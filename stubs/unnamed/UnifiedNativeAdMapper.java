// Stand-in for the outside library's native ad mapper interface (not served by any registry).
package unnamed;

import android.os.IInterface;

public interface UnifiedNativeAdMapper extends IInterface {
}
