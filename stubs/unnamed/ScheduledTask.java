// Stand-in for the outside library's scheduled task type (not served by any registry).
package unnamed;

public interface ScheduledTask {
}
