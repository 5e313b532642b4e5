/*
 * Wraps an INDashBoardActivity reference in an ActivityListener; keeping that final field is its
 * only behaviour.
 */
package app.listeners;

import app.ui.ActivityListener;

import in.elementto.Activity.INDashBoardActivity;

public final class ActivityHolder implements ActivityListener {
    public final INDashBoardActivity dashboardActivity;

    public ActivityHolder(INDashBoardActivity activity) {
        this.dashboardActivity = activity;
    }
}
