/*
 * Builds the list of note items for a guitar exercise, chosen by the exercise mode from
 * GameParams. Modes 1 and 2 draw four distinct random items, either from a scale loaded from the
 * database or from a fretboard degree, then sort them and mark the first as current. Modes 3 and 4
 * pick a random chord from ChordLibrary and turn its notes into items, with the root marked
 * separately. In mode 2 or 4, each item's revealed flag is reset after loading. currentIndex
 * selects the item that getCurrentItem returns.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public final class Playlist {
    /**
     * Set only in modes 3 and 4; the note of each candidate can be picked as a chord root.
     */
    public ArrayList<Item> candidates;
    public final Context context;
    public TypeCatalog typeCatalog;
    public final int gammeId;
    /**
     * The quality list that pickRandomSelection searches for chordTypes.
     */
    public ArrayList<Integer> indices;
    public final int mode;
    public int answerCount;
    public int wrongAnswers;
    public final int stringNumber;
    public final int chordTypes;
    public int rightAnswers;
    public final boolean mirrored;
    public int currentIndex = 0;
    public final ArrayList<Item> items = new ArrayList<>();
    public ModeCatalog catalog = null;
    public ChordLibrary source = null;

    // Orders by ascending degree, then by descending index, then by descending note
    public final class ItemComparator implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            Item item = (Item) first;
            Item other = (Item) second;
            int otherDegree = other.degree;
            int degree = item.degree;
            // For degrees 2 and 5, compare(degree 2, degree 5) returns 1, so the degree-5 item
            // sorts first.
            if (otherDegree > degree) {
                return 1;
            }
            // With equal degrees, compare(index 3, index 1) returns 1, so index 1 sorts first;
            // with equal indices, a lower note sorts first in the same way.
            if (otherDegree == degree && (other.index < item.index || other.index == item.index && other.note < item.note)) {
                return 1;
            }
            return -1;
        }
    }

    public Playlist(Context context, GameParams gameParams, boolean mirrored) {
        this.context = context;
        this.mode = gameParams.exerciseType;
        this.stringNumber = gameParams.stringNumber;
        this.gammeId = gameParams.scaleId;
        this.mirrored = mirrored;
        this.chordTypes = gameParams.chordTypes;
        this.answerCount = 0;
        this.rightAnswers = 0;
        this.wrongAnswers = 0;
        this.currentIndex = 0;
        int mode = this.mode;
        // source, candidates and indices are set here because loadFromSource needs them; any other
        // mode value leaves items empty.
        if (mode == 3 || mode == 4) {
            this.source = new ChordLibrary(context, this.mirrored);
            this.candidates = Item.createAll(true);
            this.indices = ChordLibrary.createQualityList();
        }
        if (mode == 1 || mode == 2) {
            loadRandomPlaylist();
        } else if (mode == 3 || mode == 4) {
            loadFromSource();
        }
    }

    public final void clearPlayedFlags() {
        // Used after loading in modes 2 and 4.
        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).revealed = false;
        }
    }

    public final void loadFromSource() {
        // Each load replaces the items and builds a new ModeCatalog.
        this.items.clear();
        this.catalog = new ModeCatalog(this.mirrored);
        Chord selection = pickRandomSelection();
        this.source.loadChord(selection.root, selection.quality);
        // The loop runs over a copy of chordNotes rather than the live list.
        for (ChordNote chordNote : new ArrayList<>(this.source.chordNotes)) {
            Item item = new Item(this.catalog.getDegree(chordNote.degree).getItem(chordNote.index));
            Chord chord = this.source.currentChord;
            // The item whose note equals the current chord's root gets state 5; every other item
            // gets state 1.
            if (chord != null && item.note == chord.root) {
                item.state = 5;
            } else {
                item.state = 1;
            }
            // Types 0, 1 and 2 map to kinds 1, 2 and 3; any other type leaves kind untouched.
            int type = chordNote.type;
            if (type == 0) {
                item.kind = 1;
            } else if (type == 1) {
                item.kind = 2;
            } else if (type == 2) {
                item.kind = 3;
            }
            String label = chordNote.label;
            // An empty label keeps the label the item already had.
            if (label.length() > 0) {
                item.label = label;
            }
            this.items.add(item);
        }
        if (this.mode == 4) {
            clearPlayedFlags();
        }
    }

    public final void loadRandomPlaylist() {
        this.items.clear();
        this.catalog = new ModeCatalog(this.mirrored);
        int count = 0;
        // The loop runs until four items have been added; an item that matches an existing one in
        // index, degree and note is skipped without counting.
        while (count < 4) {
            int scaleId = this.gammeId;
            Item item;
            // A positive scaleId picks a random note of that scale; the scale row is queried from
            // ndm_guitare_gamme by ID_GAMME on every pass.
            if (scaleId > 0) {
                TypeCatalog typeCatalog = new TypeCatalog(this.context, this.mirrored);
                this.typeCatalog = typeCatalog;
                typeCatalog.notes.clear();
                typeCatalog.scale = null;
                SQLiteDatabase database = new GuitarDatabaseHelper(this.context).getWritableDatabase();
                ArrayList rows = new ArrayList<>(ScaleRowParser.parse(database.query("ndm_guitare_gamme",
                        new String[]{"ID_GAMME", "CODE_GAMME", "NOTE_GAMME", "TYPE_GAMME", "RESSOURCE_GAMME"},
                        "ID_GAMME = \"" + scaleId + "\"", null, null, null, null)));
                database.close();
                // With no matching row, scale stays null and notes stays empty, since buildNotes
                // is skipped.
                if (!rows.isEmpty()) {
                    typeCatalog.scale = (Scale) rows.get(0);
                    typeCatalog.buildNotes();
                }
                Random random = new Random();
                ArrayList<ChordNote> notes = this.typeCatalog.notes;
                ChordNote note = notes.get(random.nextInt(notes.size()));
                item = this.catalog.getDegree(note.degree).getItem(note.index);
            } else {
                int selected = this.stringNumber;
                int degreeIndex;
                // A stringNumber of zero picks a random degree. With 6 degrees and draws 2 then 3,
                // the sum 5 is below 6 and is used; with draws 2 then 4, the sum 6 is not, so 2 is
                // kept.
                if (selected == 0) {
                    Random random = new Random();
                    degreeIndex = random.nextInt(this.catalog.degreeCount);
                    int shifted = random.nextInt(this.catalog.degreeCount) + degreeIndex;
                    if (shifted < this.catalog.degreeCount) {
                        degreeIndex = shifted;
                    }
                } else {
                    // A nonzero stringNumber is 1-based.
                    degreeIndex = selected - 1;
                }
                DegreeSpec degree = this.catalog.getDegree(degreeIndex);
                Random random = new Random();
                ArrayList<Item> degreeItems = degree.items;
                item = degreeItems.get(random.nextInt(degreeItems.size()));
            }
            boolean found = false;
            int duplicateIndex = -1;
            for (int i = 0; i < this.items.size() && !found; i++) {
                Item existing = this.items.get(i);
                if (existing.index == item.index && existing.degree == item.degree && existing.note == item.note) {
                    found = true;
                    duplicateIndex = i;
                }
            }
            if (duplicateIndex < 0) {
                this.items.add(item);
                count++;
            }
        }
        // After sorting, index 0 becomes current and is marked with state 4.
        Collections.sort(this.items, new ItemComparator());
        this.currentIndex = 0;
        this.items.get(0).state = 4;
        if (this.mode == 2) {
            clearPlayedFlags();
        }
    }

    /**
     * chordTypes must be in indices. Otherwise indexOf returns -1 and get throws.
     */
    public final Chord pickRandomSelection() {
        Random random = new Random();
        int quality = this.chordTypes;
        ArrayList<Item> candidateList = this.candidates;
        ArrayList<Integer> indexList = this.indices;
        Chord chord = null;
        // When a chord is already loaded, up to 24 draws try to avoid repeating it; each draw that
        // matches the current root and quality is discarded.
        if (this.source.currentChord != null) {
            int attempt = 1;
            while (true) {
                if (chord != null || attempt >= 25) {
                    break;
                }
                int candidatePosition = random.nextInt(candidateList.size());
                // Looking up chordTypes in indices yields that same value, so only the root is
                // actually random.
                int indexPosition = indexList.indexOf(quality);
                chord = new Chord();
                chord.root = candidateList.get(candidatePosition).note;
                chord.quality = indexList.get(indexPosition).intValue();
                Chord current = this.source.currentChord;
                if (current.root == chord.root && current.quality == chord.quality) {
                    chord = null;
                    attempt++;
                }
            }
        }
        // This covers two cases: no chord loaded yet, or all 24 draws repeating the current chord.
        // This last draw may itself repeat the current chord.
        if (chord == null) {
            chord = new Chord();
            int candidatePosition = random.nextInt(candidateList.size());
            int indexPosition = indexList.indexOf(quality);
            chord.root = candidateList.get(candidatePosition).note;
            chord.quality = indexList.get(indexPosition).intValue();
        }
        return chord;
    }

    public final Item getCurrentItem() {
        // A negative currentIndex means there is no current item, so null is returned.
        if (this.currentIndex >= 0) {
            return this.items.get(this.currentIndex);
        }
        return null;
    }
}
