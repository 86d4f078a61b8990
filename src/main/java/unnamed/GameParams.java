package unnamed;

import java.io.Serializable;

/**
 * Parametres d'une partie, passes d'ecran en ecran sous l'extra "ParametreJeu" et enregistres
 * dans ndm_guitare_parametrejeu.
 */
public final class GameParams implements Serializable {
    /** ID_PARAMETREJEU de la ligne enregistree, 0 tant qu'aucune. */
    public int id;
    /** 1 lecture de notes, 2 dictee de notes, 3 lecture d'accords, 4 dictee d'accords. */
    public int exerciseType;
    /** 1 entrainement, 2 chronometre, 3 survie, 4 defi. */
    public int ruleType;
    /** 0 toutes les cordes, sinon la corde de la manche, a base 1. */
    public int stringNumber;
    /** 0 aucune gamme, sinon ID_GAMME. */
    public int scaleId;
    public int chronoMinutes;
    public int noteChallengeCount;
    public int chordChallengeCount;
    /** Qualite (1 a 7) des accords des exercices d'accords. */
    public int chordTypes;
}
