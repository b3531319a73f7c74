/*
 * Builds a "Tweet Update" form for an email, password and status, and posts them to t_url with a
 * location. Pressing Update starts a new thread whose run calls t_processPost with t_loc. That
 * method sends the fields as one form-encoded POST and shows a success alert on an HTTP 200 reply.
 * Any exception is caught in run, which shows a failure alert instead. The caller must set t_loc,
 * t_display and t_bform before the commands are used.
 */
package tweet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class twitter implements CommandListener,Runnable{
    public String t_loc;
    public Display t_display;
    public Form t_cform;
    public Form t_bform;
    public Command t_cback;
    public Command t_cOk;
    /**
     * Requests are built from this base address, so it never changes between updates.
     */
    public String t_url = "http://updates.example/tweeting.aspx";
    public String t_part = "";
    public String sessioncode = "";
    public TextField t_email;
    public TextField t_password;
    public TextField t_status;
    HttpConnection t_http;
    InputStream t_in;
    OutputStream t_out;
    int t_rc;


    public twitter()
    {
        // The form is built once and reused for every update.
        t_cform = new Form("Tweet Update");
        t_cback= new Command("Back",Command.STOP ,1);
        t_cOk=new Command("Update",Command.OK,1);
        // The text fields take at most 120, 50 and 20 characters.
        t_status = new TextField("Twitter Status","",120,TextField.ANY);
        t_email = new TextField("Twitter Email id","",50,TextField.ANY);
        t_password = new TextField("Twitter Password","",20,TextField.PASSWORD);
        t_cform.addCommand(t_cback);
        t_cform.addCommand(t_cOk);
        t_cform.setCommandListener(this);
        t_cform.append("You can update your tweets if you have a valid twitter.com account\nEnter your twitter username or email id\n");
        t_cform.append(t_email);
        t_cform.append("Enter your Twitter Password ");
        t_cform.append(t_password);
        t_cform.append("Status Update (Max 120 chars) - will be updated with your location");
        t_cform.append(t_status);
    }
    /**
     * Runs on its own thread so the network call does not hold up the command handler.
     */
    public void run()
    {
        try
        {
            t_processPost(t_loc);
        }
        catch(Exception e)
        {
            Alert a1 = new Alert ("Status Message ","Twitter Status Update Failed !",null,AlertType.ERROR);
            a1.setTimeout(Alert.FOREVER);
            t_display.setCurrent(a1);
        }
    }
    public void  t_processPost(String loc) throws Exception
    {
        // Joins the fields with '$', for example "me@mail$Park St$pw$hello".
        t_part = t_email.getString()+"$"+loc+"$"+t_password.getString()+"$"+t_status.getString();
        Random r=new Random();
        int i=r.nextInt();
        // The remainder keeps the sign of nextInt, so the session value lies between -9999 and
        // 9999.
        i=i%10000;
        // build the request URL from the base address so repeated updates don't stack parameters
        String url = t_url+"?sessionID="+i;
        t_http=(HttpConnection) Connector.open(url);
        try {
        t_http.setRequestMethod(HttpConnection.POST);
        
              t_http.setRequestProperty("User-Agent",
                "Profile/MIDP-2.0 Configuration/CLDC-1.1");
              t_http.setRequestProperty("Content-Language", "en-US");
              t_http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		t_out = t_http.openDataOutputStream();
                // The body is "Parameter=" plus the joined fields with each space changed to '+',
                // so "Park St" is sent as "Park+St".
                t_out.write(("Parameter="+t_part.replace(' ', '+')).getBytes());
                t_in = t_http.openDataInputStream();
    t_rc = t_http.getResponseCode();
    // I'd better receive a status of 200
     if (t_rc != HttpConnection.HTTP_OK) {
        // The exception passes through the finally block and is caught by run, which shows the
        // failure alert.
        throw new IOException("HTTP response code: " + t_rc);
     }

             // If the success alert cannot be shown, the error is ignored, so a sent update is
             // never reported as failed.
             try{
      Alert a0 = new Alert ("Status Message ","Twitter Status Updated Successfully !",null,AlertType.INFO);   //costructor for Alert class
		a0.setTimeout(Alert.FOREVER);
                t_display.setCurrent(a0);
                    }
		    catch (Exception e) {
                     }

        } finally {
        // The streams are closed before the connection.
        if (t_in != null) t_in.close();
		if (t_out != null) t_out.close();
		if (t_http != null) t_http.close();
        }

    }
    
    public void commandAction(Command c,Displayable disp) {
        if (c==t_cback)
        {
            // Returns to the form that was on screen before this one.
            t_display.setCurrent(t_bform);
        }
        else if (c==t_cOk)
        {
          // Each Update press starts another thread, so several posts can be in flight at the same
          // time.
          new Thread(this).start();
        }
    }
}
