// Stand-in for the ad SDK's ad: a box in its background colour with a line of ad text. No ad service is reached.
package MADInjector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Ad {
    public String text = "Ad: stand-in";
    public String link = "http://ads.example/";
    int maxWidth;
    int border;
    int background;

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setBorder(int border) {
        this.border = border;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void draw(Canvas canvas, Graphics g, int x, int y, boolean option) {
        int color = g.getColor();
        int height = g.getFont().getHeight() + 4;
        g.setColor(background);
        g.fillRect(x, y, maxWidth, height);
        g.setColor(0);
        if (border > 0) {
            g.drawRect(x, y, maxWidth - 1, height - 1);
        }
        g.drawString(text, x + 2, y + 2, Graphics.LEFT | Graphics.TOP);
        g.setColor(color);
    }
}
