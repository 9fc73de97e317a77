package unnamed;

/**
 * Screen ids, as getScreenId reports them.
 */
public final class ScreenIds
{
    public static final int MAIN_MENU = 0;
    public static final int SETTINGS_MENU = 1;
    public static final int LEVEL_SELECT = 2;
    public static final int LEVEL_DETAILS = 3;
    public static final int GAMEPLAY = 4;
}
