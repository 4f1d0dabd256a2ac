/*
 * Hands out FeedbackProviderImpl objects to Dagger. The class needs no dependencies, so create
 * returns one shared stateless factory, while get() still builds a new provider on each call.
 */
package com.ralterel.maike.youDeliver.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackProviderImpl_Factory implements Factory<FeedbackProviderImpl> {
  private static final FeedbackProviderImpl_Factory INSTANCE = new FeedbackProviderImpl_Factory();

  @Override
  public FeedbackProviderImpl get() {
    return newInstance();
  }

  public static FeedbackProviderImpl_Factory create() {
    return INSTANCE;
  }

  public static FeedbackProviderImpl newInstance() {
    return new FeedbackProviderImpl();
  }
}
