/*
 * Order matters: next is marked closed before task runs, so the task already sees it closed, and a
 * null next just skips that step. owner and kind are not stored.
 */
package unnamed;

/**
 * Closes the next menu, if any, then runs the task for the token.
 */
public final class ScheduledTask implements Runnable {
    private final ScheduledEntry next;
    private final Task task;
    private final Token token;

    public ScheduledTask(MultiTypeDelegate owner, ScheduledEntry next, Task task, Token token, int kind) {
        this.next = next;
        this.task = task;
        this.token = token;
    }

    @Override
    public void run() {
        if (next != null) {
            next.closed = true;
        }
        task.run(token);
    }
}
