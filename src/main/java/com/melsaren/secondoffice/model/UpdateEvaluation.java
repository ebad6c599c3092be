/*
 * Carries a single boolean, set once in the constructor and only read back through
 * isRefreshEvaluation.
 */
package com.melsaren.secondoffice.model;

public class UpdateEvaluation {

    private boolean isRefreshEvaluation;

    public UpdateEvaluation(boolean isRefreshEvaluation) {
        this.isRefreshEvaluation = isRefreshEvaluation;
    }

    public boolean isRefreshEvaluation() {
        return isRefreshEvaluation;
    }
}
