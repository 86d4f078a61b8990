package unnamed;

import android.content.Context;

import java.util.ArrayList;

// A FAIRE (placeholder)
public final class TypeCatalog {
    public final ArrayList<ChordNote> notes = new ArrayList<>();
    public Scale scale;

    public TypeCatalog(Context context, boolean mirrored) {
    }

    public final ArrayList<TypeEntry> getTypes() {
        return new ArrayList<>();
    }

    public final String formatDescriptor(String descriptor) {
        return descriptor;
    }

    public final int indexOf(int scaleId) {
        return -1;
    }

    public final void buildNotes() {
    }
}
