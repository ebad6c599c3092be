/*
 * Wraps a single boolean, isAppointment, set by the constructor and changed through
 * setAppointment. There is no no-argument constructor.
 */
package com.melsaren.secondoffice.model;

public class AppointmentFreeLive {
    private boolean isAppointment;

    public AppointmentFreeLive(boolean isAppointment) {
        this.isAppointment = isAppointment;
    }

    public boolean isAppointment() {
        return isAppointment;
    }

    public void setAppointment(boolean appointment) {
        isAppointment = appointment;
    }
}
