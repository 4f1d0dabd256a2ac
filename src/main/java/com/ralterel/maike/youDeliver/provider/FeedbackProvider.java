/*
 * Contract for sending a contact string and feedback text, with the reply delivered through an
 * Observable.
 */
package com.ralterel.maike.youDeliver.provider;

import com.ralterel.maike.youDeliver.http.HttpObserve;

import io.reactivex.Observable;

public interface FeedbackProvider {
    Observable<HttpObserve> SendFeedback(String contact, String feedback);
}
