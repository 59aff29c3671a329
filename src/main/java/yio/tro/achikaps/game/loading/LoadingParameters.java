/*
 * Load request for LoadingManager.startLoading: an integer type constant picks the loader, and the
 * inherited key-value map carries that loader's settings.
 */
package yio.tro.achikaps.game.loading;

public class LoadingParameters extends ParametersYio{

    /**
     * Values 0 to 9 each match exactly one case in startLoading.
     */
    public static final int TYPE_SANDBOX = 0;
    public static final int TYPE_CAMPAIGN_LEVEL = 1;
    public static final int TYPE_LOAD_SAVE = 2;
    public static final int TYPE_DEBUG = 3;
    public static final int TYPE_EDITOR_LEVEL_CREATE = 4;
    public static final int TYPE_LOAD_EDITOR_SLOT = 5;
    public static final int TYPE_PLAY_EDITOR_LEVEL = 6;
    public static final int TYPE_IMPORT_EDITOR_LEVEL = 7;
    public static final int TYPE_PLAY_USER_LEVEL = 8;
    public static final int TYPE_DECODE_EDITOR = 9;

}
