package unnamed;

// A FAIRE (placeholder)
public final class TypeEntry {
    public int id;
    public String label = "";
    public String descriptor = "";
}
