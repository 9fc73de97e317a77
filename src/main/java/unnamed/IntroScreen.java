/*
 * Settings menu: a back button ends the screen, a reset button restores defaults, four shelf
 * widgets are updated and drawn, and a horizontal slider sets the button transparency stored in
 * Game.settings. update moves the knob while a drag is active and writes the derived transparency
 * straight into the settings. render then uses that value as the alpha for the shelves. Knob
 * position and stored transparency are converted both ways with the same 120-pixel scale, so they
 * stay in step.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;

public final class IntroScreen implements Screen
{
    private TouchButton leftButton;
    private TouchButton centerButton;
    private LevelShelf levelShelf1;
    private LevelShelf levelShelf2;
    private LevelShelf levelShelf3;
    private LevelShelf levelShelf4;
    private ScrollBar scrollBar;
    private boolean done;

    public IntroScreen(Assets assets)
    {
        leftButton = new TouchButton(10, 264, assets.sprites[Assets.BACK_BUTTON]);
        centerButton = new TouchButton(200, 10, assets.sprites[Assets.RESET_BUTTON]);
        levelShelf1 = new LevelShelf(0, assets.sprites[Assets.ARROW_BUTTON]);
        levelShelf2 = new LevelShelf(64, assets.sprites[Assets.ARROW_BUTTON]);
        levelShelf3 = new LevelShelf(352, assets.sprites[Assets.ACTION_BUTTON_1]);
        levelShelf4 = new LevelShelf(416, assets.sprites[Assets.ACTION_BUTTON_2]);

        // Inverts whatever orientation the constructor gave the second shelf.
        levelShelf2.flipped = !levelShelf2.flipped;
        levelShelf1.setRange(0, 240);
        levelShelf2.setRange(0, 240);
        levelShelf3.setRange(240, 480);
        levelShelf4.setRange(240, 480);
        scrollBar = new ScrollBar(assets.sprites[Assets.SLIDER_TRACK], assets.sprites[Assets.SLIDER_KNOB]);
        done = false;
    }

    @Override
    public final int getScreenId()
    {
        return ScreenIds.SETTINGS_MENU;
    }

    @Override
    public final void reset()
    {
        done = false;
    }

    @Override
    public final void render(Batch batch)
    {
        leftButton.draw(batch);
        centerButton.draw(batch);
        batch.draw(scrollBar.trackImage, scrollBar.trackPosition.x, scrollBar.trackPosition.y,
                scrollBar.trackWidth, scrollBar.trackHeight);
        batch.draw(scrollBar.knobImage, scrollBar.knobPosition.x, scrollBar.knobPosition.y,
                scrollBar.knobWidth, scrollBar.knobHeight);
        // Shelves are tinted with the user-chosen alpha, then the batch colour returns to opaque
        // white so later drawing is unaffected.
        batch.setColor(1f, 1f, 1f, Game.settings.getButtonTransparency());
        levelShelf1.draw(batch);
        levelShelf2.draw(batch);
        levelShelf3.draw(batch);
        levelShelf4.draw(batch);
        batch.setColor(1f, 1f, 1f, 1f);
    }

    @Override
    public final void update(InputEvent inputEvent, float deltaTime)
    {
        leftButton.update(inputEvent);
        centerButton.update(inputEvent);
        levelShelf1.update(inputEvent);
        levelShelf2.update(inputEvent);
        levelShelf3.update(inputEvent);
        levelShelf4.update(inputEvent);

        if(inputEvent.touched)
        {
            // Strict comparisons mean a touch exactly on the knob's edge does not start a drag.
            // lastTouchX is recorded only when a drag begins, so the first dragged frame moves the
            // knob by zero.
            if(inputEvent.position.x > scrollBar.knobPosition.x
                    && inputEvent.position.x < scrollBar.knobPosition.x + scrollBar.knobWidth
                    && inputEvent.position.y > scrollBar.knobPosition.y
                    && inputEvent.position.y < scrollBar.knobPosition.y + scrollBar.knobHeight)
            {
                if(!scrollBar.dragging)
                    scrollBar.lastTouchX = (int) inputEvent.position.x;
                scrollBar.dragging = true;
            }
            if(scrollBar.dragging)
            {
                scrollBar.knobPosition.x += (int) inputEvent.position.x - scrollBar.lastTouchX;
                scrollBar.lastTouchX = (int) inputEvent.position.x;

                // Keep the knob inside the track
                if(scrollBar.knobPosition.x < scrollBar.trackPosition.x)
                    scrollBar.knobPosition.x = scrollBar.trackPosition.x;
                if(scrollBar.knobPosition.x + scrollBar.knobWidth > scrollBar.trackPosition.x + scrollBar.trackWidth)
                    scrollBar.knobPosition.x = scrollBar.trackPosition.x + scrollBar.trackWidth - scrollBar.knobWidth;

                // Sliding the finger past either end of the track ends the drag even while the
                // finger is still down, leaving the knob clamped at that end.
                if(inputEvent.position.x < scrollBar.trackPosition.x)
                    scrollBar.dragging = false;
                else if(inputEvent.position.x > scrollBar.trackPosition.x + scrollBar.trackWidth)
                    scrollBar.dragging = false;

                // Knob position maps linearly onto the button transparency
                float transparency = (scrollBar.knobPosition.x - scrollBar.minKnobX) / 120f;
                // Example: a knob 60 pixels right of minKnobX stores 60 / 120 = 0.5.
                Game.settings.setButtonTransparency(transparency);
            }
        }
        else if(scrollBar.dragging)
            scrollBar.dragging = false;

        if(leftButton.clicked)
            done = true;
        if(centerButton.clicked)
        {
            levelShelf1.setX(0);
            levelShelf2.setX(64);
            levelShelf3.setX(352);
            levelShelf4.setX(416);
            Game.settings.reset();
            // This is the inverse of the drag mapping, so the knob lands where the reset
            // transparency belongs; a transparency of 0.5 puts it at minKnobX + 60.
            scrollBar.knobPosition.x = scrollBar.minKnobX + Game.settings.getButtonTransparency() * 120f;
        }
    }

    @Override
    public final boolean isFinished()
    {
        return done;
    }
}
