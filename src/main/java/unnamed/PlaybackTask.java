package unnamed;

/**
 * Charge les echantillons d'un SoundPlayer hors du fil de l'interface.
 */
public final class PlaybackTask implements Runnable {
    public final SoundPlayer player;
    public final int soundSet;

    public PlaybackTask(SoundPlayer player, int soundSet) {
        this.player = player;
        this.soundSet = soundSet;
    }

    @Override
    public void run() {
        player.load(soundSet);
    }
}
