/*
 * Holds a Scheduler, a WorkProcessor and an initially empty HashMap of pending work, all set once
 * in the constructor.
 */
package scheduling;

import work.WorkProcessor;

import logging.Logger;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final String TAG = Logger.tag("DelayedWorkTracker");

    public final Scheduler scheduler;
    public final WorkProcessor processor;
    public final HashMap pendingWork;

    public DelayedWorkTracker(Scheduler scheduler, WorkProcessor processor) {
        this.scheduler = scheduler;
        this.processor = processor;
        this.pendingWork = new HashMap();
    }

}
