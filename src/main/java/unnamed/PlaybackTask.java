package unnamed;

// A FAIRE (placeholder)
public final class PlaybackTask implements Runnable {
    public PlaybackTask(SoundPlayer player, int soundSet) {
    }

    @Override
    public void run() {
    }
}
