package unnamed;

/**
 * Ligne de score affichee pendant la partie (refreshUi).
 */
public final class ScoreFormatter {
    /**
     * Survie (regle 3) compte les bonnes reponses ; les autres regles donnent bonnes reponses /
     * reponses et le pourcentage. L'ecran de fin affiche lui-meme le temps tenu.
     */
    public static String format(int ruleType, int correct, int answered, double percentage, double seconds, boolean end) {
        if (ruleType == 3) {
            return "Bonnes réponses : " + correct;
        }
        return "Score : " + correct + " / " + answered + " (" + Math.round(percentage) + " %)";
    }
}
