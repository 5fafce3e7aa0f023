package com.dorrelix.mine.function.home;

import dagger.internal.Factory;

public enum MineModel_Factory implements Factory<MineModel> {
  INSTANCE;

  @Override
  public MineModel get() {
    return new MineModel();
  }

  public static Factory<MineModel> create() {
    return INSTANCE;
  }

  /** Proxies {@link MineModel#MineModel()}. */
  public static MineModel newMineModel() {
    return new MineModel();
  }
}
