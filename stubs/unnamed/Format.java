// Stand-in for the outside library's media format type (not served by any registry).
package unnamed;

public final class Format {
    public final String mimeType;
    public final long timeOffset;

    public Format(FormatBuilder builder) {
        mimeType = builder.mimeType;
        timeOffset = builder.timeOffset;
    }
}
