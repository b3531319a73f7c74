// Stand-in for the phone's SMS service: MicroEmulator opens it for "sms://" URLs.
// A sent text message is delivered by printing "SMS to <address>: <text>" on standard output.
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {

    public javax.microedition.io.Connection open(String name) throws IOException {
        // sms://<number>[:<port>]
        if (!name.substring("sms://".length()).split(":")[0].matches("\\+?[0-9]+")) {
            throw new IllegalArgumentException("no phone number in " + name);
        }
        return this;
    }

    public Message newMessage(String type) {
        // A binary message type is refused here, while the Wireless Messaging API also creates
        // binary messages.
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("unsupported message type " + type);
        }
        return new TextMessage() {
            String address;
            String text;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPayloadText() {
                return text;
            }

            public void setPayloadText(String text) {
                this.text = text;
            }
        };
    }

    public void send(Message msg) throws IOException {
        System.out.println("SMS to " + msg.getAddress() + ": " + ((TextMessage) msg).getPayloadText());
    }

    public void close() {
    }
}
