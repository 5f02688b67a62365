package io.telmerix.data.domain;

import dagger.internal.Factory;

/**
 * Stateless, so create() hands out one shared factory; get() still builds a new use case.
 */
public final class GetAvailableThemesUseCase_Factory implements Factory<GetAvailableThemesUseCase> {
  @Override
  public GetAvailableThemesUseCase get() {
    return newInstance();
  }

  public static GetAvailableThemesUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetAvailableThemesUseCase newInstance() {
    return new GetAvailableThemesUseCase();
  }

  private static final class InstanceHolder {
    private static final GetAvailableThemesUseCase_Factory INSTANCE = new GetAvailableThemesUseCase_Factory();
  }
}
