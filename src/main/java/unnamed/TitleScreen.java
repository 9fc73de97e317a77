/*
 * Title screen run by a three-state machine. The logo and subtitle slide in, then the play sprite
 * pulses while a 480x320 button waits for a tap. After the tap, both sprites slide back out and
 * the screen finishes. Only the logo's arrival is checked to change state, and all three sprites
 * are updated after the switch on every call, even once finished.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;

public final class TitleScreen implements Screen
{
    private int state;
    private MenuSprite logoSprite;
    private MenuSprite subtitleSprite;
    private MenuSprite buttonSprite;
    private TouchButton fullScreenButton;
    private boolean finished;

    public TitleScreen(Assets assets)
    {
        state = ScreenStates.SLIDING_IN;
        // The start values 320 and -42 are the same values later passed to slideTo for the exit,
        // so the outro sends each sprite back the way it came.
        logoSprite = new MenuSprite(70, 320, assets.sprites[0]);
        logoSprite.slideTo(MenuSprite.DOWN, 160);

        subtitleSprite = new MenuSprite(70, -42, assets.sprites[Assets.SUBTITLE]);
        subtitleSprite.slideTo(MenuSprite.UP, 120);

        buttonSprite = new MenuSprite(160, 80, assets.sprites[Assets.PLAY_BUTTON]);
        fullScreenButton = new TouchButton(0, 0, assets.sprites[Assets.PLAY_BUTTON]);
        fullScreenButton.enabled = false;
        fullScreenButton.setSize(480, 320);

        finished = false;
    }

    @Override
    public final int getScreenId()
    {
        return ScreenIds.MAIN_MENU;
    }

    @Override
    public final void reset()
    {
        logoSprite.slideTo(MenuSprite.DOWN, 160);
        subtitleSprite.slideTo(MenuSprite.UP, 120);
        fullScreenButton.enabled = false;
        state = ScreenStates.SLIDING_IN;
        finished = false;
    }

    @Override
    public final void render(Batch batch)
    {
        logoSprite.draw(batch);
        subtitleSprite.draw(batch);
        buttonSprite.draw(batch);
    }

    @Override
    public final void update(InputEvent inputEvent, float deltaTime)
    {
        switch(state)
        {
            case ScreenStates.SLIDING_IN:
                if(logoSprite.hasArrived())
                {
                    buttonSprite.easeType = EaseType.PULSE;
                    buttonSprite.animating = true;
                    // Resetting animTime makes the pulse start from time zero each time this state
                    // is entered.
                    buttonSprite.animTime = 0f;
                    state = ScreenStates.WAITING;
                }
                break;

            case ScreenStates.WAITING:
                // The full-screen button is updated only in this state, so taps during either
                // slide are ignored.
                fullScreenButton.update(inputEvent);
                if(fullScreenButton.clicked)
                {
                    buttonSprite.stopAnimation();
                    buttonSprite.animating = false;
                    logoSprite.slideTo(MenuSprite.UP, 320);
                    subtitleSprite.slideTo(MenuSprite.DOWN, -42);
                    state = ScreenStates.SLIDING_OUT;
                }
                break;

            case ScreenStates.SLIDING_OUT:
                if(logoSprite.hasArrived())
                {
                    finished = true;
                }
                break;
        }
        // Sprite updates come after the switch, so slides started in this call already move on
        // this frame.
        logoSprite.update(deltaTime);
        subtitleSprite.update(deltaTime);
        buttonSprite.update(deltaTime);
    }

    @Override
    public final boolean isFinished()
    {
        return finished;
    }
}
