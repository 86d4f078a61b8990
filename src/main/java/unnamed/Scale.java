package unnamed;

// A FAIRE (placeholder)
public final class Scale {
}
