package app.listeners;

import app.ui.ActivityAware;

import in.elementto.Activity.INDashBoardActivity;

public final class ActivityHolder implements ActivityAware {
    public final INDashBoardActivity dashboardActivity;

    public ActivityHolder(INDashBoardActivity activity) {
        this.dashboardActivity = activity;
    }
}
