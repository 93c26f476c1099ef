package app.edit;

import b.Z.*;
import b.Z.R.y;

/** A named realizer configuration: the strategy of each kind that realizers of the configuration use. */
class RealizerConfig {
  final String name;
  tI nodeStyle;
  iN edgeStyle;
  bW labelStyle;
  tF portStyle;
  fR arrowStyle;
  iQ fillStyle;
  bS shadowStyle;
  tL textStyle;
  s_ nodeShape;
  b1 groupStyle;
  tX shapeProvider;
  y decorator;
  tz handler;
  E listener;
  ka painter;
  Yk connector;
  e_ bounds;

  /**
   * Every strategy is null until set.
   */
  RealizerConfig(String name) {
    this.name = name;
  }
}
