package sms1;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class sendSms {

       private Alert alert;
    public static Display display;
public String mno1;
public String mno2;
public String location;

   MessageConnection clientConn1;
    MessageConnection clientConn2;

    String portno = "0";

  String portconn1=null;
    String portconn2=null;

     int i;

public sendSms(String mno1, String mno2,String location ) {
        this.mno1 = mno1;
        this.mno2 = mno2;
        this.location = location;

        String str1 = "DISTRESS SMS - Its an Emergency. Help is Required. I m Presently in  " + this.location + " area. Please Help ASAP";

        try {
            portconn1=this.mno1;
             portconn2=this.mno2;
             clientConn1 =
                    (MessageConnection)Connector.open("sms://" + portconn1);
           clientConn2 =
                    (MessageConnection)Connector.open("sms://" + portconn2);
        } catch (Exception de) {
            alert = new Alert("Alert");
            alert.setString("Unable to connect to Station because of network problem");
               alert.setTimeout(2000);
               display.setCurrent(alert);
        }
        try {
            TextMessage i = (TextMessage)clientConn1.newMessage(MessageConnection.TEXT_MESSAGE);
            i.setAddress("sms://" + portconn1);

            TextMessage j = (TextMessage)clientConn2.newMessage(MessageConnection.TEXT_MESSAGE);
            j.setAddress("sms://" + portconn2);

            i.setPayloadText(str1);
           j.setPayloadText(str1);

            clientConn1.send(i);
            clientConn2.send(j);
        } catch (Exception i) {

            Alert as = new Alert("Alert", "", null, AlertType.INFO); //costructor for Alert class
            as.setTimeout(Alert.FOREVER);
            as.setString("Unable to send");
            if (clientConn2 != null) display.setCurrent(as);
        } finally {
            try { clientConn1.close(); clientConn2.close(); } catch (Exception c) {}
        }

   }
}
