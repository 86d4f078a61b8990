// Stand-in for the outside library's media format builder type (not served by any registry).
package unnamed;

public final class FormatBuilder {
    public String mimeType;
    public long timeOffset;

    public FormatBuilder() {
    }

    public FormatBuilder(Format format) {
        mimeType = format.mimeType;
        timeOffset = format.timeOffset;
    }
}
