package unnamed;

import fr.dravidex.ndm_guitare.OptionsActivity;

// A FAIRE (placeholder)
public final class GameStartThread extends Thread {
    public GameStartThread(OptionsActivity activity, int levelPos, int chordPos) {
    }
}
