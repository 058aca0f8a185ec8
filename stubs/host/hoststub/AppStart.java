/*
 * The app's start on this machine (README: "Start the app"): Robolectric stands in for the device.
 * The stand-in backend starts on 127.0.0.1, the Application (base/BaseApplication) starts with the
 * device's server setting pointing at it, and the launcher activity opens as a tap on the icon
 * would. It prints the activity in front and the texts it shows, and writes
 * target/app-start.png.
 */
package hoststub;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity launcher = Host.launch();
        System.out.println("launched " + launcher.getClass().getName() + " (backend " + Host.url() + ")");
        Activity front = Host.next(15000);
        if (front == null) {
            front = Host.front();
        }
        // Host.run counts real milliseconds, but each pass moves the looper 100 virtual ms, so app
        // timers run ahead of a device's.
        Host.run(2000);
        front = Host.front();
        System.out.println("in front: " + front.getClass().getName());
        for (String t : Host.texts()) {
            System.out.println("  " + t);
        }
        File png = new File("target/app-start.png");
        Host.screenshot(png);
        System.out.println("screen: " + png.getPath());
    }
}
