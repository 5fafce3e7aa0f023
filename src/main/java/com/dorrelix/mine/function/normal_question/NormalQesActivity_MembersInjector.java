/*
 * Fills the question screen's injectable fields, taking one value from each provider per call.
 */
package com.dorrelix.mine.function.normal_question;

import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalQesActivity_MembersInjector implements MembersInjector<NormalQesActivity> {
  private final Provider<NormalQesPersenter> normalQesPersenterProvider;

  private final Provider<DataCache> mDataCacheProvider;

  public NormalQesActivity_MembersInjector(
      Provider<NormalQesPersenter> normalQesPersenterProvider,
      Provider<DataCache> mDataCacheProvider) {
    // These asserts run only when Java assertions are enabled.
    assert normalQesPersenterProvider != null;
    this.normalQesPersenterProvider = normalQesPersenterProvider;
    assert mDataCacheProvider != null;
    this.mDataCacheProvider = mDataCacheProvider;
  }

  public static MembersInjector<NormalQesActivity> create(
      Provider<NormalQesPersenter> normalQesPersenterProvider,
      Provider<DataCache> mDataCacheProvider) {
    return new NormalQesActivity_MembersInjector(normalQesPersenterProvider, mDataCacheProvider);
  }

  @Override
  public void injectMembers(NormalQesActivity instance) {
    // A null target fails at once with NullPointerException instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.normalQesPersenter = normalQesPersenterProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
  }

  /**
   * Sets just this one field, for callers that inject fields one at a time.
   */
  public static void injectNormalQesPersenter(
      NormalQesActivity instance, Provider<NormalQesPersenter> normalQesPersenterProvider) {
    instance.normalQesPersenter = normalQesPersenterProvider.get();
  }

  public static void injectMDataCache(
      NormalQesActivity instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }
}
