package locationalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import updates.tweeting;

public class LocationAlarmTest {
    static LocationAlarm app;

    @BeforeClass
    public static void start() {
        System.setProperty("java.awt.headless", "true");
        // The cast below needs the MIDlet loaded by the same class loader as this test, else it
        // throws ClassCastException.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", LocationAlarm.class.getName()});
        app = (LocationAlarm) MIDletBridge.getCurrentMIDlet();
    }

    @After
    public void backToMainForm() {
        // This change is queued too; the next test's first current() call waits for it to run.
        Display.getDisplay(app).setCurrent(app.form);
    }

    // setCurrent is queued on the emulator's event thread: wait until what was queued before has run
    static Displayable current() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(app).callSerially(done::countDown);
        // The await result is ignored: after 5 seconds the screen is returned even if the queue
        // has not drained.
        done.await(5, TimeUnit.SECONDS);
        return Display.getDisplay(app).getCurrent();
    }

    static Object call(Displayable d, String method) throws Exception {
        // Looked up on Displayable itself with setAccessible, so a method declared there works
        // whatever its access; a name not declared there throws NoSuchMethodException.
        Method m = Displayable.class.getDeclaredMethod(method);
        m.setAccessible(true);
        return m.invoke(d);
    }

    // what a user does by choosing the command with this label on the current screen
    static void press(String label) throws Exception {
        Displayable d = current();
        // Every command with a matching label fires, in the screen's order; a label that matches
        // none does nothing and fails nothing, so each test asserts the screen that results.
        for (Object c : (Vector) call(d, "getCommands")) {
            if (((Command) c).getLabel().equals(label)) {
                ((CommandListener) call(d, "getCommandListener")).commandAction((Command) c, d);
            }
        }
    }

    /**
     * True when each given colour appears in at least one pixel; others present don't matter.
     */
    static boolean paints(Canvas screen, Integer... colors) throws Exception {
        Image image = Image.createImage(screen.getWidth(), screen.getHeight());
        screen.getClass().getMethod("paint", Graphics.class).invoke(screen, image.getGraphics());
        int[] rgb = new int[screen.getWidth() * screen.getHeight()];
        image.getRGB(rgb, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        Set<Integer> seen = new HashSet<>();
        for (int pixel : rgb) {
            // Alpha is masked off, so an opaque red pixel 0xFFFF0000 counts as 0xFF0000.
            seen.add(pixel & 0xFFFFFF);
        }
        return seen.containsAll(Arrays.asList(colors));
    }

    interface Action {
        void run() throws Exception;
    }

    // what the SMS and tweeting.aspx stand-ins print while the action runs
    static String output(Action action) throws Exception {
        // System.out is restored in finally, so an action that throws can't leave later tests
        // printing into this buffer; System.err is not captured.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }

    static String send(String mno1, String mno2, String location) throws Exception {
        app.mno1.setString(mno1);
        app.mno2.setString(mno2);
        app.location.setString(location);
        // The fields are set first because commandAction reads them when the command is pressed.
        return output(() -> press("Send SMS"));
    }

    @Test
    public void startShowsMainFormWithItsCommands() throws Exception {
        assertSame(app.form, current());
        String labels = "";
        for (Object c : (Vector) call(app.form, "getCommands")) {
            labels += ((Command) c).getLabel() + ";";
        }
        assertEquals("Usage Guide;Free Softwares;Tweet;Send SMS;", labels);
    }

    @Test
    public void guideAndFreeSoftwareScreensPaintTextAndAdThenGoBack() throws Exception {
        press("Usage Guide");
        assertSame(app.drawAd, current());
        assertTrue(paints(app.drawAd, 0xFF0000, 0x000080, 0xFECC81));
        press("Back");
        assertSame(app.form, current());

        press("Free Softwares");
        assertSame(app.drawAd1, current());
        assertTrue(paints(app.drawAd1, 0xFF0000, 0xFECC81));
        press("Back");
        assertSame(app.form, current());
    }

    @Test
    public void distressSmsReachesBothNumbersOrAlertsWhenOneIsMissing() throws Exception {
        String text = "DISTRESS SMS - Its an Emergency. Help is Required. I m Presently in  Baker St area. Please Help ASAP";
        String out = send("5550001", "5550002", "Baker St");
        assertTrue(out, out.contains("SMS to sms://5550001: " + text));
        assertTrue(out, out.contains("SMS to sms://5550002: " + text));

        // An empty first number gives no output at all, not even for the filled second number.
        assertEquals("", send("", "5550002", "Baker St"));
        assertEquals("Unable to connect to Station because of network problem", ((Alert) current()).getString());
        Thread.sleep(2500); // the alert's timeout: then the main form, not another alert
        assertSame(app.form, current());
    }

    // the stand-in server takes the update from the POST body alone, not from the URL
    @Test
    public void tweetReachesTheServerWholeAndIsRefusedWithoutEmail() throws Exception {
        ServerSocket free = new ServerSocket(0);
        String port = "" + free.getLocalPort();
        free.close();
        tweeting.main(new String[] {port});
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", port);

        app.location.setString("Baker St");
        press("Tweet");
        assertSame(app.tw.t_cform, current());
        app.tw.t_email.setString("me@x.org");
        app.tw.t_password.setString("pw");
        app.tw.t_status.setString("hello there");
        String out = output(() -> {
            press("Update");
            // Polls every 100 ms, at most 100 times (about 10 seconds), until an Alert is current;
            // if none comes, the cast below fails.
            for (int i = 0; i < 100 && !(current() instanceof Alert); i++) {
                Thread.sleep(100);
            }
        });
        assertTrue(out, out.contains("tweet from me@x.org at Baker St: hello there"));
        assertEquals("Twitter Status Updated Successfully !", ((Alert) current()).getString());

        Display.getDisplay(app).setCurrent(app.tw.t_cform);
        app.tw.t_email.setString("");
        assertEquals("", output(app.tw::run));
        assertEquals("Twitter Status Update Failed !", ((Alert) current()).getString());
        Display.getDisplay(app).setCurrent(app.tw.t_cform);
        press("Back");
        assertSame(app.form, current());
    }
}
