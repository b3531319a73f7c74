// Stand-in for the Wireless Messaging API (JSR 120), which no registry serves: only the members this app uses.
package javax.wireless.messaging;

public interface Message {
    String getAddress();

    void setAddress(String address);
}
