/*
 * Drives the screens of a fresh headless Game, one screen at a time through Headless.touch and
 * tap, or the whole game through render() with a stubbed Gdx.input. The tests check where each tap
 * leads, which settings and progress get saved, and what screens draw on a mocked Batch. Test
 * coordinates are in the 480x320 view with y pointing up. frames() flips y, because Gdx.input
 * counts y from the top.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import org.junit.Before;
import org.junit.Test;

public class ScreensTest
{
    private Game game;

    @Before
    public void startGame()
    {
        game = Headless.game();
    }

    @Test
    public void titleTapWhileWaitingFinishesOnlyAfterTheSlideOut()
    {
        Screen title = game.screens[ScreenIds.MAIN_MENU];
        // A tap during the slide in is ignored.
        Headless.tap(title, 240, 160);
        // The first tap plus 60 released frames cover the slide in. The second tap is then
        // accepted, but the screen finishes only after the next 60 frames of slide out.
        Headless.touch(title, false, 240, 160, 60);
        assertFalse(title.isFinished());

        Headless.tap(title, 240, 160);
        assertFalse(title.isFinished());
        Headless.touch(title, false, 240, 160, 60);
        assertTrue(title.isFinished());
    }

    @Test
    public void settingsDragSetsTheTransparencyAndResetRestoresIt()
    {
        Screen settings = game.screens[ScreenIds.SETTINGS_MENU];
        Assets assets = game.assets;
        // The knob starts at 240 for the default 0.5; a 30 px drag gives 0.75.
        Headless.touch(settings, true, 245, 160, 1);
        Headless.touch(settings, true, 275, 160, 1);
        Headless.touch(settings, false, 275, 160, 1);
        assertEquals(0.75f, new HeadlessPreferences("unnamed.settings", Headless.PREFERENCES)
                .getFloat("buttonTransparency"), 1e-6f);

        // The first shelf stops where its right edge meets the middle of the screen.
        Headless.touch(settings, true, 30, 40, 1);
        Headless.touch(settings, true, 300, 40, 1);
        Headless.touch(settings, false, 300, 40, 1);
        Batch batch = mock(Batch.class);
        settings.render(batch);
        // The saved transparency of 0.75 becomes the batch alpha.
        verify(batch).setColor(1f, 1f, 1f, 0.75f);
        verify(batch).draw(assets.sprites[Assets.ARROW_BUTTON], 176f, 10f, 64f, 64f);

        // Tapping at (260, 30) resets the settings. Transparency returns to 0.5, the arrow returns
        // to x 0, and the 20x30 knob sits at x 240, y 145, centred on y 160.
        Headless.tap(settings, 260, 30);
        batch = mock(Batch.class);
        settings.render(batch);
        assertEquals(0.5f, Game.settings.getButtonTransparency(), 1e-6f);
        verify(batch).setColor(1f, 1f, 1f, 0.5f);
        verify(batch).draw(assets.sprites[Assets.ARROW_BUTTON], 0f, 10f, 64f, 64f);
        verify(batch).draw(assets.sprites[Assets.SLIDER_KNOB], 240f, 145f, 20f, 30f);
        assertFalse(settings.isFinished());

        // (40, 280) near the top left is the back button, which gameMovesBetweenScreens also uses.
        Headless.tap(settings, 40, 280);
        assertTrue(settings.isFinished());
    }

    @Test
    public void levelSelectTapsStartUnlockedLevelsAndGoBack()
    {
        Screen levelSelect = game.screens[ScreenIds.LEVEL_SELECT];
        levelSelect.reset();
        // Level 3's tile is locked: the tap selects it and the screen stays.
        Headless.tap(levelSelect, 40 + 2 * 110 + 50, 160);
        assertEquals(2, SelectedLevel.level);
        assertFalse(levelSelect.isFinished());

        // 90 is the middle of the first tile, and that level is unlocked in fresh progress.
        Headless.tap(levelSelect, 90, 160);
        assertTrue(levelSelect.isFinished());
        assertEquals(ScreenIds.GAMEPLAY, levelSelect.getScreenId());

        levelSelect.reset();
        // (30, 30) is the back button, which returns to the main menu.
        Headless.tap(levelSelect, 30, 30);
        assertTrue(levelSelect.isFinished());
        assertEquals(ScreenIds.MAIN_MENU, levelSelect.getScreenId());
    }

    @Test
    public void levelSelectSnapsToTheNextTileAfterADrag()
    {
        Screen levelSelect = game.screens[ScreenIds.LEVEL_SELECT];
        levelSelect.reset();
        // A 100 px drag to the left followed by five released frames snaps the next tile to x 40.
        Headless.touch(levelSelect, true, 400, 160, 1);
        Headless.touch(levelSelect, true, 300, 160, 1);
        Headless.touch(levelSelect, false, 300, 160, 5);
        // Level 2 now sits at startX; it is locked, so its tile is the locked one.
        assertEquals(1, SelectedLevel.level);
        assertFalse(levelSelect.isFinished());
        Batch batch = mock(Batch.class);
        // render reads the batch colour, and a plain mock would return null, so it gets a white
        // copy.
        when(batch.getColor()).thenReturn(new Color(Color.WHITE));
        levelSelect.render(batch);
        verify(batch).draw(game.assets.sprites[Assets.LEVEL_TILES + 11], 40f, 110f, 100f, 100f);
    }

    @Test
    public void progressUnlocksALevelOnceTheOneBeforeHasAStarAndKeepsIt()
    {
        // Fresh progress opens only level 0 of world 0. A star on level 0 opens level 1 of that
        // world, but not level 2 and not world 1. The star is also written to the progress file
        // under the key the test reads.
        assertTrue(Game.progress.isLevelUnlocked(0, 0));
        assertFalse(Game.progress.isLevelUnlocked(0, 1));
        Game.progress.setStar(0, 0, 3);
        assertTrue(Game.progress.isLevelUnlocked(0, 1));
        assertFalse(Game.progress.isLevelUnlocked(0, 2));
        assertFalse(Game.progress.isLevelUnlocked(1, 1));
        assertTrue(new HeadlessPreferences("unnamed.progress", Headless.PREFERENCES).getBoolean("star0_0_3"));
    }

    @Test
    public void gameMovesBetweenScreensAsTheyFinish()
    {
        // The menu key opens the settings from the title, and their back button returns.
        when(Headless.input.isKeyJustPressed(Keys.MENU)).thenReturn(true);
        frames(false, 0, 0, 1);
        when(Headless.input.isKeyJustPressed(anyInt())).thenReturn(false);
        assertSame(game.screens[ScreenIds.SETTINGS_MENU], game.screen);
        frames(true, 40, 280, 1);
        frames(false, 40, 280, 1);
        assertSame(game.screens[ScreenIds.MAIN_MENU], game.screen);

        // The title needs 60 frames to slide in, a tap, and 60 more frames to slide out before the
        // level select appears.
        frames(false, 0, 0, 60);
        frames(true, 240, 160, 1);
        frames(false, 240, 160, 60);
        assertSame(game.screens[ScreenIds.LEVEL_SELECT], game.screen);

        // The play area over the coins starts the selected level only when it is unlocked.
        frames(true, 400, 30, 1);
        frames(false, 400, 30, 1);
        assertSame(game.screens[ScreenIds.GAMEPLAY], game.screen);
        // ESCAPE is read through isKeyPressed, not isKeyJustPressed, and leaving it held for one
        // frame returns to the level select.
        when(Headless.input.isKeyPressed(Keys.ESCAPE)).thenReturn(true);
        frames(false, 0, 0, 1);
        when(Headless.input.isKeyPressed(anyInt())).thenReturn(false);
        assertSame(game.screens[ScreenIds.LEVEL_SELECT], game.screen);

        // Level 2 is still locked, because no star has been set in this test.
        SelectedLevel.level = 2;
        game.screen.reset();
        frames(true, 400, 30, 1);
        frames(false, 400, 30, 1);
        assertSame(game.screens[ScreenIds.LEVEL_SELECT], game.screen);
        assertFalse(game.screen.isFinished());
    }

    /**
     * Runs the game for the given frames with the touch at (x, y) of the 480x320 view.
     */
    private void frames(boolean touched, int x, int y, int count)
    {
        // Each call replaces the previous stubs, so the touch state holds for every frame in this
        // run.
        when(Headless.input.isTouched()).thenReturn(touched);
        when(Headless.input.getX()).thenReturn(x);
        when(Headless.input.getY()).thenReturn(320 - y);
        for(int i = 0; i < count; i++)
        {
            game.render();
        }
    }
}
