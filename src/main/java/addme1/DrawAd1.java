package addme1;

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

public class DrawAd1 extends Canvas implements CommandListener {
    public MADInjector_2 madInjector = null;
    public Ad ad = null;
    public Display disp;
    public Form bform;
    Command openAd = new Command("More", Command.SCREEN, 1);
    Command back = new Command("Back", Command.BACK, 0);
     public int count=0;

    public DrawAd1(MADInjector_2 madInjector) {
        this.madInjector = madInjector;

        addCommand(openAd);
        addCommand(back);

        setCommandListener(this);
    }
   
    public void paint(Graphics g) {

            String str = "Free Softwares";
            String str1="and Stuffs";
             String str3="Browse More...";
            

     
        g.setColor(255, 255, 255); //to make white background
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 0, 0); //text colour red
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

        ad = madInjector.getAd();
        ad.setMaxWidth(120); // Set this based on your own preference and user Interface of your app
        ad.setBorder(0);
        ad.setBackground(0xFECC81);
        // Draw the ad at coordinates x,y where x = 60 and y = 4.
        ad.draw(this, g, 60, 4, true);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                    // paint works in order of calling
    g.drawString(str, 5, 40,Graphics.LEFT|Graphics.TOP);
    
    g.drawString(str1, 5, 55,Graphics.LEFT|Graphics.TOP);
 g.drawString(str3, 5, 70,Graphics.LEFT|Graphics.TOP);
       
    }

    public void commandAction(Command c, Displayable d) {
        if (c == openAd) {  // openAd is the command that we create to handle the user clicking on an Ad
            madInjector.onAdClick(ad);
        }
      
        if (c == back) {
            disp.setCurrent(bform);

        }
    }
}
