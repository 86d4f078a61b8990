package fr.dravidex.ndm_guitare.graphisme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import unnamed.Item;

// A FAIRE (placeholder)
public class MancheView extends View {
    public int neckWidth;
    public int neckHeight;

    public MancheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabNote(ArrayList<Item> items) {
    }

    public void setParametreManche(int parametre) {
    }
}
