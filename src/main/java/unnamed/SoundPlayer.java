package unnamed;

import android.content.Context;
import android.media.SoundPool;

import fr.dravidex.ndm_guitare.R;

/**
 * Joue les echantillons bruts : une note par echantillon (a l'octave 3), puis les sons de reponse
 * juste et fausse. Une autre octave change la vitesse de lecture (de 0,5 a 2 fois).
 */
public final class SoundPlayer {
    /** Les douze notes de C a B, puis juste et faux. */
    public static final int[] SAMPLES = {R.raw.son_note_01, R.raw.son_note_02, R.raw.son_note_03, R.raw.son_note_04,
            R.raw.son_note_05, R.raw.son_note_06, R.raw.son_note_07, R.raw.son_note_08, R.raw.son_note_09,
            R.raw.son_note_10, R.raw.son_note_11, R.raw.son_note_12, R.raw.son_juste, R.raw.son_faux};
    public final Context context;
    /** Six flux : un accord sonne toutes ses notes ensemble. */
    public final SoundPool pool = new SoundPool.Builder().setMaxStreams(6).build();
    public final int[] soundIds = new int[SAMPLES.length];

    public SoundPlayer(Context context) {
        this.context = context;
    }

    /**
     * Charge les echantillons du jeu soundSet (1, le seul jeu).
     */
    public final void load(int soundSet) {
        for (int i = 0; i < SAMPLES.length; i++) {
            soundIds[i] = pool.load(context, SAMPLES[i], 1);
        }
    }

    public final void play(int sample, int octave) {
        pool.play(soundIds[sample], 1f, 1f, 1, 0, Math.max(0.5f, Math.min(2f, (float) Math.pow(2, octave - 3))));
    }

    public static int sampleFor(int note) {
        return note - 1;
    }

    public final void playFeedback(boolean right) {
        play(right ? 12 : 13, 3);
    }

    public final void release() {
        pool.release();
    }
}
