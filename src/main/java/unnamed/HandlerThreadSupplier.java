/*
 * Builds a new, unstarted HandlerThread on every get call, named after the queue index.
 */
package unnamed;

import android.os.HandlerThread;

import com.google.common.base.Supplier;

public final class HandlerThreadSupplier implements Supplier<HandlerThread> {
    public final int queueIndex;

    public HandlerThreadSupplier(int queueIndex) {
        this.queueIndex = queueIndex;
    }

    @Override
    public final HandlerThread get() {
        return new HandlerThread("ExoPlayer:MediaCodecQueueingThread:" + this.queueIndex);
    }
}
