package unnamed;

import java.util.ArrayList;

/**
 * Une corde de la manche : sa ligne, sa note et son octave a vide, et ses cases 0 a fretCount.
 */
public final class DegreeSpec {
    public final int position;
    public final ArrayList<Item> items = new ArrayList<>();
    /** Code de la note a vide ("E", "A", ...). */
    public final String label;

    public DegreeSpec(int position, int openNote, int openOctave, int fretCount) {
        this.position = position;
        this.label = LabelFormatter.CODES[openNote - 1];
        for (int fret = 0; fret <= fretCount; fret++) {
            int semitone = openNote - 1 + fret;
            items.add(new Item(position, fret, semitone % 12 + 1, openOctave + semitone / 12));
        }
    }

    public final Item getItem(int fret) {
        return items.get(fret);
    }
}
