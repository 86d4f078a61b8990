/*
 * An immutable holder that groups a track, its MediaFormat, a Format and an output Surface, all
 * set once in the constructor.
 */
package unnamed;

import android.media.MediaFormat;
import android.view.Surface;

public final class DecoderInput {
    public final Track track;
    public final MediaFormat mediaFormat;
    public final Format format;
    public final Surface surface;

    public DecoderInput(Track track, MediaFormat mediaFormat, Format format, Surface surface) {
        this.track = track;
        this.mediaFormat = mediaFormat;
        this.format = format;
        this.surface = surface;
    }
}
