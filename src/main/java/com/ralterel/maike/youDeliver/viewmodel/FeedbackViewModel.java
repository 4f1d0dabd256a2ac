/*
 * Exposes feedback sending to the UI by forwarding to the injected FeedbackProvider and returning
 * its Observable unchanged.
 */
package com.ralterel.maike.youDeliver.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.ralterel.maike.youDeliver.http.HttpObserve;
import com.ralterel.maike.youDeliver.provider.FeedbackProvider;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FeedbackViewModel extends ViewModel {
    private FeedbackProvider provider;

    @Inject
    public FeedbackViewModel(FeedbackProvider provider) {
        this.provider = provider;
    }

    public Observable<HttpObserve> Feedback(String content, String contact) {
        // The provider takes contact first and content second, the reverse of this method's own
        // parameter order.
        return provider.SendFeedback(contact, content);
    }
}
