/*
 * Paints a fixed 16 by 16 Swing icon: a white square with a black border and a horizontal black
 * bar across its middle.
 */
package app.edit.hierarchy;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class CollapseIcon
    implements Icon
{
    /**
     * Fills the 14 by 14 interior at offset (1,1), draws the bar on row y+8 from x+4 to x+12, then
     * outlines the square. The caller's Graphics color is restored at the end, so later painting
     * keeps its color.
     */
    public void paintIcon(Component component, Graphics graphics, int x, int y)
    {
        Color oldColor = graphics.getColor();
        graphics.setColor(Color.white);
        graphics.fillRect(x + 1, y + 1, 14, 14);
        graphics.setColor(Color.black);
        graphics.drawLine(x + 4, y + 8, x + 12, y + 8);
        graphics.drawRect(x + 1, y + 1, 14, 14);
        graphics.setColor(oldColor);
    }

    public int getIconWidth()
    {
        return 16;
    }

    public int getIconHeight()
    {
        return 16;
    }
}
