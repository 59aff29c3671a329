/*
 * Holds three static overloads of m, each making one platform call: setting a window's
 * display-cutout mode, setting an editor's accepted content MIME types, or having a wallpaper
 * engine report changed colors.
 */
package androidx.tracing;

import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
	public static void m(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutModeConst) {
		layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutModeConst;
	}

	public static void m(EditorInfo editorInfo, String[] contentMimeTypes) {
		editorInfo.contentMimeTypes = contentMimeTypes;
	}

	public static void m(AndroidLiveWallpaperService.AndroidWallpaperEngine androidWallpaperEngine) {
		androidWallpaperEngine.notifyColorsChanged();
	}
}
