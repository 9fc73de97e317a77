package unnamed;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

/**
 * Snowflakes over the 480x320 view. Each flake's z, 0 to 9, picks the small or the large texture.
 */
public final class Snow
{
	public static final int COUNT = 40;

	public Vector3[] positions = new Vector3[COUNT];
	public Vector2[] speeds = new Vector2[COUNT];
	public Random random = new Random();
	public TextureRegion smallTexture;
	public TextureRegion largeTexture;
	public int width;
	public int height;

	public Snow(Animation<TextureRegion> small, Animation<TextureRegion> large)
	{
		smallTexture = small.getKeyFrame(0f);
		largeTexture = large.getKeyFrame(0f);
		width = smallTexture.getRegionWidth();
		height = smallTexture.getRegionHeight();

		for (int i = 0; i < COUNT; i++)
		{
			positions[i] = new Vector3(random.nextInt(480), random.nextInt(320), random.nextInt(10));
			// Flakes drift sideways by up to 0.5 px and fall 0.5 to 1.5 px per frame.
			speeds[i] = new Vector2(random.nextFloat() - 0.5f, random.nextFloat() + 0.5f);
		}
	}
}
