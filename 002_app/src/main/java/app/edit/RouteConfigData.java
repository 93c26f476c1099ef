package app.edit;

/** A named route configuration: its bend handler, path calculator and settings. */
class RouteConfigData {
  /**
   * Only the name is fixed. The handler, calculator and settings stay null until assigned.
   */
  final String name;
  BendHandler bendHandler;
  PathCalculator pathCalculator;
  fh fhSetting;
  f fSetting;
  sC scSetting;
  eu euSetting;
  z zSetting;
  ZY zySetting;
  fy fySetting;
  tU tuSetting;
  er erSetting;
  tk tkSetting;
  R6 r6Setting;
  t5 t5Setting;
  ZR zrSetting;
  i9 i9Setting;

  RouteConfigData(String name) {
    this.name = name;
  }
}
