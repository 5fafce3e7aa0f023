package com.dorrelix.mine.function.msg.notice;

import com.dorrelix.mine.function.msg.base.NewMineNetModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {NoticeModule.class, NewMineNetModule.class})
public interface NoticeComponent {

    void inject(NoticeFragment noticeFragment);
}
