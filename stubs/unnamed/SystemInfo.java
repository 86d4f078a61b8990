// Stand-in for the outside library's system info type (not served by any registry).
package unnamed;

public final class SystemInfo {
    public static final SystemInfo instance = new SystemInfo();
}
