/*
 * Starts libGDX once per JVM and hands each test a fresh Game, and also provides helpers that feed
 * a Screen its touches. game() treats a non-null input as the sign that setup is done. Every call
 * to game() then clears the three preference files and the selected level before it creates the
 * game, so one test's saved state can't leak into the next. touch and tap skip Gdx.input and call
 * Screen.update directly with an InputEvent they build.
 */
package unnamed;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import java.nio.IntBuffer;

/**
 * Runs libGDX without a display for the tests: a mocked GL that compiles every shader, a 480x320
 * window at 60 frames a second, and preferences of their own that each game starts without.
 */
final class Headless
{
    /**
     * This directory is passed to the headless backend, and tests reopen files under it with
     * HeadlessPreferences to read what the game saved.
     */
    static final String PREFERENCES = ".prefs/unnamed-test/";
    /**
     * Assigned only at the end of setup, so it also marks setup as done; tests stub it with when()
     * to fake keys and touches.
     */
    static Input input;

    static Game game()
    {
        if(input == null)
        {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.preferencesDirectory = PREFERENCES;
            // The empty adapter only gives the backend an application to run. The real Game is
            // created by hand further down.
            new HeadlessApplication(new ApplicationAdapter() {}, config);
            GL20 gl = mock(GL20.class);
            when(gl.glCreateShader(anyInt())).thenReturn(1);
            when(gl.glCreateProgram()).thenReturn(1);
            // glGetShaderiv returns its result in the buffer passed as the third argument: 1 for a
            // compile or link status query and 0 for anything else.
            doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, call.getArgument(1).equals(GL20.GL_COMPILE_STATUS)
                    || call.getArgument(1).equals(GL20.GL_LINK_STATUS) ? 1 : 0)).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
            // Programs report 1 only for the link status query, so linking always succeeds.
            doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, call.getArgument(1).equals(GL20.GL_LINK_STATUS) ? 1 : 0))
                    .when(gl).glGetProgramiv(anyInt(), anyInt(), any());
            // Both fields point to the mock, so code that reads either one gets the stubbed
            // results.
            Gdx.gl = Gdx.gl20 = gl;
            Graphics graphics = mock(Graphics.class);
            when(graphics.getWidth()).thenReturn(480);
            when(graphics.getHeight()).thenReturn(320);
            // A fixed delta makes each game.render() one 1/60 s frame, so tests can time
            // animations by counting frames.
            when(graphics.getDeltaTime()).thenReturn(1 / 60f);
            Gdx.graphics = graphics;
            input = mock(Input.class);
            Gdx.input = input;
        }
        // These files are cleared and flushed on every call, not just the first. flush writes the
        // empty state to disk, where tests later read it with HeadlessPreferences.
        for(String name : new String[] {"unnamed.settings", "unnamed.progress", "unnamed.profile"})
        {
            Gdx.app.getPreferences(name).clear();
            Gdx.app.getPreferences(name).flush();
        }
        // The selection is static and outlives any Game, so it is reset to world 0, level 0 here.
        SelectedLevel.world = 0;
        SelectedLevel.level = 0;
        Game game = new Game();
        // create() is called directly, because the backend runs the empty adapter and not this
        // Game.
        game.create();
        return game;
    }

    /**
     * Gives the screen the given touch for the given number of frames of 1/60 s.
     */
    static void touch(Screen screen, boolean touched, float x, float y, int frames)
    {
        // The same event is passed on every frame, with a fixed delta of 1/60 s to match the
        // mocked graphics.
        InputEvent inputEvent = new InputEvent();
        inputEvent.touched = touched;
        inputEvent.position.set(x, y);
        for(int i = 0; i < frames; i++)
        {
            screen.update(inputEvent, 1 / 60f);
        }
    }

    /**
     * A tap: one frame touched, one released, at the same place.
     */
    static void tap(Screen screen, float x, float y)
    {
        touch(screen, true, x, y, 1);
        touch(screen, false, x, y, 1);
    }
}
