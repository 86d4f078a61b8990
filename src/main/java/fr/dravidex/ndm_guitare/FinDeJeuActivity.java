package fr.dravidex.ndm_guitare;

import androidx.appcompat.app.AppCompatActivity;

// A FAIRE (placeholder)
public class FinDeJeuActivity extends AppCompatActivity {
}
