/*
 * Shows a full-screen canvas with an ad from the MADInjector_2 object passed to the constructor
 * and, below it, fixed lines of usage text for the location alarm. Each paint fetches a new ad and
 * draws it first, then draws the text in red and navy. The More command passes the most recently
 * painted ad to the injector's click handler. Back switches the display to the form in the public
 * disp and bform fields, which the caller must set before Back is pressed.
 */
package addme;

import MADInjector.Ad;
import MADInjector.MADInjector_2;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;

public class DrawAd extends Canvas implements CommandListener {
    /**
     * Supplies the ad on every paint and handles clicks on it.
     */
    public MADInjector_2 madInjector = null;
    /**
     * Holds the ad drawn by the latest paint; it stays null until the first paint.
     */
    public Ad ad = null;
    public Display disp;
    public Form bform;
    Command openAd = new Command("More", Command.SCREEN, 1);
    Command back = new Command("Back", Command.BACK, 0);
     public int count=0;

    public DrawAd(MADInjector_2 madInjector) {
        this.madInjector = madInjector;

        addCommand(openAd);
        addCommand(back);

        setCommandListener(this);
    }

    public void paint(Graphics g) {

        String str = "LocationAlarm 0.3";
        String str1 = "Basic Usage Guide";
        String str2 ="Cell Info Display option";
        String str3="should be ON";
        String str4 = "App can be kept";
        String str5 = "minimized while traveling";
        
        

        g.setColor(255, 255, 255); //to make white background
        // Covers the whole canvas so nothing from the previous paint stays visible.
        g.fillRect(0, 0, getWidth(), getHeight());        
        g.setColor(0, 0, 128);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

        // The ad is fetched again on each paint, so More always refers to the ad currently on
        // screen.
        ad = madInjector.getAd();

        ad.setMaxWidth(120); // Set this based on your own preference and user Interface of your app
        ad.setBorder(0);
        ad.setBackground(0xFECC81);


        // Draw the ad at coordinates x,y where x = 60 and y = 4.
        ad.draw(this, g, 60, 4, true);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        
                    // paint works in order of calling
            g.setColor(255, 0, 0);
            // The text rows start at y = 25 and sit about 12 pixels apart, down to y = 86.
            g.drawString(str, 5, 25,Graphics.LEFT|Graphics.TOP);

            g.setColor(0, 0, 128);
    g.drawString(str1, 5, 37,Graphics.LEFT|Graphics.TOP);
            
            g.drawString(str2, 5, 49,Graphics.LEFT|Graphics.TOP);
            g.drawString(str3, 5, 61,Graphics.LEFT|Graphics.TOP);
              g.drawString(str4, 5, 74,Graphics.LEFT|Graphics.TOP);
            g.drawString(str5, 5, 86,Graphics.LEFT|Graphics.TOP);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == openAd) {  // openAd is the command that we create to handle the user clicking on an Ad
            // The ad is still null if More is chosen before the first paint.
            madInjector.onAdClick(ad);
        }
      
        if (c == back) {
            disp.setCurrent(bform);
        }
    }
}
