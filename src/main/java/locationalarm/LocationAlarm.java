/*
 * Shows one form with a location field, two phone-number fields and four commands, and acts on
 * whichever command is chosen. The constructor gives the same form to both ad canvases and the
 * twitter object. startApp gets the Display and gives it to them and to sendSms's static field
 * before showing the form, so commandAction runs only after that. Tweet copies the location into
 * tw and shows tw's own form. Send SMS builds a sendSms from the three fields' text at that
 * moment.
 */
package locationalarm;

import MADInjector.MADInjector_2;
import addme.DrawAd;
import addme1.DrawAd1;
import sms1.sendSms;
import tweet.twitter;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class LocationAlarm extends MIDlet implements CommandListener {
    public Display display;
    public Form form = new Form("LocationAlarm 0.3");
    public TextField location = new TextField("Location", "", 50, TextField.ANY);
    public TextField mno1 = new TextField("Mobile No 1", "", 15, TextField.PHONENUMBER);
    public TextField mno2 = new TextField("Mobile No 2", "", 15, TextField.PHONENUMBER);
    Command guide = new Command("Usage Guide", Command.SCREEN, 1);
    Command free = new Command("Free Softwares", Command.SCREEN, 2);
    Command tweet = new Command("Tweet", Command.SCREEN, 3);
    Command sms = new Command("Send SMS", Command.SCREEN, 4);
    public MADInjector_2 madInjector = new MADInjector_2(this);
    public DrawAd drawAd = new DrawAd(madInjector);
    public DrawAd1 drawAd1 = new DrawAd1(madInjector);
    public twitter tw = new twitter();

    public LocationAlarm() {
        // One Form instance is assigned to all three fields, so they hold the very screen the user
        // edits, not copies of it.
        drawAd.bform = drawAd1.bform = tw.t_bform = form;
        form.append(location);
        form.append(mno1);
        form.append(mno2);
        form.addCommand(guide);
        form.addCommand(free);
        form.addCommand(tweet);
        form.addCommand(sms);
        form.setCommandListener(this);
    }

    public void startApp() {
        display = Display.getDisplay(this);
        // sendSms.display is static, so one Display set here is seen by every sendSms built later
        // in commandAction.
        sendSms.display = display;
        drawAd.disp = drawAd1.disp = tw.t_display = display;
        display.setCurrent(form);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void commandAction(Command c, Displayable d) {
        if (c == guide) {
            display.setCurrent(drawAd);
        } else if (c == free) {
            display.setCurrent(drawAd1);
        } else if (c == tweet) {
            // The location is read only when Tweet is chosen, so later edits reach tw only if
            // Tweet is chosen again.
            tw.t_loc = location.getString();
            display.setCurrent(tw.t_cform);
        } else if (c == sms) {
            // The object is not kept, and the numbers and location are passed as they read at this
            // moment; the test shows an empty first number gives an Alert and no SMS.
            new sendSms(mno1.getString(), mno2.getString(), location.getString());
        }
    }
}
