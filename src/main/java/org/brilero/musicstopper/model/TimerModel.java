package org.brilero.musicstopper.model;

/**
 * Model class to save the timers for the user.
 */
public class TimerModel {

    /**
     * Null until the entity is stored; the database then assigns an autoincremented id.
     */
    private Long id;

    /**
     * Set time saves the time in seconds
     */
    private int time;

    public final Long getId() {
        return id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final int getTime() {
        return time;
    }

    /**
     * Time is in seconds.
     */
    public final void setTime(int time) {
        this.time = time;
    }
}
