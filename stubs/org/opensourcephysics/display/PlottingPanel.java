/*
 * Stand-in for the simulation runtime's plotting panel, written from this program's calls alone.
 */
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.TraceSet;

/** Draws its title, axes with numbers and the trace sets in it; autoscale widens a range to every point */
public class PlottingPanel extends JPanel {
  private static final int LEFT = 50, RIGHT = 15, TOP = 25, BOTTOM = 25;
  private static final DecimalFormat NUMBER = new DecimalFormat("0.##");
  public String title = "";
  public double minimumX, maximumX = 1, minimumY, maximumY = 1;
  public boolean autoscaleX, autoscaleY;
  private final List<TraceSet> traces = new CopyOnWriteArrayList<>();
  private double x0, x1, y0, y1;

  public PlottingPanel() { setBackground(Color.WHITE); }

  public void addDrawable(TraceSet trace) { traces.add(trace); }

  public int xToPix(double x) { return LEFT + (int) ((x - x0) / (x1 - x0) * (getWidth() - LEFT - RIGHT)); }

  public int yToPix(double y) { return getHeight() - BOTTOM - (int) ((y - y0) / (y1 - y0) * (getHeight() - TOP - BOTTOM)); }

  @Override protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    x0 = minimumX;
    x1 = maximumX;
    y0 = minimumY;
    y1 = maximumY;
    for (TraceSet trace : traces) {
      for (double[] point : trace.getPoints()) {
        if (autoscaleX) { x0 = Math.min(x0, point[0]); x1 = Math.max(x1, point[0]); }
        if (autoscaleY) { y0 = Math.min(y0, point[1]); y1 = Math.max(y1, point[1]); }
      }
    }
    if (!(x1 > x0)) x1 = x0 + 1;
    if (!(y1 > y0)) y1 = y0 + 1;
    g.setColor(Color.BLACK);
    g.drawString(title, (getWidth() - g.getFontMetrics().stringWidth(title)) / 2, TOP - 8);
    g.drawRect(LEFT, TOP, getWidth() - LEFT - RIGHT, getHeight() - TOP - BOTTOM);
    for (int i = 0; i <= 4; i++) {
      double x = x0 + i * (x1 - x0) / 4, y = y0 + i * (y1 - y0) / 4;
      String xText = NUMBER.format(x), yText = NUMBER.format(y);
      g.drawString(xText, xToPix(x) - g.getFontMetrics().stringWidth(xText) / 2, getHeight() - BOTTOM + 15);
      g.drawString(yText, LEFT - 4 - g.getFontMetrics().stringWidth(yText), yToPix(y) + 4);
    }
    for (TraceSet trace : traces) trace.draw(g, this);
  }
}
