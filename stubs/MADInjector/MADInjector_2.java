// Stand-in for the ad SDK: hands out stand-in ads and opens an ad's link through the MIDlet.
package MADInjector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

public class MADInjector_2 {
    MIDlet midlet;

    public MADInjector_2(MIDlet midlet) {
        this.midlet = midlet;
    }

    public Ad getAd() {
        return new Ad();
    }

    public void onAdClick(Ad ad) {
        try {
            midlet.platformRequest(ad.link);
        } catch (ConnectionNotFoundException e) {
        }
    }
}
