package unnamed;

// A FAIRE (placeholder)
public final class ScoreFormatter {
    public static String format(int ruleType, int correct, int answered, double percentage, double seconds, boolean end) {
        return "";
    }
}
