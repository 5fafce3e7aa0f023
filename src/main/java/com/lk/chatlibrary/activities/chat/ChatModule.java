/*
 * Supplies the chat screen's view and activity lifecycle provider to the dependency graph, handing
 * back the two objects given to its constructor, which the base class keeps in its view and
 * lifecycleProvider fields.
 */
package com.lk.chatlibrary.activities.chat;

import com.lk.chatlibrary.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatModule extends BaseModule<ChatContract.View,ActivityEvent> {

    ChatModule(ChatContract.View view, LifecycleProvider<ActivityEvent> provider){
        super(view,provider);
    }

    @Provides
    ChatContract.View providesChatView(){
        return view;
    }

    @Provides
    LifecycleProvider<ActivityEvent> providerLifecycleProvider(){
        return lifecycleProvider;
    }

}
