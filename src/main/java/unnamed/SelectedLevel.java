package unnamed;

/**
 * The world and level picked in the level select.
 */
public final class SelectedLevel
{
    public static int world;
    public static int level;
}
