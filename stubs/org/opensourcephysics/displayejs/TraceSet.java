/*
 * Stand-in for the simulation runtime's trace set, written from this program's calls alone.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opensourcephysics.display.PlottingPanel;

/** A series of points, drawn connected and, with style ELLIPSE, marked */
public class TraceSet {
  public boolean connected;
  public Color color = Color.BLACK, secondaryColor = Color.BLACK;
  public String style = "";
  public int markersize = 5;
  private final List<double[]> points = new CopyOnWriteArrayList<>();

  /** Adds the point unless it equals the last one */
  public void addPoint(double x, double y) {
    double[] point = {x, y};
    if (points.isEmpty() || !Arrays.equals(points.get(points.size() - 1), point)) points.add(point);
  }

  public List<double[]> getPoints() { return points; }

  public void clear() { points.clear(); }

  public void draw(Graphics g, PlottingPanel panel) {
    int lastX = 0, lastY = 0, half = markersize / 2;
    boolean first = true;
    for (double[] point : points) {
      int x = panel.xToPix(point[0]), y = panel.yToPix(point[1]);
      g.setColor(color);
      if (connected && !first) g.drawLine(lastX, lastY, x, y);
      if ("ELLIPSE".equals(style)) {
        g.setColor(secondaryColor);
        g.fillOval(x - half, y - half, markersize, markersize);
        g.setColor(color);
        g.drawOval(x - half, y - half, markersize, markersize);
      }
      lastX = x;
      lastY = y;
      first = false;
    }
  }
}
