/*
 * Opens the game in a desktop window through libGDX's LWJGL3 backend.
 */
package unnamed;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a 480x320 desktop window.
 */
public final class DesktopLauncher
{
    public static void main(String[] args)
    {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("unnamed");
        // Matches the 480x320 view set up in Game's camera, so the view maps one unit to each
        // pixel.
        config.setWindowedMode(480, 320);
        new Lwjgl3Application(new Game(), config);
    }
}
