/*
 * Sends one distress SMS, naming the given location, to two phone numbers; the constructor does
 * all of the work on the calling thread. It opens both SMS connections, builds a text message for
 * each, sends both, and closes both in a finally block. If opening fails it shows a two-second
 * alert, and if building or sending fails it shows an alert that stays until dismissed. Both
 * alerts go through the static display field, which must be set before any instance is created.
 */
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

     int i;

public sendSms(String mno1, String mno2,String location ) {
        this.mno1 = mno1;
        this.mno2 = mno2;
        this.location = location;

        // Both recipients get this exact text, with the location placed inside it.
        String str1 = "DISTRESS SMS - Its an Emergency. Help is Required. I m Presently in  " + this.location + " area. Please Help ASAP";

        try {
             clientConn1 =
                    (MessageConnection)Connector.open("sms://" + this.mno1);
           clientConn2 =
                    (MessageConnection)Connector.open("sms://" + this.mno2);
        } catch (Exception de) {
            // This alert closes on its own after 2000 ms.
            alert = new Alert("Alert");
            alert.setString("Unable to connect to Station because of network problem");
               alert.setTimeout(2000);
               display.setCurrent(alert);
        }
        try {
            // This block runs even when the open above failed, so any failure in it ends in the
            // catch below.
            TextMessage msg1 = (TextMessage)clientConn1.newMessage(MessageConnection.TEXT_MESSAGE);
            msg1.setAddress("sms://" + this.mno1);

            TextMessage msg2 = (TextMessage)clientConn2.newMessage(MessageConnection.TEXT_MESSAGE);
            msg2.setAddress("sms://" + this.mno2);

            msg1.setPayloadText(str1);
           msg2.setPayloadText(str1);

            clientConn1.send(msg1);
            clientConn2.send(msg2);
        } catch (Exception e) {

            Alert as = new Alert("Alert", "", null, AlertType.INFO); //costructor for Alert class
            as.setTimeout(Alert.FOREVER);
            as.setString("Unable to send");
            // The send-failure alert appears only if the second connection was opened.
            if (clientConn2 != null) display.setCurrent(as);
        } finally {
            // Runs whether sending succeeded or failed, and any error from closing is ignored.
            try { clientConn1.close(); clientConn2.close(); } catch (Exception c) {}
        }

   }
}
