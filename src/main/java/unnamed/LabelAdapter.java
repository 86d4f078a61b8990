/*
 * String adapter for spinners that uses the platform's simple item layout when closed and its
 * drop-down item layout when open.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Adapteur de libelles des listes deroulantes.
 */
public final class LabelAdapter extends ArrayAdapter<String> {
    public LabelAdapter(Context context, ArrayList<String> labels) {
        super(context, android.R.layout.simple_spinner_item, labels);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
