package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Draws a time's digit groups and colons with the HUD's digit images.
 */
public final class TimeDisplay
{
    // Digits step 9 px, as LevelSelectScreen's zero padding places them.
    private static final int STEP = 9;

    private TextureRegion[] digits;
    private TextureRegion colon;

    public TimeDisplay(Assets assets)
    {
        digits = new TextureRegion[10];
        for(int i = 0; i < digits.length; i++)
        {
            digits[i] = assets.atlas.findRegion("hudnum" + i);
        }
        colon = assets.atlas.findRegion("hudnumcolon");
    }

    /**
     * Draws number from its last digit leftward, so x is the rightmost digit's position. Zero
     * draws one "0".
     */
    public final void drawNumber(Batch batch, float x, float y, int number)
    {
        do
        {
            batch.draw(digits[number % 10], x, y);
            number /= 10;
            x -= STEP;
        }
        while(number > 0);
    }

    public final void drawColon(Batch batch, float x, float y)
    {
        batch.draw(colon, x, y);
    }
}
