/*
 * Supplies a fixed list of five SIM service entries, with ids "1" to "5", to its view each time
 * start is called.
 */
package com.dorrelix.mine.function.sim;

import com.dorrelix.mine.bean.Sim;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

final class SimPresenter implements SimContract.Presenter {

    private SimContract.View mView;

    @Inject
    SimPresenter(SimContract.View view) {
        mView = view;
    }

    /**
     * Runs right after construction through member injection, so the view receives this presenter
     * before anything can call start.
     */
    @Inject
    void setupListener(){
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        List<Sim> simList = Arrays.asList(new Sim("内置SIM卡激活","1"), new Sim("内置SIM卡充值", "2")
                , new Sim("内置SIM卡套餐变更","3"), new Sim("内置SIM卡销户", "4")
                , new Sim("内置SIM卡补户", "5"));
        mView.setSimList(simList);

    }

}
