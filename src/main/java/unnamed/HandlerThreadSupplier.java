package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements Supplier {
    public final int queueIndex;

    public HandlerThreadSupplier(int queueIndex) {
        this.queueIndex = queueIndex;
    }

    @Override
    public final Object get() {
        return new HandlerThread(StringUtil.concat("ExoPlayer:MediaCodecQueueingThread:", this.queueIndex));
    }
}
