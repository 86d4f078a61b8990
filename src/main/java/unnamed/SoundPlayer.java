package unnamed;

import android.content.Context;

// A FAIRE (placeholder)
public final class SoundPlayer {
    public SoundPlayer(Context context) {
    }

    public final void load(int soundSet) {
    }

    public final void play(int sample, int octave) {
    }

    public static int sampleFor(int note) {
        return note;
    }

    public final void playFeedback(boolean right) {
    }

    public final void release() {
    }
}
