package com.lk.chatlibrary.activities.chat;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.chatlibrary.retrofit.ChatBaseModule;

import dagger.Component;

/**
 * Activity-scoped component built on AppComponent with the chat modules. It injects only
 * ChatActivity.
 */
@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = {ChatBaseModule.class, ChatModule.class}
)
public interface ChatComponent {

    void inject(ChatActivity chatActivity);
}
