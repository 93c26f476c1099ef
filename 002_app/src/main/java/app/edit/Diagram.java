package app.edit;

import java.util.ArrayList;
import java.util.List;

/** A diagram and the views that show it. */
public class Diagram {
  private final List<RenderView> views = new ArrayList<>();

  void addView(RenderView view) {
    this.views.add(view);
  }

  void removeView(RenderView view) {
    // Removes only the first occurrence of a view added twice.
    this.views.remove(view);
  }
}
